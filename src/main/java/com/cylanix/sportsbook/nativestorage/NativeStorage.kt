/*
 * Wraps one private SharedPreferences file named NativeStorage as a single, lazily created store
 * of string values. initialize must run before the other methods take effect; until then, reads
 * give null or an empty list and writes give false.
 */
package com.cylanix.sportsbook.nativestorage

import android.content.Context
import android.content.SharedPreferences

/**
 * Thread-safe Singleton (Kotlin-style double lock)
 */
class NativeStorage private constructor() {

    private var sharedPrefs: SharedPreferences? = null

    /**
     * Only the first call opens the file; later calls keep that file whatever context they pass.
     */
    fun initialize(context: Context) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("NativeStorage", Context.MODE_PRIVATE)
        }
    }

    fun getItem(key: String): String? {
        val prefs = sharedPrefs ?: return null
        return if (hasKey(key)) {
            prefs.getString(key, null)
        } else {
            null
        }
    }

    fun setItem(key: String, value: String): Boolean {
        val prefs = sharedPrefs ?: return false
        val editor = prefs.edit()
        editor.putString(key, value)
        // commit writes synchronously and reports whether the change reached storage.
        return editor.commit()
    }

    fun remove(key: String): Boolean {
        val prefs = sharedPrefs ?: return false
        val editor = prefs.edit()
        editor.remove(key)
        return editor.commit()
    }

    fun hasKey(key: String): Boolean {
        return sharedPrefs?.contains(key) == true
    }

    fun getAllKeys(): List<String> {
        val prefs = sharedPrefs ?: return emptyList()
        return try {
            prefs.all.keys.toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        val instance: NativeStorage by lazy { NativeStorage() }
    }
}
