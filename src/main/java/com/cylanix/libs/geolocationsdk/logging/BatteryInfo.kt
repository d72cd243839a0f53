/*
 * Supplies battery charge state, plug type and percentage as a nested "battery" attribute map for
 * logging. Values come from the sticky battery-changed broadcast and are cached in fields, so
 * calls within ten seconds of the last read return the cached values unchanged.
 */
package com.cylanix.libs.geolocationsdk.logging

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.cylanix.libs.geolocationsdk.config.AppConfig

internal class BatteryInfo(
    val appConfig: AppConfig
) : IAttributeProvider {

    /**
     * Minimum gap in milliseconds between two battery reads.
     */
    private val delay = 10000
    private var lastBatteryCheck: Long = 0
    private var plugged: String? = null
    private var status: String? = null
    private var batteryPercentage: Int? = null

    override fun getAttributes(): Map<String, Map<String, Any?>> {
        // lastBatteryCheck starts at 0, so the first call always reads; a call 4000 ms after a
        // read skips this block and reuses the cached values.
        if (System.currentTimeMillis() - delay > lastBatteryCheck) {

            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver only returns the last sticky battery broadcast without registering
            // anything, and that result may be null.
            val batteryStatus: Intent? = appConfig.context.registerReceiver(null, ifilter)

            // Are we charging / charged?
            val statusInt: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            status = when (statusInt) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not Charging"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
                BatteryManager.BATTERY_STATUS_FULL -> "Full"
                else -> "Unknown"
            }


            // How are we charging?
            val chargePlug: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
            // Null when unplugged or when the plug type is none of these three.
            plugged = when (chargePlug) {
                BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
                else -> null
            }

            // How full is the battery
            batteryPercentage = batteryStatus?.let {
                // The percentage is level scaled to 100 with integer division: level 45 of scale
                // 100 gives 45, and level 3 of scale 4 gives 75. Results outside 0..100 become
                // null.
                val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                (level * 100 / scale).takeIf { percentage -> percentage in 0..100 }
            }

            // Stamped after the read, so the ten-second window starts from now.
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
