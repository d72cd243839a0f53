/*
 * Exposes the GeolocationContract.View supplied by GeolocationPresenterModule as a Dagger Factory.
 * get calls createView, which passes the held module to the static provideGeolocationView. That
 * method calls the module and null-checks its result before returning it. The static counter and
 * index fields are shared across instances and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory {
    private static int counter = 1;
    private static int index = 0;
    /**
     * Every request for a view is answered by calling this module, so any reuse of a view is the
     * module's choice.
     */
    private final GeolocationPresenterModule module;

    public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
        this.module = module;
    }

    public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(
            GeolocationPresenterModule module) {
        GeolocationPresenterModule_ProvideGeolocationViewFactory geolocationPresenterModule_ProvideGeolocationViewFactory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(module);
        int i = (index + 63) % 128;
        counter = i;
        if (!(i % 2 == 0)) {
            return geolocationPresenterModule_ProvideGeolocationViewFactory;
        }
        int i2 = 46 / 0;
        return geolocationPresenterModule_ProvideGeolocationViewFactory;
    }

    public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule module) {
        int i = (counter + 107) % 128;
        index = i;
        int i1 = i % 2;
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // missing view surfaces at the providing step.
        GeolocationContract.View view = Preconditions.checkNotNullFromProvides(module.provideGeolocationView());
        if (i1 != 0) {
            int i2 = 64 / 0;
        }
        return view;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = (index + 53) % 128;
        counter = i;
        if (i % 2 == 0) {
            createView();
            throw null;
        }
        GeolocationContract.View view = createView();
        index = (counter + 53) % 128;
        return view;
    }

    /**
     * The typed path used by get. It routes through the static helper, so the null check on the
     * module's result is never skipped.
     */
    public final GeolocationContract.View createView() {
        int i = (counter + 101) % 128;
        index = i;
        if (i % 2 != 0) {
            provideGeolocationView(this.module);
            throw null;
        }
        return provideGeolocationView(this.module);
    }
}
