package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): a captured document. */
@Keep
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
