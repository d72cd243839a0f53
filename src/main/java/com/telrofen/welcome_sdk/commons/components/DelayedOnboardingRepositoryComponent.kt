/*
 * Dagger component that exposes the delayed-onboarding repository and six module-specific
 * repositories to code outside the graph. Each instance is built from
 * DelayedOnboardingRepositoryModule plus the bindings that a supplied BaseComponent exports.
 */
package com.telrofen.welcome_sdk.commons.components

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository

import dagger.Component

/**
 * Bindings in the module marked with the same scope are created once per component instance.
 * BaseComponent is declared as a dependency, so an instance of it must be passed when this
 * component is built.
 */
@ApplicationScope
@Component(
    dependencies = [BaseComponent::class],
    modules = [DelayedOnboardingRepositoryModule::class]
)
interface DelayedOnboardingRepositoryComponent {
    /**
     * Each getter is a provision method whose body Dagger generates. Adding a getter needs a
     * matching binding in the module or in BaseComponent, or the build fails.
     */
    fun getDelayedOnboardingRepository(): DelayedOnboardingRepository

    fun getCombinedConsentModuleRepository(): CombinedConsentModuleRepository

    fun getFaceMatchModuleRepository(): FaceMatchModuleRepository

    fun getIdScanModuleRepository(): IdScanModuleRepository

    fun getSelfieScanModuleRepository(): SelfieScanModuleRepository

    fun getDocumentScanModuleRepository(): DocumentScanModuleRepository

    fun getProcessIdModuleRepository(): ProcessIdModuleRepository
}
