package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): the back side of a scanned ID. */
@Keep
class BackIdScanResult(result: IdScanResult) : ActualIdScanResult(result)
