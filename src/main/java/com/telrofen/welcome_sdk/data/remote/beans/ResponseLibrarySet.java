/*
 * The class holds only static state: its initializer sets a fixed seed and two counters, and reads
 * the pressed-state duration without using it.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.view.ViewConfiguration;

public class ResponseLibrarySet {
    private static long seed;
    private static int counter;
    private static int savedCounter;

    static {
        initSeed();
        counter = 1;
        ViewConfiguration.getPressedStateDuration();
        savedCounter = (counter + 85) % 128;
    }

    static void initSeed() {
        seed = 546281462589334273L;
    }
}
