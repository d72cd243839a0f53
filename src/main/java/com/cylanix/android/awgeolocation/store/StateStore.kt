/*
 * Holds the state in memory and posts StateAvailable on the bus on every assignment, even when the
 * value is unchanged.
 */
package com.cylanix.android.awgeolocation.store

import com.cylanix.android.awgeolocation.events.StateAvailable
import com.cylanix.android.awsdkutils.eventbus.EventBus

internal class StateStore(val bus: EventBus): IStateStore {
    private var _state: String? = null
    override var state: String?
        get() = _state
        set(value) {
            // This is never true for the first value: null to "A" gives false, "A" to "B" gives
            // true.
            val hasChanged = _state != null && _state != value
            _state = value
            bus.post(StateAvailable(value ?: "", hasChanged))
        }
}
