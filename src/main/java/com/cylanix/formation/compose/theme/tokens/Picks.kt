/*
 * Supplies two ready-made color schemes, `light` and `dark`, as one-off subclasses of
 * FormationColorScheme, each built from fixed ARGB colors and three linear-gradient brushes. Code
 * holding a FormationColorScheme reference can read only the `override` members; the `private`
 * ones are visible only inside their own scheme object. The only private colors the shown code
 * reads are the four gradient color stops, which the brushes at the end of each scheme consume.
 * Each `Color(0xAARRGGBB)` literal puts alpha in the top byte, so `0x33ffffff` is white at alpha
 * 0x33 (51 of 255, about 20%).
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * A singleton, so `light` and `dark` are both built together the first time `Picks` is touched and
 * then shared by every caller. Each brush is built once per scheme and reused rather than rebuilt
 * on each read.
 */
internal object Picks {

    /**
     * Property initializers run top to bottom, so each gradient brush is declared after the stop
     * colors it reads; moving a brush above its stops would make it read them before they are set.
     * In each brush, an `Offset.Infinite` coordinate is resolved at draw time to the drawn area's
     * width or height. On a 100×40 area, `brandGradientDefault` runs diagonally from (0,0) to
     * (100,40). `backgroundGradientSurfaceFadeEnd` runs from (0,40) to (100,40), so its color
     * changes only with x. `backgroundGradientSurfaceFadeBottom` runs from (100,0) to (100,40), so
     * its color changes only with y. The background stops go from alpha 0x00, fully transparent,
     * to alpha 0xff, opaque.
     */
    val light = object : FormationColorScheme() {

        /** `brand.primary.default` */
        override val brandPrimaryDefault = Color(0xff2b90ff)

        /** `brand.primary.tint` */
        private val brandPrimaryTint = Color(0xff99caff)

        /** `brand.primary.shade` */
        private val brandPrimaryShade = Color(0xff003d81)

        /** `brand.secondary.default` */
        override val brandSecondaryDefault = Color(0xff2b2f51)

        /** `brand.secondary.tint` */
        private val brandSecondaryTint = Color(0xff808297)

        /** `brand.secondary.shade` */
        private val brandSecondaryShade = Color(0xff111320)

        /** `brand.gradient.colorStops.start` */
        private val brandGradientColorStopsStart = Color(0xff1f1afe)

        /** `brand.gradient.colorStops.end` */
        private val brandGradientColorStopsEnd = Color(0xff183495)

        /** `product.colors.secondary.L5` */
        private val productColorsSecondaryL5 = Color(0xffbfc1cb)

        /** `product.colors.secondary.L4` */
        private val productColorsSecondaryL4 = Color(0xff808297)

        /** `product.colors.secondary.L3` */
        private val productColorsSecondaryL3 = Color(0xff6b6d85)

        /** `product.colors.secondary.L2` */
        private val productColorsSecondaryL2 = Color(0xff555974)

        /** `product.colors.secondary.L1` */
        private val productColorsSecondaryL1 = Color(0xff404462)

        /** `product.colors.secondary` */
        private val productColorsSecondary = Color(0xff2b2f51)

        /** `product.colors.secondary.D1` */
        private val productColorsSecondaryD1 = Color(0xff272a49)

        /** `product.colors.secondary.D2` */
        private val productColorsSecondaryD2 = Color(0xff222641)

        /** `product.colors.secondary.D3` */
        private val productColorsSecondaryD3 = Color(0xff1e2139)

        /** `product.colors.secondary.D4` */
        private val productColorsSecondaryD4 = Color(0xff111320)

        /** `content.strong` */
        private val contentStrong = Color(0xffffffff)

        /** `content.default` */
        override val contentDefault = Color(0xffced4db)

        /** `content.subtle` */
        private val contentSubtle = Color(0xff969da3)

        /** `content.disabled` */
        private val contentDisabled = Color(0x33ffffff)

        /** `content.onLight` */
        private val contentOnLight = Color(0xff011638)

        /** `content.brand.primary` */
        private val contentBrandPrimary = Color(0xff2b90ff)

        /** `content.brand.secondary` */
        private val contentBrandSecondary = Color(0xff808297)

        /** `content.loading.default` */
        private val contentLoadingDefault = Color(0x0dffffff)

        /** `content.loading.inverse` */
        private val contentLoadingInverse = Color(0x0d0a0a0a)

        /** `content.link` */
        private val contentLink = Color(0xff64aeff)

        /** `content.link.active` */
        private val contentLinkActive = Color(0xff0070eb)

        /** `background.base` */
        private val backgroundBase = Color(0xff111320)

        /** `background.surface` */
        private val backgroundSurface = Color(0xff1e2139)

        /** `background.layer` */
        private val backgroundLayer = Color(0xff2b2f51)

        /** `background.accent` */
        private val backgroundAccent = Color(0x0dffffff)

        /** `background.hover` */
        private val backgroundHover = Color(0xff3c3e40)

        /** `background.active` */
        private val backgroundActive = Color(0xff183495)

        /** `background.disabled` */
        private val backgroundDisabled = Color(0xff3c3e40)

        /** `background.transparent` */
        private val backgroundTransparent = Color(0x000a0a0a)

        /** `background.secondary` */
        private val backgroundSecondary = Color(0xff0a0a0a)

        /** `background.brand` */
        private val backgroundBrand = Color(0xff2b90ff)

        /** `background.gradient.colorStops.start` */
        private val backgroundGradientColorStopsStart = Color(0x000a0a0a)

        /** `background.gradient.colorStops.end` */
        private val backgroundGradientColorStopsEnd = Color(0xff1e2139)

        /** `border.default` */
        private val borderDefault = Color(0xff272a49)

        /** `border.subtle` */
        private val borderSubtle = Color(0xff222641)

        /** `border.active` */
        private val borderActive = Color(0xff1f1afe)

        /** `border.disabled` */
        private val borderDisabled = Color(0x1affffff)

        /** `border.inverse` */
        private val borderInverse = Color(0xffeaf0f6)

        /** `border.brand` */
        private val borderBrand = Color(0xff2b90ff)

        /** `link.default.base` */
        private val linkDefaultBase = Color(0xff64aeff)

        /** `link.default.hover` */
        private val linkDefaultHover = Color(0xff0070eb)

        /** `link.destructive.base` */
        private val linkDestructiveBase = Color(0xffea6875)

        /** `link.destructive.hover` */
        private val linkDestructiveHover = Color(0xffd22839)

        /** `system.info.background.default` */
        private val systemInfoBackgroundDefault = Color(0xff004ea3)

        /** `system.info.background.subtle` */
        private val systemInfoBackgroundSubtle = Color(0xff002650)

        /** `system.info.border.default` */
        private val systemInfoBorderDefault = Color(0xff004ea3)

        /** `system.info.content.onSubtle` */
        private val systemInfoContentOnSubtle = Color(0xffffffff)

        /** `system.info.content.accent` */
        private val systemInfoContentAccent = Color(0xff99caff)

        /** `system.info.link.onSubtle` */
        private val systemInfoLinkOnSubtle = Color(0xffffffff)

        /** `system.positive.background.default` */
        private val systemPositiveBackgroundDefault = Color(0xff005d23)

        /** `system.positive.background.subtle` */
        private val systemPositiveBackgroundSubtle = Color(0xff002e11)

        /** `system.positive.border.default` */
        private val systemPositiveBorderDefault = Color(0xff005d23)

        /** `system.positive.content.onSubtle` */
        private val systemPositiveContentOnSubtle = Color(0xffffffff)

        /** `system.positive.content.accent` */
        private val systemPositiveContentAccent = Color(0xff7fd9a1)

        /** `system.positive.link.onSubtle` */
        private val systemPositiveLinkOnSubtle = Color(0xffffffff)

        /** `system.alert.background.default` */
        private val systemAlertBackgroundDefault = Color(0xff756100)

        /** `system.alert.background.subtle` */
        private val systemAlertBackgroundSubtle = Color(0xff4b3f00)

        /** `system.alert.border.default` */
        private val systemAlertBorderDefault = Color(0xff756100)

        /** `system.alert.content.onDefault` */
        private val systemAlertContentOnDefault = Color(0xffffffff)

        /** `system.alert.content.onSubtle` */
        private val systemAlertContentOnSubtle = Color(0xffffffff)

        /** `system.alert.content.accent` */
        private val systemAlertContentAccent = Color(0xffffdc2e)

        /** `system.alert.link.onDefault` */
        private val systemAlertLinkOnDefault = Color(0xffffffff)

        /** `system.alert.link.onSubtle` */
        private val systemAlertLinkOnSubtle = Color(0xffffffff)

        /** `system.warning.background.default` */
        private val systemWarningBackgroundDefault = Color(0xffa44800)

        /** `system.warning.background.subtle` */
        private val systemWarningBackgroundSubtle = Color(0xff692e00)

        /** `system.warning.border.default` */
        private val systemWarningBorderDefault = Color(0xffa44800)

        /** `system.warning.content.onDefault` */
        private val systemWarningContentOnDefault = Color(0xffffffff)

        /** `system.warning.content.onSubtle` */
        private val systemWarningContentOnSubtle = Color(0xffffffff)

        /** `system.warning.content.accent` */
        private val systemWarningContentAccent = Color(0xffffb77e)

        /** `system.warning.link.onDefault` */
        private val systemWarningLinkOnDefault = Color(0xffffffff)

        /** `system.warning.link.onSubtle` */
        private val systemWarningLinkOnSubtle = Color(0xffffffff)

        /** `system.important.background.default` */
        private val systemImportantBackgroundDefault = Color(0xffa40023)

        /** `system.important.background.subtle` */
        private val systemImportantBackgroundSubtle = Color(0xff40020d)

        /** `system.important.border.default` */
        private val systemImportantBorderDefault = Color(0xffa40023)

        /** `system.important.content.onSubtle` */
        private val systemImportantContentOnSubtle = Color(0xffffffff)

        /** `system.important.content.accent` */
        private val systemImportantContentAccent = Color(0xfff198a1)

        /** `system.important.link.onSubtle` */
        private val systemImportantLinkOnSubtle = Color(0xffffffff)

        /** `system.neutral.background.default` */
        private val systemNeutralBackgroundDefault = Color(0xff6a6f73)

        /** `system.neutral.background.subtle` */
        private val systemNeutralBackgroundSubtle = Color(0xff2b2d2e)

        /** `system.neutral.border.default` */
        private val systemNeutralBorderDefault = Color(0xff6a6f73)

        /** `system.neutral.content.onDefault` */
        private val systemNeutralContentOnDefault = Color(0xffffffff)

        /** `system.neutral.content.onSubtle` */
        private val systemNeutralContentOnSubtle = Color(0xffffffff)

        /** `system.neutral.content.accent` */
        private val systemNeutralContentAccent = Color(0xffced4db)

        /** `system.neutral.link.onDefault` */
        private val systemNeutralLinkOnDefault = Color(0xffffffff)

        /** `system.neutral.link.onSubtle` */
        private val systemNeutralLinkOnSubtle = Color(0xffffffff)

        /** `system.verification.background.default` */
        private val systemVerificationBackgroundDefault = Color(0xff61019b)

        /** `system.verification.background.subtle` */
        private val systemVerificationBackgroundSubtle = Color(0xff36005b)

        /** `system.verification.border.default` */
        private val systemVerificationBorderDefault = Color(0xff61019b)

        /** `system.verification.content.onSubtle` */
        private val systemVerificationContentOnSubtle = Color(0xffffffff)

        /** `system.verification.content.accent` */
        private val systemVerificationContentAccent = Color(0xffd4b6fe)

        /** `system.verification.link.onSubtle` */
        private val systemVerificationLinkOnSubtle = Color(0xffffffff)

        /** `component.button.primary.content.disabled` */
        override val componentButtonPrimaryContentDisabled = Color(0x33ffffff)

        /** `component.button.primary.background.disabled` */
        override val componentButtonPrimaryBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.primary.border.disabled` */
        private val componentButtonPrimaryBorderDisabled = Color(0x1affffff)

        /** `component.button.secondary.content.disabled` */
        private val componentButtonSecondaryContentDisabled = Color(0x33ffffff)

        /** `component.button.secondary.background.disabled` */
        private val componentButtonSecondaryBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.secondary.border.disabled` */
        private val componentButtonSecondaryBorderDisabled = Color(0x1affffff)

        /** `component.button.tertiary.content.base` */
        override val componentButtonTertiaryContentBase = Color(0xff64aeff)

        /** `component.button.tertiary.content.hover` */
        override val componentButtonTertiaryContentHover = Color(0xff2b90ff)

        /** `component.button.tertiary.content.disabled` */
        override val componentButtonTertiaryContentDisabled = Color(0x33ffffff)

        /** `component.button.tertiary.background.base` */
        override val componentButtonTertiaryBackgroundBase = Color(0x000a0a0a)

        /** `component.button.tertiary.background.hover` */
        override val componentButtonTertiaryBackgroundHover = Color(0xff002650)

        /** `component.button.tertiary.background.active` */
        override val componentButtonTertiaryBackgroundActive = Color(0xff005fc8)

        /** `component.button.tertiary.background.disabled` */
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000a0a0a)

