/*
 * Stateless singleton event, so every reference is the same instance and identity comparison is
 * enough.
 */
package com.cylanix.libs.geolocationsdk.events

object Logout
