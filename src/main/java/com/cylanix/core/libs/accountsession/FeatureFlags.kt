/*
 * Exposes the build-time ALLOW_UI setting as a fixed Boolean flag.
 */
package com.cylanix.core.libs.accountsession

object FeatureFlags {
    @JvmStatic
    val allowUI: Boolean = BuildConfig.ALLOW_UI
}
