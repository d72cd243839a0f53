/*
 * Builds the SDK's Compose theme from its theme config and exposes it to composables.
 * IncodeComposeTheme resolves the config, derives a color scheme from its palette and sets the
 * host activity's status bar color. It then puts the colors, palette and text styles into
 * composition locals and wraps the content in MaterialTheme. The three getters read those locals
 * back for composables nested inside that content.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.IncodeWelcome

internal object IncodeTheme {

    @Composable
    fun IncodeComposeTheme(
        content: @Composable () -> Unit,
    ) {
        // Falls back to the default theme when the SDK isn't initialized or has no theme set
        val incodeThemeConfig = (if (IncodeWelcome.isInitialized()) {
            IncodeWelcome.getInstance().getIncodeThemeConfig()
        } else {
            null
        }) ?: IncodeThemeConfig()

        // The scheme is rebuilt from the palette on each composition of this function.
        val colors = IncodeColorScheme(incodeThemeConfig.colorPalette)
        val view = LocalView.current
        // Edit mode (layout previews) skips the window styling, since the Activity cast below is
        // needed to reach a window.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the status bar follows the
            // current scheme.
            SideEffect {
                val window = (view.context as Activity).window
                window.statusBarColor = colors.surfacePrimary500.toArgb()
                WindowCompat.getInsetsController(window, view).d(false)
            }
        }

        CompositionLocalProvider(
            LocalIncodeColor.d(colors),
            LocalIncodeColorPalette.d(incodeThemeConfig.colorPalette),
            LocalIncodeTextStyles.d(
                IncodeTextStyles.from(incodeThemeConfig, colors)
            ),
        ) {
            // Reads the locals provided just above, so Material components use the same colors and
            // typography as the Incode getters.
            MaterialTheme(
                colorScheme = LocalIncodeColor.current.toMaterial(),
                typography = LocalIncodeTextStyles.current.toMaterial(),
                content = content,
            )
        }
    }

    val colorScheme: IncodeColorScheme
        @Composable
        get() = LocalIncodeColor.current

    val colorPalette: IncodeColorPalette
        @Composable
        get() = LocalIncodeColorPalette.current

    val typography: IncodeTextStyles
        @Composable
        get() = LocalIncodeTextStyles.current
}
