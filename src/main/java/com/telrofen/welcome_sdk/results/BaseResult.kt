package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The base of every module result: how it ended and, on error, why. */
@Keep
open class BaseResult(@JvmField val resultCode: ResultCode, @JvmField var error: Throwable? = null)
