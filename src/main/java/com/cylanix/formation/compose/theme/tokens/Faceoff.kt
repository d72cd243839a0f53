/*
 * Defines two FormationColorScheme instances, light and dark, as anonymous subclasses held by one
 * internal object, so a theme can pick either and read its tokens through the base type. Each
 * scheme overrides some open properties with Compose Color values written as 0xAARRGGBB literals,
 * plus a diagonal brand gradient Brush, and inherits the rest. No field refers to another field or
 * token; every value is its own literal, so a color repeated across tokens must be edited in each
 * place it appears.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * A singleton whose only state is the two scheme instances, built once on first access to the
 * object and then reused.
 */
internal object Faceoff {

    // -------------------------------------------------------------------------
    // Semantic color schemes
    // Tokens that are not overridden here use the FormationColorScheme defaults.
    // -------------------------------------------------------------------------
    val light: FormationColorScheme = object : FormationColorScheme() {
        // The only Color the light scheme overrides; 0xFF75EBD2 is fully opaque (alpha byte FF)
        // with red 0x75, green 0xEB and blue 0xD2.
        override val brandSecondaryDefault: Color = Color(0xFF75EBD2)
        // Declared private, so it overrides no FormationColorScheme member and is reachable only
        // inside this anonymous object; only the override lines change what light exposes through
        // the base type.
        private val brandSecondaryTint = Color(0xFFD4FAF2)
        private val brandSecondaryShade = Color(0xFF004435)
        // Same two literals as the colors list of brandGradientDefault below; the brush does not
        // read these fields, so both must change together to stay in step.
        private val brandGradientColorStopsStart = Color(0xFF00E5B4)
        private val brandGradientColorStopsEnd = Color(0xFF0070EB)
        // Equals brandSecondaryDefault here, while the dark scheme uses the lighter 0xFFD4FAF2 for
        // the same name.
        private val contentBrandSecondary = Color(0xFF75EBD2)

        // With start Offset.Zero and end Offset.Infinite, Compose resolves the end to the drawn
        // size, so the gradient runs diagonally from 0xFF00E5B4 at the top-left corner to
        // 0xFF0070EB at the bottom-right of whatever area it fills, at any size.
        override val brandGradientDefault: Brush = Brush.linearGradient(
            colors = listOf(Color(0xFF00E5B4), Color(0xFF0070EB)),
            start = Offset.Zero,
            end = Offset.Infinite,
        )
    }

