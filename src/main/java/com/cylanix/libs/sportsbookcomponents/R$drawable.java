/*
 * Drawable resource ids for the odds-change icon and the current-score background.
 */
package com.cylanix.libs.sportsbookcomponents;

public final class R$drawable {
  public static int market_selection_button_odds_change_icon = 0x7f080323;

  public static int score_current_background = 0x7f08051a;

  private R$drawable() {
  }
}
