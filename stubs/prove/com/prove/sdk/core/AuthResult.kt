// Stand-in for the Prove mobile-auth SDK (com.prove.sdk), which no registry serves: the outcome of
// one authentication step, a value or the exception that stopped it. Written from the callers in
// com/cylanix/android/awprove.
package com.prove.sdk.core

class AuthResult<T> private constructor(val value: T?, val error: Throwable?) {
    val isSuccess: Boolean get() = error == null

    companion object {
        @JvmStatic
        fun <T> success(value: T): AuthResult<T> = AuthResult(value, null)

        @JvmStatic
        fun <T> failure(error: Throwable): AuthResult<T> = AuthResult(null, error)
    }
}
