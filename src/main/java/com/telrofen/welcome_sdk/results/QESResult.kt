/*
 * Holds two flags that are false unless given, and passes only the result code to BaseResult, with
 * no error argument.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@Keep
class QESResult @JvmOverloads constructor(
    resultCode: ResultCode,
    @JvmField val documentSigning: Boolean = false,
    @JvmField val resourcesNotFound: Boolean = false
) : BaseResult(resultCode) {

    /**
     * Prints the two flags but not the result code.
     */
    override fun toString(): String {
        return "QESResult{" +
                "documentSigning=" + documentSigning +
                ", resourcesNotFound='" + resourcesNotFound + '\'' +
                '}'
    }
}
