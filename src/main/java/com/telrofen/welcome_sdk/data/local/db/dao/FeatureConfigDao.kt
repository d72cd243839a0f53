/*
 * Stores FeatureConfig rows: insert emits a Long, getAll reads them as a Single list, and
 * deleteAll clears them.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import com.telrofen.welcome_sdk.data.local.FeatureConfig
import io.reactivex.Completable
import io.reactivex.Single

interface FeatureConfigDao {

    fun getAll(): Single<List<FeatureConfig>>

    fun insert(data: FeatureConfig): Single<Long>

    fun deleteAll(): Completable

}
