/*
 * Maps SDK log levels to android.util.Log priorities; DETAILED_INFO and INFO share Log.INFO.
 */
package com.cylanix.android.awgeolocation.logging

import android.util.Log

enum class LogLevel(val androidLogLevel: Int) {
    DEBUG(Log.DEBUG),
    DETAILED_INFO(Log.INFO),
    INFO(Log.INFO),
    ERROR(Log.ERROR)
}
