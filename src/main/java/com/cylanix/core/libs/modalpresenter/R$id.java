/*
 * Maps the view ids of the modal presenter layouts to integer fields. FragmentModalContentBinding
 * finds its child views by these ids. If a view is missing, it turns the id back into a resource
 * name for its error message.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$id {
  public static int content = 2131362316;

  public static int fragment_container_view = 2131362586;

  public static int leadingActionButton = 2131362802;

  public static int leadingActionButtonContainer = 2131362803;

  public static int leadingActionIcon = 2131362804;

  public static int leadingCustomActionItemContainer = 2131362805;

  public static int title = 2131363504;

  public static int toolbar = 2131363512;

  public static int trailingActionButton = 2131363523;

  public static int trailingActionButtonContainer = 2131363524;

  public static int trailingActionIcon = 2131363525;

  public static int trailingCustomActionItemContainer = 2131363526;

  private R$id() {
  }
}
