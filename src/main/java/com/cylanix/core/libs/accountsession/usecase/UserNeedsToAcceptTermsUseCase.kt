/*
 * Decides whether a user must go through onboarding by fetching the user's jurisdictions for the
 * app's domain and brand. evaluate resolves the config and API identities from coreIoC on every
 * call, calls the jurisdictions endpoint with the session's JWT, and returns
 * requiresUserOnboarding on the parsed response.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.jurisdictions.GetUserJurisdictionsApi
import com.cylanix.core.libs.accountsession.network.jurisdictions.GetUserJurisdictionsResponse
import com.cylanix.core.libs.accountsession.utils.requiresUserOnboarding
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import retrofit2.Retrofit

class UserNeedsToAcceptTermsUseCase internal constructor(
    private val coreIoC: ICoreIoC,
    private val retrofitFactory: RetrofitFactory,
) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when nothing is registered.
     */
    private fun getCoreApiIdentities() =
        requireNotNull(
            coreIoC.resolve(ICoreApiIdentities::class.java),
        ) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }

    private fun getCoreConfig() = requireNotNull(
        coreIoC.resolve(ICoreConfig::class.java),
    ) {
        "Please ensure that ICoreConfig is registered on CoreIoC"
    }

    suspend fun evaluate(session: RefreshableSession, userId: String): Boolean {
        // Sportsbook and Casino both map to "SB", and Racing maps to "RACING"; any other domain,
        // or a null config, returns false with no request.
        val domain = when (getCoreConfig().config?.appDomain) {
            is AppDomain.Sportsbook,
            is AppDomain.Casino,
            -> "SB"

            is AppDomain.Racing -> "RACING"
            else -> return false
        }

        val brand = getCoreApiIdentities().regionOptional

        // The base URL comes from retrofitFactory, while the brand comes from the identities
        // resolved from coreIoC.
        return Retrofit.Builder()
            .client(retrofitFactory.okHttpClient.get())
            .baseUrl(retrofitFactory.coreApiIdentities.host)
            .build()
            .create(GetUserJurisdictionsApi::class.java)
            .getUserJurisdictions(
                userId,
                brand,
                domain,
                session.authToken.jwt,
            )
            .let {
                (
                    if (it.isSuccessful) {
                        // A failed response, or a body that parses to null, ends in
                        // IllegalStateException instead of returning false.
                        GetUserJurisdictionsResponse.parse(it.body()?.string())
                    } else {
                        null
                    }
                ) ?: throw IllegalStateException("Unable to get Jurisdiction")
            }.let { it.requiresUserOnboarding() }
    }
}
