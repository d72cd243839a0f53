package com.cylanix.sportsbook.biometric

import com.google.gson.JsonObject

/**
 * The response to determine if biometric authentication is available.
 */
data class BiometricAuthAvailable(
    val availability: JsonObject
)
