package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope

internal class SignDocumentsCoroutine(private val model: AESViewModel) : suspend (CoroutineScope) -> Unit {

    // Reports a failed signing to the view model's result callback.
    override suspend fun invoke(scope: CoroutineScope) {
        model.invokeWithDelay(model.onResult, AESResult(ResultCode.ERROR, false))
    }
}
