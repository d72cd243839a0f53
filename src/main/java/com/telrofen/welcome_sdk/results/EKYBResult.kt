package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The business verification: the checks the server answered. */
@Keep
class EKYBResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val checks: List<*>? = null
) : BaseResult(resultCode)
