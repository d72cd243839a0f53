package com.telrofen.welcome_sdk.ui.id_capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the handler's ID detection events with a collector bound to this scope.
internal suspend fun CoroutineScope.collectIdDetected(
    autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    idCheckFlow: Flow<Boolean>,
    collectionBlock: () -> Unit
) = autoCaptureTimeoutHandler.idDetectedEvent(idCheckFlow).collect(IdDetectedCollector(autoCaptureTimeoutHandler, this, collectionBlock))
