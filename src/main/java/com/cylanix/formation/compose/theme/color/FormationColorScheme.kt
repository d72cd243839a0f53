/*
 * Holds the color constants and gradient brushes of the Formation theme. An open base class
 * carries the light values, and two factory functions return either that class unchanged or an
 * anonymous subclass carrying dark values. Callers can only see the open members, and the dark
 * subclass overrides every one of them, so a public token reads light or dark depending on which
 * factory built the instance. The many private properties are ARGB constants that nothing outside
 * the class can see. A private property in the subclass is a separate field and never replaces its
 * namesake in the base class.
 */
package com.cylanix.formation.compose.theme.color

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Open so that a subclass can replace the open properties. Kotlin runs this constructor first,
 * assigning every base field including the brushes, before any subclass initializer runs. None of
 * the base initializers read an open property, so an override is never read here while it is still
 * unset. Both Color(Long) and Color(Int) take ARGB with alpha in the top byte: 0xFF0070EB is
 * opaque, and 0x330A0A0A keeps 0x33 = 51 of 255, which is 20 percent.
 */
open class FormationColorScheme {

    /**
     * Has the same value as productColorsPrimary below but is written as its own literal, so
     * changing one does not change the other. The same holds for every repeated hex value in this
     * class.
     */
    open val brandPrimaryDefault: Color = Color(0xFF0070EB)
    /**
     * Tint and shade repeat tier values as literals: here tint equals productColorsPrimaryL4 and
     * shade equals productColorsPrimaryD2. For secondary and tertiary below, they equal L4 and D4.
     */
    private val brandPrimaryTint: Color = Color(0xFFC8E2FF)
    private val brandPrimaryShade: Color = Color(0xFF004EA3)
    open val brandSecondaryDefault: Color = Color(0xFF184C8B)
    private val brandSecondaryTint: Color = Color(0xFFC6D3E1)
    private val brandSecondaryShade: Color = Color(0xFF011638)
    open val brandTertiaryDefault: Color = Color(0xFFFFDC2E)
    private val brandTertiaryTint: Color = Color(0xFFFFF8D9)
    private val brandTertiaryShade: Color = Color(0xFFD78027)
    /**
     * Same values as productColorsPrimaryD1 and D3. brandGradientDefault below repeats these two
     * hex literals instead of reading these fields, so editing them leaves the base brush
     * unchanged.
     */
    private val brandGradientColorStopsStart: Color = Color(0xFF005FC8)
    private val brandGradientColorStopsEnd: Color = Color(0xFF003D81)

    /**
     * Each hue has ten tiers, from L5 (the lightest) through the base value to D4 (the darkest).
     * For example, primary runs from 0xFFEAF4FF down to 0xFF002650, with the base 0xFF0070EB right
     * after L1.
     */
    private val productColorsPrimaryL5: Color = Color(0xFFEAF4FF)
    private val productColorsPrimaryL4: Color = Color(0xFFC8E2FF)
    private val productColorsPrimaryL3: Color = Color(0xFF99CAFF)
    private val productColorsPrimaryL2: Color = Color(0xFF64AEFF)
    private val productColorsPrimaryL1: Color = Color(0xFF2B90FF)
    private val productColorsPrimary: Color = Color(0xFF0070EB)
    private val productColorsPrimaryD1: Color = Color(0xFF005FC8)
    private val productColorsPrimaryD2: Color = Color(0xFF004EA3)
    private val productColorsPrimaryD3: Color = Color(0xFF003D81)
    private val productColorsPrimaryD4: Color = Color(0xFF002650)

    private val productColorsSecondaryL5: Color = Color(0xFFEBF2FA)
    private val productColorsSecondaryL4: Color = Color(0xFFC6D3E1)
    private val productColorsSecondaryL3: Color = Color(0xFF9CB1CB)
    private val productColorsSecondaryL2: Color = Color(0xFF819CBB)
    private val productColorsSecondaryL1: Color = Color(0xFF6682A2)
    private val productColorsSecondary: Color = Color(0xFF184C8B)
    private val productColorsSecondaryD1: Color = Color(0xFF14417A)
    private val productColorsSecondaryD2: Color = Color(0xFF103469)
    private val productColorsSecondaryD3: Color = Color(0xFF05285A)
    private val productColorsSecondaryD4: Color = Color(0xFF011638)

    /**
     * Tertiary tiers run from near-white 0xFFFFFBEC through 0xFFFFDC2E to 0xFFD78027, so unlike
     * the other hues the dark end is orange rather than near-black.
     */
    private val productColorsTertiaryL5: Color = Color(0xFFFFFBEC)
    private val productColorsTertiaryL4: Color = Color(0xFFFFF8D9)
    private val productColorsTertiaryL3: Color = Color(0xFFFFF4C6)
    private val productColorsTertiaryL2: Color = Color(0xFFFFF1B3)
    private val productColorsTertiaryL1: Color = Color(0xFFFFEDA0)
    private val productColorsTertiary: Color = Color(0xFFFFDC2E)
    private val productColorsTertiaryD1: Color = Color(0xFFF8C429)
    private val productColorsTertiaryD2: Color = Color(0xFFEFAC27)
    private val productColorsTertiaryD3: Color = Color(0xFFE49627)
    private val productColorsTertiaryD4: Color = Color(0xFFD78027)

    /**
     * Content colors are opaque except the disabled and loading ones, whose alpha byte makes them
     * overlays: contentDisabled keeps 20 percent of near-black, contentLoadingDefault keeps 0x0D
     * (13 of 255, about 5 percent) and contentLoadingInverse keeps 0x1A (26 of 255, about 10
     * percent) of white.
     */
    private val contentStrong: Color = Color(0xFF05285A)
    /**
     * One of only two public content colors. The dark subclass returns 0xFFCED4DB here, while
     * contentOnDark stays white in both schemes.
     */
    open val contentDefault: Color = Color(0xFF1C1D1D)
    private val contentSubtle: Color = Color(0xFF6A6F73)
    private val contentDisabled: Color = Color(0x330A0A0A)
    private val contentOnLight: Color = Color(0xFF05285A)
    open val contentOnDark: Color = Color(0xFFFFFFFF)
    private val contentBrandPrimary: Color = Color(0xFF0070EB)
    private val contentBrandSecondary: Color = Color(0xFF184C8B)
    private val contentLoadingDefault: Color = Color(0x0D0A0A0A)
    private val contentLoadingInverse: Color = Color(0x1AFFFFFF)
    private val contentLink: Color = Color(0xFF0070EB)
    private val contentLinkActive: Color = Color(0xFF004EA3)

