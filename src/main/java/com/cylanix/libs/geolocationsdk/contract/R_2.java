/*
 * A final class with only a private constructor, so it can never be instantiated or subclassed.
 */
package com.cylanix.libs.geolocationsdk.contract;

public final class R_2 {
    private R_2() {}
}
