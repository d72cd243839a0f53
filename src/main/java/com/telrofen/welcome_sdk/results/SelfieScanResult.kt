package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The selfie scan: how it ended and the device's state during it. */
@Keep
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val deviceStats: DeviceStats? = null
) : BaseResult(resultCode, error)
