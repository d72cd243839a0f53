/*
 * Holds integer attribute ids as static fields; the private constructor blocks instantiation.
 */
package app.resources;

public final class AttrIds {
  public static int attrA = 2130968635;
  public static int attrB = 2130969589;
  public static int attrC = 2130969888;

  private AttrIds() {
  }
}
