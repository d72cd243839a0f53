/*
 * String resource ID constants for this module, held as static ints that are not final.
 */
package com.cylanix.android.awtmx;

public final class R$string {
  public static int tmx_fingerprint_server = 2131953608;
  public static int tmx_org_id = 2131953609;

  private R$string() {
  }
}
