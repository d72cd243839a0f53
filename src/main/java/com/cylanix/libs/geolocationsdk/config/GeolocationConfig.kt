package com.cylanix.libs.geolocationsdk.config

import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.session.GeolocationSession

/**
 * The root configuration for the Geolocation SDK.
 *
 * @property clientAuthToken: String token identifying the client.
 * @property appDomain: The appDomain of the App requesting the validation check, defaulted to Sportsbook / NJ.
 * @property country: Country enum for the country of the user
 *
 * @property environment: Environment, defaulted to Prod
 * @property session: optional GeolocationSession
 */
data class GeolocationConfig(
    val clientAuthToken: String,
    var environment: Environment = Environment.Prod,
    var country: Country,
    var appDomain: AppDomain = AppDomain.Sportsbook("NJ"),
    var session: GeolocationSession? = null,
) {
    /**
     * The casts are needed because appDomain is a var, so it cannot be smart cast; any other
     * domain shows only its class name.
     */
    private fun getAppDomainDetails(): String {
        return when (appDomain) {
            is AppDomain.Sportsbook -> "Sportsbook / ${(appDomain as AppDomain.Sportsbook).region}"
            is AppDomain.Casino -> "Casino / ${(appDomain as AppDomain.Casino).region}"
            else -> "${appDomain::class.simpleName}"
        }
    }

    fun isValid(): Boolean {
        // Elvis binds tighter than &&, so this is a non-blank token AND (a valid session, or true
        // when there is no session).
        return clientAuthToken.isNotNullOrBlank() && session?.isValid() ?: true
    }

    override fun toString(): String {
        // Shown by class name only, so a DevStack's name does not appear.
        val environmentName: String = "${environment::class.simpleName}"
        val appDomainDetails: String = getAppDomainDetails()

        return """
            -----------------
            GeolocationConfig
            clientAuthToken: $clientAuthToken
            country: $country
            environment: $environmentName
            appDomain: $appDomainDetails
            session: ($session)
            -----------------
        """.trimIndent()
    }
}
