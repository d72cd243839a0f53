package com.telrofen.welcome_sdk.ui.theme

@Suppress("FunctionNaming", "EmptyFunctionBlock")
internal object PreviewOnDateChange : (Long?) -> Unit {
    // Bookkeeping counters only; the selected date is ignored in the preview.
    private var counterB = 1
    private var counterA = 0

    init {
        counterB = (counterA + 113) % 128
    }

    override fun invoke(date: Long?) {
        counterB = (counterA + 113) % 128
        counterB = (counterA + 55) % 128
        counterB = (counterA + 111) % 128
    }
}
