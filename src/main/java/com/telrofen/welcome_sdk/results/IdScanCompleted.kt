package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The end of the ID scan module, how it ended and, on error, why. */
@Keep
class IdScanCompleted @JvmOverloads constructor(
    resultCode: ResultCode,
    throwable: Throwable? = null
) : BaseResult(resultCode, throwable), IdScanResultType
