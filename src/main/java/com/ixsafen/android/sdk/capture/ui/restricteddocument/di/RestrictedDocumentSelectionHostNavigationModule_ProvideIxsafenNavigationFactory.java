package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

/**
 * Supplies the IxsafenNavigation that both the navigator and navigation manager holder factories in
 * this module consume. It rebuilds through the module on each get().
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements DaggerFactory {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    private final Provider schedulersProvider;

    @Override
    public IxsafenNavigation get() {
        return provideIxsafenNavigation(this.module, (SchedulersProvider) this.schedulersProvider.get());
    }

    public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(RestrictedDocumentSelectionHostNavigationModule module, Provider schedulersProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(RestrictedDocumentSelectionHostNavigationModule module, Provider schedulersProvider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(module, schedulersProvider);
    }

    /**
     * The module's result is passed through NullGuard.checkNotNull. The cast restores
     * IxsafenNavigation from the checker's return type.
     */
    public static IxsafenNavigation provideIxsafenNavigation(RestrictedDocumentSelectionHostNavigationModule instance, SchedulersProvider schedulersProvider) {
        return (IxsafenNavigation) NullGuard.checkNotNull(instance.provideIxsafenNavigation(schedulersProvider));
    }
}
