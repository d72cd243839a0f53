/*
 * Lists the deployment environments the SDK can target, each with a display name and a getApiUrl
 * that picks the API base address for a Country. Dev, QA, Staging, Cert and Prod are singletons
 * that return a Canada-specific host for CA and a default host otherwise. DevStack is a class
 * whose name is interpolated into its host, so separate stacks get separate addresses.
 */
package com.cylanix.libs.geolocationsdk.api

@Suppress("UndocumentedPublicClass")
public sealed class Environment {
    public abstract val environmentName: String

    /**
     * Country has two values, so each override only distinguishes CA from everything else, which
     * today means US.
     */
    public abstract fun getApiUrl(country: Country): String

    public object Dev : Environment() {
        override val environmentName: String = "Dev"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) "https://api.dev.canada.sdk-dev.example" else "https://api.dev.sdk-dev.example"
        }
    }

    public object QA : Environment() {
        override val environmentName: String = "QA"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) "https://api.qa.canada.sdk-dev.example" else "https://api.qa.sdk-dev.example"
        }
    }

    public object Staging : Environment() {
        override val environmentName: String = "Staging"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) "https://api.stg.canada.sdk-dev.example" else "https://api.stg.sdk-dev.example"
        }
    }

    public object Cert : Environment() {
        override val environmentName: String = "Cert"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) "https://api.cert.canada.sdk-dev.example" else "https://api.cert.sdk-dev.example"
        }
    }

    public object Prod : Environment() {
        override val environmentName: String = "Prod"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) "https://api.sdk-prod-ca.example" else "https://api.sdk-prod.example"
        }
    }

    /**
     * As a plain class, DevStack instances compare by identity, so two built with the same name
     * are not equal under ==. DevStack("alpha") yields an address containing devstack-alpha-api.
     */
    public class DevStack(public val name: String) : Environment() {
        override val environmentName: String = "DevStack"

        override fun getApiUrl(country: Country): String {
            return if (country == Country.CA) {
                "http://devstack-$name-api.use1.dev.us.sdk-box.example"
            } else {
                "http://devstack-$name-api.use1.dev.us.sdk-box.example"
            }
        }
    }
}
