/*
 * Holds one lazily created default Gson that every caller shares.
 */
package com.cylanix.bridgewebview.util

import com.google.gson.Gson

object GsonBuilder {
    private val gson: Gson by lazy { Gson() }
    val instance get() = gson
}
