/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.cylanix.libs.geolocationsdk.retrofit;

public abstract class GeolocationRetrofitBase {
}
