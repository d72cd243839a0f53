/*
 * Inserts document-scan result rows one at a time, emitting a Long for each insert, and removes
 * all of them through deleteAll.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface DocumentScanResultDao {

    fun insertDocumentScanResult(documentScanResult: DocumentScanResultEntity): Single<Long>

    fun deleteAll(): Completable
}
