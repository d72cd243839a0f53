/*
 * Maps each cache invalidation cause to the text listed under the invalidationReasons log
 * attribute.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class InvalidationReason(val reason: String) {
    PRODUCT_MISMATCH("Product Mismatch"),
    JWT_EXPIRED("Expired"),
    REGION_MISMATCH("Region Mismatch"),
    SESSION_ID_MISMATCH("Session ID Mismatch"),
    JWT_RESULT_FALSE("Result False")
}
