/*
 * Defines the fixed set of brand presets, each a singleton holding a light and a dark Formation
 * colour scheme plus a typography. The sealed class and private constructor mean only the nested
 * objects below can be brands. A caller picks one and passes it to FormationTheme, which reads
 * these three properties into composition locals. FormationTheme also calls
 * getDefaultMaterialTheme to turn a few of the brand's tokens into a Material 3 ColorScheme,
 * choosing the dark or light set by the same flag.
 */
package com.cylanix.formation.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import com.cylanix.formation.compose.theme.color.FormationColorScheme
import com.cylanix.formation.compose.theme.color.formationDarkColorScheme
import com.cylanix.formation.compose.theme.color.formationLightColorScheme
import com.cylanix.formation.compose.theme.tokens.BrandColorTokens
import com.cylanix.formation.compose.theme.tokens.interTypography
import com.cylanix.formation.compose.theme.tokens.proximaTypography
import com.cylanix.formation.compose.theme.typography.FormationTypography

/**
 * usual usage
 *
 * FormationTheme(
 *   brand = Brand.Sports,
 * ) {
 * ...
 * }
 */
public sealed class Brand private constructor(
    public open val lightColorScheme: FormationColorScheme,
    public open val darkColorScheme: FormationColorScheme,
    public open val typography: FormationTypography,
) {

  /**
   * darkTheme defaults to the system setting, which is read during composition. FormationTheme
   * always passes its own flag, so the Material colours match the Formation scheme it provides.
   */
  @Composable
  public fun getDefaultMaterialTheme(darkTheme: Boolean = isSystemInDarkTheme()): ColorScheme {
    return if (darkTheme) {
      // Only seven Material roles are filled in, and Material's dark baseline supplies the rest,
      // such as background and surface. onBackground and onSurface share contentDefault. Both
      // error roles come from component tokens: the data-input error content and the
      // selection-control error background.
      androidx.compose.material3.darkColorScheme(
          primary = darkColorScheme.brandPrimaryDefault,
          secondary = darkColorScheme.brandSecondaryDefault,
          tertiary = darkColorScheme.brandTertiaryDefault,
          onBackground = darkColorScheme.contentDefault,
          onSurface = darkColorScheme.contentDefault,
          error = darkColorScheme.componentDataInputContentError,
          errorContainer = darkColorScheme.componentSelectionControlBackgroundError,
      )
    } else {
      // Mirrors the dark branch role for role, reading from lightColorScheme and starting from
      // Material's light baseline.
      androidx.compose.material3.lightColorScheme(
          primary = lightColorScheme.brandPrimaryDefault,
          secondary = lightColorScheme.brandSecondaryDefault,
          tertiary = lightColorScheme.brandTertiaryDefault,
          onBackground = lightColorScheme.contentDefault,
          onSurface = lightColorScheme.contentDefault,
          error = lightColorScheme.componentDataInputContentError,
          errorContainer = lightColorScheme.componentSelectionControlBackgroundError,
      )
    }
  }

  /**
   * As a data object, each brand gets a readable toString and singleton equality, so brands can be
   * compared or logged directly.
   */
  public data object Faceoff :
      Brand(
          lightColorScheme = BrandColorTokens.faceoff.light,
          darkColorScheme = BrandColorTokens.faceoff.dark,
          typography = proximaTypography,
      )

  public data object Racing :
      Brand(
          lightColorScheme = BrandColorTokens.racing.light,
          darkColorScheme = BrandColorTokens.racing.dark,
          typography = proximaTypography,
      )

  public data object Fantasy :
      Brand(
          lightColorScheme = BrandColorTokens.fantasy.light,
          darkColorScheme = BrandColorTokens.fantasy.dark,
          typography = proximaTypography,
      )

  /**
   * Picks, Lottery, Poker and Base use interTypography, while the other six presets use
   * proximaTypography.
   */
  public data object Picks :
      Brand(
          lightColorScheme = BrandColorTokens.picks.light,
          darkColorScheme = BrandColorTokens.picks.dark,
          typography = interTypography,
      )

  public data object Lottery :
      Brand(
          lightColorScheme = BrandColorTokens.lottery.light,
          darkColorScheme = BrandColorTokens.lottery.dark,
          typography = interTypography,
      )

  public data object Poker :
      Brand(
          lightColorScheme = BrandColorTokens.poker.light,
          darkColorScheme = BrandColorTokens.poker.dark,
          typography = interTypography,
      )

  public data object Sports :
      Brand(
          lightColorScheme = BrandColorTokens.sports.light,
          darkColorScheme = BrandColorTokens.sports.dark,
          typography = proximaTypography,
      )

  public data object Casino :
      Brand(
          lightColorScheme = BrandColorTokens.casino.light,
          darkColorScheme = BrandColorTokens.casino.dark,
          typography = proximaTypography,
      )

  public data object MoheganSun :
      Brand(
          lightColorScheme = BrandColorTokens.moheganSun.light,
          darkColorScheme = BrandColorTokens.moheganSun.dark,
          typography = proximaTypography,
      )

  /**
   * Base builds its schemes by calling the Formation factory functions rather than reading
   * BrandColorTokens. The calls run once, when the object is initialised, so every access shares
   * the same instances.
   */
  public data object Base :
      Brand(
          lightColorScheme = formationLightColorScheme(),
          darkColorScheme = formationDarkColorScheme(),
          typography = interTypography,
      )
}
