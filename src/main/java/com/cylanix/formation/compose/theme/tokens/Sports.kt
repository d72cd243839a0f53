/*
 * Builds a light and a dark color scheme as anonymous FormationColorScheme subclasses held by the
 * Sports object. Each scheme overrides some base members with fixed ARGB Color values or Brush
 * gradients and also declares many private values. Code holding a FormationColorScheme reference
 * sees only the overrides, and every other member keeps whatever the base class supplies. Both
 * schemes are created once, when Sports is first accessed, and every reader shares them.
 * Properties initialize top to bottom, so an initializer should only read values declared above
 * it.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Choosing between light and dark is left to the caller; nothing in this object reads the system
 * theme.
 */
object Sports {
    /**
     * The light scheme overrides only the two primary-button disabled colors, so everything else
     * comes from FormationColorScheme; its link values are private and cannot be reached through
     * the scheme type.
     */
    @Suppress("LongMethod")
    val light: FormationColorScheme = object : FormationColorScheme() {

        /* Content colors */
        private val contentLink = Color(0xFF004EA3)
        // The base shade 0xFF004EA3 reappears in linkDefaultBase and in all seven alert link
        // values below, each as its own literal, so changing the link blue means editing every
        // copy.
        private val contentLinkActive = Color(0xFF003D81)

        /* Link text colors */
        private val linkDefaultBase = Color(0xFF004EA3)
        private val linkDefaultHover = Color(0xFF003D81)

        /* Link (Alerts) */
        private val systemInfoLinkOnSubtle = Color(0xFF004EA3)
        // In this scheme all seven link-on-subtle values share one blue, while the dark scheme
        // uses white for each.
        private val systemPositiveLinkOnSubtle = Color(0xFF004EA3)
        private val systemAlertLinkOnSubtle = Color(0xFF004EA3)
        private val systemWarningLinkOnSubtle = Color(0xFF004EA3)
        private val systemImportantLinkOnSubtle = Color(0xFF004EA3)
        private val systemNeutralLinkOnSubtle = Color(0xFF004EA3)
        private val systemVerificationLinkOnSubtle = Color(0xFF004EA3)

        // The dark counterparts are 0xFF0A0A0A text on a 0xFF3C3E40 fill.
        override val componentButtonPrimaryContentDisabled = Color(0xFFB0B7BF)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xFFEAF0F6)
    }

    /**
     * The two private fades go from 0x000A0A0A (alpha 0) to opaque 0xFF1C1D1D. Compose replaces an
     * infinite Offset coordinate with the drawn area's width or height. In a 200 by 100 area the
     * first fade therefore runs from (0,100) to (200,100) and varies only with x, and the second
     * runs from (200,0) to (200,100) and varies only with y.
     */
    @Suppress("LongMethod")
    val dark: FormationColorScheme = object : FormationColorScheme() {
        // Horizontal fade along the bottom edge, from transparent to the surface color
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xFF1C1D1D),
            ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite,
        )

        // Vertical fade along the end edge, from transparent to the surface color
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xFF1C1D1D),
            ),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite,
        )

        // Offset.Zero to Offset.Infinite runs diagonally, for example from (0,0) to (200,100),
        // going from 0xFF2B2D2E to 0xFF0A0A0A. The same stops appear below as
        // brandGradientColorStopsStart and End, but as separate literals. Because those properties
        // are declared later, this initializer would read them before they are assigned.
        override val brandGradientDefault: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFF2B2D2E),
                Color(0xFF0A0A0A)
            ),
            start = Offset.Zero,
            end = Offset.Infinite,
        )

        /* Background colors */
        private val backgroundBase = Color(0xFF0A0A0A)
        // The surface shade is also the opaque end of both fade brushes above.
        private val backgroundSurface = Color(0xFF1C1D1D)
        private val backgroundLayer = Color(0xFF2B2D2E)
        // Accent is white at alpha 0x0D, about 5 percent, so it only lightens whatever lies
        // beneath it.
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xFF3C3E40)
        // Disabled and hover share 0xFF3C3E40, the same fill used for disabled primary, secondary
        // and destructive buttons and for disabled inputs.
        private val backgroundDisabled = Color(0xFF3C3E40)
        // Alpha 0 means nothing is drawn; 0x000A0A0A is the transparent value used throughout this
        // scheme.
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xFF0A0A0A)
        // These stops repeat the literals in the two fade brushes; editing them does not change
        // the brushes.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)

        /* Border colors */
        private val borderDefault = Color(0xFF6A6F73)
        private val borderSubtle = Color(0xFF4D5153)
        // This active blue, 0xFF64AEFF, is also used for selected pills, selection controls and
        // tertiary button borders.
        private val borderActive = Color(0xFF64AEFF)
        // White at alpha 0x1A, about 10 percent, is the disabled border for every component group
        // below.
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xFFEAF0F6)

        private val brandGradientColorStopsStart = Color(0xFF2B2D2E)
        private val brandGradientColorStopsEnd = Color(0xFF0A0A0A)

        /* Content colors */
        override val contentDefault = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // White at alpha 0x33, 20 percent, reused as disabled content for secondary, tertiary,
        // transparent and destructive buttons and for data inputs.
        private val contentDisabled = Color(0x33FFFFFF)
        // The navy for text on light fills is also the selected foreground of selection controls
        // and the selected text of pills.
        private val contentOnLight = Color(0xFF011638)
        private val contentBrandSecondary = Color(0xFFC6D3E1)
        // Loading placeholders are 5 percent overlays: white for normal surfaces, the base shade
        // for inverse ones.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentStrong = Color(0xFFFFFFFF)
        // The dark link blue is lighter than the light scheme's 0xFF004EA3.
        private val contentLink = Color(0xFF2B90FF)
        private val contentLinkActive = Color(0xFF0070EB)

        /* Link text colors */
        private val linkDefaultBase = Color(0xFF2B90FF)
        private val linkDefaultHover = Color(0xFF0070EB)

        // The destructive link shares 0xFFEA6875 with the selection control error background.
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)

        /* Information system colors */
        private val systemInfoBackgroundDefault = Color(0xFF004EA3)
        // Each system group follows one pattern: the default background equals the default border,
        // the subtle background is a darker shade, content on subtle is white, and the accent is a
        // lighter tint.
        private val systemInfoBackgroundSubtle = Color(0xFF002650)
        private val systemInfoBorderDefault = Color(0xFF004EA3)
        private val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        private val systemInfoContentAccent = Color(0xFF99CAFF)

        /* Link (Alerts) */
        private val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)

        /* Positive/Success system colors */
        private val systemPositiveBackgroundDefault = Color(0xFF005D23)
        private val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        private val systemPositiveBorderDefault = Color(0xFF005D23)
        private val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveContentAccent = Color(0xFF7FD9A1)

        /* Link (Alerts) */
        private val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)

        /* Alert system colors */
        private val systemAlertBackgroundDefault = Color(0xFF756100)
        private val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        private val systemAlertBorderDefault = Color(0xFF756100)
        // Alert, warning and neutral are the only groups here with ContentOnDefault and
        // LinkOnDefault values, and all of those are white.
        private val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertContentAccent = Color(0xFFFFDC2E)

        /* Link (Alerts) */
        private val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)

        /* Warning system colors */
        private val systemWarningBackgroundDefault = Color(0xFFA44800)
        private val systemWarningBackgroundSubtle = Color(0xFF692E00)
        private val systemWarningBorderDefault = Color(0xFFA44800)
        private val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningContentAccent = Color(0xFFFFB77E)

        /* Link (Alerts) */
        private val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)

        /* Important system colors */
        private val systemImportantBackgroundDefault = Color(0xFFA40023)
        // Important subtle 0xFF40020D is reused as the data input error background.
        private val systemImportantBackgroundSubtle = Color(0xFF40020D)
        private val systemImportantBorderDefault = Color(0xFFA40023)
        private val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        private val systemImportantContentAccent = Color(0xFFF198A1)

        /* Link (Alerts) */
        private val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)

        /* Neutral system colors */
        private val systemNeutralBackgroundDefault = Color(0xFF6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF6A6F73)
        private val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralContentAccent = Color(0xFFCED4DB)

        /* Link (Alerts) */
        private val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)

        /* Verification system colors */
        private val systemVerificationBackgroundDefault = Color(0xFF61019B)
        private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        private val systemVerificationBorderDefault = Color(0xFF61019B)
        private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationContentAccent = Color(0xFFD4B6FE)

        /* Link (Alerts) */
        private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)

        /* Primary button colors */
        override val componentButtonPrimaryContentDisabled = Color(0xFF0A0A0A)
        // Disabled primary uses the base shade 0xFF0A0A0A as text on the shared 0xFF3C3E40
        // disabled fill.
        override val componentButtonPrimaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)

        /* Secondary button colors */
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        // Secondary disabled uses 20 percent white text instead of the primary's dark text; its
        // fill and border match primary.
        private val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)

        /* Tertiary button colors */
        override val componentButtonTertiaryContentBase = Color(0xFF64AEFF)
        // Tertiary content and border share each state's blue, 0xFF64AEFF at base and 0xFF2B90FF
        // on hover.
        override val componentButtonTertiaryContentHover = Color(0xFF2B90FF)
        override val componentButtonTertiaryContentDisabled = Color(0x33FFFFFF)

        override val componentButtonTertiaryBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover = Color(0xFF002650)
        // Active fills and borders use 0xFF005FC8, which is also the transparent button's active
        // fill.
        override val componentButtonTertiaryBackgroundActive = Color(0xFF005FC8)
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000A0A0A)

        override val componentButtonTertiaryBorderBase = Color(0xFF64AEFF)
        override val componentButtonTertiaryBorderHover = Color(0xFF2B90FF)
        override val componentButtonTertiaryBorderActive = Color(0xFF005FC8)
        // Both base and disabled fills are alpha 0, so disabled tertiary differs from base only in
        // content and border.
        override val componentButtonTertiaryBorderDisabled = Color(0x1AFFFFFF)

        /* Transparent button colors */
        private val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
        // With no fill at base or disabled and a transparent active border, only the active state
        // shows the 0xFF005FC8 fill.
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        private val componentButtonTransparentBorderDisabled = Color(0x1AFFFFFF)

        /* Destructive button colors */
        private val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
        // Hover uses the important red 0xFFA40023 and active deepens to 0xFF83001C; the border
        // matches the fill in both states.
        private val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xFFA40023)
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)

        /* Link Button colors */
        private val componentButtonButtonLinkContentBase = Color(0xFF64AEFF)
        private val componentButtonButtonLinkContentHover = Color(0xFF0070EB)
        // Disabled link button content is the opaque grey 0xFF3C3E40, not the 20 percent white the
        // other buttons use.
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0xFF002650)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        // Base, hover and active borders are alpha 0, so the link button shows an outline only
        // when disabled.
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0x1AFFFFFF)

        /* Selection Control colors */
        private val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
        // Hover tints unselected controls with 0xFF002650; selected states switch to 0xFF64AEFF,
        // then 0xFF99CAFF on hover or press.
        private val componentSelectionControlBackgroundHover = Color(0xFF002650)
        private val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
        private val componentSelectionControlBackgroundSelected = Color(0xFF64AEFF)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xFF3C3E40)
        private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
        // This error fill is the only selection control value exposed through the scheme type.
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
        // Foreground is alpha 0 in the base, hover, active and unselected states. The mark appears
        // only when selected, success or error, drawn in navy 0xFF011638; disabled uses 20 percent
        // white.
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

        /* Data Input colors */
        private val componentDataInputBackgroundBase = Color(0xFF1C1D1D)
        // Input fills follow the background colors: base matches surface, layer matches layer, and
        // hover and disabled use 0xFF3C3E40.
        private val componentDataInputBackgroundLayer = Color(0xFF2B2D2E)
        private val componentDataInputBackgroundHover = Color(0xFF3C3E40)
        private val componentDataInputBackgroundError = Color(0xFF40020D)
        private val componentDataInputBackgroundDisabled = Color(0xFF3C3E40)
        private val componentDataInputBorderBase = Color(0xFF6A6F73)
        // The active border is the darker blue 0xFF004EA3, unlike the general active border
        // 0xFF64AEFF.
        private val componentDataInputBorderActive = Color(0xFF004EA3)
        private val componentDataInputBorderError = Color(0xFFA40023)
        private val componentDataInputBorderDisabled = Color(0x1AFFFFFF)
        private val componentDataInputContentBase = Color(0xFFCED4DB)
        private val componentDataInputContentSubtle = Color(0xFF969DA3)
        private val componentDataInputContentHover = Color(0xFF99CAFF)
        // This is the only data input value exposed through the scheme type; the label and icon
        // error values repeat 0xFFF198A1.
        override val componentDataInputContentError = Color(0xFFF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        private val componentDataInputLabelBase = Color(0xFFFFFFFF)
        // The active label and hover content share the info accent 0xFF99CAFF.
        private val componentDataInputLabelActive = Color(0xFF99CAFF)
        private val componentDataInputLabelError = Color(0xFFF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)

        /* Password Strength Meter colors */
        private val componentDataInputPasswordMeterEmpty = Color(0xFF6A6F73)
        // Meter steps copy the system default backgrounds as literals: empty is neutral, weak is
        // important, fair is warning, good is info and great is positive.
        private val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
        private val componentDataInputPasswordMeterFair = Color(0xFFA44800)
        private val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
        // The icon base matches subtle content 0xFF969DA3, and the icon active and error values
        // match the label ones.
        private val componentDataInputIconBase = Color(0xFF969DA3)
        private val componentDataInputIconActive = Color(0xFF99CAFF)
        private val componentDataInputIconError = Color(0xFFF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)

        /* Pill Primary colors */
        private val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
        // The primary pill rests on a 10 percent white fill that brightens to 30 percent,
        // 0x4DFFFFFF, on hover; selected and active switch to solid blues with navy text.
        private val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xFF011638)
        private val componentPillPrimaryContentActive = Color(0xFF011638)
        // Disabled pill text uses the base shade on a 0xFF2B2D2E fill.
        private val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)

        /* Pill Inverse colors */
        private val componentPillInverseContentHover = Color(0xFFFFFFFF)
        private val componentPillInverseContentSelected = Color(0xFF011638)
        private val componentPillInverseContentActive = Color(0xFF011638)
        private val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
        // Apart from the resting fill, which is alpha 0 here, every inverse pill value shown
        // matches the primary pill.
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)
    }
}
