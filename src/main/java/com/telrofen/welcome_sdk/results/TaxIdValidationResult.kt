package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The tax ID validation: the tax ID checked and whether it is valid. */
@Keep
class TaxIdValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val taxId: String? = null,
    @JvmField val isValid: Boolean = false
) : BaseResult(resultCode)
