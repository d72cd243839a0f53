/*
 * Dagger factory that exposes the module's provideBiometricConsentView result as a Factory of the
 * contract's View. get passes the stored module to the static helper, which calls the module
 * method on every request and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Factory<BiometricConsentContract.View> {
    private final BiometricConsentPresenterModule module;

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule module) {
        this.module = module;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule module) {
        return new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(module);
    }

    public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null; otherwise it returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideBiometricConsentView());
    }

    @Override
    public BiometricConsentContract.View get() {
        return provideBiometricConsentView(module);
    }
}
