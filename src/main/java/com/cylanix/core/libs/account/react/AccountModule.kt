/*
 * Exposes account operations to React Native JavaScript by forwarding each bridge call to
 * `IAccount` or `IAccountOwner`. Most promise-based methods launch a coroutine in the injected
 * scope, await the account's deferred result, convert it with the utils mappers and resolve the
 * promise. Subscriptions work differently: they collect account flows in the same scope and push
 * each value through the event emitters. The emitters keep the listener counts, and a collection
 * job is cancelled only once its emitter reports no listeners left. Two pieces of state are shared
 * across calls: one delta T job and a map of session jobs keyed by product.
 */
package com.cylanix.core.libs.account.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.cylanix.core.libs.account.IAccountOwner
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.react.utils.toAppDomain
import com.cylanix.core.libs.account.react.utils.toReadableMap
import com.cylanix.core.libs.account.react.utils.toSessionHint
import com.cylanix.core.libs.account.react.utils.toWritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AccountModule(
    reactContext: ReactApplicationContext,
    private val argumentsWrapper: IArgumentsWrapper,
    private val deltaTEventEmitter: IDeltaTEventEmitter,
    private val sessionEventEmitter: ISessionEventEmitter,
    private val coroutineScope: CoroutineScope,
    private val accountOwner: IAccountOwner,
    private val account: IAccount,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Single collection job shared by all delta T subscribers; it is null until the first
     * `subscribeDeltaT` call.
     */
    private var observableDeltaTJob: Job? = null
    /**
     * Session collection jobs keyed by the appDomain "product" string, with an empty key when no
     * product is given; a value is null when the account returned no flow for that product.
     */
    private var observableSessionJob: MutableMap<String, Job?> = mutableMapOf()

    override fun getName(): String {
        return "AccountModule"
    }

    @ReactMethod
    fun acceptTermsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            val isAccepted = account.acceptTermsAsync(opDomain).await()
            promise.resolve(isAccepted)
        }
    }

    /**
     * React Native's NativeEventEmitter calls `addListener` and `removeListeners`, so they must
     * exist; listener counting is done through the subscribe and unsubscribe methods instead.
     */
    @ReactMethod
    fun addListener(eventName: String) {
        // No-op
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        // No-op
    }

    @ReactMethod
    fun checkValidSession(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val result = account.checkValidSession(appDomain?.toAppDomain()).await()
            promise.resolve(result)
        }
    }

    @ReactMethod
    fun clearSession(appDomain: ReadableMap?) {
        account.clearSession(appDomain?.toAppDomain())
    }

    @ReactMethod
    fun getAuthenticationStatus(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            val authStatus = account.getAuthenticationStatus(opDomain).await()
            // The `when` has no else branch, so adding a status to the enum stops compilation
            // until it gets a string here.
            val status = when (authStatus) {
                AuthenticationStatus.AUTHENTICATED -> "AUTHENTICATED"
                AuthenticationStatus.UNAUTHENTICATED -> "UNAUTHENTICATED"
            }

            promise.resolve(status)
        }
    }

    @ReactMethod
    fun getDeltaT(promise: Promise) {
        // Runs synchronously on the bridge thread, with no coroutine, and resolves null when the
        // account has no value.
        val deltaT = account.getDeltaT()
        promise.resolve(deltaT?.toInt())
    }

    @ReactMethod
    fun getLoginTokenAsync(promise: Promise) {
        coroutineScope.launch {
            val token = account.getLoginTokenAsync().await()
            promise.resolve(token)
        }
    }

    @ReactMethod
    fun getPriorSession(promise: Promise) {
        coroutineScope.launch {
            val session = account.getPriorSession().await()
            // The prior session is converted with `toReadableMap`, while the other session and
            // user results use `toWritableMap`.
            promise.resolve(session?.toReadableMap(argumentsWrapper))
        }
    }

    @ReactMethod
    fun getSessionAsync(hint: ReadableMap, appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            val sessionHint = hint.toSessionHint()
            val session = account.getSessionAsync(sessionHint, opDomain).await()
            promise.resolve(session?.toWritableMap(argumentsWrapper))
        }
    }

    @ReactMethod
    fun getUserAsync(hint: ReadableMap, appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            val sessionHint = hint.toSessionHint()
            val user = account.getUserAsync(sessionHint, opDomain).await()

            promise.resolve(user?.toWritableMap(argumentsWrapper))
        }
    }

    @ReactMethod
    fun initialize(promise: Promise) {
        // Runs `initialize()` on the calling thread; any thrown exception becomes a rejection with
        // code "Account" and the exception message.
        runCatching {
            accountOwner.initialize()
        }.onSuccess {
            promise.resolve(null)
        }.onFailure {
            promise.reject("Account", it.message)
        }
    }

    @ReactMethod
    fun keepAlive(appDomain: ReadableMap?) {
        // Fire-and-forget: no promise is returned, so JavaScript gets no signal of completion.
        account.keepAlive(appDomain?.toAppDomain())
    }

    @ReactMethod
    fun presentAccountHomeAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()

            account.presentAccountHomeAsync(opDomain).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun presentAccountSettingsAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            account.presentAccountSettingsAsync(opDomain).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun presentAccountSupport(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            account.presentAccountSupport(opDomain).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun registerDeepLinks(promise: Promise) {
        runCatching {
            accountOwner.registerDeepLinks()
        }.onSuccess {
            promise.resolve(null)
        }.onFailure {
            // Unlike `initialize`, this passes the message as the only argument, falling back to
            // an empty string when the exception has no message.
            promise.reject(it.message ?: "")
        }
    }

    @ReactMethod
    fun setupMFAAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            account.setupMFAAsync(opDomain).await()
            promise.resolve(null)
        }
    }

    @ReactMethod
    fun subscribeDeltaT() {
        // The listener is counted before the job check, so every subscribe needs a matching
        // unsubscribe before collection stops.
        deltaTEventEmitter.addListener()
        // Starts a new collection when there is no job yet or the previous one was cancelled or
        // finished. For example, two subscribes share one job, and after both unsubscribe, the
        // next subscribe starts a fresh one.
        if (observableDeltaTJob?.isActive != true) {
            observableDeltaTJob = account.getObservableDeltaT().onEach {
                deltaTEventEmitter.emitEvent(it?.toInt())
            }.launchIn(coroutineScope)
        }
    }

    @ReactMethod
    fun subscribeSession(appDomain: ReadableMap?, promise: Promise) {
        // Both a null appDomain and a missing "product" map to the key "", so they share one
        // emitter channel and one job.
        val key = appDomain?.getString("product") ?: ""
        sessionEventEmitter.addListener(key)
        // Already observing this product
        if (observableSessionJob[key]?.isActive == true) {
            // A product already being observed resolves true without asking the account for
            // another flow.
            promise.resolve(true)
            return
        }
        val sessionFlow = account.getObservableSession(appDomain?.toAppDomain())
        // Resolves false when the account offers no flow for this domain; a null job is then
        // stored, and the next subscribe tries again.
        promise.resolve(sessionFlow != null)
        observableSessionJob[key] = sessionFlow?.onEach { session ->
            sessionEventEmitter.emitEvent(key, session?.toWritableMap(argumentsWrapper))
        }?.launchIn(coroutineScope)
    }

    @ReactMethod
    fun unsubscribeDeltaT() {
        deltaTEventEmitter.removeListener()
        // The job keeps running while the emitter still reports listeners, so it stops only after
        // the last unsubscribe.
        if (!deltaTEventEmitter.hasListeners()) {
            observableDeltaTJob?.cancel()
        }
    }

    @ReactMethod
    fun unsubscribeSession(appDomain: ReadableMap?) {
        val key = appDomain?.getString("product") ?: ""
        sessionEventEmitter.removeListener(key)
        if (!sessionEventEmitter.hasListeners(key)) {
            // The cancelled job stays in the map, but `subscribeSession` checks `isActive`, so a
            // later subscribe for this product starts a new collection.
            observableSessionJob[key]?.cancel()
        }
    }

    @ReactMethod
    fun verifyUserAsync(appDomain: ReadableMap?, promise: Promise) {
        coroutineScope.launch {
            val opDomain = appDomain?.toAppDomain()
            val user = account.verifyUserAsync(opDomain).await()
            promise.resolve(user)
        }
    }
}
