/*
 * Supplies the app version code as a string, used to gate config refreshes.
 */
package com.cylanix.sportsbook.core.usecase

interface DeviceInfo {
    fun versionCode(): String
}
