/*
 * Layout resource ids for the casino screens, the dataviz and cross-sell web views, the selection
 * component and a full-screen dialog.
 */
package com.cylanix.sportsbook;

public final class R$layout {
  public static int casino_container = 0x7f0d0029;

  public static int casino_game = 0x7f0d002a;

  public static int dataviz_webview = 0x7f0d0063;

  public static int selection_component = 0x7f0d01e9;

  public static int styled_full_screen_dialog = 0x7f0d01f0;

  public static int xsell_webview = 0x7f0d023e;

  private R$layout() {
  }
}
