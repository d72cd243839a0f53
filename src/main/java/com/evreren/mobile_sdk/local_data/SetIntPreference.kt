package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * A suspending edit block for DataStore: it writes the int value under an int preferences key
 * built from the key string.
 */
internal class SetIntPreference(private val key: String, private val value: Int): suspend MutablePreferences.() -> Unit  {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(key)] = value
    }
}
