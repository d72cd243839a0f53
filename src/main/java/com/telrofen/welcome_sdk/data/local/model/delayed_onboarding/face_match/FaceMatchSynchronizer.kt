/*
 * Sends one face-match entity to the welcome repository's processFace call and hands the response
 * to the module repository for storage. syncFunction produces a WrappedResponseProcessFace and
 * saveFunction casts its Any argument back to that type. sync keeps the default from
 * EntitySynchronizer. Both steps are deferred, so no request or storage call starts until
 * subscription. A bad-request error becomes a wrapped result instead of a failure.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class FaceMatchSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: FaceMatchModuleRepository,
    private val entity: FaceMatchEntity
) : EntitySynchronizer {

    /**
     * Read once at construction, so later changes to the entity do not change isSynced.
     */
    private val synced: Boolean = entity.getCameraFacing()

    override fun isSynced() = synced

    override fun syncFunction(): Single<out WrappedResponseProcessFace> {
        // Each subscription builds a new processFace request.
        return Single.defer { processFaceSingle(this) }
    }

    private fun processFaceSingle(synchronizer: FaceMatchSynchronizer): Single<WrappedResponseProcessFace> {
        return synchronizer.welcomeRepo.processFace(synchronizer.entity.BuildConfig(), false)
            .map(::WrappedResponseProcessFace)
            .onErrorResumeNext(::resumeOnBadRequest)
    }

    // A bad request is kept as a wrapped result; any other error fails the sync.
    private fun resumeOnBadRequest(e: Throwable): Single<WrappedResponseProcessFace> {
        return if (e.isBadRequestError()) {
            // The value is null and the error is kept, so the save step still gets a result.
            Single.just(WrappedResponseProcessFace(null, e))
        } else {
            Single.error(e)
        }
    }

    /**
     * Any data that is not a WrappedResponseProcessFace throws ClassCastException here.
     */
    override fun saveFunction(data: Any): Completable = saveFace(data as WrappedResponseProcessFace)

    override fun sync(): Completable = super<EntitySynchronizer>.sync()

    private fun saveFace(face: WrappedResponseProcessFace): Completable {
        return Completable.defer { saveCompletable(this, face) }
    }

    private fun saveCompletable(
        synchronizer: FaceMatchSynchronizer,
        face: WrappedResponseProcessFace
    ): CompletableSource {
        // The response and entity.values() go together to the repository call.
        return synchronizer.entityRepo.CameraFacing(face, synchronizer.entity.values())
    }
}
