/*
 * Turns an ID summary into an IdScanResult: invalid gives retryCount 1, valid but expired gives 0,
 * otherwise 8, and isPassport picks the ID type.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

fun createIdScanResultFromIdSummary(
    idSummaryData: AddResult,
    isPassport: Boolean,
): IdScanResult {
    return IdScanResult(
        retryCount = if (!idSummaryData.isValid) 1 else if (idSummaryData.isExpired) 0 else 8,
        type = if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID
    )
}
