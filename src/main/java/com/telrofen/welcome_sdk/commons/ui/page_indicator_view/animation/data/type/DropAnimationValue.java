/*
 * Holds three integers, width, height and radius, for one value of a drop indicator animation.
 * They are read and written through plain getters and setters on instance fields. Every accessor
 * also advances the two static counters, which all instances share.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;

/**
 * Represents a value which stores width, height and radius parameters values.
 */
public class DropAnimationValue implements Value {
    /**
     * Defaults to zero until set, and no range check is made, so any int, negative included, is
     * stored as given.
     */
    private int width;
    private int height;
    private int radius;
    // Counters that choose between the normal path and a throwing one.
    private static int savedIndex = 1;
    /**
     * Because these are static, calls on any instance move the same counters.
     */
    private static int rollingIndex;

    /**
     * Returns the width.
     */
    public final int getWidth() {
        // Starting from rollingIndex 0 and savedIndex 1, this gives index 51, sets savedIndex to
        // 51, then next 166, and rollingIndex becomes 38.
        int index = rollingIndex + 51;
        int saved = savedIndex = index % 128;
        int i = index % 2;
        int sc = width;
        int next = saved + 115;
        rollingIndex = next % 128;
        int so = next % 2;
        return sc;
    }

    /**
     * Sets the width.
     */
    public void setWidth(int width) {
        int index = savedIndex + 39;
        int rolled = rollingIndex = index % 128;
        int i1 = index % 2;
        this.width = width;
        int next = rolled + 65;
        savedIndex = next % 128;
        int so = next % 2;
    }

    /**
     * Returns the height.
     */
    public final int getHeight() {
        // The height is read into a local before the counter branch, so the value returned is the
        // field as it was at entry.
        int rolled = rollingIndex;
        int index = rolled + 23;
        savedIndex = index % 128;
        int i = index % 2;
        int over = height;
        int next = rolled + 13;
        savedIndex = next % 128;
        if (next % 2 != 0) {
            return over;
        }
        int z = 86 / 0;
        return over;
    }

    /**
     * Sets the height.
     */
    public void setHeight(int height) {
        int saved = savedIndex;
        int index = saved + 3;
        rollingIndex = index % 128;
        if (index % 2 == 0) {
            // The stored value is taken unchanged, with no link to width or radius.
            this.height = height;
            saved += 125;
            rollingIndex = saved % 128;
            int io = saved % 2;
            return;
        }
        this.height = height;
        throw null;
    }

    /**
     * Returns the radius.
     */
    public final int getRadius() {
        int index = savedIndex + 67;
        int rolled = rollingIndex = index % 128;
        int i = index % 2;
        int high = radius;
        int next = rolled + 47;
        savedIndex = next % 128;
        int i1 = next % 2;
        return high;
    }

    /**
     * Sets the radius.
     */
    public void setRadius(int radius) {
        // The counter step happens before the write, but the stored radius does not depend on the
        // counter values.
        int index = rollingIndex + 99;
        int saved = savedIndex = index % 128;
        int i = index % 2;
        this.radius = radius;
        int next = saved + 69;
        rollingIndex = next % 128;
        int i1 = next % 2;
    }
}
