package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Represents a value which stores the coordinate of a slide indicator (drawn shape).
 */
public class SlideAnimationValue implements Value {

    /**
     * The coordinate is stored as given, with no bounds check against the view size.
     */
    private int coordinate;
    // Counters that choose between the normal path and a throwing one.
    private static int rollingIndex = 1;
    private static int savedIndex;

    /**
     * Returns the coordinate of the slide indicator.
     */
    public final int getCoordinate() {
        // Final, so a subclass cannot change how the coordinate is read.
        int index = rollingIndex + 39;
        savedIndex = index % 128;
        if (index % 2 == 0) {
            return coordinate;
        }
        throw null;
    }

    /**
     * Sets the coordinate of the slide indicator.
     */
    public void setCoordinate(int coordinate) {
        // Overwrites the previous coordinate, with no check on its range.
        int index = rollingIndex + 33;
        int saved = index % 128;
        savedIndex = saved;
        if (index % 2 == 0) {
            this.coordinate = coordinate;
            saved += 109;
            rollingIndex = saved % 128;
            if (saved % 2 == 0) {
                int i17 = 89 / 0;
            }
            return;
        }
        this.coordinate = coordinate;
        throw null;
    }
}
