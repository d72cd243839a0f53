/*
 * Labels for why a cached JWT was judged invalid; the reason strings are what gets logged.
 */
package com.cylanix.android.awgeolocation.logging

enum class InvalidationReason(val reason: String) {
    PRODUCT_MISMATCH("Product Mismatch"),
    JWT_EXPIRED("Expired"),
    REGION_MISMATCH("Region Mismatch"),
    SESSION_ID_MISMATCH("Session ID Mismatch"),
    JWT_RESULT_FALSE("Result False")
}
