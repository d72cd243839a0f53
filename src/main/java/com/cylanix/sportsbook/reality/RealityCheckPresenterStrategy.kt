/*
 * Chooses the reality-check presenter by feature flag: the no-op bridge presenter when enabled,
 * otherwise the event-bus-driven RealityPresenterImpl.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.core.RealityPresenter
import com.cylanix.sportsbook.core.data.IStateStore

class RealityCheckPresenterStrategy(featureFlagEnabled: Boolean, eventBus: FutureEventBus, stateStore: IStateStore) {
    /**
     * The presenter is built on first read and then reused, so every caller of instance shares one
     * presenter.
     */
    val instance: RealityPresenter by lazy {
        if (featureFlagEnabled) {
            RealityCheckBridgePresenter()
        } else {
            RealityPresenterImpl(eventBus, stateStore)
        }
    }
}
