/*
 * Gives each dimension name its int identifier as a static field; the private constructor means
 * other code cannot construct the class and only reads these values.
 */
package com.cylanix.formation.views;

public final class R$dimen {
  public static int border_radius030 = 0x7f070075;

  public static int border_radius040 = 0x7f070076;

  public static int border_radius_default = 0x7f070079;

  public static int border_width010 = 0x7f07007d;

  public static int space05 = 0x7f070561;

  public static int space1 = 0x7f070562;

  public static int space2 = 0x7f070566;

  public static int space3 = 0x7f070568;

  public static int space4 = 0x7f07056a;

  public static int space5 = 0x7f07056c;

  public static int space6 = 0x7f07056d;

  private R$dimen() {
  }
}
