/*
 * Non-instantiable holder with no members; the private constructor blocks creating instances.
 */
package com.cylanix.libs.geolocationsdk.react;

public final class ReactResources {

    private ReactResources() {}
}