    /**
     * Background fills for the light scheme. backgroundAccent is a 5 percent near-black overlay
     * rather than an opaque fill, and backgroundDisabled equals backgroundBase.
     */
    private val backgroundBase: Color = Color(0xFFEAF0F6)
    private val backgroundSurface: Color = Color(0xFFFFFFFF)
    private val backgroundLayer: Color = Color(0xFFF7FBFF)
    private val backgroundAccent: Color = Color(0x0D0A0A0A)
    private val backgroundHover: Color = Color(0xFFEAF4FF)
    private val backgroundActive: Color = Color(0xFF0070EB)
    private val backgroundDisabled: Color = Color(0xFFEAF0F6)
    /**
     * The alpha byte 0x00 makes this fully transparent whatever its RGB. The same zero-alpha white
     * starts the surface fade brushes at the end of the class.
     */
    private val backgroundTransparent: Color = Color(0x00FFFFFF)
    private val backgroundPrimary: Color = Color(0xFF0070EB)
    private val backgroundSecondary: Color = Color(0xFF184C8B)
    private val backgroundPromotional: Color = Color(0xFF011638)
    private val backgroundBrand: Color = Color(0xFF0070EB)
    /**
     * These are the stops of the two private surface fade brushes below, which repeat both values
     * as literals instead of reading these fields.
     */
    private val backgroundGradientColorStopsStart: Color = Color(0x00FFFFFF)
    private val backgroundGradientColorStopsEnd: Color = Color(0xFFFFFFFF)

    /**
     * borderDisabled uses alpha 0x1A, about 10 percent near-black, the same value every light
     * disabled button border repeats below.
     */
    private val borderDefault: Color = Color(0xFFB0B7BF)
    private val borderSubtle: Color = Color(0xFFC6D3E1)
    private val borderActive: Color = Color(0xFF0070EB)
    private val borderDisabled: Color = Color(0x1A0A0A0A)
    private val borderInverse: Color = Color(0xFFFFFFFF)
    private val borderBrand: Color = Color(0xFF0070EB)

    /**
     * Each link variant pairs a base color with a hover color. The inverse destructive hover
     * 0xFFD22839 equals the non-inverse destructive base.
     */
    private val linkDefaultBase: Color = Color(0xFF0070EB)
    private val linkDefaultHover: Color = Color(0xFF004EA3)
    private val linkDestructiveBase: Color = Color(0xFFD22839)
    private val linkDestructiveHover: Color = Color(0xFFA40023)
    private val linkInverseDefaultBase: Color = Color(0xFFFFFFFF)
    private val linkInverseDefaultHover: Color = Color(0xFFC8E2FF)
    private val linkInverseDestructiveBase: Color = Color(0xFFEA6875)
    private val linkInverseDestructiveHover: Color = Color(0xFFD22839)

    /**
     * Seven system groups follow (info, positive, alert, warning, important, neutral and
     * verification), each with the same eight tokens. In every group the border repeats the
     * default background, and the on-subtle link is 0xFF0070EB.
     */
    private val systemInfoBackgroundDefault: Color = Color(0xFF005FC8)
    private val systemInfoBackgroundSubtle: Color = Color(0xFFEAF4FF)
    private val systemInfoBorderDefault: Color = Color(0xFF005FC8)
    private val systemInfoContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemInfoContentOnSubtle: Color = Color(0xFF05285A)
    private val systemInfoContentAccent: Color = Color(0xFF004EA3)
    private val systemInfoLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemInfoLinkOnSubtle: Color = Color(0xFF0070EB)

    /**
     * BackgroundDefault 0xFF128000 and ContentAccent 0xFF00732C are the same greens as the primary
     * button's base and hover fills.
     */
    private val systemPositiveBackgroundDefault: Color = Color(0xFF128000)
    private val systemPositiveBackgroundSubtle: Color = Color(0xFFE9F8EF)
    private val systemPositiveBorderDefault: Color = Color(0xFF128000)
    private val systemPositiveContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemPositiveContentOnSubtle: Color = Color(0xFF05285A)
    private val systemPositiveContentAccent: Color = Color(0xFF00732C)
    private val systemPositiveLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemPositiveLinkOnSubtle: Color = Color(0xFF0070EB)

    /**
     * Alert, warning and neutral put dark 0xFF05285A on their default background for both content
     * and link. Info, positive, important and verification use white there instead.
     */
    private val systemAlertBackgroundDefault: Color = Color(0xFFFFDC2E)
    private val systemAlertBackgroundSubtle: Color = Color(0xFFFFF6BD)
    private val systemAlertBorderDefault: Color = Color(0xFFFFDC2E)
    private val systemAlertContentOnDefault: Color = Color(0xFF05285A)
    private val systemAlertContentOnSubtle: Color = Color(0xFF05285A)
    private val systemAlertContentAccent: Color = Color(0xFF756100)
    private val systemAlertLinkOnDefault: Color = Color(0xFF05285A)
    private val systemAlertLinkOnSubtle: Color = Color(0xFF0070EB)

    private val systemWarningBackgroundDefault: Color = Color(0xFFFF8C31)
    private val systemWarningBackgroundSubtle: Color = Color(0xFFFFF1E6)
    private val systemWarningBorderDefault: Color = Color(0xFFFF8C31)
    private val systemWarningContentOnDefault: Color = Color(0xFF05285A)
    private val systemWarningContentOnSubtle: Color = Color(0xFF05285A)
    private val systemWarningContentAccent: Color = Color(0xFFA44800)
    private val systemWarningLinkOnDefault: Color = Color(0xFF05285A)
    private val systemWarningLinkOnSubtle: Color = Color(0xFF0070EB)

    /**
     * BackgroundDefault 0xFFD22839 is the same red as linkDestructiveBase, the destructive button
     * base fill and the selection-control error background.
     */
    private val systemImportantBackgroundDefault: Color = Color(0xFFD22839)
    private val systemImportantBackgroundSubtle: Color = Color(0xFFFDECED)
    private val systemImportantBorderDefault: Color = Color(0xFFD22839)
    private val systemImportantContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemImportantContentOnSubtle: Color = Color(0xFF05285A)
    private val systemImportantContentAccent: Color = Color(0xFFC8002B)
    private val systemImportantLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemImportantLinkOnSubtle: Color = Color(0xFF0070EB)

    /**
     * The neutral default background and border, 0xFFB0B7BF, match borderDefault, and
     * ContentAccent matches contentSubtle 0xFF6A6F73.
     */
    private val systemNeutralBackgroundDefault: Color = Color(0xFFB0B7BF)
    private val systemNeutralBackgroundSubtle: Color = Color(0xFFEAF0F6)
    private val systemNeutralBorderDefault: Color = Color(0xFFB0B7BF)
    private val systemNeutralContentOnDefault: Color = Color(0xFF05285A)
    private val systemNeutralContentOnSubtle: Color = Color(0xFF05285A)
    private val systemNeutralContentAccent: Color = Color(0xFF6A6F73)
    private val systemNeutralLinkOnDefault: Color = Color(0xFF05285A)
    private val systemNeutralLinkOnSubtle: Color = Color(0xFF0070EB)

    private val systemVerificationBackgroundDefault: Color = Color(0xFF8F02E1)
    private val systemVerificationBackgroundSubtle: Color = Color(0xFFF6F1FE)
    private val systemVerificationBorderDefault: Color = Color(0xFF8F02E1)
    private val systemVerificationContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemVerificationContentOnSubtle: Color = Color(0xFF05285A)
    private val systemVerificationContentAccent: Color = Color(0xFF7401B7)
    private val systemVerificationLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemVerificationLinkOnSubtle: Color = Color(0xFF0070EB)

