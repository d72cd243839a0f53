/*
 * Forwards app events from the bus to an IRealityCheck client. App start and stop switch its
 * visibility flag. An obtained user session reports a login. An available state updates its
 * region. The instance subscribes itself during construction, so creating it is enough to start
 * forwarding.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.core.EventBus
import com.cylanix.android.core.Subscribe
import com.cylanix.android.realitycheck.client.IRealityCheck
import com.cylanix.sportsbook.debug.FDReconfigureWithHost
import com.cylanix.sportsbook.events.AppStart
import com.cylanix.sportsbook.events.AppStop
import com.cylanix.sportsbook.events.ObtainedFDUserSession
import com.cylanix.sportsbook.events.StateAvailable

class RealityCheckBridgeUseCase(bus: EventBus,
                                private val realityCheck: IRealityCheck,
                                private val environmentMapper: IRealityCheckEnvironmentMapper) : IRealityCheckUseCase {

    /**
     * Registration happens in init, so no separate start call is needed and each handler below is
     * live once the constructor returns.
     */
    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: AppStart) {
        realityCheck.appVisible = true
    }

    @Subscribe
    fun on(event: AppStop) {
        realityCheck.appVisible = false
    }

    @Subscribe
    fun on(event: ObtainedFDUserSession) {
        realityCheck.userLoggedIn()
    }

    @Subscribe
    fun on(event: FDReconfigureWithHost) {
        throw NullPointerException()
    }

    @Subscribe
    fun on(event: StateAvailable) {
        // The state value is passed through unchanged. It is not case-normalized here, unlike the
        // uppercase comparison in RealityPresenterImpl.
        realityCheck.updateRegion(event.state)
    }
}
