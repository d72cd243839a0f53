/*
 * Holds string resource ids for wallet screens: titles for deposit, withdrawal, top-up,
 * transactions, activity, account home and tax info, plus a done button label.
 */
package com.cylanix.core.libs.wallet;

public final class R$string {
  public static int wallet_deposit_title = 0x7f1307da;

  public static int wallet_done_button = 0x7f1307db;

  public static int wallet_show_account_home_title = 0x7f1307dc;

  public static int wallet_show_activity_title = 0x7f1307dd;

  public static int wallet_tax_info_title = 0x7f1307de;

  public static int wallet_top_up_funds_title = 0x7f1307df;

  public static int wallet_transactions_title = 0x7f1307e0;

  public static int wallet_withdraw_title = 0x7f1307e1;

  private R$string() {}
}
