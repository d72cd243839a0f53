/*
 * Declares a member-less singleton, so every reference to it is the same single instance.
 */
package com.cylanix.libs.geolocationsdk.events

object AppInForeground
