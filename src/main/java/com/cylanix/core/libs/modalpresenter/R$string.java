/*
 * Resource ids for the modal presenter's close and back button texts.
 */
package com.cylanix.core.libs.modalpresenter;

public final class R$string {
  public static int close = 2131951837;

  public static int modal_presenter_back_button = 2131952106;

  private R$string() {
  }
}
