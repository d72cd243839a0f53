/*
 * Keeps one GeolocationConfig in memory, which is empty until setConfig runs. Before that,
 * getConfig throws ConfigNotSetException, while getAttributes still works and reports nulls.
 */
package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.api.Environment

class ConfigStore : IConfigStore {
    private var config: GeolocationConfig? = null

    override fun getAttributes(): Map<String, Any?>  {
        val mapOfAttributes = mapOf(
            "environment" to config?.environment?.environmentName,
            "devStackName" to (config?.environment as? Environment.DevStack)?.name,
            "country" to config?.country?.name,
            "appDomain" to mapOf(
                "product" to config?.appDomain?.name,
                "region" to config?.appDomain?.regionOrNJ,
            )
        )
        val mapOfSessionAttributes = config?.session?.getAttributes() ?: mapOf()
        // Session attributes are merged into the same map, so a session key that matches a config
        // key, such as country, replaces the config value.
        return mapOf("config" to mapOfAttributes + mapOfSessionAttributes)
    }

    @Throws(ConfigNotSetException::class)
    override fun getConfig(): GeolocationConfig {
        return config ?: throw ConfigNotSetException()
    }

    override fun setConfig(config: GeolocationConfig) {
        this.config = config
    }
}
