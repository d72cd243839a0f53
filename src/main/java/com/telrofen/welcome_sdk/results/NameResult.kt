/*
 * Pairs an optional name with the result code and optional error, which the constructor passes up
 * to BaseResult.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
class NameResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val name: String? = null
) : BaseResult(resultCode, error) {

    /**
     * Leaves out the error; a null name prints as name='null'.
     */
    override fun toString(): String {
        return "NameResult{" +
                "name='" + name + '\'' +
                ", resultCode=" + resultCode +
                '}'
    }
}
