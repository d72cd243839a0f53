/*
 * Supplies the values AuthInterceptor sends: a user token read from the cookies of the configured
 * starting URL, and a Base64 Basic credential built from the client API token.
 */
package com.cylanix.sportsbook.core.config

import com.cylanix.sportsbook.webview.storage.SportsBookCookieManager
import com.cylanix.utils.Base64
import com.cylanix.utils.isNotNullOrBlank

class AuthProviderImp(private val configProvider: ConfigProvider,
                      private val cookieManager: SportsBookCookieManager) : AuthProvider {

    /**
     * Encoded once at construction as "<clientToken>:" with an empty password, so later token
     * changes are not seen.
     */
    private val base64ClientToken: String = Base64.encodeToString("${clientToken()}:")

    override fun authToken(): String {
        var token = ""
        // If several non-blank X-Auth-Token cookies exist, the last wins; none gives an empty
        // string.
        cookieManager.getCookieList(configProvider.startingUrl()).forEach { cookie ->
            if (cookie.name == "X-Auth-Token" && cookie.value.isNotNullOrBlank()) {
                token = cookie.value
            }
        }
        return token
    }

    override fun basicAuthToken(): String {
        return if (configProvider.overridesClientAuth()) "mockedclientid" else base64ClientToken
    }

    override fun clientToken(): String {
        return configProvider.fdClientApiToken()
    }

    companion object
}
