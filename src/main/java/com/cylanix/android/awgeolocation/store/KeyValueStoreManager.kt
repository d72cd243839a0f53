/*
 * Supplies the key-value store backed by the app's default shared preferences, taken from the
 * context in the app config.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager

import androidx.preference.PreferenceManager
import com.cylanix.android.awgeolocation.config.AppConfig
import com.cylanix.android.awsdkutils.arch.prefstore.KeyValueStore
import com.cylanix.android.awsdkutils.arch.prefstore.SharedPrefsWrapper

class KeyValueStoreManager(appConfig: AppConfig): IKeyValueStoreManager {
    /**
     * Built lazily on first access, then reused for every later read of this property.
     */
    override val keyValueStore: KeyValueStore by lazy {
        SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(appConfig.context))
    }
}
