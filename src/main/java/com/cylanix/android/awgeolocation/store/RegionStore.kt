package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.events.RegionAvailable
import com.cylanix.android.awsdkutils.eventbus.EventBus

/**
 * holds the Region data in memory
 */
class RegionStore(val bus: EventBus): IRegionStore {
    private var region: String? = null

    override fun getRegion(): String? {
        return region
    }

    override fun setRegion(region: String?) {
        // A reset is flagged only when a previously set region changes; a null region is posted as
        // an empty string.
        val isReset = this.region != null && this.region != region
        this.region = region
        bus.post(RegionAvailable(region.orEmpty(), isReset))
    }

}
