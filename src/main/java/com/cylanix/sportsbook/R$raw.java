/*
 * Raw resource id for the file named fd_notification.
 */
package com.cylanix.sportsbook;

public final class R$raw {
  public static int fd_notification = 0x7f120001;

  private R$raw() {
  }
}
