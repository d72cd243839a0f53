/*
 * Wraps one AnimationController, built from the indicator and update listener, and forwards
 * progress, cancel and start requests to it.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.AnimationController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * AnimationManager helps to manage the value animators in
 * one place, invokes the methods depending on the situation
 */
public class AnimationManager {

    private AnimationController controller;

    public AnimationManager(@NonNull Indicator indicator, @NonNull ValueController.UpdateListener listener) {
        // The controller gets the indicator it animates and the listener it reports values to; it
        // is the only state this class keeps.
        controller = new AnimationController(indicator, listener);
    }

    public final void setProgress(float progress) {
        if (controller != null) {
            controller.setProgress(progress);
        }
    }

    public final void cancel() {
        if (controller != null) {
            controller.end();
        }
    }

    public final void start() {
        if (controller != null) {
            // start() makes the same end() call as cancel() before animate(), so every start goes
            // through an end first.
            controller.end();
            controller.animate();
        }
    }
}
