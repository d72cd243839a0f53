/*
 * Exposes the stored remote config JSON to React Native under the module name
 * SportsbookConfigBridgeManager, reading it from the injected key-value store on each call.
 */
package com.cylanix.sportsbook.reactnative.sportsbookconfig

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.arch.prefstore.KeyValueStore

class SportsbookConfigModule(
    context: ReactApplicationContext?,
    private val keyValueStore: KeyValueStore
) : ReactContextBaseJavaModule(context) {

    override fun getName() = "SportsbookConfigBridgeManager"

    @ReactMethod
    fun loadConfig(successCallback: Callback) {
        // The second argument is the fallback for an unset key, which gives JS an empty JSON
        // object.
        val configJson = keyValueStore.getString(REMOTE_CONFIG_KEY, DEFAULT_REMOTE_CONFIG)

        // The callback receives null as its first argument and the JSON as its second.
        successCallback.invoke(null, configJson)
    }

    companion object {
        private const val REMOTE_CONFIG_KEY = "sb_v2_remote_config_data"
        private const val DEFAULT_REMOTE_CONFIG = "{}"
    }
}
