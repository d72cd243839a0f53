package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The user consent: whether it was given. */
@Keep
class UserConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val status: Boolean = false
) : BaseResult(resultCode, error)
