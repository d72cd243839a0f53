/*
 * Builds an updated entity from the one passed in and writes it through the DAO's update call,
 * returning the resulting Completable source. The file, document type and label are fixed at
 * construction, so one instance applies the same values to every entity it is invoked with.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.CompletableSource
import java.io.File

/**
 * Update existing DS entity with document image path and mark it as completed.
 */
internal class MarkCompletedDocumentScanUpdate(
    private val database: DelayedOnboardingDatabase,
    private val file: File,
    private val documentType: DocumentType,
    private val label: String?
) : Function1<DocumentScanEntity, CompletableSource> {

    override operator fun invoke(p0: DocumentScanEntity): CompletableSource {
        // Only these four fields are replaced; every other field keeps p0's value, and a null
        // label is stored as null.
        val entity = p0.copy(
            path = file.absolutePath,
            documentType = documentType,
            label = label,
            isCompleted = true
        )

        return database.documentScanDao().update(entity)
    }
}
