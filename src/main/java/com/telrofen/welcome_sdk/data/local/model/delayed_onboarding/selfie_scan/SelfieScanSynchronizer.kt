/*
 * Uploads one stored selfie scan. syncFunction reads the image file lazily as base64 and sends it
 * through addFace, and saveFunction stores the resulting response against the entity's id. A
 * missing file, a bad request or an unrecoverable status code becomes a failed ResponseAddFace,
 * while other errors still propagate as errors.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer<ResponseAddFace> {

    /**
     * This is read once, when the synchronizer is built, so a later change in the entity does not
     * change isSynced().
     */
    private val synced: Boolean = entity.isSynced()

    override fun isSynced(): Boolean = synced

    /**
     * The defer delays the file check and the read until subscription rather than running them
     * when syncFunction is called.
     */
    override fun syncFunction(): Single<ResponseAddFace> = Single.defer { syncSingle() }

    override fun saveFunction(value: ResponseAddFace): Completable = syncFace(value)

    private fun syncSingle(): Single<ResponseAddFace> {
        val selfiePath = entity.filePath
        // An empty path or an absent file gives a failed response without any network call.
        if (selfiePath.isNullOrEmpty() || !File(selfiePath).exists()) return Single.just(ResponseAddFace(MissingFileException()))
        return Single.fromCallable { readBase64(selfiePath) }
            .onErrorResumeNext { e: Throwable -> Single.error<String>(MissingFileException(e)) }
            .flatMap { base64ImageString: String -> welcomeRepo.addFace(base64ImageString, entity.idCaptureMap, entity.captureType).firstOrError() }
            .onErrorResumeNext { e: Throwable -> handleError(e) }
    }

    /**
     * Bad requests, unrecoverable status codes and missing files end in a failed response
     * instead of an error.
     */
    private fun handleError(e: Throwable): Single<out ResponseAddFace> = when {
        e.isBadRequestError() || ErrorUtils.isDelayedOnboardingUnrecoverableStatusCode(ErrorUtils.errorCode(e)) ||
                e is MissingFileException -> Single.just(ResponseAddFace(e))
        else -> Single.error(e)
    }

    private fun readBase64(selfiePath: String): String = BitmapUtils.getBase64FromBitmap(
        BitmapUtils.getBitmapFromFile(File(selfiePath))
    )

    /**
     * The defer makes saveFace run only when the Completable is subscribed.
     */
    private fun syncFace(face: ResponseAddFace): Completable = Completable.defer { entityRepo.saveFace(face, entity.id) }
}
