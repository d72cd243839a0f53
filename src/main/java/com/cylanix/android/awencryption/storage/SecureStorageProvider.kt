/*
 * Keeps byte arrays in SharedPreferences by turning them into text such as "[1, -2, 3]" on store
 * and parsing it back on retrieve. Every write uses commit, so it finishes before returning and
 * reports whether it succeeded.
 */
package com.cylanix.android.awencryption.storage

import android.content.SharedPreferences
import com.cylanix.android.awencryption.ISecureStorageProvider

internal class SecureStorageProvider(private val prefs: SharedPreferences) : ISecureStorageProvider {

    /**
     * This builds the same layout as java.util.Arrays.toString. For example, bytes 1 and -2 become
     * "[1, -2]".
     */
    private fun byteArrayToString(a: ByteArray?): String? {
        if (a == null) {
            return null
        }

        val iMax = a.size - 1
        if (iMax == -1) {
            return "[]"
        }

        val b = StringBuilder()
        b.append('[')
        a.forEachIndexed { i, x ->
            b.append(x)
            if (i != iMax) {
                b.append(", ")
            }
        }
        return b.append(']').toString()
    }

    /**
     * This strips the first and last characters, then splits on ", ". For "[]" the split yields
     * one empty string, which dropLastWhile removes, so the result is an empty array. A missing
     * preference arrives as null and returns null.
     */
    private fun stringToByteArray(input: String?): ByteArray? {
        if (input == null) {
            return null
        }
        val strings = input
            .substring(1, input.length - 1)
            .split(", ".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return strings.map { it.toByte() }.toByteArray()
    }

    override fun remove(key: String): Boolean = prefs
        .edit()
        .remove(key)
        .commit()

    override fun retrieve(s: String): ByteArray? = stringToByteArray(prefs.getString(s, null))

    /**
     * Android treats putString with a null value as remove, so storing null bytes deletes the
     * entry.
     */
    override fun store(s: String, bytes: ByteArray?): Boolean = prefs
        .edit()
        .putString(s, byteArrayToString(bytes))
        .commit()
}
