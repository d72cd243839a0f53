package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/**
 * Semantics block that MockedPermissionDialogButtonContent caches with its composer and passes to
 * SemanticsModifierKt.d for a button label. The untyped invoke casts its argument to
 * SemanticsPropertyReceiver and delegates to the typed invoke. The typed invoke calls
 * SemanticsPropertiesKt.s on the receiver only when the constructor's enabled flag is true; with
 * false it does nothing to the receiver. The counters sit in a companion object, so every instance
 * shares them.
 */
internal class MockedPermissionDialogButtonSemantics(
    private val enabled: Boolean,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val counter = counterA + 125
        counterB = counter % 128
        val parity = counter % 2
        invoke(p1 as SemanticsPropertyReceiver)
        val unit = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val counter2 = counterA + 5
        counterB = counter2 % 128
        if (counter2 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        if (enabled) {
            val counter = counterA + 3
            counterB = counter % 128
            val parity = counter % 2
            SemanticsPropertiesKt.s(receiver)
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        val counter2 = counterB + 7
        counterA = counter2 % 128
        if (counter2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private companion object {
        var counterA = 1
        var counterB = 0
    }
}
