package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Holds this theme's light and dark schemes. Each is an anonymous FormationColorScheme, so any
 * member it does not override keeps the interface's own value. An override here replaces only that
 * one token.
 */
object Fantasy {

    /**
     * Light overrides only a short list: the subtle grey, the link blues and the near-white
     * disabled border #F7FBFF. Every other light token comes from the interface, so adding a line
     * here changes the light theme alone.
     */
    val light = object : FormationColorScheme {
        override val contentSubtle = Color(0xFF4D5153)
        override val contentLink = Color(0xFF005FC8)
        override val contentLinkActive = Color(0xFF003D81)
        override val borderSubtle = Color(0xFFEAF0F6)
        override val borderDisabled = Color(0xFFF7FBFF)
        override val linkDefaultBase = Color(0xFF005FC8)
        override val linkDefaultHover = Color(0xFF003D81)
        // Every *LinkOnSubtle token repeats contentLink's #005FC8 as its own literal. A change to
        // the link blue has to be made on each of these lines.
        override val systemInfoLinkOnSubtle = Color(0xFF005FC8)
        override val systemPositiveLinkOnSubtle = Color(0xFF005FC8)
        override val systemAlertLinkOnSubtle = Color(0xFF005FC8)
        override val systemWarningLinkOnSubtle = Color(0xFF005FC8)
        override val systemImportantLinkOnSubtle = Color(0xFF005FC8)
        override val systemNeutralLinkOnSubtle = Color(0xFF005FC8)
        override val systemVerificationLinkOnSubtle = Color(0xFF005FC8)
        // The disabled borders repeat borderDisabled's #F7FBFF literally rather than referring to
        // it, so keep them in step.
        override val componentButtonPrimaryBorderDisabled = Color(0xFFF7FBFF)
        override val componentButtonSecondaryBorderDisabled = Color(0xFFF7FBFF)
        override val componentButtonTertiaryBorderDisabled = Color(0xFFF7FBFF)
        override val componentButtonDestructiveBorderDisabled = Color(0xFFF7FBFF)
        override val componentButtonButtonLinkContentHover = Color(0xFF005FC8)
        override val componentButtonButtonLinkBorderDisabled = Color(0xFFF7FBFF)
        override val componentSelectionControlBorderDisabled = Color(0xFFF7FBFF)
        override val componentDataInputBorderDisabled = Color(0xFFF7FBFF)
        override val componentDataInputContentSubtle = Color(0xFF4D5153)
        override val componentDataInputIconBase = Color(0xFF4D5153)
    }

