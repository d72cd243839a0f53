/*
 * Chains a selfie-scan lookup into face-match synchronization for one face match entity. Using the
 * flow modules captured at construction, invoke resolves an id, fetches that selfie scan from the
 * repository component, and maps the scan through FaceMatchSynchronizerLambda, so the compare runs
 * only once a scan is emitted.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer

import io.reactivex.MaybeSource

/**
 * Looks up the selfie scan of the flow modules and synchronizes the face match against it.
 */
internal class ModuleSynchronizerLambda(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler
) : (FaceMatchEntity) -> MaybeSource<out FaceMatchSynchronizer> {
    override fun invoke(entity: FaceMatchEntity): MaybeSource<out FaceMatchSynchronizer> {
        // The id comes from FlowModulesEntity.resolveId and is cast to Long, so a result of any
        // other type throws ClassCastException here.
        val selfieScan = component.getSelfieScanModuleRepository()
            .getSelfieScan(
                FlowModulesEntity.resolveId(
                    arrayOf<Any?>(flowModules),
                    -1087127224,
                    1087127224,
                    System.identityHashCode(flowModules)
                ) as Long
            )
        val synchronizer = FaceMatchSynchronizerLambda(handler, component, entity)
        // flatMap on the Maybe means that if the lookup completes empty, no face compare runs and
        // the returned source is also empty.
        return selfieScan.flatMap { synchronizer(it) }
    }
}
