/*
 * Builds the integer PropertyValuesHolder for a scale-down indicator animation. With isReverse
 * false the value runs from the base value down to the scaled value, and with isReverse true it
 * runs back up. The property name for each direction is rebuilt at run time by decodeInto.
 * decodeInto looks up helper methods by reflection through CommonConfigBuilder, caches them in a
 * shared map keyed by integers, and appends characters one at a time to a StringBuilder. Static
 * counters and keys are read and rewritten on every call, so all instances share them. The static
 * initializer runs initDecodeTable first, because decodeString reads decodeTable.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleDownAnimation extends ScaleAnimation {
    /**
     * Read only by decodeString and assigned in initDecodeTable.
     */
    private static byte[] decodeTable;
    private static int decodeSalt;
    /**
     * Supplies values when the byte source is null, read at descending positions through
     * state.index.
     */
    private static short[] encodedShorts;
    // Control-flow counters used while decoding strings
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    // Control-flow counters used while building the property holder
    private static int holderFlowState;
    private static int holderFlowSeed;
    /**
     * These keys go to the reflected helpers together with the per-call seeds. Each is also XORed
     * with a long constant and truncated to int to shift indexes and lengths.
     */
    private static int offsetKey;
    private static int lengthKey;
    private static int appendKey;
    private static byte[] encodedBytes;

    static {
        initDecodeTable();
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        holderFlowState = 0;
        holderFlowSeed = 1;
        offsetKey = -952361328;
        lengthKey = -524715908;
        appendKey = 23027849;
        // This array is non-null, so decodeInto takes the byte-based branches and does not fall
        // back to encodedShorts.
        encodedBytes = new byte[]{};
    }

    /**
     * Only hands the listener to ScaleAnimation and keeps no state of its own.
     */
    public ScaleDownAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * Decodes an obfuscated string and stores it in {@code output[0]}.
     */
    private static void decodeInto(short addend, int offsetSeed, int appendSeed, byte xorMask, int lengthSeed,
            Object[] output) {
        // Failures inside the labeled block leave it through break decode. Lookup errors and
        // exceptions from the invoked helpers are unwrapped once and then rethrown unchecked.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ScaleDownAnimation.lengthKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Each helper is resolved once and cached, so later calls skip resolveClass
                    // and getMethod. The offset lookup further down uses the same key, so
                    // whichever lookup runs first fills the cache for both.
                    Map cache = CommonConfigBuilder.reflectionCache;
                    Object method = cache.get(-1293342587);
                    if (method == null) {
                        Class owner = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 40,
                                (char) (17519 - ExpandableListView.getPackedPositionChild(0L)),
                                View.combineMeasuredStates(0, 0) + 1993);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        String name = decodeString(minusOne, zero, (byte) (zero | 0x37));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod(name, types);
                        cache.put(-1293342587, method);
                    }
                    // The helper combines lengthSeed with lengthKey. A result of -1 means the real
                    // length must be read from a table instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromTable;
                // fromTable becomes 1 only for the -1 result. Besides choosing the table path, it
                // is added to the starting index, shifting it by one position.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = ScaleDownAnimation.encodedBytes;
                    if (bytes != null) {
                        int flow = decodeFlowSeed + 123;
                        decodeFlowState = flow % 128;
                        int count;
                        byte[] copy;
                        int pos;
                        // When the counter is odd the loop starts at position 1, so copy[0] keeps
                        // its default of zero.
                        if (flow % 2 != 0) {
                            count = bytes.length;
                            copy = new byte[count];
                            pos = 1;
                        } else {
                            count = bytes.length;
                            copy = new byte[count];
                            pos = 0;
                        }
                        // Each byte is widened to int, passed to a reflected helper and narrowed
                        // back from the returned Byte.
                        for (; pos < count; pos++) {
                            byte raw = bytes[pos];
                            byte decoded;
                            try {
                                Object[] args = {(int) raw};
                                Map cache = CommonConfigBuilder.reflectionCache;
                                Object method = cache.get(-987807742);
                                if (method == null) {
                                    int classSeed = 79 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) CommonConfigBuilder.resolveClass(classSeed,
                                            (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 11005),
                                            1578 - TextUtils.lastIndexOf("", '0'));
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    method = owner.getMethod(decodeString(minusOne, zero, (byte) zero), int.class);
                                    cache.put(-987807742, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            copy[pos] = decoded;
                        }
                        // Only the local reference changes; the static array keeps its contents,
                        // and the null test below checks the local copy.
                        bytes = copy;
                    }
                    if (bytes != null) {
                        decodeFlowState = (decodeFlowSeed + 39) % 128;
                        byte[] table = ScaleDownAnimation.encodedBytes;
                        int offsetKey = ScaleDownAnimation.offsetKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = offsetSeed;
                            Map cache = CommonConfigBuilder.reflectionCache;
                            Object method = cache.get(-1293342587);
                            if (method == null) {
                                int classSeed = (ViewConfiguration.getTouchSlop() >> 8) + 39;
                                char classChar = (char) (17520 - Drawable.resolveOpacity(0, 0));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) CommonConfigBuilder.resolveClass(classSeed, classChar,
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1993);
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                String name = decodeString(minusOne, zero, (byte) (zero | 0x37));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod(name, types);
                                cache.put(-1293342587, method);
                            }
                            // The index into the table comes from offsetSeed combined with
                            // offsetKey by the same two-int helper used for the length.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // The table entry and lengthKey are each XORed with the shared long
                        // constant, summed and truncated to a byte. The length therefore lies in
                        // -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                + (int) (ScaleDownAnimation.lengthKey ^ 0x8c09094e0b97869L));
                    } else {
                        // Same as the byte path, but it reads encodedShorts at offsetSeed plus the
                        // decoded offset and truncates the sum to a short.
                        length = (short) ((short) (int) (encodedShorts[offsetSeed
                                + (int) (ScaleDownAnimation.offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                + (int) (ScaleDownAnimation.lengthKey ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips all character work and yields an empty string.
                if (length > 0) {
                    // The index starts at the far end of the run and is read with index-- below.
                    // Example: offsetSeed plus the decoded offset is 10, length is 4 and fromTable
                    // is 0. The index starts at 12, and the loop reads 12, 11 and 10: three
                    // characters after the first.
                    state.index = offsetSeed + length - 2
                            + (int) (ScaleDownAnimation.offsetKey ^ 0x8c09094e0b97869L) + fromTable;
                    int appendKey = ScaleDownAnimation.appendKey;
                    Object appended;
                    try {
                        // The helper receives state, appendSeed, appendKey and the builder. Its
                        // return value is cast to StringBuilder, and whatever it left in
                        // state.currentChar becomes the first character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = appendSeed;
                        args[0] = state;
                        Map cache = CommonConfigBuilder.reflectionCache;
                        Object method = cache.get(1823500468);
                        if (method == null) {
                            Class owner = (Class) CommonConfigBuilder.resolveClass(32
                                    - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 2157);
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            String name = decodeString(minusOne, zero, (byte) (zero | 0x33));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod(name, types);
                            cache.put(1823500468, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // previousChar is the running base each following character is added to.
                    state.previousChar = state.currentChar;
                    byte[] bytes = ScaleDownAnimation.encodedBytes;
                    if (bytes != null) {
                        int flow = decodeFlowState + 61;
                        decodeFlowSeed = flow % 128;
                        int count;
                        byte[] copy;
                        if (flow % 2 == 0) {
                            count = bytes.length;
                            copy = new byte[count];
                        } else {
                            count = bytes.length;
                            copy = new byte[count];
                        }
                        // XORs a local copy only. The loop below still reads the static array and
                        // applies the XOR itself.
                        for (int pos = 0; pos < count; pos++) {
                            copy[pos] = (byte) (int) (bytes[pos] ^ 0x8c09094e0b97869L);
                        }
                        bytes = copy;
                    }
                    // Chooses once, before the loop, whether characters come from encodedBytes or
                    // encodedShorts.
                    int useBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    decodeFlowState = (decodeFlowSeed + 65) % 128;
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (ScaleDownAnimation.encodedBytes[state.index--]
                                    ^ 0x8c09094e0b97869L);
                            // Characters are delta-coded: each one is the previous character plus
                            // ((value + addend) narrowed) XOR xorMask, wrapped to 16 bits by the
                            // char cast. Example: previous 97 with value 2, addend 0 and xorMask 0
                            // gives 99.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + addend) ^ xorMask));
                            decodeFlowState = (decodeFlowSeed + 77) % 128;
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x8c09094e0b97869L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + addend) ^ xorMask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.count++;
                    }
                }
                String result = builder.toString();
                int flow = decodeFlowState + 15;
                decodeFlowSeed = flow % 128;
                if (flow % 2 == 0) {
                    throw null;
                }
                // The method is void, so the string is handed back through the caller's
                // one-element array.
                output[0] = result;
                return;
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException.
            // Rethrowing the cause first surfaces the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    @NonNull
    protected final PropertyValuesHolder createPropertyHolder(boolean isReverse) {
        // Shares the holder counters across all instances, updating them on every call before the
        // direction is chosen.
        int flow = holderFlowState + 19;
        holderFlowSeed = flow % 128;
        String propertyName;
        int start;
        int end;
        build: {
            forward: {
                if (flow % 2 == 0) {
                    int trap = 57 / 0;
                    if (isReverse) {
                        break forward;
                    }
                } else if (isReverse) {
                    break forward;
                }
                // Arguments for the forward name come from platform calls that return fixed values
                // for these inputs. For example, the trimmed length of "" is 0, and indexOf on ""
                // is -1, giving a lengthSeed of -6.
                short addend = (short) TextUtils.getTrimmedLength("");
                int offsetSeed = -663054051 + (ViewConfiguration.getEdgeSlop() >> 16);
                int appendSeed = 505014113 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte xorMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int lengthSeed = -7 - TextUtils.indexOf("", '0', 0, 0);
                Object[] output;
                Object[] result = output = new Object[1];
                decodeInto(addend, offsetSeed, appendSeed, xorMask, lengthSeed, output);
                // Interning makes equal decoded names share one String instance across calls.
                propertyName = ((String) result[0]).intern();
                // The forward direction shrinks: the end is baseValue times scaleFactor, truncated
                // toward zero. Example: baseValue 10 and scaleFactor 0.7 give 10 to 7.
                start = this.baseValue;
                end = (int) (start * scaleFactor);
                // Updated only on the forward path; the reversed path leaves holderFlowState as it
                // was.
                holderFlowState = (holderFlowSeed + 3) % 128;
                break build;
            }
            // The reversed name uses its own seeds. The comparison chains reduce a long to its
            // sign, -1, 0 or 1, before it is added.
            short addend = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int offsetSeed = -663054072 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int appendSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 505014113;
            byte xorMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            // Color.green(0) is 0, so lengthSeed is 2 here.
            int lengthSeed = 2 - Color.green(0);
            Object[] output;
            Object[] result = output = new Object[1];
            decodeInto(addend, offsetSeed, appendSeed, xorMask, lengthSeed, output);
            propertyName = ((String) result[0]).intern();
            // Reversed values swap the ends so the indicator grows back. With the same numbers as
            // above it runs from 7 to 10.
            end = this.baseValue;
            start = (int) (end * scaleFactor);
        }
        // IntEvaluator interpolates whole numbers between start and end for the named property on
        // every animation frame.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    /**
     * Decodes a short obfuscated name from {@link #decodeTable}.
     */
    private static String decodeString(int offset, short lengthSeed, int seed) {
        // The index is incremented before each table read, so with the callers' offset of -1 the
        // first read is table[4].
        int index = offset + 4;
        // Callers pass zero here, so the length is 1 and the loop returns after writing the
        // starting value, without reading the table.
        int length = lengthSeed * 2 + 1;
        int value = 122 - seed;
        byte[] table = decodeTable;
        byte[] out = new byte[length];
        int pos;
        // With no table, the starting value is replaced by length minus index.
        if (table == null) {
            pos = 0;
            value = -index + length;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (++pos == length) {
                // The two-argument String constructor uses 0 as the high byte, so each byte maps
                // to one char in 0..255.
                return new String(out, 0);
            }
            // Each following byte is the previous value minus the next table entry.
            value = -table[index] + value;
        }
    }

    /**
     * Runs from the static initializer before the other statics are assigned, so decodeTable is
     * non-null whenever decodeString runs.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSalt = 143;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
