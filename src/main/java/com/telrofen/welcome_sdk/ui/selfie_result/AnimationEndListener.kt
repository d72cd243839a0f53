/*
 * Completes the supplied RxJava emitter when the Android animation it listens to ends, so the
 * animation can be awaited as a Completable.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator

import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper

import io.reactivex.CompletableEmitter

class AnimationEndListener(
    private val emitter: CompletableEmitter
) : AnimatorListenerWrapper() {
    
    override fun onAnimationEnd(animation: Animator) {
        emitter.onComplete()
    }
}
