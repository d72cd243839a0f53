/*
 * Exception data class recording the starting state and the event it names.
 */
package com.cylanix.libs.geolocationsdk.statemanager

internal data class IllegalSDKStateManagerEventException(
    val fromState: SDKStateManagerState,
    val event: SDKStateManagerEvent,
) : Exception()
