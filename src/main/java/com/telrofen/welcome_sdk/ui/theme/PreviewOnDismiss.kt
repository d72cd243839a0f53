/*
 * No-op dismiss callback for the preview that only moves two private counters, once in init and
 * twice per call.
 */
package com.telrofen.welcome_sdk.ui.theme

@Suppress("FunctionNaming", "EmptyFunctionBlock")
internal object PreviewOnDismiss : () -> Unit {
    // Bookkeeping counters; counterB always stays odd, so the throwing branches are never taken.
    private var counterB = 1
    private var counterA = 0

    init {
        val start = counterB + 33
        counterA = start % 128
        if (start % 2 != 0) throw NullPointerException()
    }

    override fun invoke() {
        counterA = (counterB + 101) % 128
        invoke_.invoke()
        counterA = (counterB + 11) % 128
    }
    /**
     * From counterB 1 and init's 34, a first call gives counterA 102, next 143 (odd), counterB 15,
     * then counterA 26.
     */
    private val invoke_ = {
        val next = counterA + 41
        counterB = next % 128
        if (next % 2 == 0) throw NullPointerException()
    }
}
