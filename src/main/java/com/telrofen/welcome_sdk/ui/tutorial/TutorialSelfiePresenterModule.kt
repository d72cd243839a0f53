/*
 * Dagger module supplying the view passed at construction wherever TutorialSelfieContract.View is
 * injected.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialSelfiePresenterModule(val view: TutorialSelfieContract.View) {

    @Provides
    fun provideTutorialSelfieView(): TutorialSelfieContract.View {

        return view
    }

}
