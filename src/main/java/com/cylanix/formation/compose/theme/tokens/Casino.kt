/*
 * Defines the Casino theme as two ready-made FormationColorScheme instances, one light and one
 * dark, each an anonymous subclass that overrides a few inherited colour and brush members. Any
 * member not overridden keeps whatever FormationColorScheme itself supplies. The light scheme
 * changes only its brand gradient, while the dark scheme also replaces primary, content, button,
 * selection and input colours. The many private values are visible only inside their anonymous
 * object, and callers reach colours only through the public overrides. Colours are Compose ARGB
 * literals of the form 0xAARRGGBB, where the top byte is opacity.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cylanix.formation.compose.theme.color.FormationColorScheme

/**
 * Holds both schemes as properties of a singleton, so each scheme is built once, when the object
 * is first initialised, and every read returns that same instance.
 */
object Casino {

	/**
	 * Overrides only brandGradientDefault; every other colour a caller reads from this scheme
	 * comes from FormationColorScheme.
	 */
	val light: FormationColorScheme =
		object : FormationColorScheme() {

			// Start and end stops of the brand gradient. The brush below repeats them as literals
			// rather than reading these fields, so editing these two values alone does not change
			// the gradient.
			private val brandGradientColorStopsStart = Color(0xFF61019B)
			private val brandGradientColorStopsEnd = Color(0xFF005FC8)

			// Opaque white base and an opaque near-black secondary background; both are private,
			// so the scheme does not expose either one.
			private val backgroundBase = Color(0xFFFFFFFF)
			private val backgroundSecondary = Color(0xFF0A0A0A)

			// Running from Offset.Zero to Offset.Infinite spans the gradient from the top-left to
			// the bottom-right corner of the area it fills, because Compose swaps an infinite
			// coordinate for the drawing width or height at draw time. On a 200 by 100 area, for
			// example, it runs from (0, 0) to (200, 100).
			override val brandGradientDefault: Brush = Brush.linearGradient(
				colors = listOf(
					Color(0xFF61019B),
					Color(0xFF005FC8)
				),
				start = Offset.Zero,
				end = Offset.Infinite
			)
		}

	/**
	 * Overrides more members than the light scheme, but still only a subset. The rest of the
	 * palette is declared privately below, grouped by token family, and any public member not
	 * overridden falls back to FormationColorScheme.
	 */
	val dark: FormationColorScheme =
		object : FormationColorScheme() {

			// Public primary brand colour for this scheme; the private tint and shade beside it
			// stay inside this object.
			override val brandPrimaryDefault: Color = Color(0xFF2B90FF)
			private val brandPrimaryTint = Color(0xFF99CAFF)
			private val brandPrimaryShade = Color(0xFF003D81)
			private val brandGradientColorStopsStart = Color(0xFF61019B)
			private val brandGradientColorStopsEnd = Color(0xFF005FC8)

			// Content colours; only contentDefault is overridden, so changing any of its private
			// neighbours does not alter what callers read.
			private val contentStrong = Color(0xFFFFFFFF)
			override val contentDefault: Color = Color(0xFFCED4DB)
			private val contentSubtle = Color(0xFF969DA3)
			// Alpha byte 0x33 is 51 of 255, about 20 percent opaque white; the same value recurs
			// for the disabled content tokens further down.
			private val contentDisabled = Color(0x33FFFFFF)
			private val contentOnLight = Color(0xFF011638)
			private val contentBrandPrimary = Color(0xFF2B90FF)
			private val contentBrandSecondary = Color(0xFFC6D3E1)
			// Alpha 0x0D is 13 of 255, roughly 5 percent opacity; the inverse variant uses the
			// same alpha over near-black instead of white.
			private val contentLoadingDefault = Color(0x0DFFFFFF)
			private val contentLoadingInverse = Color(0x0D0A0A0A)
			private val contentLink = Color(0xFF64AEFF)
			private val contentLinkActive = Color(0xFF0070EB)

