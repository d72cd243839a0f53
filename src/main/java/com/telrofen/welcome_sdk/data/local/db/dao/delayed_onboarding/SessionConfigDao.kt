/*
 * Declares reactive access to session configs. The lookup returns the config joined with its
 * onboarding record as SessionConfigAndDelayedOnboarding, and may complete empty. insert and
 * updateSessionConfig take the bare SessionConfigEntity instead.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface SessionConfigDao {

    fun getSessionConfigById(sessionConfigId: Long): Maybe<SessionConfigAndDelayedOnboarding>

    fun insert(data: SessionConfigEntity): Single<Long>

    fun updateSessionConfig(sessionConfigEntity: SessionConfigEntity): Completable

    fun deleteAll(): Completable
}
