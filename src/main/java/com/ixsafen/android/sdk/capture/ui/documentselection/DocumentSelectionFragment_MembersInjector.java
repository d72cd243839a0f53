/*
 * Fills the factory field of a DocumentSelectionFragment from a provider, writing the field
 * directly rather than through a setter. Until injectMembers runs on a fragment, that field keeps
 * whatever value it had before.
 */
package com.ixsafen.android.sdk.capture.ui.documentselection;

import com.ixsafen.dagger.MembersInjector;
import com.ixsafen.javax.inject.Provider;

public final class DocumentSelectionFragment_MembersInjector implements MembersInjector {
    private final Provider factoryProvider;

    public void injectMembers(DocumentSelectionFragment instance) {
        injectFactory(instance, (DocumentSelectionViewModel.Factory) this.factoryProvider.get());
    }

    /**
     * Bridge for the untyped MembersInjector interface; passing anything other than a
     * DocumentSelectionFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((DocumentSelectionFragment) instance);
    }

    public DocumentSelectionFragment_MembersInjector(Provider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector create(Provider factoryProvider) {
        return new DocumentSelectionFragment_MembersInjector(factoryProvider);
    }

    public static void injectFactory(DocumentSelectionFragment instance, DocumentSelectionViewModel.Factory factory) {
        instance.factory = factory;
    }
}
