package com.cylanix.coremodules.webview;

public final class R$id {
  /**
   * Holds view resource ids for the web view screen: the web view, its fragment container, and a
   * button bar with back and forward buttons.
   */
  public static int back_button = 0x7f0a00a4;

  public static int button_bar = 0x7f0a0104;

  public static int core_webview_fragment = 0x7f0a0214;

  public static int fwd_button = 0x7f0a0325;

  public static int webview = 0x7f0a07bb;

  private R$id() {}
}
