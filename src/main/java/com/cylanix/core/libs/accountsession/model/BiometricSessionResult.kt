package com.cylanix.core.libs.accountsession.model

/**
 * Wraps the communication pattern between native-biometrics and API execution that occurs in the / for the biometric login process.
 */
sealed class BiometricSessionResult {
    /**
     * The user has successfully authenticated through biometrics and an API call provided a new session
     */
    data class Success(val refreshableSession: RefreshableSession) : BiometricSessionResult()

    /**
     * The user has cancelled/not logged in successfully
     */
    object UserCancelledFailure : BiometricSessionResult()

    /**
     * The device that initiated the biometric login/session is not fit for the account we are using it for.
     */
    object UserNotFitForPlayFailure : BiometricSessionResult()

    /**
     * The network call for a new session failed
     */
    data class NetworkFailure(val errorBody: String) : BiometricSessionResult()

    /**
     * The device does not have biometrics set up and available to it
     */
    object BiometricsNotAvailableFailure : BiometricSessionResult()

    /**
     * Catch-all failure, uncertain of the error
     */
    object NativeFailure : BiometricSessionResult()
}
