package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** Gap (missing from the first commit): the front side of a scanned ID. */
@Keep
class FrontIdScanResult(result: IdScanResult) : ActualIdScanResult(result)
