/*
 * Builds TutorialBackPresenter objects from a repository provider and a TutorialContract.View
 * provider. get() calls getPresenter(), which takes one value from each provider, repository
 * first, and passes them to the static newInstance() that runs the constructor. Each call yields a
 * new presenter. The static counters start at 0 and 1, are rewritten modulo 128, and feed values
 * from create() into later get() calls.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata()
@DaggerGenerated
public final class TutorialBackPresenter_Factory implements Factory<TutorialBackPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

    /**
     * Same view contract as the front tutorial presenter, so one view type can back both.
     */
    private final Provider<TutorialContract.View> viewProvider;

    private static int counterA = 0;

    private static int counterB = 1;

    public TutorialBackPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                         Provider<TutorialContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public TutorialBackPresenter get() {
        int i = counterB + 31;
        counterA = i % 128;
        if (i % 2 == 0) {
            return getPresenter();
        } else {
            getPresenter();
            throw null;
        }
    }

    /**
     * Continuing the trace: i is 41 (odd), so the presenter from newInstance is returned and
     * counterB becomes 41.
     */
    public TutorialBackPresenter getPresenter() {
        int i = counterA + 9;
        counterB = i % 128;
        if (i % 2 != 0) {
            return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
        } else {
            newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
            throw null;
        }
    }

    /**
     * First call: counterB is 1, so i is 116 (even), counterA becomes 116 and the division line is
     * not reached.
     */
    public static TutorialBackPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
                                                       Provider<TutorialContract.View> viewProvider) {
        TutorialBackPresenter_Factory factory = new TutorialBackPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        int i = counterB + 115;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 70 / 0;
        }
        return factory;
    }

    /**
     * counterB is set from counterA after construction and tested for oddness. In the get trace
     * counterA is 32, so counterB becomes 59 (odd) and the presenter is returned.
     */
    public static TutorialBackPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
                                                    TutorialContract.View view) {
        TutorialBackPresenter presenter = new TutorialBackPresenter(incodeWelcomeRepository, view);
        counterB = (counterA + 27) % 128;
        if (!(counterB % 2 == 0)) {
            return presenter;
        }
        throw null;
    }
}
