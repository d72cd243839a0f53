package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): the result of one scanned ID side, as the module hands it on. */
@Keep
abstract class ActualIdScanResult(@JvmField val result: IdScanResult) : BaseResult(ResultCode.SUCCESS), IdScanResultType
