/*
 * Builds CustomWatchlistPresenter instances for Dagger from two providers, one for the repository
 * and one for the contract view. get calls createPresenter, which pulls one value from each
 * provider and passes both to the static newInstance. newInstance wraps the constructor and can
 * also be used without a factory. The static counter and index fields are shared across instances
 * and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CustomWatchlistPresenter_Factory implements Factory {
    private static int counter = 0;
    private static int index = 1;
    /**
     * Asked again on every createPresenter call, so whether presenters share a repository depends
     * on this provider's scoping.
     */
    private final Provider<IncodeWelcomeRepository> repositoryProvider;
    /**
     * Supplies the view each new presenter is bound to, and is queried once per presenter built.
     */
    private final Provider<CustomWatchlistContract.View> viewProvider;

    public CustomWatchlistPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
            Provider<CustomWatchlistContract.View> viewProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static CustomWatchlistPresenter_Factory create(
            Provider<IncodeWelcomeRepository> repositoryProvider,
            Provider<CustomWatchlistContract.View> viewProvider) {
        CustomWatchlistPresenter_Factory customWatchlistPresenter_Factory = new CustomWatchlistPresenter_Factory(repositoryProvider, viewProvider);
        int i = (counter + 35) % 128;
        index = i;
        return customWatchlistPresenter_Factory;
    }

    /**
     * A direct constructor call with no null checks of its own. Both arguments go unchanged to the
     * CustomWatchlistPresenter constructor.
     */
    public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository repository,
            CustomWatchlistContract.View view) {
        CustomWatchlistPresenter customWatchlistPresenter = new CustomWatchlistPresenter(repository, view);
        int i = (counter + 31) % 128;
        index = i;
        if (i % 2 == 0) {
            throw null;
        }
        return customWatchlistPresenter;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = (index + 75) % 128;
        counter = i;
        CustomWatchlistPresenter createPresenter = createPresenter();
        int i2 = (index + 33) % 128;
        counter = i2;
        return createPresenter;
    }

    /**
     * Java evaluates arguments left to right, so the repository provider is read before the view
     * provider. Any work done in obtaining the repository happens first.
     */
    public final CustomWatchlistPresenter createPresenter() {
        int i = (index + 11) % 128;
        counter = i;
        if (i % 2 != 0) {
            newInstance(this.repositoryProvider.get(), this.viewProvider.get());
            throw null;
        }
        CustomWatchlistPresenter newInstance = newInstance(this.repositoryProvider.get(), this.viewProvider.get());
        int i2 = (counter + 63) % 128;
        index = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        return newInstance;
    }
}
