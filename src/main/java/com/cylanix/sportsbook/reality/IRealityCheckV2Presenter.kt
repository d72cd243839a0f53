/*
 * Lifecycle hooks a reality-check presenter needs from its activity.
 */
package com.cylanix.sportsbook.reality

import androidx.fragment.app.FragmentActivity

interface IRealityCheckV2Presenter {

    fun onCreate(activity: FragmentActivity)

    fun onPause()

    fun onResume()
}
