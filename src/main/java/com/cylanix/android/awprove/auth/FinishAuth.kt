package com.cylanix.android.awprove.auth

import Z5.e_2
import com.cylanix.android.awprove.model.Step
import com.cylanix.android.awprove.network.RequestManager
import com.prove.sdk.core.a_2

internal class FinishAuth private constructor(
    private val requestManager: RequestManager,
) : e_2 {

    var headers: Map<String, String>? = null

    /**
     * Any exception from the request is returned as a failure result, never thrown to the caller.
     */
    override fun execute(
        params: e_2.a_2?,
        context: Z5.a_2?,
    ) = try {
        val response = requestManager.get(
            environment = CurrentEnvironment.environment,
            route = Step.End,
            headers = headers,
            queryParams = mapOf("vfp" to (params?.a() ?: "")),
        )
        a_2.c(response)
    } catch (e: Exception) {
        a_2.d(e)
    }

    companion object {

        val instance: FinishAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FinishAuth(RequestManager.instance)
        }
    }
}