        /** `component.button.tertiary.border.base` */
        override val componentButtonTertiaryBorderBase = Color(0xff64aeff)

        /** `component.button.tertiary.border.hover` */
        override val componentButtonTertiaryBorderHover = Color(0xff2b90ff)

        /** `component.button.tertiary.border.active` */
        override val componentButtonTertiaryBorderActive = Color(0xff005fc8)

        /** `component.button.tertiary.border.disabled` */
        override val componentButtonTertiaryBorderDisabled = Color(0x1affffff)

        /** `component.button.transparent.content.active` */
        private val componentButtonTransparentContentActive = Color(0xff011638)

        /** `component.button.transparent.content.disabled` */
        private val componentButtonTransparentContentDisabled = Color(0xff969da3)

        /** `component.button.transparent.background.base` */
        private val componentButtonTransparentBackgroundBase = Color(0x1affffff)

        /** `component.button.transparent.background.hover` */
        private val componentButtonTransparentBackgroundHover = Color(0x33ffffff)

        /** `component.button.transparent.background.active` */
        private val componentButtonTransparentBackgroundActive = Color(0xffffdc2e)

        /** `component.button.transparent.background.disabled` */
        private val componentButtonTransparentBackgroundDisabled = Color(0x0dffffff)

        /** `component.button.transparent.border.base` */
        private val componentButtonTransparentBorderBase = Color(0x000a0a0a)

