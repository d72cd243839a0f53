package com.telrofen.welcome_sdk.ui.id_capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class AutoCaptureExpirationCollector(
    private val handler: AutoCaptureTimeoutHandler,
    private val flow: Flow<FrontendCaptureFlowStatus>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        handler.idDetectedEvent(flow)
            .collect(IdDetectedCollector(handler))
    }

}
