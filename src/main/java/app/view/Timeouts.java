/*
 * Holds two durations computed once at class load: 20 ms as 20,000,000 and 3 s as 3,000,000,000,
 * the latter stored as a float, which represents it exactly.
 */
package app.view;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    private static final long shortTimeout;
    private static final float longTimeout;

    public static final long getShortTimeout() {
        return shortTimeout;
    }

    public static final float getLongTimeout() {
        return longTimeout;
    }

    static {
        // both values are in nanoseconds
        TimeUnit unit = TimeUnit.NANOSECONDS;
        shortTimeout = unit.convert(20L, TimeUnit.MILLISECONDS);
        longTimeout = (float)unit.convert(3L, TimeUnit.SECONDS);
    }
}
