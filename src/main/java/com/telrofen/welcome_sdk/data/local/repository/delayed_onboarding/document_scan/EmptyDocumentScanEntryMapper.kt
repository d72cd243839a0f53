/*
 * Turns a Long-String-Long Triple into a FlowModulesEntity tagged with the module type given at
 * construction. It then hands that entity to the repository's insertEntity and returns the
 * Completable source it gets back.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

internal class EmptyDocumentScanEntryMapper(
    private val moduleType: Int,
    private val repository: DocumentScanModuleRepository
) : Function1<Triple<Long, String, Long>, CompletableSource> {

    override operator fun invoke(p0: Triple<Long, String, Long>): CompletableSource {
        // The Triple is read in reverse after a literal 0, so Triple(5, "x", 9) becomes
        // FlowModulesEntity(0, 9, "x", 5, moduleType).
        val flowModule = FlowModulesEntity(
            0,
            p0.third,
            p0.second,
            p0.first,
            moduleType
        )
        val saveDocumentScanEntity = repository.insertEntity(flowModule)
        return saveDocumentScanEntity
    }
}
