/*
 * Persists byte arrays in SharedPreferences as bracketed, comma-separated signed decimals such as
 * "[1, -2, 3]", and parses that text back on read. store and remove use commit, so they write
 * synchronously and return whether the write succeeded. retrieve gives null for an absent key.
 */
package com.cylanix.security.storage

import android.content.SharedPreferences
import com.cylanix.security.SecureStorageProvider

/**
 * Stores byte arrays as strings in the given [SharedPreferences].
 */
internal class SecureStorageProviderImp(
    private val prefs: SharedPreferences
) : SecureStorageProvider {
    private fun byteArrayToString(bytes: ByteArray?): String? {
        if (bytes == null) return null
        val iMax = bytes.size - 1
        // An empty array becomes "[]", which stringToByteArray turns back into an empty array.
        if (iMax == -1) return "[]"
        val builder = StringBuilder()
        builder.append('[')
        var i = 0
        while (true) {
            builder.append(bytes[i])
            if (i == iMax) return builder.append(']').toString()
            builder.append(", ")
            ++i
        }
    }

    private fun stringToByteArray(input: String?): ByteArray? {
        return if (input != null) {
            // Drops the brackets, then splits on ", ". For "[]" the inner text is empty, so split
            // yields one empty piece, and dropLastWhile removes it.
            val arr = input.substring(1, input.length - 1).split(", ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // toByte throws for non-numeric text or values outside -128..127, so only text written
            // by byteArrayToString is expected here.
            val out = ByteArray(arr.size) { arr[it].toByte() }
            out
        } else {
            null
        }
    }

    override fun remove(key: String): Boolean {
        return prefs.edit().remove(key).commit()
    }

    override fun retrieve(key: String): ByteArray? {
        return stringToByteArray(prefs.getString(key, null))
    }

    override fun store(key: String, value: ByteArray): Boolean {
        return prefs.edit().putString(key, byteArrayToString(value)).commit()
    }
}
