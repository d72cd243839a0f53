/*
 * Adapts a stored selfie scan into the face-compare step. It captures the handler, repository
 * component and face match entity at construction, and when invoked it forwards them with the scan
 * to synchronizeFaceCompare, so it can serve as a flatMap mapper.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import io.reactivex.MaybeSource

/**
 * Synchronizes the face match of [entity] against a stored selfie scan.
 */
internal class FaceMatchSynchronizerLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val entity: FaceMatchEntity
) : (SelfieScanEntity) -> MaybeSource<out FaceMatchSynchronizer> {
    /**
     * The MaybeSource from synchronizeFaceCompare is returned without change.
     */
    override fun invoke(selfieScanEntity: SelfieScanEntity) =
        SyncDelayedOnboardingHandler.synchronizeFaceCompare(
            handler,
            component,
            selfieScanEntity,
            entity
        )
}
