/*
 * Sets the mPresenter field of an IDTypeChooserActivity from a presenter Provider. create() wraps
 * the provider, and injectMembers(), reached directly or through the Object bridge, calls the
 * provider's get() once and passes the result to the static injectMPresenter(), which writes the
 * field. The class's two static counters start at 1 and 0 and are rewritten modulo 128 by every
 * method.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata()
@DaggerGenerated
public final class IDTypeChooserActivity_MembersInjector implements MembersInjector {
    /**
     * Asked once per injectMembers call, so a provider that builds new objects gives each activity
     * its own presenter.
     */
    private final Provider<IDTypeChooserPresenter> mPresenterProvider;
    private static int counterA = 1;
    private static int counterB;

    public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * With counterA at its initial 1, counterB becomes (1 + 119) % 128 = 120.
     */
    public static MembersInjector<IDTypeChooserActivity> create(Provider<IDTypeChooserPresenter> mPresenterProvider) {
        IDTypeChooserActivity_MembersInjector injector = new IDTypeChooserActivity_MembersInjector(mPresenterProvider);
        counterB = (counterA + 119) % 128;
        return injector;
    }

    /**
     * Each path calls mPresenterProvider.get() exactly once. With counterB at 0 (no create yet), i
     * is 75, odd, so the final injectMPresenter line runs.
     */
    public void injectMembers(IDTypeChooserActivity instance) {
        int i = counterB + 75;
        counterA = i % 128;
        if (i % 2 == 0) {
            injectMPresenter(instance, mPresenterProvider.get());
            throw null;
        }
        injectMPresenter(instance, mPresenterProvider.get());
    }

    @Override
    public void injectMembers(Object x0) {
        counterA = (counterB + 35) % 128;
        injectMembers((IDTypeChooserActivity) x0);
        counterB = (counterA + 103) % 128;
    }

    /**
     * Static so callers holding a presenter can set the field without a provider; any earlier
     * value is overwritten.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity.mPresenter")
    public static void injectMPresenter(IDTypeChooserActivity instance, IDTypeChooserPresenter mPresenter) {
        int i = counterB + 27;
        counterA = i % 128;
        if (i % 2 == 0) {
            instance.mPresenter = mPresenter;
            throw null;
        }
        instance.mPresenter = mPresenter;
        int i2 = counterB + 23;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}
