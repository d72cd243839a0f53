/*
 * Turns a string into a key with SecurityUtils.decodeWithArgs and sends it through verifyClientId
 * on the clientId's service. After SecurityUtils.verify runs, it emits the key in place of the
 * response.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import io.reactivex.ObservableSource

internal class VerifyClientIdMapper(private val clientId: String) : (String) -> ObservableSource<String> {

    override fun invoke(string: String): ObservableSource<String> {
        val apiKey = SecurityUtils.decodeWithArgs(arrayOf(string), 1246541145, -1246541143, System.currentTimeMillis().toInt()) as String

        return ApiManager.getService(clientId)
                .verifyClientId(apiKey)
                .map { SecurityUtils.verify(apiKey); apiKey }
    }
}
