/*
 * Keeps the latest delta, computed from a server date string, in a StateFlow. Callers can read it
 * as a current value or collect it as a stream. update replaces the value with whatever the use
 * case returns, including null.
 */
package com.cylanix.core.libs.accountsession.deltat

import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeltaTStore internal constructor(
    private val calculateDeltaTUseCase: CalculateDeltaTUseCase,
) : IDeltaTStore {

    /**
     * Starts as null until the first update. StateFlow skips equal consecutive values.
     */
    private val deltaTStateFlow = MutableStateFlow(value = null as Long?)

    override val deltaT: Long?
        get() = deltaTStateFlow.value

    override val observableDeltaT: Flow<Long?>
        get() = deltaTStateFlow.asStateFlow()

    override fun update(rawServerDate: String?) {
        deltaTStateFlow.value = calculateDeltaTUseCase.calculate(rawServerDate)
    }
}
