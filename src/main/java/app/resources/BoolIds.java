/*
 * Holds two integer ids for boolean values; the class cannot be instantiated.
 */
package app.resources;

public final class BoolIds {
  public static int boolA = 2131099793;
  public static int boolB = 2131099794;

  private BoolIds() {
  }
}