        /** `component.button.transparent.border.hover` */
        private val componentButtonTransparentBorderHover = Color(0x000a0a0a)

        /** `component.button.transparent.border.active` */
        private val componentButtonTransparentBorderActive = Color(0x000a0a0a)

        /** `component.button.transparent.border.disabled` */
        private val componentButtonTransparentBorderDisabled = Color(0x000a0a0a)

        /** `component.button.destructive.content.disabled` */
        private val componentButtonDestructiveContentDisabled = Color(0x33ffffff)

        /** `component.button.destructive.background.hover` */
        private val componentButtonDestructiveBackgroundHover = Color(0xffa40023)

        /** `component.button.destructive.background.active` */
        private val componentButtonDestructiveBackgroundActive = Color(0xff83001c)

        /** `component.button.destructive.background.disabled` */
        private val componentButtonDestructiveBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.destructive.border.hover` */
        private val componentButtonDestructiveBorderHover = Color(0xffa40023)

        /** `component.button.destructive.border.active` */
        private val componentButtonDestructiveBorderActive = Color(0xff83001c)

        /** `component.button.destructive.border.disabled` */
        private val componentButtonDestructiveBorderDisabled = Color(0x1affffff)

        /** `component.button.buttonLink.content.base` */
        private val componentButtonButtonLinkContentBase = Color(0xff64aeff)

        /** `component.button.buttonLink.content.hover` */
        private val componentButtonButtonLinkContentHover = Color(0xff0070eb)

        /** `component.button.buttonLink.content.disabled` */
        private val componentButtonButtonLinkContentDisabled = Color(0xff3c3e40)

        /** `component.button.buttonLink.background.base` */
        private val componentButtonButtonLinkBackgroundBase = Color(0x000a0a0a)

        /** `component.button.buttonLink.background.hover` */
        private val componentButtonButtonLinkBackgroundHover = Color(0xff002650)

        /** `component.button.buttonLink.background.disabled` */
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.base` */
        private val componentButtonButtonLinkBorderBase = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.hover` */
        private val componentButtonButtonLinkBorderHover = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.active` */
        private val componentButtonButtonLinkBorderActive = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.disabled` */
        private val componentButtonButtonLinkBorderDisabled = Color(0x1affffff)

        /** `component.selectionControl.background.base` */
        private val componentSelectionControlBackgroundBase = Color(0xff2b2f51)

        /** `component.selectionControl.background.hover` */
        private val componentSelectionControlBackgroundHover = Color(0xff002650)

        /** `component.selectionControl.background.active` */
        private val componentSelectionControlBackgroundActive = Color(0xff2b90ff)

        /** `component.selectionControl.background.selected` */
        private val componentSelectionControlBackgroundSelected = Color(0xff183495)

        /** `component.selectionControl.background.selectedHover` */
        private val componentSelectionControlBackgroundSelectedHover = Color(0xff183495)

        /** `component.selectionControl.background.selectedActive` */
        private val componentSelectionControlBackgroundSelectedActive = Color(0xff183495)

        /** `component.selectionControl.background.unselected` */
        private val componentSelectionControlBackgroundUnselected = Color(0xff4d5153)

        /** `component.selectionControl.background.disabled` */
        private val componentSelectionControlBackgroundDisabled = Color(0xff3c3e40)

        /** `component.selectionControl.background.success` */
        private val componentSelectionControlBackgroundSuccess = Color(0xff31c268)

        /** `component.selectionControl.background.error` */
        override val componentSelectionControlBackgroundError = Color(0xffea6875)

        /** `component.selectionControl.border.base` */
        private val componentSelectionControlBorderBase = Color(0xff272a49)

        /** `component.selectionControl.border.hover` */
        private val componentSelectionControlBorderHover = Color(0xff64aeff)

        /** `component.selectionControl.border.active` */
        private val componentSelectionControlBorderActive = Color(0xff64aeff)

        /** `component.selectionControl.border.selected` */
        private val componentSelectionControlBorderSelected = Color(0xff1f1afe)

        /** `component.selectionControl.border.selectedHover` */
        private val componentSelectionControlBorderSelectedHover = Color(0xff1f1afe)

        /** `component.selectionControl.border.selectedActive` */
        private val componentSelectionControlBorderSelectedActive = Color(0xff1f1afe)

        /** `component.selectionControl.border.unselected` */
        private val componentSelectionControlBorderUnselected = Color(0xff4d5153)

        /** `component.selectionControl.border.disabled` */
        private val componentSelectionControlBorderDisabled = Color(0x1affffff)

        /** `component.selectionControl.border.success` */
        private val componentSelectionControlBorderSuccess = Color(0xff1bb152)

        /** `component.selectionControl.border.error` */
        private val componentSelectionControlBorderError = Color(0xffeb4758)

        /** `component.selectionControl.foreground.base` */
        private val componentSelectionControlForegroundBase = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.hover` */
        private val componentSelectionControlForegroundHover = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.active` */
        private val componentSelectionControlForegroundActive = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.selected` */
        private val componentSelectionControlForegroundSelected = Color(0xff011638)

