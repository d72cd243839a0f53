package com.cylanix.formation.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cylanix.formation.compose.ComposeThemeProvider
import com.cylanix.formation.compose.components.button.FDButton
import com.cylanix.formation.compose.components.button.FDButtonStyle
import com.cylanix.formation.compose.components.icon.FDIcon
import com.cylanix.formation.compose.components.text.FDText
import com.cylanix.formation.compose.theme.color.FormationColorScheme
import com.cylanix.formation.compose.theme.dimens.FormationDimensions
import com.cylanix.formation.compose.theme.tokens.interTypography
import com.cylanix.formation.compose.theme.tokens.proximaTypography
import com.cylanix.formation.compose.theme.typography.FormationTypography
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Compose UI needs androidx.core 1.12 and lifecycle 2.8 at run time, newer than the build's (aapt
 * limits core to 1.6), so the theme is checked through a composition whose nodes are recorded, not
 * laid out or drawn.
 */
@RunWith(RobolectricTestRunner::class)
class FormationThemeTest {
    private class Recorder : AbstractApplier<Any>(Unit) {
        val nodes = mutableListOf<Any>()
        override fun insertTopDown(index: Int, instance: Any) { nodes += instance }
        override fun insertBottomUp(index: Int, instance: Any) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    private var colors: FormationColorScheme? = null
    private var typography: FormationTypography? = null
    private var dimens: FormationDimensions? = null
    private var primary: Color? = null
    private var button: FDButtonStyle? = null

    private fun compose(content: @Composable () -> Unit): List<Any> = runBlocking {
        val recorder = Recorder()
        val effects = Job()
        val recomposer = Recomposer(coroutineContext + effects + BroadcastFrameClock())
        val composition = Composition(recorder, recomposer)
        composition.setContent {
            CompositionLocalProvider(
                LocalDensity provides Density(1f),
                LocalLayoutDirection provides LayoutDirection.Ltr,
                LocalViewConfiguration provides object : ViewConfiguration {
                    override val longPressTimeoutMillis = 400L
                    override val doubleTapTimeoutMillis = 300L
                    override val doubleTapMinTimeMillis = 40L
                    override val touchSlop = 8f
                },
                LocalFontFamilyResolver provides createFontFamilyResolver(RuntimeEnvironment.getApplication()),
                content = content,
            )
        }
        composition.dispose()
        recomposer.cancel()
        effects.cancel()
        recorder.nodes
    }

    private fun show(brand: Brand, darkTheme: Boolean) = compose {
        FormationTheme(brand, darkTheme) {
            colors = FormationTheme.colors
            typography = FormationTheme.typography
            dimens = FormationTheme.dimens
            primary = MaterialTheme.colorScheme.primary
            button = FDButtonStyle.tertiary
            FDButton(onClick = {}, text = "Bet now", description = "now")
            FDText(text = "Odds", style = FormationTheme.typography.labelMedium)
            FDIcon(ImageVector.Builder("dot", 8.dp, 8.dp, 8f, 8f).build(), contentDescription = null)
        }
    }

    @Test
    fun `FormationTheme provides the brand's scheme, typography and dimensions and its components compose in it`() {
        val nodes = show(ComposeThemeProvider.brandForTag("poker"), darkTheme = false)

        assertSame(Brand.Poker.lightColorScheme, colors)
        assertSame(interTypography, typography)
        assertEquals(16.dp, dimens!!.space4)
        assertEquals(Brand.Poker.lightColorScheme.brandPrimaryDefault, primary)
        assertEquals(Brand.Poker.lightColorScheme.componentButtonTertiaryBorderBase, button!!.borderColorStates!!.base)
        assertTrue(nodes.size >= 4)
    }

    @Test
    fun `the dark flag selects the brand's dark scheme and an unknown tag the base brand`() {
        show(ComposeThemeProvider.brandForTag("racing"), darkTheme = true)
        assertSame(Brand.Racing.darkColorScheme, colors)
        assertSame(proximaTypography, typography)

        show(ComposeThemeProvider.brandForTag("Racing"), darkTheme = true)
        assertEquals(Color(0xFF2B90FF), primary)
    }

    @Test
    fun `heading styles are bold and regular body styles normal in both typographies`() {
        for (t in listOf(interTypography, proximaTypography)) {
            assertEquals(FontWeight.Bold, t.jumboLarge.textStyle.fontWeight)
            assertEquals(FontWeight.Normal, t.bodyLargeRegular.textStyle.fontWeight)
            assertEquals(TextDecoration.None, t.bodyLargeRegular.textStyle.textDecoration)
        }
    }
}
