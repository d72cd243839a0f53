package com.cylanix.libs.sportsbookcomponents.react.theming

import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.cylanix.libs.sportsbookcomponents.theming.ColorSchemeManager
import com.cylanix.libs.sportsbookcomponents.theming.Theme

/**
 * Kotlin wrapper for RN class wrapper to Color Scheme Manager functionality
 * @constructor creates a RNColorSchemeManager module
 */
class RNColorSchemeManager(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Name under which React Native exposes this module to JavaScript.
     */
    override fun getName(): String {
        return "RNColorSchemeManager"
    }

    /**
     * Sets color scheme for the library. It should be light or dark. Any other input will result in usage of light scheme
     * @param theme dark or light (lowercase or uppercase)
     */
    @ReactMethod
    fun setColorScheme(theme: String) {
        try {
            // Matching ignores case, so "DARK" and "Dark" select dark; any other string, including
            // an empty one, selects light.
            val ourTheme = when ((theme.lowercase())) {
                "dark" -> Theme.DARK.theme
                "light" -> Theme.LIGHT.theme
                else -> Theme.LIGHT.theme
            }

            // The setter is skipped when the flow already holds this theme.
            if (ColorSchemeManager.colorSchemeFlow.value != ourTheme)
                ColorSchemeManager.setColorScheme(ourTheme)
        } catch (e: Exception) {
            // Failures are only logged, so the JavaScript caller gets no error.
            Log.e("RNColorSchemeManager", "Error setting theme: \\${e.message}", e)
        }
    }
}
