/*
 * Holds the int identifiers of sixteen layout resources as static fields, each value distinct.
 * Code that selects a layout passes one of these numbers.
 */
package com.cylanix.formation.views;

public final class R$layout {
  /**
   * fd_split_tag is the only layout name here without the layout_ prefix, so it has to be
   * referenced exactly as written.
   */
  public static int fd_split_tag = 0x7f0d0077;

  public static int layout_color_swatch = 0x7f0d0088;

  public static int layout_dropdown_item = 0x7f0d0089;

  public static int layout_fd_accordion = 0x7f0d008a;

  public static int layout_fd_avatar = 0x7f0d008b;

  public static int layout_fd_badge = 0x7f0d008c;

  public static int layout_fd_data_chunk = 0x7f0d008d;

  public static int layout_fd_date_field = 0x7f0d008e;

  public static int layout_fd_dropdown = 0x7f0d008f;

  public static int layout_fd_fixed_banner = 0x7f0d0090;

  public static int layout_fd_icon = 0x7f0d0091;

  public static int layout_fd_inline_message = 0x7f0d0092;

  public static int layout_fd_pill = 0x7f0d0095;

  public static int layout_fd_pill_group = 0x7f0d0096;

  public static int layout_fd_range_slider = 0x7f0d0097;

  public static int layout_fd_text_field = 0x7f0d0099;

  private R$layout() {
  }
}
