/*
 * Holds ten integer color ids in static fields. None of them is final, so each use reads the field
 * at run time instead of a value inlined when compiled.
 */
package app.resources;

public final class ColorIds {
  public static int colorA = 2131165384;
  public static int colorB = 2131165385;
  public static int colorC = 2131166124;
  public static int colorD = 2131166127;
  public static int colorE = 2131166130;
  public static int colorF = 2131166132;
  public static int colorG = 2131166133;
  public static int colorH = 2131166134;
  public static int colorI = 2131166135;
  public static int colorJ = 2131166136;

  private ColorIds() {
  }
}
