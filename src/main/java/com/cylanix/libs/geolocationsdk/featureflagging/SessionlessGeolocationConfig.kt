/*
 * Holds the four fields of a GeolocationConfig (auth token, environment, app domain and country)
 * and converts between the two types field by field, in both directions.
 */
package com.cylanix.libs.geolocationsdk.featureflagging

import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig

/**
 * Data class holding the client auth token, environment, app domain and country,
 * convertible to and from [GeolocationConfig].
 */
public data class SessionlessGeolocationConfig(
    val clientAuthToken: String,
    val environment: Environment,
    val appDomain: AppDomain,
    val country: Country,
) {
    /**
     * Copies all four fields by name, so these fields come through a round trip with
     * toSessionlessGeolocationConfig unchanged.
     */
    public fun toGeolocationConfig(
    ): GeolocationConfig {
        return GeolocationConfig(
            clientAuthToken = clientAuthToken,
            environment = environment,
            country = country,
            appDomain = appDomain,
        )
    }
}

/**
 * Does the reverse of toGeolocationConfig by reading the same four properties from the receiver.
 */
public fun GeolocationConfig.toSessionlessGeolocationConfig(): SessionlessGeolocationConfig {
    return SessionlessGeolocationConfig(
        clientAuthToken = this.clientAuthToken,
        environment = this.environment,
        appDomain = this.appDomain,
        country = this.country,
    )
}
