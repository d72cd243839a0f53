/*
 * Deletes an ID scan's front and back image files, then clears their paths in the stored record
 * through IdScanDeleteMapper.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource
import io.reactivex.Single

internal class IdScanDeleteAction(
    private val repository: DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    override fun invoke(entity: IdScanEntity): CompletableSource {
        return deleteIdScan(entity)
    }

    private fun deleteIdScan(entity: IdScanEntity): CompletableSource {
        // fromCallable removes the files only when the result is subscribed, and the record is
        // updated only after that. If deleteImages throws, the Single fails and the update is
        // skipped.
        return Single.fromCallable { deleteImages(entity) }
            .flatMapCompletable(IdScanDeleteMapper(repository))
    }

    // Removes the image files of the scan and passes the entity on unchanged
    private fun deleteImages(entity: IdScanEntity): IdScanEntity {
        DelayedOnboardingRepository.deleteFile(entity.frontImagePath)
        DelayedOnboardingRepository.deleteFile(entity.backImagePath)
        return entity
    }
}
