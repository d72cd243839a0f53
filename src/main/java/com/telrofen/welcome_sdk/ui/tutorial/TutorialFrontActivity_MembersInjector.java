/*
 * Sets the mPresenter field of a TutorialFrontActivity from a Provider of TutorialFrontPresenter.
 * The Object bridge casts and calls the typed injectMembers(), which gets one presenter and passes
 * it to the static injectMPresenter(). Two static counters, starting at 0 and 1, are rewritten
 * modulo 128 at each step, so each method's branch depends on the counter values left by earlier
 * calls.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata()
public final class TutorialFrontActivity_MembersInjector implements MembersInjector {
    private final Provider<TutorialFrontPresenter> mPresenterProvider;

    private static int counterA = 0;

    private static int counterB = 1;

    public TutorialFrontActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(Object x0) {
        int i = counterA + 69;
        counterB = i % 128;
        boolean z = i % 2 == 0;
        injectMembers((TutorialFrontActivity) x0);
        if (z) {
            throw null;
        }
        int i2 = counterB + 69;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * First call: counterB is 1, so i is 26 (even), counterA becomes 26 and the division line is
     * skipped.
     */
    public static MembersInjector<TutorialFrontActivity> create(Provider<TutorialFrontPresenter> mPresenterProvider) {
        TutorialFrontActivity_MembersInjector injector = new TutorialFrontActivity_MembersInjector(mPresenterProvider);
        int i = counterB + 25;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i2 = 63 / 0;
        }
        return injector;
    }

    /**
     * Continuing the trace: counterB becomes 107, the presenter is injected, then i is 127 (odd),
     * so the method returns.
     */
    public void injectMembers(TutorialFrontActivity instance) {
        counterB = (counterA + 81) % 128;
        injectMPresenter(instance, mPresenterProvider.get());
        int i = counterA + 101;
        counterB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity.mPresenter")
    public static void injectMPresenter(TutorialFrontActivity instance, TutorialFrontPresenter mPresenter) {
        int i = counterA;
        int i2 = i + 111;
        counterB = i2 % 128;
        if (!(i2 % 2 == 0)) {
            instance.mPresenter = mPresenter;
        } else {
            instance.mPresenter = mPresenter;
            int i3 = 9 / 0;
        }
        counterB = (i + 69) % 128;
    }
}
