/*
 * Declares reactive access to document-scan rows. The lookup by id may complete empty, insert
 * emits a Long, update rewrites a stored entity, and getFilesForDeletion lists scans as a Single.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface DocumentScanDao {

    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity>

    fun getFilesForDeletion(): Single<List<DocumentScanEntity>>

    fun insertDocumentScan(documentScanEntity: DocumentScanEntity): Single<Long>

    fun update(documentScanEntity: DocumentScanEntity): Completable
}
