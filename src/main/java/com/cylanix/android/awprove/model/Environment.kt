package com.cylanix.android.awprove.model

import java.net.URI

/**
 * Built-in environments take fixed hosts; only Custom derives its scheme and path from its api
 * URI.
 */
sealed class Environment(
    private val devStackName: String? = null,
    internal val apiHost: String
) {
    /**
     * Only Custom has a path; every other environment yields null, so buildUrl puts nothing
     * before the step path.
     */
    internal val pathPrefix: String?
        get() = if (this is Custom) URI(this.api).path else null

    /**
     * Custom parses its api URI here, so a malformed api throws URISyntaxException when this is
     * read.
     */
    internal val scheme: String
        get() = when (this) {
            Prod, Cert, QA, Dev, is DevStack -> "https" // Guaranteed to be https
            is Custom -> URI(this.api).scheme
        }

    object Prod: Environment(apiHost = "api.cylanix.com")
    object QA: Environment(apiHost = buildDevstackHost("igtqa8"))
    object Dev: Environment(apiHost = buildDevstackHost("igtdev8"))
    object Cert: Environment(apiHost = buildDevstackHost("igtcert1"))
    class DevStack(private val name: String): Environment(name, buildDevstackHost(name))
    class Custom(val api: String, private val web: String): Environment(apiHost = buildCustomHost(api))
}
