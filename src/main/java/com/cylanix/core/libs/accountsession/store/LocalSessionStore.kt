/*
 * Resolves sessions per product key. getAsync shares one request per key through the request cache
 * and returns a valid stored session when the hint allows it. Otherwise it may try native
 * biometrics, then falls back to the remote store and maps that store's result. All persisting and
 * clearing goes through setLocalSession, which resets the expiry timers, writes or clears storage,
 * and then calls the listeners registered by getObservable. Sessions pushed by the web view cache
 * are also written locally unless a request for that key is in flight.
 */
package com.cylanix.core.libs.accountsession.store

import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.AppLifecycleObserver
import com.cylanix.core.libs.accountsession.allowsOnlyStoredSessions
import com.cylanix.core.libs.accountsession.allowsStoredSessions
import com.cylanix.core.libs.accountsession.productKey
import com.cylanix.core.libs.accountsession.shouldCancelTimers
import com.cylanix.core.libs.accountsession.model.BiometricSessionResult
import com.cylanix.core.libs.accountsession.model.RefreshableSession
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.model.isValid
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource
import com.cylanix.core.libs.accountsession.usecase.BiometricsSessionUseCase
import com.cylanix.core.libs.accountsession.usecase.IsBiometricsAllowedUseCase
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.utils.getSummary
import com.cylanix.core.libs.accountsession.utils.toErrorCookies
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Class LocalSessionStore
 *
 * Default session store implementation.
 *
 * Will first attempt to return a locally stored valid session, or fallback to an external session store.
 *
 **/
