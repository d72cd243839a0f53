/*
 * Asks the identity service over Retrofit whether a user still has to verify, then decides the
 * answer for the current brand. evaluate builds a new Retrofit client from the factory's OkHttp
 * client and host on each call. It sends the session's auth JWT with the user id, product key and
 * optional region, parses a successful body, and applies requiresVerification with a brand taken
 * from the config's app domain. ICoreApiIdentities and ICoreConfig are resolved from the IoC
 * container on each access, so both must be registered before evaluate runs.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.getverificationstatus.GetVerificationStatusApi
import com.cylanix.core.libs.accountsession.network.getverificationstatus.GetVerificationStatusResponse
import com.cylanix.core.libs.accountsession.utils.requiresVerification
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import retrofit2.Retrofit

internal class UserNeedsToVerifyUseCase(
    private val coreIoC: ICoreIoC,
    private val retrofitFactory: RetrofitFactory,
) {
    /**
     * Suspends for the network call and throws IllegalStateException whenever no parsed status is
     * available, which includes every non-2xx response.
     */
    suspend fun evaluate(
        session: RefreshableSession,
        userId: String
    ): Boolean {
        val getVerificationStatusResponse = Retrofit.Builder()
            .client(retrofitFactory.okHttpClient.get())
            .baseUrl(retrofitFactory.coreApiIdentities.host)
            .build()
            .create(GetVerificationStatusApi::class.java)
            .getVerificationStatus(
                authToken = session.authToken.jwt,
                userId = userId,
                product = coreApiIdentities.productKey,
                location = coreApiIdentities.regionOptional,
            )

        val getVerificationStatus =
            if (getVerificationStatusResponse.isSuccessful) {
                // string() consumes the OkHttp body, so it is read here exactly once.
                GetVerificationStatusResponse.parse(getVerificationStatusResponse.body()?.string())
            } else {
                null
            }

        // Example: an appDomain of AppDomain.DFS gives "DFS", while a null config or any other
        // domain gives "SB".
        val brand = when (coreConfig.config?.appDomain) {
            is AppDomain.DFS -> "DFS"
            else -> "SB"
        }

        return getVerificationStatus?.requiresVerification(brand)
            ?: throw IllegalStateException("Unable to get Verification Status")
    }

    /**
     * Resolved again on every read and throws IllegalArgumentException if it is not registered.
     */
    private val coreApiIdentities: ICoreApiIdentities
        get() {
            return coreIoC.resolve(ICoreApiIdentities::class.java)
                ?: throw java.lang.IllegalArgumentException("Please ensure that ICoreApiIdentities is registered on CoreIoC")
        }

    private val coreConfig: ICoreConfig
            get() {
                return coreIoC.resolve(ICoreConfig::class.java)
                    ?: throw java.lang.IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
            }
}
