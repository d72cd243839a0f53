/*
 * Exception thrown when the geolocation configuration is read before it is set.
 */
package com.cylanix.libs.geolocationsdk.config

class ConfigNotSetException : Exception("Unable to access GeolocationConfig before it has been set.")
