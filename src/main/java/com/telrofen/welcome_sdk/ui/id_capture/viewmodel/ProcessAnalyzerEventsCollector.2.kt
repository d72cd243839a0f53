package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.d_2

// Passes the document analyzer events through the filter and the map, then into the bounds collector.
internal class ProcessAnalyzerEventsCollector(
    private val model: IdCaptureViewModel,
    private val filterFlag: Ref.BooleanRef,
    private val flag: Ref.BooleanRef
) {
    suspend fun collect(scope: CoroutineScope) {
        val events = d_2.k(model.documentAnalyzerEvents)
        DocumentEventMap(DocumentEventFilter(events, filterFlag, model))
            .collect(BoundsCollector(model, flag))
    }
}
