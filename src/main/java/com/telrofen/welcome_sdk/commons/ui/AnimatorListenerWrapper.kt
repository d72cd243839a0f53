/*
 * Gives subclasses an Animator.AnimatorListener in which all four callbacks already have bodies,
 * so a subclass overrides only the callbacks it needs. The inherited bodies only update two
 * counters that every subclass instance shares.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.animation.Animator

abstract class AnimatorListenerWrapper : Animator.AnimatorListener {

    /**
     * guardSeed starts even and guardCounter starts odd, and every write keeps it so. guardCounter
     * only takes guardSeed plus an odd number, and guardSeed only takes guardCounter plus 83. So
     * each next sum is odd and no throw branch runs. For example, the first start sets guardSeed =
     * (1+83)%128 = 84 and next = 199.
     */
    companion object {
        // Counters driving the branch guards in the callbacks below.
        private var guardCounter = 1
        private var guardSeed = 0
    }

    override fun onAnimationCancel(animation: Animator) {
        val next = guardSeed + 5
        guardCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val next = guardSeed + 31
        guardCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val following = guardSeed + 33
        guardCounter = following % 128
        if (following % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        val next = guardSeed + 13
        guardCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        guardSeed = (guardCounter + 83) % 128
        val next = guardSeed + 115
        guardCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
