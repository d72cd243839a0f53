/*
 * Turns a selfie scan record into a completable that saves the record back through the selfie scan
 * DAO with its path cleared.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.CompletableSource

internal class SelfieScanDeleteMapper(
    private val repository: DelayedOnboardingRepository
) : (SelfieScanEntity) -> CompletableSource {

    override fun invoke(entity: SelfieScanEntity): CompletableSource {
        return deleteSelfieScan(entity)
    }

    // Stores the entity again without its image path
    private fun deleteSelfieScan(
        scanEntity: SelfieScanEntity
    ): CompletableSource {
        // copy keeps every other field. This class removes no image file itself, so only the
        // stored reference is dropped.
        return repository.database.selfieScanDao().update(
            scanEntity.copy(
                path = null
            )
        )
    }
}
