package com.cylanix.libs.geolocationsdk.events

/**
 * This is the event for auth failures retrieved from VelveTec
 */
internal object AuthFailed
