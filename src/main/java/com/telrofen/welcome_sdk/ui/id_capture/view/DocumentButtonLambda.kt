/*
 * A semantics block that sets no properties, so any node given it gains no accessibility
 * information.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1

internal object DocumentButtonLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // No semantics properties are set.
    }
}
