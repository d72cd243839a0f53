package com.cylanix.android.awwebview

/**
 * Holds callbacks by id; popCallback returns a callback and removes it.
 */
internal object CallbackRegistry {

    private val callbackMap = mutableMapOf<String, IAWWebViewCallback>()

    /**
     * Unknown or already popped ids return null.
     */
    fun popCallback(id: String): IAWWebViewCallback? {
        val callback = callbackMap[id]
        callbackMap.remove(id)
        return callback
    }
}
