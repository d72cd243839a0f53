package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The CURP validation, and whether it was the last attempt allowed. */
@Keep
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isFinalAttempt: Boolean = false
) : BaseResult(resultCode, error)
