/*
 * Injects a GeolocationPresenter into the mPresenter field of a GeolocationActivity. A Dagger
 * component builds this injector through create with a presenter Provider. injectMembers then asks
 * the provider for a presenter and passes it to the static injectMPresenter, which assigns it. The
 * static counter and index fields are shared by every instance and are rewritten modulo 128 on
 * each call.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GeolocationActivity_MembersInjector implements MembersInjector {
    private static int counter = 0;
    private static int index = 1;
    /**
     * Read once per injectMembers call, so presenter reuse across activities depends entirely on
     * this provider's scoping.
     */
    private final Provider<GeolocationPresenter> mPresenterProvider;

    public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GeolocationActivity> create(Provider<GeolocationPresenter> mPresenterProvider) {
        GeolocationActivity_MembersInjector geolocationActivity_MembersInjector = new GeolocationActivity_MembersInjector(mPresenterProvider);
        int i = (counter + 97) % 128;
        index = i;
        return geolocationActivity_MembersInjector;
    }

    /**
     * The annotation names the target field by its fully qualified path. The assignment is direct,
     * so mPresenter must stay non-private and visible from this package.
     */
    @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity.mPresenter")
    public static void injectMPresenter(GeolocationActivity geolocationActivity,
            GeolocationPresenter mPresenter) {
        int i = (counter + 117) % 128;
        index = i;
        if (i % 2 != 0) {
            geolocationActivity.mPresenter = mPresenter;
        } else {
            geolocationActivity.mPresenter = mPresenter;
            throw null;
        }
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object o) {
        int i = (counter + 41) % 128;
        index = i;
        int i1 = i % 2;
        injectMembers((GeolocationActivity) o);
        if (i1 == 0) {
            throw null;
        }
        int i4 = (counter + 63) % 128;
        index = i4;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Each call asks the provider for a presenter first and only then assigns it. A provider
     * failure therefore leaves the activity's field untouched.
     */
    public final void injectMembers(GeolocationActivity geolocationActivity) {
        index = (counter + 29) % 128;
        injectMPresenter(geolocationActivity, this.mPresenterProvider.get());
        index = (counter + 97) % 128;
    }
}
