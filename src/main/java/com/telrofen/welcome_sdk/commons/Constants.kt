package com.telrofen.welcome_sdk.commons

/**
 * The SDK's settings of this run that its network code reads: the API URL and the
 * API key given at the SDK's init.
 */
object Constants {
    @JvmField
    var apiUrl: String = ""

    @JvmField
    var apiKey: String = ""
}
