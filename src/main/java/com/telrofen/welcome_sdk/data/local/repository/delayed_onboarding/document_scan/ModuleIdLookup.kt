/*
 * Resolves a module id from a config id through the module DAO, always passing
 * ModuleTypeTables.documentScanType so the lookup is scoped to document scan modules. The result
 * comes back as a Maybe source.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.MaybeSource

internal class ModuleIdLookup(
    private val database: DelayedOnboardingDatabase
) : Function1<Long, MaybeSource<out Long>> {

    override operator fun invoke(p0: Long): MaybeSource<out Long> =
        database.moduleDao().getModuleIdByConfigId(p0, ModuleTypeTables.documentScanType)
}
