// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here
// serves. One instance per process; it keeps the log lines, recorded exceptions, custom keys and user id that a crash report
// would carry (there is no Crashlytics backend here). Written from the callers in
// com/cylanix/sportsbook/analytics and di/AnalyticsModule.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val logs: MutableList<String> = mutableListOf()
    val customKeys: MutableMap<String, String> = linkedMapOf()
    val recordedExceptions: MutableList<Throwable> = mutableListOf()
    var userId: String? = null
        private set

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setUserId(id: String) {
        userId = id
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
