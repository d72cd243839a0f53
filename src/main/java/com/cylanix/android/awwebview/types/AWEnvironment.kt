/*
 * Describes each deployment environment, with its integer value for lookup, the URL scheme it uses
 * and its base domain for a country. Prod, QA and Cert pick their domain by country, and DevStack
 * fills the stack name into a template. Custom takes its scheme and host from the given URL.
 */
package com.cylanix.android.awwebview.types

import com.cylanix.android.awwebview.tools.UrlObject

enum class AWEnvironment(val value: Int) {
    Prod(1),
    QA(2),
    Dev(3),
    Cert(4),
    DevStack(5),
    Custom(6);

    companion object {

        private val map = values().associateBy { it.value }

        fun fromInt(type: Int): AWEnvironment? = map[type]


        private const val cylanixProdDomainForUS = "cylanix.com"
        private const val cylanixProdDomainForCA = "cylanix.ca"
        private const val otherDomainForUS = ""
        private const val otherDomainForCA = "canada.fndl.dev"
        private const val devStackDomain = "devstack-%s-web.use1.dev.us.fdbox.net"

        private const val qaSubDomain = otherDomainForUS
        private const val devSubDomain = "dev"
        private const val certSubDomain = "cert"
    }

    internal fun getScheme(customUrl: String? = null): String = when (this) {
        Prod, QA, Dev, Cert -> "https"
        DevStack -> "http"
        // Custom reads the scheme of the parsed custom URL, using the fallback only when no URL is
        // given.
        Custom -> customUrl?.let { UrlObject.parse(it).scheme } ?: ""
    }

    internal fun getDomain(country: AWCountry, devStackName: String? = null, customUrl: String? = null) = when (this) {
        Prod -> when (country) {
            AWCountry.CA -> cylanixProdDomainForCA
            AWCountry.US -> cylanixProdDomainForUS
        }
        QA -> "$qaSubDomain${when (country) {
            AWCountry.CA -> otherDomainForCA
            AWCountry.US -> otherDomainForUS
        }}"
        // Dev ignores the country.
        Dev -> "$devSubDomain.fndl.dev"
        Cert -> "$certSubDomain.${when (country) {
            AWCountry.CA -> otherDomainForCA
            AWCountry.US -> otherDomainForUS
        }}"
        // The stack name replaces %s, so a stack named a yields a host starting with
        // devstack-a-web.
        DevStack -> String.format(devStackDomain, devStackName ?: "")
        Custom -> customUrl?.let { UrlObject.parse(it).hostComponent } ?: ""
    }
}
