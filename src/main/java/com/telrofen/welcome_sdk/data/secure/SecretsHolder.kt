/*
 * Holds the string array that FileHelper.loadStrings reads from an asset and returns entries by
 * index. load must run before getString, because until then the lateinit array is uninitialized.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context

import java.io.IOException

object SecretsHolder {
    private var stateA: Int = 1
    private var stateB: Int = 0
    private lateinit var strings: Array<String>

    init {
        stateB = (stateA + 29) % 128
    }

    @JvmStatic
    fun getString(index: Int): String {
        stateB = (stateA + 59) % 128
        if (!::strings.isInitialized) {
            stateA = (stateB + 7) % 128
        }
        // Before load this throws UninitializedPropertyAccessException, since the isInitialized
        // check above only updates a counter; an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return strings[index]
    }

    @Throws(IOException::class)
    @JvmStatic
    fun load(context: Context, filename: String) {
        stateB = (stateA + 103) % 128
        strings = FileHelper.loadStrings(context, filename)
        stateB = (stateA + 93) % 128
    }
}
