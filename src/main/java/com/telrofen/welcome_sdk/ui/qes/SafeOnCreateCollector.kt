package com.telrofen.welcome_sdk.ui.qes

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that finishes the activity when `true` is emitted
 */
internal class SafeOnCreateCollector(private val activity: QESActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
