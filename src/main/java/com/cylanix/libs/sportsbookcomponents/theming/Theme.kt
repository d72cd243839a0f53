package com.cylanix.libs.sportsbookcomponents.theming

/**
 * Enum class for current theme
 */
enum class Theme (val theme: String) {
    /**
     * These strings are what ColorSchemeManager stores and compares; other strings become LIGHT.
     */
    LIGHT("light"),
    DARK("dark"),
}