        /** `component.selectionControl.foreground.selectedHover` */
        private val componentSelectionControlForegroundSelectedHover = Color(0xff011638)

        /** `component.selectionControl.foreground.selectedActive` */
        private val componentSelectionControlForegroundSelectedActive = Color(0xff011638)

        /** `component.selectionControl.foreground.unselected` */
        private val componentSelectionControlForegroundUnselected = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.disabled` */
        private val componentSelectionControlForegroundDisabled = Color(0x33ffffff)

        /** `component.selectionControl.foreground.success` */
        private val componentSelectionControlForegroundSuccess = Color(0xff011638)

        /** `component.selectionControl.foreground.error` */
        private val componentSelectionControlForegroundError = Color(0xff011638)

        /** `component.dataInput.background.base` */
        private val componentDataInputBackgroundBase = Color(0xff1e2139)

        /** `component.dataInput.background.layer` */
        private val componentDataInputBackgroundLayer = Color(0xff2b2f51)

        /** `component.dataInput.background.hover` */
        private val componentDataInputBackgroundHover = Color(0xff3c3e40)

        /** `component.dataInput.background.error` */
        private val componentDataInputBackgroundError = Color(0xff40020d)

        /** `component.dataInput.background.disabled` */
        private val componentDataInputBackgroundDisabled = Color(0xff3c3e40)

        /** `component.dataInput.border.base` */
        private val componentDataInputBorderBase = Color(0xff272a49)

        /** `component.dataInput.border.active` */
        private val componentDataInputBorderActive = Color(0xff004ea3)

        /** `component.dataInput.border.error` */
        private val componentDataInputBorderError = Color(0xffa40023)

        /** `component.dataInput.border.disabled` */
        private val componentDataInputBorderDisabled = Color(0x1affffff)

        /** `component.dataInput.content.base` */
        private val componentDataInputContentBase = Color(0xffced4db)

        /** `component.dataInput.content.subtle` */
        private val componentDataInputContentSubtle = Color(0xff969da3)

        /** `component.dataInput.content.hover` */
        private val componentDataInputContentHover = Color(0xff99caff)

        /** `component.dataInput.content.error` */
        override val componentDataInputContentError = Color(0xfff198a1)

        /** `component.dataInput.content.disabled` */
        private val componentDataInputContentDisabled = Color(0x33ffffff)

        /** `component.dataInput.label.base` */
        private val componentDataInputLabelBase = Color(0xffffffff)

        /** `component.dataInput.label.active` */
        private val componentDataInputLabelActive = Color(0xff99caff)

        /** `component.dataInput.label.error` */
        private val componentDataInputLabelError = Color(0xfff198a1)

        /** `component.dataInput.label.disabled` */
        private val componentDataInputLabelDisabled = Color(0x33ffffff)

        /** `component.dataInput.passwordMeter.empty` */
        private val componentDataInputPasswordMeterEmpty = Color(0xff6a6f73)

        /** `component.dataInput.passwordMeter.weak` */
        private val componentDataInputPasswordMeterWeak = Color(0xffa40023)

        /** `component.dataInput.passwordMeter.fair` */
        private val componentDataInputPasswordMeterFair = Color(0xffa44800)

        /** `component.dataInput.passwordMeter.good` */
        private val componentDataInputPasswordMeterGood = Color(0xff004ea3)

        /** `component.dataInput.passwordMeter.great` */
        private val componentDataInputPasswordMeterGreat = Color(0xff005d23)

        /** `component.dataInput.icon.base` */
        private val componentDataInputIconBase = Color(0xff969da3)

        /** `component.dataInput.icon.active` */
        private val componentDataInputIconActive = Color(0xff99caff)

        /** `component.dataInput.icon.error` */
        private val componentDataInputIconError = Color(0xfff198a1)

        /** `component.dataInput.icon.disabled` */
        private val componentDataInputIconDisabled = Color(0x33ffffff)

        /** `component.pill.primary.content.base` */
        private val componentPillPrimaryContentBase = Color(0xffffffff)

        /** `component.pill.primary.content.hover` */
        private val componentPillPrimaryContentHover = Color(0xffffffff)

        /** `component.pill.primary.content.selected` */
        private val componentPillPrimaryContentSelected = Color(0xffffffff)

        /** `component.pill.primary.content.active` */
        private val componentPillPrimaryContentActive = Color(0xffffffff)

        /** `component.pill.primary.content.disabled` */
        private val componentPillPrimaryContentDisabled = Color(0xff0a0a0a)

        /** `component.pill.primary.background.base` */
        private val componentPillPrimaryBackgroundBase = Color(0x1affffff)

        /** `component.pill.primary.background.hover` */
        private val componentPillPrimaryBackgroundHover = Color(0x4dffffff)

        /** `component.pill.primary.background.selected` */
        private val componentPillPrimaryBackgroundSelected = Color(0xff183495)

        /** `component.pill.primary.background.active` */
        private val componentPillPrimaryBackgroundActive = Color(0xff183495)

        /** `component.pill.primary.background.disabled` */
        private val componentPillPrimaryBackgroundDisabled = Color(0xff2b2d2e)

        /** `component.pill.inverse.content.hover` */
        private val componentPillInverseContentHover = Color(0xffffffff)

        /** `component.pill.inverse.content.selected` */
        private val componentPillInverseContentSelected = Color(0xff011638)

        /** `component.pill.inverse.content.active` */
        private val componentPillInverseContentActive = Color(0xff011638)

        /** `component.pill.inverse.content.disabled` */
        private val componentPillInverseContentDisabled = Color(0xff0a0a0a)

        /** `component.pill.inverse.background.base` */
        private val componentPillInverseBackgroundBase = Color(0x000a0a0a)

        /** `component.pill.inverse.background.hover` */
        private val componentPillInverseBackgroundHover = Color(0x4dffffff)

        /** `component.pill.inverse.background.selected` */
        private val componentPillInverseBackgroundSelected = Color(0xff64aeff)

        /** `component.pill.inverse.background.active` */
        private val componentPillInverseBackgroundActive = Color(0xff2b90ff)

        /** `component.pill.inverse.background.disabled` */
        private val componentPillInverseBackgroundDisabled = Color(0xff2b2d2e)

        /** `brand.gradient.default` */
        override val brandGradientDefault: Brush = Brush.linearGradient(
            listOf(brandGradientColorStopsStart, brandGradientColorStopsEnd),
            start = Offset.Zero,
            end = Offset.Infinite,
        )

        /** `background.gradient.surfaceFadeEnd` */
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite,
        )

        /** `background.gradient.surfaceFadeBottom` */
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite,
        )
    }

    /**
     * Built the same way as `light`: one anonymous FormationColorScheme subclass whose `override`
     * members are the only ones readable through the base type. Its three brushes also depend on
     * top-to-bottom initialization and must stay below the stop colors they read. A color changed
     * here does not reach `light`, because each scheme declares all of its own values.
     */
    val dark = object : FormationColorScheme() {

        /** `brand.primary.default` */
        override val brandPrimaryDefault = Color(0xff2b90ff)

        /** `brand.primary.tint` */
        private val brandPrimaryTint = Color(0xff99caff)

        /** `brand.primary.shade` */
        private val brandPrimaryShade = Color(0xff003d81)

        /** `brand.secondary.default` */
        override val brandSecondaryDefault = Color(0xff2b2f51)

        /** `brand.secondary.tint` */
        private val brandSecondaryTint = Color(0xff808297)

        /** `brand.secondary.shade` */
        private val brandSecondaryShade = Color(0xff111320)

        /** `brand.gradient.colorStops.start` */
        private val brandGradientColorStopsStart = Color(0xff1f1afe)

        /** `brand.gradient.colorStops.end` */
        private val brandGradientColorStopsEnd = Color(0xff183495)

        /** `product.colors.secondary.L5` */
        private val productColorsSecondaryL5 = Color(0xffbfc1cb)

        /** `product.colors.secondary.L4` */
        private val productColorsSecondaryL4 = Color(0xff808297)

        /** `product.colors.secondary.L3` */
        private val productColorsSecondaryL3 = Color(0xff6b6d85)

        /** `product.colors.secondary.L2` */
        private val productColorsSecondaryL2 = Color(0xff555974)

        /** `product.colors.secondary.L1` */
        private val productColorsSecondaryL1 = Color(0xff404462)

        /** `product.colors.secondary` */
        private val productColorsSecondary = Color(0xff2b2f51)

        /** `product.colors.secondary.D1` */
        private val productColorsSecondaryD1 = Color(0xff272a49)

        /** `product.colors.secondary.D2` */
        private val productColorsSecondaryD2 = Color(0xff222641)

        /** `product.colors.secondary.D3` */
        private val productColorsSecondaryD3 = Color(0xff1e2139)

        /** `product.colors.secondary.D4` */
        private val productColorsSecondaryD4 = Color(0xff111320)

        /** `content.strong` */
        private val contentStrong = Color(0xffffffff)

        /** `content.default` */
        override val contentDefault = Color(0xffced4db)

        /** `content.subtle` */
        private val contentSubtle = Color(0xff969da3)

        /** `content.disabled` */
        private val contentDisabled = Color(0x33ffffff)

        /** `content.onLight` */
        private val contentOnLight = Color(0xff011638)

        /** `content.brand.primary` */
        private val contentBrandPrimary = Color(0xff2b90ff)

        /** `content.brand.secondary` */
        private val contentBrandSecondary = Color(0xff808297)

        /** `content.loading.default` */
        private val contentLoadingDefault = Color(0x0dffffff)

        /** `content.loading.inverse` */
        private val contentLoadingInverse = Color(0x0d0a0a0a)

        /** `content.link` */
        private val contentLink = Color(0xff64aeff)

        /** `content.link.active` */
        private val contentLinkActive = Color(0xff0070eb)

        /** `background.base` */
        private val backgroundBase = Color(0xff111320)

        /** `background.surface` */
        private val backgroundSurface = Color(0xff1e2139)

        /** `background.layer` */
        private val backgroundLayer = Color(0xff2b2f51)

        /** `background.accent` */
        private val backgroundAccent = Color(0x0dffffff)

        /** `background.hover` */
        private val backgroundHover = Color(0xff3c3e40)

        /** `background.active` */
        private val backgroundActive = Color(0xff183495)

        /** `background.disabled` */
        private val backgroundDisabled = Color(0xff3c3e40)

        /** `background.transparent` */
        private val backgroundTransparent = Color(0x000a0a0a)

        /** `background.secondary` */
        private val backgroundSecondary = Color(0xff0a0a0a)

        /** `background.brand` */
        private val backgroundBrand = Color(0xff2b90ff)

        /** `background.gradient.colorStops.start` */
        private val backgroundGradientColorStopsStart = Color(0x000a0a0a)

        /** `background.gradient.colorStops.end` */
        private val backgroundGradientColorStopsEnd = Color(0xff1e2139)

        /** `border.default` */
        private val borderDefault = Color(0xff272a49)

        /** `border.subtle` */
        private val borderSubtle = Color(0xff222641)

        /** `border.active` */
        private val borderActive = Color(0xff1f1afe)

        /** `border.disabled` */
        private val borderDisabled = Color(0x1affffff)

        /** `border.inverse` */
        private val borderInverse = Color(0xffeaf0f6)

        /** `border.brand` */
        private val borderBrand = Color(0xff2b90ff)

        /** `link.default.base` */
        private val linkDefaultBase = Color(0xff64aeff)

        /** `link.default.hover` */
        private val linkDefaultHover = Color(0xff0070eb)

        /** `link.destructive.base` */
        private val linkDestructiveBase = Color(0xffea6875)

        /** `link.destructive.hover` */
        private val linkDestructiveHover = Color(0xffd22839)

        /** `system.info.background.default` */
        private val systemInfoBackgroundDefault = Color(0xff004ea3)

        /** `system.info.background.subtle` */
        private val systemInfoBackgroundSubtle = Color(0xff002650)

        /** `system.info.border.default` */
        private val systemInfoBorderDefault = Color(0xff004ea3)

        /** `system.info.content.onSubtle` */
        private val systemInfoContentOnSubtle = Color(0xffffffff)

        /** `system.info.content.accent` */
        private val systemInfoContentAccent = Color(0xff99caff)

        /** `system.info.link.onSubtle` */
        private val systemInfoLinkOnSubtle = Color(0xffffffff)

        /** `system.positive.background.default` */
        private val systemPositiveBackgroundDefault = Color(0xff005d23)

        /** `system.positive.background.subtle` */
        private val systemPositiveBackgroundSubtle = Color(0xff002e11)

        /** `system.positive.border.default` */
        private val systemPositiveBorderDefault = Color(0xff005d23)

        /** `system.positive.content.onSubtle` */
        private val systemPositiveContentOnSubtle = Color(0xffffffff)

        /** `system.positive.content.accent` */
        private val systemPositiveContentAccent = Color(0xff7fd9a1)

        /** `system.positive.link.onSubtle` */
        private val systemPositiveLinkOnSubtle = Color(0xffffffff)

        /** `system.alert.background.default` */
        private val systemAlertBackgroundDefault = Color(0xff756100)

        /** `system.alert.background.subtle` */
        private val systemAlertBackgroundSubtle = Color(0xff4b3f00)

        /** `system.alert.border.default` */
        private val systemAlertBorderDefault = Color(0xff756100)

        /** `system.alert.content.onDefault` */
        private val systemAlertContentOnDefault = Color(0xffffffff)

        /** `system.alert.content.onSubtle` */
        private val systemAlertContentOnSubtle = Color(0xffffffff)

        /** `system.alert.content.accent` */
        private val systemAlertContentAccent = Color(0xffffdc2e)

        /** `system.alert.link.onDefault` */
        private val systemAlertLinkOnDefault = Color(0xffffffff)

        /** `system.alert.link.onSubtle` */
        private val systemAlertLinkOnSubtle = Color(0xffffffff)

        /** `system.warning.background.default` */
        private val systemWarningBackgroundDefault = Color(0xffa44800)

        /** `system.warning.background.subtle` */
        private val systemWarningBackgroundSubtle = Color(0xff692e00)

        /** `system.warning.border.default` */
        private val systemWarningBorderDefault = Color(0xffa44800)

        /** `system.warning.content.onDefault` */
        private val systemWarningContentOnDefault = Color(0xffffffff)

        /** `system.warning.content.onSubtle` */
        private val systemWarningContentOnSubtle = Color(0xffffffff)

        /** `system.warning.content.accent` */
        private val systemWarningContentAccent = Color(0xffffb77e)

        /** `system.warning.link.onDefault` */
        private val systemWarningLinkOnDefault = Color(0xffffffff)

        /** `system.warning.link.onSubtle` */
        private val systemWarningLinkOnSubtle = Color(0xffffffff)

        /** `system.important.background.default` */
        private val systemImportantBackgroundDefault = Color(0xffa40023)

        /** `system.important.background.subtle` */
        private val systemImportantBackgroundSubtle = Color(0xff40020d)

        /** `system.important.border.default` */
        private val systemImportantBorderDefault = Color(0xffa40023)

        /** `system.important.content.onSubtle` */
        private val systemImportantContentOnSubtle = Color(0xffffffff)

        /** `system.important.content.accent` */
        private val systemImportantContentAccent = Color(0xfff198a1)

        /** `system.important.link.onSubtle` */
        private val systemImportantLinkOnSubtle = Color(0xffffffff)

        /** `system.neutral.background.default` */
        private val systemNeutralBackgroundDefault = Color(0xff6a6f73)

        /** `system.neutral.background.subtle` */
        private val systemNeutralBackgroundSubtle = Color(0xff2b2d2e)

        /** `system.neutral.border.default` */
        private val systemNeutralBorderDefault = Color(0xff6a6f73)

        /** `system.neutral.content.onDefault` */
        private val systemNeutralContentOnDefault = Color(0xffffffff)

        /** `system.neutral.content.onSubtle` */
        private val systemNeutralContentOnSubtle = Color(0xffffffff)

        /** `system.neutral.content.accent` */
        private val systemNeutralContentAccent = Color(0xffced4db)

        /** `system.neutral.link.onDefault` */
        private val systemNeutralLinkOnDefault = Color(0xffffffff)

        /** `system.neutral.link.onSubtle` */
        private val systemNeutralLinkOnSubtle = Color(0xffffffff)

        /** `system.verification.background.default` */
        private val systemVerificationBackgroundDefault = Color(0xff61019b)

        /** `system.verification.background.subtle` */
        private val systemVerificationBackgroundSubtle = Color(0xff36005b)

        /** `system.verification.border.default` */
        private val systemVerificationBorderDefault = Color(0xff61019b)

        /** `system.verification.content.onSubtle` */
        private val systemVerificationContentOnSubtle = Color(0xffffffff)

        /** `system.verification.content.accent` */
        private val systemVerificationContentAccent = Color(0xffd4b6fe)

        /** `system.verification.link.onSubtle` */
        private val systemVerificationLinkOnSubtle = Color(0xffffffff)

        /** `component.button.primary.content.disabled` */
        override val componentButtonPrimaryContentDisabled = Color(0x33ffffff)

        /** `component.button.primary.background.disabled` */
        override val componentButtonPrimaryBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.primary.border.disabled` */
        private val componentButtonPrimaryBorderDisabled = Color(0x1affffff)

