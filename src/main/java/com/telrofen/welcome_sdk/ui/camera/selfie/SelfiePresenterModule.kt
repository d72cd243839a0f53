/*
 * Dagger module that supplies the view passed in at construction wherever a SelfieContract.View is
 * injected.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import dagger.Module
import dagger.Provides

@Module
class SelfiePresenterModule(private val mView: SelfieContract.View) {
    @Provides
    fun provideSelfieView(): SelfieContract.View {
        return mView
    }
}
