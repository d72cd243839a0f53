/*
 * Holds two attribute resource identifiers as static int fields.
 */
package com.cylanix.formation.views;

public final class R$attr {
  public static int content_link = 0x7f040279;

  public static int link_destructive_base = 0x7f040460;

  private R$attr() {
  }
}
