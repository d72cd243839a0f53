package com.cylanix.android.awwebview.bridges

import org.json.JSONObject

/**
 * Methods to callback into javascript features from native code.
 */
public interface IBiometricToJavascriptBridge {
    /**
     * Report to the bridge hardware availability of biometric authentication, i.e. the type of
     * auth available/enabled on the current device.
     */
    public fun reportAvailability(availabilityObject: JSONObject)

    /**
     * Report back the result of clearing the hardware stored data.
     */
    public fun reportDataCleared(result: String)

    /**
     * Calls back to the client with a failed or rejected biometric authentication attempt.
     */
    public fun reportFailedOrRejectedAuthentication()

    /**
     * Report back the result of promotion for data storage.
     */
    public fun reportPromotionResult(result: String)

    /**
     * Report back the result of the read data operation.
     */
    public fun reportReadDataResult(result: String)

    /**
     * Report back the result of writing the data.
     */
    public fun reportWriteDataResult(result: String)
}
