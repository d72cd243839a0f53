/*
 * Lists the integer resource ids for the modal presenter's animations. Android resource lookups
 * accept these ids to load the animation definitions.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$anim {
  public static int core_modal_presenter_none = 2130772001;

  public static int core_modal_presenter_slide_in_bottom = 2130772002;

  public static int core_modal_presenter_slide_in_right = 2130772003;

  public static int core_modal_presenter_slide_out_bottom = 2130772004;

  private R$anim() {
  }
}
