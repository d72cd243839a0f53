/*
 * Holds the resource id of the layout that the light box binding inflates.
 */
package com.cylanix.core.libs.wallet;

public final class R$layout {
  public static int activity_light_box_root = 0x7f0d001f;

  private R$layout() {}
}
