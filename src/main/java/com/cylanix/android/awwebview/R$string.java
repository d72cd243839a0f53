/*
 * String resource IDs for the biometric prompt, the dialogs that promote or clear biometric
 * sign-in, and display names. The fields are static but not final, so they are not compile-time
 * constants and can't serve as switch case labels.
 */
package com.cylanix.android.awwebview;

public final class R$string {
  public static int aw_webview_biometric_prompt_cancel = 2131951703;
  public static int aw_webview_biometric_prompt_subtitle = 2131951704;
  public static int aw_webview_biometric_prompt_title = 2131951705;
  public static int aw_webview_casino_name = 2131951706;
  public static int aw_webview_dialog_biometric_clear_dismiss = 2131951708;
  public static int aw_webview_dialog_biometric_clear_message = 2131951709;
  public static int aw_webview_dialog_biometric_clear_title = 2131951710;
  public static int aw_webview_dialog_biometric_promote_dismiss = 2131951711;
  public static int aw_webview_dialog_biometric_promote_message = 2131951712;
  public static int aw_webview_dialog_biometric_promote_positive = 2131951713;
  public static int aw_webview_dialog_biometric_promote_title = 2131951714;
  public static int aw_webview_sportsbook_name = 2131951718;
  public static int aw_webview_stardustcasino_name = 2131951719;

  private R$string() {
  }
}
