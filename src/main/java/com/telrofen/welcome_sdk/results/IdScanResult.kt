package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * One side of a scanned ID. Its callers create it with a `resultCode` and a `type`
 * and read them back as [scanStatus] and [actualIdType]: one value each (-1 failed, -2 cancelled by the user).
 */
@Keep
class IdScanResult @JvmOverloads constructor(
    resultCode: Int = 0,
    @JvmField var retryCount: Int = 0,
    type: IdScan.IdType = IdScan.IdType.ID
) {
    @JvmField var scanStatus: Int = resultCode
    @JvmField var actualIdType: IdScan.IdType = type
    @JvmField var idCategory: IdCategory = IdCategory.FIRST
    @JvmField var idImagePath: String? = null
    @JvmField var idImageBase64: String? = null
    @JvmField var skipBackIdCapture: Boolean = false
}

/** The scan of a side went through. */
val IdScanResult.isScanStatusOk: Boolean
    get() = scanStatus == 0
