package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): the government validation: whether it succeeded. */
@Keep
class GovernmentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val isSuccess: Boolean = false
) : BaseResult(resultCode, error)
