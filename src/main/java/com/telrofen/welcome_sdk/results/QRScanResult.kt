/*
 * Pairs an optional value string with the result code and optional error, which the constructor
 * passes up to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
class QRScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val value: String? = null
) : BaseResult(resultCode, error) {

    /**
     * Leaves out the error; a null value prints as value='null'.
     */
    override fun toString(): String {
        return "QRScanResult{" +
                "value='" + value + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
