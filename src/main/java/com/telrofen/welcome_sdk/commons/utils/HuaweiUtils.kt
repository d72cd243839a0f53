/*
 * Reports whether Huawei Mobile Services can be used on the device, and treats any failure of the
 * check as not available.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

import com.huawei.hms.api.HuaweiMobileServicesUtil

import kotlin.jvm.JvmStatic

import timber.log.Timber

object HuaweiUtils {
    private var state = 1
    private var write: Int = 0
    init {
        val i: Int = state + 5
        write = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }
    @JvmStatic
    fun isHuaweiAvailable(context: Context): Boolean {
        var z = false
        try {
            val i = state + 19
            write = i % 128
            if (i % 2 != 0) {
                HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context)
                throw NullPointerException()
            }
            // A result code of 0 from isHuaweiMobileServicesAvailable means the services are
            // usable; any other code yields false.
            z = if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context) == 0) {
                true
            } else {
                state = (write + 17) % 128
                false
            }
            return z
        } catch (e: NoClassDefFoundError) {
            Timber.e(e)
            write = (state + 65) % 128
            return false
        } catch (e: Exception) {
            Timber.e(e)
            write = (state + 65) % 128
            return false
        }
    }
}
