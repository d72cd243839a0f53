/*
 * Holds a light and a dark color scheme, each an anonymous subclass of FormationColorScheme. In
 * each, the override members replace the base class's values for those roles, and every role not
 * overridden keeps what FormationColorScheme defines. The light scheme overrides one role and the
 * dark scheme sixteen. The private vals beside them can be read only from inside the same object
 * literal. Colors are Compose Color(Long) values in 0xAARRGGBB form, so the top byte sets opacity.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Kotlin builds light and dark together, in declaration order, the first time anything in Fantasy
 * is read, and the same two instances serve every caller afterwards.
 */
object Fantasy {

    /**
     * Light scheme: everything except the single override below falls back to
     * FormationColorScheme, so the base class decides almost every light-mode color.
     */
    val light = object : FormationColorScheme() {
        private val contentSubtle = Color(0xFF4D5153)
        // The link values here (contentLink, linkDefaultBase and every system*LinkOnSubtle) each
        // repeat 0xFF005FC8 as a separate literal, so changing the link color means editing each
        // one.
        private val contentLink = Color(0xFF005FC8)
        // Active and hover link shades share 0xFF003D81, paired with the 0xFF005FC8 link color.
        private val contentLinkActive = Color(0xFF003D81)
        private val borderSubtle = Color(0xFFEAF0F6)
        private val borderDisabled = Color(0xFFF7FBFF)
        private val linkDefaultBase = Color(0xFF005FC8)
        private val linkDefaultHover = Color(0xFF003D81)
        private val systemInfoLinkOnSubtle = Color(0xFF005FC8)
        private val systemPositiveLinkOnSubtle = Color(0xFF005FC8)
        private val systemAlertLinkOnSubtle = Color(0xFF005FC8)
        private val systemWarningLinkOnSubtle = Color(0xFF005FC8)
        private val systemImportantLinkOnSubtle = Color(0xFF005FC8)
        private val systemNeutralLinkOnSubtle = Color(0xFF005FC8)
        private val systemVerificationLinkOnSubtle = Color(0xFF005FC8)
        // Every *BorderDisabled value in this scheme repeats borderDisabled's 0xFFF7FBFF; the FF
        // alpha byte makes it fully opaque.
        private val componentButtonPrimaryBorderDisabled = Color(0xFFF7FBFF)
        private val componentButtonSecondaryBorderDisabled = Color(0xFFF7FBFF)
        // The light scheme's only override, so it is the only value in this object that changes
        // what FormationColorScheme reports in light mode.
        override val componentButtonTertiaryBorderDisabled = Color(0xFFF7FBFF)
        private val componentButtonDestructiveBorderDisabled = Color(0xFFF7FBFF)
        private val componentButtonButtonLinkContentHover = Color(0xFF005FC8)
        private val componentButtonButtonLinkBorderDisabled = Color(0xFFF7FBFF)
        private val componentSelectionControlBorderDisabled = Color(0xFFF7FBFF)
        private val componentDataInputBorderDisabled = Color(0xFFF7FBFF)
        // Data input subtle text and base icon repeat contentSubtle's 0xFF4D5153.
        private val componentDataInputContentSubtle = Color(0xFF4D5153)
        private val componentDataInputIconBase = Color(0xFF4D5153)
    }

