/*
 * Wraps the module call in NullGuard.checkNotNull and a cast back to NavigationManagerHolder. The
 * static method runs the same check for a caller that already holds a module and a navigation.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.NullGuard;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

/**
 * Delegates to the module's provideNavigationManagerHolder and resolves its IxsafenNavigation from
 * the provider on each get(). It shares an IxsafenNavigation with the navigator only if that
 * provider returns the same object.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements DaggerFactory {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * This provider is raw, so get() casts its result to IxsafenNavigation, and a mismatched
     * binding surfaces as ClassCastException only when get() is called.
     */
    private final Provider ixsafenNavigationProvider;

    @Override
    public NavigationManagerHolder get() {
        return provideNavigationManagerHolder(this.module, (IxsafenNavigation) this.ixsafenNavigationProvider.get());
    }

    /**
     * The same module instance is kept for the factory's lifetime and used by every get(), so any
     * state it holds is shared across calls.
     */
    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(RestrictedDocumentSelectionHostNavigationModule module, Provider ixsafenNavigationProvider) {
        this.module = module;
        this.ixsafenNavigationProvider = ixsafenNavigationProvider;
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(RestrictedDocumentSelectionHostNavigationModule module, Provider ixsafenNavigationProvider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(module, ixsafenNavigationProvider);
    }

    /**
     * The checker's return value, not the module's result directly, is what gets cast and
     * returned.
     */
    public static NavigationManagerHolder provideNavigationManagerHolder(RestrictedDocumentSelectionHostNavigationModule instance, IxsafenNavigation ixsafenNavigation) {
        return (NavigationManagerHolder) NullGuard.checkNotNull(instance.provideNavigationManagerHolder(ixsafenNavigation));
    }
}
