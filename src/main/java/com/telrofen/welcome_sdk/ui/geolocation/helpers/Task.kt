package com.telrofen.welcome_sdk.ui.geolocation.helpers

/**
 * The pending result of a location request, independent of the location provider: the fetcher
 * completes it with [onSuccess]; a listener added before or after that hears the result once.
 */
class Task<T> {
    private val listeners = mutableListOf<(T?) -> Unit>()
    private var completed = false
    private var result: T? = null

    @Synchronized
    fun onSuccess(value: T?) {
        if (completed) return
        completed = true
        result = value
        listeners.forEach { it(value) }
        listeners.clear()
    }

    @Synchronized
    fun addOnSuccessListener(listener: (T?) -> Unit): Task<T> {
        if (completed) listener(result) else listeners.add(listener)
        return this
    }
}