    /**
     * Button tokens come in groups of twelve: content, background and border, each for base,
     * hover, active and disabled. In the primary group only content and background are open, so
     * callers can read them and the dark scheme can replace them, while the four border colors
     * stay private.
     */
    open val componentButtonPrimaryContentBase: Color = Color(0xFFFFFFFF)
    open val componentButtonPrimaryContentHover: Color = Color(0xFFFFFFFF)
    open val componentButtonPrimaryContentActive: Color = Color(0xFFFFFFFF)
    /**
     * Disabled content is a 20 percent near-black overlay, while the disabled background
     * 0xFFEAF0F6 is opaque and equals backgroundDisabled.
     */
    open val componentButtonPrimaryContentDisabled: Color = Color(0x330A0A0A)
    open val componentButtonPrimaryBackgroundBase: Color = Color(0xFF128000)
    open val componentButtonPrimaryBackgroundHover: Color = Color(0xFF00732C)
    open val componentButtonPrimaryBackgroundActive: Color = Color(0xFF005D23)
    open val componentButtonPrimaryBackgroundDisabled: Color = Color(0xFFEAF0F6)
    /**
     * Border base, hover and active repeat the background values one for one, so the outline and
     * the fill match in those three states.
     */
    private val componentButtonPrimaryBorderBase: Color = Color(0xFF128000)
    private val componentButtonPrimaryBorderHover: Color = Color(0xFF00732C)
    private val componentButtonPrimaryBorderActive: Color = Color(0xFF005D23)
    private val componentButtonPrimaryBorderDisabled: Color = Color(0x1A0A0A0A)

    /**
     * Every secondary token is private. Its base, hover and active fills equal
     * productColorsPrimary, D1 and D2.
     */
    private val componentButtonSecondaryContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentDisabled: Color = Color(0x330A0A0A)
    private val componentButtonSecondaryBackgroundBase: Color = Color(0xFF0070EB)
    private val componentButtonSecondaryBackgroundHover: Color = Color(0xFF005FC8)
    private val componentButtonSecondaryBackgroundActive: Color = Color(0xFF004EA3)
    private val componentButtonSecondaryBackgroundDisabled: Color = Color(0xFFEAF0F6)
    private val componentButtonSecondaryBorderBase: Color = Color(0xFF0070EB)
    private val componentButtonSecondaryBorderHover: Color = Color(0xFF005FC8)
    private val componentButtonSecondaryBorderActive: Color = Color(0xFF004EA3)
    private val componentButtonSecondaryBorderDisabled: Color = Color(0x1A0A0A0A)

    /**
     * Every tertiary token is open, and the dark scheme overrides all twelve.
     */
    open val componentButtonTertiaryContentBase: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryContentHover: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryContentActive: Color = Color(0xFFFFFFFF)
    open val componentButtonTertiaryContentDisabled: Color = Color(0x330A0A0A)
    /**
     * 0x00FFFFFF has zero alpha, so at rest and when disabled the tertiary button has no fill,
     * leaving only border and content visible. When active, the fill turns solid 0xFF0070EB and
     * the content turns white.
     */
    open val componentButtonTertiaryBackgroundBase: Color = Color(0x00FFFFFF)
    open val componentButtonTertiaryBackgroundHover: Color = Color(0xFFEAF4FF)
    open val componentButtonTertiaryBackgroundActive: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryBackgroundDisabled: Color = Color(0x00FFFFFF)
    open val componentButtonTertiaryBorderBase: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryBorderHover: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryBorderActive: Color = Color(0xFF0070EB)
    open val componentButtonTertiaryBorderDisabled: Color = Color(0x1A0A0A0A)

    /**
     * White content and border over a transparent base fill. Hover adds a white overlay at 0x1A
     * (about 10 percent); when active, the border goes transparent and the fill turns solid
     * 0xFF0070EB.
     */
    private val componentButtonTransparentContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentDisabled: Color = Color(0x33FFFFFF)
    private val componentButtonTransparentBackgroundBase: Color = Color(0x00FFFFFF)
    private val componentButtonTransparentBackgroundHover: Color = Color(0x1AFFFFFF)
    private val componentButtonTransparentBackgroundActive: Color = Color(0xFF0070EB)
    private val componentButtonTransparentBackgroundDisabled: Color = Color(0x00FFFFFF)
    private val componentButtonTransparentBorderBase: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentBorderHover: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentBorderActive: Color = Color(0x00FFFFFF)
    private val componentButtonTransparentBorderDisabled: Color = Color(0x33FFFFFF)

    /**
     * Same layout as primary, with red fills that darken from 0xFFD22839 through 0xFFC8002B to
     * 0xFFA40023 for base, hover and active. Each border matches its fill.
     */
    private val componentButtonDestructiveContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentDisabled: Color = Color(0x330A0A0A)
    private val componentButtonDestructiveBackgroundBase: Color = Color(0xFFD22839)
    private val componentButtonDestructiveBackgroundHover: Color = Color(0xFFC8002B)
    private val componentButtonDestructiveBackgroundActive: Color = Color(0xFFA40023)
    private val componentButtonDestructiveBackgroundDisabled: Color = Color(0xFFEAF0F6)
    private val componentButtonDestructiveBorderBase: Color = Color(0xFFD22839)
    private val componentButtonDestructiveBorderHover: Color = Color(0xFFC8002B)
    private val componentButtonDestructiveBorderActive: Color = Color(0xFFA40023)
    private val componentButtonDestructiveBorderDisabled: Color = Color(0x1A0A0A0A)

    /**
     * Every button-link border is transparent except the disabled one, so only the content and the
     * hover or active fill change between states.
     */
    private val componentButtonButtonLinkContentBase: Color = Color(0xFF0070EB)
    private val componentButtonButtonLinkContentHover: Color = Color(0xFF004EA3)
    private val componentButtonButtonLinkContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonButtonLinkContentDisabled: Color = Color(0x330A0A0A)
    private val componentButtonButtonLinkBackgroundBase: Color = Color(0x00FFFFFF)
    private val componentButtonButtonLinkBackgroundHover: Color = Color(0xFFEAF4FF)
    private val componentButtonButtonLinkBackgroundActive: Color = Color(0xFF005FC8)
    private val componentButtonButtonLinkBackgroundDisabled: Color = Color(0x00FFFFFF)
    private val componentButtonButtonLinkBorderBase: Color = Color(0x00FFFFFF)
    private val componentButtonButtonLinkBorderHover: Color = Color(0x00FFFFFF)
    private val componentButtonButtonLinkBorderActive: Color = Color(0x00FFFFFF)
    private val componentButtonButtonLinkBorderDisabled: Color = Color(0x1A0A0A0A)

