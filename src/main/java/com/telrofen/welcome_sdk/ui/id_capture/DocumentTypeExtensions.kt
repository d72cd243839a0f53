/*
 * Maps a document type to the validation phase used to scan it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

/**
 * Converts [DocumentType] to the corresponding [ValidationPhase].
 */
internal fun DocumentType.toValidationPhase(): ValidationPhase = when (this) {
    // FRONT_ID and any type not listed here fall through to SCAN_ID_FRONT.
    DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
    DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
    else -> ValidationPhase.SCAN_ID_FRONT
}
