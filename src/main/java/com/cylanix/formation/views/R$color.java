/*
 * Maps each color name to an int resource identifier; the fields are static but not final, so Java
 * reads them at run time instead of inlining them into callers as constants.
 */
package com.cylanix.formation.views;

public final class R$color {
  public static int core_black = 0x7f06011c;

  public static int core_blue = 0x7f060127;

  public static int core_blue_d1 = 0x7f060128;

  public static int core_blue_d4 = 0x7f06012b;

  public static int core_grey = 0x7f06013b;

  public static int core_grey_d1 = 0x7f06013c;

  public static int core_grey_d3 = 0x7f06013e;

  public static int core_grey_d4 = 0x7f06013f;

  public static int core_grey_l1 = 0x7f060140;

  public static int core_grey_l2 = 0x7f060141;

  public static int core_grey_l3 = 0x7f060142;

  public static int core_grey_l5 = 0x7f060144;

  public static int core_white = 0x7f0601a0;

  private R$color() {
  }
}
