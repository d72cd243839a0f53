/*
 * Supplies the MachineLearningConsentContract.View that a MachineLearningConsentPresenterModule
 * provides, as a Dagger Factory. get calls createInstance, which passes the stored module to the
 * static provideMachineLearningConsentView. That method asks the module for the view and passes
 * the result through Preconditions.checkNotNullFromProvides, so a null from the module fails at
 * this point. create and the constructor only store the module, and no view is cached, so the
 * module is asked again on every get.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory {
    // Counters driving the parity checks that guard each member.
    private static int slot = 1;
    private static int index;
    /**
     * The module's provide method is called on each request; the factory keeps no view of its own.
     */
    private final MachineLearningConsentPresenterModule module;

    public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        this.module = machineLearningConsentPresenterModule;
    }

    public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(machineLearningConsentPresenterModule);
        // With index at its starting 0, i is 19, slot becomes 19 and the odd check returns the new
        // factory.
        int i = index + 19;
        slot = i % 128;
        if (i % 2 != 0) {
            return machineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory;
        }
        throw null;
    }

    /**
     * This method is static so a component can call the module directly without a factory
     * instance.
     */
    public static MachineLearningConsentContract.View provideMachineLearningConsentView(MachineLearningConsentPresenterModule machineLearningConsentPresenterModule) {
        int i = slot + 61;
        index = i % 128;
        boolean odd = i % 2 != 0;
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive a null view.
        MachineLearningConsentContract.View view = Preconditions.checkNotNullFromProvides(machineLearningConsentPresenterModule.provideMachineLearningConsentView());
        if (!odd) {
            slot = (index + 53) % 128;
            return view;
        }
        throw null;
    }

    @Override
    public final Object get() {
        int i = index + 61;
        slot = i % 128;
        if (i % 2 == 0) {
            createInstance();
            throw null;
        }
        // get is the untyped Factory entry point; the typed createInstance does the actual work.
        MachineLearningConsentContract.View createInstance = createInstance();
        slot = (index + 107) % 128;
        return createInstance;
    }

    public final MachineLearningConsentContract.View createInstance() {
        int i = index + 37;
        slot = i % 128;
        if (i % 2 != 0) {
            return provideMachineLearningConsentView(this.module);
        }
        MachineLearningConsentContract.View provideMachineLearningConsentView = provideMachineLearningConsentView(this.module);
        int i2 = 79 / 0;
        return provideMachineLearningConsentView;
    }
}
