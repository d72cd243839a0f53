/*
 * Sets the mPresenter field of a TutorialBackActivity. create() wraps a Provider of
 * TutorialBackPresenter; injectMembers(), direct or through the Object bridge, calls get() once
 * and passes the result to the static injectMPresenter(). Two static counters, starting at 0 and
 * 1, are rewritten modulo 128 on each call and carry values from one method to the next.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata()
@DaggerGenerated
public final class TutorialBackActivity_MembersInjector implements MembersInjector {
    private final Provider<TutorialBackPresenter> mPresenterProvider;

    private static int counterA = 0;

    private static int counterB = 1;

    public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(Object x0) {
        int i = counterB + 19;
        counterA = i % 128;
        boolean z = !(i % 2 == 0);
        injectMembers((TutorialBackActivity) x0);
        if (z) {
            throw null;
        }
    }

    /**
     * First call: counterB is 1, so i is 26 (even) and the injector is returned.
     */
    public static MembersInjector<TutorialBackActivity> create(Provider<TutorialBackPresenter> mPresenterProvider) {
        TutorialBackActivity_MembersInjector injector = new TutorialBackActivity_MembersInjector(mPresenterProvider);
        int i = counterB + 25;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return injector;
    }

    /**
     * mPresenterProvider.get() is called exactly once on each path, so the provider decides
     * whether presenters are shared or new.
     */
    public void injectMembers(TutorialBackActivity instance) {
        int i = counterA + 87;
        counterB = i % 128;
        if (!(i % 2 == 0)) {
            injectMPresenter(instance, mPresenterProvider.get());
        } else {
            injectMPresenter(instance, mPresenterProvider.get());
            throw null;
        }
        int i2 = counterA + 101;
        counterB = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw null;
    }

    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity.mPresenter")
    public static void injectMPresenter(TutorialBackActivity instance, TutorialBackPresenter mPresenter) {
        int i = counterA;
        counterB = (i + 83) % 128;
        instance.mPresenter = mPresenter;
        counterB = (i + 121) % 128;
    }
}
