package com.cylanix.android.awgeolocation.utils

import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper

import java.util.Date

interface IGeoUtilsDateHelper {

    /**
     * retrieve time between next and now
     */
    fun timeFromNow(next: Date): Long
}
