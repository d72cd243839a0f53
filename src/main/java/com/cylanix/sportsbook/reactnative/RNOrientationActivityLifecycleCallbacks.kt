/*
 * Each of the seven lifecycle overrides checks the activity type and passes the event, with its
 * arguments unchanged, to one orientation lifecycle object. Only the singleton reference is held,
 * so the class has no ordering rules of its own beyond Android's lifecycle order.
 */
package com.cylanix.sportsbook.reactnative

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cylanix.sportsbook.MainActivity
import org.wonday.orientation.OrientationActivityLifecycle

/**
 * Forwards activity lifecycle events to the react orientation lifecycle,
 * but only for the main activity
 */
class RNOrientationActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks
{
    // Resolved once when this object is built and reused for every forwarded event.
    private val lifecycle: OrientationActivityLifecycle = OrientationActivityLifecycle.getInstance()

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // The when has no else branch, so events from any other activity are dropped without
        // error.
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityCreated(activity, savedInstanceState)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityDestroyed(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityPaused(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityResumed(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // The same Bundle Android will persist is passed on, so anything the orientation lifecycle
        // writes into it is saved with MainActivity's state.
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivitySaveInstanceState(activity, outState)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityStarted(activity)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                lifecycle.onActivityStopped(activity)
            }
        }
    }
}
