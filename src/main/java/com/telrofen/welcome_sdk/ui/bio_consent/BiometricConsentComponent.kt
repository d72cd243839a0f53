/*
 * Defines the activity-scoped Dagger graph that injects BiometricConsentActivity, drawing shared
 * bindings from IncodeWelcomeRepositoryComponent and the view from
 * BiometricConsentPresenterModule.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.scopes.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [BiometricConsentPresenterModule::class])
interface BiometricConsentComponent {
    fun inject(biometricConsentActivity: BiometricConsentActivity)
}
