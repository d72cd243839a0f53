/*
 * Dagger factory that builds a BiometricConsentPresenter from a repository provider and a View
 * provider. get delegates to getPresenter, which resolves both providers and passes the results to
 * the static newInstance, the only place here that calls the presenter constructor. Nothing is
 * cached, so each get call yields a new presenter.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricConsentPresenter_Factory implements Factory<BiometricConsentPresenter> {

    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<BiometricConsentContract.View> viewProvider;

    public BiometricConsentPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BiometricConsentContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static BiometricConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BiometricConsentContract.View> viewProvider) {
        return new BiometricConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    }

    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BiometricConsentContract.View view) {
        return new BiometricConsentPresenter(incodeWelcomeRepository, view);
    }

    @Override
    public BiometricConsentPresenter get() {
        return getPresenter();
    }

    public BiometricConsentPresenter getPresenter() {
        // The repository provider is queried before the view provider on every call, and the
        // argument order must match the constructor's (repository, view) parameters.
        return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    }
}
