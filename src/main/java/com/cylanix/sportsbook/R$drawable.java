/*
 * Drawable resource ids, among them v2_blank_screen, which MainActivity sets as its window
 * background seven seconds after onCreate.
 */
package com.cylanix.sportsbook;

public final class R$drawable {
  public static int casino_app_background = 0x7f080124;

  public static int ic_notification = 0x7f08028d;

  public static int img_slider_thumb = 0x7f08030d;

  public static int selection_odds_change_icon = 0x7f08051c;

  public static int v2_blank_screen = 0x7f080527;

  private R$drawable() {
  }
}
