/*
 * Supplies the Racing theme's light and dark color schemes as two anonymous subclasses of
 * FormationColorScheme kept on a singleton. The light scheme adds nothing, so all of its colors
 * come from the base class. The dark scheme replaces some inherited colors with override members
 * and declares many private values beside them, which only code inside that object expression can
 * reach. Colors are packed 0xAARRGGBB literals, and no value is derived from another, so a
 * repeated color has to be changed in each place.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Racing is a Kotlin object, so light and dark are each built once, when Racing is first accessed,
 * and every caller shares those same two instances.
 */
object Racing {

    // Light scheme keeps every base default.
    val light = object : FormationColorScheme() {}

    /**
     * Because dark is a public property holding an object expression, its type is
     * FormationColorScheme; outside code sees only base members, so only the override lines below
     * change what callers get.
     */
    val dark = object : FormationColorScheme() {
        // Private members such as this one override nothing and add names that are visible only
        // inside this object. A caller reading the scheme never gets them. To expose one, the base
        // class must declare a matching open member and this line must use override.
        private val contentStrong = Color(0xFFFFFFFF)
        // An override: callers reading contentDefault from the dark scheme get 0xFFCED4DB, fully
        // opaque, in place of the base value.
        override val contentDefault = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // Alpha byte 0x33 is 51 of 255, so this is white at about 20 percent opacity; the same
        // literal recurs for disabled content and foregrounds further down.
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xFF011638)
        private val contentBrandSecondary = Color(0xFFC6D3E1)
        // Alpha 0x0D is 13 of 255, roughly 5 percent, so this is a faint white tint;
        // contentLoadingInverse applies the same alpha to RGB 0x0A0A0A.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentLink = Color(0xFF64AEFF)
        private val contentLinkActive = Color(0xFF0070EB)
        private val backgroundBase = Color(0xFF0A0A0A)
        private val backgroundSurface = Color(0xFF1C1D1D)
        private val backgroundLayer = Color(0xFF2B2D2E)
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xFF3C3E40)
        private val backgroundDisabled = Color(0xFF3C3E40)
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xFF0A0A0A)
        // The gradient stops pair a fully transparent start with 0xFF1C1D1D, the backgroundSurface
        // color. The Brush values at the end of this object repeat both literals instead of
        // referring to these two, so editing one pair leaves the other unchanged.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)
        private val borderDefault = Color(0xFF6A6F73)
        private val borderSubtle = Color(0xFF4D5153)
        // 0xFF64AEFF also appears as contentLink, linkDefaultBase, the tertiary and button-link
        // content, the tertiary border, and several selection-control and pill values; each is its
        // own literal.
        private val borderActive = Color(0xFF64AEFF)
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xFFEAF0F6)
        private val linkDefaultBase = Color(0xFF64AEFF)
        private val linkDefaultHover = Color(0xFF0070EB)
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)
        // Each system status group (info, positive, alert, warning, important, neutral,
        // verification) uses one color for both its default background and its default border, a
        // darker subtle background, and a lighter content accent. Only alert, warning and neutral
        // declare OnDefault content and link values.
        private val systemInfoBackgroundDefault = Color(0xFF004EA3)
        private val systemInfoBackgroundSubtle = Color(0xFF002650)
        private val systemInfoBorderDefault = Color(0xFF004EA3)
        private val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        private val systemInfoContentAccent = Color(0xFF99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveBackgroundDefault = Color(0xFF005D23)
        private val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        private val systemPositiveBorderDefault = Color(0xFF005D23)
        private val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveContentAccent = Color(0xFF7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertBackgroundDefault = Color(0xFF756100)
        private val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        private val systemAlertBorderDefault = Color(0xFF756100)
        private val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertContentAccent = Color(0xFFFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningBackgroundDefault = Color(0xFFA44800)
        private val systemWarningBackgroundSubtle = Color(0xFF692E00)
        private val systemWarningBorderDefault = Color(0xFFA44800)
        private val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningContentAccent = Color(0xFFFFB77E)
        private val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemImportantBackgroundDefault = Color(0xFFA40023)
        private val systemImportantBackgroundSubtle = Color(0xFF40020D)
        private val systemImportantBorderDefault = Color(0xFFA40023)
        private val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        private val systemImportantContentAccent = Color(0xFFF198A1)
        private val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralBackgroundDefault = Color(0xFF6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF6A6F73)
        private val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralContentAccent = Color(0xFFCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationBackgroundDefault = Color(0xFF61019B)
        private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        private val systemVerificationBorderDefault = Color(0xFF61019B)
        private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationContentAccent = Color(0xFFD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)
        // Only the primary button's disabled content and background are overrides. Its disabled
        // border, like every secondary, transparent, destructive and button-link value below, is
        // private and so not exposed.
        override val componentButtonPrimaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)
        // The tertiary button group from here through its disabled border is overridden as a
        // whole. Background and border have base, hover, active and disabled entries, and content
        // has no active entry here.
        override val componentButtonTertiaryContentBase = Color(0xFF64AEFF)
        override val componentButtonTertiaryContentHover = Color(0xFF2B90FF)
        override val componentButtonTertiaryContentDisabled = Color(0x33FFFFFF)
        // The base and disabled backgrounds have alpha 0x00 and are fully transparent; only the
        // hover and active backgrounds in this group are opaque.
        override val componentButtonTertiaryBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover = Color(0xFF002650)
        override val componentButtonTertiaryBackgroundActive = Color(0xFF005FC8)
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderBase = Color(0xFF64AEFF)
        override val componentButtonTertiaryBorderHover = Color(0xFF2B90FF)
        override val componentButtonTertiaryBorderActive = Color(0xFF005FC8)
        // White at alpha 0x1A, 26 of 255 or about 10 percent, is the same literal as
        // borderDisabled and the other disabled borders.
        override val componentButtonTertiaryBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        private val componentButtonTransparentBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
        private val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xFFA40023)
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonButtonLinkContentBase = Color(0xFF64AEFF)
        private val componentButtonButtonLinkContentHover = Color(0xFF0070EB)
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0xFF002650)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0x1AFFFFFF)
        // Selection-control colors come in three layers, background, border and foreground, each
        // keyed by the same state names. Of all of them, only
        // componentSelectionControlBackgroundError is an override.
        private val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
        private val componentSelectionControlBackgroundHover = Color(0xFF002650)
        private val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
        private val componentSelectionControlBackgroundSelected = Color(0xFF64AEFF)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xFF3C3E40)
        private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
        override val componentSelectionControlBackgroundError = Color(0xFFEA6875)
        private val componentSelectionControlBorderBase = Color(0xFF6A6F73)
        private val componentSelectionControlBorderHover = Color(0xFF64AEFF)
        private val componentSelectionControlBorderActive = Color(0xFF64AEFF)
        private val componentSelectionControlBorderSelected = Color(0xFF64AEFF)
        private val componentSelectionControlBorderSelectedHover = Color(0xFF99CAFF)
        private val componentSelectionControlBorderSelectedActive = Color(0xFF99CAFF)
        private val componentSelectionControlBorderUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBorderDisabled = Color(0x1AFFFFFF)
        private val componentSelectionControlBorderSuccess = Color(0xFF1BB152)
        private val componentSelectionControlBorderError = Color(0xFFEB4758)
        // Foregrounds are transparent for base, hover, active and unselected, white at 20 percent
        // when disabled, and 0xFF011638 (the contentOnLight value) for the selected, success and
        // error states.
        private val componentSelectionControlForegroundBase = Color(0x000A0A0A)
        private val componentSelectionControlForegroundHover = Color(0x000A0A0A)
        private val componentSelectionControlForegroundActive = Color(0x000A0A0A)
        private val componentSelectionControlForegroundSelected = Color(0xFF011638)
        private val componentSelectionControlForegroundSelectedHover = Color(0xFF011638)
        private val componentSelectionControlForegroundSelectedActive = Color(0xFF011638)
        private val componentSelectionControlForegroundUnselected = Color(0x000A0A0A)
        private val componentSelectionControlForegroundDisabled = Color(0x33FFFFFF)
        private val componentSelectionControlForegroundSuccess = Color(0xFF011638)
        private val componentSelectionControlForegroundError = Color(0xFF011638)
        private val componentDataInputBackgroundBase = Color(0xFF1C1D1D)
        private val componentDataInputBackgroundLayer = Color(0xFF2B2D2E)
        private val componentDataInputBackgroundHover = Color(0xFF3C3E40)
        private val componentDataInputBackgroundError = Color(0xFF40020D)
        private val componentDataInputBackgroundDisabled = Color(0xFF3C3E40)
        private val componentDataInputBorderBase = Color(0xFF6A6F73)
        private val componentDataInputBorderActive = Color(0xFF004EA3)
        private val componentDataInputBorderError = Color(0xFFA40023)
        private val componentDataInputBorderDisabled = Color(0x1AFFFFFF)
        private val componentDataInputContentBase = Color(0xFFCED4DB)
        private val componentDataInputContentSubtle = Color(0xFF969DA3)
        private val componentDataInputContentHover = Color(0xFF99CAFF)
        // In the data-input group, only the error content color is an override; the matching error
        // label and icon use the same 0xFFF198A1 literal privately.
        override val componentDataInputContentError = Color(0xFFF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        private val componentDataInputLabelBase = Color(0xFFFFFFFF)
        private val componentDataInputLabelActive = Color(0xFF99CAFF)
        private val componentDataInputLabelError = Color(0xFFF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        // The password meter steps from empty to great reuse the default border colors of the
        // neutral, important, warning, info and positive system groups, in that order.
        private val componentDataInputPasswordMeterEmpty = Color(0xFF6A6F73)
        private val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
        private val componentDataInputPasswordMeterFair = Color(0xFFA44800)
        private val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
        private val componentDataInputIconBase = Color(0xFF969DA3)
        private val componentDataInputIconActive = Color(0xFF99CAFF)
        private val componentDataInputIconError = Color(0xFFF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)
        private val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xFF011638)
        private val componentPillPrimaryContentActive = Color(0xFF011638)
        private val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
        // At rest this is white at alpha 0x1A, about 10 percent. On hover it rises to 0x4D, 77 of
        // 255 or about 30 percent.
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)
        private val componentPillInverseContentHover = Color(0xFFFFFFFF)
        private val componentPillInverseContentSelected = Color(0xFF011638)
        private val componentPillInverseContentActive = Color(0xFF011638)
        private val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
        // The inverse pill starts fully transparent where the primary pill uses the 10 percent
        // tint, and it declares no base content color. Its other states reuse the primary pill's
        // literals.
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)
        // Compose resolves an infinite coordinate in a linear gradient to the drawn width or
        // height, so this runs from (0, height) to (width, height), a fade along x. On a 200 by
        // 100 area it goes from (0, 100) to (200, 100): transparent at x 0, 0xFF1C1D1D at x 200,
        // and halfway between them at x 100.
        private val backgroundGradientSurfaceFadeEnd = Brush.linearGradient(
            colors = listOf(Color(0x000A0A0A), Color(0xFF1C1D1D)),
            start = Offset(0.0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite
        )
        // Here the start is (width, 0) and the end is (width, height), so the fade runs top to
        // bottom instead. On a 200 by 100 area it is transparent at y 0 and reaches 0xFF1C1D1D at
        // y 100.
        private val backgroundGradientSurfaceFadeBottom = Brush.linearGradient(
            colors = listOf(Color(0x000A0A0A), Color(0xFF1C1D1D)),
            start = Offset(Float.POSITIVE_INFINITY, 0.0f),
            end = Offset.Infinite
        )
    }
}
