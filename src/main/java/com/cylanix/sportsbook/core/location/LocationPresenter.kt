package com.cylanix.sportsbook.core.location

import androidx.fragment.app.FragmentActivity

/**
 * Contract between the UI and whatever other logic exists
 */
interface LocationPresenter {
    /**
     * Attach the UI  and set logic up required to get location updates
     * published to the bus.
     */
    fun onCreate(activity: FragmentActivity)
}
