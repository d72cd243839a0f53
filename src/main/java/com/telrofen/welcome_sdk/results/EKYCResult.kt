package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** How the external verification ended. */
@Keep
class EKYCResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
