/*
 * Keeps one map of string markers as a single encrypted JSON entry in a private preferences file
 * named DeviceMarkerStorage. set turns the map into JSON, encrypts it, and stores the ciphertext
 * together with the cipher's IV under the same key plus _iv. get reads both back, decrypts them
 * and rebuilds the map. Each set replaces the whole map rather than merging into it.
 */
package com.cylanix.core.libs.accountsession.store.datasource

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.cylanix.core.libs.accountsession.keychain.CipherProvider
import com.cylanix.core.libs.accountsession.keychain.ICryptographer
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import org.json.JSONObject

class DeviceMarkersDataSource(
    private val coreIoC: ICoreIoC,
    private val cryptographer: ICryptographer,
    private val keyProvider: IKeyProvider,
    private val cipherProvider: CipherProvider,
) {
    /**
     * Resolved on first use, so building the object needs no context; the first get or set throws
     * if ICoreConfig or its context is missing.
     */
    private val context: Context by lazy {
        coreIoC.resolve(ICoreConfig::class.java)?.context ?: throw IllegalArgumentException("Please make sure to setContext on ICoreConfig")
    }

    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("DeviceMarkerStorage", Context.MODE_PRIVATE) }

    private fun getAndDecrypt(): String? {
        val key = keyProvider.get(false, DEVICE_MARKER_DATA_KEY)

        // An absent ciphertext returns null before any decryption is tried, and get turns that
        // into an empty map.
        val encryptedData = sharedPreferences.getString(DEVICE_MARKER_DATA_KEY, null) ?: return null
        // The IV string is handed on exactly as stored, still Base64 encoded as set wrote it.
        val iv = sharedPreferences.getString("${DEVICE_MARKER_DATA_KEY}$IV_APPENDAGE", null)

        // Data that can no longer be decrypted wipes the whole store.
        return cipherProvider.getCipherInDecryptMode(key, iv)
            .let { cryptographer.decrypt(it, encryptedData) }
            .also { if (it == null) { with(sharedPreferences.edit()) {clear(); apply() } } }
    }

    private fun Map<String, String>.toJSONObject(): JSONObject =
        JSONObject().apply {
            this@toJSONObject.forEach { put(it.key, it.value) }
        }

    private fun String.toMap(): Map<String, String> =
        JSONObject(this).let { json ->
            mutableMapOf<String, String>()
                .apply {
                    // getString turns non-string JSON values into text; set only writes strings,
                    // so {"a":"1"} comes back as mapOf("a" to "1").
                    json.keys().forEach {
                        this[it] = json.getString(it)
                    }
                }
        }

    fun get(): Map<String, String> {
        val json = getAndDecrypt() ?: return emptyMap()

        return json.toMap()
    }

    fun set(deviceMarkerData: Map<String, String>) {
        val key = keyProvider.get(true, DEVICE_MARKER_DATA_KEY)
        sharedPreferences.edit().apply {
            // The IV is saved only when a cipher is returned. Both entries are staged in one
            // editor, so commit writes them together and synchronously.
            cipherProvider.getCipherInEncryptMode(key)
                ?.also { putString("$DEVICE_MARKER_DATA_KEY$IV_APPENDAGE", Base64.encodeToString(it.iv, Base64.DEFAULT)) }
                .let { cryptographer.encrypt(it, deviceMarkerData.toJSONObject().toString()) }
                .also { putString(DEVICE_MARKER_DATA_KEY, it) }
            commit()
        }
    }

    companion object {
        private const val DEVICE_MARKER_DATA_KEY = "device-marker-data-key"
        private const val IV_APPENDAGE = "_iv"
    }
}
