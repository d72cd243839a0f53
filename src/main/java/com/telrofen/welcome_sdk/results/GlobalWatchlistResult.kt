package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** How the global watchlist check ended. */
@Keep
class GlobalWatchlistResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
