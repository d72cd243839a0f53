/*
 * Supplies, as a no-argument function, a BaseResult for an ID scan ended by the user: calls build
 * a new IdScanCompleted with ResultCode.USER_CANCELLED and step two private counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode

internal object CancelResultProvider : () -> BaseResult {
    private var stateA: Int = 1
    private var stateB: Int

    init {
        val check = stateA + 67
        // With stateA starting at 1, stateB begins at (1 + 67) % 128 = 68.
        stateB = check % 128
        if (check % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 77 / 0
        }
    }

    fun createCancelResult(): BaseResult {
        val completed = IdScanCompleted(ResultCode.USER_CANCELLED)
        stateA = (stateB + 73) % 128
        return completed
    }

    override fun invoke(): BaseResult {
        val check = stateA + 103
        stateB = check % 128
        if (check % 2 != 0) {
            createCancelResult()
            throw NullPointerException()
        }
        return createCancelResult()
    }
}
