/*
 * Exposes the device manufacturer, read from Build.MANUFACTURER on each access.
 */
package com.cylanix.core.libs.accountbiometrics.utils

import android.os.Build

internal class Device {
    val manufacturer: String
        get() = Build.MANUFACTURER
}
