/*
 * Style resource ids for the library's dark and light component themes and its score list item
 * text appearance.
 */
package com.cylanix.libs.sportsbookcomponents;

public final class R$style {
  public static int SportsbookComponentsTheme_Dark = 0x7f14040b;

  public static int SportsbookComponentsTheme_Light = 0x7f14040c;

  public static int SportsbookComponentsTheme_scoreListItemTextAppearance = 0x7f14040d;

  private R$style() {
  }
}
