/*
 * Holds the layout resource identifier for the biometrics dialog fragment.
 */
package com.cylanix.core.libs.accountbiometrics;

/**
 *  @suppress
 */
public final class R$layout {
  public static int fragment_biometrics_dialog = 0x7f0d007a;

  private R$layout() {
  }
}
