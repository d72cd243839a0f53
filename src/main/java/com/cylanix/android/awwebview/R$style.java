/*
 * Style resource ID for the toolbar theme, one static int.
 */
package com.cylanix.android.awwebview;

public final class R$style {
  public static int AWTheme_Toolbar = 2132017154;

  private R$style() {
  }
}
