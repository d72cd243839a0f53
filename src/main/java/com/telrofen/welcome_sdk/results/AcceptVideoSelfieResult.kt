package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** How the accept-video-selfie screen ended. */
@Keep
class AcceptVideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error)
