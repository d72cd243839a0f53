/*
 * Keeps the combined-consent rows of the delayed-onboarding database linked to a flow
 * configuration, using RxJava chains over DAO calls. Creating an entry inserts an empty row and
 * links it to the flow with a flow-modules row under the CommonConfig type name. Storing a result
 * inserts a result row and flags the entry as updated. Completion finds the entry through the flow
 * and that type name, then copies in language and consents.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CombinedConsentModuleRepository @Inject constructor(
    val database: DelayedOnboardingDatabase
) {

    fun getCombinedConsent(id : Long) = database.combinedConsentDao.getCombinedConsentById(id)

    /**
     * Single.zip waits for the new row id, the type name and the flow id together; if any source
     * fails, nothing is saved and the Completable errors.
     */
    fun createEmptyCombinedConsentEntry(flowConfigId : Long, orderId : Int) : Completable {
        val moduleId = database.combinedConsentDao.insertCombinedConsent(CombinedConsentEntity())
        val moduleTypeName = moduleTypeName(ModuleTypeTables.CommonConfig.typeName())
        val flowCombinedConsent = database.flowConfigDao().getFlowConfigId(flowConfigId)
        val zip = Single.zip(moduleId, moduleTypeName, flowCombinedConsent) { t1, t2, t3 -> Triple(t1, t2, t3) }
        return zip.flatMapCompletable{
            // Links the new row id to the flow under the looked-up type name, at the position the
            // caller gives as orderId.
            FlowModulesEntity(
                id = 0L,
                flowId = it.third,
                moduleName = it.second,
                moduleId = it.first,
                orderId = orderId
            ).saveFlowModules()
        }
    }

    /**
     * toSingle turns an empty lookup into a NoSuchElementException, so an unknown type name fails
     * the whole creation.
     */
    private fun moduleTypeName(typeName: String) =
        database.moduleTypeDao().getModuleTypeName(typeName).toSingle()

    private fun FlowModulesEntity.saveFlowModules() : Completable {
        return database.flowModulesDao().setFlowModules(this)
    }
    /**
     * The result code is stored by its enum name and the error as its string form; the inserted
     * result id is not used, and the entry only gets update = true.
     */
    fun setCombinedConsentResult(combinedConsentResult: CombinedConsentResult, combinedConsentId: Long) : Completable {
        val result = CombinedConsentResultEntity(
            resultCode = combinedConsentResult.resultCode.name,
            error = combinedConsentResult.error.toString())

        return database.combinedConsentResultDao().insertCombinedConsentResult(result)
            .flatMapCompletable {
                database.combinedConsentDao.getCombinedConsentById(combinedConsentId)
                    .flatMapCompletable {
                        database.combinedConsentDao.update(
                            it.copy(update = true)
                        )
                    }
            }
    }

    /**
     * languageId is used as the flow config lookup key; if no CommonConfig module is linked, the
     * Maybe is empty and the Completable finishes without updating anything.
     */
    fun markCombinedConsentCompleted(languageId: Long, combinedConsentEntity: CombinedConsentEntity): Completable {
        return database.flowConfigDao().getFlowConfigId(languageId)
            .flatMapMaybe { flowId ->
                database.flowModulesDao().getModuleIdByConfigId(flowId, ModuleTypeTables.CommonConfig.typeName())
            }
            .flatMap { moduleId ->
                database.combinedConsentDao.getCombinedConsentById(moduleId)
            }.flatMapCompletable {
                // Stored entry takes the language and consents of the given entity
                database.combinedConsentDao.update(
                    it.copy(
                        language = combinedConsentEntity.language,
                        consents = combinedConsentEntity.consents,
                        completed = true
                    )
                )
            }
    }

}
