/*
 * Declares an empty final class whose private constructor blocks instantiation.
 */
package com.cylanix.libs.geolocationsdk;

public final class R_2 {
  private R_2() {
  }
}
