/*
 * Publishes audio permission state as a StateFlow; isGranted compares its current value with
 * GRANTED.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.StateFlow

interface AudioPermissionHandler {
    val state: StateFlow<AudioPermissionState>
    fun requestPermission()
    val isGranted: Boolean get() = state.value == AudioPermissionState.GRANTED
}
