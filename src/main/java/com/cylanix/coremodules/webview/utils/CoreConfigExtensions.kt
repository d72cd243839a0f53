/*
 * Turns the config, its app domain and its environment into string-keyed maps in two shapes. The
 * Datadog attribute functions use display-style keys and values, and Config's version nests them
 * under a single "coreConfig" key. The toMap functions use short keys and lowercase brand names,
 * and Config's version adds the auth token. Every sealed variant is handled by an exhaustive when,
 * so a new variant must be added to each function.
 */
package com.cylanix.coremodules.webview.utils

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment

internal fun Config.toDatadogAttributes(): Map<String, Any> {
    return buildMap {
        // Only the app domain and environment are reported here. The client auth token and version
        // are left out of these attributes.
        put("coreConfig", mapOf(
            "appDomain" to appDomain.toDatadogAttributes(),
            "environment" to environment.toDatadogAttributes()
        ))
    }
}

internal fun Config.toMap(): Map<String, Any> {
    return buildMap {
        put("appDomain", appDomain.toMap())
        put("environment", environment.toMap())
        put("clientAuthToken", clientAuthToken)
        // The "version" key is absent, not null, when there is no version.
        version?.let {
            put("version", it)
        }
    }
}

internal fun AppDomain.toDatadogAttributes(): Map<String, Any> {
    return when (this) {
        is AppDomain.Casino -> {
            // Brand names are capitalised here, while toMap and the user-agent builder use
            // lowercase.
            val brandName = when (brand) {
                CasinoBrand.CylaNix -> "CylaNix"
                CasinoBrand.MoheganSun -> "MoheganSun"
            }
            // Casino and Sportsbook always include a "region" key. The other variants add one only
            // when their region is non-null.
            mapOf(
                "productName" to "casino",
                "region" to region,
                "casinoBrand" to brandName
            )
        }
        is AppDomain.DFS -> {
            buildMap {
                put("productName", "dfs")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.SkilledGames -> {
            buildMap {
                put("productName", "skilledGames")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.Racing -> {
            buildMap {
                put("productName", "racing")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.Sportsbook -> {
            mapOf(
                "productName" to "sportsbook",
                "region" to region
            )
        }
        is AppDomain.NewVentures -> {
            buildMap {
                put("productName", product)
                region?.let {
                    put("region", it)
                }
                // For NewVentures the product name comes from the config itself, and a theme is
                // always included.
                put("theme", theme)
            }
        }
    }
}

/**
 * This mirrors toDatadogAttributes but uses the keys "product" and "brand", lowercase brand values
 * and string-only values. For example, a CylaNix casino gives product=casino, region and
 * brand=cylanix.
 */
internal fun AppDomain.toMap(): Map<String, String> {
    return when (this) {
        is AppDomain.Casino -> {
            val brandName = when (brand) {
                CasinoBrand.CylaNix -> "cylanix"
                CasinoBrand.MoheganSun -> "mohegansun"
            }
            mapOf(
                "product" to "casino",
                "region" to region,
                "brand" to brandName
            )
        }
        is AppDomain.DFS -> {
            buildMap {
                put("product", "dfs")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.SkilledGames -> {
            buildMap {
                put("product", "skilledGames")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.Racing -> {
            buildMap {
                put("product", "racing")
                region?.let {
                    put("region", it)
                }
            }
        }
        is AppDomain.Sportsbook -> {
            mapOf(
                "product" to "sportsbook",
                "region" to region
            )
        }
        is AppDomain.NewVentures -> {
            buildMap {
                put("product", product)
                region?.let {
                    put("region", it)
                }
                put("theme", theme)
            }
        }
    }
}

/**
 * Prod, QA and Cert give "name" plus a two-letter lowercase "country". DevStack and Custom give
 * entirely different keys with no name or country.
 */
internal fun Environment.toDatadogAttributes(): Map<String, String> {
    return when (this) {
        is Environment.Prod -> {
            val countryValue = when (country) {
                Country.US -> "us"
                Country.CA -> "ca"
            }
            mapOf("name" to "prod","country" to countryValue)
        }
        is Environment.QA -> {
            val countryValue = when (country) {
                Country.US -> "us"
                Country.CA -> "ca"
            }
            mapOf("name" to "qa","country" to countryValue)
        }
        is Environment.Cert -> {
            val countryValue = when (country) {
                Country.US -> "us"
                Country.CA -> "ca"
            }
            mapOf("name" to "cert","country" to countryValue)
        }
        is Environment.DevStack -> {
            mapOf("devStackName" to name)
        }
        is Environment.Custom -> {
            mapOf(
                "customAPI" to api,
                "customWeb" to web
            )
        }
    }
}

/**
 * Every variant gets a "type" key, and the country of Prod, QA and Cert is dropped. DevStack adds
 * its name, and Custom adds its api and web values.
 */
internal fun Environment.toMap(): Map<String, String> {
    return when (this) {
        is Environment.Prod -> {
            mapOf("type" to "prod")
        }
        is Environment.QA -> {
            mapOf("type" to "qa")
        }
        is Environment.Cert -> {
            mapOf("type" to "cert")
        }
        is Environment.DevStack -> {
            mapOf("type" to "devStack", "name" to name)
        }
        is Environment.Custom -> {
            mapOf("type" to "custom", "api" to api, "web" to web)
        }
    }
}
