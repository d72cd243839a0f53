/*
 * Produces the AnalyticsApi by delegating to the singleton SdkIxsafenProductionModule, passing it
 * the enterprise and segment analytics providers plus a resolved EnterpriseConfig. Only the config
 * is resolved here; the two analytics providers are handed over unresolved, so the module decides
 * which of them to call. The module's result must be non-null, since NullGuard.checkNotNull wraps
 * it before the cast.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory implements DaggerFactory<AnalyticsApi> {
    private final Provider enterpriseAnalyticsProvider;
    private final Provider<EnterpriseConfig> enterpriseConfigProvider;
    private final Provider segmentAnalyticsProvider;

    @Override
    public AnalyticsApi get() {
        // The config is resolved at each get, before the module sees it.
        return provideAnalyticsApi$ixsafen_capture_sdk_core_release(this.enterpriseAnalyticsProvider, this.segmentAnalyticsProvider, this.enterpriseConfigProvider.get());
    }

    public SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(Provider enterpriseAnalyticsProvider, Provider segmentAnalyticsProvider, Provider<EnterpriseConfig> enterpriseConfigProvider) {
        this.enterpriseAnalyticsProvider = enterpriseAnalyticsProvider;
        this.segmentAnalyticsProvider = segmentAnalyticsProvider;
        this.enterpriseConfigProvider = enterpriseConfigProvider;
    }

    /**
     * Arguments are positional: enterprise analytics first, segment analytics second, config
     * third; swapping the first two still compiles because both are raw Provider types.
     */
    public static SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory create(Provider provider, Provider provider1, Provider<EnterpriseConfig> provider2) {
        return new SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(provider, provider1, provider2);
    }

    public static AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release(Provider provider, Provider provider1, EnterpriseConfig enterpriseConfig) {
        return (AnalyticsApi) NullGuard.checkNotNull(SdkIxsafenProductionModule.INSTANCE.provideAnalyticsApi$ixsafen_capture_sdk_core_release(provider, provider1, enterpriseConfig));
    }
}
