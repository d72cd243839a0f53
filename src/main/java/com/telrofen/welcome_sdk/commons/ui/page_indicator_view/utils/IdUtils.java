/*
 * Supplies view ids: generateViewId passes straight to View.generateViewId, while generateId hands
 * out ids from a shared atomic counter.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.utils;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class IdUtils {
    private static int sequence = 1;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static int previousSequence = 0;

    static {
        int i = sequence + 37;
        previousSequence = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    public static int generateViewId() {
        int i = sequence + 41;
        previousSequence = i % 128;
        int i2 = i % 2;
        return View.generateViewId();
    }

    /**
     * Reads the counter and tries to advance it with compareAndSet, retrying if another thread
     * changed it first, so concurrent callers get different values until the counter wraps. Past
     * 16777215 the next stored value is 1; e.g. when the counter holds 16777215, the call returns
     * 16777215 and stores 1.
     */
    private static int generateId() {
        while (true) {
            int i = NEXT_ID.get();
            int i4 = i + 1;
            if (i4 > 16777215) {
                int i2 = previousSequence + 55;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                int i5 = sequence + 81;
                previousSequence = i5 % 128;
                int i6 = i5 % 2;
                i4 = 1;
            }
            if (NEXT_ID.compareAndSet(i, i4)) {
                return i;
            }
        }
    }
}
