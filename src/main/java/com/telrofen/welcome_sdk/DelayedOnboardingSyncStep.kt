/*
 * Turns one delayed onboarding entity into a single Completable by chaining handler calls: flow
 * config pairs become configs, each config's modules are fetched and synchronized, and the entity
 * sync comes last. An error at any stage ends the chain, so later stages, including the entity
 * sync, never run.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.Completable
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Syncs one delayed onboarding: its flow config, then the flow's modules one after another
 * in their sort order, and finally the onboarding entity itself.
 */
internal class DelayedOnboardingSyncStep(
    private val handler: SyncDelayedOnboardingHandler,
) : Function1<DelayedOnboardingEntity, Completable> {
    override fun invoke(entity: DelayedOnboardingEntity): Completable {
        // concatMapMaybe resolves flow configs one pair at a time, in the order the pairs arrive.
        return handler.flowConfigPairs(entity)
            .concatMapMaybe { pair -> flowConfigMaybe(pair) }
            .flatMapCompletable { flowConfig -> flowConfigCompletable(flowConfig) }
            .andThen(Completable.defer {
                // The defer delays this call until every flow config's modules have completed,
                // instead of running it while the chain is being built.
                handler.syncDelayed(entity)
            })
    }

    /**
     * Converting to Maybe lets concatMapMaybe take it, and observeOn moves the config's module
     * sync onto the io scheduler.
     */
    private fun flowConfigMaybe(
        pair: kotlin.Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
    ): MaybeSource<out FlowConfigEntity> =
        handler.flowConfigSingle(pair)
            .toMaybe()
            .observeOn(Schedulers.io())

    private fun flowConfigCompletable(flowConfig: FlowConfigEntity): Completable {
        // flatMapCompletable merges module syncs from different flow configs, so those syncs may
        // overlap.
        return handler.flowModules(flowConfig.id)
            .flatMapCompletable { entityList -> modulesListCompletable(entityList) }
    }

    private fun modulesListCompletable(entityList: List<FlowModulesEntity>): Completable {
        // sortedBy returns a new list and keeps input order for equal order values; an empty list
        // completes at once.
        return Observable.fromIterable(entityList.sortedBy { it.order })
            .concatMapCompletable { entity -> modulesCompletable(entity) }
    }

    private fun modulesCompletable(entity: FlowModulesEntity): Completable {
        // An empty Maybe here completes without synchronizing that module.
        return handler.modulesSynchronizerMaybe(entity)
            .flatMapCompletable { entitySynchronizer ->
                SyncDelayedOnboardingHandler.synchronize(entitySynchronizer)
            }
    }


}