    /**
     * Colours are 0xAARRGGBB. The top byte is alpha, so 0xFF is opaque and 0x00 is fully
     * transparent, whatever the RGB bytes hold.
     */
    val dark = object : FormationColorScheme {
        override val contentStrong = Color(0xFFFFFFFF)
        override val contentDefault = Color(0xFFCED4DB)
        override val contentSubtle = Color(0xFF969DA3)
        // Alpha 0x33 is 51/255, about 20% white over whatever lies beneath. Most disabled content
        // tokens below reuse this exact value.
        override val contentDisabled = Color(0x33FFFFFF)
        override val contentOnLight = Color(0xFF011638)
        override val contentBrandSecondary = Color(0xFFC6D3E1)
        // Alpha 0x0D is 13/255, about 5%. The inverse variant uses the same alpha over near-black
        // instead of white.
        override val contentLoadingDefault = Color(0x0DFFFFFF)
        override val contentLoadingInverse = Color(0x0D0A0A0A)
        override val contentLink = Color(0xFF2B90FF)
        override val contentLinkActive = Color(0xFF005FC8)
        override val backgroundBase = Color(0xFF0A0A0A)
        override val backgroundSurface = Color(0xFF1C1D1D)
        override val backgroundLayer = Color(0xFF2B2D2E)
        override val backgroundAccent = Color(0x0DFFFFFF)
        override val backgroundHover = Color(0xFF3C3E40)
        override val backgroundDisabled = Color(0xFF3C3E40)
        // Alpha 0 with backgroundBase's RGB draws nothing by itself. The RGB only counts where
        // this stop is blended inside a gradient.
        override val backgroundTransparent = Color(0x000A0A0A)
        override val backgroundSecondary = Color(0xFF0A0A0A)
        // These two stops equal the literals inside both gradient brushes at the end of this
        // object. The brushes do not refer to them, so change both places together.
        override val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        override val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)
        override val borderSubtle = Color(0xFF2B2D2E)
        override val borderActive = Color(0xFF64AEFF)
        override val borderDisabled = Color(0xFF2B2D2E)
        override val borderInverse = Color(0xFFEAF0F6)
        override val linkDefaultBase = Color(0xFF2B90FF)
        override val linkDefaultHover = Color(0xFF005FC8)
        override val linkDestructiveBase = Color(0xFFEA6875)
        override val linkDestructiveHover = Color(0xFFD22839)
        override val systemInfoBackgroundDefault = Color(0xFF004EA3)
        override val systemInfoBackgroundSubtle = Color(0xFF002650)
        override val systemInfoBorderDefault = Color(0xFF004EA3)
        override val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        override val systemInfoContentAccent = Color(0xFF99CAFF)
        override val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemPositiveBackgroundDefault = Color(0xFF005D23)
        override val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        override val systemPositiveBorderDefault = Color(0xFF005D23)
        override val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        override val systemPositiveContentAccent = Color(0xFF7FD9A1)
        override val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemAlertBackgroundDefault = Color(0xFF756100)
        override val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        override val systemAlertBorderDefault = Color(0xFF756100)
        override val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        override val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        override val systemAlertContentAccent = Color(0xFFFFDC2E)
        override val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        override val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemWarningBackgroundDefault = Color(0xFFA44800)
        override val systemWarningBackgroundSubtle = Color(0xFF692E00)
        override val systemWarningBorderDefault = Color(0xFFA44800)
        override val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        override val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        override val systemWarningContentAccent = Color(0xFFFFB77E)
        override val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        override val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemImportantBackgroundDefault = Color(0xFFA40023)
        override val systemImportantBackgroundSubtle = Color(0xFF40020D)
        override val systemImportantBorderDefault = Color(0xFFA40023)
        override val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        override val systemImportantContentAccent = Color(0xFFF198A1)
        override val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemNeutralBackgroundDefault = Color(0xFF4D5153)
        override val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        override val systemNeutralBorderDefault = Color(0xFF4D5153)
        override val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        override val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        override val systemNeutralContentAccent = Color(0xFFCED4DB)
        override val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        override val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)
        override val systemVerificationBackgroundDefault = Color(0xFF61019B)
        override val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        override val systemVerificationBorderDefault = Color(0xFF61019B)
        override val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        override val systemVerificationContentAccent = Color(0xFFD4B6FE)
        override val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)
        override val componentButtonPrimaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xFF3C3E40)
        override val componentButtonPrimaryBorderDisabled = Color(0xFF2B2D2E)
        override val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
        override val componentButtonSecondaryBorderDisabled = Color(0xFF2B2D2E)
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
        override val componentButtonTertiaryBorderDisabled = Color(0xFF2B2D2E)
        override val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
        override val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        override val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        override val componentButtonTransparentBorderDisabled = Color(0xFF2B2D2E)
        override val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
        override val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
        override val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        override val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
        override val componentButtonDestructiveBorderHover = Color(0xFFA40023)
        override val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        override val componentButtonDestructiveBorderDisabled = Color(0xFF2B2D2E)
        override val componentButtonButtonLinkContentBase = Color(0xFF2B90FF)
        override val componentButtonButtonLinkContentHover = Color(0xFF0070EB)
        override val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)
        override val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        override val componentButtonButtonLinkBackgroundHover = Color(0xFF002650)
        override val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        override val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        override val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        override val componentButtonButtonLinkBorderDisabled = Color(0xFF2B2D2E)
        override val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
        override val componentSelectionControlBackgroundHover = Color(0xFF004EA3)
        override val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
        override val componentSelectionControlBackgroundSelected = Color(0xFF0070EB)
        override val componentSelectionControlBackgroundSelectedHover = Color(0xFF0070EB)
        override val componentSelectionControlBackgroundSelectedActive = Color(0xFF0070EB)
        override val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
        override val componentSelectionControlBackgroundDisabled = Color(0xFF2B2D2E)
        override val componentSelectionControlBackgroundSuccess = Color(0xFF005D23)
        override val componentSelectionControlBackgroundError = Color(0xFFA40023)
        override val componentSelectionControlBorderSelectedHover = Color(0xFF005FC8)
        override val componentSelectionControlBorderSelectedActive = Color(0xFF005FC8)
        override val componentSelectionControlBorderUnselected = Color(0xFF4D5153)
        override val componentSelectionControlBorderDisabled = Color(0xFF2B2D2E)
        override val componentSelectionControlBorderSuccess = Color(0xFF005D23)
        override val componentSelectionControlBorderError = Color(0xFFA40023)
        // The base, hover, active and unselected foregrounds are fully transparent, so no mark is
        // drawn. Only selected, success and error states show the #011638 foreground.
        override val componentSelectionControlForegroundBase = Color(0x000A0A0A)
        override val componentSelectionControlForegroundHover = Color(0x000A0A0A)
        override val componentSelectionControlForegroundActive = Color(0x000A0A0A)
        override val componentSelectionControlForegroundSelected = Color(0xFF011638)
        override val componentSelectionControlForegroundSelectedHover = Color(0xFF011638)
        override val componentSelectionControlForegroundSelectedActive = Color(0xFF011638)
        override val componentSelectionControlForegroundUnselected = Color(0x000A0A0A)
        override val componentSelectionControlForegroundDisabled = Color(0x33FFFFFF)
        override val componentSelectionControlForegroundSuccess = Color(0xFF011638)
        override val componentSelectionControlForegroundError = Color(0xFF011638)
        override val componentDataInputBackgroundBase = Color(0xFF1C1D1D)
        override val componentDataInputBackgroundLayer = Color(0xFF2B2D2E)
        override val componentDataInputBackgroundHover = Color(0xFF3C3E40)
        override val componentDataInputBackgroundError = Color(0xFF40020D)
        override val componentDataInputBackgroundDisabled = Color(0xFF3C3E40)
        override val componentDataInputBorderActive = Color(0xFF004EA3)
        override val componentDataInputBorderError = Color(0xFFA40023)
        override val componentDataInputBorderDisabled = Color(0xFF2B2D2E)
        override val componentDataInputContentBase = Color(0xFFCED4DB)
        override val componentDataInputContentSubtle = Color(0xFF969DA3)
        override val componentDataInputContentHover = Color(0xFF99CAFF)
        override val componentDataInputContentError = Color(0xFFF198A1)
        override val componentDataInputContentDisabled = Color(0x33FFFFFF)
        override val componentDataInputLabelBase = Color(0xFFFFFFFF)
        override val componentDataInputLabelActive = Color(0xFF99CAFF)
        override val componentDataInputLabelError = Color(0xFFF198A1)
        override val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        override val componentDataInputPasswordMeterEmpty = Color(0xFF4D5153)
        override val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
        override val componentDataInputPasswordMeterFair = Color(0xFFA44800)
        override val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
        override val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
        override val componentDataInputIconBase = Color(0xFF969DA3)
        override val componentDataInputIconActive = Color(0xFF99CAFF)
        override val componentDataInputIconError = Color(0xFFF198A1)
        override val componentDataInputIconDisabled = Color(0x33FFFFFF)
        override val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
        override val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
        override val componentPillPrimaryContentSelected = Color(0xFF011638)
        override val componentPillPrimaryContentActive = Color(0xFF011638)
        override val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
        // 0x1A is about 10% and 0x4D about 30% white, so the pill's apparent colour depends on the
        // surface beneath it.
        override val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        override val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        override val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
        override val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        override val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)
        override val componentPillInverseContentHover = Color(0xFFFFFFFF)
        override val componentPillInverseContentSelected = Color(0xFF011638)
        override val componentPillInverseContentActive = Color(0xFF011638)
        override val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
        override val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        override val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        override val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
        override val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        override val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)
        // Compose's linearGradient replaces a POSITIVE_INFINITY coordinate with the drawn width or
        // height. Here the gradient runs from (0, h) to (w, h), a left-to-right fade along the
        // bottom. On a 300×100 area it spans (0,100)→(300,100), transparent at the left edge and
        // #1C1D1D at the right.
        override val backgroundGradientSurfaceFadeEnd =
            Brush.linearGradient(
                listOf(
                    Color(0x000A0A0A),
                    Color(0xFF1C1D1D),
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset.Infinite,
            )
        // Start (w, 0) to end (w, h) makes this a top-to-bottom fade. On 300×100 it spans
        // (300,0)→(300,100), transparent at the top and #1C1D1D at the bottom. Moving the infinite
        // coordinate to the other axis would turn it sideways.
        override val backgroundGradientSurfaceFadeBottom =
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
