/*
 * Entry point for starting an ID scan from a token and three raw selector strings.
 */
package com.cylanix.android.awwebview.idscan

internal interface IAWIxsafenUseCase {
    fun launchIdScan(
        token: String,
        document: String,
        faceCapture: String,
        documentIssuingCountry: String
    )
}
