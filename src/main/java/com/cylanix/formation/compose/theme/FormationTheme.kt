/*
 * Installs a Brand into the composition. The FormationTheme function puts the chosen colour
 * scheme, typography and dimensions into static composition locals. It then wraps the content in
 * MaterialTheme, so Material components follow the same brand and dark flag. The FormationTheme
 * object reads those locals back for any descendant. Outside a FormationTheme call, readers get
 * the fallback values below.
 */
package com.cylanix.formation.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.cylanix.formation.compose.theme.color.FormationColorScheme
import com.cylanix.formation.compose.theme.color.formationLightColorScheme
import com.cylanix.formation.compose.theme.dimens.FormationDimensions
import com.cylanix.formation.compose.theme.tokens.interTypography
import com.cylanix.formation.compose.theme.typography.FormationTypography

/**
 * Static locals make the whole subtree recompose when the provided value changes, instead of
 * tracking each reader. The fallbacks are the light Formation scheme, interTypography and default
 * dimensions.
 */
internal val localFormationColorScheme = staticCompositionLocalOf<FormationColorScheme> { formationLightColorScheme() }
internal val localFormationTypography = staticCompositionLocalOf { interTypography }
internal val localFormationDimens = staticCompositionLocalOf { FormationDimensions() }

/**
 * Provides the brand's colour scheme (dark or light), typography and dimensions to [content], inside
 * a MaterialTheme with the brand's Material colours.
 */
@Composable
public fun FormationTheme(
  brand: Brand,
  darkTheme: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit,
) {
  // Dimensions do not depend on the brand, so every theme provides a default FormationDimensions.
  CompositionLocalProvider(
      localFormationColorScheme provides if (darkTheme) brand.darkColorScheme else brand.lightColorScheme,
      localFormationTypography provides brand.typography,
      localFormationDimens provides FormationDimensions(),
  ) {
    // MaterialTheme sits inside the provider, so Material components and FormationTheme readers
    // within content see the same brand.
    MaterialTheme(colorScheme = brand.getDefaultMaterialTheme(darkTheme), content = content)
  }
}

public object FormationTheme {

  public val colors: FormationColorScheme
    /**
     * ReadOnlyComposable marks the getter as only reading composition state. JvmName fixes the JVM
     * getter name.
     */
    @ReadOnlyComposable @Composable @JvmName("getColors") get() = localFormationColorScheme.current

  public val typography: FormationTypography
    @ReadOnlyComposable @Composable @JvmName("getTypography") get() = localFormationTypography.current

  public val dimens: FormationDimensions
    @ReadOnlyComposable @Composable @JvmName("getDimens") get() = localFormationDimens.current
}
