/*
 * Chooses the reality-check use case by feature flag. When the flag is on, it builds the bridge
 * use case over the IRealityCheck client. Otherwise it builds FDRealityCheckUseCase over the
 * network client and session store.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.FutureEventBus
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.sportsbook.core.api.FDApiNetworkClient
import com.cylanix.sportsbook.core.data.FDSessionStore
import com.cylanix.sportsbook.flows.FDRealityCheckUseCase

class RealityCheckUseCaseStrategy(featureFlagEnabled: Boolean,
                                  bus: FutureEventBus,
                                  networkClient: FDApiNetworkClient,
                                  sessionStore: FDSessionStore,
                                  environmentMapper: IRealityCheckEnvironmentMapper,
                                  realityCheck: IRealityCheck) {
    /**
     * Unlike the presenter strategy, this is evaluated eagerly in the constructor. The chosen use
     * case exists as soon as the strategy does, and the bridge variant has already registered on
     * the bus. Only the chosen branch's dependencies are used.
     */
    val instantiateRealityCheckUseCase: IRealityCheckUseCase =
            if (featureFlagEnabled) {
                RealityCheckBridgeUseCase(bus, realityCheck, environmentMapper)
            } else {
                FDRealityCheckUseCase(bus, networkClient, sessionStore)
            }
}
