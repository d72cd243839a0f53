package com.cylanix.libs.geolocationsdk.api

/**
 * The Country in which the SDK will be used
 */
@Suppress("UndocumentedPublicClass")
public enum class Country {
    /**
     * Only CA selects a separate host; any other value gets the US host.
     */
    US,
    CA
}
