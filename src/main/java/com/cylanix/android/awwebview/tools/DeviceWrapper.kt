/*
 * Reads the device manufacturer and SDK level from android.os.Build.
 */
package com.cylanix.android.awwebview.tools

import android.os.Build

class DeviceWrapper : IDeviceWrapper {
    override val manufacturer: String
        get() = Build.MANUFACTURER

    override val version: Int
        get() = Build.VERSION.SDK_INT
}
