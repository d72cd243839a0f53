/*
 * Drives the swap motion of a page indicator: one ValueAnimator holds two int property holders
 * running in opposite directions between a start and an end coordinate. setRange installs those
 * holders only when the range differs from the stored one, setProgress seeks the animator to a
 * fraction of its duration, and every frame goes through notifyUpdate. That method reads both
 * animated values into one shared SwapAnimationValue and hands it to the listener. The property
 * names used for the holders and for reading frames both come from decodeString, which rebuilds
 * text from a static character table through methods loaded by reflection and cached in
 * CommonConfigBuilder.methodCache. Static counters shared by all instances are stepped modulo 128
 * as these methods run.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Keeps the last applied range in fromValue and toValue, so that repeated setRange calls with the
 * same pair leave the animator's holders untouched.
 */
public class SwapAnimation extends BaseAnimation {

    /**
     * Both ends start at -1, so a first setRange(-1, -1) compares equal to the stored range and
     * installs no holders.
     */
    private int fromValue = -1;
    private int toValue = -1;
    /**
     * One instance is reused for every frame, so the listener receives the same object each time,
     * with its coordinates overwritten.
     */
    private SwapAnimationValue animationValue;
    /**
     * Byte steps that decodeName adds one by one to build each name; initDecode assigns it.
     */
    private static byte[] decodeKey;
    /**
     * Static counters shared by every instance and by the decode helpers; methods step them by
     * fixed amounts modulo 128, and some branches depend on their parity.
     */
    private static int guardState;
    private static int guardValue;
    private static int guardCounter;
    /**
     * Source characters from which decodeString copies the slice it transforms.
     */
    private static char[] decodeChars;
    private static int decodeSeed;
    private static int guardStateNext;

    static {
        // Both tables are assigned before any instance exists, so decodeName and decodeString
        // never see them unset once the class has loaded.
        initDecode();
        guardState = 0;
        guardStateNext = 1;
        guardValue = 0;
        guardCounter = 1;
        initChars();
        guardValue = (guardCounter + 111) % 128;
    }

