package com.cylanix.sportsbook.biometric

import java.io.Serializable

/**
 * Contains the credentials and name space to store together.
 * @property credentials The credentials to be stored.
 * @property nameSpace String value used to identify the stored credential.
 * @property alertData Optional content for the alert dialog.
 */
data class BiometricAuthPromoteWriteDataRequest(
    val credentials: String,
    val nameSpace: String,
    val alertData: BiometricAlertDialogDataDoc?
) : Serializable
