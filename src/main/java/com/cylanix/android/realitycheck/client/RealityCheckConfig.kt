/*
 * Carries the settings RealityCheckSDK reads in its constructor; a blank clientAuthToken makes
 * that constructor throw.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.realitycheck.api.Environment

data class RealityCheckConfig(
    val clientAuthToken: String,
    val callback: IRealityCheckCallback,
    val sessionProvider: IRealityCheckSessionProvider,
    val environment: Environment,
    val region: String,
)
