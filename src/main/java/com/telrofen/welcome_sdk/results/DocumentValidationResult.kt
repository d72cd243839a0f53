package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** A captured document. */
@Keep
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
