/*
 * Holds one integer id in a class that cannot be instantiated.
 */
package app.resources;

public final class IntegerIds {
  public static int integerA = 2131427416;

  private IntegerIds() {
  }
}