        /** `component.button.secondary.content.disabled` */
        private val componentButtonSecondaryContentDisabled = Color(0x33ffffff)

        /** `component.button.secondary.background.disabled` */
        private val componentButtonSecondaryBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.secondary.border.disabled` */
        private val componentButtonSecondaryBorderDisabled = Color(0x1affffff)

        /** `component.button.tertiary.content.base` */
        override val componentButtonTertiaryContentBase = Color(0xff64aeff)

        /** `component.button.tertiary.content.hover` */
        override val componentButtonTertiaryContentHover = Color(0xff2b90ff)

        /** `component.button.tertiary.content.disabled` */
        override val componentButtonTertiaryContentDisabled = Color(0x33ffffff)

        /** `component.button.tertiary.background.base` */
        override val componentButtonTertiaryBackgroundBase = Color(0x000a0a0a)

        /** `component.button.tertiary.background.hover` */
        override val componentButtonTertiaryBackgroundHover = Color(0xff002650)

        /** `component.button.tertiary.background.active` */
        override val componentButtonTertiaryBackgroundActive = Color(0xff005fc8)

        /** `component.button.tertiary.background.disabled` */
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000a0a0a)

        /** `component.button.tertiary.border.base` */
        override val componentButtonTertiaryBorderBase = Color(0xff64aeff)

        /** `component.button.tertiary.border.hover` */
        override val componentButtonTertiaryBorderHover = Color(0xff2b90ff)

        /** `component.button.tertiary.border.active` */
        override val componentButtonTertiaryBorderActive = Color(0xff005fc8)

        /** `component.button.tertiary.border.disabled` */
        override val componentButtonTertiaryBorderDisabled = Color(0x1affffff)

        /** `component.button.transparent.content.active` */
        private val componentButtonTransparentContentActive = Color(0xff011638)

        /** `component.button.transparent.content.disabled` */
        private val componentButtonTransparentContentDisabled = Color(0xff969da3)

        /** `component.button.transparent.background.base` */
        private val componentButtonTransparentBackgroundBase = Color(0x1affffff)

        /** `component.button.transparent.background.hover` */
        private val componentButtonTransparentBackgroundHover = Color(0x33ffffff)

        /** `component.button.transparent.background.active` */
        private val componentButtonTransparentBackgroundActive = Color(0xffffdc2e)

        /** `component.button.transparent.background.disabled` */
        private val componentButtonTransparentBackgroundDisabled = Color(0x0dffffff)

        /** `component.button.transparent.border.base` */
        private val componentButtonTransparentBorderBase = Color(0x000a0a0a)

        /** `component.button.transparent.border.hover` */
        private val componentButtonTransparentBorderHover = Color(0x000a0a0a)

        /** `component.button.transparent.border.active` */
        private val componentButtonTransparentBorderActive = Color(0x000a0a0a)

        /** `component.button.transparent.border.disabled` */
        private val componentButtonTransparentBorderDisabled = Color(0x000a0a0a)

        /** `component.button.destructive.content.disabled` */
        private val componentButtonDestructiveContentDisabled = Color(0x33ffffff)

        /** `component.button.destructive.background.hover` */
        private val componentButtonDestructiveBackgroundHover = Color(0xffa40023)

        /** `component.button.destructive.background.active` */
        private val componentButtonDestructiveBackgroundActive = Color(0xff83001c)

        /** `component.button.destructive.background.disabled` */
        private val componentButtonDestructiveBackgroundDisabled = Color(0xff3c3e40)

        /** `component.button.destructive.border.hover` */
        private val componentButtonDestructiveBorderHover = Color(0xffa40023)

        /** `component.button.destructive.border.active` */
        private val componentButtonDestructiveBorderActive = Color(0xff83001c)

        /** `component.button.destructive.border.disabled` */
        private val componentButtonDestructiveBorderDisabled = Color(0x1affffff)

        /** `component.button.buttonLink.content.base` */
        private val componentButtonButtonLinkContentBase = Color(0xff64aeff)

        /** `component.button.buttonLink.content.hover` */
        private val componentButtonButtonLinkContentHover = Color(0xff0070eb)

        /** `component.button.buttonLink.content.disabled` */
        private val componentButtonButtonLinkContentDisabled = Color(0xff3c3e40)

        /** `component.button.buttonLink.background.base` */
        private val componentButtonButtonLinkBackgroundBase = Color(0x000a0a0a)

        /** `component.button.buttonLink.background.hover` */
        private val componentButtonButtonLinkBackgroundHover = Color(0xff002650)

        /** `component.button.buttonLink.background.disabled` */
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.base` */
        private val componentButtonButtonLinkBorderBase = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.hover` */
        private val componentButtonButtonLinkBorderHover = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.active` */
        private val componentButtonButtonLinkBorderActive = Color(0x000a0a0a)

