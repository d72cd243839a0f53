package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

/** Wraps the front-side scan result in a [FrontIdScanResult]. */
internal object FrontIdScanMapper : (IdScanResult) -> BaseResult {
    /**
     * Keeps the body as it is; the wrapper type marks it as the front side.
     */
    override fun invoke(body: IdScanResult): BaseResult = FrontIdScanResult(body)
}
