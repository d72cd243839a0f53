/*
 * Copies each field of a ResponsePaymentProofInfo by name into a PaymentProofInfoResult, with no
 * conversion, then refreshes a private counter.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

// Internal call counters updated on every mapping
private var offset = 1
private var index = 0
internal fun ResponsePaymentProofInfo.toPaymentProofInfoResult(): PaymentProofInfoResult = run {
    // Arguments map source properties to result properties one to one, so a new result field must
    // be passed here unless it has a default.
    PaymentProofInfoResult(
        productName = productName,
        productDescription = productDescription,
        asseverationText = asseverationText,
        cameraFacing = cameraFacing,
        isDemographicsEnabled = isDemographicsEnabled,
        isClusterEnabled = isClusterEnabled,
        recognitionThreshold = recognitionThreshold,
        spoofThreshold = spoofThreshold,
        validatePrice = validatePrice,
        currencyCode = currencyCode,
        idBlurThreshold = idBlurThreshold,
        isShowExitConfirmation = isShowExitConfirmation,
        asseverationText2 = asseverationText2,
    ).also {
        // index is never changed in this file, so offset becomes (0 + 47) % 128 = 47 after every
        // mapping.
        offset = (index + 47) % 128
    }
}
