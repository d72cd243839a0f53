package com.cylanix.libs.geolocationsdk.statemanager

/**
 * Receives the state machine's output: actions to perform and named log events.
 */
interface ISDKStateManagerActionHandler {

    /**
     * Take an action from SDKStateManager and perform it.
     */
    fun handleSDKStateManagerAction(action: SDKStateManagerAction)

    /**
     * Push out events based on SDKStateManager
     */
    fun handleSDKStateManagerLog(name: String, properties: Map<String, String>)
}
