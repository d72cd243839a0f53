/*
 * insertAll is a plain blocking call that accepts any number of entities. getModuleTypeName
 * returns a Maybe that may complete empty.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import io.reactivex.Maybe

interface ModuleTypeDao {

    fun getModuleTypeName(name: String): Maybe<String>

    fun insertAll(vararg modulesTypes: ModuleTypeEntity)

}
