/*
 * Holds four integer drawable ids; the private constructor prevents creating instances.
 */
package app.resources;

public final class DrawableIds {
  public static int drawableA = 2131231159;
  public static int drawableB = 2131231161;
  public static int drawableC = 2131231163;
  public static int drawableD = 2131231579;

  private DrawableIds() {
  }
}
