package com.cylanix.core.libs.wallet.trustly

import kotlinx.coroutines.CompletableDeferred

interface ITrustlyUseCase {
    /**
     * Opens the Trustly lightbox at [url] with the establish data of [payload] (JSON); [promise]
     * gets the result JSON when the lightbox returns or is cancelled.
     */
    fun launchLightbox(url: String, payload: String, promise: CompletableDeferred<String>)
}
