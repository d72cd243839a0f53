package com.cylanix.android.awwebview.biometrics

/**
 * The `BiometricPrompt` wrapper
 */
interface IAWBiometricManager {
    /**
     * Returns whether the device is configured to present a biometric authentication prompt.
     * The values that may be returned are the *same* as the ones provided in the [BiometricManager]
     * class so clients can forward the underlying value of this method to other interfaces if
     * needed.
     */
    fun getBiometricAvailable(): Int

    /**
     * Requests authentication to read the credentials stored for [namespace]. The result is
     * reported through [useCase].
     * @param namespace - The namespace the credentials are stored under.
     * @param useCase - The business logic handler called when authentication succeeds or fails.
     */
    fun authenticateToRead(namespace: String, useCase: IBiometricUseCase)

    /**
     * Requests authentication to encrypt and write [credentials] for [namespace]. The result is
     * reported through [useCase].
     * @param namespace - The namespace the credentials are stored under.
     * @param credentials - The value to be encrypted in storage.
     * @param useCase - The business logic handler called when authentication succeeds or fails.
     */
    fun authenticateToWrite(namespace: String, credentials: String, useCase: IBiometricUseCase)

    /**
     * Displays a dialog that indicates that an encryption operation has failed and stored data
     * has been cleared as a result.
     */
    fun presentBiometricsFailedDialog()

    /**
     * Displays a dialog asking the user to consent to using biometrics.
     * @param namespace - The namespace the credentials are stored under.
     * @param credentials - The value to be encrypted in storage.
     * @param alertData - An object containing dialog properties for when a user requests biometrics.
     * @param useCase - The business logic handler informed of the user's choice.
    */
    fun presentPromotionDialog(
        namespace: String,
        credentials: String,
        alertData: BiometricAlertDialogData?,
        useCase: IBiometricUseCase
    )
}
