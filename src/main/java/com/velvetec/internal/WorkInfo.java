/*
 * Holds one work record's fields and hands them out through getters, several of which turn a
 * stored sentinel or empty value into an empty string. Each getter also advances the two static
 * counters, cursor and slot, from the other counter's value, and the parity of each sum decides
 * whether the method returns or throws. Because those counters are static and unsynchronized,
 * calls on any instance, from any thread, shift the values that later calls see. The number and
 * tag getters do not read fields directly; they go through dispatch, which picks a private helper
 * from the two constants passed in.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class WorkInfo {
    private long id;
    private int number;
    private String tag;
    private String label;
    private long timestamp;
    private int attemptCount;
    private int priority;
    private long delayMillis;
    private String message;
    private boolean enabled;
    private String category;
    // Rolling counters advanced by every accessor.
    private static int cursor = 1;
    private static byte[] keyBytes;
    private static int seedA;
    private static int seedB;
    private static int seedC;
    static {
        initTables();
        ViewConfiguration.getScrollBarSize();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Process.myTid();
        ViewConfiguration.getWindowTouchSlop();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getEdgeSlop();
        SystemClock.currentThreadTimeMillis();
        KeyEvent.normalizeMetaState(0);
        Process.getThreadPriority(0);
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.getOffsetBefore("", 0);
        Process.getThreadPriority(0);
        ViewConfiguration.getTouchSlop();
        View.combineMeasuredStates(0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        Process.myPid();
        AudioTrack.getMaxVolume();
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getPressedStateDuration();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0);
        Color.alpha(0);
        Process.myPid();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", "");
        slot = (cursor + 39) % 128;
    }
    private static int slot;

    public WorkInfo(long id, int number, String tag, String label, long timestamp, int attemptCount, int priority, long delayMillis, String message, boolean enabled, int reason) {
        this.id = id;
        this.number = number;
        this.tag = tag;
        this.label = label;
        this.timestamp = timestamp;
        this.attemptCount = attemptCount;
        this.priority = priority;
        this.delayMillis = delayMillis;
        this.message = message;
        this.enabled = enabled;
        // The category string is looked up once, at construction, so later changes to
        // Reasons.names do not reach an existing instance.
        this.category = Reasons.names.get(reason);
    }

    public final long getId() {
        int i = slot;
        long id = this.id;
        int next = i + 111;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return id;
    }

    public final String getCategory() {
        int next = cursor + 65;
        slot = next % 128;
        String category = this.category;
        if (next % 2 != 0) {
            int trap = 61 / 0;
        }
        cursor = (slot + 39) % 128;
        return category;
    }

    public final String getMessageText() {
        int next = slot + 115;
        cursor = next % 128;
        String message = this.message;
        if (next % 2 == 0) {
            int trap = 0 / 0;
        }
        return message;
    }

    /**
     * Integer.MAX_VALUE yields "" rather than "2147483647"; any other priority, negatives
     * included, is rendered with String.valueOf.
     */
    public final String getPriorityText() {
        slot = (cursor + 115) % 128;
        if (this.priority == Integer.MAX_VALUE) {
            int next = slot + 17;
            cursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return "";
        }
        String text = String.valueOf(this.priority);
        int next = cursor + 49;
        slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * The same rule applies as for priority text: MAX_VALUE gives "", every other count gives its
     * decimal form.
     */
    public final String getAttemptCountText() {
        slot = (cursor + 27) % 128;
        if (this.attemptCount == Integer.MAX_VALUE) {
            cursor = (slot + 101) % 128;
            return "";
        }
        return String.valueOf(this.attemptCount);
    }

    public final boolean isEnabled(){
        int i = cursor;
        int next = i + 51;
        slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean enabled = this.enabled;
        next = i + 11;
        slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so callers never receive null from this
     * getter.
     */
    public final String getLabel(){
        slot = (cursor + 51) % 128;
        if (TextUtils.isEmpty(this.label)) {
            cursor = (slot + 5) % 128;
            return "";
        }
        cursor = (slot + 43) % 128;
        return this.label;
    }

    public final long getTimestamp(){
        int next = cursor + 63;
        slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        long timestamp = this.timestamp;
        next = slot + 47;
        cursor = next % 128;
        if (next % 2 == 0) {
            int trap = 27 / 0;
        }
        return timestamp;
    }

    /**
     * 373682799 + (-373682798) = 1, so dispatch routes this call to numberText.
     */
    public final String getNumberText() {
        return (String) dispatch(new Object[]{this}, 373682799, -373682798, System.identityHashCode(this));
    }

    /**
     * 1034369345 + (-1034369345) = 0, which is not 1, so dispatch routes this call to labelOrEmpty
     * and the tag is returned.
     */
    public final String getTag() {
        return (String) dispatch(new Object[]{this}, 1034369345, -1034369345, System.identityHashCode(this));
    }

    /**
     * Despite its name, it reads the tag field, returning "" when the tag is null or empty.
     */
    private static Object labelOrEmpty(Object[] args) {
        WorkInfo workInfo = (WorkInfo) args[0];
        slot = (cursor + 101) % 128;
        if (TextUtils.isEmpty(workInfo.tag)) {
            int next = slot + 77;
            cursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return "";
        }
        return workInfo.tag;
    }

    /**
     * Uses the same MAX_VALUE-to-empty rule as the other numeric text getters.
     */
    private static Object numberText(Object[] args) {
        int number = ((WorkInfo) args[0]).number;
        if (number == Integer.MAX_VALUE) {
            int next = slot + 9;
            cursor = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return "";
        }
        String text = String.valueOf(number);
        slot = (cursor + 83) % 128;
        return text;
    }

    static void initTables() {
        seedA = 1596976258;
        seedB = 1210012355;
        seedC = 989819382;
        keyBytes = new byte[]{100, -75, 86, 37, -4, -115, 52, -47, 37, 28, 71, -49, -78, 4, 17, 99, -123, -53, 19, 71, -120, 9, 101, -16};
    }

    /**
     * Checked bit by bit for every combination of left, right and noise bits, the weighted sum
     * equals left + right, so noise (the identity hash) never changes which helper runs.
     */
    public static Object dispatch(Object[] args, int left, int right, int noise) {
        int notLeft = ~left;
        int notRight = ~right;
        int notBoth = notLeft | notRight;
        int notNoise = ~noise;
        // The mixed expression reduces to left + right; a sum of 1 selects the number text.
        return left * -1529 + right * -764
                + (~(right | notLeft | noise) | ~(notBoth | notNoise) | ~(notRight | left | noise)) * 765
                + (~notBoth | ~(notLeft | notNoise)) * 1530
                + (~(left | (notRight | notNoise)) | ~(notLeft | noise)) * 765 != 1
                ? labelOrEmpty(args) : numberText(args);
    }
}
