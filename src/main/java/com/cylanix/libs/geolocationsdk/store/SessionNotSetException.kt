/*
 * Thrown with a fixed message when the session is read before it has been set.
 */
package com.cylanix.libs.geolocationsdk.store

class SessionNotSetException : Exception("Unable to access GeolocationSession before it has been set.") { }
