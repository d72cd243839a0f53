/*
 * Whether the app is in the foreground or background, with display text.
 */
package com.cylanix.libs.geolocationsdk.logging

enum class AppStatus(val status: String) {
    FOREGROUND("Foreground"),
    BACKGROUND("Background")
}
