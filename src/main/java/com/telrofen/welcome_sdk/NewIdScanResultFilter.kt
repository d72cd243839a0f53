/*
 * Accepts a BaseResult only when it is an IdScanResultType, for use anywhere a (BaseResult) ->
 * Boolean predicate is needed.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResultType

internal object NewIdScanResultFilter : (BaseResult) -> Boolean {

    override fun invoke(result: BaseResult): Boolean {
        return matches(result)
    }

    private fun matches(result: BaseResult): Boolean {
        return result is IdScanResultType
    }
}
