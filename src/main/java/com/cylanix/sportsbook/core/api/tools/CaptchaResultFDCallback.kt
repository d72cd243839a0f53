/*
 * Bridges the SDK's captcha callback to an RxJava Completable. Success completes the emitter.
 * Cancellation or a null result fails it with a plain Throwable, and PXFDManagerImp relies on that
 * exact class to swallow the error.
 */
package com.cylanix.sportsbook.core.api.tools

import com.evreren.msdk.CaptchaResultCallback

import io.reactivex.CompletableEmitter

class CaptchaResultFDCallback(
    private val emitter: CompletableEmitter
) : CaptchaResultCallback {

    override fun onCallback(result: CaptchaResultCallback.Result?, reasonToCancel: CaptchaResultCallback.CancelReason?) {
        when (result) {
            CaptchaResultCallback.Result.SUCCESS -> emitter.onComplete()
            // A reason R gives the message "PX captcha canceled. Reason: {R} ". A null reason puts
            // "null - no reason" inside the braces.
            CaptchaResultCallback.Result.CANCELED -> emitter.onError(
                Throwable("PX captcha canceled. Reason: ${"{${reasonToCancel ?: "null - no reason"}}"} ")
            )
            else -> emitter.onError(Throwable("PX captcha result null"))
        }
    }
}
