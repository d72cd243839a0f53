/*
 * Declares reactive access to combined-consent module rows. The lookup by id returns Maybe and may
 * complete empty, insert emits a Long, update rewrites a stored entity and deleteAll clears the
 * rows.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface CombinedConsentDao {

    fun getCombinedConsentById(id: Long): Maybe<CombinedConsentEntity>

    fun insertCombinedConsent(combinedConsentEntity: CombinedConsentEntity): Single<Long>

    fun update(combinedConsentEntity: CombinedConsentEntity): Completable

    fun deleteAll(): Completable
}
