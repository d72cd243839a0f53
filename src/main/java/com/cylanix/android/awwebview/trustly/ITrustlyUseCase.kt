/*
 * Contract for starting a lightbox from a callback path and JSON text.
 */
package com.cylanix.android.awwebview.trustly

interface ITrustlyUseCase {
    fun launchLightbox(callbackPath: String, data: String)
}
