/*
 * Links flow configs to their modules. A config id yields its FlowModulesEntity list, and a config
 * id plus a module table name yields a single Long module id. Both reads may complete empty.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.Completable
import io.reactivex.Maybe

interface FlowModulesDao {

    fun getFlowModulesByConfigId(flowConfigId: Long): Maybe<List<FlowModulesEntity>>

    fun getModuleIdByConfigId(flowConfigId: Long, moduleTableName: String): Maybe<Long>

    fun setFlowModules(flowModulesEntity: FlowModulesEntity): Completable

    fun deleteAll(): Completable
}
