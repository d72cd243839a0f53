/*
 * Tracks activities through lifecycle callbacks, adding each on creation and dropping it on
 * destruction, so finishAll can finish every tracked activity newest first.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.os.Bundle

class ActivityStackTracker : ActivityLifecycleListener() {

    private val activities = mutableListOf<Activity>()

    fun finishAll(): Boolean {
        var finishedAny = false

        if (activities.size > 0) {
            // Finish from the most recently created activity down, iterating over a copy
            activities.reversed().forEach {
                // Activities that are already finishing are skipped, so a true result means this
                // call finished at least one.
                if (!it.isFinishing) {
                    it.finish()
                    finishedAny = true
                }
            }

            // The list is cleared at once, so later onActivityDestroyed removals find nothing.
            activities.clear()
        }

        return finishedAny
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activities.remove(activity)
    }
}
