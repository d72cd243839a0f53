/*
 * Contract for deferring the login-completed signal while named holds exist.
 */
package com.cylanix.android.awwebview.login

internal interface ILoginFlowCompleteLock{
    fun lock(key: String)
    fun unlock(key: String)
    fun loginFlowCompleted()
}
