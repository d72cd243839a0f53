/*
 * A semantics lambda that hands its receiver to p_2.s and does nothing else.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

internal object SemanticsBlock : (q_2) -> Unit {
    override fun invoke(semanticsReceiver: q_2) {
        p_2.s(semanticsReceiver)
    }
}
