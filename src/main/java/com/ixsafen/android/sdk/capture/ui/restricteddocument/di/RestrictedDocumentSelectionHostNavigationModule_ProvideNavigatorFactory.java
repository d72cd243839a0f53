/*
 * Produces a Navigator by handing an IxsafenNavigation from its provider to the module, then
 * passing the module's result through NullGuard.checkNotNull and casting it back to Navigator. The
 * static provideNavigator runs the same check for callers that hold a module and a navigation
 * directly.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

/**
 * Delegates to the module's provideNavigator. Like the navigation manager holder, it takes
 * IxsafenNavigation from its own provider, so the two share one instance only if that provider
 * reuses it.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements DaggerFactory {
    /**
     * One module object serves all get() calls of this factory.
     */
    private final RestrictedDocumentSelectionHostNavigationModule module;
    private final Provider ixsafenNavigationProvider;

    @Override
    public Navigator get() {
        // The navigation provider is resolved here, not in the constructor, so no
        // IxsafenNavigation is requested until a Navigator is.
        return provideNavigator(this.module, (IxsafenNavigation) this.ixsafenNavigationProvider.get());
    }

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(RestrictedDocumentSelectionHostNavigationModule module, Provider ixsafenNavigationProvider) {
        this.module = module;
        this.ixsafenNavigationProvider = ixsafenNavigationProvider;
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(RestrictedDocumentSelectionHostNavigationModule module, Provider ixsafenNavigationProvider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(module, ixsafenNavigationProvider);
    }

    public static Navigator provideNavigator(RestrictedDocumentSelectionHostNavigationModule instance, IxsafenNavigation ixsafenNavigation) {
        // The cast is needed because the checker's return type is not Navigator.
        return (Navigator) NullGuard.checkNotNull(instance.provideNavigator(ixsafenNavigation));
    }
}
