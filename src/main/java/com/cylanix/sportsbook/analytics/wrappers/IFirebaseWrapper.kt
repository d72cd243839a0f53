/*
 * Contract for getting the FirebaseAnalytics instance for a given context.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

interface IFirebaseWrapper {
    fun getInstance(context: Context): FirebaseAnalytics
}
