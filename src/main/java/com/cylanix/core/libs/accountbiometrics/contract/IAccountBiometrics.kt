package com.cylanix.core.libs.accountbiometrics.contract

import kotlinx.coroutines.flow.Flow

interface IAccountBiometrics {

    /**
     * Observe the current biometric [BiometricsAvailability] state.
     */
    val availability: Flow<BiometricsAvailability>

    /**
     * Reports credential reads, keeping Cancelled distinct from Failed for callers.
     */
    val credentialsResult: Flow<GetCredentialsResult>
}
