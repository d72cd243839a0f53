/*
 * Defines the poker-mode color schemes as two FormationColorScheme instances, light and dark. Each
 * is an anonymous subclass that sets every token to a literal Color or to a linear-gradient Brush.
 * Each Color literal is a Compose ARGB long, so the first hex pair is alpha; 0xff is opaque and
 * 0x00 is fully transparent. Callers see only the members marked override through the
 * FormationColorScheme type; code outside each object expression cannot reach the private members.
 * Both schemes are built when Poker is first accessed and hold only vals, so callers just read
 * properties. Both blocks use the same names and the same values, each written as its own literal,
 * so editing one token or one scheme changes nothing else.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Tokens for the poker color schemes.
 */
object Poker {
    /**
     * [FormationColorScheme] for poker mode.
     */
    val light: FormationColorScheme = object : FormationColorScheme() {
        // brandPrimaryDefault is one of the few brand tokens exposed through FormationColorScheme.
        // The same 0xffD70A0A is written again for productColorsPrimary, contentBrandPrimary,
        // backgroundBrand, borderBrand and the pill selected backgrounds. Each copy is a separate
        // literal, so recoloring the brand means editing every one of them.
        override val brandPrimaryDefault = Color(0xffD70A0A)
        // Tint and shade repeat ramp steps by value: tint 0xffED8E8E equals productColorsPrimaryL3
        // and shade 0xff5A0404 equals productColorsPrimaryD3. The secondary tint and shade below
        // match the secondary ramp's L4 and D4 in the same way.
        private val brandPrimaryTint = Color(0xffED8E8E)
        private val brandPrimaryShade = Color(0xff5A0404)
        override val brandSecondaryDefault = Color(0xff089B80)
        private val brandSecondaryTint = Color(0xffB1EBE0)
        private val brandSecondaryShade = Color(0xff002A2A)
        // These two stops hold the same colors as the brandGradientDefault brush further down.
        // That brush builds its own Color literals and does not read these vals, so changing a
        // stop here leaves the gradient as it is.
        private val brandGradientColorStopsStart = Color(0xff0A0A0A)
        private val brandGradientColorStopsEnd = Color(0xff990707)
        // Primary product ramp, running from L5 through the base value to D4. Other tokens reuse
        // ramp values as copied literals. For example, L1 0xffDF3B3B is the pill active
        // background, D2 0xff990707 is the brand gradient end, and D4 0xff2D0202 is the pill
        // selected and active content color.
        private val productColorsPrimaryL5 = Color(0xffFBE7E7)
        private val productColorsPrimaryL4 = Color(0xffF3B3B3)
        private val productColorsPrimaryL3 = Color(0xffED8E8E)
        private val productColorsPrimaryL2 = Color(0xffE45B5B)
        private val productColorsPrimaryL1 = Color(0xffDF3B3B)
        private val productColorsPrimary = Color(0xffD70A0A)
        private val productColorsPrimaryD1 = Color(0xffC40909)
        private val productColorsPrimaryD2 = Color(0xff990707)
        private val productColorsPrimaryD3 = Color(0xff5A0404)
        private val productColorsPrimaryD4 = Color(0xff2D0202)
        // Secondary product ramp. Its steps drive the interactive states elsewhere. L1 0xff02BD9C
        // is the primary button base, backgroundActive, borderActive and the selected
        // selection-control fill. L2 0xff06D6AE is the hover value and the base 0xff089B80 is the
        // pressed value. These are copies, so changing a step here does not move those tokens.
        private val productColorsSecondaryL5 = Color(0xffE6F8F5)
        private val productColorsSecondaryL4 = Color(0xffB1EBE0)
        private val productColorsSecondaryL3 = Color(0xff55D3BD)
        private val productColorsSecondaryL2 = Color(0xff06D6AE)
        private val productColorsSecondaryL1 = Color(0xff02BD9C)
        private val productColorsSecondary = Color(0xff089B80)
        private val productColorsSecondaryD1 = Color(0xff01866F)
        private val productColorsSecondaryD2 = Color(0xff016856)
        private val productColorsSecondaryD3 = Color(0xff014F42)
        private val productColorsSecondaryD4 = Color(0xff002A2A)
        // contentDefault is exposed through FormationColorScheme; the rest of the content group is
        // private to this object. contentDisabled is white with alpha 0x33, which is 51/255 or
        // about 20% opacity, so it takes on whatever surface lies beneath it.
        private val contentStrong = Color(0xffFFFFFF)
        override val contentDefault = Color(0xffCED4DB)
        private val contentSubtle = Color(0xff969DA3)
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xff0A0A0A)
        private val contentBrandPrimary = Color(0xffD70A0A)
        private val contentBrandSecondary = Color(0xffB1EBE0)
        // The loading colors share alpha 0x0D, which is 13/255 or about 5%. One is white and the
        // other is the 0x0A0A0A near-black, so a shimmer can stay faint on either a dark or a
        // light surface.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentLink = Color(0xff00C898)
        private val contentLinkActive = Color(0xff00E5B4)
        // Background layers. backgroundAccent is 5% white, in the same way as
        // contentLoadingDefault. backgroundTransparent has alpha 0x00, so its 0x0A0A0A channels
        // never show unless the value is blended with another color.
        private val backgroundBase = Color(0xff1C1D1D)
        private val backgroundSurface = Color(0xff0A0A0A)
        private val backgroundLayer = Color(0xff2B2D2E)
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xff3C3E40)
        private val backgroundActive = Color(0xff02BD9C)
        private val backgroundDisabled = Color(0xff3C3E40)
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xff0A0A0A)
        private val backgroundPromotional = Color(0xff0A0A0A)
        private val backgroundBrand = Color(0xffD70A0A)
        // Gradient stops with the same RGB and different alpha, 0x00 versus 0xff. They match the
        // literals inside the two surface-fade brushes below, which do not reference these vals.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xff0A0A0A)
        // borderDisabled is white at alpha 0x1A, which is 26/255 or about 10%. The same
        // translucent value appears on the disabled borders of the primary, secondary and
        // destructive buttons, the selection control and the data input.
        private val borderDefault = Color(0xff6A6F73)
        private val borderSubtle = Color(0xff3C3E40)
        private val borderActive = Color(0xff02BD9C)
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xffEAF0F6)
        private val borderBrand = Color(0xffD70A0A)
        // linkDefaultBase and linkDefaultHover repeat contentLink and contentLinkActive by value.
        // linkDestructiveBase 0xffEA6875 is also the selection-control error fill.
        private val linkDefaultBase = Color(0xff00C898)
        private val linkDefaultHover = Color(0xff00E5B4)
        private val linkDestructiveBase = Color(0xffEA6875)
        private val linkDestructiveHover = Color(0xffD22839)
        private val linkInverseDefaultHover = Color(0xff9CF7E4)
        // Each system status family (info, positive, alert, warning, important, neutral,
        // verification) declares a default and a subtle background, a border, on-subtle content,
        // an accent and an on-subtle link. In every family the border default is the same literal
        // as the background default.
        private val systemInfoBackgroundDefault = Color(0xff004EA3)
        private val systemInfoBackgroundSubtle = Color(0xff002650)
        private val systemInfoBorderDefault = Color(0xff004EA3)
        private val systemInfoContentOnSubtle = Color(0xffFFFFFF)
        private val systemInfoContentAccent = Color(0xff99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xffFFFFFF)
        private val systemPositiveBackgroundDefault = Color(0xff005D23)
        private val systemPositiveBackgroundSubtle = Color(0xff002E11)
        private val systemPositiveBorderDefault = Color(0xff005D23)
        private val systemPositiveContentOnSubtle = Color(0xffFFFFFF)
        private val systemPositiveContentAccent = Color(0xff7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xffFFFFFF)
        // Alert, warning and neutral also declare ContentOnDefault and LinkOnDefault. Info,
        // positive, important and verification declare only the on-subtle variants. All on-default
        // and on-subtle content and link values in this block are opaque white.
        private val systemAlertBackgroundDefault = Color(0xff756100)
        private val systemAlertBackgroundSubtle = Color(0xff4B3F00)
        private val systemAlertBorderDefault = Color(0xff756100)
        private val systemAlertContentOnDefault = Color(0xffFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xffFFFFFF)
        private val systemAlertContentAccent = Color(0xffFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xffFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xffFFFFFF)
        private val systemWarningBackgroundDefault = Color(0xffA44800)
        private val systemWarningBackgroundSubtle = Color(0xff692E00)
        private val systemWarningBorderDefault = Color(0xffA44800)
        private val systemWarningContentOnDefault = Color(0xffFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xffFFFFFF)
        private val systemWarningContentAccent = Color(0xffFFB77E)
        private val systemWarningLinkOnDefault = Color(0xffFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xffFFFFFF)
        // Other groups copy values from the important family. 0xffA40023 is the destructive button
        // hover fill and border, the data-input error border and the weak password meter.
        // 0xff40020D is the data-input error background, and 0xffF198A1 is the data-input error
        // content, label and icon.
        private val systemImportantBackgroundDefault = Color(0xffA40023)
        private val systemImportantBackgroundSubtle = Color(0xff40020D)
        private val systemImportantBorderDefault = Color(0xffA40023)
        private val systemImportantContentOnSubtle = Color(0xffFFFFFF)
        private val systemImportantContentAccent = Color(0xffF198A1)
        private val systemImportantLinkOnSubtle = Color(0xffFFFFFF)
        // The neutral family reuses gray values from the general groups. Its default background
        // equals borderDefault 0xff6A6F73, its subtle background equals backgroundHover
        // 0xff3C3E40, and its accent equals contentDefault 0xffCED4DB.
        private val systemNeutralBackgroundDefault = Color(0xff6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xff3C3E40)
        private val systemNeutralBorderDefault = Color(0xff6A6F73)
        private val systemNeutralContentOnDefault = Color(0xffFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xffFFFFFF)
        private val systemNeutralContentAccent = Color(0xffCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xffFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xffFFFFFF)
        // Verification family, declared in the same shape as info, positive and important.
        private val systemVerificationBackgroundDefault = Color(0xff61019B)
        private val systemVerificationBackgroundSubtle = Color(0xff36005B)
        private val systemVerificationBorderDefault = Color(0xff61019B)
        private val systemVerificationContentOnSubtle = Color(0xffFFFFFF)
        private val systemVerificationContentAccent = Color(0xffD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xffFFFFFF)
        // The primary button exposes its content and background for four states through
        // FormationColorScheme. Content is 0xff0A0A0A in base, hover and active. Disabled uses the
        // same RGB at alpha 0x80 (128/255, about 50%), so the label dims over the disabled
        // 0xff3C3E40 fill. The backgrounds follow the secondary ramp: base is L1, hover is L2 and
        // active is the ramp's base value.
        override val componentButtonPrimaryContentBase = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentHover = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentActive = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentDisabled = Color(0x800A0A0A)
        override val componentButtonPrimaryBackgroundBase = Color(0xff02BD9C)
        override val componentButtonPrimaryBackgroundHover = Color(0xff06D6AE)
        override val componentButtonPrimaryBackgroundActive = Color(0xff089B80)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xff3C3E40)
        // The primary border repeats the background color for base, hover and active. The disabled
        // border instead uses the 10% white of borderDisabled and not the disabled fill. These
        // border tokens are private, unlike the primary content and background tokens.
        private val componentButtonPrimaryBorderBase = Color(0xff02BD9C)
        private val componentButtonPrimaryBorderHover = Color(0xff06D6AE)
        private val componentButtonPrimaryBorderActive = Color(0xff089B80)
        private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)
        // Secondary button. Only its disabled content color is declared here. Its fill is
        // transparent at base and disabled, and white at 0x33 (about 20%) on hover and 0x66
        // (102/255, 40%) when active. Its border is opaque white except for the 10% disabled
        // value.
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundBase = Color(0x000A0A0A)
        private val componentButtonSecondaryBackgroundHover = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundActive = Color(0x66FFFFFF)
        private val componentButtonSecondaryBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonSecondaryBorderBase = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderHover = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderActive = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)
        // The tertiary button is fully exposed. Its content uses the same ramp as the primary
        // button fill (L1, L2, then the base value) and falls to 20% white when disabled. Every
        // background and border state is 0x000A0A0A, fully transparent, so only the text changes
        // between states.
        override val componentButtonTertiaryContentBase = Color(0xff02BD9C)
        override val componentButtonTertiaryContentHover = Color(0xff06D6AE)
        override val componentButtonTertiaryContentActive = Color(0xff089B80)
        override val componentButtonTertiaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonTertiaryBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundActive = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderHover = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderActive = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderDisabled = Color(0x000A0A0A)
        // Transparent button. It has a transparent base and disabled fill, a 20% white hover, and
        // an opaque 0xff089B80 active fill, the same value as the primary button's pressed
        // background.
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundHover = Color(0x33FFFFFF)
        private val componentButtonTransparentBackgroundActive = Color(0xff089B80)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        // Destructive button. Its disabled content is the same half-alpha near-black as the
        // primary button's. Active 0xff83001C appears nowhere else in the scheme. The hover fill
        // and border use the important family's 0xffA40023.
        private val componentButtonDestructiveContentDisabled = Color(0x800A0A0A)
        private val componentButtonDestructiveBackgroundHover = Color(0xffA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xff83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xff3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xffA40023)
        private val componentButtonDestructiveBorderActive = Color(0xff83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)
        // Button-link values are identical to the tertiary button's in every state. They are
        // separate private literals, so changing the exposed tertiary tokens does not change
        // these.
        private val componentButtonButtonLinkContentBase = Color(0xff02BD9C)
        private val componentButtonButtonLinkContentHover = Color(0xff06D6AE)
        private val componentButtonButtonLinkContentActive = Color(0xff089B80)
        private val componentButtonButtonLinkContentDisabled = Color(0x33FFFFFF)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0x000A0A0A)
        // Selection-control fills. The selected, selected-hover, selected-active and active states
        // all use 0xff02BD9C. Only componentSelectionControlBackgroundError is exposed through
        // FormationColorScheme; it is 0xffEA6875, the same value as linkDestructiveBase.
        private val componentSelectionControlBackgroundBase = Color(0xff0A0A0A)
        private val componentSelectionControlBackgroundHover = Color(0xff0A0A0A)
        private val componentSelectionControlBackgroundActive = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelected = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundUnselected = Color(0xff4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xff3C3E40)
        private val componentSelectionControlBackgroundSuccess = Color(0xff31C268)
        override val componentSelectionControlBackgroundError = Color(0xffEA6875)
        // Selection-control borders turn white on hover, on active and on selected-active. The
        // other selected states keep the 0xff02BD9C fill color, and disabled uses the 10% white
        // border.
        private val componentSelectionControlBorderBase = Color(0xff6A6F73)
        private val componentSelectionControlBorderHover = Color(0xffFFFFFF)
        private val componentSelectionControlBorderActive = Color(0xffFFFFFF)
        private val componentSelectionControlBorderSelected = Color(0xff02BD9C)
        private val componentSelectionControlBorderSelectedHover = Color(0xff02BD9C)
        private val componentSelectionControlBorderSelectedActive = Color(0xffFFFFFF)
        private val componentSelectionControlBorderUnselected = Color(0xff4D5153)
        private val componentSelectionControlBorderDisabled = Color(0x1AFFFFFF)
        private val componentSelectionControlBorderSuccess = Color(0xff1BB152)
        private val componentSelectionControlBorderError = Color(0xffEB4758)
        // Foreground marks are fully transparent in base, hover, active and unselected, so nothing
        // draws inside an unchecked control. Selected, success and error use opaque 0xff0A0A0A,
        // and disabled uses 20% white.
        private val componentSelectionControlForegroundBase = Color(0x000A0A0A)
        private val componentSelectionControlForegroundHover = Color(0x000A0A0A)
        private val componentSelectionControlForegroundActive = Color(0x000A0A0A)
        private val componentSelectionControlForegroundSelected = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundSelectedHover = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundSelectedActive = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundUnselected = Color(0x000A0A0A)
        private val componentSelectionControlForegroundDisabled = Color(0x33FFFFFF)
        private val componentSelectionControlForegroundSuccess = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundError = Color(0xff0A0A0A)
        // Data-input fills. The error fill is the important family's subtle background, and the
        // layer and hover fills repeat backgroundLayer and backgroundHover.
        private val componentDataInputBackgroundBase = Color(0xff0A0A0A)
        private val componentDataInputBackgroundLayer = Color(0xff2B2D2E)
        private val componentDataInputBackgroundHover = Color(0xff3C3E40)
        private val componentDataInputBackgroundError = Color(0xff40020D)
        private val componentDataInputBackgroundDisabled = Color(0xff3C3E40)
        // The active border 0xff004EA3 is the info family's default background, and the error
        // border is the important family's default.
        private val componentDataInputBorderBase = Color(0xff6A6F73)
        private val componentDataInputBorderActive = Color(0xff004EA3)
        private val componentDataInputBorderError = Color(0xffA40023)
        private val componentDataInputBorderDisabled = Color(0x1AFFFFFF)
        // Data-input text colors. Only componentDataInputContentError is exposed through
        // FormationColorScheme. Its 0xffF198A1 equals the important accent and matches the error
        // label and error icon below.
        private val componentDataInputContentBase = Color(0xffCED4DB)
        private val componentDataInputContentSubtle = Color(0xff969DA3)
        private val componentDataInputContentHover = Color(0xff99CAFF)
        override val componentDataInputContentError = Color(0xffF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        // The label is opaque white at rest and turns 0xff99CAFF, the info accent, when active.
        // The hover content and the active icon use the same accent.
        private val componentDataInputLabelBase = Color(0xffFFFFFF)
        private val componentDataInputLabelActive = Color(0xff99CAFF)
        private val componentDataInputLabelError = Color(0xffF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        // Password meter steps copy system default backgrounds in order of strength: empty is
        // neutral, weak is important, fair is warning, good is info and great is positive.
        // Changing a system family does not update these literals.
        private val componentDataInputPasswordMeterEmpty = Color(0xff6A6F73)
        private val componentDataInputPasswordMeterWeak = Color(0xffA40023)
        private val componentDataInputPasswordMeterFair = Color(0xffA44800)
        private val componentDataInputPasswordMeterGood = Color(0xff004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xff005D23)
        // Data-input icons. The base icon uses the contentSubtle gray, and disabled uses the
        // shared 20% white.
        private val componentDataInputIconBase = Color(0xff969DA3)
        private val componentDataInputIconActive = Color(0xff99CAFF)
        private val componentDataInputIconError = Color(0xffF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)
        // Pill primary content is white at base and hover, switches to the darkest primary ramp
        // step when selected or active, and is opaque near-black when disabled.
        private val componentPillPrimaryContentBase = Color(0xffFFFFFF)
        private val componentPillPrimaryContentHover = Color(0xffFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xff2D0202)
        private val componentPillPrimaryContentActive = Color(0xff2D0202)
        private val componentPillPrimaryContentDisabled = Color(0xff0A0A0A)
        // Pill primary fills: white at alpha 0x1A (about 10%) at base and 0x4D (77/255, about 30%)
        // on hover. Selected and active are the opaque brand red and its L1 step.
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xffD70A0A)
        private val componentPillPrimaryBackgroundActive = Color(0xffDF3B3B)
        private val componentPillPrimaryBackgroundDisabled = Color(0xff2B2D2E)
        // The inverse pill declares no ContentBase, and its base fill is transparent rather than
        // 10% white. Every other state matches the primary pill value for value.
        private val componentPillInverseContentHover = Color(0xffFFFFFF)
        private val componentPillInverseContentSelected = Color(0xff2D0202)
        private val componentPillInverseContentActive = Color(0xff2D0202)
        private val componentPillInverseContentDisabled = Color(0xff0A0A0A)
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xffD70A0A)
        private val componentPillInverseBackgroundActive = Color(0xffDF3B3B)
        private val componentPillInverseBackgroundDisabled = Color(0xff2B2D2E)

        // Diagonal brand gradient from 0xff0A0A0A to 0xff990707, the only exposed Brush in this
        // object. Compose linearGradient replaces an infinite coordinate with the drawn size, so
        // Offset.Infinite becomes the bottom-right corner. For a 300x150 box, it runs from (0,0)
        // to (300,150).
        override val brandGradientDefault: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0xff0A0A0A),
                Color(0xff990707),
            ),
            start = Offset.Companion.Zero,
            end = Offset.Companion.Infinite,
        )
        // Horizontal fade along the bottom edge. The infinite y becomes the height and the
        // infinite end becomes (width, height). For a 300x150 box, it runs from (0,150) to
        // (300,150). Color therefore depends only on x. Both stops share RGB 0x0A0A0A, so only
        // alpha changes, reaching about 50% at x=150.
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xff0A0A0A),
            ),
            start = Offset(x = 0f, y = Float.POSITIVE_INFINITY),
            end = Offset.Companion.Infinite,
        )
        // Vertical fade down the right edge. The start resolves to (width, 0) and the end to
        // (width, height), so a 300x150 box goes from (300,0) to (300,150). It is transparent at
        // the top and opaque near-black at the bottom, reaching half alpha at y=75.
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xff0A0A0A),
            ),
            start = Offset(x = Float.POSITIVE_INFINITY, y = 0f),
            end = Offset.Companion.Infinite,
        )
    }

    /**
     * [FormationColorScheme] for poker mode in the dark theme.
     */
    val dark: FormationColorScheme = object : FormationColorScheme() {
        // The dark scheme declares the same names with the same values as light, all written as
        // fresh literals. Changing a token in light leaves this object unchanged, and the reverse
        // is also true.
        override val brandPrimaryDefault = Color(0xffD70A0A)
        private val brandPrimaryTint = Color(0xffED8E8E)
        private val brandPrimaryShade = Color(0xff5A0404)
        override val brandSecondaryDefault = Color(0xff089B80)
        private val brandSecondaryTint = Color(0xffB1EBE0)
        private val brandSecondaryShade = Color(0xff002A2A)
        private val brandGradientColorStopsStart = Color(0xff0A0A0A)
        private val brandGradientColorStopsEnd = Color(0xff990707)
        private val productColorsPrimaryL5 = Color(0xffFBE7E7)
        private val productColorsPrimaryL4 = Color(0xffF3B3B3)
        private val productColorsPrimaryL3 = Color(0xffED8E8E)
        private val productColorsPrimaryL2 = Color(0xffE45B5B)
        private val productColorsPrimaryL1 = Color(0xffDF3B3B)
        private val productColorsPrimary = Color(0xffD70A0A)
        private val productColorsPrimaryD1 = Color(0xffC40909)
        private val productColorsPrimaryD2 = Color(0xff990707)
        private val productColorsPrimaryD3 = Color(0xff5A0404)
        private val productColorsPrimaryD4 = Color(0xff2D0202)
        private val productColorsSecondaryL5 = Color(0xffE6F8F5)
        private val productColorsSecondaryL4 = Color(0xffB1EBE0)
        private val productColorsSecondaryL3 = Color(0xff55D3BD)
        private val productColorsSecondaryL2 = Color(0xff06D6AE)
        private val productColorsSecondaryL1 = Color(0xff02BD9C)
        private val productColorsSecondary = Color(0xff089B80)
        private val productColorsSecondaryD1 = Color(0xff01866F)
        private val productColorsSecondaryD2 = Color(0xff016856)
        private val productColorsSecondaryD3 = Color(0xff014F42)
        private val productColorsSecondaryD4 = Color(0xff002A2A)
        private val contentStrong = Color(0xffFFFFFF)
        // Exposed contentDefault; its 0xffCED4DB is also the neutral accent and the base
        // data-input content in this block.
        override val contentDefault = Color(0xffCED4DB)
        private val contentSubtle = Color(0xff969DA3)
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xff0A0A0A)
        private val contentBrandPrimary = Color(0xffD70A0A)
        private val contentBrandSecondary = Color(0xffB1EBE0)
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)
        private val contentLink = Color(0xff00C898)
        private val contentLinkActive = Color(0xff00E5B4)
        private val backgroundBase = Color(0xff1C1D1D)
        private val backgroundSurface = Color(0xff0A0A0A)
        private val backgroundLayer = Color(0xff2B2D2E)
        // Dark backgrounds use the same alphas as light: accent at 0x0D (about 5% white) and the
        // transparent token at 0x00.
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xff3C3E40)
        private val backgroundActive = Color(0xff02BD9C)
        private val backgroundDisabled = Color(0xff3C3E40)
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xff0A0A0A)
        private val backgroundPromotional = Color(0xff0A0A0A)
        private val backgroundBrand = Color(0xffD70A0A)
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xff0A0A0A)
        private val borderDefault = Color(0xff6A6F73)
        private val borderSubtle = Color(0xff3C3E40)
        private val borderActive = Color(0xff02BD9C)
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xffEAF0F6)
        private val borderBrand = Color(0xffD70A0A)
        private val linkDefaultBase = Color(0xff00C898)
        private val linkDefaultHover = Color(0xff00E5B4)
        private val linkDestructiveBase = Color(0xffEA6875)
        private val linkDestructiveHover = Color(0xffD22839)
        private val linkInverseDefaultHover = Color(0xff9CF7E4)
        private val systemInfoBackgroundDefault = Color(0xff004EA3)
        private val systemInfoBackgroundSubtle = Color(0xff002650)
        private val systemInfoBorderDefault = Color(0xff004EA3)
        private val systemInfoContentOnSubtle = Color(0xffFFFFFF)
        private val systemInfoContentAccent = Color(0xff99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xffFFFFFF)
        private val systemPositiveBackgroundDefault = Color(0xff005D23)
        private val systemPositiveBackgroundSubtle = Color(0xff002E11)
        private val systemPositiveBorderDefault = Color(0xff005D23)
        private val systemPositiveContentOnSubtle = Color(0xffFFFFFF)
        private val systemPositiveContentAccent = Color(0xff7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xffFFFFFF)
        private val systemAlertBackgroundDefault = Color(0xff756100)
        private val systemAlertBackgroundSubtle = Color(0xff4B3F00)
        private val systemAlertBorderDefault = Color(0xff756100)
        private val systemAlertContentOnDefault = Color(0xffFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xffFFFFFF)
        private val systemAlertContentAccent = Color(0xffFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xffFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xffFFFFFF)
        private val systemWarningBackgroundDefault = Color(0xffA44800)
        private val systemWarningBackgroundSubtle = Color(0xff692E00)
        private val systemWarningBorderDefault = Color(0xffA44800)
        private val systemWarningContentOnDefault = Color(0xffFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xffFFFFFF)
        private val systemWarningContentAccent = Color(0xffFFB77E)
        private val systemWarningLinkOnDefault = Color(0xffFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xffFFFFFF)
        private val systemImportantBackgroundDefault = Color(0xffA40023)
        private val systemImportantBackgroundSubtle = Color(0xff40020D)
        private val systemImportantBorderDefault = Color(0xffA40023)
        private val systemImportantContentOnSubtle = Color(0xffFFFFFF)
        private val systemImportantContentAccent = Color(0xffF198A1)
        private val systemImportantLinkOnSubtle = Color(0xffFFFFFF)
        private val systemNeutralBackgroundDefault = Color(0xff6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xff3C3E40)
        private val systemNeutralBorderDefault = Color(0xff6A6F73)
        private val systemNeutralContentOnDefault = Color(0xffFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xffFFFFFF)
        private val systemNeutralContentAccent = Color(0xffCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xffFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xffFFFFFF)
        private val systemVerificationBackgroundDefault = Color(0xff61019B)
        private val systemVerificationBackgroundSubtle = Color(0xff36005B)
        private val systemVerificationBorderDefault = Color(0xff61019B)
        private val systemVerificationContentOnSubtle = Color(0xffFFFFFF)
        private val systemVerificationContentAccent = Color(0xffD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xffFFFFFF)
        // The exposed primary button tokens repeat light's values. A primary button therefore
        // renders the same in both schemes unless these literals are edited separately.
        override val componentButtonPrimaryContentBase = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentHover = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentActive = Color(0xff0A0A0A)
        override val componentButtonPrimaryContentDisabled = Color(0x800A0A0A)
        override val componentButtonPrimaryBackgroundBase = Color(0xff02BD9C)
        override val componentButtonPrimaryBackgroundHover = Color(0xff06D6AE)
        override val componentButtonPrimaryBackgroundActive = Color(0xff089B80)
        override val componentButtonPrimaryBackgroundDisabled = Color(0xff3C3E40)
        private val componentButtonPrimaryBorderBase = Color(0xff02BD9C)
        private val componentButtonPrimaryBorderHover = Color(0xff06D6AE)
        private val componentButtonPrimaryBorderActive = Color(0xff089B80)
        private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundBase = Color(0x000A0A0A)
        private val componentButtonSecondaryBackgroundHover = Color(0x33FFFFFF)
        private val componentButtonSecondaryBackgroundActive = Color(0x66FFFFFF)
        private val componentButtonSecondaryBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonSecondaryBorderBase = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderHover = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderActive = Color(0xffFFFFFF)
        private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)
        // Exposed tertiary tokens. Only the content changes with state; all eight background and
        // border states stay fully transparent.
        override val componentButtonTertiaryContentBase = Color(0xff02BD9C)
        override val componentButtonTertiaryContentHover = Color(0xff06D6AE)
        override val componentButtonTertiaryContentActive = Color(0xff089B80)
        override val componentButtonTertiaryContentDisabled = Color(0x33FFFFFF)
        override val componentButtonTertiaryBackgroundBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundHover = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundActive = Color(0x000A0A0A)
        override val componentButtonTertiaryBackgroundDisabled = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderBase = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderHover = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderActive = Color(0x000A0A0A)
        override val componentButtonTertiaryBorderDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
        private val componentButtonTransparentBackgroundHover = Color(0x33FFFFFF)
        private val componentButtonTransparentBackgroundActive = Color(0xff089B80)
        private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
        private val componentButtonDestructiveContentDisabled = Color(0x800A0A0A)
        private val componentButtonDestructiveBackgroundHover = Color(0xffA40023)
        private val componentButtonDestructiveBackgroundActive = Color(0xff83001C)
        private val componentButtonDestructiveBackgroundDisabled = Color(0xff3C3E40)
        private val componentButtonDestructiveBorderHover = Color(0xffA40023)
        private val componentButtonDestructiveBorderActive = Color(0xff83001C)
        private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)
        private val componentButtonButtonLinkContentBase = Color(0xff02BD9C)
        private val componentButtonButtonLinkContentHover = Color(0xff06D6AE)
        private val componentButtonButtonLinkContentActive = Color(0xff089B80)
        private val componentButtonButtonLinkContentDisabled = Color(0x33FFFFFF)
        private val componentButtonButtonLinkBackgroundBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBackgroundDisabled = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderBase = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderHover = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderActive = Color(0x000A0A0A)
        private val componentButtonButtonLinkBorderDisabled = Color(0x000A0A0A)
        private val componentSelectionControlBackgroundBase = Color(0xff0A0A0A)
        private val componentSelectionControlBackgroundHover = Color(0xff0A0A0A)
        private val componentSelectionControlBackgroundActive = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelected = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelectedHover = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundSelectedActive = Color(0xff02BD9C)
        private val componentSelectionControlBackgroundUnselected = Color(0xff4D5153)
        private val componentSelectionControlBackgroundDisabled = Color(0xff3C3E40)
        private val componentSelectionControlBackgroundSuccess = Color(0xff31C268)
        // Exposed selection-control error fill, equal to linkDestructiveBase. The matching private
        // error border uses a different red, 0xffEB4758.
        override val componentSelectionControlBackgroundError = Color(0xffEA6875)
        private val componentSelectionControlBorderBase = Color(0xff6A6F73)
        private val componentSelectionControlBorderHover = Color(0xffFFFFFF)
        private val componentSelectionControlBorderActive = Color(0xffFFFFFF)
        private val componentSelectionControlBorderSelected = Color(0xff02BD9C)
        private val componentSelectionControlBorderSelectedHover = Color(0xff02BD9C)
        private val componentSelectionControlBorderSelectedActive = Color(0xffFFFFFF)
        private val componentSelectionControlBorderUnselected = Color(0xff4D5153)
        private val componentSelectionControlBorderDisabled = Color(0x1AFFFFFF)
        private val componentSelectionControlBorderSuccess = Color(0xff1BB152)
        private val componentSelectionControlBorderError = Color(0xffEB4758)
        private val componentSelectionControlForegroundBase = Color(0x000A0A0A)
        private val componentSelectionControlForegroundHover = Color(0x000A0A0A)
        private val componentSelectionControlForegroundActive = Color(0x000A0A0A)
        private val componentSelectionControlForegroundSelected = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundSelectedHover = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundSelectedActive = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundUnselected = Color(0x000A0A0A)
        private val componentSelectionControlForegroundDisabled = Color(0x33FFFFFF)
        private val componentSelectionControlForegroundSuccess = Color(0xff0A0A0A)
        private val componentSelectionControlForegroundError = Color(0xff0A0A0A)
        private val componentDataInputBackgroundBase = Color(0xff0A0A0A)
        private val componentDataInputBackgroundLayer = Color(0xff2B2D2E)
        private val componentDataInputBackgroundHover = Color(0xff3C3E40)
        private val componentDataInputBackgroundError = Color(0xff40020D)
        private val componentDataInputBackgroundDisabled = Color(0xff3C3E40)
        private val componentDataInputBorderBase = Color(0xff6A6F73)
        private val componentDataInputBorderActive = Color(0xff004EA3)
        private val componentDataInputBorderError = Color(0xffA40023)
        private val componentDataInputBorderDisabled = Color(0x1AFFFFFF)
        private val componentDataInputContentBase = Color(0xffCED4DB)
        private val componentDataInputContentSubtle = Color(0xff969DA3)
        private val componentDataInputContentHover = Color(0xff99CAFF)
        // Exposed data-input error content, kept equal by value to the important accent, the error
        // label and the error icon in this object.
        override val componentDataInputContentError = Color(0xffF198A1)
        private val componentDataInputContentDisabled = Color(0x33FFFFFF)
        private val componentDataInputLabelBase = Color(0xffFFFFFF)
        private val componentDataInputLabelActive = Color(0xff99CAFF)
        private val componentDataInputLabelError = Color(0xffF198A1)
        private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
        private val componentDataInputPasswordMeterEmpty = Color(0xff6A6F73)
        private val componentDataInputPasswordMeterWeak = Color(0xffA40023)
        private val componentDataInputPasswordMeterFair = Color(0xffA44800)
        private val componentDataInputPasswordMeterGood = Color(0xff004EA3)
        private val componentDataInputPasswordMeterGreat = Color(0xff005D23)
        private val componentDataInputIconBase = Color(0xff969DA3)
        private val componentDataInputIconActive = Color(0xff99CAFF)
        private val componentDataInputIconError = Color(0xffF198A1)
        private val componentDataInputIconDisabled = Color(0x33FFFFFF)
        private val componentPillPrimaryContentBase = Color(0xffFFFFFF)
        private val componentPillPrimaryContentHover = Color(0xffFFFFFF)
        private val componentPillPrimaryContentSelected = Color(0xff2D0202)
        private val componentPillPrimaryContentActive = Color(0xff2D0202)
        private val componentPillPrimaryContentDisabled = Color(0xff0A0A0A)
        private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = Color(0xffD70A0A)
        private val componentPillPrimaryBackgroundActive = Color(0xffDF3B3B)
        private val componentPillPrimaryBackgroundDisabled = Color(0xff2B2D2E)
        private val componentPillInverseContentHover = Color(0xffFFFFFF)
        private val componentPillInverseContentSelected = Color(0xff2D0202)
        private val componentPillInverseContentActive = Color(0xff2D0202)
        private val componentPillInverseContentDisabled = Color(0xff0A0A0A)
        private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = Color(0xffD70A0A)
        private val componentPillInverseBackgroundActive = Color(0xffDF3B3B)
        private val componentPillInverseBackgroundDisabled = Color(0xff2B2D2E)

        // Same brand brush as light: Offset.Infinite is resolved against the drawn size, so the
        // gradient spans the box diagonally from the top-left to the bottom-right corner.
        override val brandGradientDefault: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0xff0A0A0A),
                Color(0xff990707),
            ),
            start = Offset.Companion.Zero,
            end = Offset.Companion.Infinite,
        )
        // Bottom-edge horizontal fade, resolved in the same way as light's. In a 200x80 box it
        // runs from (0,80) to (200,80), and the alpha ramps from 0 to 0xff across the width.
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xff0A0A0A),
            ),
            start = Offset(x = 0f, y = Float.POSITIVE_INFINITY),
            end = Offset.Companion.Infinite,
        )
        // Right-edge vertical fade. In a 200x80 box it runs from (200,0) to (200,80), reaching
        // half alpha at y=40 with constant RGB.
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            colors = listOf(
                Color(0x000A0A0A),
                Color(0xff0A0A0A),
            ),
            start = Offset(x = Float.POSITIVE_INFINITY, y = 0f),
            end = Offset.Companion.Infinite,
        )
    }
}