    /**
     * The dark scheme overrides the brand colors, default content, disabled primary button colors,
     * the tertiary button colors, one selection-control error color, one data-input error color
     * and the brand gradient; its private fields follow the same visibility rule as in light.
     */
    val dark: FormationColorScheme = object : FormationColorScheme() {
        // Same value as contentBrandPrimary, backgroundBrand and borderBrand below, but each is a
        // separate literal.
        override val brandPrimaryDefault: Color = Color(0xFF2B90FF)
        private val brandPrimaryTint = Color(0xFF99CAFF)
        private val brandPrimaryShade = Color(0xFF003D81)
        override val brandSecondaryDefault: Color = Color(0xFF75EBD2)
        private val brandSecondaryTint = Color(0xFFD4FAF2)
        private val brandSecondaryShade = Color(0xFF004435)
        private val brandGradientColorStopsStart = Color(0xFF00E5B4)
        private val brandGradientColorStopsEnd = Color(0xFF0070EB)
        // Content
        private val contentStrong = Color(0xFFFFFFFF)
        // Opaque light grey that sits between contentStrong (white, FF per channel) and
        // contentSubtle (0x96 per channel) in lightness.
        override val contentDefault: Color = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // Alpha 0x33 is 51 of 255, about 20%, so disabled content is white at roughly one fifth
        // opacity and takes most of its look from what lies beneath.
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xFF011638)
        private val contentBrandPrimary = Color(0xFF2B90FF)
        private val contentBrandSecondary = Color(0xFFD4FAF2)
        // Alpha 0x0D is 13 of 255, about 5%; the inverse variant uses the same alpha over
        // near-black instead of white.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentLink = Color(0xFF64AEFF)
        private val contentLinkActive = Color(0xFF0070EB)
        // Background
        private val backgroundBase = Color(0xFF0A0A0A)
        private val backgroundSurface = Color(0xFF1C1D1D)
        private val backgroundLayer = Color(0xFF2B2D2E)
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xFF3C3E40)
        private val backgroundDisabled = Color(0xFF3C3E40)
        // Alpha 00 makes this fully transparent; its RGB repeats backgroundBase, the pattern every
        // zero-alpha color in this scheme follows.
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xFF0A0A0A)
        private val backgroundBrand = Color(0xFF2B90FF)
        // These stops equal the colors of both surface-fade brushes at the end, but the brushes
        // repeat the literals rather than reading these fields.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)
        // Border
        private val borderDefault = Color(0xFF6A6F73)
        private val borderSubtle = Color(0xFF4D5153)
        private val borderActive = Color(0xFF64AEFF)
        // Alpha 0x1A is 26 of 255, about 10%: half the opacity used for disabled content.
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xFFEAF0F6)
        private val borderBrand = Color(0xFF2B90FF)
        // Link
        private val linkDefaultBase = Color(0xFF64AEFF)
        private val linkDefaultHover = Color(0xFF0070EB)
        // Same value as componentSelectionControlBackgroundError, which is an override; editing
        // only one lets the two differ.
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)
        // System — info
        private val systemInfoBackgroundDefault = Color(0xFF004EA3)
        private val systemInfoBackgroundSubtle = Color(0xFF002650)
        private val systemInfoBorderDefault = Color(0xFF004EA3)
        private val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        private val systemInfoContentAccent = Color(0xFF99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)
        // System — positive
        private val systemPositiveBackgroundDefault = Color(0xFF005D23)
        private val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        private val systemPositiveBorderDefault = Color(0xFF005D23)
        private val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveContentAccent = Color(0xFF7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)
        // System — alert
        private val systemAlertBackgroundDefault = Color(0xFF756100)
        private val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        private val systemAlertBorderDefault = Color(0xFF756100)
        // Alert, warning and neutral define OnDefault content and link colors; info, positive,
        // important and verification define only OnSubtle ones.
        private val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertContentAccent = Color(0xFFFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)
        // System — warning
        private val systemWarningBackgroundDefault = Color(0xFFA44800)
        private val systemWarningBackgroundSubtle = Color(0xFF692E00)
        private val systemWarningBorderDefault = Color(0xFFA44800)
        private val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningContentAccent = Color(0xFFFFB77E)
        private val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)
        // System — important
        private val systemImportantBackgroundDefault = Color(0xFFA40023)
        private val systemImportantBackgroundSubtle = Color(0xFF40020D)
        private val systemImportantBorderDefault = Color(0xFFA40023)
        private val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        private val systemImportantContentAccent = Color(0xFFF198A1)
        private val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)
        // System — neutral
        private val systemNeutralBackgroundDefault = Color(0xFF6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF6A6F73)
        private val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralContentAccent = Color(0xFFCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)
        // System — verification
        private val systemVerificationBackgroundDefault = Color(0xFF61019B)
        private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        private val systemVerificationBorderDefault = Color(0xFF61019B)
        private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationContentAccent = Color(0xFFD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)
        // Button — primary
        override val componentButtonPrimaryContentDisabled: Color = Color(0x33FFFFFF)
        override val componentButtonPrimaryBackgroundDisabled: Color = Color(0xFF3C3E40)
        // Private, unlike the two lines above, so it replaces no inherited border color.
        private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)
        // Button — secondary
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)
        // Button — tertiary
        override val componentButtonTertiaryContentBase: Color = Color(0xFF64AEFF)
        override val componentButtonTertiaryContentHover: Color = Color(0xFF2B90FF)
        override val componentButtonTertiaryContentDisabled: Color = Color(0x33FFFFFF)
        // Base and disabled backgrounds are fully transparent, so a tertiary button shows the
        // surface beneath until hover (0xFF002650, same as systemInfoBackgroundSubtle) or active
        // (0xFF005FC8) fills it.
        override val componentButtonTertiaryBackgroundBase: Color = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover: Color = Color(0xFF002650)
        override val componentButtonTertiaryBackgroundActive: Color = Color(0xFF005FC8)
        override val componentButtonTertiaryBackgroundDisabled: Color = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderBase: Color = Color(0xFF64AEFF)
        override val componentButtonTertiaryBorderHover: Color = Color(0xFF2B90FF)
        override val componentButtonTertiaryBorderActive: Color = Color(0xFF005FC8)
        // Same 10% white as borderDisabled.
        override val componentButtonTertiaryBorderDisabled: Color = Color(0x1AFFFFFF)
        // Button — transparent
        private val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        // The active border is transparent while the active background is 0xFF005FC8, so the
        // pressed state is a fill with no visible outline.
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        private val componentButtonTransparentBorderDisabled = Color(0x1AFFFFFF)
        // Button — destructive
        private val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
        private val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xFFA40023)
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)
        // Button — button-link
        private val componentButtonButtonLinkContentBase = Color(0xFF64AEFF)
        private val componentButtonButtonLinkContentHover = Color(0xFF0070EB)
        // Unlike the button content-disabled colors above, which are 20% white, this one is opaque
        // 0xFF3C3E40, the same as the disabled backgrounds.
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0xFF002650)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0x1AFFFFFF)
        // Selection control
        private val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
        private val componentSelectionControlBackgroundHover = Color(0xFF002650)
        private val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
        private val componentSelectionControlBackgroundSelected = Color(0xFF64AEFF)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xFF99CAFF)
        private val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xFF3C3E40)
        private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
        // The only selection-control color that is an override; its border counterpart below,
        // 0xFFEB4758, stays private.
        override val componentSelectionControlBackgroundError: Color = Color(0xFFEA6875)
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
        // Foreground is transparent in base, hover, active and unselected states and becomes
        // opaque 0xFF011638 (same as contentOnLight) when selected, on success or on error, so the
        // mark shows only in those states.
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
        // Data input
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
        // An override; the label and icon error colors below use the same 0xFFF198A1 but as
        // private fields.
        override val componentDataInputContentError: Color = Color(0xFFF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        private val componentDataInputLabelBase = Color(0xFFFFFFFF)
        private val componentDataInputLabelActive = Color(0xFF99CAFF)
        private val componentDataInputLabelError = Color(0xFFF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        // The meter reuses other literals: empty = borderDefault 0xFF6A6F73, weak = important
        // 0xFFA40023, fair = warning 0xFFA44800, good = info 0xFF004EA3, great = positive
        // 0xFF005D23, each matching that system background default.
        private val componentDataInputPasswordMeterEmpty = Color(0xFF6A6F73)
        private val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
        private val componentDataInputPasswordMeterFair = Color(0xFFA44800)
        private val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
        private val componentDataInputIconBase = Color(0xFF969DA3)
        private val componentDataInputIconActive = Color(0xFF99CAFF)
        private val componentDataInputIconError = Color(0xFFF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)
        // Pill
        private val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xFF011638)
        private val componentPillPrimaryContentActive = Color(0xFF011638)
        private val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
        // Alpha 0x1A (about 10%) at rest and 0x4D (77 of 255, about 30%) on hover, so hover lays
        // more white over the same backdrop instead of switching hue.
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)
        private val componentPillInverseContentHover = Color(0xFFFFFFFF)
        private val componentPillInverseContentSelected = Color(0xFF011638)
        private val componentPillInverseContentActive = Color(0xFF011638)
        private val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
        // The inverse pill starts fully transparent, has no content base color, and shares every
        // other state value here with the primary pill.
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)

        // Same literals and direction as the light gradient, so both schemes draw the brand
        // gradient identically.
        override val brandGradientDefault: Brush = Brush.linearGradient(
            colors = listOf(Color(0xFF00E5B4), Color(0xFF0070EB)),
            start = Offset.Zero,
            end = Offset.Infinite,
        )

        // Compose replaces an infinite coordinate with the drawn width or height, so start (0, ∞)
        // becomes the bottom-left corner and end the bottom-right; the fade is horizontal,
        // transparent at the left and opaque 0xFF1C1D1D (backgroundSurface) at the right.
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            colors = listOf(Color(0x000A0A0A), Color(0xFF1C1D1D)),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite,
        )

        // Start (∞, 0) resolves to the top-right corner and end to the bottom-right, so this fade
        // is vertical: transparent at the top and the opaque surface color at the bottom.
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            colors = listOf(Color(0x000A0A0A), Color(0xFF1C1D1D)),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite,
        )
    }
}
