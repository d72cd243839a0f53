/*
 * Bundles calculateMetrics output; perfAppStartTime excludes merged user-interaction time, and
 * homePageLoadTime may be null.
 */
package com.cylanix.sportsbook.reactnative.appstarttime

data class CalculateMetricsResult(
    val totalAppStartTime: Double,
    val perfAppStartTime: Double,
    val homePageLoadTime: Double?,
    val allMetrics: Map<String, Double>
)
