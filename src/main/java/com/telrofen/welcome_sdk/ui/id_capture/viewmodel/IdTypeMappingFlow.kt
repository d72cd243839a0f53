package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every event of [upstream] through [IdTypeMappingCollector] before it reaches the collector.
 */
internal class IdTypeMappingFlow(
  private val upstream: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(IdTypeMappingCollector(collector))
  }
}
