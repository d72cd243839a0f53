/*
 * Contract for reading, observing and updating a delta derived from raw server dates.
 */
package com.cylanix.core.libs.accountsession.deltat

import kotlinx.coroutines.flow.Flow

interface IDeltaTStore {

    val deltaT: Long?

    val observableDeltaT: Flow<Long?>

    fun update(rawServerDate: String?)
}