internal class LocalSessionStore(
    private val coroutineScope: CoroutineScope,
    private val persistentSessionDataSource: ISessionDataSource,
    private val remoteSessionStore: ISessionStore,
    private val sessionRequestCache: IRequestCache<SessionResult>,
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val biometricsSessionUseCase: BiometricsSessionUseCase,
    private val isBiometricsAllowedUseCase: IsBiometricsAllowedUseCase,
    private val appLifecycleObserver: AppLifecycleObserver,
    sessionExpiryCoordinatorFactory: ISessionExpiryCoordinatorFactory,
    coreWebViewSessionCache: CoreWebViewSessionCache,
    private val coreIoC: ICoreIoC,
    ioCoroutineScope: CoroutineScope,
) : IObservableSessionStore {
    /**
     * Listeners are added and removed by flow collectors while setLocalSession iterates on other
     * coroutines. Iteration therefore copies the list under its lock first, so a listener removing
     * itself never disturbs the loop.
     */
    private val notifiers = Collections.synchronizedList(mutableListOf<suspend (String, RefreshableSession?) -> Unit>())
    /**
     * The coordinator receives this store and coroutineScope. Every call to newSession replaces
     * the renewal and expiry timers for that key, and passing null only cancels them.
     */
    private val sessionExpiryCoordinator = sessionExpiryCoordinatorFactory.create(this, coroutineScope)

    init {
        // A web view session is skipped when there is no config, app domain or product key. It is
        // also skipped while a getAsync for the key is active, so it cannot overwrite the result
        // that request is about to store.
        coreWebViewSessionCache.sessions.onEach { session ->
            val appDomain = coreIoC.resolve(ICoreConfig::class.java)?.config?.appDomain ?: return@onEach
            val productKey = appDomain.productKey ?: return@onEach
            if (sessionRequestCache.hasActiveRequest(productKey)) return@onEach
            setLocalSession(productKey, session)
        }.launchIn(ioCoroutineScope)
    }

    /**
     * Returns null both for a missing session and for one that fails isValid, so callers treat
     * expired sessions the same as absent ones.
     */
    private fun getPersistentSessionIfValid(productKey: String): RefreshableSession? {
        val sessionValue = persistentSessionDataSource.get(productKey)
        return if (sessionValue?.isValid() == true) {
            sessionValue
        } else {
            null
        }
    }

    /**
     * True only for BiometricsOnly and BiometricsOrNormal. Every other hint, including Local and
     * Normal, skips the biometrics provider.
     */
    private fun isANativeBiometricsHint(hint: SessionHint): Boolean =
        listOf(SessionHint.BiometricsOnly, SessionHint.BiometricsOrNormal).contains(hint)

    override fun getAsync(
        hint: SessionHint,
        productKey: String,
        cookies: Map<String, String>?,
    ): Deferred<SessionResult> {
        // When shouldProcess is false, the request's deferred is returned and no new coroutine is
        // launched for it.
        val (request, shouldProcess) = sessionRequestCache.getPromise(productKey, hint)
        if (!shouldProcess) {
            return request.deferred
        }
        // The launched job is stored on the request, and every branch below completes it exactly
        // once before returning.
        request.job = coroutineScope.launch {
            var errorCookies: Map<String, String>? = null
            var hintOrNormal = hint
            if (hint.allowsStoredSessions) {
                // The raw stored value is read here, not getPersistentSessionIfValid. A Silent
                // request still needs an expired session's login token.
                val localSession = persistentSessionDataSource.get(productKey)
                // If the current session is valid, return that one.
                if (localSession?.isValid() == true) {
                    request.complete(SessionResult.Success(localSession))
                    return@launch
                }
                // If we need to do a silent renewal, use the current session
                if (hint == SessionHint.Silent) {
                    // For Silent, an expired stored session becomes UseLoginToken with its token's
                    // jwt. No stored session at all fails at once, without contacting the remote
                    // store.
                    if (localSession == null) {
                        // We don't have a session to use so it has expired.
                        request.complete(SessionResult.InvalidSessionFailure)
                        return@launch
                    }
                    hintOrNormal = SessionHint.UseLoginToken(localSession.loginToken.jwt)
                }
            }

            // Check to see if the hint will not allow us to interact with the remote
            if (hint.allowsOnlyStoredSessions) {
                request.complete(SessionResult.InvalidSessionFailure)
                return@launch
            }

            // If the hint will cause a full login to happen, then make sure we cancel any timers
            if (hintOrNormal.shouldCancelTimers) {
                // Cancel renewal and expiry timers
                sessionExpiryCoordinator.newSession(null, productKey)
            }

            // Force new should be turned into normal
            if (hintOrNormal == SessionHint.ForceNew) {
                hintOrNormal = SessionHint.Normal
            }

            // When biometrics are not allowed, BiometricsOrNormal drops to Normal. BiometricsOnly
            // drops to Local instead, so it never falls back to a normal interactive login.
            if (hintOrNormal == SessionHint.BiometricsOrNormal && !isBiometricsAllowedUseCase.isAllowed()) {
                hintOrNormal = SessionHint.Normal
            }

            if (hintOrNormal == SessionHint.BiometricsOnly && !isBiometricsAllowedUseCase.isAllowed()) {
                hintOrNormal = SessionHint.Local
            }

            // Check if we should use the native biometrics session provider
            if (isANativeBiometricsHint(hintOrNormal)) {
                // Mapping of the biometrics result: success stops only if the persisted session is
                // valid. Not available gives Local for BiometricsOnly and Normal otherwise. Not
                // fit for play gives Local. Any other failure gives Normal, with error cookies
                // passed to the remote store.
                when (val biometricsResponse = biometricsSessionUseCase.getAsync()) {
                    is BiometricSessionResult.Success -> {
                        val sessionResult = persistAndReturnLocalSession(
                            productKey,
                            biometricsResponse.refreshableSession,
                        )
                        // A biometric session that fails isValid after persisting has already been
                        // cleared by setLocalSession. The request then continues remotely as
                        // Normal.
                        if (sessionResult is SessionResult.Success) {
                            request.complete(sessionResult)
                            return@launch
                        } else {
                            errorCookies = biometricsResponse.toErrorCookies()
                            hintOrNormal = SessionHint.Normal
                        }
                    }

                    is BiometricSessionResult.BiometricsNotAvailableFailure -> {
                        hintOrNormal = if (hintOrNormal == SessionHint.BiometricsOnly) {
                            SessionHint.Local
                        } else {
                            SessionHint.Normal
                        }
                    }

                    is BiometricSessionResult.UserNotFitForPlayFailure -> {
                        hintOrNormal = SessionHint.Local
                    }

                    else -> {
                        errorCookies = biometricsResponse.toErrorCookies()
                        hintOrNormal = SessionHint.Normal
                    }
                }
            }

            try {
                // The remote store receives the hint after all downgrades, plus any error cookies
                // from a failed biometrics attempt.
                val result = when (val localSessionValue = remoteSessionStore.getAsync(hintOrNormal, productKey, errorCookies).await()) {
                    is SessionResult.Failure, SessionResult.HostFailure -> {
                        // On a generic or host failure, a still-valid stored session is returned.
                        // Without one, only the timers are cancelled and storage is left
                        // untouched, unlike the InvalidSessionFailure branch.
                        val sessionValue = getPersistentSessionIfValid(productKey)
                        appLifecycleObserver.setResultReceived(localSessionValue)
                        if (sessionValue == null) {
                            sessionExpiryCoordinator.newSession(null, productKey)
                            SessionResult.InvalidSessionFailure
                        } else {
                            SessionResult.Success(sessionValue)
                        }
                    }

                    is SessionResult.InvalidSessionFailure -> {
                        // The remote store reported the session invalid. Clearing here also
                        // cancels the timers and notifies observers with null.
                        setLocalSession(productKey, null)
                        SessionResult.InvalidSessionFailure
                    }

                    is SessionResult.UserCancelledFailure -> {
                        SessionResult.UserCancelledFailure
                    }

                    is SessionResult.Success -> {
                        // The session is re-read after storing, so a remote session that fails
                        // isValid produces InvalidSessionFailure rather than Success.
                        persistAndReturnLocalSession(
                            productKey,
                            localSessionValue.refreshableSession,
                        )
                    }
                }
                request.complete(result)
            } catch (error: Throwable) {
                logSessionEventUseCase.logEvent("error", "Error: $error")
                request.complete(SessionResult.InvalidSessionFailure)
            }
        }
        return request.deferred
    }

    /**
     * Cancels both the cached request for the key and any work in the remote store.
     */
    override fun cancel(productKey: String) {
        sessionRequestCache.cancel(productKey)
        remoteSessionStore.cancel(productKey)
    }

    /**
     * Stores the session, or clears it when null, then reports Success only if the stored value
     * passes isValid. For example, null yields InvalidSessionFailure.
     */
    private suspend fun persistAndReturnLocalSession(
        productKey: String,
        refreshableSession: RefreshableSession?,
    ): SessionResult {
        setLocalSession(productKey, refreshableSession)
        val localSessionValue = getPersistentSessionIfValid(productKey)
        return if (localSessionValue != null) {
            SessionResult.Success(localSessionValue)
        } else {
            SessionResult.InvalidSessionFailure
        }
    }

    /**
     * Order matters: timers are reset first, then storage is written or cleared, and listeners run
     * last. Observers therefore see a value that is already persisted.
     */
    private suspend fun setLocalSession(productKey: String, session: RefreshableSession?) {
        // Create timers that trigger renewal or expiry
        sessionExpiryCoordinator.newSession(session, productKey)

        if (session != null) {
            // If we have a session, store it and log it for debugging purposes
            persistentSessionDataSource.set(productKey, session)
            logSessionEventUseCase.logEvent(
                "info",
                "Session with id ${session.sessionId} was stored successfully for $productKey",
            )
        } else {
            // Delete stored sessions
            persistentSessionDataSource.clear(productKey)
        }

        // Notify any listeners
        synchronized(notifiers) { notifiers.toList() }.forEach { it(productKey, session) }
    }

    /**
     * The local clearing runs in its own coroutine started by deleteFromLocalStorage. This
     * coroutine then asks the remote store to delete the same session.
     */
    override fun delete(
        session: RefreshableSession?,
        productKey: String,
    ) {
        coroutineScope.launch {
            deleteFromLocalStorage(session, productKey)
            // Attempt to delete the original session from a remote store if present
            remoteSessionStore.delete(session, productKey)
        }
    }

    /**
     * The session argument is used only in the log messages. Clearing always passes null, which
     * cancels the timers, removes storage for the key and notifies observers with null.
     */
    override fun deleteFromLocalStorage(
        session: RefreshableSession?,
        productKey: String,
    ) {
        coroutineScope.launch {
            logSessionEventUseCase.logEvent(
                "info",
                "Deleting session ${session?.sessionId} locally for $productKey",
            )
            setLocalSession(productKey, null)
            logSessionEventUseCase.logEvent(
                "info",
                "Deleted session ${session?.sessionId} locally for $productKey",
            )
        }
    }

    /**
     * Emits only changes after subscription; the current value is never sent first. lastValue
     * starts as the valid stored session. So re-storing that same session emits nothing, while a
     * later clear emits null.
     */
    override fun getObservable(productKey: String): Flow<RefreshableSession?> {
        return callbackFlow {
            var lastValue: ISession? = getPersistentSessionIfValid(productKey)
            val notifier: suspend (String, RefreshableSession?) -> Unit = { changedProductKey, session ->
                // Only notify if session has changed and is for the correct product key
                if (changedProductKey == productKey) {
                    // The comparison uses equals. Listeners for other product keys ignore the
                    // change, and distinctUntilChanged below filters repeats again after send.
                    if (session != lastValue) {
                        lastValue = session
                        send(session)
                    }
                }
            }
            // Add a listener for session changes
            notifiers.add(notifier)

            // Clean up when CallbackFlow closed
            awaitClose {
                notifiers.remove(notifier)
            }
        }.distinctUntilChanged()
            .onEach { session ->
                val message = "Notifying for a session ${session?.sessionId} update for $productKey"
                logSessionEventUseCase.logEvent(
                    "info",
                    session?.getSummary(message) ?: message,
                )
            }
    }

    /**
     * Delegates to the coordinator, which manages the timers for the key.
     */
    override fun keepAlive(productKey: String) {
        sessionExpiryCoordinator.keepAlive(productKey)
    }
}
