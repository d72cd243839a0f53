/*
 * Logs a user in with credentials kept behind biometrics and maps each outcome to a
 * BiometricSessionResult. getAsync checks biometric availability, reads the stored credentials and
 * runs the fit-for-play prompt. It then posts the credentials, with product and location added, to
 * the session endpoint. A successful response goes to getResultForSuccessfulResponse, which may
 * send the session through UI onboarding when mandatory MFA, verification or terms checks call for
 * it. Biometrics, API identities and config are resolved from the IoC container on each access, so
 * they must be registered before getAsync runs.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountbiometrics.contract.BiometricsAvailability
import com.cylanix.core.libs.accountbiometrics.contract.GetCredentialsResult
import com.cylanix.core.libs.accountbiometrics.contract.IAccountBiometrics
import com.cylanix.core.libs.accountfitforplay.FitForPlayPresenter
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.core.libs.accountsession.model.BiometricSessionResult
import com.cylanix.core.libs.accountsession.model.LoginFailedAnalyticsData
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.ResponseData
import com.cylanix.core.libs.accountsession.model.decodeRefreshableSession
import com.cylanix.core.libs.accountsession.model.getLoginFailedData
import com.cylanix.core.libs.accountsession.model.isMfaRequiredFailure
import com.cylanix.core.libs.accountsession.network.RetrofitFactory
import com.cylanix.core.libs.accountsession.network.postsession.PostSessionApi
import com.cylanix.core.libs.accountsession.utils.DateFormatter
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.mfaNotEnabledInMandatoryState
import com.cylanix.core.libs.accountsession.utils.toResponseData
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit

class BiometricsSessionUseCase internal constructor(
    private val retrofitFactory: RetrofitFactory,
    private val dateFormatter: DateFormatter,
    private val coreIoC: ICoreIoC,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val getDeviceMarkerUseCase: GetDeviceMarkerUseCase,
    private val onboardUserWithUIUseCase: OnboardUserWithUIUseCase,
    private val userNeedsToAcceptTermsUseCase: UserNeedsToAcceptTermsUseCase,
    private val userNeedsToVerifyUseCase: UserNeedsToVerifyUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val fitForPlayPresenter: FitForPlayPresenter
) {
    /**
     * Ordinary failures come back as results rather than exceptions: any non-cancellation
     * throwable is logged, reported as a failed login and mapped to NativeFailure.
     * CancellationException is rethrown so coroutine cancellation still propagates to the caller.
     */
    suspend fun getAsync(): BiometricSessionResult {
        // Declared outside the try so the catch block can report it; it stays null if the failure
        // happens before the credentials are parsed.
        var email: String? = null
        return try {
            val installationId = coreConfig.getInstallationIdAsync().await()

            // Only DATA lets the flow go on; every other availability value ends it before the
            // credentials are requested.
            when (accountBiometrics.getAvailability().await()) {
                BiometricsAvailability.DATA -> {
                    // Continue biometric login
                }
                else -> return BiometricSessionResult.BiometricsNotAvailableFailure
            }

            // Failed and Cancelled both return early, so after this when the result is smart-cast
            // to Success and its credentials can be read.
            val credentialsResult = accountBiometrics.getCredentialsResult().await()
            when (credentialsResult) {
                is GetCredentialsResult.Success -> {
                    // Continue login
                }
                is GetCredentialsResult.Failed -> {
                    return BiometricSessionResult.NativeFailure
                }
                is GetCredentialsResult.Cancelled -> {
                    analyticsUseCase.biometricsLoginCancelled()
                    return BiometricSessionResult.UserCancelledFailure
                }
            }

            val keychainCredentials = credentialsResult.credentials

            // Analytics
            analyticsUseCase.biometricsLoginViewed()

            // No records analytics and stops the login; Yes records analytics and continues;
            // NotRequired continues silently.
            when (val result = fitForPlayPresenter.present()) {
                is FitForPlayResult.No -> {
                    analyticsUseCase.fitToPlayEvent(result.linkText)
                    return BiometricSessionResult.UserNotFitForPlayFailure
                }
                is FitForPlayResult.Yes -> {
                    analyticsUseCase.fitToPlayEvent(result.linkText)
                }
                is FitForPlayResult.NotRequired -> { /* Do nothing */ }
            }

            val productKey = coreApiIdentities.productKeyOptional
            val region = coreApiIdentities.regionOptional

            // Parsed leniently: malformed JSON or a missing key gives null here. The JSONObject
            // parse below is not wrapped, so malformed credentials still end in the catch as
            // NativeFailure.
            email = runCatching { JSONObject(keychainCredentials).getStringOrNull("email") }.getOrNull()

            // A new Retrofit instance is built on every call from the factory's shared client and
            // host.
            val retrofit = Retrofit.Builder()
                .client(retrofitFactory.okHttpClient.get())
                .baseUrl(retrofitFactory.coreApiIdentities.host)
                .build()

            val postSessionApi = retrofit.create(PostSessionApi::class.java)

            // The request body is the stored credentials JSON with product and location fields
            // added.
            val jsonBody = JSONObject(keychainCredentials)
                .put("product", productKey)
                .put("location", region)
                .toString()

            val body: RequestBody = jsonBody.toRequestBody()

            // An unknown email is reported as an empty string.
            analyticsUseCase.loginAttempt(email ?: "")

            // The device marker is looked up only when an email was found; otherwise null is sent
            // to postSession.
            val marker = if (email != null) {
                getDeviceMarkerUseCase.get(email)
            } else {
                null
            }

            val response = postSessionApi.postSession(
                body,
                marker,
                region,
                installationId
            )

            val responseData = response.toResponseData()

            val result = if (responseData.isSuccessful) {
                getResultForSuccessfulResponse(responseData, email)
            } else {
                getResultForUnsuccessfulResponse(responseData, email)
            }

            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logSessionEventUseCase.logEvent("error", "Error: $e")
            analyticsUseCase.loginFailed(email.orEmpty(), LoginFailedAnalyticsData(errorSummary = e.message.orEmpty()))
            BiometricSessionResult.NativeFailure
        }
    }

    private suspend fun getResultForSuccessfulResponse(
        response: ResponseData,
        email: String?
    ): BiometricSessionResult {
        // A null decode result means NativeFailure; otherwise the pair may still hold a null
        // session or user id, checked below.
        val (refreshableSession, userId) = response.decodeRefreshableSession(dateFormatter)
            ?: return BiometricSessionResult.NativeFailure

        // Only a missing session is reported to analytics; a session without a user id fails
        // silently.
        if (refreshableSession == null) {
            analyticsUseCase.loginFailed(email.orEmpty(), LoginFailedAnalyticsData(errorSummary = "Successful response but no session found"))
        }
        if (refreshableSession == null || userId == null) {
            return BiometricSessionResult.NativeFailure
        }

        analyticsUseCase.loginSuccessful(email.orEmpty())

        val requiresFurtherOnboarding = userRequiresFurtherOnboarding(
            session = refreshableSession,
            userId = userId
        )

        // When onboarding is needed, the session returned by the UI flow replaces the decoded one,
        // and a null from onboarding becomes NativeFailure.
        return if (requiresFurtherOnboarding) {
            val onboardedSession = onboardUserWithUIUseCase.getAsync(refreshableSession).await()
            if (onboardedSession != null) {
                BiometricSessionResult.Success(onboardedSession)
            } else {
                BiometricSessionResult.NativeFailure
            }
        } else {
            BiometricSessionResult.Success(refreshableSession)
        }
    }

    private fun getResultForUnsuccessfulResponse(
        response: ResponseData,
        email: String?
    ): BiometricSessionResult {
        // MFA-required failures are not reported as failed logins, yet every unsuccessful response
        // still returns NetworkFailure, with an empty body when none was received.
        val isMfaRequiredFailure = response.isMfaRequiredFailure

        if (!isMfaRequiredFailure) {
            analyticsUseCase.loginFailed(email.orEmpty(), response.getLoginFailedData())
        }
        return BiometricSessionResult.NetworkFailure(errorBody = response.errorBody.orEmpty())
    }

    private suspend fun userRequiresFurtherOnboarding(
        session: RefreshableSession,
        userId: String
    ): Boolean {
        // Mandatory-state MFA short-circuits the other checks. After it, || evaluates verification
        // first and checks terms only when verification is not needed.
        if (session.mfaNotEnabledInMandatoryState()) return true

        return userNeedsToVerifyUseCase.evaluate(session, userId) || userNeedsToAcceptTermsUseCase.evaluate(session, userId)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the type is not registered. Inside
     * getAsync's try this becomes NativeFailure.
     */
    private val accountBiometrics: IAccountBiometrics
        get() = requireNotNull(coreIoC.resolve(IAccountBiometrics::class.java)) {
            "Please ensure that IAccountBiometrics is registered on CoreIoC"
        }

    private val coreApiIdentities: ICoreApiIdentities
        get() = requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }

    private val coreConfig: ICoreConfig
        get() = requireNotNull(coreIoC.resolve(ICoreConfig::class.java)) {
            "Please ensure that ICoreConfig is registered on CoreIoC"
        }
}
