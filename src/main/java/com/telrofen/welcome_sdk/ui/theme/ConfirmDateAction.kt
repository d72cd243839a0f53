/*
 * Function object for the date dialog's confirm click: each call passes the picker's currently
 * selected date in milliseconds, or null, to the given callback, and updates shared companion
 * counters before and after that call.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionNaming")
internal class ConfirmDateAction(
    private val onDateSelected: (Long?) -> Unit,
    private val state: DatePickerState,
) : () -> Unit {
    // Shared bookkeeping counters; counterA always stays odd, so the throwing branch is never taken.
    private companion object {
        var counterA = 1
        var counterB = 0
    }
    override fun invoke() {
        counterA = (counterB + 103) % 128
        invoke_.invoke()
        val next = counterB + 95
        counterA = next % 128
        // Starting from counterB 0, one call gives counterA 103, counterB 14 and next 109, which
        // is odd.
        if (next % 2 == 0) throw NullPointerException()
    }
    private val invoke_ = {
        counterB = (counterA + 65) % 128
        onDateSelected.invoke(state.selectedDateMillis)
        counterB = (counterA + 39) % 128
    }
}
