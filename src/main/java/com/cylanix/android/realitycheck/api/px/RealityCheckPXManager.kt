/*
 * Wraps PXManager. handleResponse runs the captcha flow synchronously and blocks the calling
 * thread until the callback completes or errors. The other methods parse response bodies and
 * expose the session headers.
 */
package com.cylanix.android.realitycheck.api.px

import com.cylanix.android.awsdkutils.eventbus.Log

import com.evreren.msdk.PXManager
import com.evreren.msdk.PXResponse

import io.reactivex.Completable

import java.io.IOException

import okhttp3.Response

/**
 * @see [PXManager]
 */
class RealityCheckPXManager : IRealityCheckPXManager {

    override fun handleResponse(response: PXResponse) {
        Completable.create { emitter ->
            PXManager.handleResponse(response, RealityCheckCaptchaResultCallback(emitter))
        }
            .onErrorComplete { throwable ->
                Log.error("PX", "Error on handling PX callback: ${throwable.message ?: ""}", throwable)
                // IOExceptions and plain Throwables (such as a cancelled captcha) are swallowed; any
                // other error is rethrown by blockingAwait
                throwable is IOException || throwable.javaClass == Throwable::class.java
            }
            .blockingAwait()
    }

    /**
     * Parses the body through getPXError and treats every enforcement type other than NOT_PX_BLOCK
     * as a PX error.
     */
    override fun isPXError(response: Response): Boolean =
        getPXError(response).enforcement().name != PXResponse.EnforcementType.NOT_PX_BLOCK.name

    /**
     * peekBody reads the body without consuming it, so the caller can still read or close the
     * response afterwards.
     */
    override fun getPXError(response: Response): PXResponse =
        PXManager.checkError(response.peekBody(Long.MAX_VALUE).string())

    override fun getPXHeaders(): Map<String, String> = PXManager.httpHeaders()

}
