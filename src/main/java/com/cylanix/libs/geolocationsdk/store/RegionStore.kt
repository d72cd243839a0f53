package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.RegionAvailable

class RegionStore(val bus: EventBus) : IRegionStore {
    private var region: String? = null
    override fun getRegion(): String? {
        return region
    }

    override fun setRegion(region: String?) {
        val currentRegion = this.region
        // Setting the first region (from null) does not count as a change. A null region is posted
        // as an empty string.
        val hasRegionChanged = currentRegion != null && currentRegion != region
        this.region = region
        bus.post(RegionAvailable(region ?: "", hasRegionChanged))
    }
}
