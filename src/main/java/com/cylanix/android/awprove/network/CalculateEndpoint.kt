package com.cylanix.android.awprove.network

import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awprove.model.Step

object CalculateEndpoint {

    /**
     * Constructs an endpoint based on the [environment] and the [step].
     * Constructed format:
     * <scheme>://<apiHost><pathPrefix>/<stepPath>
     */
    fun buildUrl(environment: Environment, step: Step): String =
        buildString {
            val pathPrefix = environment.pathPrefix
            append(environment.scheme)
            append("://")
            append(environment.apiHost)
            pathPrefix?.let { append(pathPrefix) }
            append("/")
            append(step.value)
        }
}
