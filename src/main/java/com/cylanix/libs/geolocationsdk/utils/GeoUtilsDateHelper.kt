/*
 * Returns the milliseconds left until a date, clamped to zero once the date has passed.
 */
package com.cylanix.libs.geolocationsdk.utils

import java.util.Date
import kotlin.math.max

internal class GeoUtilsDateHelper : IGeoUtilsDateHelper {
    override fun timeFromNow(date: Date): Long = max(0L, date.time - System.currentTimeMillis())
}
