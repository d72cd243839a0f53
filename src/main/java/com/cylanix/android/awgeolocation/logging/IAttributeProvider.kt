package com.cylanix.android.awgeolocation.logging

interface IAttributeProvider {
    /**
     * Read on every log call; later providers override earlier keys when merged.
     */
    val attributes: Map<String, Any?>
}
