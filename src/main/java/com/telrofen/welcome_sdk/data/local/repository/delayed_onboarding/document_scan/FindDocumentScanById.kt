/*
 * Fetches a document scan row by id through the database's document scan DAO and returns it as a
 * Maybe source. Its DocumentScanEntity output is the input type of MarkCompletedDocumentScanUpdate
 * and SaveDocumentScanEntityMapper.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.MaybeSource

internal class FindDocumentScanById(
    private val database: DelayedOnboardingDatabase
) : Function1<Long, MaybeSource<out DocumentScanEntity>> {

    override operator fun invoke(p0: Long): MaybeSource<out DocumentScanEntity> =
        database.documentScanDao().getDocumentScanById(p0)
}
