/*
 * Maps an environment and app domain to the host, scheme and path prefix used to build web URLs.
 * buildDomain and the private Environment.getDomain choose a base domain per environment, and
 * getHost adds an optional product prefix plus an account and region subdomain on top. The scheme
 * and pathPrefix properties supply the remaining URL parts. Custom environments take host, scheme
 * and path from their parsed web URL instead.
 */
package com.cylanix.coremodules.webview.config

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.webview.utils.UrlObject

/**
 * Unlike Environment.getDomain, QA and Cert map here to one domain whatever the country.
 */
fun buildDomain(environment: Environment): String = when (environment) {
    is Environment.Prod -> when (environment.country) {
        Country.US -> "brand-us.example"
        Country.CA -> "brand-ca.example"
    }

    is Environment.QA -> "qa.internal.example"
    is Environment.Cert -> "cert.internal.example"
    is Environment.DevStack -> "devstack-%s-web.devbox.example".format(environment.name)
    is Environment.Custom -> UrlObject.parse(environment.web).hostComponent.orEmpty()
}

internal fun AppDomain.getDomain(environment: Environment, buildWithProductPrefix: Boolean) = when {
    // Checked first, so this brand in Prod gets its own domain with no product prefix even when
    // buildWithProductPrefix is true.
    this is AppDomain.Casino && brand == CasinoBrand.MoheganSun && environment is Environment.Prod -> "partner-casino.example"
    // E.g. Sportsbook in QA for the US gives sportsbook.qa.internal.example.
    buildWithProductPrefix -> "${getProductPrefix(environment)}.${environment.getDomain()}"
    else -> environment.getDomain()
}

private fun Environment.getDomain(): String = when (this) {
    is Environment.Prod -> when (country) {
        Country.US -> "brand-us.example"
        Country.CA -> "brand-ca.example"
    }

    is Environment.QA -> "qa.${country.countryToOtherDomain()}"
    is Environment.Cert -> "cert.${country.countryToOtherDomain()}"
    is Environment.DevStack -> "devstack-%s-web.devbox.example".format(name)
    // Custom environments take the host from their web URL.
    is Environment.Custom -> UrlObject.parse(web).hostComponent.orEmpty()
}

private fun Country.countryToOtherDomain(): String = when (this) {
    Country.US -> "internal.example"
    Country.CA -> "canada.internal.example"
}

internal fun AppDomain.getHost(environment: Environment): String {
    // Custom returns the bare parsed host, with no product prefix or account subdomain.
    if (environment is Environment.Custom) {
        return environment.getDomain()
    }
    // isNewProduct is true only for NewVentures products outside picks, poker and lottoshop, so
    // only those build the host without a product prefix.
    val host = this.getDomain(environment, buildWithProductPrefix = isNewProduct.not())
    return when (this) {
        is AppDomain.Sportsbook -> host.getRegionedHost(region)
        is AppDomain.Casino -> host.getRegionedHost(region)
        is AppDomain.NewVentures -> if (shouldIncludeRegionSubdomain) host.getRegionedHost(region) else "account.$host"
        else -> "account.$host"
    }
}

/**
 * E.g. region "nj" on sportsbook.qa.internal.example gives
 * account.nj.sportsbook.qa.internal.example; a null or empty region drops the middle part.
 */
private fun String.getRegionedHost(region: String?) = if (region.isNullOrEmpty()) {
    "account.$this"
} else {
    "account.$region.$this"
}

// Expose the path prefix for use in constructing paths to endpoints.
internal val Environment.pathPrefix: String?
    get() = when (this) {
        is Environment.Custom -> UrlObject.parse(web).pathComponent.orEmpty()
        else -> null
    }

/**
 * SkilledGames switches prefix only in Prod, and NewVentures uses its product name as given.
 */
private fun AppDomain.getProductPrefix(env: Environment): String = when (this) {
    is AppDomain.Sportsbook -> "sportsbook"
    is AppDomain.Casino -> when (brand) {
        CasinoBrand.CylaNix -> "casino"
        CasinoBrand.MoheganSun -> "mohegansun"
    }

    is AppDomain.Racing -> "racing"
    is AppDomain.DFS -> "www"
    is AppDomain.SkilledGames -> if (env is Environment.Prod) "skillgames" else "games"
    is AppDomain.NewVentures -> product
}

/**
 * Only DevStack uses plain http; Custom takes the scheme from its URL, or an empty string if the
 * URL has none.
 */
internal val Environment.scheme: String
    get() = when (this) {
        is Environment.Prod,
        is Environment.QA,
        is Environment.Cert,
        ->
            "https"
        is Environment.DevStack -> "http"
        is Environment.Custom -> UrlObject.parse(web).scheme.orEmpty()
    }

internal val AppDomain.isNewProduct
    // Products in this list keep the product prefix in their domain
    get() = when (this) {
        is AppDomain.NewVentures -> listOf("picks", "poker", "lottoshop").none { it == product }
        else -> false
    }

internal val AppDomain.shouldIncludeRegionSubdomain
    // Products in this list get no region subdomain between the "account" subdomain and the base url
    get() = when (this) {
        is AppDomain.NewVentures -> listOf("picks", "lottoshop").none { it == product }
        else -> false
    }