			// Background steps go from base through surface to layer, each an opaque value.
			private val backgroundBase = Color(0xFF0A0A0A)
			private val backgroundSurface = Color(0xFF1C1D1D)
			private val backgroundLayer = Color(0xFF2B2D2E)
			// Same 5 percent white as the loading content, so this accent is a translucent wash
			// rather than an opaque fill.
			private val backgroundAccent = Color(0x0DFFFFFF)
			private val backgroundHover = Color(0xFF3C3E40)
			private val backgroundActive = Color(0xFF6682A2)
			private val backgroundDisabled = Color(0xFF3C3E40)
			// Alpha byte 00 makes this fully transparent; its RGB part matches backgroundBase.
			private val backgroundTransparent = Color(0x000A0A0A)
			private val backgroundSecondary = Color(0xFF0A0A0A)
			private val backgroundBrand = Color(0xFF2B90FF)
			// Stops for a fade from transparent to the surface colour. The two private brushes at
			// the end of this object repeat these values as literals instead of reading these
			// fields.
			private val backgroundGradientColorStopsStart = Color(0x000A0A0A)
			private val backgroundGradientColorStopsEnd = Color(0xFF1C1D1D)

			// Border colours; the disabled one uses alpha 0x1A, 26 of 255 or about 10 percent
			// white, a value reused by the disabled border tokens below.
			private val borderDefault = Color(0xFF6A6F73)
			private val borderSubtle = Color(0xFF4D5153)
			private val borderActive = Color(0xFF64AEFF)
			private val borderDisabled = Color(0x1AFFFFFF)
			private val borderInverse = Color(0xFFEAF0F6)
			private val borderBrand = Color(0xFF2B90FF)

			// Link colours come in base and hover pairs for the default and destructive styles.
			private val linkDefaultBase = Color(0xFF64AEFF)
			private val linkDefaultHover = Color(0xFF0070EB)
			private val linkDestructiveBase = Color(0xFFEA6875)
			private val linkDestructiveHover = Color(0xFFD22839)

			// Each system family below follows one layout: a default background, a subtle
			// background, a border equal to the default background, white content and links, and a
			// separate accent colour. Info, positive, important and verification define content
			// and links only on the subtle background. Alert, warning and neutral also define them
			// on the default background.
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

			// The verification default background is the same value as the brand gradient start
			// stop, 0xFF61019B.
			private val systemVerificationBackgroundDefault = Color(0xFF61019B)
			private val systemVerificationBackgroundSubtle = Color(0xFF36005B)
			private val systemVerificationBorderDefault = Color(0xFF61019B)
			private val systemVerificationContentOnSubtle = Color(0xFFFFFFFF)
			private val systemVerificationContentAccent = Color(0xFFD4B6FE)
			private val systemVerificationLinkOnSubtle = Color(0xFFFFFFFF)

