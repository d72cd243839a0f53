/*
 * Adapts DocumentSelectionViewModel_Factory to the view model's Factory interface, forwarding each
 * create() call to the delegate's get() with the same arguments.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.android.sdk.InstanceProvider;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.ixsafen.javax.inject.Provider;

import java.util.List;

public final class DocumentSelectionViewModel_Factory_Impl implements DocumentSelectionViewModel.Factory {
    private final DocumentSelectionViewModel_Factory delegateFactory;

    @Override
    public DocumentSelectionViewModel create(CountryCode countryCode, List<? extends DocumentType> supportedDocuments) {
        return this.delegateFactory.get(countryCode, supportedDocuments);
    }

    /**
     * Returns a Provider built by InstanceProvider.of around one new Impl, rather than the Impl
     * itself, so it can be passed where a Provider is expected.
     */
    public static Provider create(DocumentSelectionViewModel_Factory delegateFactory) {
        return InstanceProvider.of(new DocumentSelectionViewModel_Factory_Impl(delegateFactory));
    }

    DocumentSelectionViewModel_Factory_Impl(DocumentSelectionViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }
}
