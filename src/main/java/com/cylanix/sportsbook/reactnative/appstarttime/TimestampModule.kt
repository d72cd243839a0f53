/*
 * Keeps one process-wide registry of timing entries keyed by string. Only the AppStartTime entry
 * is ever created, and that happens when the instance is first used. Its start time is therefore
 * the moment of first access, not process launch. Child spans are plain maps whose startTime, op
 * and endTime are each written only once. The parent end time is also kept from its first write.
 * Calls that name an unknown parent key do nothing.
 */
package com.cylanix.sportsbook.reactnative.appstarttime

internal const val APP_START_TIME_KEY = "AppStartTime"
class TimestampModule private constructor() {

    companion object {
        val instance: TimestampModule by lazy { TimestampModule() }
    }

    private val timestamps: MutableMap<String, AppStartTime> = mutableMapOf()

    init {
        timestamps[APP_START_TIME_KEY] = timestamps[APP_START_TIME_KEY] ?: createAppStartTime()
    }

    private fun createAppStartTime(): AppStartTime {
        return AppStartTime(millisecondsSinceEpoch)
    }

    /**
     * Wall-clock milliseconds, so spans can come out skewed if the device clock is changed between
     * start and end.
     */
    val millisecondsSinceEpoch: Double
        get() = System.currentTimeMillis().toDouble()

    fun markParentAsSent(parentKey: String) {
        timestamps[parentKey]?.apply { sent = true }
    }

    fun markParentAsSentDD(parentKey: String) {
        timestamps[parentKey]?.apply { sentDD = true }
    }

    fun startChildSpan(parentKey: String, childKey: String, operationType: String = "performance") {
        val appStartTime = timestamps[parentKey] ?: return
        val childSpans = appStartTime.childSpans

        val childSpan = childSpans[childKey] ?: mutableMapOf()

        // A repeated start keeps the first timestamp and op. For example, starting "bundle" with
        // "ui" after it was started with "performance" leaves op as "performance".
        if (!childSpan.containsKey("startTime")) {
            childSpan["startTime"] = millisecondsSinceEpoch
            childSpan["op"] = operationType
        }

        childSpans[childKey] = childSpan
    }

    fun endChildSpan(parentKey: String, childKey: String) {
        val appStartTime = timestamps[parentKey] ?: return
        val childSpans = appStartTime.childSpans

        // Ending a child that was never started does not create it.
        val childSpan = childSpans[childKey] ?: return

        // Only the first end counts, so a later call cannot stretch the span.
        if (!childSpan.containsKey("endTime")) {
            childSpan["endTime"] = millisecondsSinceEpoch
        }

        childSpans[childKey] = childSpan
    }

    fun recordEndTime(parentKey: String) {
        timestamps[parentKey]?.let {
            if (it.endTime == null) {
                it.endTime = millisecondsSinceEpoch
            }
        }
    }

    fun onAppDidBackground() {
        markParentAsSent(APP_START_TIME_KEY)
        markParentAsSentDD(APP_START_TIME_KEY)
    }

    fun getAppStartSpan(): AppStartTime? {
        return timestamps[APP_START_TIME_KEY]
    }
}
