/*
 * Exposes the CustomWatchlistContract.View from CustomWatchlistPresenterModule as a Dagger
 * Factory. get delegates to createView, which passes the held module to the static
 * provideCustomWatchlistView. That method calls the module and checks the result for null before
 * returning it. The static counter and index fields are shared across instances and are rewritten
 * modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory implements Factory {
    private static int counter = 1;
    private static int index = 0;
    /**
     * Every get goes back to this module for a view, so any caching of the view is up to the
     * module itself.
     */
    private final CustomWatchlistPresenterModule module;

    public CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(
            CustomWatchlistPresenterModule module) {
        this.module = module;
    }

    public static CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory create(
            CustomWatchlistPresenterModule module) {
        CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory = new CustomWatchlistPresenterModule_ProvideCustomWatchlistViewFactory(module);
        int i = (index + 29) % 128;
        counter = i;
        return customWatchlistPresenterModule_ProvideCustomWatchlistViewFactory;
    }

    public static CustomWatchlistContract.View provideCustomWatchlistView(
            CustomWatchlistPresenterModule module) {
        int i = (counter + 61) % 128;
        index = i;
        // checkNotNullFromProvides throws NullPointerException when the module returns null. A
        // missing view therefore fails here, at the providing step, rather than later inside
        // whatever consumes it.
        CustomWatchlistContract.View view = Preconditions.checkNotNullFromProvides(module.provideCustomWatchlistView());
        int i2 = (counter + 51) % 128;
        index = i2;
        if (!(i2 % 2 != 0)) {
            return view;
        }
        int i3 = 25 / 0;
        return view;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = (counter + 93) % 128;
        index = i;
        CustomWatchlistContract.View createView = createView();
        int i2 = (counter + 101) % 128;
        index = i2;
        return createView;
    }

    /**
     * The typed counterpart of get. It uses the instance's module with the static helper, so the
     * module's null check applies on every path.
     */
    public final CustomWatchlistContract.View createView() {
        int i = (counter + 51) % 128;
        index = i;
        if (i % 2 != 0) {
            provideCustomWatchlistView(this.module);
            throw null;
        }
        CustomWatchlistContract.View view = provideCustomWatchlistView(this.module);
        counter = (index + 27) % 128;
        return view;
    }
}
