/*
 * Attribute resource ids for this library's market selection button and content colors, kept as
 * static ints so code can name them.
 */
package com.cylanix.libs.sportsbookcomponents;

public final class R$attr {
  public static int componentMarketSelectionButtonDecrease = 0x7f040196;

  public static int componentMarketSelectionButtonIncrease = 0x7f040199;

  public static int contentDefault = 0x7f040264;

  public static int contentSubtle = 0x7f040274;

  private R$attr() {
  }
}
