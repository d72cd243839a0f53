/*
 * Holds integer identifiers of three animation resources: none, slide in from bottom and slide out
 * to bottom.
 */
package com.cylanix.core.libs.accountfitforplay;

/**
 *  @suppress
 */
public final class R$anim {
  public static int account_ffp_none = 0x7f01000c;

  public static int account_ffp_slide_in_bottom = 0x7f01000d;

  public static int account_ffp_slide_out_bottom = 0x7f01000e;

  private R$anim() {
  }
}
