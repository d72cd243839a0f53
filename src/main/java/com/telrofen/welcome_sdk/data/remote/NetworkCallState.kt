package com.telrofen.welcome_sdk.data.remote

/**
 * The state of a coroutine network call of the e-signing flows, as their
 * flows emit it and the AES and QES screens read it.
 */
sealed class NetworkCallState<out T> {
    class Success(private val value: Any?) : NetworkCallState<Nothing>() {
        fun data(): Any? = value
    }

    class Error(private val error: Throwable) : NetworkCallState<Nothing>() {
        fun throwable(): Throwable = error
    }

    object Loading : NetworkCallState<Nothing>()
}
