/*
 * Runs two coroutine timers per product key in the injected scope. The refresh timer re-requests
 * the session with its login token shortly before the auth token lapses. The expiry timer calls
 * the store's cancel and delete once the session length passes. newSession seeds, updates or
 * clears the per-key state, and keepAlive restarts only the expiry countdown.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class SessionExpiryCoordinator(
    private val localSessionStore: ISessionStore,
    private val coroutineScope: CoroutineScope,
    private val logSessionEventUseCase: LogSessionEventUseCase,
) : ISessionExpiryCoordinator {

    /**
     * Per-product state: the current session, its two timer jobs, and the millisecond lifetimes
     * read from the session at setup.
     */
    data class SessionData(
        var session: RefreshableSession? = null,
        var refreshTimer: Job? = null,
        var expiryTimer: Job? = null,
        val sessionLife: Long? = null,
        val authTokenLife: Long? = null,
    )

    // Map<productKey, SessionData>
    private val sessionDataMap = mutableMapOf<String, SessionData>()

    /**
     * Cancels both timers before dropping the entry, so no leftover job later deletes or refreshes
     * the session.
     */
    private fun clearSessionData(productKey: String) {
        sessionDataMap[productKey]?.let { sessionData ->
            sessionData.expiryTimer?.cancel()
            sessionData.refreshTimer?.cancel()
        }
        sessionDataMap.remove(productKey)
    }

    private fun setupTimersForNewSession(
        session: RefreshableSession,
        productKey: String,
    ) {
        val sessionLife = session.sessionLength
        val authTokenLife = session.refreshDelta
        // The start methods read this entry from the map, so it must be stored before they run.
        sessionDataMap[productKey] = SessionData(
            session = session,
            sessionLife = sessionLife,
            authTokenLife = authTokenLife,
        )
        startRefreshTimer(productKey)
        startExpiryTimer(productKey)
    }

    private fun startExpiryTimer(productKey: String) {
        val sessionData: SessionData = sessionDataMap[productKey] ?: return
        val sessionId = sessionData.session?.sessionId
        val expiryLengthLong = sessionData.sessionLife ?: return
        // Used only for logging; 1,800,000 ms gives 30.0 minutes.
        val expiryLengthMin = expiryLengthLong.toDouble() / 1000 / 60

        sessionData.expiryTimer?.cancel()
        logSessionEventUseCase.logEvent(
            "info",
            "Expiry timer has started for session $sessionId and $productKey " +
                "and estimated to fire in $expiryLengthMin minutes",
        )

        // On firing it removes the stored session for this key and then clears the entry.
        sessionData.expiryTimer = coroutineScope.launch {
            delay(expiryLengthLong)
            logSessionEventUseCase.logEvent(
                "info",
                "Expiry Timer for session $sessionId and $productKey is fired",
            )
            localSessionStore.cancel(productKey = productKey)
            localSessionStore.delete(sessionData.session, productKey = productKey)

            clearSessionData(productKey)
        }
    }

    private fun startRefreshTimer(productKey: String) {
        val sessionData = sessionDataMap[productKey] ?: return
        sessionData.session ?: return
        val loginToken = sessionData.session?.loginToken?.jwt ?: return
        val refreshLengthLong = sessionData.authTokenLife ?: return
        val userId = sessionData.session?.sessionId

        sessionData.refreshTimer?.cancel()
        // Fire 30 seconds before the auth token runs out
        val refreshLengthMin: Double = (abs(refreshLengthLong - (30 * 1000))).toDouble() / 1000 / 60
        logSessionEventUseCase.logEvent(
            "info",
            "Refresh timer has started for session $userId and $productKey " +
                "and estimated to fire in $refreshLengthMin minutes",
        )
        sessionData.refreshTimer = coroutineScope.launch {
            // Fires 30 s early: 300,000 ms waits 270,000; a 10,000 ms life gives abs(-20,000) =
            // 20,000.
            delay(abs(refreshLengthLong - (30 * 1000)))
            logSessionEventUseCase.logEvent(
                "info",
                "Refresh Timer for session $userId and $productKey is fired",
            )
            // The deferred this returns is not awaited here.
            localSessionStore.getAsync(SessionHint.UseLoginToken(loginToken), productKey)
        }
    }

    /**
     * Pushes expiry a full session life into the future; unknown keys are ignored.
     */
    override fun keepAlive(productKey: String) {
        sessionDataMap[productKey]?.let {
            startExpiryTimer(productKey)
        }
    }

    override fun newSession(session: RefreshableSession?, productKey: String) {
        session?.let {
            // Same id means the current session was refreshed: swap it and restart only the
            // refresh timer, leaving the expiry countdown running. A new id rebuilds both timers;
            // null clears everything.
            if (sessionDataMap[productKey]?.session?.sessionId == session.sessionId) {
                sessionDataMap[productKey]?.session = session
                startRefreshTimer(productKey)
            } else {
                setupTimersForNewSession(session = session, productKey = productKey)
            }
        } ?: clearSessionData(productKey)
    }
}
