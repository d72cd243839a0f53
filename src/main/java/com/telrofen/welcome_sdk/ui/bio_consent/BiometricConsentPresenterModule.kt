/*
 * Dagger module that supplies the graph with the view given at construction.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import dagger.Module
import dagger.Provides

@Module
class BiometricConsentPresenterModule(

    val view: BiometricConsentContract.View
) {

    @Provides
    fun provideBiometricConsentView(): BiometricConsentContract.View {
        return view
    }

}
