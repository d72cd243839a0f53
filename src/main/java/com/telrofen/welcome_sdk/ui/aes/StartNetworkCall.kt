package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Obtains the flow from the network call and collects it with a collector bound to the view model.
private class StartNetworkCall(private val createAsyncTask: suspend () -> Flow<*>, private val handleResult: (ResponseSignDocument) -> Unit, private val model: AESViewModel) {

    suspend fun run(lifecycleScope: CoroutineScope) {
        val flow = createAsyncTask()
        flow.collect(StartNetworkCallCollector(handleResult, model))
    }

}
