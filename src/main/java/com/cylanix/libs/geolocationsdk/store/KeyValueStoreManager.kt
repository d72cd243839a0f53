/*
 * Vends a key-value store backed by the app's default shared preferences.
 */
package com.cylanix.libs.geolocationsdk.store

import androidx.preference.PreferenceManager

import com.cylanix.android.awsdkutils.arch.prefstore.KeyValueStore
import com.cylanix.android.awsdkutils.arch.prefstore.SharedPrefsWrapper
import com.cylanix.libs.geolocationsdk.config.AppConfig

/**
 * Manager for preference vending
 */
class KeyValueStoreManager(appConfig: AppConfig) : IKeyValueStoreManager {
    /**
     * Lazy, so the preferences are opened on first access rather than at construction, and later
     * reads reuse the same wrapper.
     */
    override val keyValueStore: KeyValueStore by lazy {
        SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(appConfig.context))
    }
}
