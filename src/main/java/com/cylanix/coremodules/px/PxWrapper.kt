/*
 * Forwards IPxWrapper calls to the EvreRen SDK's static functions, passing each app id through
 * unchanged. start builds a PXPolicy that assigns groups of domains to five app ids, turns the
 * doctor check on or off from the flag, and sets URL request interception to NONE. It then starts
 * the SDK with all five ids. The result goes to completion before start returns: false if setup
 * throws, true otherwise.
 */
package com.cylanix.coremodules.px

import android.app.Application
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType

internal class PxWrapper(
    private val logEventUseCase: LogEventUseCase
) : IPxWrapper {

    companion object {}

    override fun getVid(appId: String?): String {
        // A null vid from the SDK becomes an empty string, so callers never get null.
        return EvreRen.vid(appId) ?: ""
    }

    override fun handleResponse(
        appId: String,
        responseString: String,
        callback: (EvreRenChallengeResult) -> Unit
    ): Boolean {
        // The SDK takes the response string before the app id, which is the reverse of this
        // method's parameter order.
        return EvreRen.handleResponse(responseString, appId, callback)
    }

    override fun headersForURLRequest(appId: String?): Map<String, String>? {
        return EvreRen.headersForURLRequest(appId)
    }

    override fun registerOutgoingUrlRequest(url: String, appId: String?) {
        EvreRen.registerOutgoingUrlRequest(url, appId)
    }

    override fun setUserId(userId: String?, appId: String?) {
        EvreRen.setUserId(userId, appId)
    }

    override fun start(
        application: Application,
        appId: String,
        enableDoctorCheck: Boolean,
        completion: (isSuccess: Boolean) -> Unit
    ) {
        // Each setDomains call maps one list of domains to a single app id.
        val policy = PXPolicy()
        policy.setDomains(
            arrayListOf("site-a.example", "operator-b.example", "operator-c.example"),
            "YOUR_PX_APP_ID_1"
        )
        policy.setDomains(arrayListOf("dev-d.example", "dev-e.example"), "YOUR_PX_APP_ID_2")
        policy.setDomains(arrayListOf("racing.site-a.example"), "YOUR_PX_APP_ID_3")
        policy.setDomains(arrayListOf("staging.racing.site-a.example"), "YOUR_PX_APP_ID_4")
        policy.setDomains(arrayListOf("racing.qa.dev-d.example"), "YOUR_PX_APP_ID_5")
        policy.setDoctorCheckEnabled(enableDoctorCheck)
        // With interception set to NONE, the SDK is not asked to intercept URL requests itself.
        policy.setUrlRequestInterceptionType(PXPolicyUrlRequestInterceptionType.NONE)
        try {
            logEventUseCase.logEvent(
                "wrapper-init-px-start", mapOf(
                    "appIds" to arrayListOf(
                        "YOUR_PX_APP_ID_1",
                        "YOUR_PX_APP_ID_2",
                        "YOUR_PX_APP_ID_3",
                        "YOUR_PX_APP_ID_4",
                        "YOUR_PX_APP_ID_5"
                    ).toString(),
                    "policy" to policy.toString()
                )
            )
            // The SDK is started with all five ids, whatever the value of the appId argument. That
            // argument appears only in the failure log.
            EvreRen.start(
                application,
                arrayListOf(
                    "YOUR_PX_APP_ID_1",
                    "YOUR_PX_APP_ID_2",
                    "YOUR_PX_APP_ID_3",
                    "YOUR_PX_APP_ID_4",
                    "YOUR_PX_APP_ID_5"
                ),
                null,
                policy
            )
        } catch (err: Exception) {
            logEventUseCase.logEvent(
                "wrapper-init-px-failed", mapOf(
                    "appId" to appId,
                    "error" to err.toString()
                )
            )
            // Returning here skips the success log, so completion is called with false and never
            // also with true.
            return completion(false)
        }
        logEventUseCase.logEvent("wrapper-init-px-success")
        return completion(true)
    }
}
