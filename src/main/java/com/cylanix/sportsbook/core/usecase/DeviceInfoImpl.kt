/*
 * Returns a fixed, hard-coded version code string on every call.
 */
package com.cylanix.sportsbook.core.usecase

class DeviceInfoImpl : DeviceInfo {
    override fun versionCode(): String {
        return "251208231"
    }
}
