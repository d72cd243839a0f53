/*
 * Declares the host-facing calls to set a config, register a callback and locate a user in a
 * region.
 */
package com.cylanix.android.awgeolocation

import com.cylanix.android.awgeolocation.config.GeolocationConfig

interface IAWGeolocation {
    fun locateUser(region: String, shouldRefresh: Boolean = false)

    fun setConfig(config: GeolocationConfig): Boolean

    fun setCallback(callback: IAWGeolocationCallback)

}
