/*
 * Builds RestrictedDocumentSelectionViewModel from a single SupportedDocumentsRepository taken
 * from its provider. get() resolves the repository on each call, while the static newInstance lets
 * a caller that already holds a repository build the view model without a provider.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.android.sdk.DaggerFactory;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentSelectionViewModel_Factory implements DaggerFactory {
    private final Provider supportedDocumentsRepositoryProvider;

    @Override
    public RestrictedDocumentSelectionViewModel get() {
        // The cast is needed because the provider is raw; a provider yielding another type fails
        // here with ClassCastException.
        return newInstance((SupportedDocumentsRepository) this.supportedDocumentsRepositoryProvider.get());
    }

    public RestrictedDocumentSelectionViewModel_Factory(Provider supportedDocumentsRepositoryProvider) {
        this.supportedDocumentsRepositoryProvider = supportedDocumentsRepositoryProvider;
    }

    public static RestrictedDocumentSelectionViewModel_Factory create(Provider supportedDocumentsRepositoryProvider) {
        return new RestrictedDocumentSelectionViewModel_Factory(supportedDocumentsRepositoryProvider);
    }

    public static RestrictedDocumentSelectionViewModel newInstance(SupportedDocumentsRepository supportedDocumentsRepository) {
        return new RestrictedDocumentSelectionViewModel(supportedDocumentsRepository);
    }
}
