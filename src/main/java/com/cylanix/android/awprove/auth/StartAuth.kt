/*
 * Runs the first step of the mobile auth flow. It posts the device IP and a callback URL built
 * from the current environment to the Start step, then returns redirectTargetUrl from the JSON
 * reply. A reply with an error or errors key, or any exception, becomes a failure AuthResult.
 */
package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import com.prove.sdk.core.AuthResult
import com.prove.sdk.mobileauth.AuthSessionContext
import com.prove.sdk.mobileauth.StartStep

internal class StartAuth private constructor(
    private val requestManager: RequestManager,
) : StartStep {

    var headers: Map<String, String>? = null

    override fun execute(
        params: StartStep.Input?,
        context: AuthSessionContext?,
    ) = try {
        val environment = CurrentEnvironment.environment
        val pathPrefix = when (environment.pathPrefix) {
            null -> ""
            else -> environment.pathPrefix
        }
        // Built from the scheme, ://, the host, the prefix (empty when null), a slash and the End
        // step's value, so it names the same endpoint that FinishAuth later calls.
        val finalTargetUrl = environment.scheme +
            "://" +
            environment.apiHost +
            pathPrefix +
            "/" +
            Step.End.value
        val params = mapOf(
            "deviceIp" to (params?.deviceDescriptor?.ipAddress.orEmpty()),
            "finalTargetUrl" to finalTargetUrl,
        )
        val jsonObject = requestManager.post(
            environment = CurrentEnvironment.environment,
            step = Step.Start,
            headers = headers,
            jsonBody = params,
        )

        when {
            jsonObject.has("error") || jsonObject.has("errors") -> {
                AuthResult.failure(Exception(jsonObject.toString()))
            }
            else -> {
                // getString throws JSONException when the key is absent, and the catch below turns
                // that into a failure.
                AuthResult.success(jsonObject.getString("redirectTargetUrl"))
            }
        }
    } catch (e: Exception) {
        AuthResult.failure(e)
    }

    companion object {

        val instance: StartAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StartAuth(RequestManager.instance)
        }
    }
}
