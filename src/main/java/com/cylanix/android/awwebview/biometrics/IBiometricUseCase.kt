package com.cylanix.android.awwebview.biometrics

import org.json.JSONException

/**
 * The public interface for biometrics functionality, this class is used to mask some of the
 * complexity around encoding/decoding secrets in order for a client to be more focused.
 *
 * @see [BiometricUseCase] for the default implementation.
 */
interface IBiometricUseCase {
    /**
     * An event called by the caller when biometric authentication reports an error.
     */
    fun authenticationError()

    /**
     * An event called by the caller after an authentication failure.
     */
    fun authenticationFailed()

    /**
     * A trigger to delete data associated with a `namespace` value.
     *
     * @param [namespace] A value used to execute a `removeCredentials` call against secure storage,
     *   and is passed to that class.
     */
    fun clearData(namespace: String)

    /**
     * A trigger function called by the caller whenever an encryption or decryption operation fails.
     */
    fun onEncryptionException(namespace: String)

    /**
     * A trigger for a biometric consent dialog; the data is written when the user accepts.
     *
     * @param [data] The value to be encrypted and stored.
     * @param [namespace] A value used to execute a `storeCredentials` call against secure storage,
     *   and is passed to that class.
     * @param [alertDataObject] A [BiometricAlertDialogData] object that represents the items needed
     *   to compose dialog text.
     */
    fun promoteAndWriteData(
        data: String,
        namespace: String,
        alertDataObject: BiometricAlertDialogData?,
    )

    /**
     * Callback for acceptance of the dialog by a caller.
     *
     * @param [namespace] A value used to execute a `storeCredentials` call against secure storage,
     *   and is passed to that class.
     * @param [credentials] Data to be encoded and stored, if possible.
     */
    fun promotionAccepted(namespace: String, credentials: String)

    /**
     * Callback for the decline button for the biometrics dialog.
     */
    fun promotionDeclined()

    /**
     * Called with the decrypted data after a successful read.
     *
     * @param [result] The decrypted data.
     */
    fun readCompleted(result: String)

    /**
     * Requests authentication to read the data stored for a namespace, if biometrics are available
     * and data exists.
     *
     * @param [namespace] A value used to execute a `getCredentials` call against secure storage,
     *   and is passed to that class.
     */
    fun readData(namespace: String)

    /**
     * Reports whether biometrics are available and whether data is stored for a namespace.
     *
     * @param [namespace] A value used to execute a `hasCredentials` call against secure storage,
     *   and is passed to that class.
     */
    @Throws(JSONException::class)
    fun requestAvailability(namespace: String)

    /**
     * A callback that indicates whether data was successfully written or not.
     *
     * @param [result] either `SUCCESS` or `FAILURE`, indicating the status of the write operation.
     */
    fun writeCompleted(result: String)

    /**
     * Requests authentication to encrypt and store a value.
     *
     * @param [credentials] The value to be encrypted and stored.
     * @param [namespace] A value used to execute a `storeCredentials` call against secure storage,
     *   and is passed to that class.
     */
    fun writeData(credentials: String, namespace: String)
}
