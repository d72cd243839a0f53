/*
 * Listens to an animator and makes a target view visible when the animation starts, if it was
 * built with visible set to true. With visible false it never changes the view. The other
 * callbacks do no view work and only advance counters kept in the companion, shared by all
 * instances modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.view.View

/**
 * The view is shown at the start, not the end, so it is already visible for the whole animation.
 */
internal class TranslationStartListener(private val visible: Boolean, private val target: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        val next = secondaryCounter + 13
        primaryCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        primaryCounter = (secondaryCounter + 125) % 128
    }

    override fun onAnimationEnd(animation: Animator) {
        val next = secondaryCounter + 11
        primaryCounter = next % 128
        if ((next % 2 == 0)) {
            throw NullPointerException()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        secondaryCounter = (primaryCounter + 69) % 128
        val next = primaryCounter + 41
        secondaryCounter = next % 128
        if ((next % 2 == 0)) {
            return
        }
        throw NullPointerException()
    }

    override fun onAnimationStart(animation: Animator) {
        if ((visible)) {
            // The view is only ever shown here; hiding it is left to other code.
            target.visibility = View.VISIBLE
            primaryCounter = (secondaryCounter + 43) % 128
        }
        val next = secondaryCounter + 103
        primaryCounter = next % 128
        if ((next % 2 == 0)) {
            throw NullPointerException()
        }
    }

    /**
     * These counters are static, so every listener instance reads and advances the same two
     * values.
     */
    companion object {
        private var primaryCounter = 1

        private var secondaryCounter = 0
    }
}