    /**
     * Selection-control tokens cover ten states for each of background, border and foreground.
     * Selected uses primary D1, and selected hover and selected active both use D2.
     */
    private val componentSelectionControlBackgroundBase: Color = Color(0xFFFFFFFF)
    private val componentSelectionControlBackgroundHover: Color = Color(0xFFEAF4FF)
    private val componentSelectionControlBackgroundActive: Color = Color(0xFF0070EB)
    private val componentSelectionControlBackgroundSelected: Color = Color(0xFF005FC8)
    private val componentSelectionControlBackgroundSelectedHover: Color = Color(0xFF004EA3)
    private val componentSelectionControlBackgroundSelectedActive: Color = Color(0xFF004EA3)
    private val componentSelectionControlBackgroundUnselected: Color = Color(0xFFCED4DB)
    private val componentSelectionControlBackgroundDisabled: Color = Color(0xFFEAF0F6)
    private val componentSelectionControlBackgroundSuccess: Color = Color(0xFF128000)
    /**
     * The only open selection-control token. The dark scheme returns 0xFFEA6875 here.
     */
    open val componentSelectionControlBackgroundError: Color = Color(0xFFD22839)
    private val componentSelectionControlBorderBase: Color = Color(0xFFB0B7BF)
    private val componentSelectionControlBorderHover: Color = Color(0xFF0070EB)
    private val componentSelectionControlBorderActive: Color = Color(0xFF0070EB)
    private val componentSelectionControlBorderSelected: Color = Color(0xFF005FC8)
    private val componentSelectionControlBorderSelectedHover: Color = Color(0xFF004EA3)
    private val componentSelectionControlBorderSelectedActive: Color = Color(0xFF004EA3)
    private val componentSelectionControlBorderUnselected: Color = Color(0xFFCED4DB)
    private val componentSelectionControlBorderDisabled: Color = Color(0x1A0A0A0A)
    private val componentSelectionControlBorderSuccess: Color = Color(0xFF128000)
    private val componentSelectionControlBorderError: Color = Color(0xFFD22839)
    /**
     * Foreground is transparent for base, hover and unselected, so in those states it adds no
     * visible color over the background.
     */
    private val componentSelectionControlForegroundBase: Color = Color(0x00FFFFFF)
    private val componentSelectionControlForegroundHover: Color = Color(0x00FFFFFF)
    private val componentSelectionControlForegroundActive: Color = Color(0xFF0070EB)
    private val componentSelectionControlForegroundSelected: Color = Color(0xFFFFFFFF)
    private val componentSelectionControlForegroundSelectedHover: Color = Color(0xFFFFFFFF)
    private val componentSelectionControlForegroundSelectedActive: Color = Color(0xFFFFFFFF)
    private val componentSelectionControlForegroundUnselected: Color = Color(0x00FFFFFF)
    private val componentSelectionControlForegroundDisabled: Color = Color(0x330A0A0A)
    private val componentSelectionControlForegroundSuccess: Color = Color(0xFFFFFFFF)
    private val componentSelectionControlForegroundError: Color = Color(0xFFFFFFFF)

    /**
     * Data-input tokens are all private except componentDataInputContentError.
     */
    private val componentDataInputBackgroundBase: Color = Color(0xFFFFFFFF)
    private val componentDataInputBackgroundLayer: Color = Color(0xFFF7FBFF)
    private val componentDataInputBackgroundHover: Color = Color(0xFFEAF4FF)
    private val componentDataInputBackgroundError: Color = Color(0xFFFDECED)
    private val componentDataInputBackgroundDisabled: Color = Color(0xFFEAF0F6)
    private val componentDataInputBorderBase: Color = Color(0xFFB0B7BF)
    private val componentDataInputBorderActive: Color = Color(0xFF005FC8)
    private val componentDataInputBorderError: Color = Color(0xFFD22839)
    private val componentDataInputBorderDisabled: Color = Color(0x1A0A0A0A)
    private val componentDataInputContentBase: Color = Color(0xFF1C1D1D)
    private val componentDataInputContentSubtle: Color = Color(0xFF6A6F73)
    private val componentDataInputContentHover: Color = Color(0xFF004EA3)
    /**
     * Open, so readable from outside; the dark scheme overrides it with 0xFFF198A1. The label and
     * icon error colors share this light value but stay private.
     */
    open val componentDataInputContentError: Color = Color(0xFFC8002B)
    private val componentDataInputContentDisabled: Color = Color(0x330A0A0A)
    private val componentDataInputLabelBase: Color = Color(0xFF05285A)
    private val componentDataInputLabelActive: Color = Color(0xFF004EA3)
    private val componentDataInputLabelError: Color = Color(0xFFC8002B)
    private val componentDataInputLabelDisabled: Color = Color(0x330A0A0A)
    /**
     * Five meter levels from Empty to Great. Empty, Weak, Fair, Good and Great repeat the default
     * backgrounds of the neutral, important, warning, info and positive groups.
     */
    private val componentDataInputPasswordMeterEmpty: Color = Color(0xFFB0B7BF)
    private val componentDataInputPasswordMeterWeak: Color = Color(0xFFD22839)
    private val componentDataInputPasswordMeterFair: Color = Color(0xFFFF8C31)
    private val componentDataInputPasswordMeterGood: Color = Color(0xFF005FC8)
    private val componentDataInputPasswordMeterGreat: Color = Color(0xFF128000)
    private val componentDataInputIconBase: Color = Color(0xFF6A6F73)
    private val componentDataInputIconActive: Color = Color(0xFF004EA3)
    private val componentDataInputIconError: Color = Color(0xFFC8002B)
    private val componentDataInputIconDisabled: Color = Color(0x330A0A0A)

    /**
     * Primary pills keep dark 0xFF011638 content over a light 0xFFEAF0F6 fill at rest, and switch
     * to white content on the blue selected and active fills.
     */
    private val componentPillPrimaryContentBase: Color = Color(0xFF011638)
    private val componentPillPrimaryContentHover: Color = Color(0xFF011638)
    private val componentPillPrimaryContentSelected: Color = Color(0xFFFFFFFF)
    private val componentPillPrimaryContentActive: Color = Color(0xFFFFFFFF)
    private val componentPillPrimaryContentDisabled: Color = Color(0xFFB0B7BF)
    private val componentPillPrimaryBackgroundBase: Color = Color(0xFFEAF0F6)
    private val componentPillPrimaryBackgroundHover: Color = Color(0xFFCED4DB)
    private val componentPillPrimaryBackgroundSelected: Color = Color(0xFF0070EB)
    private val componentPillPrimaryBackgroundActive: Color = Color(0xFF005FC8)
    private val componentPillPrimaryBackgroundDisabled: Color = Color(0xFFEAF0F6)
    private val componentPillInverseContentBase: Color = Color(0xFFFFFFFF)
    private val componentPillInverseContentHover: Color = Color(0xFF011638)
    private val componentPillInverseContentSelected: Color = Color(0xFFFFFFFF)
    private val componentPillInverseContentActive: Color = Color(0xFFFFFFFF)
    private val componentPillInverseContentDisabled: Color = Color(0xFFB0B7BF)
    /**
     * The inverse pill base fill has zero alpha, so only its white content shows at rest. On hover
     * the content switches to 0xFF011638 over 0xFFCED4DB.
     */
    private val componentPillInverseBackgroundBase: Color = Color(0x00FFFFFF)
    private val componentPillInverseBackgroundHover: Color = Color(0xFFCED4DB)
    private val componentPillInverseBackgroundSelected: Color = Color(0xFF0070EB)
    private val componentPillInverseBackgroundActive: Color = Color(0xFF005FC8)
    private val componentPillInverseBackgroundDisabled: Color = Color(0xFFEAF0F6)

