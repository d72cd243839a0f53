/*
 * Dagger module for geolocation. It first chooses a LocationFetcher by testing
 * GoogleUtils.ApiManager and then HuaweiUtils.CameraFacing. It then builds a GeolocationManager
 * around whichever fetcher was chosen, or around null. Both bindings are application-scoped, so
 * the choice of fetcher is made per application scope, not per request.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.GoogleUtils;
import com.telrofen.welcome_sdk.commons.utils.HuaweiUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class GeolocationModule {

    @ApplicationScope
    @Provides
    GeolocationManager providesGeolocationManager(Application context, @Nullable LocationFetcher locationFetcher) {
        GeolocationManager geolocationManager = new GeolocationManager(context, locationFetcher);
        return geolocationManager;
    }

    // Prefers Google location services, falls back to Huawei, otherwise no fetcher.
    @ApplicationScope
    @Nullable
    @Provides
    LocationFetcher providesILocationFetcher(Application context) {
        // The order of checks matters: if a device passes both, it gets the Google fetcher and the
        // Huawei check is never run.
        if (GoogleUtils.ApiManager(context)) {
            GoogleLocationFetcherImpl googleLocationFetcherImpl = new GoogleLocationFetcherImpl(context);
            return googleLocationFetcherImpl;
        } else if (HuaweiUtils.CameraFacing(context)) {
            return new HuaweiLocationFetcherImpl(context);
        } else {
            // Returning null is allowed here only because the method and its injection site are
            // both marked @Nullable.
            return null;
        }
    }

}
