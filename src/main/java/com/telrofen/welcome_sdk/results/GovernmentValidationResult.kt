package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The government validation: whether it succeeded. */
@Keep
class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error)
