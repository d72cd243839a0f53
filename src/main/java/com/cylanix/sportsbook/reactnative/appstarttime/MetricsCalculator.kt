package com.cylanix.sportsbook.reactnative.appstarttime

class MetricsCalculator {

    companion object {

        /**
         * Calculates various timing metrics from an AppStartTime object.
         *
         * This process involves: 1. Calculating total app start time. 2. Iterating
         * through child spans to get individual operation times. 3. Handling user
         * interactions to adjust overall app start time. 4. Extracting specific
         * home page load time.
         */
        fun calculateMetrics(appStartSpan: AppStartTime): CalculateMetricsResult {
            // 1. Calculate total app start time
            val finalEndTime = appStartSpan.endTime ?: System.currentTimeMillis().toDouble()
            // With no root endTime the current clock is used, so an open span keeps growing until
            // it ends.
            val totalAppStartTime = finalEndTime - appStartSpan.startTime

            val userInteractionIntervals = mutableListOf<UserInteractionInterval>()
            val allMetrics = mutableMapOf<String, Double>()

            // 2. Process each child span and collect user interaction data
            appStartSpan.childSpans.forEach { (operationName, spanDetails) ->
                processChildSpan(
                    childSpan = spanDetails,
                    userInteractionIntervals = userInteractionIntervals,
                    fallbackEndTime = finalEndTime
                )?.let { duration ->
                    allMetrics[operationName] = duration
                }
            }

            // 3. Adjust overall app start time by merging and subtracting user interaction intervals
            val perfAppStartTime = if (userInteractionIntervals.isNotEmpty()) {
                // Overlaps are merged before subtracting, so shared time counts once. E.g. total
                // 1000 with interactions [100,300] and [200,400] merges to 300, giving 700.
                totalAppStartTime - mergeAndSumIntervals(userInteractionIntervals)
            } else {
                totalAppStartTime
            }

            // 4. Calculate specific metric: Home Page Load Time
            val homePageLoadSpan = appStartSpan.childSpans["HomePageLoad"]
            // Unlike allMetrics, a missing endTime here gives null instead of falling back to
            // finalEndTime.
            val homePageLoadTime = homePageLoadSpan?.let { span ->
                val start = span["startTime"] as? Double
                val end = span["endTime"] as? Double
                if (start != null && end != null) {
                    end - start
                } else {
                    null
                }
            }

            return CalculateMetricsResult(
                totalAppStartTime = totalAppStartTime,
                perfAppStartTime = perfAppStartTime,
                homePageLoadTime = homePageLoadTime,
                allMetrics = allMetrics
            )
        }

        /**
         * Returns the length of the union of the intervals, counting overlapping time only once.
         */
        fun mergeAndSumIntervals(intervals: List<UserInteractionInterval>): Double {
            if (intervals.isEmpty()) {
                return 0.0
            }

            // Sorting by start lets one pass merge: only the last merged interval can overlap the
            // next one.
            val sortedIntervals = intervals.sortedBy { it.start }
            // The accumulator carries the running sum and the last merged interval. Intervals that
            // only touch (end == start) take the overlap branch, which still adds the full length.
            val mergedIntervalsSum = sortedIntervals.fold(
                initial = (0.0 to null as UserInteractionInterval?),
            ) { (accumulatedSum, previousInterval), currentInterval ->
                if (previousInterval == null || previousInterval.end < currentInterval.start) {
                    // No overlap or first interval, add its full duration
                    val newSum = accumulatedSum + (currentInterval.end - currentInterval.start)
                    newSum to currentInterval
                } else {
                    // Overlap detected
                    val extendedEnd = if (currentInterval.end > previousInterval.end) {
                        // Add additional duration from the current interval
                        val additionalDuration = currentInterval.end - previousInterval.end
                        // Extending the carried end stops later overlaps being counted twice. E.g.
                        // [0,10] then [5,20] adds 10, not 15.
                        accumulatedSum + additionalDuration to previousInterval.copy(end = currentInterval.end)
                    } else {
                        // Contained within previous, no new sum added
                        accumulatedSum to previousInterval
                    }
                    extendedEnd
                }
            }

            return mergedIntervalsSum.first
        }

        /**
         * Processes a single child span to extract timing and user interaction
         * data.
         *
         * @param childSpan The map containing details of a single child span.
         * @param userInteractionIntervals A mutable list to add user interaction
         * intervals.
         * @param fallbackEndTime The end time to use if the span's endTime is
         * missing.
         * @return The duration of the current child span, or null if startTime is
         * missing.
         */
        fun processChildSpan(
            childSpan: Map<String, Any?>,
            userInteractionIntervals: MutableList<UserInteractionInterval>,
            fallbackEndTime: Double
        ): Double? {
            // A value stored as another number type, such as Int or Long, fails the safe cast and
            // counts as missing.
            val startTime = childSpan["startTime"] as? Double
            // An open child span is measured up to the root's end time.
            val endTime = (childSpan["endTime"] as? Double) ?: fallbackEndTime

            if (startTime == null) {
                return null
            }

            val duration = endTime - startTime

            // Interaction spans are still returned, so they appear in allMetrics as well as in the
            // subtracted intervals.
            if (childSpan["op"] == "user_interaction") {
                userInteractionIntervals.add(UserInteractionInterval(startTime, endTime))
            }

            return duration
        }
    }
}
