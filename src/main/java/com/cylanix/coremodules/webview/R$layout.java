package com.cylanix.coremodules.webview;

public final class R$layout {
  /**
   * Holds the resource id of the core web view layout.
   */
  public static int corewebview = 0x7f0d0061;

  private R$layout() {}
}
