/*
 * Maps each Environment variant to the scheme, domain and optional path that are joined into a
 * host. Prod, QA and Cert use fixed values, DevStack formats its name into a template, and Custom
 * parses its api URI.
 */
package com.cylanix.core.libs.apiidentities

import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import java.net.URI

fun Environment.getDomain(): String {
    return when (this) {
        is Environment.Prod -> when (country) {
            Country.US -> "api.vendor.example"
            Country.CA -> "api.vendor-ca.example"
        }

        is Environment.QA -> when (country) {
            Country.US, Country.CA -> "api.qa.vendor-dev.example"
        }

        is Environment.Cert -> when (country) {
            Country.US, Country.CA -> "api.cert.vendor-dev.example"
        }

        is Environment.DevStack -> "devstack-%s-api.use1.dev.us.vendor-box.example".format(name)
        is Environment.Custom -> {
            val uriApi = URI(api)
            "${uriApi.host.orEmpty()}${uriApi.port.takeIf { it != -1 }?.let { ":$it" }.orEmpty()}"
        }
    }
}

fun Environment.getPathPrefix(): String? {
    return when (this) {
        is Environment.Custom -> URI(api).path
        else -> null
    }
}

fun Environment.getScheme(): String {
    return when (this) {
        is Environment.Prod, is Environment.Cert, is Environment.QA -> "https"
        is Environment.DevStack -> "http"
        is Environment.Custom -> {
            URI(api).scheme.orEmpty()
        }
    }
}
