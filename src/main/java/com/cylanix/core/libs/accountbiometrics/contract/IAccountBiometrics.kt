/*
 * Contract that reports biometric availability and reads credentials, each returned as a Deferred
 * the caller awaits.
 */
package com.cylanix.core.libs.accountbiometrics.contract

import kotlinx.coroutines.Deferred

interface IAccountBiometrics {

    /**
     * Observe the current biometric [BiometricsAvailability] state.
     */
    fun getAvailability(): Deferred<BiometricsAvailability>

    fun getCredentialsResult(): Deferred<GetCredentialsResult>
}
