/*
 * Lists the backend environments as a sealed hierarchy, pairing a display name with an API base
 * URL.
 */
package com.cylanix.android.awgeolocation.api

sealed class Environment {
    abstract val environmentName: String
    abstract val apiUrl: String

    object Prod : Environment() {
        override val environmentName: String = "Prod"
        override val apiUrl: String = "https://api.example"
    }

    object QA : Environment() {
        override val environmentName: String = "QA"
        override val apiUrl: String = "https://api.qa.example"
    }

    object Dev : Environment() {
        override val environmentName: String = "Dev"
        override val apiUrl: String = "https://api.dev.example"
    }

    object Cert : Environment() {
        override val environmentName: String = "Cert"
        override val apiUrl: String = "https://api.cert.example"
    }

    /**
     * The given name is interpolated into the host part of the URL, so each DevStack instance gets
     * its own host while environmentName stays "DevStack" for all of them.
     */
    class DevStack(val name: String) : Environment() {
        override val environmentName: String = "DevStack"
        override val apiUrl: String = "http://devstack-$name-api.use1.dev.us.devbox.example"
    }
}
