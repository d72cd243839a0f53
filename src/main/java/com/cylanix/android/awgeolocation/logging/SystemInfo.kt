/*
 * Builds a nested attribute map of device and OS details from Android Build constants, then merges
 * in attributes from two injected providers.
 */
package com.cylanix.android.awgeolocation.logging

import android.os.Build

class SystemInfo(
    private val deviceID: IAttributeProvider,
    private val batteryInfo: IAttributeProvider
): IAttributeProvider {

    /**
     * On a key clash, Map plus keeps the right-hand value. A provider returning "model" replaces
     * Build.MODEL, and a battery "device" key would replace the whole device map.
     */
    override fun getAttributes(): Map<String, Any?> {
        return mapOf(
            "systemInfo" to (
                mapOf(
                    "device" to (
                        mapOf(
                            "model" to Build.MODEL,
                            "brand" to Build.BRAND,
                            "manufacturer" to Build.MANUFACTURER,
                            "product" to Build.PRODUCT,
                        ) + deviceID.getAttributes()
                ),

                "os" to mapOf(
                    "version" to Build.VERSION.SDK_INT,
                    "name" to Build.VERSION.RELEASE,
                )
            ) + batteryInfo.getAttributes())
        )
    }
}
