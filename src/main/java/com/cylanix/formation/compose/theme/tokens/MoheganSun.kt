/*
 * Defines two color schemes, light and dark. Each is an anonymous FormationColorScheme that is
 * built once, when the MoheganSun object is first accessed. Inside each scheme, raw ARGB literals
 * come first as brand, product, content, background, border, link and system tokens. Component
 * tokens further down reuse those by name, so one edit to a base token reaches every alias that
 * reads it. Property initializers run from top to bottom, so an alias must be declared after the
 * token it reads. Members marked override are what callers see through FormationColorScheme;
 * private members can be read only inside their own object.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Being a Kotlin object, MoheganSun creates light and dark once, on first access. Every caller
 * then shares the same two scheme instances and the same Brush values inside them.
 */
object MoheganSun {
    /**
     * Each property below is stored in a backing field when this instance is constructed. Values
     * are fixed after that and are not recomputed on each read.
     */
    val light: FormationColorScheme = object : FormationColorScheme() {

        // DEFAULT
        override val brandPrimaryDefault = Color(0xFFEF6000)
        // Color reads its literal as 0xAARRGGBB, so the leading FF means fully opaque. The tint
        // feeds productColorsPrimaryL4 below. The shade feeds productColorsPrimaryD2, and through
        // D2 it reaches the override componentButtonPrimaryBackgroundActive.
        private val brandPrimaryTint = Color(0xFFFFE5D1)
        private val brandPrimaryShade = Color(0xFF8E4918)

        // brandSecondaryTint below also becomes productColorsSecondaryL4 and
        // contentBrandSecondary. brandSecondaryShade becomes productColorsSecondaryD4.
        override val brandSecondaryDefault = Color(0xFF054A71)
        private val brandSecondaryTint = Color(0xFFB3D4DF)
        private val brandSecondaryShade = Color(0xFF051725)

        // brandGradientDefault blends from this start stop to the end stop. It draws from
        // Offset.Zero to Offset.Infinite, which Compose resolves to the top-left and bottom-right
        // corners of the drawn area. Both stops hold the same literal, so the brush paints one
        // flat color. Giving the end stop a different value is enough to make a diagonal blend
        // appear.
        private val brandGradientColorStopsStart = Color(0xFF052855)
        private val brandGradientColorStopsEnd = Color(0xFF052855)

        // PRODUCT COLORS
        private val productColorsPrimaryL5 = Color(0xFFFFF2E8)
        // L4 reuses brandPrimaryTint instead of a literal. This works only because the tint is
        // initialized above. If the tint moved below this line, this alias would read its backing
        // field before it is set.
        private val productColorsPrimaryL4 = brandPrimaryTint
        private val productColorsPrimaryL3 = Color(0xFFFFCBA5)
        private val productColorsPrimaryL2 = Color(0xFFFFB07A)
        private val productColorsPrimaryL1 = Color(0xFFFF954E)
        // The unsuffixed step of the primary scale is the brand color itself. Steps L1 to L5 sit
        // on one side of it and D1 to D4 on the other.
        private val productColorsPrimary = brandPrimaryDefault
        // Several tokens read D1: primary button background and border hover, tertiary content
        // hover, and tertiary background and border active. Changing this literal changes all of
        // them together.
        private val productColorsPrimaryD1 = Color(0xFFC94E08)
        private val productColorsPrimaryD2 = brandPrimaryShade
        private val productColorsPrimaryD3 = Color(0xFF5E3214)
        // Only the tertiary button's hover background reads D4.
        private val productColorsPrimaryD4 = Color(0xFF311D0E)

        //Brand Blue
        private val productColorsSecondaryL5 = Color(0xFFE6F1F4)
        // As in the primary scale, L4 and D4 here alias the brand tint and shade rather than
        // holding literals. They follow brandSecondaryTint and brandSecondaryShade.
        private val productColorsSecondaryL4 = brandSecondaryTint
        private val productColorsSecondaryL3 = Color(0xFF80B7CA)
        private val productColorsSecondaryL2 = Color(0xFF4D9AB5)
        private val productColorsSecondaryL1 = Color(0xFF006E95)
        private val productColorsSecondary = brandSecondaryDefault
        // D1, D2 and D3 repeat the literals of backgroundHover/backgroundDisabled, backgroundBase
        // and backgroundLayer, but they are separate declarations. Editing a literal in one group
        // does not move the matching token in the other.
        private val productColorsSecondaryD1 = Color(0xFF04315D)
        private val productColorsSecondaryD2 = Color(0xFF162740)
        private val productColorsSecondaryD3 = Color(0xFF081F30)
        private val productColorsSecondaryD4 = brandSecondaryShade

        // CONTENT
        private val contentStrong = Color(0xFFFFFFFF)
        // componentDataInputContentBase aliases contentDefault, so input text always matches the
        // public contentDefault value.
        override val contentDefault = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // Alpha 0x33 is 51 of 255, about 20 percent opacity. Five button groups use this as
        // disabled content: primary, secondary, tertiary, transparent and destructive. So do the
        // disabled selection control foreground and the disabled data input content, label and
        // icon. The button link group uses its own literal instead.
        private val contentDisabled = Color(0x33FFFFFF)
        // contentOnLight draws foregrounds on selection controls in the selected, selected-hover,
        // selected-active, success and error states. It also draws selected and active pill
        // content.
        private val contentOnLight = Color(0xFF011638)

        private val contentBrandPrimary = brandPrimaryDefault
        private val contentBrandSecondary = brandSecondaryTint

        // Alpha 0x0D is 13 of 255, about 5 percent, so this token only lightly tints whatever is
        // behind it.
        private val contentLoadingDefault = Color(0x0DFFFFFF)
        // This is the same 0x0D alpha as contentLoadingDefault, applied over a different RGB.
        private val contentLoadingInverse = Color(0x0D0A0A0A)

        // contentLink has the same literal as linkDefaultBase, but the two are separate values.
        // borderActive, the button link content base and both selected pill backgrounds read
        // contentLink, so editing linkDefaultBase leaves those unchanged.
        private val contentLink = Color(0xFF64AEFF)
        // The same literal appears in linkDefaultHover. Only componentButtonButtonLinkContentHover
        // reads this token.
        private val contentLinkActive = Color(0xFF0070EB)

        // BACKGROUND
        private val backgroundBase = Color(0xFF162740)
        // backgroundSurface is the resting fill for selection controls and data inputs. Its
        // literal also matches backgroundGradientColorStopsEnd.
        private val backgroundSurface = Color(0xFF051725)
        private val backgroundLayer = Color(0xFF081F30)
        private val backgroundAccent = Color(0x0DFFFFFF)
        // backgroundHover and backgroundDisabled below share one literal. Component hover states
        // read backgroundDisabled, not this token: selection control hover and data input hover
        // both do. Editing backgroundHover alone therefore leaves those hover colors unchanged.
        private val backgroundHover = Color(0xFF04315D)
        // This token is the fill for disabled primary, secondary and destructive buttons, disabled
        // selection controls and disabled data inputs. It is also the fill for the hover states
        // mentioned above.
        private val backgroundDisabled = Color(0xFF04315D)
        // A 00 alpha byte makes this fully transparent whatever its RGB bytes are. It is used
        // wherever a component draws no fill, border or foreground. Examples include tertiary and
        // transparent button rests, the button link background and border, unselected selection
        // foregrounds and the inverse pill base.
        private val backgroundTransparent = Color(0x000A0A0A)
        // backgroundSecondary is opaque. Both pill groups use it as their disabled content color.
        private val backgroundSecondary = Color(0xFF0A0A0A)
        private val backgroundBrand = brandPrimaryDefault

        // The start stop has alpha 00 and the end stop is opaque with the same RGB as
        // backgroundSurface. The two surface-fade brushes therefore go from nothing to the surface
        // color.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF051725)

        // BORDER
        private val borderDefault = Color(0xFF6A6F73)
        // Unselected selection controls use this for both background and border, so the two look
        // the same in that state.
        private val borderSubtle = Color(0xFF4D5153)
        private val borderActive = contentLink
        // Alpha 0x1A is 26 of 255, about 10 percent. Every button group below uses this as its
        // disabled border, as do selection controls and data inputs. The primary pill also uses it
        // as its resting background.
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xFFEAF0F6)
        private val borderBrand = brandPrimaryDefault

