/*
 * Color resource ids for a dark primary color, dark orange and a primary yellow.
 */
package com.cylanix.sportsbook;

public final class R$color {
  public static int colorPrimaryDark = 0x7f0600a0;

  public static int dark_orange = 0x7f0601b5;

  public static int yellow_primary = 0x7f0606eb;

  private R$color() {
  }
}
