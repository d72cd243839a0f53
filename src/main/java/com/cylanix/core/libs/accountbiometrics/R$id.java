/*
 * Holds the integer resource identifiers of the four views in the biometrics dialog; the private
 * constructor stops instantiation.
 */
package com.cylanix.core.libs.accountbiometrics;

/**
 *  @suppress
 */
public final class R$id {
  public static int biometrics_dialog_message = 0x7f0a00b1;

  public static int biometrics_dialog_negative_button = 0x7f0a00b2;

  public static int biometrics_dialog_positive_button = 0x7f0a00b3;

  public static int biometrics_dialog_title = 0x7f0a00b4;

  private R$id() {
  }
}
