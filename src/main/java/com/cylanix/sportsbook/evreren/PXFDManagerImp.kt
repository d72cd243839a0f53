/*
 * Implements PXFDManager on the static PXManager SDK calls. Bodies are read with peekBody, so the
 * caller can still read the response body. isPXError parses through getPXError, so in
 * PXInterceptor a blocked response is parsed once to detect the block and again to handle it.
 * handleResponse turns the SDK callback into a Completable and waits on it.
 */
package com.cylanix.sportsbook.evreren

import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.api.evreren.PXFDManager
import com.cylanix.sportsbook.core.api.tools.CaptchaResultFDCallback
import com.evreren.msdk.PXManager
import com.evreren.msdk.PXResponse

import io.reactivex.Completable

import java.io.IOException

import okhttp3.Response

class PXFDManagerImp: PXFDManager {
    @Throws(IOException::class)
    override fun getPXError(response: Response): PXResponse  =
        PXManager.checkError(response.peekBody(Long.MAX_VALUE).string())

    override fun getPXHeaders(): Map<String, String> = PXManager.httpHeaders()

    // Blocks until the PX challenge is handled; every error is logged, IOExceptions and plain
    // Throwables (such as a cancelled captcha) are swallowed.
    override fun handleResponse(response: PXResponse) {
        Completable.create { emitter ->
            PXManager.handleResponse(response, CaptchaResultFDCallback(emitter))
        }
            .onErrorComplete() {
                AppMonitor.instance.logEvent(
                    "PX",
                    mapOf("message" to "Error on handling PX callback: ${it.message ?: ""}"),
                    HandlingHint.DIAGNOSTIC
                )
                (it is IOException || it.javaClass == Throwable::class.java)
            }
            .blockingAwait()
    }

    @Throws(IOException::class)
    override fun isPXError(response: Response): Boolean =
        getPXError(response).enforcement().name != PXResponse.EnforcementType.NOT_PX_BLOCK.name
}
