package com.telrofen.welcome_sdk.commons.statsig

import com.statsig.androidsdk.Statsig
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The SDK's link to Statsig: whether Statsig is initialized, the wait for it
 * (at most 2.5 s, see [awaitStatsigInitResult]) and the events it logs.
 */
object StatsigManager {
    @JvmField
    val statsigInitialized = MutableStateFlow(false)

    @JvmStatic
    fun logEvent(event: StatsigEvent) {
        Statsig.logEvent(event.name)
    }

    @JvmStatic
    fun awaitStatsigInit(): Completable = Completable.create { emitter ->
        CoroutineScope(Dispatchers.Default).launch { awaitStatsigInitResult(emitter) }
    }
}

/** Suspends until Statsig is initialized ([StatsigInitializedOrNull] waits for the first `true`). */
internal suspend fun initializedOrNull(): Any? = coroutineScope {
    suspendCoroutineUninterceptedOrReturn { continuation -> StatsigInitializedOrNull(null).invoke(this, continuation) }
}
