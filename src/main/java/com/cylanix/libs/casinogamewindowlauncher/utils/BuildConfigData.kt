package com.cylanix.libs.casinogamewindowlauncher.utils

/**
 * A holder for config data
 */
data class BuildConfigData(
    val versionName: String,
    val distributionMethod: String,
    val versionCode: Int,
    val hasDebugTools: Boolean,
    val userAgentAppName: String,
    val applicationId: String
)
