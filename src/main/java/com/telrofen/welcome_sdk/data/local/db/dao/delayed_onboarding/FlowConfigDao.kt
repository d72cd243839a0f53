/*
 * The lookup returns the flow config joined with its onboarding record as
 * FlowConfigAndDelayedOnboarding, and may complete empty. insert takes the bare FlowConfigEntity
 * and emits a Long.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface FlowConfigDao {

    fun getFlowConfigById(flowConfigId: Long): Maybe<FlowConfigAndDelayedOnboarding>

    fun insert(data: FlowConfigEntity): Single<Long>

    fun deleteAll(): Completable
}
