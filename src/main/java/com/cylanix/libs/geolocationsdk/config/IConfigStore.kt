/*
 * Contract for storing and reading the SDK configuration, which also exposes it as logging
 * attributes.
 */
package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

@Suppress("KDocMissingDocumentation")
interface IConfigStore : IAttributeProvider {
    @Throws(ConfigNotSetException::class)
    fun getConfig(): GeolocationConfig
    fun setConfig(config: GeolocationConfig)
}
