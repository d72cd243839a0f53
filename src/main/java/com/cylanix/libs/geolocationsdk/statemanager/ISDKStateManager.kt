package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * State machine advanced through sendEvent; the actions it decides on are passed to the registered
 * handler.
 */
interface ISDKStateManager : IAttributeProvider {

    /**
     * Register an ISDKStateManagerActionHandler to take action on this state machine.
     */
    fun register(actionHandler: ISDKStateManagerActionHandler)

    /**
     * Get the current state of the state machine
     */
    fun getCurrentState(): SDKStateManagerState

    /**
     * Take an event as input and update state based on it
     */
    fun sendEvent(event: SDKStateManagerEvent)
}
