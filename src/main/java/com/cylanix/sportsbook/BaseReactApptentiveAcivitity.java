/*
 * Ties Apptentive registration to the activity's resumed state. onResume registers this activity
 * as the one Apptentive should use, onPause removes the callback, and getApptentiveActivityInfo
 * returns this activity.
 */
package com.cylanix.sportsbook;

import android.app.Activity;

import androidx.annotation.NonNull;

import apptentive.com.android.feedback.Apptentive;
import apptentive.com.android.feedback.ApptentiveActivityInfo;

import com.facebook.react.ReactActivity;

/**
 * React activity that registers itself with Apptentive while it is resumed.
 */
public class BaseReactApptentiveAcivitity extends ReactActivity implements ApptentiveActivityInfo {

    @Override
    protected void onPause() {
        // Unregisters before the superclass pauses, the reverse of onResume, which registers only
        // after the superclass has resumed.
        Apptentive.unregisterApptentiveActivityInfoCallback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Apptentive.registerApptentiveActivityInfoCallback(this);
    }

    @NonNull
    @Override
    public Activity getApptentiveActivityInfo() {
        return this;
    }
}
