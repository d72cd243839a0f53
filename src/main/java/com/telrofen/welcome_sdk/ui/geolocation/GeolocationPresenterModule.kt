/*
 * Dagger module that gives the injected presenter the view passed into its constructor.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.Provides

@Module
internal class GeolocationPresenterModule(val mView: GeolocationContract.View) {

    @Provides
    fun provideGeolocationView(): GeolocationContract.View = mView

}
