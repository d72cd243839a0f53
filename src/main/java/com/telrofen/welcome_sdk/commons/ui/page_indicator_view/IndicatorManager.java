/*
 * Creates a DrawManager and an AnimationManager that share one Indicator, and registers itself as
 * the animation's update listener. Each animated value is passed to the draw manager, and then, if
 * a listener was given, that listener is told the indicator changed.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.AnimationManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.DrawManager;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;

/**
 * IndicatorManager holds the "DrawManager" and "AnimationManager" of the indicator
 * and notifies its listener whenever an animation value is updated
 */
public class IndicatorManager implements ValueController.UpdateListener {
    private Listener listener;

    private DrawManager drawManager;
    private AnimationManager animationManager;

    IndicatorManager(@Nullable Listener listener) {
        this.listener = listener;
        drawManager = new DrawManager();
        // The draw manager is created first because the animation manager is built around its
        // Indicator.
        animationManager = new AnimationManager(drawManager.getIndicator(), this);
    }

    public final Indicator getIndicator() {
        return drawManager.getIndicator();
    }

    public final DrawManager getDrawManager() {
        return drawManager;
    }

    public final AnimationManager getAnimationManager() {
        return animationManager;
    }

    @Override
    public void onValueUpdated(@Nullable Value value) {
        // The value is stored before the listener is notified, so a redraw triggered by the
        // listener sees it.
        drawManager.updateValue(value);
        if (listener != null) {
            listener.onIndicatorUpdated();
        }
    }

    interface Listener {
        void onIndicatorUpdated();
    }
}
