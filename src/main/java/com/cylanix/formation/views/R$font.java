/*
 * Holds a single font resource identifier as a static int field.
 */
package com.cylanix.formation.views;

public final class R$font {
  public static int proxima_nova_bold = 0x7f090029;

  private R$font() {
  }
}
