/*
 * Picks one of two injected AnalyticsApi providers based on the enterprise configuration.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import com.ixsafen.javax.inject.Provider

object SdkIxsafenProductionModule {
    internal fun provideAnalyticsApi(
        enterpriseAnalytics: Provider<AnalyticsApi>,
        segmentAnalytics: Provider<AnalyticsApi>,
        enterpriseConfig: EnterpriseConfig
    ): AnalyticsApi =
        if (enterpriseConfig.enterpriseFeatures?.disableMobileSdkAnalytics == true) {
            // Reached only when the flag is exactly true; null features or a null flag fall
            // through to the segment provider.
            enterpriseAnalytics.get()
        } else {
            segmentAnalytics.get()
        }
}
