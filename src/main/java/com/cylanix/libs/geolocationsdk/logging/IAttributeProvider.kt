package com.cylanix.libs.geolocationsdk.logging

/**
 * Provides a map of attributes to attach to a logged event.
 */
fun interface IAttributeProvider {
    /**
     * Later providers' keys override earlier ones when LogHandler merges them.
     */
    fun getAttributes(): Map<String, Any?>
}
