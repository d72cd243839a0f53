/*
 * Reports battery state, charge source and percentage as one nested "battery" attribute map,
 * refreshed from the sticky ACTION_BATTERY_CHANGED broadcast at most once per delay window.
 * Between refreshes getAttributes returns the cached fields, so values can be up to ten seconds
 * old. The private fields hold that cache and are written only inside the refresh branch.
 */
package com.cylanix.android.awgeolocation.logging

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.cylanix.android.awgeolocation.config.AppConfig

internal class BatteryInfo(val appConfig: AppConfig): IAttributeProvider {

    /**
     * Refresh interval in milliseconds; because lastBatteryCheck starts at 0, the first call
     * always refreshes.
     */
    private val delay = 10000
    private var batteryPercentage: Int? = null
    private var status: String? = null
    private var plugged: String? = null
    private  var lastBatteryCheck : Long = 0

    override fun getAttributes(): Map<String, Map<String, Any?>> {
            // Check for the battery to have possibly changed
            if (System.currentTimeMillis() - delay > lastBatteryCheck) {
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // Registering a null receiver only returns the current sticky battery intent, or
                // null if there is none, without subscribing to later broadcasts.
                val batteryStatus: Intent? = appConfig.context.registerReceiver(null, filter)
                val batteryStatusInt = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                status = when (batteryStatusInt) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
                    BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not Charging"
                    BatteryManager.BATTERY_STATUS_FULL -> "Full"
                    else  -> "Unknown"
                }

                // Any other plug value, including the -1 used when the intent is missing, leaves
                // plugged null.
                val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
                plugged = when(chargePlug) {
                    BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                    BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
                    else -> null
                }

                batteryPercentage = batteryStatus?.let {
                    val batteryLevel: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val batteryScale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // Example: level 45 on scale 50 gives 90; integer division truncates, so 199
                    // of 200 gives 99.
                    val level = (batteryLevel * 100 / batteryScale)
                    if (level in 0..100) level else null
                }
                lastBatteryCheck = System.currentTimeMillis()
            }

            return mapOf(
                "battery" to mapOf(
                    "state" to status,
                    "chargeType" to plugged,
                    "level" to batteryPercentage
                )
            )
        }
}
