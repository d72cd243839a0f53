/*
 * Keeps the most recently resumed AppCompatActivity so it can be handed out through the Provider
 * interface, and passes that same activity to SalesforceChat on every resume. Only
 * onActivityResumed has a body; the other lifecycle callbacks do nothing.
 */
package com.cylanix.sportsbook

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylanix.libs.salesforcelibrary.SalesforceChat
import com.google.firebase.inject.Provider

object ActivityProvider: Provider<AppCompatActivity>, Application.ActivityLifecycleCallbacks {
    /**
     * Stays unset until an AppCompatActivity resumes, so calling get() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: AppCompatActivity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // A resumed Activity that is not an AppCompatActivity is ignored, and the previously
        // stored activity is kept.
        if (activity is AppCompatActivity) {
            this.activity = activity
            SalesforceChat.instance.setActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun get(): AppCompatActivity {
        return activity
    }
}
