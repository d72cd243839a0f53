/*
 * Builds SegmentInteractor objects for injection from an AnalyticsApi taken from the stored
 * provider; every get call constructs a new interactor.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class SegmentInteractor_Factory implements DaggerFactory<SegmentInteractor> {
    private final Provider<AnalyticsApi> analyticsApiProvider;

    @Override
    public SegmentInteractor get() {
        // The AnalyticsApi is fetched per call rather than cached in this factory.
        return newInstance(analyticsApiProvider.get());
    }

    public SegmentInteractor_Factory(Provider<AnalyticsApi> analyticsApiProvider) {
        this.analyticsApiProvider = analyticsApiProvider;
    }

    public static SegmentInteractor_Factory create(Provider<AnalyticsApi> provider) {
        return new SegmentInteractor_Factory(provider);
    }

    public static SegmentInteractor newInstance(AnalyticsApi analyticsApi) {
        return new SegmentInteractor(analyticsApi);
    }
}
