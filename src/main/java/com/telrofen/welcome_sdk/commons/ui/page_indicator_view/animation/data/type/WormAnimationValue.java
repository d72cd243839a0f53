package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Represents a value which stores the start and end of a worm indicator's rectangle.
 */
public class WormAnimationValue implements Value {

    /**
     * The setters enforce no order between start and end, so start may exceed end.
     */
    private int rectStart;
    private int rectEnd;
    // Counters that choose between the normal path and a throwing one.
    private static int rollingIndex = 1;
    private static int savedIndex;

    /**
     * Returns the rectangle start.
     */
    public final int getRectStart() {
        // The getters are final, so ThinWormAnimationValue inherits them unchanged.
        int index = savedIndex + 67;
        int rolled = rollingIndex = index % 128;
        int i = index % 2;
        int start = rectStart;
        int next = rolled + 11;
        savedIndex = next % 128;
        if (next % 2 == 0) {
            return start;
        }
        throw null;
    }

    /**
     * Sets the rectangle start.
     */
    public void setRectStart(int start) {
        // Each setter changes one bound only, and the other bound keeps its previous value.
        int saved = savedIndex;
        int index = saved + 49;
        rollingIndex = index % 128;
        if (index % 2 != 0) {
            rectStart = start;
            saved += 75;
            rollingIndex = saved % 128;
            int i1 = saved % 2;
            return;
        }
        rectStart = start;
        throw null;
    }

    /**
     * Returns the rectangle end.
     */
    public final int getRectEnd() {
        int saved = savedIndex;
        int index = saved + 49;
        rollingIndex = index % 128;
        int end;
        if (index % 2 != 0) {
            end = rectEnd;
        } else {
            end = rectEnd;
            int i89 = 48 / 0;
        }
        saved += 65;
        rollingIndex = saved % 128;
        if (saved % 2 != 0) {
            return end;
        }
        throw null;
    }

    /**
     * Sets the rectangle end.
     */
    public void setRectEnd(int end) {
        int index = savedIndex + 117;
        rollingIndex = index % 128;
        if (index % 2 != 0) {
            rectEnd = end;
            return;
        }
        rectEnd = end;
        throw null;
    }
}
