/*
 * Holds integer view ids as static fields with no instance state, and the private constructor
 * blocks instantiation. No two fields share a value. Declaration order does not follow value
 * order: each viewLower field is declared next to its 0-suffixed partner, but their values lie far
 * apart.
 */
package app.resources;

public final class ViewIds {
  /**
   * viewA through viewG run consecutively from 2131361852 to 2131361858, directly after viewLowerZ
   * at 2131361851.
   */
  public static int viewA = 2131361852;
  public static int viewB = 2131361853;
  public static int viewC = 2131361854;
  public static int viewD = 2131361855;
  public static int viewE = 2131361856;
  public static int viewF = 2131361857;
  public static int viewG = 2131361858;
  public static int viewH = 2131362151;
  public static int viewI = 2131362654;
  public static int viewJ = 2131362698;
  public static int viewK = 2131362820;
  public static int viewL = 2131362821;
  public static int viewM = 2131362961;
  public static int viewN = 2131362962;
  public static int viewO = 2131363199;
  public static int viewP = 2131363200;
  /**
   * viewQ through viewY are consecutive from 2131363435 to 2131363443. viewZ skips one value to
   * 2131363445, and viewLowerA0 follows it at 2131363446.
   */
  public static int viewQ = 2131363435;
  public static int viewR = 2131363436;
  public static int viewS = 2131363437;
  public static int viewT = 2131363438;
  public static int viewU = 2131363439;
  public static int viewV = 2131363440;
  public static int viewW = 2131363441;
  public static int viewX = 2131363442;
  public static int viewY = 2131363443;
  public static int viewZ = 2131363445;
  public static int viewLowerA = 2131361823;
  public static int viewLowerA0 = 2131363446;
  /**
   * viewLowerB through viewLowerZ run consecutively from 2131361827 to 2131361851, starting four
   * above viewLowerA.
   */
  public static int viewLowerB = 2131361827;
  public static int viewLowerB0 = 2131363447;
  public static int viewLowerC = 2131361828;
  /**
   * The 0-suffixed values are not evenly spaced: 2131363447, then 2131363450, 2131363452,
   * 2131363501 and 2131363504.
   */
  public static int viewLowerC0 = 2131363450;
  public static int viewLowerD = 2131361829;
  public static int viewLowerD0 = 2131363452;
  public static int viewLowerE = 2131361830;
  public static int viewLowerE0 = 2131363501;
  public static int viewLowerF = 2131361831;
  public static int viewLowerF0 = 2131363504;
  public static int viewLowerG = 2131361832;
  public static int viewLowerH = 2131361833;
  public static int viewLowerI = 2131361834;
  public static int viewLowerJ = 2131361835;
  public static int viewLowerK = 2131361836;
  public static int viewLowerL = 2131361837;
  public static int viewLowerM = 2131361838;
  public static int viewLowerN = 2131361839;
  public static int viewLowerO = 2131361840;
  public static int viewLowerP = 2131361841;
  public static int viewLowerQ = 2131361842;
  public static int viewLowerR = 2131361843;
  public static int viewLowerS = 2131361844;
  public static int viewLowerT = 2131361845;
  public static int viewLowerU = 2131361846;
  public static int viewLowerV = 2131361847;
  public static int viewLowerW = 2131361848;
  public static int viewLowerX = 2131361849;
  public static int viewLowerY = 2131361850;
  public static int viewLowerZ = 2131361851;

  private ViewIds() {
  }
}
