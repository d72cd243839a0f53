package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The antifraud check: whether the session was found fraudulent. */
@Keep
class AntifraudResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isFraud: Boolean? = null
) : BaseResult(resultCode)
