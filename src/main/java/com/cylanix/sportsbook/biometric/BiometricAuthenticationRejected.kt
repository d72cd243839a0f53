package com.cylanix.sportsbook.biometric

/**
 * A response if the user rejects the biometric prompt.
 */
object BiometricAuthenticationRejected
