/*
 * View ids for the app's own layouts, covering web views, game popup times, title and dialog
 * controls, guides and the selection component.
 */
package com.cylanix.sportsbook;

public final class R$id {
  public static int background = 0x7f0a00a5;

  public static int casino_webview = 0x7f0a0122;

  public static int cta = 0x7f0a0220;

  public static int dismiss = 0x7f0a0247;

  public static int end_guide = 0x7f0a02c4;

  public static int exit_screen = 0x7f0a02df;

  public static int game_time = 0x7f0a0327;

  public static int handicapTextView = 0x7f0a0344;

  public static int loading_indicator_container = 0x7f0a0416;

  public static int marketTextView = 0x7f0a0423;

  public static int priceTextView = 0x7f0a0539;

  public static int selectionLayoutView = 0x7f0a05ea;

  public static int selectionOddsChangeIcon = 0x7f0a05ec;

  public static int server_time = 0x7f0a05f1;

  public static int session_time = 0x7f0a05f2;

  public static int start_guide = 0x7f0a0623;

  public static int subtitle = 0x7f0a063a;

  public static int title = 0x7f0a06b0;

  public static int title_bar_view = 0x7f0a06b5;

  public static int web_view = 0x7f0a07ba;

  /**
   * web_view and webview have different values, so they are two separate ids, and a lookup with
   * one won't find a view tagged with the other.
   */
  public static int webview = 0x7f0a07bb;

  private R$id() {
  }
}
