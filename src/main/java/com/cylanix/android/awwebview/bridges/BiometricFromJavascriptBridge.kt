package com.cylanix.android.awwebview.bridges

import android.webkit.JavascriptInterface
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.biometrics.BiometricAlertDialogData
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase
import com.cylanix.android.awwebview.tools.ILogWrapper
import org.json.JSONObject

/**
 * All the callable methods from the javascript side of the webview.
 */
public class BiometricFromJavascriptBridge(
    private val logWrapper: ILogWrapper,
    private val useCase: IBiometricUseCase,
    private val configProvider: IConfigProvider,
) {
    /**
     * Checks for the fingerprint capable device, enrolled and configured to use app biometric
     * prompt.
     */
    @JavascriptInterface
    public fun checkAvailability() {
        // Calls without a namespace use DEFAULT_TAG, so all of them share one storage namespace.
        checkAvailability(DEFAULT_TAG)
    }

    /**
     * Checks for the fingerprint capable device, enrolled and configured to use app biometric
     * prompt.
     *
     * @param namespace A unique ID to split biometric data between different users.
     */
    @JavascriptInterface
    public fun checkAvailability(namespace: String) {
        // Only an explicit false blocks the call. A null config or a null flag lets it through.
        // When blocked, the use case is never invoked, so this path sends no response back to the
        // page. The same rule guards every namespaced method below.
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        logWrapper.d(TAG, "Biometric auth availability request invoked for {$namespace}")
        useCase.requestAvailability(namespace)
    }

    /**
     * Clears any locally stored credentials that are stored.
     */
    @JavascriptInterface
    public fun clearData() {
        // Uses the same shared DEFAULT_TAG namespace as the other overloads without a namespace.
        clearData(DEFAULT_TAG)
    }

    /**
     * Clears any locally stored credentials that are stored.
     *
     * @param namespace A unique ID to split biometric data between different users.
     */
    @JavascriptInterface
    public fun clearData(namespace: String) {
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        logWrapper.d(TAG, "Biometric auth request to clear credentials invoked for {$namespace}")
        useCase.clearData(namespace)
    }

    /**
     * Reads and returns any locally stored credentials for the client, while reauthenticating the
     * user with the host app's biometric prompt.
     */
    @JavascriptInterface
    public fun readData() {
        // Uses the same shared DEFAULT_TAG namespace as the other overloads without a namespace.
        readData(DEFAULT_TAG)
    }

    /**
     * Reads and returns any locally stored credentials for the client, while reauthenticating the
     * user with the host app's biometric prompt.
     *
     * @param namespace A unique ID to split biometric data between different users.
     */
    @JavascriptInterface
    public fun readData(namespace: String) {
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        logWrapper.d(TAG, "Biometric auth request to read credentials invoked for {$namespace}")
        useCase.readData(namespace)
    }

    /**
     * Writes data to securely stored locations for fetching via subsequent reads.
     *
     * @param data The data to write to storage.
     */
    @JavascriptInterface
    public fun writeData(data: String) {
        // Uses the same shared DEFAULT_TAG namespace as the other overloads without a namespace.
        writeData(data, DEFAULT_TAG)
    }

    /**
     * Writes data to securely stored locations for fetching via subsequent reads.
     *
     * @param data The data to write to storage.
     * @param namespace A unique ID to split biometric data between different users.
     */
    @JavascriptInterface
    public fun writeData(data: String, namespace: String) {
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        // Only the namespace is logged, never the data being written.
        logWrapper.d(TAG, "Biometric auth request to write credentials invoked for {$namespace}")
        useCase.writeData(data, namespace)
    }

    /**
     * Initiates a biometric prompt to authorize adding new stored credentials to the app
     *
     * @param data The data to write to storage.
     * @param alertData A serialized JSON string of alert data to populate the biometric dialog prompt.
     */
    @JavascriptInterface
    public fun promoteAndWriteData(data: String, namespace: String, alertData: String) {
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        logWrapper.d(TAG, "Biometric auth request to promote biometric invoked for {$namespace}")
        // JSONObject throws JSONException on malformed alertData. That happens before the use case
        // runs, so no prompt is started.
        val alertDialogData = BiometricAlertDialogData.fromJSONObject(JSONObject(alertData))
        useCase.promoteAndWriteData(data, namespace, alertDialogData)
    }

    /**
     * Initiates a biometric prompt to authorize adding new stored credentials to the app
     *
     * @param data The data to write to storage.
     * @param namespace A unique ID to prevent clashes with data being stored multiple times.
     */
    @JavascriptInterface
    public fun promoteAndWriteData(data: String, namespace: String) {
        if (configProvider.config?.biometricsEnabled == false) {
            // Bail early, app configuration doesn't allow
            return
        }
        logWrapper.d(TAG, "Biometric auth request to promote biometric invoked for {$namespace}")
        // Passes null alert data, so the dialog contents are left to the use case. This differs
        // from the overload above, which parses caller-supplied alertData.
        useCase.promoteAndWriteData(data, namespace, null)
    }

    public companion object {
        /**
         * Log tag
         */
        private const val TAG = "BiometricJavascriptInterface"

        /**
         * The default namespace for storage
         */
        private const val DEFAULT_TAG = ""
    }
}