        /** `component.button.buttonLink.border.disabled` */
        private val componentButtonButtonLinkBorderDisabled = Color(0x1affffff)

        /** `component.selectionControl.background.base` */
        private val componentSelectionControlBackgroundBase = Color(0xff2b2f51)

        /** `component.selectionControl.background.hover` */
        private val componentSelectionControlBackgroundHover = Color(0xff002650)

        /** `component.selectionControl.background.active` */
        private val componentSelectionControlBackgroundActive = Color(0xff2b90ff)

        /** `component.selectionControl.background.selected` */
        private val componentSelectionControlBackgroundSelected = Color(0xff183495)

        /** `component.selectionControl.background.selectedHover` */
        private val componentSelectionControlBackgroundSelectedHover = Color(0xff183495)

        /** `component.selectionControl.background.selectedActive` */
        private val componentSelectionControlBackgroundSelectedActive = Color(0xff183495)

        /** `component.selectionControl.background.unselected` */
        private val componentSelectionControlBackgroundUnselected = Color(0xff4d5153)

        /** `component.selectionControl.background.disabled` */
        private val componentSelectionControlBackgroundDisabled = Color(0xff3c3e40)

        /** `component.selectionControl.background.success` */
        private val componentSelectionControlBackgroundSuccess = Color(0xff31c268)

