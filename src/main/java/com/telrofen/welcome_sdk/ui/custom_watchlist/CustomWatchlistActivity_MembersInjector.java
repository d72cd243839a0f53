/*
 * Injects a CustomWatchlistPresenter into the presenter field of a CustomWatchlistActivity. A
 * Dagger component builds this injector through create, passing a presenter Provider, and then
 * calls injectMembers. injectMembers asks the provider for a value and hands it to the static
 * injectPresenter, which assigns it. The static counter and index fields are shared by every
 * instance and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomWatchlistActivity_MembersInjector implements MembersInjector {
    private static int counter = 0;
    private static int index = 1;
    /**
     * Queried once per injectMembers call, so whether activities share one presenter or each get a
     * fresh one depends on how this provider is scoped, not on this class.
     */
    private final Provider<CustomWatchlistPresenter> presenterProvider;

    public CustomWatchlistActivity_MembersInjector(
            Provider<CustomWatchlistPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CustomWatchlistActivity> create(
            Provider<CustomWatchlistPresenter> presenterProvider) {
        CustomWatchlistActivity_MembersInjector customWatchlistActivity_MembersInjector = new CustomWatchlistActivity_MembersInjector(presenterProvider);
        int i = (index + 123) % 128;
        counter = i;
        return customWatchlistActivity_MembersInjector;
    }

    /**
     * The annotation records the fully qualified target field. The method writes straight into
     * instance.presenter, so that field must not be private and must be visible from this package.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity.presenter")
    public static void injectPresenter(CustomWatchlistActivity instance,
            CustomWatchlistPresenter presenter) {
        int i = (counter + 21) % 128;
        index = i;
        instance.presenter = presenter;
        int i3 = index + 87;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object o) {
        int i = (index + 113) % 128;
        counter = i;
        int i1 = i % 2;
        injectMembers((CustomWatchlistActivity) o);
        if (i1 != 0) {
            throw null;
        }
    }

    public final void injectMembers(CustomWatchlistActivity customWatchlistActivity) {
        int i = (counter + 113) % 128;
        index = i;
        if (i % 2 == 0) {
            injectPresenter(customWatchlistActivity, presenterProvider.get());
            throw null;
        } else {
            injectPresenter(customWatchlistActivity, presenterProvider.get());
        }
    }
}
