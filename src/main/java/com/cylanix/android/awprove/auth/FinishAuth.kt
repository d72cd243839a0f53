/*
 * Runs the final step of the mobile auth flow. It sends a GET to the End step of the current
 * environment, with the vfp value as a query parameter, and wraps the response or any exception in
 * an AuthResult.
 */
package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import com.prove.sdk.core.AuthResult
import com.prove.sdk.mobileauth.AuthSessionContext
import com.prove.sdk.mobileauth.FinishStep

internal class FinishAuth private constructor(
    private val requestManager: RequestManager,
) : FinishStep {

    /**
     * ProveAuthenticatorImpl.init assigns this before authentication runs.
     */
    var headers: Map<String, String>? = null

    override fun execute(
        params: FinishStep.Input?,
        context: AuthSessionContext?,
    ) = try {
        val response = requestManager.get(
            environment = CurrentEnvironment.environment,
            step = Step.End,
            headers = headers,
            queryParams = mapOf("vfp" to (params?.vfp ?: "")),
        )
        AuthResult.success(response)
    } catch (e: Exception) {
        AuthResult.failure(e)
    }

    companion object {

        val instance: FinishAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FinishAuth(RequestManager.instance)
        }
    }
}
