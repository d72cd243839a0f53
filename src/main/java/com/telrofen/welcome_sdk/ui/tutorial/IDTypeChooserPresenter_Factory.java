/*
 * Builds IDTypeChooserPresenter objects from two providers, one for the repository and one for the
 * view. get() calls getPresenter(), which takes one value from each provider and passes them to
 * the static newInstance(), where the constructor runs; newInstance() can also be called with
 * objects already in hand. Because Java evaluates arguments left to right, the repository provider
 * is asked before the view provider. Each call yields a new presenter, and the two static counters
 * start at 1 and 0 and are rewritten modulo 128.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata()
@DaggerGenerated
@ScopeMetadata
public final class IDTypeChooserPresenter_Factory implements Factory<IDTypeChooserPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    private final Provider<IDTypeChooserContract.View> viewProvider;

    private static int counterA = 1;

    private static int counterB = 0;

    public IDTypeChooserPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                          Provider<IDTypeChooserContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * First call: counterB is 0, so i is 59 (odd), counterA becomes 59 and the factory is
     * returned.
     */
    public static IDTypeChooserPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                        Provider<IDTypeChooserContract.View> viewProvider) {
        IDTypeChooserPresenter_Factory factory = new IDTypeChooserPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        int i = counterB + 59;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Runs the constructor with no provider involved; counterB is set from counterA after
     * construction.
     */
    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
                                                     IDTypeChooserContract.View view) {
        IDTypeChooserPresenter presenter = new IDTypeChooserPresenter(incodeWelcomeRepository, view);
        counterB = (counterA + 33) % 128;
        return presenter;
    }

    @Override
    public IDTypeChooserPresenter get() {
        counterB = (counterA + 79) % 128;
        IDTypeChooserPresenter presenter = getPresenter();
        counterA = (counterB + 33) % 128;
        return presenter;
    }

    public IDTypeChooserPresenter getPresenter() {
        int i = counterB + 65;
        counterA = i % 128;
        if (!(i % 2 == 0)) {
            IDTypeChooserPresenter presenter = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
            counterA = (counterB + 65) % 128;
            return presenter;
        } else {
            newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
            throw null;
        }
    }
}
