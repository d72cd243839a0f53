package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The custom watchlist check: whether it succeeded. */
@Keep
class CustomWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val isSuccess: Boolean? = null
) : BaseResult(resultCode)
