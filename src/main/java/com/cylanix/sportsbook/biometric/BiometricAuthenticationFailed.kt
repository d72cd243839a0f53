package com.cylanix.sportsbook.biometric

/**
 * A response to show that a given attempt to authenticate failed.
 */
object BiometricAuthenticationFailed
