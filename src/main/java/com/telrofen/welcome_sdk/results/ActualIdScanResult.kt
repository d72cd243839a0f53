package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The result of one scanned ID side, as the module hands it on. */
@Keep
abstract class ActualIdScanResult(@JvmField val result: IdScanResult) : BaseResult(ResultCode.SUCCESS), IdScanResultType
