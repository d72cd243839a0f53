/*
 * Holds int identifiers of the id resource type, one static field for each of 44 names. Values
 * rise in declaration order, which follows the names alphabetically, so no two fields share a
 * number. The fields are not final, so they are not compile-time constants: they cannot be used as
 * switch case labels, and a read always goes to this class.
 */
package com.cylanix.formation.views;

public final class R$id {
  public static int action_button_icon = 0x7f0a005c;

  public static int badge = 0x7f0a00a6;

  public static int banner_container = 0x7f0a00a7;

  public static int button_action_container = 0x7f0a0103;

  public static int card_view = 0x7f0a0120;

  public static int container = 0x7f0a01f5;

  public static int content_container = 0x7f0a020f;

  /**
   * dataChunkLabel and dataChunkValue are different numbers, so a lookup with one never matches a
   * view tagged with the other.
   */
  public static int dataChunkLabel = 0x7f0a0228;

  public static int dataChunkValue = 0x7f0a022a;

  public static int edit_text = 0x7f0a02ba;

  public static int field_container = 0x7f0a02fa;

  public static int footer_container = 0x7f0a0313;

  public static int heading_container = 0x7f0a0350;

  /**
   * icon, image_view_icon, leading_icon and trailing_icon are four separate identifiers; code must
   * use the exact one a view was given.
   */
  public static int icon = 0x7f0a035e;

  public static int icon_calendar = 0x7f0a0362;

  public static int icon_tick = 0x7f0a0366;

  public static int image_button_calendar = 0x7f0a0371;

  public static int image_view_chevron = 0x7f0a0374;

  public static int image_view_icon = 0x7f0a0375;

  /**
   * label and text_view_label hold different values, as do subtext and the text_view_ fields, so
   * the short and prefixed names are not interchangeable.
   */
  public static int label = 0x7f0a03d8;

  public static int leading_icon = 0x7f0a03f6;

  public static int leftTag = 0x7f0a03fd;

  public static int max_label_container = 0x7f0a043f;

  public static int max_text_label = 0x7f0a0440;

  public static int max_value_label = 0x7f0a0441;

  public static int min_label_container = 0x7f0a0447;

  public static int min_text_label = 0x7f0a0448;

  public static int min_value_label = 0x7f0a0449;

  public static int range_slider = 0x7f0a0555;

  public static int rightTag = 0x7f0a057c;

  public static int subtext = 0x7f0a0639;

  public static int text_labels_container = 0x7f0a0693;

  public static int text_view_action = 0x7f0a0694;

  public static int text_view_banner_text = 0x7f0a0695;

  public static int text_view_color_hex = 0x7f0a0696;

  public static int text_view_color_name = 0x7f0a0697;

  public static int text_view_entered_text = 0x7f0a0698;

  public static int text_view_error_message = 0x7f0a0699;

  public static int text_view_helper_text = 0x7f0a069a;

  public static int text_view_label = 0x7f0a069b;

  public static int text_view_list_item = 0x7f0a069c;

  public static int text_view_message = 0x7f0a069d;

  public static int text_view_optional = 0x7f0a069e;

  public static int trailing_icon = 0x7f0a06c7;

  private R$id() {
  }
}
