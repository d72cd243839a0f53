/*
 * Registers the activity with Apptentive between resume and pause and hands itself back as the
 * activity Apptentive asks for.
 */
package com.cylanix.sportsbook

import android.app.Activity

import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo

import com.cylanix.arch.base.BaseActivity

/**
 * A base [BaseActivity] that registers itself with Apptentive while it is resumed.
 *
 */
abstract class BaseApptentiveActivity : BaseActivity(), ApptentiveActivityInfo {

    override fun onPause() {
        // Unregisters before the base pause and registers after the base resume, so registration
        // covers only the fully resumed span.
        Apptentive.unregisterApptentiveActivityInfoCallback()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Apptentive.registerApptentiveActivityInfoCallback(this)
    }

    override fun getApptentiveActivityInfo(): Activity = this
}
