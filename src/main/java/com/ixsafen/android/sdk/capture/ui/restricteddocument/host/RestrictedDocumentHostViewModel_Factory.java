/*
 * Builds RestrictedDocumentHostViewModel from four provider-supplied dependencies plus a
 * SavedStateHandle given at call time. Because get() needs that handle, it has no no-argument
 * get() and does not implement DaggerFactory. Instead,
 * RestrictedDocumentHostViewModel_Factory_Impl forwards the view model Factory's create() here.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentHostViewModel_Factory {
    private final Provider currentCountryCodeUseCaseProvider;
    private final Provider navigationManagerHolderProvider;
    private final Provider navigatorProvider;
    private final Provider supportedDocumentsRepositoryProvider;

    /**
     * The constructor takes providers in navigator, holder, use case, repository order, which
     * differs from the field declaration order. get() casts each provider's result by position, so
     * swapping two at construction fails with ClassCastException on the first get().
     */
    public RestrictedDocumentHostViewModel_Factory(Provider navigatorProvider, Provider navigationManagerHolderProvider, Provider currentCountryCodeUseCaseProvider, Provider supportedDocumentsRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.navigationManagerHolderProvider = navigationManagerHolderProvider;
        this.currentCountryCodeUseCaseProvider = currentCountryCodeUseCaseProvider;
        this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
    }

    public static RestrictedDocumentHostViewModel_Factory create(Provider navigatorProvider, Provider navigationManagerHolderProvider, Provider currentCountryCodeUseCaseProvider, Provider supportedDocumentsRepositoryProvider) {
        return new RestrictedDocumentHostViewModel_Factory(navigatorProvider, navigationManagerHolderProvider, currentCountryCodeUseCaseProvider, supportedDocumentsRepositoryProvider);
    }

    public static RestrictedDocumentHostViewModel newInstance(Navigator navigator, NavigationManagerHolder navigationManagerHolder, GetCurrentCountryCodeUseCase getCurrentCountryCodeUseCase, SupportedDocumentsRepository supportedDocumentsRepository, SavedStateHandle savedStateHandle) {
        return new RestrictedDocumentHostViewModel(navigator, navigationManagerHolder, getCurrentCountryCodeUseCase, supportedDocumentsRepository, savedStateHandle);
    }

    /**
     * Each call resolves all four providers again and passes savedStateHandle through unchanged as
     * the last argument to newInstance, so each view model receives the handle its caller
     * supplies.
     */
    public RestrictedDocumentHostViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance((Navigator) this.navigatorProvider.get(), (NavigationManagerHolder) this.navigationManagerHolderProvider.get(), (GetCurrentCountryCodeUseCase) this.currentCountryCodeUseCaseProvider.get(), (SupportedDocumentsRepository) this.supportedDocumentsRepositoryProvider.get(), savedStateHandle);
    }
}
