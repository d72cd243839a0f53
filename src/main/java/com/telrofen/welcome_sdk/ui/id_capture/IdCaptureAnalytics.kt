/*
 * Maps a capture document type to an analytics screen name, and offers helpers that run a callback
 * only when a value changes or a shown model is replaced.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * FRONT_ID, BACK_ID and PASSPORT each get their own screen, and any other type falls back to
 * VALIDATION.
 */
private fun toScreenName(documentType: DocumentType): ScreenName = when (documentType) {
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}

private fun isChanged(
    currentValue: Boolean,
    newValue: Boolean,
    callback: (Boolean) -> Unit
) {
    if (currentValue != newValue) {
        // The callback receives the old value, so a change from false to true calls back with
        // false.
        callback(currentValue)
    }
}

private fun isShown(
    newValue: Boolean,
    currentValue: Boolean,
    callback: () -> Unit
) {
    // Fires only when the value goes from false to true.
    if (newValue && !currentValue) {
        callback()
    }
}

private fun isShown(
    current: SuggestionBoxModel?,
    new: SuggestionBoxModel?,
    callback: (SuggestionBoxModel) -> Unit
) {
    // Reports the previous model when it is replaced or cleared, and passes it to the callback.
    if (current != null && current != new) {
        callback(current)
    }
}

private fun isShown(
    current: InfoModel?,
    new: InfoModel?,
    callback: (InfoModel) -> Unit
) {
    if (current != null && current != new) {
        callback(current)
    }
}
