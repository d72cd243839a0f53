/*
 * An empty interface with no members that serves only as a type.
 */
package com.cylanix.libs.geolocationsdk.contract

interface IGeolocationSdk
