/*
 * Contract for storing and reading the geolocation config, which also supplies logging attributes.
 */
package com.cylanix.android.awgeolocation.config

import com.cylanix.android.awgeolocation.logging.IAttributeProvider

interface IConfigStore : IAttributeProvider {
    fun getConfig(): GeolocationConfig
    fun setConfig(config: GeolocationConfig)
}
