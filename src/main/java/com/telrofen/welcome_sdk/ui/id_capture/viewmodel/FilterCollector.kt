package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState

import kotlinx.coroutines.flow.FlowCollector

/** Passes every camera state except [IncodeCameraState.NotInitialized] on to [downstream]. */
class FilterCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is IncodeCameraState.NotInitialized) {
            downstream.emit(value = value)
        }
    }
}