			// For the primary button, only the disabled content and background are public. The
			// secondary, transparent, destructive and link button values below are private, so the
			// scheme's public values for those variants come from FormationColorScheme.
			override val componentButtonPrimaryContentDisabled: Color = Color(0x33FFFFFF)
			override val componentButtonPrimaryBackgroundDisabled: Color = Color(0xFF3C3E40)
			// Same 10 percent white as the disabled border token, kept private here.
			private val componentButtonPrimaryBorderDisabled = Color(0x1AFFFFFF)
			private val componentButtonSecondaryContentDisabled = Color(0x33FFFFFF)
			private val componentButtonSecondaryBackgroundDisabled = Color(0xFF3C3E40)
			private val componentButtonSecondaryBorderDisabled = Color(0x1AFFFFFF)
			// The tertiary button is the variant overridden for the most states: base, hover and
			// disabled content, and base, hover, active and disabled background and border.
			override val componentButtonTertiaryContentBase: Color = Color(0xFF64AEFF)
			override val componentButtonTertiaryContentHover: Color = Color(0xFF2B90FF)
			override val componentButtonTertiaryContentDisabled: Color = Color(0x33FFFFFF)
			// The base and disabled backgrounds have alpha 00, fully transparent, while hover and
			// active are opaque.
			override val componentButtonTertiaryBackgroundBase: Color = Color(0x000A0A0A)
			override val componentButtonTertiaryBackgroundHover: Color = Color(0xFF002650)
			override val componentButtonTertiaryBackgroundActive: Color = Color(0xFF005FC8)
			override val componentButtonTertiaryBackgroundDisabled: Color = Color(0x000A0A0A)
			override val componentButtonTertiaryBorderBase: Color = Color(0xFF64AEFF)
			override val componentButtonTertiaryBorderHover: Color = Color(0xFF2B90FF)
			override val componentButtonTertiaryBorderActive: Color = Color(0xFF005FC8)
			override val componentButtonTertiaryBorderDisabled: Color = Color(0x1AFFFFFF)
			// The transparent button's active border has alpha 00, while its active background is
			// the same opaque value as the tertiary active background.
			private val componentButtonTransparentContentDisabled = Color(0x33FFFFFF)
			private val componentButtonTransparentBackgroundBase = Color(0x000A0A0A)
			private val componentButtonTransparentBackgroundActive = Color(0xFF005FC8)
			private val componentButtonTransparentBackgroundDisabled = Color(0x000A0A0A)
			private val componentButtonTransparentBorderActive = Color(0x000A0A0A)
			private val componentButtonTransparentBorderDisabled = Color(0x1AFFFFFF)
			// Destructive hover and active backgrounds match their borders, and the hover value
			// equals the important system default background.
			private val componentButtonDestructiveContentDisabled = Color(0x33FFFFFF)
			private val componentButtonDestructiveBackgroundHover = Color(0xFFA40023)
			private val componentButtonDestructiveBackgroundActive = Color(0xFF83001C)
			private val componentButtonDestructiveBackgroundDisabled = Color(0xFF3C3E40)
			private val componentButtonDestructiveBorderHover = Color(0xFFA40023)
			private val componentButtonDestructiveBorderActive = Color(0xFF83001C)
			private val componentButtonDestructiveBorderDisabled = Color(0x1AFFFFFF)
			// The link-styled button has a transparent border in base, hover and active states;
			// only its disabled border is visible, using the shared 10 percent white.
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
			// Selection controls define background, border and foreground colours for base, hover,
			// active, selected with its own hover and active, unselected, disabled, success and
			// error.
			private val componentSelectionControlBackgroundBase = Color(0xFF1C1D1D)
			private val componentSelectionControlBackgroundHover = Color(0xFF002650)
			private val componentSelectionControlBackgroundActive = Color(0xFF2B90FF)
			private val componentSelectionControlBackgroundSelected = Color(0xFF64AEFF)
			private val componentSelectionControlBackgroundSelectedHover = Color(0xFF99CAFF)
			private val componentSelectionControlBackgroundSelectedActive = Color(0xFF99CAFF)
			private val componentSelectionControlBackgroundUnselected = Color(0xFF4D5153)
			private val componentSelectionControlBackgroundDisabled = Color(0xFF3C3E40)
			private val componentSelectionControlBackgroundSuccess = Color(0xFF31C268)
			// The only public selection-control override; every other selection colour in this
			// block is private.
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
			// Foreground is fully transparent in the base, hover, active and unselected states. It
			// has a colour only when selected, in success or error, and in the 20 percent white of
			// the disabled state.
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
			// Data input palette for background, border, content, label, password meter and icon;
			// only the error content colour below is public.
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
			// The same value serves as the error label and error icon colour.
			override val componentDataInputContentError: Color = Color(0xFFF198A1)
			private val componentDataInputContentDisabled = Color(0x33FFFFFF)
			private val componentDataInputLabelBase = Color(0xFFFFFFFF)
			private val componentDataInputLabelActive = Color(0xFF99CAFF)
			private val componentDataInputLabelError = Color(0xFFF198A1)
			private val componentDataInputLabelDisabled = Color(0x33FFFFFF)
			// The password meter steps from empty through weak, fair, good and great. In that
			// order it reuses the default backgrounds of the neutral, important, warning, info and
			// positive system families, so a change to one of those families is not mirrored here
			// automatically.
			private val componentDataInputPasswordMeterEmpty = Color(0xFF6A6F73)
			private val componentDataInputPasswordMeterWeak = Color(0xFFA40023)
			private val componentDataInputPasswordMeterFair = Color(0xFFA44800)
			private val componentDataInputPasswordMeterGood = Color(0xFF004EA3)
			private val componentDataInputPasswordMeterGreat = Color(0xFF005D23)
			private val componentDataInputIconBase = Color(0xFF969DA3)
			private val componentDataInputIconActive = Color(0xFF99CAFF)
			private val componentDataInputIconError = Color(0xFFF198A1)
			private val componentDataInputIconDisabled = Color(0x33FFFFFF)
			// Pill colours come in primary and inverse styles. Selected, active and disabled
			// values are shared between the two, and the inverse style defines no base content
			// colour.
			private val componentPillPrimaryContentBase = Color(0xFFFFFFFF)
			private val componentPillPrimaryContentHover = Color(0xFFFFFFFF)
			private val componentPillPrimaryContentSelected = Color(0xFF011638)
			private val componentPillPrimaryContentActive = Color(0xFF011638)
			private val componentPillPrimaryContentDisabled = Color(0xFF0A0A0A)
			// The base background is 10 percent white (alpha 0x1A). Hover uses alpha 0x4D, 77 of
			// 255 or about 30 percent white, the same hover value as the inverse pill.
			private val componentPillPrimaryBackgroundBase = Color(0x1AFFFFFF)
			private val componentPillPrimaryBackgroundHover = Color(0x4DFFFFFF)
			private val componentPillPrimaryBackgroundSelected = Color(0xFF64AEFF)
			private val componentPillPrimaryBackgroundActive = Color(0xFF2B90FF)
			private val componentPillPrimaryBackgroundDisabled = Color(0xFF2B2D2E)
			private val componentPillInverseContentHover = Color(0xFFFFFFFF)
			private val componentPillInverseContentSelected = Color(0xFF011638)
			private val componentPillInverseContentActive = Color(0xFF011638)
			private val componentPillInverseContentDisabled = Color(0xFF0A0A0A)
			// The inverse pill starts fully transparent, unlike the 10 percent white of the
			// primary pill base.
			private val componentPillInverseBackgroundBase = Color(0x000A0A0A)
			private val componentPillInverseBackgroundHover = Color(0x4DFFFFFF)
			private val componentPillInverseBackgroundSelected = Color(0xFF64AEFF)
			private val componentPillInverseBackgroundActive = Color(0xFF2B90FF)
			private val componentPillInverseBackgroundDisabled = Color(0xFF2B2D2E)

			// The same diagonal brand gradient as the light scheme, built separately here, so
			// editing one leaves the other unchanged.
			override val brandGradientDefault: Brush = Brush.linearGradient(
				colors = listOf(
					Color(0xFF61019B),
					Color(0xFF005FC8)
				),
				start = Offset.Zero,
				end = Offset.Infinite
			)

			// Horizontal fade from transparent to the surface colour
			private val backgroundGradientSurfaceFadeEnd = Brush.linearGradient(
				colors = listOf(
					Color(0x000A0A0A),
					Color(0xFF1C1D1D)
				),
				start = Offset(
					x = 0F,
					y = Float.POSITIVE_INFINITY
				),
				end = Offset.Infinite
			)

			// Vertical fade from transparent to the surface colour
			private val backgroundGradientSurfaceFadeBottom = Brush.linearGradient(
				colors = listOf(
					Color(0x000A0A0A),
					Color(0xFF1C1D1D)
				),
				start = Offset(
					x = Float.POSITIVE_INFINITY,
					y = 0F
				),
				end = Offset.Infinite
			)
		}
}
