package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.d_2

/**
 * Consumes the view model's document analyzer events, passes them through a filter
 * and a map step and collects the result into the collector that updates the capture state.
 */
internal class ProcessAnalyzerEventsCollector(
    private val model: IdCaptureViewModel,
    private val appInstalledFlag: Ref.BooleanRef,
    private val flag: Ref.BooleanRef? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val events = d_2.k(IdCaptureViewModel.`access$documentAnalyzerEvents`(model))
        val filtered = `IdCaptureViewModel$processAnalyzerEvents$1$1$invokeSuspend$$inlined$filter$1`(events, model)
        val mapped = `IdCaptureViewModel$processAnalyzerEvents$1$1$invokeSuspend$$inlined$map$1`(filtered)
        mapped.collect(`IdCaptureViewModel$processAnalyzerEvents$1$1$3`(appInstalledFlag, model))
    }

    // Passes the document analyzer events through the filter and the map, then into the bounds collector.
    suspend fun collect(scope: CoroutineScope) {
        val events = d_2.k(model.documentAnalyzerEvents)
        DocumentEventMap(DocumentEventFilter(events, appInstalledFlag, model))
            .collect(BoundsCollector(model, flag!!))
    }
}
