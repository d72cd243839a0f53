package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The approval: whether the face matched, the cropped selfie and the server's message. */
@Keep
class ApproveResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val faceMatch: Boolean = false,
    @JvmField val croppedSelfieImgPath: String? = null,
    @JvmField val errorMessage: String? = null
) : BaseResult(resultCode)
