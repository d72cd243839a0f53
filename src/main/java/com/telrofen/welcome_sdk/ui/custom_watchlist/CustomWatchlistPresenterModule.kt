/*
 * Dagger module that supplies the view given at construction to the custom watchlist presenter.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import dagger.Module
import dagger.Provides

@Module
class CustomWatchlistPresenterModule(val view: CustomWatchlistContract.View) {

    @Provides
    fun provideCustomWatchlistView(): CustomWatchlistContract.View {
        return view
    }
}
