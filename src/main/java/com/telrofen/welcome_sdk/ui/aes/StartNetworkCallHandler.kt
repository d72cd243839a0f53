package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

internal object StartNetworkCallHandler : (ResponseSignDocument) -> Unit {

    // The response needs no further handling.
    override fun invoke(response: ResponseSignDocument) {
    }
}
