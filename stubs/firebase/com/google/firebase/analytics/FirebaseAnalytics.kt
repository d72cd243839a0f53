// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. One instance per process; it keeps the user id and the events logged in this process (there
// is no Firebase backend here). Written from the callers in com/cylanix/sportsbook/analytics.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    var userId: String? = null
        private set

    val events: MutableList<Pair<String, Bundle>> = mutableListOf()

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        require(name.isNotEmpty() && name.length <= 40) { "Firebase event names have 1 to 40 characters" }
        events.add(name to (params ?: Bundle()))
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
