/*
 * Holds the current region in memory and posts RegionAvailable on every assignment, with a null
 * region sent as an empty string.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBus
import com.cylanix.libs.geolocationsdk.events.RegionAvailable

class RegionStore(val bus: EventBus) : IRegionStore {
    override var region: String? = null
        set(region) {
            val currentRegion = field
            // A first assignment from null never counts as a change; changing "A" to "B", or "A"
            // to null, does.
            val hasRegionChanged = currentRegion != null && currentRegion != region
            field = region
            bus.post(RegionAvailable(region ?: "", hasRegionChanged))
        }
}
