/*
 * Uploads one stored document scan and prepares its outcome for storage, as an EntitySynchronizer.
 * syncFunction defers syncDocumentScan, which checks the local file and sends it. For medical
 * documents or address statements, it then makes a follow-up request whose result is paired with
 * the scan response. saveFunction takes that wrapped result back and stores it under the entity's
 * id and document type. A missing file, a rejected scan and handled errors all resolve to a
 * wrapped value instead of failing the stream.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class DocumentScanSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
) : EntitySynchronizer {

    /**
     * Read once at construction, so a later change to the entity's sync flag is not seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    /**
     * The cast throws ClassCastException unless value is a WrappedResponseDocumentScan, such as
     * the one emitted by syncFunction.
     */
    override fun saveFunction(value: Any) = saveDocument(value as WrappedResponseDocumentScan)

    override fun syncFunction(): Single<out WrappedResponseDocumentScan> {
        // Deferring runs the file check and network calls on each subscription, not when
        // syncFunction is called.
        return Single.defer { syncDocumentScan() }
    }

    private fun saveDocument(data: WrappedResponseDocumentScan): Completable {
        // The repository call is made only when the returned Completable is subscribed.
        return Completable.defer {
            entityRepository.saveDocumentScan(
                entity.getId(),
                entity.getDocumentType(),
                data
            )
        }
    }

    private fun processMedicalDocument(scanResult: ResponseSuccess): Single<WrappedResponseDocumentScan> {
        return welcomeRepository.processMedicalDoc()
            .singleOrError()
            .map { documentOcrResult ->
                WrappedResponseDocumentScan(
                    Pair(
                        scanResult,
                        documentOcrResult
                    )
                )
            }
    }

    private fun processAddressDocument(scanResult: ResponseSuccess):
            Single<WrappedResponseDocumentScan> {
        // The address-statement response is discarded; the OCR data fetched with the repository
        // token is what gets paired with the scan result.
        return welcomeRepository.processAddressStatement()
            .singleOrError()
            .flatMap { ignore -> welcomeRepository.fetchOCRData(welcomeRepository.token).singleOrError() }
            .map { addressStatement -> WrappedResponseDocumentScan(Pair(scanResult, addressStatement)) }
    }

    private fun syncDocumentScan(): Single<WrappedResponseDocumentScan> {

        // The null or empty check runs before File is built; a missing file becomes a wrapped
        // MissingFileException rather than an error, so it can be saved like any other outcome.
        if (entity.getFilePath().isNullOrEmpty() || File(entity.getFilePath()).exists().not()) {
            return Single.just(WrappedResponseDocumentScan(apiError = MissingFileException()))
        }

        return welcomeRepository.sendDocumentScan(
            entity.getDocumentType(),
            File(entity.getFilePath()),
            entity.getToken(),
            null,
            0
        ).singleOrError()
            .flatMap { scanResult ->
                if (scanResult.isSuccess.not()) {
                    // An unsuccessful scan skips any follow-up request and carries no second
                    // result.
                    return@flatMap Single.just(
                        WrappedResponseDocumentScan(
                            Pair(
                                scanResult,
                                null
                            )
                        )
                    )
                }

                // Other document types need no follow-up call and get a null second element.
                when (entity.getDocumentType()) {
                    DocumentType.MEDICAL_DOC -> {
                        processMedicalDocument(scanResult)
                    }
                    DocumentType.ADDRESS_STATEMENT -> {
                        processAddressDocument(scanResult)
                    }
                    else -> Single.just(
                        WrappedResponseDocumentScan(
                            Pair(
                                scanResult,
                                null
                            )
                        )
                    )
                }
            }
            // Bad requests and errors accepted by ErrorUtils become a stored result; others propagate
            .onErrorResumeNext {
                if (it.isBadRequestError()
                    || ErrorUtils.checkError(ErrorUtils.getErrorCode(it))
                ) {
                    return@onErrorResumeNext Single.just(WrappedResponseDocumentScan(apiError = it))
                }
                return@onErrorResumeNext Single.error(it)
            }
    }
}
