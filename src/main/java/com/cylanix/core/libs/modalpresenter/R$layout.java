/*
 * Resource ids of the two modal presenter layouts, which ActivityModalBinding and
 * FragmentModalContentBinding inflate.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$layout {
  public static int activity_modal = 2131558432;

  public static int fragment_modal_content = 2131558523;

  private R$layout() {
  }
}
