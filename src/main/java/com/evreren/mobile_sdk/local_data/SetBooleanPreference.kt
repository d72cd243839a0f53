/*
 * A suspending edit block for DataStore: it writes the boolean value under a boolean preferences
 * key built from the key string.
 */
package com.evreren.mobile_sdk.local_data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SetBooleanPreference(private val key: String, private val value: Boolean): suspend MutablePreferences.() -> Unit  {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[booleanPreferencesKey(key)] = value
    }
}
