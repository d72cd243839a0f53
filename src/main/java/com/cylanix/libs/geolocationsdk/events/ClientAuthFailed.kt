package com.cylanix.libs.geolocationsdk.events

/**
 * This is fired when an auth failure occurs and the client auth has failed
 */
internal object ClientAuthFailed
