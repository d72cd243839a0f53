/*
 * Dataless singleton; every reference is the same instance, with no fields.
 */
package com.cylanix.libs.geolocationsdk.events

object SdkStart
