/*
 * Holds the int identifiers of twelve drawable resources as static fields; because the fields are
 * not final, the Java compiler does not fold them into callers, so any code reading them gets the
 * value held here at run time.
 */
package com.cylanix.formation.views;

public final class R$drawable {
  public static int check_medium = 0x7f080138;

  public static int checkbox_disabled_medium = 0x7f08013c;

  public static int checkbox_selected_medium = 0x7f080140;

  public static int checkbox_unselected_medium = 0x7f080144;

  public static int dropdown_item_background = 0x7f08017a;

  public static int dropdown_item_background_no_divider = 0x7f08017b;

  public static int dropdown_item_bottom_background = 0x7f08017c;

  public static int dropdown_item_top_background = 0x7f08017d;

  public static int dropdown_item_top_background_no_divider = 0x7f08017e;

  public static int indeterminate_medium = 0x7f08030f;

  public static int progress_bar_disabled = 0x7f0804eb;

  public static int tag_background = 0x7f080522;

  private R$drawable() {
  }
}
