/*
 * Exposes a NetworkService whose getter builds a new client and Retrofit instance on every read.
 */
package com.telrofen.welcome_sdk.data.remote.api

internal object NetworkServiceSelector {

    @JvmStatic
    val networkService: NetworkService
        /**
         * gives a Network Service instance
         */
        get() = NetworkServiceProvider.createNetworkService()
}
