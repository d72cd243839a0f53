/*
 * Single-method source of named attributes, usable as a Kotlin lambda.
 */
package com.cylanix.android.awgeolocation.logging

fun interface IAttributeProvider {
    fun getAttributes(): Map<String, Any?>
}
