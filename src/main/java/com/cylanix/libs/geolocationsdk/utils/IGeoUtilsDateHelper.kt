/*
 * Contract for computing the milliseconds from now until a given date.
 */
package com.cylanix.libs.geolocationsdk.utils

import java.util.Date

interface IGeoUtilsDateHelper {
    fun timeFromNow(date: Date): Long
}
