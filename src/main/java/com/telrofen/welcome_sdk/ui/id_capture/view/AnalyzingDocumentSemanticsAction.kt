package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

/**
 * Semantics block applied while the document is being analyzed.
 */
internal object AnalyzingDocumentSemanticsAction : (q_2) -> Unit {
    override fun invoke(semanticsAction: q_2) {
        p_2.s(semanticsAction)
    }
}
