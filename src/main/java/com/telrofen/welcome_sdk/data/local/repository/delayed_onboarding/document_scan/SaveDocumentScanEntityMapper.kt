/*
 * Sets isResultSaved to true on a copy of the given entity and writes it back through the DAO,
 * reached via the repository's database property. It returns that update as a Completable source.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

internal class SaveDocumentScanEntityMapper(
    private val repository: DocumentScanModuleRepository
) : Function1<DocumentScanEntity, CompletableSource> {

    override operator fun invoke(p0: DocumentScanEntity): CompletableSource {
        val updated = p0.copy(
            isResultSaved = true
        )
        val saveDocumentScanEntity = repository.database.documentScanDao().update(updated)
        return saveDocumentScanEntity
    }
}
