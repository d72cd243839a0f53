/*
 * Remembers the latest session result and, when the app next resumes, asks the session manager for
 * a silent session if that result was a host failure. The stored result is cleared on every
 * resume, so each recorded failure triggers at most one retry.
 */
package com.cylanix.core.libs.accountsession

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.coremodules.ioc.ICoreIoC

internal class AppLifecycleObserver(private val coreIoC: ICoreIoC) : DefaultLifecycleObserver {
    private var resultReceived: SessionResult? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Retry silently once the app comes back after a host failure
        if (resultReceived == SessionResult.HostFailure) {
            getSessionManager().getSessionAsync(SessionHint.Silent)
        }
        resultReceived = null
    }

    fun setResultReceived(result: SessionResult) {
        resultReceived = result
    }

    private fun getSessionManager(): SessionManager {
        // requireNotNull throws IllegalArgumentException with this message when SessionManager is
        // not registered.
        return requireNotNull(coreIoC.resolve(SessionManager::class.java)) {
            "Please make sure to register SessionManager on CoreIoC"
        }
    }
}
