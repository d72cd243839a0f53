package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

/**
 * Worm animation value that also stores a rectangle height.
 */
public class ThinWormAnimationValue extends WormAnimationValue {
    /**
     * Kept apart from the inherited rectStart and rectEnd, so setting it leaves the rectangle
     * bounds unchanged.
     */
    private int height;
    // Counters that choose between the normal path and a throwing one.
    private static int savedIndex = 1;
    private static int rollingIndex;

    /**
     * Returns the height.
     */
    public final int getHeight() {
        // Final, so a further subclass cannot change how the height is read.
        int saved = savedIndex;
        int index = saved + 79;
        rollingIndex = index % 128;
        int i = index % 2;
        int value = height;
        int next = saved + 107;
        rollingIndex = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        throw null;
    }

    /**
     * Sets the height.
     */
    public void setHeight(int height) {
        int index = rollingIndex + 31;
        savedIndex = index % 128;
        if (index % 2 != 0) {
            this.height = height;
            return;
        }
        this.height = height;
        throw null;
    }
}
