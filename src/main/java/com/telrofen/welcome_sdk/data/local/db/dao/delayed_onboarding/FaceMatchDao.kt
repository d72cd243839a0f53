/*
 * Declares reactive access to face-match module rows. The lookup by id returns Maybe and may
 * complete empty, insert emits a Long, and update and deleteAll return Completable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface FaceMatchDao {

    fun getFaceMatchById(id: Long): Maybe<FaceMatchEntity>

    fun insertFaceMatch(faceMatchEntity: FaceMatchEntity): Single<Long>

    fun updateFaceMatch(faceMatchEntity: FaceMatchEntity): Completable

    fun deleteAll(): Completable
}
