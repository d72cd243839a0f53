package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The advanced e-signature: whether the documents were signed. */
@Keep
class AESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning: Boolean = false
) : BaseResult(resultCode)
