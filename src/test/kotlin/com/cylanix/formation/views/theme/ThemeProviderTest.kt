package com.cylanix.formation.views.theme

import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.cylanix.formation.views.R
import com.cylanix.formation.views.components.FDButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun themed(tag: String) = ContextThemeWrapper(app, ThemeProvider.themeForTag(tag))

    private fun colour(tag: String, attr: Int): Int {
        val value = TypedValue()
        themed(tag).theme.resolveAttribute(attr, value, true)
        return value.data
    }

    private fun buttonColour(tag: String) =
        FDButton(themed(tag), null).backgroundTintList!!.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)

    @Test
    fun `each brand tag gives its theme and a view styled by it takes the brand colours`() {
        assertEquals(R.style.Theme_Poker, ThemeProvider.themeForTag("poker"))
        assertEquals(R.style.Theme_MoheganSun, ThemeProvider.themeForTag("moheganSun"))
        assertEquals(0xFF00C898.toInt(), colour("poker", R.attr.content_link))
        assertEquals(0xFFEA6875.toInt(), colour("poker", R.attr.link_destructive_base))
        assertEquals(0xFF004EA3.toInt(), colour("sportsbook", R.attr.content_link))

        assertEquals(0xFFD70A0A.toInt(), buttonColour("poker"))
        assertEquals(0xFFEF6000.toInt(), buttonColour("moheganSun"))
    }

    @Test
    fun `an unknown or differently cased tag falls back to the base theme`() {
        assertEquals(R.style.Theme_Base, ThemeProvider.themeForTag("Poker"))
        assertEquals(R.style.Theme_Base, ThemeProvider.themeForTag("cylanix"))
        assertEquals(0xFF0070EB.toInt(), colour("unknown", R.attr.content_link))
    }
}
