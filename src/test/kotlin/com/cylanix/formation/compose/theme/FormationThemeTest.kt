package com.cylanix.formation.compose.theme

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormationThemeTest {
    private class Shown(val pixels: Bitmap, val nodes: List<SemanticsNode>) {
        fun node(text: String) = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }

        fun textColor(text: String): Color {
            val layout = mutableListOf<TextLayoutResult>()
            node(text).config[SemanticsActions.GetTextLayoutResult].action!!(layout)
            return layout.single().layoutInput.style.color
        }

        fun pixel(node: SemanticsNode, x: Float) = Color(pixels.getPixel((node.boundsInRoot.left + x).toInt(), node.boundsInRoot.center.y.toInt()))
    }

    private var colors: FormationColorScheme? = null
    private var typography: FormationTypography? = null
    private var dimens: FormationDimensions? = null
    private var primary: Color? = null
    private var button: FDButtonStyle? = null

    /** Lays out and draws [brand]'s theme with a button, a text and an icon in a ComposeView of an activity. */
    private fun show(brand: Brand, darkTheme: Boolean): Shown {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            FormationTheme(brand, darkTheme) {
                colors = FormationTheme.colors
                typography = FormationTheme.typography
                dimens = FormationTheme.dimens
                primary = MaterialTheme.colorScheme.primary
                button = FDButtonStyle.tertiary
                Column {
                    FDButton(onClick = {}, text = "Bet now", description = "now")
                    FDText(text = "Odds", style = FormationTheme.typography.labelMedium)
                    FDIcon(square, contentDescription = "Live", tint = FormationTheme.colors.brandPrimaryDefault)
                }
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val pixels = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(pixels))
        val root = (view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return Shown(pixels, all(root))
    }

    private val square = ImageVector.Builder("square", 8.dp, 8.dp, 8f, 8f)
        .addPath(PathParser().parsePathString("M0,0h8v8h-8z").toNodes(), fill = SolidColor(Color.Black)).build()

    @Test
    fun `FormationTheme provides the brand's scheme, typography and dimensions, and FDButton, FDText and FDIcon render in it`() {
        val shown = show(ComposeThemeProvider.brandForTag("poker"), darkTheme = false)
        val scheme = Brand.Poker.lightColorScheme

        assertSame(scheme, colors)
        assertSame(interTypography, typography)
        assertEquals(16.dp, dimens!!.space4)
        assertEquals(scheme.brandPrimaryDefault, primary)
        assertEquals(scheme.componentButtonTertiaryBorderBase, button!!.borderColorStates!!.base)

        assertEquals(scheme.componentButtonPrimaryContentBase, shown.textColor("Bet now"))
        assertEquals(scheme.componentButtonPrimaryContentBase, shown.textColor("NOW"))
        val bet = shown.nodes.first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        assertEquals(scheme.componentButtonPrimaryBackgroundBase, shown.pixel(bet, 4f))
        shown.node("ODDS") // labelMedium's upper case
        val live = shown.nodes.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Live") }
        assertEquals(scheme.brandPrimaryDefault, shown.pixel(live, live.size.width / 2f))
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
