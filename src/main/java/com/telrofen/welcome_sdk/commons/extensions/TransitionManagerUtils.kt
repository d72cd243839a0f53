package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.annotation.Keep
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition

import kotlin.jvm.JvmStatic

/**
 * Wrapper utility object around [TransitionManager.beginDelayedTransition] that notify
 * accessibility state changed on subtree.
 * Used to delay notifying accessibility only on animation end.
 */
@Keep
object TransitionManagerUtils {

    /**
     * Begins new transition with [TransitionManager.beginDelayedTransition]
     * that notifies accessibility state
     * changed on transition end.
     * */
    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean
    ) {
        beginDelayedTransition(
            sceneRoot,
            isAccessibilityVoiceOverActive
        ) {
            // Send an event that the subtree of the scene root changed,
            // so that onscreen elements get announced.
            sceneRoot.notifySubtreeAccessibilityStateChanged(
                sceneRoot, sceneRoot, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            )
        }
    }

    /**
     * Begins new transition with [TransitionManager.beginDelayedTransition]
     * that calls [onEndCallback] at end
     * */
    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        beginDelayedTransition(
            sceneRoot,
            AutoTransition(),
            isAccessibilityVoiceOverActive,
            onEndCallback
        )
    }

    /**
     * Begins new transition with [TransitionManager.beginDelayedTransition]
     * for given [transition]
     */
    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        transition: Transition,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionResume(transition: Transition) = Unit
            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionCancel(transition: Transition) = Unit
            override fun onTransitionStart(transition: Transition) = Unit
            override fun onTransitionEnd(transition: Transition) {
                if (isAccessibilityVoiceOverActive) {
                    onEndCallback()
                }
            }
        })

        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
