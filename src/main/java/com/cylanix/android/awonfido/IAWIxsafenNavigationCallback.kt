/*
 * Lets the host start the scan Intent itself instead of AWIxsafenManager starting it.
 */
package com.cylanix.android.awonfido

import android.content.Intent

interface IAWIxsafenNavigationCallback {
    fun requestStartActivity(intent: Intent)
}
