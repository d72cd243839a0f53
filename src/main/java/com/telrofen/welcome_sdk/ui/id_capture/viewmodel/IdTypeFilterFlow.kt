/*
 * Wraps an upstream flow so that collectors receive only IdTypeExtracted events, and only while
 * the view model processes analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeFilterFlow<T>(
    private val upstream: Flow<T>,
    private val model: IdCaptureViewModel
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A new filtering collector wraps each collector, so the view model check runs again for
        // every emitted value.
        upstream.collect(IdTypeCollector(collector, model))
    }
}
