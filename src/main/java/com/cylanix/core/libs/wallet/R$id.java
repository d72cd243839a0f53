/*
 * Holds the resource id that the light box binding uses to find its widget view.
 */
package com.cylanix.core.libs.wallet;

public final class R$id {
  public static int lightBoxWidget = 0x7f0a0403;

  private R$id() {}
}
