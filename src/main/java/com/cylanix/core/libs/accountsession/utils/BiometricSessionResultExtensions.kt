/*
 * Maps a biometric session result to a cookie map with the single key fd_native_biometrics_error.
 * User cancellation gets a fixed cancelled code, while native failure and Success both get the
 * unknown-error code. A network failure forwards its errorBody, and the two unavailability cases
 * return null, meaning no cookie.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.BiometricSessionResult

internal fun BiometricSessionResult.toErrorCookies(): Map<String, String>? = when (this) {
    is BiometricSessionResult.UserCancelledFailure -> mapOf(
        "fd_native_biometrics_error" to "{ \"error_code\": \"NativeBiometricsChallengeCancelled\" }"
    )

    is BiometricSessionResult.NativeFailure, is BiometricSessionResult.Success -> mapOf(
        "fd_native_biometrics_error" to "{ \"error_code\": \"NativeBiometricsUnknownError\" }"
    )

    is BiometricSessionResult.NetworkFailure -> mapOf(
        "fd_native_biometrics_error" to this.errorBody
    )

    is BiometricSessionResult.BiometricsNotAvailableFailure,
    BiometricSessionResult.UserNotFitForPlayFailure -> null
}