    /**
     * When Compose builds the shader, it resolves Offset.Zero and Offset.Infinite to the top-left
     * and bottom-right corners of the drawn size. The gradient therefore runs diagonally from
     * 0xFF005FC8 to 0xFF003D81 at any size. The colors are literals equal to the brand gradient
     * stops above.
     */
    open val brandGradientDefault: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF005FC8),
            Color(0xFF003D81)
        ),
        start = Offset.Zero,
        end = Offset.Infinite
    )

    /**
     * A start of (0, infinity) and an end of (infinity, infinity) resolve to the bottom-left and
     * bottom-right corners. The result is a horizontal fade from transparent at the left edge to
     * opaque white at the right.
     */
    private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0x00FFFFFF),
            Color(0xFFFFFFFF)
        ),
        start = Offset(0F, Float.POSITIVE_INFINITY),
        end = Offset.Infinite
    )

    /**
     * A start of (infinity, 0) and an end of (infinity, infinity) resolve to the top-right and
     * bottom-right corners. The result is a vertical fade from transparent at the top to opaque
     * white at the bottom.
     */
    private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
        colors = listOf(
            Color(0x00FFFFFF),
            Color(0xFFFFFFFF)
        ),
        start = Offset(Float.POSITIVE_INFINITY, 0F),
        end = Offset.Infinite
    )
}

/**
 * Each call builds a new anonymous subclass: the base initializers run first, then these in
 * declaration order. Only override members change what callers see. Each private val here is a new
 * field that hides nothing in the base, which keeps its own light value. To make a dark token
 * public, the base property must be open and this line must be an override.
 */
