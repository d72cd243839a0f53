/*
 * Layout resource IDs. ActivityAwwebviewBinding.inflate inflates activity_awwebview.
 */
package com.cylanix.android.awwebview;

public final class R$layout {
  public static int activity_awwebview = 2131558428;
  public static int activity_light_box = 2131558430;
  public static int awwebview = 2131558438;
  public static int styled_full_screen_dialog = 2131558896;

  private R$layout() {
  }
}
