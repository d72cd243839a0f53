/*
 * Creates GeolocationPresenter objects for Dagger from a repository provider and a view provider.
 * get calls createPresenter, which takes one value from each provider and hands them to the static
 * newInstance. newInstance wraps the constructor and can also be called directly. The static
 * counter and index fields are shared across instances and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GeolocationPresenter_Factory implements Factory {
    private static int counter = 1;
    private static int index = 0;
    /**
     * Queried on every createPresenter call, so whether presenters share one repository depends on
     * this provider's scoping.
     */
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    /**
     * Supplies the view each new presenter is constructed with, and is read once per presenter.
     */
    private final Provider<GeolocationContract.View> viewProvider;

    public GeolocationPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
            Provider<GeolocationContract.View> viewProvider) {
        this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
        this.viewProvider = viewProvider;
    }

    public static GeolocationPresenter_Factory create(
            Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
            Provider<GeolocationContract.View> viewProvider) {
        GeolocationPresenter_Factory geolocationPresenter_Factory = new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
        int i = (index + 105) % 128;
        counter = i;
        return geolocationPresenter_Factory;
    }

    /**
     * A plain constructor wrapper with no null checks here. Both arguments are passed straight to
     * the GeolocationPresenter constructor.
     */
    public static GeolocationPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
            GeolocationContract.View view) {
        GeolocationPresenter geolocationPresenter = new GeolocationPresenter(mIncodeWelcomeRepository, view);
        int i = (counter + 61) % 128;
        index = i;
        return geolocationPresenter;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = (counter + 55) % 128;
        index = i;
        GeolocationPresenter createPresenter = createPresenter();
        int i2 = (index + 55) % 128;
        counter = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        return createPresenter;
    }

    /**
     * Arguments are evaluated left to right, so the repository provider is read before the view
     * provider on each call. Each call returns a newly constructed presenter.
     */
    public final GeolocationPresenter createPresenter() {
        int i = (counter + 87) % 128;
        index = i;
        GeolocationPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i2 = (counter + 85) % 128;
        index = i2;
        return newInstance;
    }
}
