/*
 * Pairs an optional phone string with the result code and optional error; @JvmOverloads gives Java
 * callers constructors without the trailing defaults.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val phone: String? = null
) : BaseResult(resultCode, error) {

    /**
     * Leaves out the error; a null phone prints as phone='null'.
     */
    override fun toString(): String {
        return "PhoneNumberResult{" +
                "phone='" + phone + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
