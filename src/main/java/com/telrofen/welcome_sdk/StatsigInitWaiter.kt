/*
 * Singleton that ignores the incoming feature-flag map and returns the CompletableSource from
 * StatsigManager.awaitStatsigInit.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import io.reactivex.CompletableSource

internal object StatsigInitWaiter : Function1<Map<String, Boolean>, CompletableSource> {
    override fun invoke(featureConfig: Map<String, Boolean>): CompletableSource {
        return StatsigManager.awaitStatsigInit()
    }
}
