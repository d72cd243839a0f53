package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The email address that was added. */
@Keep
class EmailAddressResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val email: String? = null
) : BaseResult(resultCode, error)
