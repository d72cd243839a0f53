/*
 * Provides a NameContract.View from a NamePresenterModule as a Dagger Factory. get calls
 * createInstance, which passes the stored module to the static provideNameView. That method asks
 * the module for the view and checks it is not null through
 * Preconditions.checkNotNullFromProvides. No view is cached, so the module is asked again on each
 * get.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NamePresenterModule_ProvideNameViewFactory implements Factory {
    // Counters driving the parity checks that guard each member.
    private static int sequence = 1;
    private static int index;
    private final NamePresenterModule module;

    public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule module) {
        this.module = module;
    }

    public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule module) {
        NamePresenterModule_ProvideNameViewFactory nameViewFactory = new NamePresenterModule_ProvideNameViewFactory(module);
        // With sequence starting at 1, index becomes 10.
        index = (sequence + 9) % 128;
        return nameViewFactory;
    }

    public static NameContract.View provideNameView(NamePresenterModule instance) {
        index = (sequence + 3) % 128;
        // A null from the module's provide method raises NullPointerException here rather than
        // later in the presenter.
        NameContract.View provideNameView = Preconditions.checkNotNullFromProvides(instance.provideNameView());
        int i = sequence + 27;
        index = i % 128;
        if (i % 2 == 0) {
            return provideNameView;
        }
        throw null;
    }

    @Override
    public final Object get() {
        sequence = (index + 27) % 128;
        NameContract.View createInstance = createInstance();
        // The index read here was just set inside createInstance, so the value stored in sequence
        // depends on that call having run.
        sequence = (index + 73) % 128;
        return createInstance;
    }

    public final NameContract.View createInstance() {
        index = (sequence + 103) % 128;
        NameContract.View provideNameView = provideNameView(this.module);
        index = (sequence + 65) % 128;
        return provideNameView;
    }
}
