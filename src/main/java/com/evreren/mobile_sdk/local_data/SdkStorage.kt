/*
 * Holds the SDK-wide storage backend and moves values out of a legacy store into it. Both lateinit
 * fields must be assigned before any method runs. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.evreren.mobile_sdk.local_data

import android.app.Application
import com.evreren.mobile_sdk.block.BlockHelper

internal object SdkStorage {
    lateinit var application: Application

    lateinit var storage: LocalStorage

    fun putString(value: String?, key: StorageKey, appId: String) {
        // Null is stored as an empty string, so later reads return "" rather than null.
        storage.putString(value ?: "", key, appId)
    }

    fun getString(key: StorageKey, appId: String) = storage.getString(key, appId)

    fun migrate(legacyStorage: LocalStorage, appIds: ArrayList<String>)
    {
        // The flag is read under the fixed id "PXSDK", not a per-app id. A missing or null flag
        // counts as off, and nothing is migrated.
        val enabled = legacyStorage.getBoolean(StorageKey.STORAGE_ENABLED, "PXSDK") ?: false

        if (!enabled) { return }

        // The flag is turned off before any copying, so any later call returns early and the
        // migration runs at most once.
        legacyStorage.putBoolean(false, StorageKey.STORAGE_ENABLED, "PXSDK")

        // Every key is tried for every appId. Type codes other than 0, 1 and 2 leave the key
        // untouched in both stores.
        StorageKey.values().forEach { key ->
            appIds.forEach { appId ->
                // value type of the key: 0 string, 1 int, 2 boolean
                when (BlockHelper.keyType(key.category())) {
                    0 -> {
                        legacyStorage.getString(key, appId)?.let {
                            putString(it, key, appId)
                        }

                        // The legacy value is blanked even when nothing was copied, so no stale
                        // data stays behind under this key.
                        legacyStorage.putString("", key, appId)
                    }
                    1 -> {
                        legacyStorage.getInt(key, appId)?.let {
                            storage.putInt(it, key, appId)
                        }

                        legacyStorage.putInt(0, key, appId)
                    }
                    2 -> {
                        legacyStorage.getBoolean(key, appId)?.let {
                            storage.putBoolean(it, key, appId)
                        }

                        legacyStorage.putBoolean(false, key, appId)
                    }
                    else -> Unit
                }
            }
        }

        // The clear runs only after all keys were copied, so the per-app legacy files are emptied
        // last.
        appIds.forEach { appId ->
            legacyStorage.clear(appId)
        }
    }
}
