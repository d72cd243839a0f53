/*
 * Writes combined-consent result rows one at a time, emitting a Long for each insert, and clears
 * them with deleteAll. It offers no read method.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity
import io.reactivex.Completable
import io.reactivex.Single

interface CombinedConsentResultDao {

    fun insertCombinedConsentResult(combinedConsentResultEntity: CombinedConsentResultEntity): Single<Long>

    fun deleteAll(): Completable
}
