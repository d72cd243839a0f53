/*
 * Holds int identifiers of six string resources as static fields; each value is distinct and is
 * read at run time, not inlined.
 */
package com.cylanix.formation.views;

public final class R$string {
  public static int all_label = 0x7f130048;

  public static int collapsed_accordion = 0x7f1300e1;

  public static int date_field_error_text = 0x7f13010d;

  public static int date_picker = 0x7f130116;

  public static int default_tag_text = 0x7f130133;

  public static int expanded_accordion = 0x7f130172;

  private R$string() {
  }
}
