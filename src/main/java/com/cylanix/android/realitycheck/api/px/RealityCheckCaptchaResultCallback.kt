/*
 * Bridges the captcha result into an Rx CompletableEmitter: SUCCESS completes it, CANCELED errors
 * with the reason, and null or any other result errors with a fixed message.
 */
package com.cylanix.android.realitycheck.api.px

import com.evreren.msdk.CaptchaResultCallback

import io.reactivex.CompletableEmitter

/**
 * Internal concrete implementation of a CaptchaResultCallback
 */
class RealityCheckCaptchaResultCallback(private val emitter: CompletableEmitter) : CaptchaResultCallback {

    override fun onCallback(result: CaptchaResultCallback.Result?, reason: CaptchaResultCallback.CancelReason?) {
        // reason is nullable, so a placeholder fills the message.
        val reasonString = reason ?: "null - no reason"

        when (result) {
            CaptchaResultCallback.Result.SUCCESS -> emitter.onComplete()
            CaptchaResultCallback.Result.CANCELED -> emitter.onError(Throwable("PX captcha canceled. Reason: {$reasonString} "))
            else -> emitter.onError(Throwable("PX captcha result null"))
        }
    }

}
