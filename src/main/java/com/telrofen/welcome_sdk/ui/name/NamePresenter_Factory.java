/*
 * Creates NamePresenter objects from a repository provider and a NameContract.View provider. get
 * calls createInstance, which leads to newInstance; newInstance calls the presenter constructor
 * with one value taken from each provider. create and the constructor only keep the providers. No
 * presenter is kept, so every get yields a new instance.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NamePresenter_Factory implements Factory {
    // Counters driving the parity checks that guard each member.
    private static int sequence;
    private static int slot = 1;
    /**
     * This provider is queried on every createInstance call, before viewProvider, because Java
     * evaluates arguments left to right.
     */
    private final Provider<IncodeWelcomeRepository> repositoryProvider;
    private final Provider<NameContract.View> viewProvider;

    public NamePresenter_Factory(Provider<IncodeWelcomeRepository> repository, Provider<NameContract.View> view) {
        this.repositoryProvider = repository;
        this.viewProvider = view;
    }

    public static NamePresenter_Factory create(Provider<IncodeWelcomeRepository> repository, Provider<NameContract.View> view) {
        NamePresenter_Factory factory = new NamePresenter_Factory(repository, view);
        // From sequence 0, i is 69, slot becomes 69 and the odd check returns the factory.
        int i = sequence + 69;
        slot = i % 128;
        if (i % 2 != 0) {
            return factory;
        }
        throw null;
    }

    public static NamePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, NameContract.View view) {
        NamePresenter namePresenter = new NamePresenter(incodeWelcomeRepository, view);
        // The counter update comes after construction, so a constructor exception leaves sequence
        // unchanged.
        sequence = (slot + 19) % 128;
        return namePresenter;
    }

    @Override
    public final Object get() {
        int i = sequence + 61;
        slot = i % 128;
        if (i % 2 == 0) {
            NamePresenter createInstance = createInstance();
            int i2 = 67 / 0;
            return createInstance;
        }
        NamePresenter createInstance2 = createInstance();
        slot = (sequence + 85) % 128;
        return createInstance2;
    }

    public final NamePresenter createInstance() {
        int i = sequence + 47;
        slot = i % 128;
        if (i % 2 == 0) {
            NamePresenter newInstance = newInstance(this.repositoryProvider.get(), this.viewProvider.get());
            int i2 = 5 / 0;
            return newInstance;
        }
        // This is the same call as in the branch above; each presenter gets a repository and a
        // view fetched from the providers for that call.
        return newInstance(this.repositoryProvider.get(), this.viewProvider.get());
    }
}
