/*
 * Adapts RestrictedDocumentHostViewModel_Factory to the view model's Factory interface, forwarding
 * create(lastState) as get(lastState).
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.host;

import androidx.lifecycle.SavedStateHandle;

import com.ixsafen.android.sdk.InstanceProvider;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentHostViewModel_Factory_Impl implements RestrictedDocumentHostViewModel.Factory {
    private final RestrictedDocumentHostViewModel_Factory delegateFactory;

    @Override
    public RestrictedDocumentHostViewModel create(SavedStateHandle lastState) {
        return this.delegateFactory.get(lastState);
    }

    /**
     * Builds one Impl around the delegate and returns it as a Provider via InstanceProvider.of.
     * The constructor is package-private, so outside this package this method is the way to obtain
     * one.
     */
    public static Provider create(RestrictedDocumentHostViewModel_Factory delegateFactory) {
        return InstanceProvider.of(new RestrictedDocumentHostViewModel_Factory_Impl(delegateFactory));
    }

    RestrictedDocumentHostViewModel_Factory_Impl(RestrictedDocumentHostViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }
}