fun formationDarkColorScheme(): FormationColorScheme = object : FormationColorScheme() {
    // 0xFF2B90FF is primary tier L1. The private tint and shade below move to tiers L3 and D3.
    override val brandPrimaryDefault: Color = Color(0xFF2B90FF)
    private val brandPrimaryTint: Color = Color(0xFF99CAFF)
    private val brandPrimaryShade: Color = Color(0xFF003D81)
    // The secondary and tertiary defaults are overridden with the same values the light scheme
    // uses.
    override val brandSecondaryDefault: Color = Color(0xFF184C8B)
    private val brandSecondaryTint: Color = Color(0xFFC6D3E1)
    private val brandSecondaryShade: Color = Color(0xFF011638)
    override val brandTertiaryDefault: Color = Color(0xFFFFDC2E)
    private val brandTertiaryTint: Color = Color(0xFFFFF8D9)
    private val brandTertiaryShade: Color = Color(0xFFD78027)
    private val brandGradientColorStopsStart: Color = Color(0xFF005FC8)
    private val brandGradientColorStopsEnd: Color = Color(0xFF003D81)
    // Every product tier repeats its light value exactly.
    private val productColorsPrimaryL5: Color = Color(0xFFEAF4FF)
    private val productColorsPrimaryL4: Color = Color(0xFFC8E2FF)
    private val productColorsPrimaryL3: Color = Color(0xFF99CAFF)
    private val productColorsPrimaryL2: Color = Color(0xFF64AEFF)
    private val productColorsPrimaryL1: Color = Color(0xFF2B90FF)
    private val productColorsPrimary: Color = Color(0xFF0070EB)
    private val productColorsPrimaryD1: Color = Color(0xFF005FC8)
    private val productColorsPrimaryD2: Color = Color(0xFF004EA3)
    private val productColorsPrimaryD3: Color = Color(0xFF003D81)
    private val productColorsPrimaryD4: Color = Color(0xFF002650)
    private val productColorsSecondaryL5: Color = Color(0xFFEBF2FA)
    private val productColorsSecondaryL4: Color = Color(0xFFC6D3E1)
    private val productColorsSecondaryL3: Color = Color(0xFF9CB1CB)
    private val productColorsSecondaryL2: Color = Color(0xFF819CBB)
    private val productColorsSecondaryL1: Color = Color(0xFF6682A2)
    private val productColorsSecondary: Color = Color(0xFF184C8B)
    private val productColorsSecondaryD1: Color = Color(0xFF14417A)
    private val productColorsSecondaryD2: Color = Color(0xFF103469)
    private val productColorsSecondaryD3: Color = Color(0xFF05285A)
    private val productColorsSecondaryD4: Color = Color(0xFF011638)
    private val productColorsTertiaryL5: Color = Color(0xFFFFFBEC)
    private val productColorsTertiaryL4: Color = Color(0xFFFFF8D9)
    private val productColorsTertiaryL3: Color = Color(0xFFFFF4C6)
    private val productColorsTertiaryL2: Color = Color(0xFFFFF1B3)
    private val productColorsTertiaryL1: Color = Color(0xFFFFEDA0)
    private val productColorsTertiary: Color = Color(0xFFFFDC2E)
    private val productColorsTertiaryD1: Color = Color(0xFFF8C429)
    private val productColorsTertiaryD2: Color = Color(0xFFEFAC27)
    private val productColorsTertiaryD3: Color = Color(0xFFE49627)
    private val productColorsTertiaryD4: Color = Color(0xFFD78027)
    // Dark content lightens: strong becomes white and default becomes 0xFFCED4DB. Disabled becomes
    // 20 percent white, and the loading pair swaps, with default now white at 0x0D and inverse
    // near-black at 0x0D.
    private val contentStrong: Color = Color(0xFFFFFFFF)
    override val contentDefault: Color = Color(0xFFCED4DB)
    private val contentSubtle: Color = Color(0xFF969DA3)
    private val contentDisabled: Color = Color(0x33FFFFFF)
    private val contentOnLight: Color = Color(0xFF011638)
    override val contentOnDark: Color = Color(0xFFFFFFFF)
    private val contentBrandPrimary: Color = Color(0xFF2B90FF)
    private val contentBrandSecondary: Color = Color(0xFFC6D3E1)
    private val contentLoadingDefault: Color = Color(0x0DFFFFFF)
    private val contentLoadingInverse: Color = Color(0x0D0A0A0A)
    private val contentLink: Color = Color(0xFF64AEFF)
    private val contentLinkActive: Color = Color(0xFF0070EB)
    // Backgrounds step from 0xFF0A0A0A for base through 0xFF1C1D1D for surface to 0xFF2B2D2E for
    // layer, with hover and disabled both 0xFF3C3E40.
    private val backgroundBase: Color = Color(0xFF0A0A0A)
    private val backgroundSurface: Color = Color(0xFF1C1D1D)
    private val backgroundLayer: Color = Color(0xFF2B2D2E)
    private val backgroundAccent: Color = Color(0x0DFFFFFF)
    private val backgroundHover: Color = Color(0xFF3C3E40)
    private val backgroundActive: Color = Color(0xFF0070EB)
    private val backgroundDisabled: Color = Color(0xFF3C3E40)
    // The literal 0x0A0A0A is an Int with a zero alpha byte, so this color is fully transparent.
    // The same holds for every later 0x0A0A0A value, including button and pill fills and borders
    // and the selection-control foregrounds.
    private val backgroundTransparent: Color = Color(0x0A0A0A)
    private val backgroundPrimary: Color = Color(0xFF0070EB)
    private val backgroundSecondary: Color = Color(0xFF0A0A0A)
    private val backgroundPromotional: Color = Color(0xFF011638)
    private val backgroundBrand: Color = Color(0xFF2B90FF)
    // The start stop is transparent because of its zero alpha byte. The two fade brushes at the
    // end read this stop and the end stop 0xFF1C1D1D.
    private val backgroundGradientColorStopsStart: Color = Color(0x0A0A0A)
    private val backgroundGradientColorStopsEnd: Color = Color(0xFF1C1D1D)
    // Active and brand borders move to the lighter 0xFF64AEFF and 0xFF2B90FF, and disabled becomes
    // 10 percent white.
    private val borderDefault: Color = Color(0xFF6A6F73)
    private val borderSubtle: Color = Color(0xFF4D5153)
    private val borderActive: Color = Color(0xFF64AEFF)
    private val borderDisabled: Color = Color(0x1AFFFFFF)
    private val borderInverse: Color = Color(0xFFEAF0F6)
    private val borderBrand: Color = Color(0xFF2B90FF)
    // The link base 0xFF64AEFF darkens to 0xFF0070EB on hover. The inverse links keep their
    // light-scheme values.
    private val linkDefaultBase: Color = Color(0xFF64AEFF)
    private val linkDefaultHover: Color = Color(0xFF0070EB)
    private val linkDestructiveBase: Color = Color(0xFFEA6875)
    private val linkDestructiveHover: Color = Color(0xFFD22839)
    private val linkInverseDefaultBase: Color = Color(0xFFFFFFFF)
    private val linkInverseDefaultHover: Color = Color(0xFFC8E2FF)
    private val linkInverseDestructiveBase: Color = Color(0xFFEA6875)
    private val linkInverseDestructiveHover: Color = Color(0xFFD22839)
    // Dark system groups use darker default backgrounds, much darker subtle ones, white for
    // content and links on both, and a light accent per hue, for example 0xFF99CAFF for info.
    private val systemInfoBackgroundDefault: Color = Color(0xFF004EA3)
    private val systemInfoBackgroundSubtle: Color = Color(0xFF002650)
    private val systemInfoBorderDefault: Color = Color(0xFF004EA3)
    private val systemInfoContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemInfoContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemInfoContentAccent: Color = Color(0xFF99CAFF)
    private val systemInfoLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemInfoLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemPositiveBackgroundDefault: Color = Color(0xFF005D23)
    private val systemPositiveBackgroundSubtle: Color = Color(0xFF002E11)
    private val systemPositiveBorderDefault: Color = Color(0xFF005D23)
    private val systemPositiveContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemPositiveContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemPositiveContentAccent: Color = Color(0xFF7FD9A1)
    private val systemPositiveLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemPositiveLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemAlertBackgroundDefault: Color = Color(0xFF756100)
    private val systemAlertBackgroundSubtle: Color = Color(0xFF4B3F00)
    private val systemAlertBorderDefault: Color = Color(0xFF756100)
    private val systemAlertContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemAlertContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemAlertContentAccent: Color = Color(0xFFFFDC2E)
    private val systemAlertLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemAlertLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemWarningBackgroundDefault: Color = Color(0xFFA44800)
    private val systemWarningBackgroundSubtle: Color = Color(0xFF692E00)
    private val systemWarningBorderDefault: Color = Color(0xFFA44800)
    private val systemWarningContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemWarningContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemWarningContentAccent: Color = Color(0xFFFFB77E)
    private val systemWarningLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemWarningLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemImportantBackgroundDefault: Color = Color(0xFFA40023)
    private val systemImportantBackgroundSubtle: Color = Color(0xFF40020D)
    private val systemImportantBorderDefault: Color = Color(0xFFA40023)
    private val systemImportantContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemImportantContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemImportantContentAccent: Color = Color(0xFFF198A1)
    private val systemImportantLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemImportantLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemNeutralBackgroundDefault: Color = Color(0xFF6A6F73)
    private val systemNeutralBackgroundSubtle: Color = Color(0xFF2B2D2E)
    private val systemNeutralBorderDefault: Color = Color(0xFF6A6F73)
    private val systemNeutralContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemNeutralContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemNeutralContentAccent: Color = Color(0xFFCED4DB)
    private val systemNeutralLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemNeutralLinkOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemVerificationBackgroundDefault: Color = Color(0xFF61019B)
    private val systemVerificationBackgroundSubtle: Color = Color(0xFF36005B)
    private val systemVerificationBorderDefault: Color = Color(0xFF61019B)
    private val systemVerificationContentOnDefault: Color = Color(0xFFFFFFFF)
    private val systemVerificationContentOnSubtle: Color = Color(0xFFFFFFFF)
    private val systemVerificationContentAccent: Color = Color(0xFFD4B6FE)
    private val systemVerificationLinkOnDefault: Color = Color(0xFFFFFFFF)
    private val systemVerificationLinkOnSubtle: Color = Color(0xFFFFFFFF)
    // The primary overrides keep the light fills for base, hover and active. Only disabled content
    // (20 percent white) and the disabled background 0xFF3C3E40 differ.
    override val componentButtonPrimaryContentBase: Color = Color(0xFFFFFFFF)
    override val componentButtonPrimaryContentHover: Color = Color(0xFFFFFFFF)
    override val componentButtonPrimaryContentActive: Color = Color(0xFFFFFFFF)
    override val componentButtonPrimaryContentDisabled: Color = Color(0x33FFFFFF)
    override val componentButtonPrimaryBackgroundBase: Color = Color(0xFF128000)
    override val componentButtonPrimaryBackgroundHover: Color = Color(0xFF00732C)
    override val componentButtonPrimaryBackgroundActive: Color = Color(0xFF005D23)
    override val componentButtonPrimaryBackgroundDisabled: Color = Color(0xFF3C3E40)
    private val componentButtonPrimaryBorderBase: Color = Color(0xFF128000)
    private val componentButtonPrimaryBorderHover: Color = Color(0xFF00732C)
    private val componentButtonPrimaryBorderActive: Color = Color(0xFF005D23)
    private val componentButtonPrimaryBorderDisabled: Color = Color(0x1AFFFFFF)
    // Of the secondary tokens, only disabled content, background and border differ from the light
    // values.
    private val componentButtonSecondaryContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonSecondaryContentDisabled: Color = Color(0x33FFFFFF)
    private val componentButtonSecondaryBackgroundBase: Color = Color(0xFF0070EB)
    private val componentButtonSecondaryBackgroundHover: Color = Color(0xFF005FC8)
    private val componentButtonSecondaryBackgroundActive: Color = Color(0xFF004EA3)
    private val componentButtonSecondaryBackgroundDisabled: Color = Color(0xFF3C3E40)
    private val componentButtonSecondaryBorderBase: Color = Color(0xFF0070EB)
    private val componentButtonSecondaryBorderHover: Color = Color(0xFF005FC8)
    private val componentButtonSecondaryBorderActive: Color = Color(0xFF004EA3)
    private val componentButtonSecondaryBorderDisabled: Color = Color(0x1AFFFFFF)
    // Content and border use 0xFF64AEFF at base and 0xFF2B90FF on hover, and active fills with
    // 0xFF005FC8.
    override val componentButtonTertiaryContentBase: Color = Color(0xFF64AEFF)
    override val componentButtonTertiaryContentHover: Color = Color(0xFF2B90FF)
    override val componentButtonTertiaryContentActive: Color = Color(0xFFFFFFFF)
    override val componentButtonTertiaryContentDisabled: Color = Color(0x33FFFFFF)
    // Transparent because of the zero alpha byte of 0x0A0A0A, just as the light 0x00FFFFFF is.
    override val componentButtonTertiaryBackgroundBase: Color = Color(0x0A0A0A)
    override val componentButtonTertiaryBackgroundHover: Color = Color(0xFF002650)
    override val componentButtonTertiaryBackgroundActive: Color = Color(0xFF005FC8)
    override val componentButtonTertiaryBackgroundDisabled: Color = Color(0x0A0A0A)
    override val componentButtonTertiaryBorderBase: Color = Color(0xFF64AEFF)
    override val componentButtonTertiaryBorderHover: Color = Color(0xFF2B90FF)
    override val componentButtonTertiaryBorderActive: Color = Color(0xFF005FC8)
    override val componentButtonTertiaryBorderDisabled: Color = Color(0x1AFFFFFF)
    // The active fill here is 0xFF005FC8, against 0xFF0070EB in light, and the disabled border
    // drops from 20 to 10 percent white.
    private val componentButtonTransparentContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentContentDisabled: Color = Color(0x33FFFFFF)
    private val componentButtonTransparentBackgroundBase: Color = Color(0x0A0A0A)
    private val componentButtonTransparentBackgroundHover: Color = Color(0x1AFFFFFF)
    private val componentButtonTransparentBackgroundActive: Color = Color(0xFF005FC8)
    private val componentButtonTransparentBackgroundDisabled: Color = Color(0x0A0A0A)
    private val componentButtonTransparentBorderBase: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentBorderHover: Color = Color(0xFFFFFFFF)
    private val componentButtonTransparentBorderActive: Color = Color(0x0A0A0A)
    private val componentButtonTransparentBorderDisabled: Color = Color(0x1AFFFFFF)
    private val componentButtonDestructiveContentBase: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentHover: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonDestructiveContentDisabled: Color = Color(0x33FFFFFF)
    // Destructive hover and active sit one step darker than in light, at 0xFFA40023 and
    // 0xFF83001C.
    private val componentButtonDestructiveBackgroundBase: Color = Color(0xFFD22839)
    private val componentButtonDestructiveBackgroundHover: Color = Color(0xFFA40023)
    private val componentButtonDestructiveBackgroundActive: Color = Color(0xFF83001C)
    private val componentButtonDestructiveBackgroundDisabled: Color = Color(0xFF3C3E40)
    private val componentButtonDestructiveBorderBase: Color = Color(0xFFD22839)
    private val componentButtonDestructiveBorderHover: Color = Color(0xFFA40023)
    private val componentButtonDestructiveBorderActive: Color = Color(0xFF83001C)
    private val componentButtonDestructiveBorderDisabled: Color = Color(0x1AFFFFFF)
    // Button-link content base and hover equal this scheme's linkDefaultBase and linkDefaultHover.
    private val componentButtonButtonLinkContentBase: Color = Color(0xFF64AEFF)
    private val componentButtonButtonLinkContentHover: Color = Color(0xFF0070EB)
    private val componentButtonButtonLinkContentActive: Color = Color(0xFFFFFFFF)
    private val componentButtonButtonLinkContentDisabled: Color = Color(0xFF3C3E40)
    private val componentButtonButtonLinkBackgroundBase: Color = Color(0x0A0A0A)
    private val componentButtonButtonLinkBackgroundHover: Color = Color(0xFF002650)
    private val componentButtonButtonLinkBackgroundActive: Color = Color(0xFF005FC8)
    private val componentButtonButtonLinkBackgroundDisabled: Color = Color(0x0A0A0A)
    private val componentButtonButtonLinkBorderBase: Color = Color(0x0A0A0A)
    private val componentButtonButtonLinkBorderHover: Color = Color(0x0A0A0A)
    private val componentButtonButtonLinkBorderActive: Color = Color(0x0A0A0A)
    private val componentButtonButtonLinkBorderDisabled: Color = Color(0x1AFFFFFF)
    // Selected states use the lighter blues 0xFF64AEFF and 0xFF99CAFF. Success green becomes
    // 0xFF31C268 with a 0xFF1BB152 border.
    private val componentSelectionControlBackgroundBase: Color = Color(0xFF1C1D1D)
    private val componentSelectionControlBackgroundHover: Color = Color(0xFF002650)
    private val componentSelectionControlBackgroundActive: Color = Color(0xFF2B90FF)
    private val componentSelectionControlBackgroundSelected: Color = Color(0xFF64AEFF)
    private val componentSelectionControlBackgroundSelectedHover: Color = Color(0xFF99CAFF)
    private val componentSelectionControlBackgroundSelectedActive: Color = Color(0xFF99CAFF)
    private val componentSelectionControlBackgroundUnselected: Color = Color(0xFF4D5153)
    private val componentSelectionControlBackgroundDisabled: Color = Color(0xFF3C3E40)
    private val componentSelectionControlBackgroundSuccess: Color = Color(0xFF31C268)
    override val componentSelectionControlBackgroundError: Color = Color(0xFFEA6875)
    private val componentSelectionControlBorderBase: Color = Color(0xFF6A6F73)
    private val componentSelectionControlBorderHover: Color = Color(0xFF64AEFF)
    private val componentSelectionControlBorderActive: Color = Color(0xFF64AEFF)
    private val componentSelectionControlBorderSelected: Color = Color(0xFF64AEFF)
    private val componentSelectionControlBorderSelectedHover: Color = Color(0xFF99CAFF)
    private val componentSelectionControlBorderSelectedActive: Color = Color(0xFF99CAFF)
    private val componentSelectionControlBorderUnselected: Color = Color(0xFF4D5153)
    private val componentSelectionControlBorderDisabled: Color = Color(0x1AFFFFFF)
    private val componentSelectionControlBorderSuccess: Color = Color(0xFF1BB152)
    private val componentSelectionControlBorderError: Color = Color(0xFFEB4758)
    // Foregrounds are transparent for base, hover, active and unselected. Selected, success and
    // error draw dark 0xFF011638 on the lighter fills.
    private val componentSelectionControlForegroundBase: Color = Color(0x0A0A0A)
    private val componentSelectionControlForegroundHover: Color = Color(0x0A0A0A)
    private val componentSelectionControlForegroundActive: Color = Color(0x0A0A0A)
    private val componentSelectionControlForegroundSelected: Color = Color(0xFF011638)
    private val componentSelectionControlForegroundSelectedHover: Color = Color(0xFF011638)
    private val componentSelectionControlForegroundSelectedActive: Color = Color(0xFF011638)
    private val componentSelectionControlForegroundUnselected: Color = Color(0x0A0A0A)
    private val componentSelectionControlForegroundDisabled: Color = Color(0x33FFFFFF)
    private val componentSelectionControlForegroundSuccess: Color = Color(0xFF011638)
    private val componentSelectionControlForegroundError: Color = Color(0xFF011638)
    // Input backgrounds reuse this scheme's surface and layer colors, 0xFF1C1D1D and 0xFF2B2D2E.
    // The error background 0xFF40020D equals the dark important subtle background.
    private val componentDataInputBackgroundBase: Color = Color(0xFF1C1D1D)
    private val componentDataInputBackgroundLayer: Color = Color(0xFF2B2D2E)
    private val componentDataInputBackgroundHover: Color = Color(0xFF3C3E40)
    private val componentDataInputBackgroundError: Color = Color(0xFF40020D)
    private val componentDataInputBackgroundDisabled: Color = Color(0xFF3C3E40)
    private val componentDataInputBorderBase: Color = Color(0xFF6A6F73)
    private val componentDataInputBorderActive: Color = Color(0xFF004EA3)
    private val componentDataInputBorderError: Color = Color(0xFFA40023)
    private val componentDataInputBorderDisabled: Color = Color(0x1AFFFFFF)
    private val componentDataInputContentBase: Color = Color(0xFFCED4DB)
    private val componentDataInputContentSubtle: Color = Color(0xFF969DA3)
    private val componentDataInputContentHover: Color = Color(0xFF99CAFF)
    // Overrides the public content error. The label and icon error colors share 0xFFF198A1, which
    // is also the dark important accent.
    override val componentDataInputContentError: Color = Color(0xFFF198A1)
    private val componentDataInputContentDisabled: Color = Color(0x33FFFFFF)
    private val componentDataInputLabelBase: Color = Color(0xFFFFFFFF)
    private val componentDataInputLabelActive: Color = Color(0xFF99CAFF)
    private val componentDataInputLabelError: Color = Color(0xFFF198A1)
    private val componentDataInputLabelDisabled: Color = Color(0x33FFFFFF)
    // The meter levels now repeat the dark default backgrounds of neutral, important, warning,
    // info and positive.
    private val componentDataInputPasswordMeterEmpty: Color = Color(0xFF6A6F73)
    private val componentDataInputPasswordMeterWeak: Color = Color(0xFFA40023)
    private val componentDataInputPasswordMeterFair: Color = Color(0xFFA44800)
    private val componentDataInputPasswordMeterGood: Color = Color(0xFF004EA3)
    private val componentDataInputPasswordMeterGreat: Color = Color(0xFF005D23)
    private val componentDataInputIconBase: Color = Color(0xFF969DA3)
    private val componentDataInputIconActive: Color = Color(0xFF99CAFF)
    private val componentDataInputIconError: Color = Color(0xFFF198A1)
    private val componentDataInputIconDisabled: Color = Color(0x33FFFFFF)
    // Pill content swaps: white at rest and on hover, dark 0xFF011638 once selected or active.
    private val componentPillPrimaryContentBase: Color = Color(0xFFFFFFFF)
    private val componentPillPrimaryContentHover: Color = Color(0xFFFFFFFF)
    private val componentPillPrimaryContentSelected: Color = Color(0xFF011638)
    private val componentPillPrimaryContentActive: Color = Color(0xFF011638)
    private val componentPillPrimaryContentDisabled: Color = Color(0xFF0A0A0A)
    // Rest and hover fills are translucent white at 0x1A (about 10 percent) and 0x4D (77 of 255,
    // about 30 percent).
    private val componentPillPrimaryBackgroundBase: Color = Color(0x1AFFFFFF)
    private val componentPillPrimaryBackgroundHover: Color = Color(0x4DFFFFFF)
    private val componentPillPrimaryBackgroundSelected: Color = Color(0xFF64AEFF)
    private val componentPillPrimaryBackgroundActive: Color = Color(0xFF2B90FF)
    private val componentPillPrimaryBackgroundDisabled: Color = Color(0xFF2B2D2E)
    private val componentPillInverseContentBase: Color = Color(0xFFFFFFFF)
    private val componentPillInverseContentHover: Color = Color(0xFFFFFFFF)
    private val componentPillInverseContentSelected: Color = Color(0xFF011638)
    private val componentPillInverseContentActive: Color = Color(0xFF011638)
    private val componentPillInverseContentDisabled: Color = Color(0xFF0A0A0A)
    // Inverse pills share every dark value with primary pills except the base fill, which is
    // transparent.
    private val componentPillInverseBackgroundBase: Color = Color(0x0A0A0A)
    private val componentPillInverseBackgroundHover: Color = Color(0x4DFFFFFF)
    private val componentPillInverseBackgroundSelected: Color = Color(0xFF64AEFF)
    private val componentPillInverseBackgroundActive: Color = Color(0xFF2B90FF)
    private val componentPillInverseBackgroundDisabled: Color = Color(0xFF2B2D2E)
    // With start and end left out, linearGradient defaults to Offset.Zero and Offset.Infinite, the
    // same diagonal as the base brush. It reads this subclass's private stops, which must stay
    // declared above: initializers run in order, and a stop declared below would be read before it
    // is assigned.
    override val brandGradientDefault: Brush = Brush.linearGradient(
        colors = listOf(brandGradientColorStopsStart, brandGradientColorStopsEnd)
    )
    // The end defaults to Offset.Infinite, so the geometry matches the base fade-end brush. Colors
    // go from the transparent stop to 0xFF1C1D1D. Being private, this brush is separate from the
    // base brush of the same name.
    private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
        colors = listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
        start = Offset(x = 0f, y = Float.POSITIVE_INFINITY),
    )
    // Same vertical geometry as the base fade-bottom brush, fading from the transparent stop at
    // the top to 0xFF1C1D1D at the bottom.
    private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
        colors = listOf(backgroundGradientColorStopsStart, backgroundGradientColorStopsEnd),
        start = Offset(x = Float.POSITIVE_INFINITY, y = 0f),
    )
}

/**
 * Each call returns a new plain FormationColorScheme, so the light scheme is exactly the base
 * class values. Editing a base open property changes only the light output, because the dark
 * subclass overrides every open property.
 */
fun formationLightColorScheme(): FormationColorScheme = FormationColorScheme()