        // LINK
        private val linkDefaultBase = Color(0xFF64AEFF)
        private val linkDefaultHover = Color(0xFF0070EB)
        // The override componentSelectionControlBackgroundError reads linkDestructiveBase.
        // Changing this literal changes the public selection error fill.
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)

        // SYSTEM
        // System Info
        private val systemInfoBackgroundDefault = Color(0xFF004EA3)
        // The button link hover background reads this token.
        private val systemInfoBackgroundSubtle = Color(0xFF002650)
        // The data input active border aliases this token. The Good password meter step aliases
        // systemInfoBackgroundDefault instead, even though the literal is the same.
        private val systemInfoBorderDefault = Color(0xFF004EA3)
        private val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        // The accent is shared by several tokens. Selection controls use it for background and
        // border when selected-hover or selected-active. Data inputs use it for content hover,
        // label active and icon active.
        private val systemInfoContentAccent = Color(0xFF99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)

        // System Positive
        private val systemPositiveBackgroundDefault = Color(0xFF005D23)
        private val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        private val systemPositiveBorderDefault = Color(0xFF005D23)
        private val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveContentAccent = Color(0xFF7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)

        // System Alert
        private val systemAlertBackgroundDefault = Color(0xFF756100)
        private val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        private val systemAlertBorderDefault = Color(0xFF756100)
        private val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertContentAccent = Color(0xFFFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)

        // System Warning
        private val systemWarningBackgroundDefault = Color(0xFFA44800)
        private val systemWarningBackgroundSubtle = Color(0xFF692E00)
        private val systemWarningBorderDefault = Color(0xFFA44800)
        private val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningContentAccent = Color(0xFFFFB77E)
        private val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)

        // System Important
        private val systemImportantBackgroundDefault = Color(0xFFA40023)
        // A data input in error state takes this subtle fill.
        private val systemImportantBackgroundSubtle = Color(0xFF40020D)
        // A data input in error state takes this border. It is the same literal as
        // systemImportantBackgroundDefault, but a separate value.
        private val systemImportantBorderDefault = Color(0xFFA40023)
        private val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        // The override componentDataInputContentError aliases this accent, and so do the data
        // input error label and error icon. All three keep the same color.
        private val systemImportantContentAccent = Color(0xFFF198A1)
        private val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)

        // System Neutral
        private val systemNeutralBackgroundDefault = Color(0xFF6A6F73)
        // Both pill groups use this subtle neutral as their disabled background.
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF6A6F73)
        private val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralContentAccent = Color(0xFFCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)

        // System Verification
        private val systemVerificationBackgroundDefault = Color(0xFF61019B)
        private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        private val systemVerificationBorderDefault = Color(0xFF61019B)
        private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationContentAccent = Color(0xFFD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)

        // COMPONENT
        // Component Button
        //Primary buttons
        override val componentButtonPrimaryContentBase = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentHover = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentActive = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentDisabled = contentDisabled

        // The background steps through states like this: base is the brand color, hover is D1,
        // active is D2 (the brand shade) and disabled is backgroundDisabled.
        override val componentButtonPrimaryBackgroundBase = brandPrimaryDefault
        override val componentButtonPrimaryBackgroundHover = productColorsPrimaryD1
        override val componentButtonPrimaryBackgroundActive = productColorsPrimaryD2
        override val componentButtonPrimaryBackgroundDisabled = backgroundDisabled

        // The private border tokens copy the background chain for base, hover and active. They
        // differ only when disabled, where the border uses borderDisabled and the fill uses
        // backgroundDisabled.
        private val componentButtonPrimaryBorderBase = brandPrimaryDefault
        private val componentButtonPrimaryBorderHover = productColorsPrimaryD1
        private val componentButtonPrimaryBorderActive = productColorsPrimaryD2
        private val componentButtonPrimaryBorderDisabled = borderDisabled

        //Secondary buttons (disabled states only)
        private val componentButtonSecondaryContentDisabled = contentDisabled
        private val componentButtonSecondaryBackgroundDisabled = backgroundDisabled
        private val componentButtonSecondaryBorderDisabled = borderDisabled

        //Tertiary buttons
        override val componentButtonTertiaryContentBase = brandPrimaryDefault
        override val componentButtonTertiaryContentHover = productColorsPrimaryD1
        override val componentButtonTertiaryContentDisabled = contentDisabled

        // The tertiary background is transparent at rest and when disabled. It takes the darkest
        // primary step, D4, on hover and D1 when active.
        override val componentButtonTertiaryBackgroundBase = backgroundTransparent
        override val componentButtonTertiaryBackgroundHover = productColorsPrimaryD4
        override val componentButtonTertiaryBackgroundActive = productColorsPrimaryD1
        override val componentButtonTertiaryBackgroundDisabled = backgroundTransparent

        // The tertiary border hovers to L1, on the opposite side of the scale from its D4 hover
        // fill. It becomes D1 when active.
        override val componentButtonTertiaryBorderBase = brandPrimaryDefault
        override val componentButtonTertiaryBorderHover = productColorsPrimaryL1
        override val componentButtonTertiaryBorderActive = productColorsPrimaryD1
        override val componentButtonTertiaryBorderDisabled = borderDisabled

        //Transparent buttons
        private val componentButtonTransparentContentDisabled = contentDisabled
        private val componentButtonTransparentBackgroundBase = backgroundTransparent
        // The transparent button's active fill is an opaque literal, not an alias.
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = backgroundTransparent
        // This border aliases backgroundTransparent, which is a background token. Color carries
        // only ARGB, so the alias works, and its 00 alpha keeps the border invisible.
        private val componentButtonTransparentBorderActive = backgroundTransparent
        private val componentButtonTransparentBorderDisabled = borderDisabled

        //Destructive buttons
        private val componentButtonDestructiveContentDisabled = contentDisabled

        // Destructive hover reuses systemImportantBackgroundDefault. The active background and
        // active border each hold their own copy of one separate literal.
        private val componentButtonDestructiveBackgroundHover = systemImportantBackgroundDefault
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = backgroundDisabled

        private val componentButtonDestructiveBorderHover = systemImportantBackgroundDefault
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = borderDisabled

        //Button Link
        private val componentButtonButtonLinkContentBase = contentLink
        private val componentButtonButtonLinkContentHover = contentLinkActive
        // Disabled button link content is its own opaque literal rather than contentDisabled, so
        // it does not take the 0x33 alpha.
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)

        private val componentButtonButtonLinkBackgroundBase = backgroundTransparent
        // Button link hover shows the subtle info fill. Its base and disabled backgrounds stay
        // transparent.
        private val componentButtonButtonLinkBackgroundHover = systemInfoBackgroundSubtle
        private val componentButtonButtonLinkBackgroundDisabled = backgroundTransparent

        // Button link borders are transparent at base, hover and active. Only the disabled border
        // is visible.
        private val componentButtonButtonLinkBorderBase = backgroundTransparent
        private val componentButtonButtonLinkBorderHover = backgroundTransparent
        private val componentButtonButtonLinkBorderActive = backgroundTransparent
        private val componentButtonButtonLinkBorderDisabled = borderDisabled

        // Component Selection controls
        private val componentSelectionControlBackgroundBase = backgroundSurface
        private val componentSelectionControlBackgroundHover = backgroundDisabled
        // Active selection controls use L1 for the fill. Hover and active borders use L1 too.
        private val componentSelectionControlBackgroundActive = productColorsPrimaryL1
        // Selected controls take the brand color. Selected-hover and selected-active switch to the
        // info accent instead.
        private val componentSelectionControlBackgroundSelected = brandPrimaryDefault
        private val componentSelectionControlBackgroundSelectedHover = systemInfoContentAccent
        private val componentSelectionControlBackgroundSelectedActive = systemInfoContentAccent
        private val componentSelectionControlBackgroundUnselected = borderSubtle
        private val componentSelectionControlBackgroundDisabled = backgroundDisabled
        private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
        // The error fill aliases linkDestructiveBase, while the error border below is its own
        // literal. Changing one does not change the other.
        override val componentSelectionControlBackgroundError = linkDestructiveBase

        private val componentSelectionControlBorderBase = borderDefault
        private val componentSelectionControlBorderHover = productColorsPrimaryL1
        private val componentSelectionControlBorderActive = productColorsPrimaryL1
        private val componentSelectionControlBorderSelected = brandPrimaryDefault
        private val componentSelectionControlBorderSelectedHover = systemInfoContentAccent
        private val componentSelectionControlBorderSelectedActive = systemInfoContentAccent
        private val componentSelectionControlBorderUnselected = borderSubtle
        private val componentSelectionControlBorderDisabled = borderDisabled
        private val componentSelectionControlBorderSuccess = Color(0xFF1BB152)
        private val componentSelectionControlBorderError = Color(0xFFEB4758)

        // The foreground is transparent at base, hover and unselected, brand-colored when active,
        // and contentOnLight when selected, success or error.
        private val componentSelectionControlForegroundBase = backgroundTransparent
        private val componentSelectionControlForegroundHover = backgroundTransparent
        private val componentSelectionControlForegroundActive = brandPrimaryDefault
        private val componentSelectionControlForegroundSelected = contentOnLight
        private val componentSelectionControlForegroundSelectedHover = contentOnLight
        private val componentSelectionControlForegroundSelectedActive = contentOnLight
        private val componentSelectionControlForegroundUnselected = backgroundTransparent
        private val componentSelectionControlForegroundDisabled = contentDisabled
        private val componentSelectionControlForegroundSuccess = contentOnLight
        private val componentSelectionControlForegroundError = contentOnLight

        // Component/Data Input Controls
        private val componentDataInputBackgroundBase = backgroundSurface
        private val componentDataInputBackgroundLayer = backgroundLayer
        private val componentDataInputBackgroundHover = backgroundDisabled
        private val componentDataInputBackgroundError = systemImportantBackgroundSubtle
        private val componentDataInputBackgroundDisabled = backgroundDisabled

        private val componentDataInputBorderBase = borderDefault
        private val componentDataInputBorderActive = systemInfoBorderDefault
        private val componentDataInputBorderError = systemImportantBorderDefault
        private val componentDataInputBorderDisabled = borderDisabled

        private val componentDataInputContentBase = contentDefault
        private val componentDataInputContentSubtle = contentSubtle
        private val componentDataInputContentHover = systemInfoContentAccent
        override val componentDataInputContentError = systemImportantContentAccent
        private val componentDataInputContentDisabled = contentDisabled

        private val componentDataInputLabelBase = contentStrong
        private val componentDataInputLabelActive = systemInfoContentAccent
        private val componentDataInputLabelError = systemImportantContentAccent
        private val componentDataInputLabelDisabled = contentDisabled

        // The meter maps five strength levels to existing tokens. Empty uses borderDefault. Weak,
        // Fair, Good and Great use the Important, Warning, Info and Positive default backgrounds.
        // Changing a system background therefore also recolors that meter step.
        private val componentDataInputPasswordMeterEmpty = borderDefault
        private val componentDataInputPasswordMeterWeak = systemImportantBackgroundDefault
        private val componentDataInputPasswordMeterFair = systemWarningBackgroundDefault
        private val componentDataInputPasswordMeterGood = systemInfoBackgroundDefault
        private val componentDataInputPasswordMeterGreat = systemPositiveBackgroundDefault

        private val componentDataInputIconBase = contentSubtle
        private val componentDataInputIconActive = systemInfoContentAccent
        private val componentDataInputIconError = systemImportantContentAccent
        private val componentDataInputIconDisabled = contentDisabled

        // Component/Pill Controls
        //Primary
        private val componentPillPrimaryContentBase = contentStrong
        private val componentPillPrimaryContentHover = contentStrong
        private val componentPillPrimaryContentSelected = contentOnLight
        private val componentPillPrimaryContentActive = contentOnLight
        private val componentPillPrimaryContentDisabled = backgroundSecondary

        // Alpha 0x1A is about 10 percent and the hover literal's 0x4D is 77 of 255, about 30
        // percent. The resting pill fill is therefore lighter than the hover fill.
        private val componentPillPrimaryBackgroundBase = borderDisabled
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = contentLink
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = systemNeutralBackgroundSubtle

        //Inverse
        private val componentPillInverseContentHover = contentStrong
        private val componentPillInverseContentSelected = contentOnLight
        private val componentPillInverseContentActive = contentOnLight
        private val componentPillInverseContentDisabled = backgroundSecondary

        // The inverse pill shares every hover, selected, active and disabled value with the
        // primary pill. The only difference is this resting fill, which is transparent instead of
        // borderDisabled.
        private val componentPillInverseBackgroundBase = backgroundTransparent
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = contentLink
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = systemNeutralBackgroundSubtle


        //ASSETS
        override val brandGradientDefault: Brush = Brush.linearGradient(
            listOf(
                brandGradientColorStopsStart,
                brandGradientColorStopsEnd
            ),
            Offset.Zero,
            Offset.Infinite
        )

        // Compose replaces an infinite coordinate with the drawn size. Start (0, ∞) therefore
        // becomes the bottom-left corner and Offset.Infinite the bottom-right. On a 200 by 50 area
        // the line runs from (0, 50) to (200, 50). The fade is horizontal: transparent at x = 0
        // and opaque surface color at x = 200.
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            listOf(
                backgroundGradientColorStopsStart,
                backgroundGradientColorStopsEnd
            ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite
        )

        // Start (∞, 0) resolves to the top-right corner and the end to the bottom-right. On a 200
        // by 50 area the line runs from (200, 0) to (200, 50). The fade is vertical: transparent
        // at the top and opaque surface color at the bottom.
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            listOf(
                backgroundGradientColorStopsStart,
                backgroundGradientColorStopsEnd
            ),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite
        )
    }

    /**
     * This is a second, independent anonymous FormationColorScheme. Each name below is declared
     * again with the same value as in light. Nothing is shared between the two objects, so editing
     * a token here leaves light unchanged, and the reverse.
     */
    val dark: FormationColorScheme = object : FormationColorScheme() {

        // DEFAULT
        override val brandPrimaryDefault = Color(0xFFEF6000)
        // These tint and shade literals exist only in this object. Changing light's copies does
        // not reach this scheme's product scale.
        private val brandPrimaryTint = Color(0xFFFFE5D1)
        private val brandPrimaryShade = Color(0xFF8E4918)

        override val brandSecondaryDefault = Color(0xFF054A71)
        private val brandSecondaryTint = Color(0xFFB3D4DF)
        private val brandSecondaryShade = Color(0xFF051725)

        // With equal start and end stops, this scheme's brandGradientDefault is also a single flat
        // color.
        private val brandGradientColorStopsStart = Color(0xFF052855)
        private val brandGradientColorStopsEnd = Color(0xFF052855)

        // PRODUCT COLORS
        private val productColorsPrimaryL5 = Color(0xFFFFF2E8)
        // The same ordering rule applies here: brandPrimaryTint must stay above this alias,
        // because the initializers of this object run in declaration order.
        private val productColorsPrimaryL4 = brandPrimaryTint
        private val productColorsPrimaryL3 = Color(0xFFFFCBA5)
        private val productColorsPrimaryL2 = Color(0xFFFFB07A)
        private val productColorsPrimaryL1 = Color(0xFFFF954E)
        private val productColorsPrimary = brandPrimaryDefault
        // As a traced example, componentButtonPrimaryBackgroundHover resolves through this D1 and
        // ends as the literal 0xFFC94E08.
        private val productColorsPrimaryD1 = Color(0xFFC94E08)
        private val productColorsPrimaryD2 = brandPrimaryShade
        private val productColorsPrimaryD3 = Color(0xFF5E3214)
        private val productColorsPrimaryD4 = Color(0xFF311D0E)

        //Brand Blue
        private val productColorsSecondaryL5 = Color(0xFFE6F1F4)
        private val productColorsSecondaryL4 = brandSecondaryTint
        private val productColorsSecondaryL3 = Color(0xFF80B7CA)
        private val productColorsSecondaryL2 = Color(0xFF4D9AB5)
        private val productColorsSecondaryL1 = Color(0xFF006E95)
        private val productColorsSecondary = brandSecondaryDefault
        // Editing these secondary literals does not change this scheme's background tokens, even
        // where the values match.
        private val productColorsSecondaryD1 = Color(0xFF04315D)
        private val productColorsSecondaryD2 = Color(0xFF162740)
        private val productColorsSecondaryD3 = Color(0xFF081F30)
        private val productColorsSecondaryD4 = brandSecondaryShade

        // CONTENT
        private val contentStrong = Color(0xFFFFFFFF)
        override val contentDefault = Color(0xFFCED4DB)
        private val contentSubtle = Color(0xFF969DA3)
        // This is this scheme's 20 percent alpha disabled content. Components in this object read
        // it, not light's copy.
        private val contentDisabled = Color(0x33FFFFFF)
        private val contentOnLight = Color(0xFF011638)

        private val contentBrandPrimary = brandPrimaryDefault
        private val contentBrandSecondary = brandSecondaryTint

        private val contentLoadingDefault = Color(0x0DFFFFFF)
        private val contentLoadingInverse = Color(0x0D0A0A0A)

        // This scheme's borderActive and selected pill backgrounds read this contentLink.
        private val contentLink = Color(0xFF64AEFF)
        private val contentLinkActive = Color(0xFF0070EB)

        // BACKGROUND
        private val backgroundBase = Color(0xFF162740)
        private val backgroundSurface = Color(0xFF051725)
        private val backgroundLayer = Color(0xFF081F30)
        private val backgroundAccent = Color(0x0DFFFFFF)
        private val backgroundHover = Color(0xFF04315D)
        // As in light, this scheme's hover fills for selection controls and data inputs alias
        // backgroundDisabled, not backgroundHover.
        private val backgroundDisabled = Color(0xFF04315D)
        private val backgroundTransparent = Color(0x000A0A0A)
        private val backgroundSecondary = Color(0xFF0A0A0A)
        private val backgroundBrand = brandPrimaryDefault

        // Both surface-fade brushes of this object read these two stops. They go from fully
        // transparent to the opaque surface color.
        private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
        private val backgroundGradientColorStopsEnd = Color(0xFF051725)

        // BORDER
        private val borderDefault = Color(0xFF6A6F73)
        private val borderSubtle = Color(0xFF4D5153)
        private val borderActive = contentLink
        // Every button group's disabled border in this scheme, and the primary pill's resting
        // fill, read this token.
        private val borderDisabled = Color(0x1AFFFFFF)
        private val borderInverse = Color(0xFFEAF0F6)
        private val borderBrand = brandPrimaryDefault

        // LINK
        private val linkDefaultBase = Color(0xFF64AEFF)
        private val linkDefaultHover = Color(0xFF0070EB)
        // The override componentSelectionControlBackgroundError in this scheme reads
        // linkDestructiveBase.
        private val linkDestructiveBase = Color(0xFFEA6875)
        private val linkDestructiveHover = Color(0xFFD22839)

        // SYSTEM
        // System Info
        private val systemInfoBackgroundDefault = Color(0xFF004EA3)
        private val systemInfoBackgroundSubtle = Color(0xFF002650)
        private val systemInfoBorderDefault = Color(0xFF004EA3)
        private val systemInfoContentOnSubtle = Color(0xFFFFFFFF)
        private val systemInfoContentAccent = Color(0xFF99CAFF)
        private val systemInfoLinkOnSubtle = Color(0xFFFFFFFF)

        // System Positive
        private val systemPositiveBackgroundDefault = Color(0xFF005D23)
        private val systemPositiveBackgroundSubtle = Color(0xFF002E11)
        private val systemPositiveBorderDefault = Color(0xFF005D23)
        private val systemPositiveContentOnSubtle = Color(0xFFFFFFFF)
        private val systemPositiveContentAccent = Color(0xFF7FD9A1)
        private val systemPositiveLinkOnSubtle = Color(0xFFFFFFFF)

        // System Alert
        private val systemAlertBackgroundDefault = Color(0xFF756100)
        private val systemAlertBackgroundSubtle = Color(0xFF4B3F00)
        private val systemAlertBorderDefault = Color(0xFF756100)
        private val systemAlertContentOnDefault = Color(0xFFFFFFFF)
        private val systemAlertContentOnSubtle = Color(0xFFFFFFFF)
        private val systemAlertContentAccent = Color(0xFFFFDC2E)
        private val systemAlertLinkOnDefault = Color(0xFFFFFFFF)
        private val systemAlertLinkOnSubtle = Color(0xFFFFFFFF)

        // System Warning
        private val systemWarningBackgroundDefault = Color(0xFFA44800)
        private val systemWarningBackgroundSubtle = Color(0xFF692E00)
        private val systemWarningBorderDefault = Color(0xFFA44800)
        private val systemWarningContentOnDefault = Color(0xFFFFFFFF)
        private val systemWarningContentOnSubtle = Color(0xFFFFFFFF)
        private val systemWarningContentAccent = Color(0xFFFFB77E)
        private val systemWarningLinkOnDefault = Color(0xFFFFFFFF)
        private val systemWarningLinkOnSubtle = Color(0xFFFFFFFF)

        // System Important
        private val systemImportantBackgroundDefault = Color(0xFFA40023)
        private val systemImportantBackgroundSubtle = Color(0xFF40020D)
        private val systemImportantBorderDefault = Color(0xFFA40023)
        private val systemImportantContentOnSubtle = Color(0xFFFFFFFF)
        private val systemImportantContentAccent = Color(0xFFF198A1)
        private val systemImportantLinkOnSubtle = Color(0xFFFFFFFF)

        // System Neutral
        private val systemNeutralBackgroundDefault = Color(0xFF6A6F73)
        private val systemNeutralBackgroundSubtle = Color(0xFF2B2D2E)
        private val systemNeutralBorderDefault = Color(0xFF6A6F73)
        private val systemNeutralContentOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralContentOnSubtle = Color(0xFFFFFFFF)
        private val systemNeutralContentAccent = Color(0xFFCED4DB)
        private val systemNeutralLinkOnDefault = Color(0xFFFFFFFF)
        private val systemNeutralLinkOnSubtle = Color(0xFFFFFFFF)

        // System Verification
        private val systemVerificationBackgroundDefault = Color(0xFF61019B)
        private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
        private val systemVerificationBorderDefault = Color(0xFF61019B)
        private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
        private val systemVerificationContentAccent = Color(0xFFD4B6FE)
        private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)

        // COMPONENT
        // Component Button
        //Primary buttons
        override val componentButtonPrimaryContentBase = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentHover = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentActive = Color(0xFF0A0A0A)
        override val componentButtonPrimaryContentDisabled = contentDisabled

        // Primary button background overrides follow the same brand, D1, D2 and backgroundDisabled
        // sequence as in light.
        override val componentButtonPrimaryBackgroundBase = brandPrimaryDefault
        override val componentButtonPrimaryBackgroundHover = productColorsPrimaryD1
        override val componentButtonPrimaryBackgroundActive = productColorsPrimaryD2
        override val componentButtonPrimaryBackgroundDisabled = backgroundDisabled

        private val componentButtonPrimaryBorderBase = brandPrimaryDefault
        private val componentButtonPrimaryBorderHover = productColorsPrimaryD1
        private val componentButtonPrimaryBorderActive = productColorsPrimaryD2
        private val componentButtonPrimaryBorderDisabled = borderDisabled

        //Secondary buttons (disabled states only)
        private val componentButtonSecondaryContentDisabled = contentDisabled
        private val componentButtonSecondaryBackgroundDisabled = backgroundDisabled
        private val componentButtonSecondaryBorderDisabled = borderDisabled

        //Tertiary buttons
        override val componentButtonTertiaryContentBase = brandPrimaryDefault
        override val componentButtonTertiaryContentHover = productColorsPrimaryD1
        override val componentButtonTertiaryContentDisabled = contentDisabled

        override val componentButtonTertiaryBackgroundBase = backgroundTransparent
        override val componentButtonTertiaryBackgroundHover = productColorsPrimaryD4
        override val componentButtonTertiaryBackgroundActive = productColorsPrimaryD1
        override val componentButtonTertiaryBackgroundDisabled = backgroundTransparent

        override val componentButtonTertiaryBorderBase = brandPrimaryDefault
        override val componentButtonTertiaryBorderHover = productColorsPrimaryL1
        override val componentButtonTertiaryBorderActive = productColorsPrimaryD1
        override val componentButtonTertiaryBorderDisabled = borderDisabled

        //Transparent buttons
        private val componentButtonTransparentContentDisabled = contentDisabled
        private val componentButtonTransparentBackgroundBase = backgroundTransparent
        // This is the opaque active fill for transparent buttons in this scheme.
        private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
        private val componentButtonTransparentBackgroundDisabled = backgroundTransparent
        private val componentButtonTransparentBorderActive = backgroundTransparent
        private val componentButtonTransparentBorderDisabled = borderDisabled

        //Destructive buttons
        private val componentButtonDestructiveContentDisabled = contentDisabled

        // Destructive hover aliases this scheme's important background, so both follow any edit to
        // that token.
        private val componentButtonDestructiveBackgroundHover = systemImportantBackgroundDefault
        private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
        private val componentButtonDestructiveBackgroundDisabled = backgroundDisabled

        private val componentButtonDestructiveBorderHover = systemImportantBackgroundDefault
        private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
        private val componentButtonDestructiveBorderDisabled = borderDisabled

        //Button Link
        private val componentButtonButtonLinkContentBase = contentLink
        private val componentButtonButtonLinkContentHover = contentLinkActive
        // Disabled button link content is an opaque literal here as well.
        private val componentButtonButtonLinkContentDisabled = Color(0xFF3C3E40)

        private val componentButtonButtonLinkBackgroundBase = backgroundTransparent
        private val componentButtonButtonLinkBackgroundHover = systemInfoBackgroundSubtle
        private val componentButtonButtonLinkBackgroundDisabled = backgroundTransparent

        private val componentButtonButtonLinkBorderBase = backgroundTransparent
        private val componentButtonButtonLinkBorderHover = backgroundTransparent
        private val componentButtonButtonLinkBorderActive = backgroundTransparent
        private val componentButtonButtonLinkBorderDisabled = borderDisabled

        // Component Selection controls
        private val componentSelectionControlBackgroundBase = backgroundSurface
        private val componentSelectionControlBackgroundHover = backgroundDisabled
        private val componentSelectionControlBackgroundActive = productColorsPrimaryL1
        private val componentSelectionControlBackgroundSelected = brandPrimaryDefault
        private val componentSelectionControlBackgroundSelectedHover = systemInfoContentAccent
        private val componentSelectionControlBackgroundSelectedActive = systemInfoContentAccent
        private val componentSelectionControlBackgroundUnselected = borderSubtle
        private val componentSelectionControlBackgroundDisabled = backgroundDisabled
        private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
        // This error fill aliases linkDestructiveBase, while the border error below is a separate
        // literal.
        override val componentSelectionControlBackgroundError = linkDestructiveBase

        private val componentSelectionControlBorderBase = borderDefault
        private val componentSelectionControlBorderHover = productColorsPrimaryL1
        private val componentSelectionControlBorderActive = productColorsPrimaryL1
        private val componentSelectionControlBorderSelected = brandPrimaryDefault
        private val componentSelectionControlBorderSelectedHover = systemInfoContentAccent
        private val componentSelectionControlBorderSelectedActive = systemInfoContentAccent
        private val componentSelectionControlBorderUnselected = borderSubtle
        private val componentSelectionControlBorderDisabled = borderDisabled
        private val componentSelectionControlBorderSuccess = Color(0xFF1BB152)
        private val componentSelectionControlBorderError = Color(0xFFEB4758)

        // Foreground rules match light: transparent at base and hover, brand when active, and
        // contentOnLight for selected, success and error.
        private val componentSelectionControlForegroundBase = backgroundTransparent
        private val componentSelectionControlForegroundHover = backgroundTransparent
        private val componentSelectionControlForegroundActive = brandPrimaryDefault
        private val componentSelectionControlForegroundSelected = contentOnLight
        private val componentSelectionControlForegroundSelectedHover = contentOnLight
        private val componentSelectionControlForegroundSelectedActive = contentOnLight
        private val componentSelectionControlForegroundUnselected = backgroundTransparent
        private val componentSelectionControlForegroundDisabled = contentDisabled
        private val componentSelectionControlForegroundSuccess = contentOnLight
        private val componentSelectionControlForegroundError = contentOnLight

        // Component/Data Input Controls
        private val componentDataInputBackgroundBase = backgroundSurface
        private val componentDataInputBackgroundLayer = backgroundLayer
        private val componentDataInputBackgroundHover = backgroundDisabled
        private val componentDataInputBackgroundError = systemImportantBackgroundSubtle
        private val componentDataInputBackgroundDisabled = backgroundDisabled

        private val componentDataInputBorderBase = borderDefault
        private val componentDataInputBorderActive = systemInfoBorderDefault
        private val componentDataInputBorderError = systemImportantBorderDefault
        private val componentDataInputBorderDisabled = borderDisabled

        private val componentDataInputContentBase = contentDefault
        private val componentDataInputContentSubtle = contentSubtle
        private val componentDataInputContentHover = systemInfoContentAccent
        // The data input error label and icon in this scheme share this content error alias.
        override val componentDataInputContentError = systemImportantContentAccent
        private val componentDataInputContentDisabled = contentDisabled

        private val componentDataInputLabelBase = contentStrong
        private val componentDataInputLabelActive = systemInfoContentAccent
        private val componentDataInputLabelError = systemImportantContentAccent
        private val componentDataInputLabelDisabled = contentDisabled

        // Meter steps here resolve through this scheme's own system background tokens.
        private val componentDataInputPasswordMeterEmpty = borderDefault
        private val componentDataInputPasswordMeterWeak = systemImportantBackgroundDefault
        private val componentDataInputPasswordMeterFair = systemWarningBackgroundDefault
        private val componentDataInputPasswordMeterGood = systemInfoBackgroundDefault
        private val componentDataInputPasswordMeterGreat = systemPositiveBackgroundDefault

        private val componentDataInputIconBase = contentSubtle
        private val componentDataInputIconActive = systemInfoContentAccent
        private val componentDataInputIconError = systemImportantContentAccent
        private val componentDataInputIconDisabled = contentDisabled

        // Component/Pill Controls
        //Primary
        private val componentPillPrimaryContentBase = contentStrong
        private val componentPillPrimaryContentHover = contentStrong
        private val componentPillPrimaryContentSelected = contentOnLight
        private val componentPillPrimaryContentActive = contentOnLight
        private val componentPillPrimaryContentDisabled = backgroundSecondary

        // The resting primary pill fill is borderDisabled, which is 10 percent alpha.
        private val componentPillPrimaryBackgroundBase = borderDisabled
        private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillPrimaryBackgroundSelected = contentLink
        private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
        private val componentPillPrimaryBackgroundDisabled = systemNeutralBackgroundSubtle

        //Inverse
        private val componentPillInverseContentHover = contentStrong
        private val componentPillInverseContentSelected = contentOnLight
        private val componentPillInverseContentActive = contentOnLight
        private val componentPillInverseContentDisabled = backgroundSecondary

        // Here too, the inverse pill differs from the primary pill only in this transparent
        // resting fill.
        private val componentPillInverseBackgroundBase = backgroundTransparent
        private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
        private val componentPillInverseBackgroundSelected = contentLink
        private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
        private val componentPillInverseBackgroundDisabled = systemNeutralBackgroundSubtle


        //ASSETS
        override val brandGradientDefault: Brush = Brush.linearGradient(
            listOf(
                brandGradientColorStopsStart,
                brandGradientColorStopsEnd
            ),
            Offset.Zero,
            Offset.Infinite
        )

        // On a square 100 by 100 area, this line resolves to run from (0, 100) to (100, 100). The
        // horizontal fade follows the bottom edge from left to right.
        private val backgroundGradientSurfaceFadeEnd: Brush = Brush.linearGradient(
            listOf(
                backgroundGradientColorStopsStart,
                backgroundGradientColorStopsEnd
            ),
            start = Offset(0f, Float.POSITIVE_INFINITY),
            end = Offset.Infinite
        )

        // On a square 100 by 100 area, this line resolves to run from (100, 0) to (100, 100). The
        // vertical fade runs from top to bottom along the right edge.
        private val backgroundGradientSurfaceFadeBottom: Brush = Brush.linearGradient(
            listOf(
                backgroundGradientColorStopsStart,
                backgroundGradientColorStopsEnd
            ),
            start = Offset(Float.POSITIVE_INFINITY, 0f),
            end = Offset.Infinite
        )
    }
}
