/*
 * Builds a nested attribute map for logging that describes the device, the OS and the battery.
 * Under "systemInfo" it puts a "device" map merged with the deviceID provider's attributes, an
 * "os" map, and then the batteryInfo provider's entries beside them. Map.plus lets the right-hand
 * provider's values replace built-in keys of the same name.
 */
package com.cylanix.libs.geolocationsdk.logging

import android.os.Build

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SystemInfo(private val deviceID: IAttributeProvider,
                 private val batteryInfo: IAttributeProvider):
    IAttributeProvider {

    /**
     * Gives a new Date on every read, so each getAttributes call stamps the time of that call.
     */
    val currentDate: Date
        get() = Date()

    override fun getAttributes(): Map<String, Any> = mapOf("systemInfo"
                      to mapOf("device"
                               to mapOf("model" to Build.MODEL,
                                        "brand" to Build.BRAND,
                                        "manufacturer" to Build.MANUFACTURER,
                                        "product" to Build.PRODUCT,
                                        "time" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                            .format(currentDate)) +
                                   deviceID.getAttributes(),
                               "os" to mapOf("version" to Build.VERSION.SDK_INT,
                                             "name" to Build.VERSION.RELEASE)) +
               batteryInfo.getAttributes())
}
