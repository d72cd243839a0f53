/*
 * Holds the array resource id named whitelisted_domains as a static int.
 */
package com.cylanix.sportsbook;

public final class R$array {
  public static int whitelisted_domains = 0x7f030014;

  private R$array() {
  }
}
