/*
 * Wraps a ResponseOCRData unchanged as the responseData of IncodeWelcome.OCRData, then updates
 * this file's private counters.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

// Internal call counters updated on every mapping
private var offset = 1
private var index = 0
internal fun ResponseOCRData.toOCRData(): IncodeWelcome.OCRData = run {
    IncodeWelcome.OCRData(responseData = this).also {
        val next = offset + 43
        // offset stays 1 in this file, so next is 44 and index becomes 44 after every call.
        index = next % 128
        if (next % 2 != 0) {
            41 / 0
        }
    }
}
