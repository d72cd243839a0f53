package com.cylanix.android.awprove.auth

import Z5.h_2
import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import com.prove.sdk.core.a_2

internal class StartAuth private constructor(
    private val requestManager: RequestManager,
) : h_2 {

    var headers: Map<String, String>? = null

    override fun execute(
        params: h_2.a_2?,
        context: Z5.a_2?,
    ) = try {
        val environment = CurrentEnvironment.environment
        // A null prefix becomes empty so the concatenation below never inserts the text "null".
        val pathPrefix = when (environment.pathPrefix) {
            null -> ""
            else -> environment.pathPrefix
        }
        val finalTargetUrl = environment.scheme +
            "://" +
            environment.apiHost +
            "/" +
            Step.End +
            pathPrefix
        val params = mapOf(
            "deviceIp" to (params?.a()?.b().orEmpty()),
            "finalTargetUrl" to finalTargetUrl,
        )
        val jsonObject = requestManager.post(
            environment = CurrentEnvironment.environment,
            route = Step.Start,
            headers = headers,
            body = params,
        )

        when {
            // A body with an error or errors key becomes a failure carrying the whole JSON as its
            // message.
            jsonObject.has("error") || jsonObject.has("errors") -> {
                a_2.d(Exception(jsonObject.toString()))
            }
            else -> {
                // getString throws if redirectTargetUrl is absent; the catch below turns that into
                // a failure.
                a_2.c(jsonObject.getString("redirectTargetUrl"))
            }
        }
    } catch (e: Exception) {
        a_2.d(e)
    }

    companion object {

        val instance: StartAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StartAuth(RequestManager.instance)
        }
    }
}
