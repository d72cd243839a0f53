/*
 * Holds the integer identifier of a single drawable resource.
 */
package com.cylanix.core.libs.accountfitforplay;

/**
 *  @suppress
 */
public final class R$drawable {
  public static int account_fit_for_play_responsible_gaming = 0x7f080109;

  private R$drawable() {
  }
}
