/*
 * Foreground and background app states, each carrying a display label.
 */
package com.cylanix.android.awgeolocation.logging

enum class AppStatus(val status: String) {
    FOREGROUND("Foreground"), BACKGROUND("Background")
}
