/*
 * Holds integer identifiers of title string resources for account screens such as link, MFA setup,
 * login, signup, settings, support, terms and verification; the class cannot be instantiated.
 */
package com.cylanix.core.libs.accountcommon;

/**
 *  @suppress
 */
public final class R$string {
  public static int account_link_title = 0x7f130034;

  public static int account_mfa_setup_title_text = 0x7f130035;

  public static int account_session_login_with_ui_title = 0x7f130036;

  public static int account_session_signup_with_ui_title = 0x7f130037;

  public static int account_settings_modal_title = 0x7f130038;

  public static int account_support_modal_title = 0x7f130039;

  public static int account_terms_accept_terms_title_text = 0x7f13003b;

  public static int account_verification_modal_title = 0x7f130040;

  private R$string() {
  }
}
