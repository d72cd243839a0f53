package com.cylanix.libs.sportsbookcomponents.theming

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Class responsible to produce a flow of changes of Theme colors */
class ColorSchemeManager @Inject constructor() {
    /**
     * State lives in the companion, so every injected instance and static caller share one scheme.
     */
    companion object {

        private val _colorSchemeFlow = MutableStateFlow(Theme.LIGHT.theme)
        val colorSchemeFlow: StateFlow<String> = _colorSchemeFlow.asStateFlow()

        /**
         * Set current color scheme or toggle between light to dark mode.
         * @param theme - The color scheme to apply, "light" or "dark". Any other value falls back to "light".
         */
        fun setColorScheme(theme: String) {
            // Returns early when unchanged; an unknown value still falls through to light below.
            if (_colorSchemeFlow.value == theme) return
            _colorSchemeFlow.value = when (theme) {
                Theme.DARK.theme -> Theme.DARK.theme
                Theme.LIGHT.theme -> Theme.LIGHT.theme
                else -> Theme.LIGHT.theme
            }
        }
    }
}