    /**
     * The value object is created here once and then mutated by notifyUpdate for the life of the
     * animation.
     */
    public SwapAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
        animationValue = new SwapAnimationValue();
    }

    /**
     * Expects args as {property name, start, end}, with the bounds as any Number; a different
     * element type fails with ClassCastException. The IntEvaluator interpolates linearly between
     * the two ints.
     */
    public static Object createValuesHolder(Object[] args, int key, int keyComplement, int value) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt((String) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue());
        holder.setEvaluator(new IntEvaluator());
        guardCounter = (guardValue + 71) % 128;
        return holder;
    }

    @NonNull
    private ValueAnimator buildAnimator() {
        // The animator is built with a fixed 350 ms duration and no property values; setRange
        // supplies the holders later.
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each animation frame calls notifyUpdate, which turns the animator's current values into
        // a listener callback.
        animator.addUpdateListener(this::notifyUpdate);
        int i = guardCounter + 93;
        guardValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return animator;
    }

    @Override
    @NonNull
    public final Animator createAnimator() {
        // Delegates to buildAnimator, so each call returns a new animator with the listener
        // already attached.
        guardCounter = (guardValue + 97) % 128;
        ValueAnimator animator = buildAnimator();
        int i = guardCounter + 51;
        guardValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Packs name, start and end into the three-slot array that createValuesHolder unpacks by
     * position.
     */
    private static PropertyValuesHolder createHolder(String propertyName, int from, int to) {
        Object[] args = new Object[3];
        args[0] = propertyName;
        args[1] = from;
        args[2] = to;
        PropertyValuesHolder holder = (PropertyValuesHolder) createValuesHolder(args, 1881929876, -1881929876, from);
        return holder;
    }

    /**
     * Both names must match those that setRange gave holders[0] and holders[1]: getAnimatedValue
     * looks a holder up by name and returns null when there is none, and the int cast then fails.
     */
    private void notifyUpdate(@NonNull ValueAnimator animation) {
        String decodedString = "";
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(decodedString, params, true, out);
        final int intValue = (int) animation.getAnimatedValue(((String) out[0]).intern());
        final String decodedString2 = "";
        final int[] params2 = {};
        final Object[] out2 = new Object[1];
        decodeString(decodedString2, params2, true, out2);
        final int intValue2 = (int) animation.getAnimatedValue(((String) out2[0]).intern());
        // The first holder (start to end) becomes the coordinate and the second (end to start) the
        // reverse coordinate.
        animationValue.setCoordinate(intValue);
        animationValue.setCoordinateReverse(intValue2);
        ValueController.UpdateListener updateListener = listener;
        // Without a listener the value is still stored, but no one is notified.
        if (updateListener != null) {
            guardValue = (guardCounter + 71) % 128;
            final SwapAnimationValue swapValue = animationValue;
            updateListener.onValueUpdated(swapValue);
            guardCounter = (guardValue + 97) % 128;
        }
    }

    /**
     * Maps a fraction of the duration onto a play time, truncating toward zero: with
     * animationDuration 350, progress 0.5 gives 175 ms and 0.999 gives 349 ms.
     */
    private SwapAnimation applyProgress(float progress) {
        if (animator != null) {
            long playTime = (long) (progress * animationDuration);
            // getValues() is null until holders are set, so seeking happens only after setRange
            // has installed a range.
            if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) animator).getValues().length > 0) {
                int i = guardCounter + 115;
                guardValue = i % 128;
                if (i % 2 != 0) {
                    ((ValueAnimator) animator).setCurrentPlayTime(playTime);
                    throw null;
                }
                ((ValueAnimator) animator).setCurrentPlayTime(playTime);
            }
        }
        int i2 = guardValue + 47;
        guardCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        // The counter is stepped before applyProgress runs, and the animation object itself is
        // returned for chaining.
        int i = guardCounter + 105;
        guardValue = i % 128;
        if (i % 2 != 0) {
            applyProgress(progress);
            throw null;
        }
        return applyProgress(progress);
    }

    @NonNull
    public final SwapAnimation setRange(int startValue, int endValue) {
        SwapAnimation swapAnimation;
        int i = guardValue + 87;
        guardCounter = i % 128;
        if (i % 2 != 0) {
            // Nothing is installed until BaseAnimation's animator exists, and nothing changes when
            // the pair equals the stored range.
            if (animator != null && isRangeChanged(startValue, endValue)) {
                // The stored range is updated first, so the next isRangeChanged call compares
                // against this new pair.
                fromValue = startValue;
                toValue = endValue;
                int[] params = {};
                final PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                Object[] args = new Object[3];
                Object[] out = new Object[1];
                decodeString("", params, true, out);
                // The decoded name is interned, so the holder's name is the same canonical string
                // that notifyUpdate later passes to getAnimatedValue.
                args[0] = ((String) out[0]).intern();
                args[1] = startValue;
                args[2] = endValue;
                holders[0] = (PropertyValuesHolder) createValuesHolder(args, 1881929876, -1881929876, startValue);
                int[] params2 = {};
                Object[] args2 = new Object[3];
                Object[] out2 = new Object[1];
                decodeString("", params2, true, out2);
                args2[0] = ((String) out2[0]).intern();
                args2[1] = endValue;
                args2[2] = startValue;
                Object createHolder = createValuesHolder(args2, 1881929876, -1881929876, endValue);
                holders[1] = (PropertyValuesHolder) createHolder;
                ((ValueAnimator) animator).setValues(holders);
            }
            swapAnimation = this;
            guardValue = (guardCounter + 31) % 128;
        } else {
            throw null;
        }
        return swapAnimation;
    }

    /**
     * The parameters shadow the fields, so this.fromValue and this.toValue refer to the stored
     * range. When the start values are equal, the result is simply whether the end values differ.
     */
    private boolean isRangeChanged(int fromValue, int toValue) {
        int i = guardCounter + 65;
        int state = i % 128;
        guardValue = state;
        if (i % 2 != 0) {
            throw null;
        }
        boolean changed = false;
        if (this.fromValue != fromValue) {
            // When the start value differs, the answer comes from the parity of the stepped
            // counter rather than from a further comparison.
            state += 35;
            guardCounter = state % 128;
            return state % 2 != 0 ? true : changed;
        }
        return this.toValue != toValue;
    }

    static void initChars() {
        // Assigns the table that decodeString copies from; it is read only through the decodeChars
        // field.
        decodeChars = new char[]{};
    }

    // Builds a string from a running sum over decodeKey.
    private static String decodeName(short length, byte offset, byte base) {
        // For length n it writes 2n+1 bytes, starting from 111 minus base and reading steps from
        // index offset*4+4. For example, with steps a and b the bytes are v, v+a, v+a+b.
        byte[] key = decodeKey;
        int last = length * 2;
        int value = 111 - base;
        int keyIndex = offset * 4 + 4;
        byte[] result = new byte[last + 1];
        int index;
        // With no key array, the starting byte comes from the key index plus the last position
        // instead of from base.
        if (key == null) {
            int next = keyIndex;
            next++;
            index = 0;
            value = keyIndex + last;
            keyIndex = next;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor used with 0 turns each byte into the char with the same
                // low eight bits and a zero high byte.
                return new String(result, 0);
            }
            index++;
            byte step = key[keyIndex];
            keyIndex++;
            value = step + value;
        }
    }

    // Decodes a protected string from decodeChars and stores it in out[0].
    private static void decodeString(String str, int[] params, boolean reverse, Object[] out) {
        try {
            byte[] flags = str != null ? str.getBytes("") : null;
            IndexHolder position = new IndexHolder();
            // params must hold at least four entries: offset, length, shift and rotation, in that
            // order.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = decodeChars;
            Throwable error;
            decode: {
                if (chars != null) {
                    int state = guardStateNext + 85;
                    guardState = state % 128;
                    int count;
                    char[] mapped;
                    int start;
                    // The counter's parity picks the first index to map; when it starts at 1,
                    // mapped[0] stays '\0'.
                    if (state % 2 != 0) {
                        count = chars.length;
                        mapped = new char[count];
                        start = 1;
                    } else {
                        count = chars.length;
                        mapped = new char[count];
                        start = 0;
                    }
                    for (; start < count; start++) {
                        char c = chars[start];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Lookups are keyed by an integer, so only the first call loads the
                            // class and resolves the method; later calls reuse the cached Method
                            // from the shared static map.
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-988135443);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 79, (char) (View.combineMeasuredStates(0, 0) + 11005),
                                        1578 - ImageFormat.getBitsPerPixel(0));
                                byte first = (byte) 0;
                                byte second = first;
                                method = cls.getMethod(decodeName(first, second, second), int.class);
                                cache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                        mapped[start] = charValue;
                    }
                    chars = mapped;
                }
                char[] result = new char[length];
                // offset plus length must stay within the table, or arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(chars, offset, result, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    position.index = 0;
                    // Each output char is computed from the current char and the previous output
                    // char, so the chars must be processed strictly in order. A flag byte of 1
                    // selects one method and any other value selects the other.
                    char previous = '\0';
                    while (true) {
                        int index = position.index;
                        if (index >= length) {
                            result = decoded;
                            break;
                        }
                        int state = (guardState + 19) % 128;
                        guardStateNext = state;
                        if (flags[index] == 1) {
                            state += 119;
                            guardState = state % 128;
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1513621233);
                                if (method == null) {
                                    int classId = 74 - Drawable.resolveOpacity(0, 0);
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 30965);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class cls = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                            372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = cls.getMethod("", types);
                                    cache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[index] = charValue;
                            guardStateNext = (guardState + 25) % 128;
                        } else {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-152933715);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class cls = (Class) CommonConfigBuilder.loadClass((elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 38,
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17520),
                                            KeyEvent.getDeadChar(0, 0) + 1993);
                                    byte first = (byte) 0;
                                    String name = decodeName(first, first, (byte) decodeKey.length);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = cls.getMethod(name, types);
                                    cache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // The loop has no increment of its own and relies on this reflective call,
                        // which receives position twice, to change position.index.
                        previous = decoded[position.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = position;
                            args[0] = position;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(656832001);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) CommonConfigBuilder.loadClass(44
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (MotionEvent.axisFromString("") + 48505),
                                        2072 - View.getDefaultSize(0, 0));
                                byte first = (byte) 0;
                                byte second = first;
                                method = cls.getMethod(decodeName(first, second, (byte) (second + 1)), Object.class, Object.class);
                                cache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decode;
                        }
                    }
                }
                // The branch taken for odd counter parity rotates left by rotation: with length 5,
                // rotation 2 and "abcde", split is 3, and the result is "cdeab".
                if (rotation > 0) {
                    int state = guardState + 33;
                    guardStateNext = state % 128;
                    if (state % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 1, length);
                        System.arraycopy(copy, 0, result, length % rotation, rotation);
                        System.arraycopy(copy, rotation, result, 1, length + rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, result, split, rotation);
                        System.arraycopy(copy, rotation, result, 0, split);
                    }
                }
                // Reverses the chars in place order, so "abc" becomes "cba"; position.index
                // mirrors the loop index throughout.
                if (reverse) {
                    guardStateNext = (guardState + 111) % 128;
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        position.index = index;
                        index = position.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                    }
                    result = reversed;
                }
                // Subtracts the shift from every char, so with shift 3 a 'd' becomes 'a'.
                if (shift > 0) {
                    guardStateNext = (guardState + 111) % 128;
                    int index = 0;
                    while (true) {
                        position.index = index;
                        index = position.index;
                        if (index >= length) {
                            break;
                        }
                        result[index] -= params[2];
                        index++;
                    }
                }
                // The method returns void, so the result goes back through out[0].
                out[0] = new String(result);
                return;
            }
            // A failed reflective call reports its underlying exception rather than the wrapper;
            // if there is no cause, the wrapper itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked exceptions leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    static void initDecode() {
        // Assigns the step table read by decodeName, together with the seed field.
        decodeKey = new byte[]{};
        decodeSeed = 190;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged. The RuntimeException
        // return type lets callers write throw rethrow(e), but the method never actually returns.
        throw (T) thrown;
    }
}
