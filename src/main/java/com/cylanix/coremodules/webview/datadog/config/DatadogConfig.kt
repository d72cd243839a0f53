/*
 * Holds the Android Context, client token, environment and service name used to start Datadog.
 * Equality and hashing cover all four fields.
 */
package com.cylanix.coremodules.webview.datadog.config

import android.content.Context
import java.util.Objects

class DatadogConfig(
    val context: Context,
    val clientToken: String,
    val environment: String,
    val serviceName: String,
) {
    /**
     * Two configs are equal only when they are the same class and every field matches, including
     * the Context compared by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DatadogConfig

        if (context != other.context) return false
        if (clientToken != other.clientToken) return false
        if (environment != other.environment) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal configs get equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(context, clientToken, environment, serviceName)

    override fun toString(): String =
        "DatadogConfig(context=$context, clientToken='$clientToken', environment='$environment', serviceName='$serviceName')"
}
