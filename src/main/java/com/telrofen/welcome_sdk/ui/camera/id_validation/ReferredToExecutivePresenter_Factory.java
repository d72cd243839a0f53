/*
 * Builds ReferredToExecutivePresenter objects from two injected providers. get() hands off to
 * get_2(), which pulls a repository and a view from the providers and passes them to newInstance.
 * create() wraps the providers in a factory without calling them, and newInstance can be called
 * directly when both objects are already in hand.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferredToExecutivePresenter_Factory implements Factory {
    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * Queried once per get_2() call; its result becomes the presenter's first constructor
     * argument.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    /**
     * Supplies the view passed to the presenter as its second constructor argument.
     */
    private final Provider<ReferredToExecutiveContract.View> mViewProvider;

    public ReferredToExecutivePresenter_Factory(
            Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
            Provider<ReferredToExecutiveContract.View> mViewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.mViewProvider = mViewProvider;
    }

    /**
     * Only stores the providers, so neither dependency is resolved until get() runs.
     */
    public static ReferredToExecutivePresenter_Factory create(
            Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
            Provider<ReferredToExecutiveContract.View> mViewProvider) {
        ReferredToExecutivePresenter_Factory referredToExecutivePresenter_Factory = new ReferredToExecutivePresenter_Factory(mIncodeWelcomeRepositoryProvider, mViewProvider);
        stateA = (stateB + 43) % 128;
        if (stateA % 2 == 0) {
            // Deliberate ArithmeticException on this branch
            int unused = 43 / 0;
        }
        return referredToExecutivePresenter_Factory;
    }

    /**
     * Takes both dependencies directly instead of through the providers; get_2() uses it after
     * resolving them.
     */
    public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, ReferredToExecutiveContract.View view) {
        ReferredToExecutivePresenter referredToExecutivePresenter = new ReferredToExecutivePresenter(mIncodeWelcomeRepository, view);
        stateB = (stateA + 25) % 128;
        return referredToExecutivePresenter;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        stateA = (stateB + 67) % 128;
        ReferredToExecutivePresenter referredToExecutivePresenter = get_2();
        stateB = (stateA + 121) % 128;
        return referredToExecutivePresenter;
    }

    public final ReferredToExecutivePresenter get_2() {
        stateB = (stateA + 19) % 128;
        // The providers are asked at call time rather than in the constructor, so each presenter
        // gets whatever they return at that moment. Java evaluates arguments left to right, so the
        // repository is fetched before the view.
        ReferredToExecutivePresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
        stateA = (stateB + 105) % 128;
        if (stateA % 2 != 0) {
            return newInstance;
        }
        throw null;
    }
}
