/*
 * Builds TutorialFrontPresenter objects from a repository provider and a TutorialContract.View
 * provider. get() calls getPresenter(), which takes one value from each provider, repository
 * first, and passes them to the static newInstance() that runs the constructor, so each call
 * yields a new presenter. The static counters start at 1 and 0 and are rewritten modulo 128 by
 * every method, so create() leaves values that steer later get() calls.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata()
@ScopeMetadata
public final class TutorialFrontPresenter_Factory implements Factory<TutorialFrontPresenter> {
    private static int counterA = 1;

    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    private final Provider<TutorialContract.View> viewProvider;

    private static int counterB = 0;

    public TutorialFrontPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                          Provider<TutorialContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TutorialFrontPresenter get() {
        counterA = (counterB + 11) % 128;
        TutorialFrontPresenter presenter = getPresenter();
        int i = counterB + 87;
        counterA = i % 128;
        if (!(i % 2 != 0)) {
            int i2 = 43 / 0;
        }
        return presenter;
    }

    /**
     * z is taken before the providers are called. Continuing the trace: i is 99, so z is false and
     * the presenter is returned by the final line.
     */
    public TutorialFrontPresenter getPresenter() {
        int i = counterB + 31;
        counterA = i % 128;
        boolean z = i % 2 == 0;
        TutorialFrontPresenter presenter = newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
        if (z) {
            int i2 = 58 / 0;
            return presenter;
        }
        return presenter;
    }

    /**
     * First call: counterA is 1, so i is 68 (even), counterB becomes 68 and the factory is
     * returned.
     */
    public static TutorialFrontPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                        Provider<TutorialContract.View> viewProvider) {
        TutorialFrontPresenter_Factory factory = new TutorialFrontPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        int i = counterA + 67;
        counterB = i % 128;
        if (!(i % 2 != 0)) {
            return factory;
        }
        throw null;
    }

    /**
     * Constructs directly from the given objects. In the trace, counterA becomes (68 + 61) % 128 =
     * 1.
     */
    public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
                                                     TutorialContract.View view) {
        TutorialFrontPresenter presenter = new TutorialFrontPresenter(incodeWelcomeRepository, view);
        counterA = (counterB + 61) % 128;
        return presenter;
    }
}
