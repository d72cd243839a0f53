package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Represents a value which stores the coordinates of two swap indicators (drawn shapes):
 * the coordinate and its reverse.
 */
public class SwapAnimationValue implements Value {

    /**
     * The two coordinates are independent, and no setter keeps them mirrored or ordered.
     */
    private int coordinate;
    private int coordinateReverse;
    // Counters that choose between the normal path and a throwing one.
    private static int savedIndex;
    private static int rollingIndex = 1;

    /**
     * Returns the coordinate of the first swap indicator.
     */
    public final int getCoordinate() {
        // Final, so a subclass cannot change how the coordinate is read.
        int index = rollingIndex + 43;
        savedIndex = index % 128;
        if (index % 2 == 0) {
            return coordinate;
        }
        throw null;
    }

    /**
     * Returns the coordinate of the second (reverse) swap indicator.
     */
    public final int getCoordinateReverse() {
        int rolled = rollingIndex;
        int index = rolled + 57;
        savedIndex = index % 128;
        if (index % 2 == 0) {
            int reverse = coordinateReverse;
            rolled += 85;
            savedIndex = rolled % 128;
            if (rolled % 2 == 0) {
                return reverse;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Sets the coordinate of the first swap indicator.
     */
    public void setCoordinate(int coordinate) {
        // Changes only the first coordinate, and the reverse one keeps its old value.
        int rolled = rollingIndex;
        int index = rolled + 121;
        savedIndex = index % 128;
        int i = index % 2;
        (this).coordinate = coordinate;
        int next = rolled + 117;
        savedIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Sets the coordinate of the second (reverse) swap indicator.
     */
    public void setCoordinateReverse(int reverse) {
        // Changes only the reverse coordinate, and the first one keeps its old value.
        int saved = savedIndex;
        int index = saved + 57;
        rollingIndex = index % 128;
        int i = index % 2;
        coordinateReverse = reverse;
        int next = saved + 13;
        rollingIndex = next % 128;
        int i1 = next % 2;
    }
}
