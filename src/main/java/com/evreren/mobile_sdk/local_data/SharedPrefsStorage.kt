/*
 * Implements LocalStorage on Android SharedPreferences, with one private preferences file per
 * appId. Each get and put first resolves that file through getPreferences, which caches it under a
 * lock. If no file can be obtained, reads return null and writes do nothing. The failure is also
 * reported through ErrorReporter when logging context exists.
 */
package com.evreren.mobile_sdk.local_data

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import com.evreren.mobile_sdk.configurations.ConfigurationProvider
import com.evreren.mobile_sdk.detections.app.AppInfoFactory
import com.evreren.mobile_sdk.detections.device.DeviceDetector
import com.evreren.mobile_sdk.detections.device.DeviceInfoBuilder
import com.evreren.mobile_sdk.logger.ErrorReporter
import com.evreren.mobile_sdk.logger.LogKeys
import com.evreren.mobile_sdk.logger.LoggerConfig
import com.evreren.mobile_sdk.session.PXSessionsManager
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.L_2
import kotlinx.coroutines.W_2
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class SharedPrefsStorage(private val application: Application): LocalStorage {

    /**
     * Cache of opened preference files keyed by appId. It is only touched while lock is held.
     */
    private var preferencesByAppId = HashMap<String, SharedPreferences>()
    /**
     * Guards the cache so that two threads asking for the same appId don't both create and store
     * an entry.
     */
    private val lock = ReentrantLock()

    /**
     * Every path through this method must release the lock exactly once, because ReentrantLock is
     * not released automatically on return.
     */
    private fun getPreferences(appId: String): SharedPreferences? {
        lock.lock()
        // On a cache hit the lock is released before the early return.
        preferencesByAppId[appId]?.let { lock.unlock(); return it }
        // The file name is built from appId by ConfigurationProvider.format. MODE_PRIVATE keeps
        // the file readable only by this app.
        val preferences = application.getSharedPreferences(ConfigurationProvider.format("com.evreren.mobile_sdk.%@", appId), android.content.Context.MODE_PRIVATE)
        if (preferences != null) {
            preferencesByAppId[appId] = preferences
            lock.unlock()
        } else {
            // The lock is released before reporting, so building device and app info does not
            // block other callers.
            lock.unlock()
            val userInfo = hashMapOf(LogKeys.keyFor(1) to "failed to create storage")
            // the failure is only reported once the logger and the application are available
            val loggerAppId = LoggerConfig.appId
            if (loggerAppId != null) {
                val context = PXSessionsManager.application
                if (context != null) {
                    val json = JSONObject()
                    for ((name, value) in userInfo) {
                        json.putOpt(name, value)
                    }
                    // The report carries the error text plus device and app info gathered from the
                    // session context.
                    val deviceData = DeviceInfoBuilder(null, DeviceDetector()).build(context)
                    val appInfo = AppInfoFactory().create(context)
                    // launch returns at once, so the report is sent in the background and this
                    // method does not wait for it.
                    L_2.a(W_2.a()).launch(block = ErrorReporter(loggerAppId, json, deviceData, appInfo))
                }
            }
        }

        // Null here makes every caller skip its read or write.
        return preferences
    }

    override fun getBoolean(key: StorageKey, appId: String): Boolean? {
        // A missing key reads as false. Null only means the preference file could not be obtained.
        return getPreferences(appId)?.getBoolean(key.keyName(), false)
    }

    override fun getInt(key: StorageKey, appId: String): Int? {
        // A missing key reads as 0. Null only means the preference file could not be obtained.
        return getPreferences(appId)?.getInt(key.keyName(), 0)
    }

    override fun getString(key: StorageKey, appId: String): String? {
        // Unlike the other getters, a missing key reads as null.
        return getPreferences(appId)?.getString(key.keyName(), null)
    }


    override fun putBoolean(value: Boolean, key: StorageKey, appId: String) {
        // The core-ktx edit helper applies asynchronously by default, so the write reaches disk
        // after this returns.
        getPreferences(appId)?.edit {
            putBoolean(key.keyName(), value)
        }
    }

    override fun putInt(value: Int, key: StorageKey, appId: String) {
        getPreferences(appId)?.edit {
            putInt(key.keyName(), value)
        }
    }

    override fun putString(value: String, key: StorageKey, appId: String) {
        getPreferences(appId)?.edit {
            putString(key.keyName(), value)
        }
    }

    override fun clear(appId: String) {
        // Removes every key in this appId's file, not just StorageKey entries.
        getPreferences(appId)?.edit()?.clear()?.apply()
    }
}
