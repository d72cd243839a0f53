/*
 * Turns a document scan record into a completable that writes the record back through the document
 * scan DAO with its path cleared. Because the class is a function type, it can be passed as a
 * function value.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

internal class DocumentScanDeleteMapper(
    private val repository: DelayedOnboardingRepository
) : (DocumentScanEntity) -> CompletableSource {

    override fun invoke(entity: DocumentScanEntity): CompletableSource {
        return deleteDocument(entity)
    }

    // Stores the entity again without its image path
    private fun deleteDocument(
        documentScanEntity: DocumentScanEntity
    ): CompletableSource {
        // copy keeps every other field unchanged. This class only clears the stored path and
        // deletes no file itself.
        return repository.database.documentScanDao().update(
            documentScanEntity.copy(
                path = null
            )
        )
    }
}
