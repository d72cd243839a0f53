/*
 * Holds optional texts for a biometric prompt; the positive button shows unless it is turned off.
 */
package com.cylanix.core.libs.accountbiometrics.model

import java.io.Serializable

data class BiometricAlertData (
    val title: String?,
    val description: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    val isPositiveButtonVisible: Boolean = true,
) : Serializable
