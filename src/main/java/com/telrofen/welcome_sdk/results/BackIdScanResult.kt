package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The back side of a scanned ID. */
@Keep
class BackIdScanResult(result: IdScanResult) : ActualIdScanResult(result)
