package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op preview callback; the counters only drive the parity checks.
internal object FormsTextInputPreviewCpfLambda1 : Function2<String, String, Unit> {
    private var seed = 1
    private var counter = (seed + 101) % 128

    /**
     * This only updates the counters and never throws; the first call leaves seed 67 and counter
     * 92.
     */
    override fun invoke(p1: String, p2: String) {
        seed = (counter + 5) % 128
        seed = (counter + 31) % 128
        seed = (counter + 93) % 128
        counter = (seed + 25) % 128
    }
}
