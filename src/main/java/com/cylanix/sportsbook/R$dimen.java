/*
 * Dimension resource id for the game popup's overlap height.
 */
package com.cylanix.sportsbook;

public final class R$dimen {
  public static int game_popup_overlap_height = 0x7f070124;

  private R$dimen() {
  }
}
