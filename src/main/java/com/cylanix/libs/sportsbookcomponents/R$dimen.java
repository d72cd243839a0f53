/*
 * Dimension resource ids for the score, runner and selection views of this library.
 */
package com.cylanix.libs.sportsbookcomponents;

/**
 * The fields aren't final, so they aren't compile-time constants; Java reads each one at run time
 * instead of copying its value into calling code.
 */
public final class R$dimen {
  public static int additional_score_height = 0x7f070058;

  public static int additional_score_min_width = 0x7f070059;

  public static int current_score_default_min_width = 0x7f0700e6;

  public static int current_score_horizontal_padding = 0x7f0700e7;

  public static int runner_detail_gap_compact = 0x7f07053b;

  public static int runner_detail_gap_default = 0x7f07053c;

  public static int runner_detail_height_compact = 0x7f07053d;

  public static int runner_detail_height_default = 0x7f07053e;

  public static int runner_image_spacing = 0x7f070541;

  public static int runner_primary_image_min_max_width = 0x7f070542;

  public static int score_list_item_horizontal_padding = 0x7f070556;

  public static int selection_border_radius_size = 0x7f070557;

  public static int selection_odds_change_border_size = 0x7f07055d;

  /**
   * The private constructor keeps this id holder from being instantiated.
   */
  private R$dimen() {
  }
}