        /** `component.selectionControl.background.error` */
        override val componentSelectionControlBackgroundError = Color(0xffea6875)

        /** `component.selectionControl.border.base` */
        private val componentSelectionControlBorderBase = Color(0xff272a49)

        /** `component.selectionControl.border.hover` */
        private val componentSelectionControlBorderHover = Color(0xff64aeff)

        /** `component.selectionControl.border.active` */
        private val componentSelectionControlBorderActive = Color(0xff64aeff)

        /** `component.selectionControl.border.selected` */
        private val componentSelectionControlBorderSelected = Color(0xff1f1afe)

        /** `component.selectionControl.border.selectedHover` */
        private val componentSelectionControlBorderSelectedHover = Color(0xff1f1afe)

        /** `component.selectionControl.border.selectedActive` */
        private val componentSelectionControlBorderSelectedActive = Color(0xff1f1afe)

        /** `component.selectionControl.border.unselected` */
        private val componentSelectionControlBorderUnselected = Color(0xff4d5153)

        /** `component.selectionControl.border.disabled` */
        private val componentSelectionControlBorderDisabled = Color(0x1affffff)

        /** `component.selectionControl.border.success` */
        private val componentSelectionControlBorderSuccess = Color(0xff1bb152)

        /** `component.selectionControl.border.error` */
        private val componentSelectionControlBorderError = Color(0xffeb4758)

