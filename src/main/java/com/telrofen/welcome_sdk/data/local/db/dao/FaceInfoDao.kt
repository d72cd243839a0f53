/*
 * Declares reactive reads and writes for stored FaceInfo records, looked up by customer UUID or
 * template id. The reads return Maybe, so they may complete without a value.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import com.telrofen.welcome_sdk.data.local.FaceInfo
import io.reactivex.Completable
import io.reactivex.Maybe

interface FaceInfoDao {
    fun getFaceInfos(): Maybe<List<FaceInfo>>

    fun getCustomerUUID(templateId: String): Maybe<String>

    fun getFaceInfosByCustomerUUID(customerUUID: String): Maybe<List<FaceInfo>>

    fun setFaceInfos(faces: List<FaceInfo>): Completable

    fun addFaceInfo(faceInfo: FaceInfo): Completable

    fun removeFaceInfo(customerUUID: String): Completable

    fun deleteFaceInfos(): Completable

}
