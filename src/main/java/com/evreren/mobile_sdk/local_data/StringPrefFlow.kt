/*
 * Turns a Flow of DataStore Preferences into a Flow of one string setting. Each snapshot from
 * upstream is read by Collector under the named key and passed on to the caller.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringPrefFlow(private val upstream: Flow<Preferences>, private val key: String) : Flow<String?> {

    class Collector<T>(private val collector: FlowCollector<String?>, private val key: String):
        FlowCollector<Preferences> {
        override suspend fun emit(result: Preferences) {
            // A missing key yields an empty string, so null is never emitted despite the nullable
            // type.
            collector.emit(result[stringPreferencesKey(key)] ?: "")
        }
    }
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect (Collector<Preferences>(collector, key))
    }
}
