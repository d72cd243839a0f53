/*
 * Gives Dagger the view passed to this module, so the presenter's injected constructor can receive
 * it.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import dagger.Module
import dagger.Provides

@Module
class GovernmentValidationPresenterModule(private val view: GovernmentValidationContract.View) {
    @Provides
    fun provideLoginView(): GovernmentValidationContract.View {
        return view
    }
}
