/*
 * Records an onboarding session's progress in local storage so it can be processed later. A shared
 * handler first creates a session entry, then stores one entry per recognised module of the flow,
 * then updates those entries as each step finishes. createDelayedOnboardingEntry must run first:
 * its result becomes the session id that every later repository call passes, and calls made before
 * it arrives use 0. Most operations subscribe on the io scheduler, only log their outcome and are
 * held in one CompositeDisposable, while completeSelfieScan, clearAll and clearCompleted return a
 * Completable for the caller to subscribe to.
 */
package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import timber.log.Timber
import java.io.File

class DelayedOnboardingHandler {

    // Position handed to the next stored module entry; reset once onboarding is marked completed.
    @Volatile
    private var requestCounter: Int = 0
    /**
     * Starts at 0L and is replaced on the main thread once the session entry is created; each
     * repository call reads the value current at the moment it is made.
     */
    private var sessionId: Long = 0L
    /**
     * Holds the fire-and-forget subscriptions; clearing it in markDelayedOnboardingCompleted
     * disposes every one still pending, not just the completion call.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Every repository below is read from IncodeWelcome.getInstance() once, when the handler is
     * constructed on first access to instance, and kept for the handler's lifetime.
     */
    private val documentScanRepository: DocumentScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.documentScanModuleRepository
    private val delayedOnboardingRepository: DelayedOnboardingRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository
    private val idScanRepository: IdScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.idScanModuleRepository
    private val processIdRepository: ProcessIdModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.processIdModuleRepository
    private val selfieScanRepository: SelfieScanModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.selfieScanModuleRepository
    private val faceMatchRepository: FaceMatchModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.faceMatchModuleRepository
    private val combinedConsentRepository: CombinedConsentModuleRepository = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.combinedConsentModuleRepository

    companion object {
        @JvmStatic
        val instance: DelayedOnboardingHandler by lazy { DelayedOnboardingHandler() }
    }
    /**
     * Nothing runs until the caller subscribes; with no subscribeOn here, the bitmap is written on
     * whatever thread subscribes, and only then is the saved file's absolute path stored with the
     * coordinates.
     */
    fun completeSelfieScan(bitmap: Bitmap, coordinates: Map<String, Float>?): Completable {
        return Single.fromCallable { saveBitmap(bitmap) }
            .flatMapCompletable { file ->
                selfieScanRepository.completeSelfieScan(sessionId, file.absolutePath, coordinates)
            }
    }

    private fun saveBitmap(bitmap: Bitmap): File {
        // The target file comes from the repository, and the returned File is whatever BitmapUtils
        // produces after writing at quality 100.
        val file = delayedOnboardingRepository.getFile("")
        return BitmapUtils.saveBitmapToFile(bitmap, file, 100)
    }

    fun createDelayedOnboardingEntry(
        sessionConfig: SessionConfig,
        flowConfig: FlowConfig
    ) {
        disposables.add(delayedOnboardingRepository
            .createDelayedOnboardingEntry(flowConfig, sessionConfig)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Timber.d("")
                // The id must be set before setModules runs, otherwise the module entries would be
                // stored under the previous or initial id.
                sessionId = response
                setModules(flowConfig)
            }, { error ->
                Timber.e(error)
            }))
    }

    fun completeCombinedConsent(combinedConsentEntity: CombinedConsentEntity) {
        disposables.add(combinedConsentRepository
            .completeCombinedConsent(sessionId, combinedConsentEntity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    fun completeDocumentScan(
        frontLocalImageUri: File,
        documentType: DocumentType,
        mimeType: String
    ) {
        // Unlike its neighbours this chain has no observeOn, so both callbacks run on an io
        // thread; they only log, so no main-thread work depends on it.
        disposables.add(documentScanRepository
            .completeDocumentScan(sessionId, frontLocalImageUri, documentType, mimeType)
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    fun completeProcessId() {
        disposables.add(processIdRepository
            .completeProcessId(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    fun completeFaceMatch() {
        disposables.add(faceMatchRepository
            .completeFaceMatch(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    fun setIdType(idType: IdScan.IdType) {
        disposables.add(idScanRepository
            .setIdType(sessionId, idType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    private fun setModules(flowConfig: FlowConfig) {
        // Modules are mapped in the order getAllModules returns them, and each recognised type
        // takes the current counter then increments it; for example IdScan, SelfieScan, FaceMatch
        // on a fresh counter get positions 0, 1 and 2. Unrecognised module types complete
        // immediately and leave the counter unchanged.
        disposables.add(Observable.fromIterable(flowConfig.getAllModules())
            .flatMapCompletable { module: BaseModule -> when(module){
                is IdScan -> idScanRepository.createModule(sessionId, module.getScanStep(), requestCounter++)
                is ProcessId -> processIdRepository.createModule(sessionId, requestCounter++)
                is DocumentScan -> documentScanRepository.createModule(sessionId, requestCounter++)
                is SelfieScan -> selfieScanRepository.createModule(sessionId, requestCounter++)
                is FaceMatch -> faceMatchRepository.createModule(sessionId, requestCounter++)
                is CombinedConsent -> combinedConsentRepository.createModule(sessionId, requestCounter++)
                else -> Completable.complete()
            } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    /**
     * Used both to finish and to update the ID scan; the validation phase passed in is stored
     * along with the name, number and face-match flag.
     */
    fun completeOrUpdateIdScan(fullName: String?, idNumber: String, faceMatchCompleted: Boolean, validationPhase: ValidationPhase) {
        disposables.add(idScanRepository
            .completeOrUpdateIdScan(sessionId, fullName, idNumber, faceMatchCompleted, validationPhase)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
    }

    /**
     * Keyed by the API key rather than the session id, so it does not depend on
     * createDelayedOnboardingEntry having finished; success is ignored and failures are only
     * logged.
     */
    fun updateSessionConfig(apiKey: String, sessionConfig: SessionConfigEntity) {
        disposables.add(delayedOnboardingRepository.updateSessionConfig(apiKey, sessionConfig)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                Timber.d(it.toString())
            }))
    }

    /**
     * Returned unsubscribed, so the caller decides when and on which scheduler the local data is
     * removed.
     */
    fun clearAll(): Completable {
        return delayedOnboardingRepository.clearAll()
    }

    fun clearCompleted(): Completable {
        return delayedOnboardingRepository.clearCompleted()
    }

    /**
     * The request is only queued here; doFinally clears all held subscriptions once it succeeds or
     * fails.
     */
    fun markDelayedOnboardingCompleted() {
        disposables.add(delayedOnboardingRepository
            .markDelayedOnboardingCompleted(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposables.clear() }
            .subscribe({
                Timber.d("")
            }, {
                Timber.d(it.toString())
            }))
        // Runs immediately after queuing, not after the completion is stored, so a new flow can
        // start numbering from 0 at once.
        resetRequestCounter()
    }

    /**
     * Public so a caller can restart numbering without marking the session completed.
     */
    fun resetRequestCounter() {
        requestCounter = 0
    }
}
