/*
 * Holds the current region in memory and posts a RegionAvailable event on every assignment, even
 * one that repeats the current value; a null region is posted as an empty string.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.libs.geolocationsdk.store.IRegionStore

import com.cylanix.android.awgeolocation.events.RegionAvailable
import com.cylanix.android.awsdkutils.eventbus.EventBus

/**
 * holds the Region data in memory
 */
class RegionStore(val bus: EventBus): IRegionStore {
    override var region: String? = null
        set(region) {
            // A reset occurs only when a non-null region is replaced by a different value: null to
            // "EU" is false, "EU" to "US" is true.
            val isReset = field != null && field != region
            field = region
            bus.post(RegionAvailable(region.orEmpty(), isReset))
        }

}
