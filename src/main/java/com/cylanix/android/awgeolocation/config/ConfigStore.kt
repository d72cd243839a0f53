/*
 * Keeps the current GeolocationConfig in memory and exposes it as logging attributes. getConfig
 * throws ConfigNotSetException until setConfig has been called. getAttributes works without a
 * config and reports null values instead.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException

import com.cylanix.android.awgeolocation.api.Environment

internal class ConfigStore : IConfigStore {
    private var config: GeolocationConfig? = null

    override fun getConfig(): GeolocationConfig {
        return config ?: throw ConfigNotSetException()
    }

    override fun setConfig(config: GeolocationConfig) {
        this.config = config
    }

    override fun getAttributes(): Map<String, Any?> {
            val environmentName = config?.environment?.environmentName
            // This stays null unless the environment is a DevStack.
            val devStackName: String? = (config?.environment as? Environment.DevStack)?.name
            val appDomain = mapOf(
                "product" to config?.appDomain?.name,
                "region" to config?.appDomain?.getRegionOrNJ()
            )

            val configMap = mapOf(
                "environment" to environmentName,
                "devStackName" to devStackName,
                "appDomain" to appDomain
            )
            // Session attributes are merged after the config keys, so a session key such as
            // "environment" would replace the config's value.
            val sessionMap = config?.session?.getAttributes() ?: emptyMap()

            // The result always has the single top-level key "config".
            return mapOf("config" to (configMap + sessionMap))
        }
}
