/*
 * Turns a Flow of DataStore Preferences into a Flow of one int setting. Each snapshot from
 * upstream is read by Collector under the named key and passed on to the caller.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntPrefFlow(private val upstream: Flow<Preferences>, private val key: String) : Flow<Int> {

    class Collector<T>(private val collector: FlowCollector<Int>, private val key: String):
        FlowCollector<Preferences> {
        override suspend fun emit(result: Preferences) {
            // A missing key yields 0, which a reader cannot tell apart from a stored 0.
            collector.emit(result[intPreferencesKey(key)] ?: 0)
        }
    }
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect (Collector<Preferences>(collector, key))
    }
}
