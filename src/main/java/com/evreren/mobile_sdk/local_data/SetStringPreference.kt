package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * A suspending edit block for DataStore: it writes the string value under a string preferences key
 * built from the key string.
 */
internal class SetStringPreference(private val key: String, private val value: String): suspend MutablePreferences.() -> Unit  {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }
}