        /** `component.selectionControl.foreground.base` */
        private val componentSelectionControlForegroundBase = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.hover` */
        private val componentSelectionControlForegroundHover = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.active` */
        private val componentSelectionControlForegroundActive = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.selected` */
        private val componentSelectionControlForegroundSelected = Color(0xff011638)

        /** `component.selectionControl.foreground.selectedHover` */
        private val componentSelectionControlForegroundSelectedHover = Color(0xff011638)

        /** `component.selectionControl.foreground.selectedActive` */
        private val componentSelectionControlForegroundSelectedActive = Color(0xff011638)

        /** `component.selectionControl.foreground.unselected` */
        private val componentSelectionControlForegroundUnselected = Color(0x000a0a0a)

        /** `component.selectionControl.foreground.disabled` */
        private val componentSelectionControlForegroundDisabled = Color(0x33ffffff)

        /** `component.selectionControl.foreground.success` */
        private val componentSelectionControlForegroundSuccess = Color(0xff011638)

        /** `component.selectionControl.foreground.error` */
        private val componentSelectionControlForegroundError = Color(0xff011638)

        /** `component.dataInput.background.base` */
        private val componentDataInputBackgroundBase = Color(0xff1e2139)

        /** `component.dataInput.background.layer` */
        private val componentDataInputBackgroundLayer = Color(0xff2b2f51)

        /** `component.dataInput.background.hover` */
        private val componentDataInputBackgroundHover = Color(0xff3c3e40)

        /** `component.dataInput.background.error` */
        private val componentDataInputBackgroundError = Color(0xff40020d)

        /** `component.dataInput.background.disabled` */
        private val componentDataInputBackgroundDisabled = Color(0xff3c3e40)

        /** `component.dataInput.border.base` */
        private val componentDataInputBorderBase = Color(0xff272a49)

        /** `component.dataInput.border.active` */
        private val componentDataInputBorderActive = Color(0xff004ea3)

        /** `component.dataInput.border.error` */
        private val componentDataInputBorderError = Color(0xffa40023)

        /** `component.dataInput.border.disabled` */
        private val componentDataInputBorderDisabled = Color(0x1affffff)

        /** `component.dataInput.content.base` */
        private val componentDataInputContentBase = Color(0xffced4db)

        /** `component.dataInput.content.subtle` */
        private val componentDataInputContentSubtle = Color(0xff969da3)

        /** `component.dataInput.content.hover` */
        private val componentDataInputContentHover = Color(0xff99caff)

        /** `component.dataInput.content.error` */
        override val componentDataInputContentError = Color(0xfff198a1)

        /** `component.dataInput.content.disabled` */
        private val componentDataInputContentDisabled = Color(0x33ffffff)

        /** `component.dataInput.label.base` */
        private val componentDataInputLabelBase = Color(0xffffffff)

        /** `component.dataInput.label.active` */
        private val componentDataInputLabelActive = Color(0xff99caff)

        /** `component.dataInput.label.error` */
        private val componentDataInputLabelError = Color(0xfff198a1)

        /** `component.dataInput.label.disabled` */
        private val componentDataInputLabelDisabled = Color(0x33ffffff)

        /** `component.dataInput.passwordMeter.empty` */
        private val componentDataInputPasswordMeterEmpty = Color(0xff6a6f73)

        /** `component.dataInput.passwordMeter.weak` */
        private val componentDataInputPasswordMeterWeak = Color(0xffa40023)

        /** `component.dataInput.passwordMeter.fair` */
        private val componentDataInputPasswordMeterFair = Color(0xffa44800)

        /** `component.dataInput.passwordMeter.good` */
        private val componentDataInputPasswordMeterGood = Color(0xff004ea3)

        /** `component.dataInput.passwordMeter.great` */
        private val componentDataInputPasswordMeterGreat = Color(0xff005d23)

        /** `component.dataInput.icon.base` */
        private val componentDataInputIconBase = Color(0xff969da3)

        /** `component.dataInput.icon.active` */
        private val componentDataInputIconActive = Color(0xff99caff)

        /** `component.dataInput.icon.error` */
        private val componentDataInputIconError = Color(0xfff198a1)

        /** `component.dataInput.icon.disabled` */
        private val componentDataInputIconDisabled = Color(0x33ffffff)

        /** `component.pill.primary.content.base` */
        private val componentPillPrimaryContentBase = Color(0xffffffff)

        /** `component.pill.primary.content.hover` */
        private val componentPillPrimaryContentHover = Color(0xffffffff)

        /** `component.pill.primary.content.selected` */
        private val componentPillPrimaryContentSelected = Color(0xffffffff)

        /** `component.pill.primary.content.active` */
        private val componentPillPrimaryContentActive = Color(0xffffffff)

        /** `component.pill.primary.content.disabled` */
        private val componentPillPrimaryContentDisabled = Color(0xff0a0a0a)

        /** `component.pill.primary.background.base` */
        private val componentPillPrimaryBackgroundBase = Color(0x1affffff)

        /** `component.pill.primary.background.hover` */
        private val componentPillPrimaryBackgroundHover = Color(0x4dffffff)

        /** `component.pill.primary.background.selected` */
        private val componentPillPrimaryBackgroundSelected = Color(0xff183495)

        /** `component.pill.primary.background.active` */
        private val componentPillPrimaryBackgroundActive = Color(0xff183495)

        /** `component.pill.primary.background.disabled` */
        private val componentPillPrimaryBackgroundDisabled = Color(0xff2b2d2e)

        /** `component.pill.inverse.content.hover` */
        private val componentPillInverseContentHover = Color(0xffffffff)

        /** `component.pill.inverse.content.selected` */
        private val componentPillInverseContentSelected = Color(0xff011638)

        /** `component.pill.inverse.content.active` */
        private val componentPillInverseContentActive = Color(0xff011638)

        /** `component.pill.inverse.content.disabled` */
        private val componentPillInverseContentDisabled = Color(0xff0a0a0a)

        /** `component.pill.inverse.background.base` */
        private val componentPillInverseBackgroundBase = Color(0x000a0a0a)

        /** `component.pill.inverse.background.hover` */
        private val componentPillInverseBackgroundHover = Color(0x4dffffff)

        /** `component.pill.inverse.background.selected` */
        private val componentPillInverseBackgroundSelected = Color(0xff64aeff)

        /** `component.pill.inverse.background.active` */
        private val componentPillInverseBackgroundActive = Color(0xff2b90ff)

        /** `component.pill.inverse.background.disabled` */
        private val componentPillInverseBackgroundDisabled = Color(0xff2b2d2e)

        /** `brand.gradient.default` */
        override val brandGradientDefault: Brush = Brush.linearGradient(
            listOf(brandGradientColorStopsStart, brandGradientColorStopsEnd),
            start = Offset.Zero,
            end = Offset.Infinite,
        )

        /** `background.gradient.surfaceFadeEnd` */
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite,
        )

        /** `background.gradient.surfaceFadeBottom` */
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite,
        )
    }
}
