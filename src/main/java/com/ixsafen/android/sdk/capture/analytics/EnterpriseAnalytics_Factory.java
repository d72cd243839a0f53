/*
 * Supplies EnterpriseAnalytics objects for injection; get builds a new, dependency-free instance
 * on every call, while create hands out one shared factory.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.android.sdk.DaggerFactory;

public final class EnterpriseAnalytics_Factory implements DaggerFactory<EnterpriseAnalytics> {

    /**
     * The shared factory is built lazily on the first create call, and class initialization makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final EnterpriseAnalytics_Factory INSTANCE = new EnterpriseAnalytics_Factory();
    }

    @Override
    public EnterpriseAnalytics get() {
        return newInstance();
    }

    public static EnterpriseAnalytics_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnterpriseAnalytics newInstance() {
        return new EnterpriseAnalytics();
    }
}
