/*
 * Declares reactive access to onboarding records. getAll and the lookup by id return Maybe, while
 * the completed-but-unsynced query returns a Single list.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface DelayedOnboardingDao {

    fun getAll(): Maybe<List<DelayedOnboardingEntity>>

    /**
     * Returns Single, not Maybe, so when no row matches the caller receives an error instead of an
     * empty completion.
     */
    fun getFlowConfigId(delayedOnboardingId: Long): Single<Long>

    fun getDelayedOnboardingById(id: Long): Maybe<DelayedOnboardingEntity>

    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>>

    fun insert(data: DelayedOnboardingEntity): Single<Long>

    fun updateDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable

    fun deleteAll(): Completable
}
