package com.cylanix.formation.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.cylanix.formation.compose.theme.color.FormationColorScheme
import com.cylanix.formation.compose.theme.dimens.FormationDimensions
import com.cylanix.formation.compose.theme.typography.FormationTypography

/**
 * Each getter returns the value supplied by the nearest enclosing composition local, so it can
 * only be read during composition.
 */
public object FormationTheme {

  public val colors: FormationColorScheme
    @ReadOnlyComposable @Composable @JvmName("getColors") get() = localFormationColorScheme.current

  public val typography: FormationTypography
    @ReadOnlyComposable @Composable @JvmName("getTypography") get() = localFormationTypography.current

  public val dimens: FormationDimensions
    @ReadOnlyComposable @Composable @JvmName("getDimens") get() = localFormationDimens.current
}
