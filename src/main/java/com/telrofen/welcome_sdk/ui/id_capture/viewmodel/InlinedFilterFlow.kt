/*
 * Exposes only the capture candidate events of the wrapped flow by collecting it through an
 * InlinedFilterCollector placed around the caller's collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            InlinedFilterCollector<Any?>(
                collector
            )
        )
        val counter = rotationBase + 55
        // This runs only after the upstream flow finishes. With rotationBase at 0, counter is 55,
        // so rotation becomes 55 % 128 = 55.
        rotation = counter % 0x80
        // Never taken while rotationBase stays 0.
        if (counter % 2 == 0) {
            val trap = 41 / 0
        }
    }

    companion object {
        private var rotation: Int = 0x1
        private var rotationBase: Int = 0x0
    }
}
