/*
 * Adapts an OnboardingListener to a BiConsumer of document type and validation result. accept
 * casts both arguments, and handleValidation passes them to onDocumentValidationCompleted. The
 * companion counters are shared by all instances, and the parity computed in accept decides
 * whether an exception follows the delivery.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

internal class NextModuleDocumentListener(
    private val originalListener: IncodeWelcome.OnboardingListener
) : BiConsumer<DocumentType, DocumentValidationResult> {

    private fun handleValidation(documentType: DocumentType, result: DocumentValidationResult) {
        val a = callStep + 71
        callState = a % 128
        originalListener.onDocumentValidationCompleted(documentType, result)
        val b = callState + 91
        callStep = b % 128
    }

    override fun accept(type: DocumentType?, result: DocumentValidationResult?) {
        // On the first call, a is 0 + 17 = 17, which is odd, so check is 1 and no exception
        // follows. handleValidation then sets callState to 88 and callStep to 51.
        val a = callState + 17
        callStep = a % 128
        val check = a % 2
        // A null argument makes the non-null cast throw before the listener is reached.
        handleValidation(type as DocumentType, result as DocumentValidationResult)
        if (check == 0) throw ArithmeticException()
    }

    private companion object {
        var callState = 0
        var callStep = 1
    }
}
