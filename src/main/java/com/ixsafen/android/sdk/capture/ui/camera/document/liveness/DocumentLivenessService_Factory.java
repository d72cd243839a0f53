/*
 * Builds DocumentLivenessService from an API service and a schedulers provider, both pulled from
 * injected providers on each get() call. The providers are raw, so get() casts their results, and
 * a provider returning the wrong type fails there with a ClassCastException.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.javax.inject.Provider;

public final class DocumentLivenessService_Factory implements DaggerFactory {
    private final Provider apiServiceProvider;
    private final Provider schedulersProvider;

    @Override
    public DocumentLivenessService get() {
        // Both dependencies are resolved at call time rather than at construction, so each get()
        // may receive different instances depending on what the providers return.
        return newInstance((IxsafenApiService) this.apiServiceProvider.get(), (SchedulersProvider) this.schedulersProvider.get());
    }

    public DocumentLivenessService_Factory(Provider apiServiceProvider, Provider schedulersProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static DocumentLivenessService_Factory create(Provider apiServiceProvider, Provider schedulersProvider) {
        return new DocumentLivenessService_Factory(apiServiceProvider, schedulersProvider);
    }

    public static DocumentLivenessService newInstance(IxsafenApiService apiService, SchedulersProvider schedulersProvider) {
        return new DocumentLivenessService(apiService, schedulersProvider);
    }
}
