/*
 * Converts Environment values to and from React Native maps keyed by type plus fields that depend
 * on the type. prod, qa and cert carry a country, devStack carries a name, and custom carries api
 * and web strings. Writing puts only the non-null fields, so the output holds just the keys its
 * type uses, and toEnvironment reads those keys back.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

/**
 * Any value other than exactly "ca" becomes US, including null and "CA", so a missing country
 * defaults to US.
 */
private fun String?.toCountry() =
    if (this == "ca") Country.CA
    else Country.US

/**
 * Returns null when type is missing or unknown. Throws when devStack has no name or custom lacks
 * api or web. For example, {type: "qa"} gives QA(US).
 */
internal fun ReadableMap.toEnvironment(): Environment? {
    val type = getString("type") ?: return null
    return when (type) {
        "prod" -> Environment.Prod(
            getString("country").toCountry()
        )

        "qa" -> Environment.QA(
            getString("country").toCountry()
        )

        "cert" -> Environment.Cert(
            getString("country").toCountry()
        )

        "devStack" -> {
            Environment.DevStack(getString("name")!!)
        }

        "custom" -> {
            Environment.Custom(getString("api")!!, getString("web")!!)
        }

        else -> null
    }
}

private fun Country.toReactString() =
    when (this) {
        Country.US -> "us"
        Country.CA -> "ca"
    }

internal fun Environment.toWritableMap(argumentsWrapper: IArgumentsWrapper): WritableMap {
    val writableMap = argumentsWrapper.createMap()

    // type is a val assigned in every branch, so definite assignment requires the when to cover
    // each subtype.
    val type: String
    var country: String? = null
    var name: String? = null
    var api: String? = null
    var web: String? = null

    when (this) {
        is Environment.Prod -> {
            type = "prod"
            country = this.country.toReactString()
        }

        is Environment.QA -> {
            type = "qa"
            country = this.country.toReactString()
        }

        is Environment.Cert -> {
            type = "cert"
            country = this.country.toReactString()
        }

        is Environment.DevStack -> {
            type = "devStack"
            name = this.name
        }

        is Environment.Custom -> {
            type = "custom"
            api = this.api
            web = this.web
        }
    }

    writableMap.putString("type", type)
    // For example, Custom("a", "b") produces {type: "custom", api: "a", web: "b"} and nothing
    // else.
    country?.let { writableMap.putString("country", it) }
    name?.let { writableMap.putString("name", it) }
    api?.let { writableMap.putString("api", it) }
    web?.let { writableMap.putString("web", it) }

    return writableMap
}
