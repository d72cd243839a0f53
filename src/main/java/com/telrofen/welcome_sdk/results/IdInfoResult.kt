package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The ID data the user confirmed or edited. */
@Keep
class IdInfoResult @JvmOverloads constructor(
    resultCode: ResultCode = ResultCode.SUCCESS,
    @JvmField val fullName: String? = null,
    @JvmField val address: String? = null,
    @JvmField val birthDate: String? = null,
    @JvmField val sex: String? = null,
    @JvmField val documentNumber: String? = null,
    @JvmField val expiryDate: String? = null
) : BaseResult(resultCode)
