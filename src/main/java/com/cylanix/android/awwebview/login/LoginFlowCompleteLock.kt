/*
 * Holds back the login-completed notification while any key is locked, and delivers it once the
 * last key is released. State lives in a set of keys and a pending flag, and all three entry
 * points are synchronized on the instance. For example, lock("a") then loginFlowCompleted() only
 * marks the signal as pending, and unlock("a") then fires it.
 */
package com.cylanix.android.awwebview.login

import com.cylanix.android.awwebview.IAWWebView
import java.lang.ref.WeakReference

internal class LoginFlowCompleteLock(private val webView: WeakReference<IAWWebView>) : ILoginFlowCompleteLock {

    @Volatile
    private var keys: Set<String> = setOf()

    @Volatile
    private var hasPendingExecution = false

    /**
     * Notifies callback first, then navigationCallback. Either is skipped if the view has been
     * collected or the callback is null.
     */
    private fun executeLoginFlowComplete() {
        webView.get()?.callback?.loginFlowCompleted()
        webView.get()?.navigationCallback?.loginFlowCompleted()
    }

    @Synchronized
    override fun lock(key: String) {
        // The keys form a set, so locking the same key twice is undone by a single unlock.
        keys += key
    }

    @Synchronized
    override fun unlock(key: String) {
        keys -= key

        // The signal fires only if completion was requested while locked. Unlocking with no
        // pending request does nothing.
        if (hasPendingExecution && keys.isEmpty()) {
            hasPendingExecution = false
            executeLoginFlowComplete()
        }
    }

    @Synchronized
    override fun loginFlowCompleted() {
        if (keys.isNotEmpty()) {
            hasPendingExecution = true
        } else executeLoginFlowComplete()
    }
}
