/*
 * Layout resource ids for market headers, selection buttons and grids, market blurbs, and runner
 * details, images and labels.
 */
package com.cylanix.libs.sportsbookcomponents;

public final class R$layout {
  public static int market_header_item = 0x7f0d00a0;

  public static int market_selection_button_component = 0x7f0d00a1;

  public static int view_market_blurb = 0x7f0d0233;

  public static int view_market_selection_grid = 0x7f0d0234;

  public static int view_runner_details = 0x7f0d023b;

  public static int view_runner_image = 0x7f0d023c;

  public static int view_runner_label = 0x7f0d023d;

  private R$layout() {
  }
}
