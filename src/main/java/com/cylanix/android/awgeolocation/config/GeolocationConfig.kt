/*
 * Holds the client token plus a mutable environment, app domain and optional session. These
 * default to production, Sportsbook in region NJ and no session. isValid combines the token and
 * session checks, and toString prints a multi-line summary.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.api.AppDomain
import com.cylanix.android.awgeolocation.api.Environment
import com.cylanix.android.awgeolocation.session.GeolocationSession
import com.cylanix.android.awsdkutils.arch.utils.isNotNullOrBlank

class GeolocationConfig(
    val clientAuthToken: String,
    var environment: Environment = Environment.Prod,
    var appDomain: AppDomain = AppDomain.Sportsbook("NJ"),
    var session: GeolocationSession? = null
) {

    /**
     * Valid only when the token is not blank and the session is either absent or reports itself
     * valid. A null session passes because null != false.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val isValid
        get() = clientAuthToken.isNotNullOrBlank() && session?.isValid() != false

    private val appDomainDetails: String
        get() = when (appDomain) {
            is AppDomain.Sportsbook -> {
                // An explicit cast is needed because appDomain is a var, so the type check in the
                // when does not smart-cast it.
                val domain = appDomain as AppDomain.Sportsbook
                "Sportsbook / ${domain.region}"
            }

            is AppDomain.Casino -> {
                val domain = appDomain as AppDomain.Casino
                "Casino / ${domain.region}"
            }

            else -> {
                // Any other domain type is described by its class name
                appDomain::class.simpleName.toString()
            }
        }

    /**
     * The environment is shown only by its class simpleName, so a DevStack appears without its
     * name.
     */
    override fun toString(): String {
        return """
            -----------------
            GeolocationConfig
            clientAuthToken: $clientAuthToken
            environment: ${environment::class.simpleName}
            appDomain: $appDomainDetails
            session: ($session)
            -----------------
        """.trimIndent()
    }
}
