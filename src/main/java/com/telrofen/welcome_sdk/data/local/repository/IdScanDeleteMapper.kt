/*
 * Writes an ID scan record back through the ID scan DAO with both image paths cleared.
 * IdScanDeleteAction applies it after deleting the files.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource

internal class IdScanDeleteMapper(
    private val repository: DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    override fun invoke(entity: IdScanEntity): CompletableSource {
        return deleteIdScan(entity)
    }

    // Stores the entity again without its image paths
    private fun deleteIdScan(entity: IdScanEntity): CompletableSource {
        // A single copy nulls both paths, so one update clears front and back together and keeps
        // all other fields.
        return repository.database.idScanDao().update(
            entity.copy(
                frontImagePath = null,
                backImagePath = null
            )
        )
    }
}
