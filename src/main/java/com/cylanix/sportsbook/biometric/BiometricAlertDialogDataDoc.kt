package com.cylanix.sportsbook.biometric

/**
 * A data document for creating the alert dialog popup.
 * @property title is message of title.
 * @property message is the description message.
 * @property okButtonText is confirm button message.
 * @property cancelButtonText is cancel button message.
 */
data class BiometricAlertDialogDataDoc(
    val title: String,
    val message: String,
    val okButtonText: String,
    val cancelButtonText: String
)
