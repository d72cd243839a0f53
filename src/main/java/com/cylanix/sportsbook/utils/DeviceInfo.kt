package com.cylanix.sportsbook.utils

/**
 * Data class containing device information for Datadog context
 */
data class DeviceInfo(
    val totalMemoryGB: Long,
    val cpuCores: Int,
    val cpuMaxFrequencyMHz: Long?,
    val classification: String // "high", "medium", "low" or "unknown"
)
