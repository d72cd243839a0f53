/*
 * Turns a Flow of DataStore Preferences into a Flow of one boolean setting. Each snapshot that
 * upstream emits is read by Collector under the named key and passed on to the caller.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPrefFlow(private val upstream: Flow<Preferences>, private val key: String) : Flow<Boolean?> {

    class Collector<T>(private val collector: FlowCollector<Boolean?>, private val key: String):
        FlowCollector<Preferences> {
        override suspend fun emit(result: Preferences) {
            // A missing key yields false, so null is never emitted despite the nullable type.
            collector.emit(result[booleanPreferencesKey(key)] ?: false)
        }
    }
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect (Collector<Preferences>(collector, key))
    }
}
