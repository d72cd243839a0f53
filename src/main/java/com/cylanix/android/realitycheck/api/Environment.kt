/*
 * Models the backends the API client can target, each carrying its base URL as host and its own
 * validity check. Equality and hashing use only host, so two environments with the same URL string
 * compare equal even if their subclasses differ.
 */
package com.cylanix.android.realitycheck.api

sealed class Environment(val host: String) {
    object Prod : Environment("https://api.realitycheck.example/") {
        override fun isValid(): Boolean = true
    }

    internal class Devstack(
        private val devstackName: String
    ) : Environment("https://devstack-$devstackName-api.dev.realitycheck.example/") {
        override fun isValid(): Boolean {
            // matches needs the whole name to fit: first a lowercase letter or digit, then at
            // least one word character, so "qa1" passes while "x" and "Qa" fail.
            return devstackName.isNotBlank() && Regex("([a-z0-9])\\w+").matches(devstackName)
        }
    }

    internal class Custom(private val customUrl: String) : Environment(extractHost(customUrl)) {
        private val scheme = if (customUrl.contains("://")) {
            customUrl.split("://", limit = 2)[0]
        } else {
            null
        }

        private val domain = if (customUrl.contains("://")) {
            customUrl.split("://", limit = 2)[1].split("/", limit = 2)[0]
        } else {
            null
        }

        override fun isValid(): Boolean {
            // The scheme and domain must both be present, and the domain must contain a dot, so
            // "foo.com" with no scheme is invalid.
            return !scheme.isNullOrEmpty() && !domain.isNullOrEmpty() && domain.contains(".")
        }

        companion object {
            fun extractHost(url: String): String {
                val schemeSplit = url.split("://", limit = 2)
                val scheme = if (url.contains("://")) {
                    schemeSplit[0]
                } else {
                    ""
                }

                val domain = if (schemeSplit.size == 2) {
                    schemeSplit[1].split("/", limit = 2)[0]
                } else {
                    url.split("/", limit = 2)[0]
                }

                return "$scheme://${domain}"
            }
        }
    }

    internal abstract fun isValid(): Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Environment) return false
        return host == other.host
    }

    override fun hashCode(): Int {
        return host.hashCode()
    }

    override fun toString(): String {
        return "Environment(host='$host')"
    }
}
