/*
 * Exposes the build-time SESSION_MANAGEMENT_ONLY setting as a fixed Boolean flag.
 */
package com.cylanix.core.libs.account

object FeatureFlags {
    @JvmStatic
    val sessionManagementOnly: Boolean = BuildConfig.SESSION_MANAGEMENT_ONLY
}