    /**
     * Dark scheme: its overrides cover default text, disabled primary buttons, the whole tertiary
     * button, the selection control error background and data input error text.
     */
    val dark = object : FormationColorScheme() {
        private val contentStrong = Color(0xFFFFFFFF)
        // Overridden default text color; the same 0xFFCED4DB appears again in
        // systemNeutralContentAccent and componentDataInputContentBase.
        override val contentDefault = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // Alpha 0x33 is 51 of 255, about 20% opacity, so disabled text is white blended at roughly
        // a fifth over whatever lies beneath; the same literal recurs in many disabled roles
        // below.
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xFF011638)
        private val contentBrandSecondary = Color(0xFFC6D3E1)
        // 0x0D is 13 of 255, roughly 5% opacity: white here, and near-black at the same opacity in
        // the inverse variant on the next line.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentLink = Color(0xFF2B90FF)
        private val contentLinkActive = Color(0xFF005FC8)
        private val backgroundBase = Color(0xFF0A0A0A)
        private val backgroundSurface = Color(0xFF1C1D1D)
        private val backgroundLayer = Color(0xFF2B2D2E)
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xFF3C3E40)
        private val backgroundDisabled = Color(0xFF3C3E40)
        // An alpha byte of 0x00 makes this fully transparent; the same literal is the transparent
        // fill for the tertiary, transparent and button-link roles and the first stop of both
        // gradients at the end.
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xFF0A0A0A)
        // These stop values match the literals inside the two brushes at the bottom, but the
        // brushes don't read these vals, so both places must be edited together.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)
        private val borderSubtle = Color(0xFF2B2D2E)
        private val borderActive = Color(0xFF64AEFF)
        private val borderDisabled = Color(0xFF2B2D2E)
        private val borderInverse = Color(0xFFEAF0F6)
        private val linkDefaultBase = Color(0xFF2B90FF)
        private val linkDefaultHover = Color(0xFF005FC8)
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)
        // Each of the seven system groups (Info, Positive, Alert, Warning, Important, Neutral,
        // Verification) repeats its background default as its border default and sets content and
        // link on the subtle background to opaque white.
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
        // Alert, Warning and Neutral also define content and link colors for the default
        // background; the other four groups declare only the subtle-background pair.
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
        private val systemNeutralBackgroundDefault = Color(0xFF4D5153)
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF4D5153)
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
        // The two primary-button overrides repeat contentDisabled (0x33FFFFFF) and
        // backgroundDisabled (0xFF3C3E40) as separate literals, not as references.
        override val componentButtonPrimaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonPrimaryBorderDisabled = Color(0xFF2B2D2E)
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonSecondaryBorderDisabled = Color(0xFF2B2D2E)
        // Tertiary button block of eleven overrides: content stays 0xFF2B90FF on hover. The
        // transparent base background turns to 0xFF002650 on hover and to 0xFF005FC8 when active.
        // The border holds 0xFF005FC8 in every state except disabled.
        override val componentButtonTertiaryContentBase = Color(0xFF2B90FF)
        override val componentButtonTertiaryContentHover = Color(0xFF2B90FF)
        override val componentButtonTertiaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonTertiaryBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover = Color(0xFF002650)
        override val componentButtonTertiaryBackgroundActive = Color(0xFF005FC8)
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderBase = Color(0xFF005FC8)
        override val componentButtonTertiaryBorderHover = Color(0xFF005FC8)
        override val componentButtonTertiaryBorderActive = Color(0xFF005FC8)
        // Dark value for the one role both schemes override: 0xFF2B2D2E here, against 0xFFF7FBFF
        // in the light scheme.
        override val componentButtonTertiaryBorderDisabled = Color(0xFF2B2D2E)
        private val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        private val componentButtonTransparentBorderDisabled = Color(0xFF2B2D2E)
        private val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
        // Destructive hover background and border take systemImportantBackgroundDefault's
        // 0xFFA40023, and the active state moves to 0xFF83001C.
        private val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xFFA40023)
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0xFF2B2D2E)
        // Button link content uses the link blue 0xFF2B90FF; its border is fully transparent in
        // the base, hover and active states, so only the disabled state draws a visible outline.
        private val componentButtonButtonLinkContentBase = Color(0xFF2B90FF)
        private val componentButtonButtonLinkContentHover = Color(0xFF0070EB)
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0xFF002650)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0xFF2B2D2E)
        // Selection control backgrounds go from the surface color through info blue on hover to
        // solid blues; the selected, selected hover and selected active states all share
        // 0xFF0070EB.
        private val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
        private val componentSelectionControlBackgroundHover = Color(0xFF004EA3)
        private val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
        private val componentSelectionControlBackgroundSelected = Color(0xFF0070EB)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xFF0070EB)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xFF0070EB)
        private val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xFF2B2D2E)
        private val componentSelectionControlBackgroundSuccess = Color(0xFF005D23)
        // Overridden error background, matching the private border error below on the same
        // 0xFFA40023.
        override val componentSelectionControlBackgroundError = Color(0xFFA40023)
        private val componentSelectionControlBorderSelectedHover = Color(0xFF005FC8)
        private val componentSelectionControlBorderSelectedActive = Color(0xFF005FC8)
        private val componentSelectionControlBorderUnselected = Color(0xFF4D5153)
        private val componentSelectionControlBorderDisabled = Color(0xFF2B2D2E)
        private val componentSelectionControlBorderSuccess = Color(0xFF005D23)
        private val componentSelectionControlBorderError = Color(0xFFA40023)
        // Foregrounds are fully transparent for base, hover, active and unselected, opaque
        // 0xFF011638 (contentOnLight's value) for the selected states, success and error, and 20%
        // white when disabled.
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
        // Data input fills step through the same values as backgroundSurface, backgroundLayer and
        // backgroundHover.
        private val componentDataInputBackgroundBase = Color(0xFF1C1D1D)
        private val componentDataInputBackgroundLayer = Color(0xFF2B2D2E)
        private val componentDataInputBackgroundHover = Color(0xFF3C3E40)
        private val componentDataInputBackgroundError = Color(0xFF40020D)
        private val componentDataInputBackgroundDisabled = Color(0xFF3C3E40)
        private val componentDataInputBorderActive = Color(0xFF004EA3)
        private val componentDataInputBorderError = Color(0xFFA40023)
        private val componentDataInputBorderDisabled = Color(0xFF2B2D2E)
        private val componentDataInputContentBase = Color(0xFFCED4DB)
        private val componentDataInputContentSubtle = Color(0xFF969DA3)
        private val componentDataInputContentHover = Color(0xFF99CAFF)
        // Overridden error text; the label and icon error roles below repeat 0xFFF198A1, as does
        // systemImportantContentAccent.
        override val componentDataInputContentError = Color(0xFFF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        private val componentDataInputLabelBase = Color(0xFFFFFFFF)
        private val componentDataInputLabelActive = Color(0xFF99CAFF)
        private val componentDataInputLabelError = Color(0xFFF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        // Meter colors run empty, weak, fair, good, great and, in that order, repeat the neutral,
        // important, warning, info and positive background defaults.
        private val componentDataInputPasswordMeterEmpty = Color(0xFF4D5153)
        private val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
        private val componentDataInputPasswordMeterFair = Color(0xFFA44800)
        private val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
        private val componentDataInputIconBase = Color(0xFF969DA3)
        private val componentDataInputIconActive = Color(0xFF99CAFF)
        private val componentDataInputIconError = Color(0xFFF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)
        // Pill primary content is white at rest and on hover, and switches to 0xFF011638 when
        // selected or active, over the light-blue fills below.
        private val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xFF011638)
        private val componentPillPrimaryContentActive = Color(0xFF011638)
        private val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
        // Translucent white fills: 0x1A is 26 of 255 (about 10%) at rest and 0x4D is 77 of 255
        // (about 30%) on hover.
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)
        private val componentPillInverseContentHover = Color(0xFFFFFFFF)
        private val componentPillInverseContentSelected = Color(0xFF011638)
        private val componentPillInverseContentActive = Color(0xFF011638)
        private val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
        // The inverse pill starts fully transparent but repeats the primary pill's hover,
        // selected, active and disabled fills.
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)
        // Compose swaps an infinite coordinate for the drawn size, so Offset(0f, ∞) resolves to
        // the bottom-left corner and Offset.Infinite to the bottom-right. On a 200×100 area the
        // fade therefore runs horizontally from (0,100) to (200,100), transparent at the left edge
        // to 0xFF1C1D1D at the right.
        private val backgroundGradientSurfaceFadeEnd =
            Brush.linearGradient(
                listOf(
                    Color(0x000A0A0A),
                    Color(0xFF1C1D1D),
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset.Infinite,
            )
        // Here the start resolves to the top-right corner and the end to the bottom-right, so on a
        // 200×100 area the gradient runs vertically from (200,0) to (200,100): transparent at the
        // top, opaque surface color at the bottom.
        private val backgroundGradientSurfaceFadeBottom =
            Brush.linearGradient(
                listOf(
                    Color(0x000A0A0A),
                    Color(0xFF1C1D1D),
                ),
                start = Offset(Float.POSITIVE_INFINITY, 0f),
                end = Offset.Infinite,
            )
    }
}
