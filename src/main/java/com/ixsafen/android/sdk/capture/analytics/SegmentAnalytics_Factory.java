/*
 * Builds SegmentAnalytics objects for injection, each wrapping an Analytics client taken from the
 * stored provider when get runs; create makes a new factory each time.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.segment.analytics.Analytics;

public final class SegmentAnalytics_Factory implements DaggerFactory<SegmentAnalytics> {
    private final Provider<Analytics> analyticsProvider;

    @Override
    public SegmentAnalytics get() {
        // The provider is asked again on each call, so whether instances share one client depends
        // on that provider's scope.
        return newInstance(analyticsProvider.get());
    }

    public SegmentAnalytics_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static SegmentAnalytics_Factory create(Provider<Analytics> provider) {
        return new SegmentAnalytics_Factory(provider);
    }

    public static SegmentAnalytics newInstance(Analytics analytics) {
        return new SegmentAnalytics(analytics);
    }
}
