/*
 * Dagger members injector that fills the presenter field of a BiometricConsentActivity instance.
 * injectMembers asks the held provider for a presenter and hands it to the static injectPresenter,
 * which assigns the field directly, so that field must stay non-private and visible within this
 * package.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BiometricConsentActivity_MembersInjector implements MembersInjector<BiometricConsentActivity> {
    /**
     * Queried once per injectMembers call; whether it returns a shared or a new presenter depends
     * on how it is bound.
     */
    private final Provider<BiometricConsentPresenter> presenterProvider;

    public BiometricConsentActivity_MembersInjector(Provider<BiometricConsentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BiometricConsentActivity> create(Provider<BiometricConsentPresenter> presenterProvider) {
        return new BiometricConsentActivity_MembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity.presenter")
    public static void injectPresenter(BiometricConsentActivity instance, BiometricConsentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(BiometricConsentActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
