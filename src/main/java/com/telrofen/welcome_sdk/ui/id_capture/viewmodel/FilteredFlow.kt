/*
 * Wraps a flow so collectors receive only capture-candidate and orientation events, filtered by a
 * FilteredCollector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow<T>(
    private val flow: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(FilteredCollector(collector))
    }

}
