/*
 * Gives the SDK's Compose screens one fixed light look. ARGB colors feed the text styles, and each
 * sized style is a bold or book base style with a font size. Some of those sizes fill the Material
 * typography slots, and black and white fill a light color scheme. The composable wrapper passes
 * both to its content through MaterialTheme and, outside layout previews, also colors the host
 * window's status bar.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.R
import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Legacy theme: its color palette, its text styles and the Material theme built from them.
 */
object IncodeLegacyTheme {

    /**
     * Values are ARGB longs: the top byte is alpha, so 0xFF is fully opaque and 0x80 is about half
     * opacity.
     */
    object Color {
        val White = ComposeColor(0xFFFFFFFF)
        private val WhiteOpacity50 = ComposeColor(0x80FFFFFF)
        val Blue = ComposeColor(0xFF00B2FD)
        private val RoyalBlue = ComposeColor(0xFF2266D8)
        private val Violet = ComposeColor(0xFF6758F3)
        private val DarkViolet = ComposeColor(0xFF2F2D51)
        val Navy = ComposeColor(0xFF20263D)
        val Black = ComposeColor(0xFF000000)
        private val BlackOpacity50 = ComposeColor(0x80000000)
        private val ScrimOpacity50 = ComposeColor(0x80000000)
        private val ShadowOpacity50 = ComposeColor(0x80000000)
        private val PaleBlue = ComposeColor(0xFFDFE3FA)
        val DarkGray = ComposeColor(0xFF636670)
        val Gray = ComposeColor(0xFF979797)
        val LightGray = ComposeColor(0xFFBCBCBC)
        val Silver = ComposeColor(0xFFE9E9EB)
        private val GhostWhite = ComposeColor(0xFFF9FAFF)
        val Red = ComposeColor(0xFFFF5C6F)
        private val Orange = ComposeColor(0xFFF3AB3C)
        val Green = ComposeColor(0xFF0CD5A2)
        private val GreenOpacity50 = ComposeColor(0x800CD5A2)
    }

    object Typography {
        /**
         * Each family holds a single font resource bound to a single weight.
         */
        private val BookFontFamily = FontFamily(Font(R.font.circular_std_book, FontWeight.Normal))

        private val BoldFontFamily = FontFamily(Font(R.font.circular_std_bold, FontWeight.Bold))

        // Base styles: every sized style below is one of these with a font size
        private val BookStyle = TextStyle.Default.copy(
            color = Color.Navy,
            fontWeight = FontWeight.W400,
            fontFamily = BookFontFamily,
        )

        /**
         * Keeps the Navy text color, so text uses Navy unless a caller overrides the color.
         */
        private val BoldStyle = TextStyle.Default.copy(
            color = Color.Navy,
            fontWeight = FontWeight.W700,
            fontFamily = BoldFontFamily,
        )

        private val BoldTitleStyle = TextStyle.Default.copy(
            color = Color.Navy,
            fontWeight = FontWeight.W700,
            fontFamily = BoldFontFamily,
        )

        private val BoldLabelStyle = TextStyle.Default.copy(
            color = Color.Navy,
            fontWeight = FontWeight.W700,
            fontFamily = BoldFontFamily,
        )

        /**
         * Each copy only adds a font size to its base, so changing a base style's color, weight or
         * family changes every size built from it.
         */
        val Bold36 = BoldStyle.copy(fontSize = 36.sp)
        val Bold25 = BoldStyle.copy(fontSize = 25.sp)
        val Book18 = BookStyle.copy(fontSize = 18.sp)
        val Book14 = BookStyle.copy(fontSize = 14.sp)
        private val Bold40 = BoldStyle.copy(fontSize = 40.sp)
        val Book20 = BookStyle.copy(fontSize = 20.sp)
        private val Book15 = BookStyle.copy(fontSize = 15.sp)
        private val Book20Secondary = BookStyle.copy(fontSize = 20.sp)
        val Book16 = BookStyle.copy(fontSize = 16.sp)
        val Book13 = BookStyle.copy(fontSize = 13.sp)
        val Book11 = BookStyle.copy(fontSize = 11.sp)
        val Bold16 = BoldStyle.copy(fontSize = 16.sp)
        private val Book12 = BookStyle.copy(fontSize = 12.sp)
        val Bold20 = BoldStyle.copy(fontSize = 20.sp)
        private val Bold18 = BoldStyle.copy(fontSize = 18.sp)
        val Bold16Secondary = BoldStyle.copy(fontSize = 16.sp)
        private val Bold12 = BoldStyle.copy(fontSize = 12.sp)
    }

    /**
     * Headline medium and title large share Bold25. Every body and label slot uses a book style,
     * so no default Material text slot comes out bold.
     */
    private val typography = MaterialTypography(
        headlineLarge = Typography.Bold36,
        headlineMedium = Typography.Bold25,
        headlineSmall = Typography.Book18,
        titleLarge = Typography.Bold25,
        titleMedium = Typography.Book18,
        titleSmall = Typography.Book14,
        bodyLarge = Typography.Book16,
        bodyMedium = Typography.Book13,
        bodySmall = Typography.Book11,
        labelLarge = Typography.Book16,
        labelMedium = Typography.Book13,
        labelSmall = Typography.Book11,
    )

    /**
     * Colors left out of this call keep lightColorScheme's defaults. Primary is Black, and the
     * status bar below takes that value.
     */
    val colorScheme = lightColorScheme(
        primary = Color.Black,
        secondary = Color.Black,
        tertiary = Color.Black,
        onSurface = Color.Black,
        surfaceVariant = Color.White,
    )

    @Composable
    fun IncodeTheme(
        content: @Composable () -> Unit
    ) {
        // In the layout preview the view reports edit mode, and this check then skips the window
        // changes.
        val view = LocalView.current
        // SideEffect runs after each successful composition, so the window settings are applied
        // again on every recomposition.
        if (!view.isInEditMode) {
            // Status bar takes the primary color and keeps light icons
            SideEffect {
                // The view's context must itself be an Activity; any other context makes this cast
                // throw.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.primary.toArgb()
                // Setting this to false requests light status bar icons, which stay readable on
                // the black bar.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }

        // Content reads these values through MaterialTheme, so composables outside this wrapper do
        // not get this typography or color scheme.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            content = content
        )
    }
}
