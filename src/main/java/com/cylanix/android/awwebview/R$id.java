/*
 * View ID constants for this module's layouts. ActivityAwwebviewBinding looks up its views by
 * aw_webview and toolbar_container.
 */
package com.cylanix.android.awwebview;

public final class R$id {
  public static int aw_webview = 2131361954;
  public static int back_button = 2131361956;
  public static int button_bar = 2131362052;
  public static int cta = 2131362336;
  public static int dismiss = 2131362375;
  public static int fwd_button = 2131362597;
  public static int lightBoxWidget = 2131362819;
  public static int subtitle = 2131363386;
  public static int title = 2131363504;
  public static int toolbar_container = 2131363513;
  public static int webview = 2131363771;

  private R$id() {
  }
}
