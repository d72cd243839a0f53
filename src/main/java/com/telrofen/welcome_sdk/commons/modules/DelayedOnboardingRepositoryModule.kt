/*
 * Supplies Dagger with the delayed-onboarding repositories, each annotated provider building one
 * repository on top of the injected DelayedOnboardingDatabase. The main repository also receives
 * the Application, while the per-step repositories take only the database, so they all share the
 * one database instance the graph provides.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import dagger.Module
import dagger.Provides

@Module
class DelayedOnboardingRepositoryModule {
    /**
     * Because it is scoped, the component creates one DelayedOnboardingRepository and reuses it
     * for every injection.
     */
    @ApplicationScope
    @Provides
    fun providesDelayedOnboardingRepository(
        db: DelayedOnboardingDatabase,
        application: Application,
    ): DelayedOnboardingRepository = DelayedOnboardingRepository(db, application)

    @ApplicationScope
    @Provides
    fun providesSelfieScanModuleRepository(
        db: DelayedOnboardingDatabase,
    ): SelfieScanModuleRepository = SelfieScanModuleRepository(db)

    fun providesFaceMatchModuleRepository(
        db: DelayedOnboardingDatabase,
    ): FaceMatchModuleRepository = FaceMatchModuleRepository(db)


    @ApplicationScope
    @Provides
    fun providesIdScanModuleRepository(
        db: DelayedOnboardingDatabase,
    ): IdScanModuleRepository = IdScanModuleRepository(db)

    @ApplicationScope
    @Provides
    fun providesDocumentScanModuleRepository(
        db: DelayedOnboardingDatabase,
    ): DocumentScanModuleRepository = DocumentScanModuleRepository(db)

    @ApplicationScope
    @Provides
    fun providesCombinedConsentModuleRepository(
        db: DelayedOnboardingDatabase,
    ): CombinedConsentModuleRepository = CombinedConsentModuleRepository(db)

    @ApplicationScope
    @Provides
    fun providesProcessIdModuleRepository(
        db: DelayedOnboardingDatabase,
    ): ProcessIdModuleRepository {
        // Same construction as the other step repositories, written with a block body instead of
        // an expression body.
        return ProcessIdModuleRepository(db)
    }
}
