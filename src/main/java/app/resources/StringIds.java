/*
 * Holds integer string ids. stringA through stringG take the consecutive values 2131951733 to
 * 2131951739, while stringH stands apart from them.
 */
package app.resources;

public final class StringIds {
  public static int stringA = 2131951733;
  public static int stringB = 2131951734;
  public static int stringC = 2131951735;
  public static int stringD = 2131951736;
  public static int stringE = 2131951737;
  public static int stringF = 2131951738;
  public static int stringG = 2131951739;
  public static int stringH = 2131953575;

  private StringIds() {
  }
}
