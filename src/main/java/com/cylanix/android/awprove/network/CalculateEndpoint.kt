package com.cylanix.android.awprove.network

import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awprove.model.Step

object CalculateEndpoint {

    /**
     * Constructs an endpoint based on the [environment] and the [step].
     * Constructed format:
     * <scheme>://<apiHost>/<stepPath><pathPrefix>
     */
    fun buildUrl(environment: Environment, step: Step): String =
        buildString {
            val pathPrefix = environment.pathPrefix
            append(environment.scheme)
            append("://")
            append(environment.apiHost)
            append("/")
            append(step.value)

            pathPrefix?.let { append(pathPrefix) }
        }
}
