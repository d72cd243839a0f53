/*
 * Filters an upstream flow on each collection by routing its values through
 * BoundsDetectedCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow

class BoundsDetectedFlow<T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        flow.collect(BoundsDetectedCollector(collector))
    }
}
