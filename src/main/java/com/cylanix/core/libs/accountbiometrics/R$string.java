/*
 * Holds integer identifiers of the string resources for the biometric prompt and for the promote
 * and failure-clear biometrics dialogs, covering titles, messages and button texts; the private
 * constructor prevents instances.
 */
package com.cylanix.core.libs.accountbiometrics;

/**
 *  @suppress
 */
public final class R$string {
  public static int account_biometric_prompt_cancel = 0x7f13002b;

  public static int account_biometric_prompt_title = 0x7f13002c;

  public static int account_biometrics_dialog_failure_clear_dismiss = 0x7f13002d;

  public static int account_biometrics_dialog_failure_clear_message = 0x7f13002e;

  public static int account_biometrics_dialog_failure_clear_title = 0x7f13002f;

  public static int account_biometrics_dialog_promote_dismiss = 0x7f130030;

  public static int account_biometrics_dialog_promote_message = 0x7f130031;

  public static int account_biometrics_dialog_promote_positive = 0x7f130032;

  public static int account_biometrics_dialog_promote_title = 0x7f130033;

  private R$string() {
  }
}
