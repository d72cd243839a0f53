/*
 * Inserts face-match result rows one at a time, emitting a Long for each insert, and clears them
 * with deleteAll.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface FaceMatchResultDao {

    fun insertFaceMatchResult(faceMatchResults: FaceMatchResultEntity): Single<Long>

    fun deleteAll(): Completable
}
