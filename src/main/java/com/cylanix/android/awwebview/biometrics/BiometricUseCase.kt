package com.cylanix.android.awwebview.biometrics

import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage
import com.cylanix.android.awwebview.tools.IDeviceWrapper
import org.json.JSONException
import org.json.JSONObject

/**
 * The implementation of [IBiometricUseCase], [BiometricUseCase] provides the core logic for the
 * biometric feature and reports the results to the caller.
 *
 * @param [biometricManager] The wrapper around `BiometricPrompt`, which unlocks the secure keys
 *   needed for secure storage.
 * @param [javascriptBridge] The interface used to inform the caller of the result, which for this
 *   implementation is a JavaScript bridge.
 * @param [secureStorage] The interface to receive and store secret values.
 * @param [deviceWrapper] The interface used to obtain a manufacturer reference for cases where the
 *   biometrics feature is supported.
 * @param [loginFlowCompleteLock] A lock held while the biometrics promotion dialog is shown.
 */
internal class BiometricUseCase(
    private val biometricManager: IAWBiometricManager,
    private val javascriptBridge: IBiometricToJavascriptBridge,
    private val secureStorage: IAWSecureStorage,
    private val deviceWrapper: IDeviceWrapper,
    private val loginFlowCompleteLock: ILoginFlowCompleteLock,
) : IBiometricUseCase {
    /**
     * Errors and failures are reported to JavaScript the same way.
     */
    override fun authenticationError() {
        javascriptBridge.reportFailedOrRejectedAuthentication()
    }

    override fun authenticationFailed() {
        javascriptBridge.reportFailedOrRejectedAuthentication()
    }

    override fun clearData(namespace: String) {
            val deleted = secureStorage.removeCredentials(namespace)
            if (deleted) {
                javascriptBridge.reportDataCleared("SUCCESS")
            } else if (!deleted) {
                javascriptBridge.reportDataCleared("FAILURE")
            }
    }

    /**
     * Stored data is cleared before the failure dialog appears, so the dialog's message already
     * holds when the user sees it.
     */
    override fun onEncryptionException(namespace: String) {
        clearData(namespace)
        biometricManager.presentBiometricsFailedDialog()
    }

    override fun promoteAndWriteData(data: String, namespace: String, alertDataObject: BiometricAlertDialogData?) {
        // The lock is held until the user accepts or declines the promotion dialog.
        loginFlowCompleteLock.lock("Biometrics")
        // The dialog's buttons call promotionAccepted or promotionDeclined, and each of these
        // releases the lock taken above.
        biometricManager.presentPromotionDialog(namespace, data, alertDataObject, this)
    }

    override fun promotionAccepted(namespace: String, credentials: String) {
        // Must use the same "Biometrics" tag that promoteAndWriteData passed to lock.
        loginFlowCompleteLock.unlock("Biometrics")
        // "SUCCESS" here reports consent only. The outcome of the write arrives later through
        // writeCompleted.
        javascriptBridge.reportPromotionResult("SUCCESS")
        writeData(credentials, namespace)
    }

    override fun promotionDeclined() {
        loginFlowCompleteLock.unlock("Biometrics")
        javascriptBridge.reportPromotionResult("DECLINED")
    }

    override fun readCompleted(result: String) {
        javascriptBridge.reportReadDataResult(result)
    }

    /**
     * When either check below fails, nothing is reported and no read result reaches JavaScript.
     */
    override fun readData(namespace: String) {
        // 0 means biometrics are available and enrolled
        val biometricsAvailable = biometricManager.getBiometricAvailable() == 0

        val credentialsAvailable = secureStorage.hasCredentials(namespace)

        if (biometricsAvailable && credentialsAvailable) {
            biometricManager.authenticateToRead(namespace, this)
        }
    }

    @Throws(JSONException::class)
    override fun requestAvailability(namespace: String) {
        val payload = JSONObject()

        // Any other code leaves "biometrics" unset, so the getString call below throws
        // JSONException, as declared on this method.
        when (biometricManager.getBiometricAvailable()) {
            // The hardware is available and has biometrics enrolled
            0 -> {
                if (secureStorage.hasCredentials(namespace)) {
                    payload.put("biometrics", "DATA")
                } else {
                    payload.put("biometrics", "NO_DATA")
                }
            }

            // The hardware is unavailable or doesn't have biometrics enrolled
            1, 11 -> {
                payload.put("biometrics", "NOT_ENROLLED")
            }

            // The device has no biometric hardware
            12 -> {
                payload.put("biometrics", "NOT_SUPPORTED")
            }
        }

        // The manufacturer is added for every state except NOT_SUPPORTED, for example
        // {"biometrics":"NO_DATA","manufacturer":...}.
        if (payload.getString("biometrics") != "NOT_SUPPORTED") {
            payload.put("manufacturer", deviceWrapper.manufacturer)
        }

        javascriptBridge.reportAvailability(payload)
    }

    override fun writeCompleted(result: String) {
        javascriptBridge.reportWriteDataResult(result)
    }

    /**
     * Goes straight to authentication without the consent dialog. promoteAndWriteData is the path
     * that asks first.
     */
    override fun writeData(credentials: String, namespace: String) {
        biometricManager.authenticateToWrite(namespace, credentials, this)
    }

    companion object
}
