package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The front side of a scanned ID. */
@Keep
class FrontIdScanResult(result: IdScanResult) : ActualIdScanResult(result)
