package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

/** Wraps the back-side scan result in a [BackIdScanResult]. */
internal object BackIdScanMapper : (IdScanResult) -> BaseResult {
    /**
     * Keeps the body as it is; the wrapper type marks it as the back side.
     */
    override fun invoke(body: IdScanResult): BaseResult = BackIdScanResult(body)
}
