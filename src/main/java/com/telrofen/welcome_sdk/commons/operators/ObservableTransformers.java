/*
 * Offers an RxJava transformer that wraps an upstream in an ObservableValve driven by a Boolean
 * ObservableSource. valve() picks Flowable.bufferSize() and defers to buildValve(), which
 * validates openSource and the buffer size before constructing the valve; the messages for those
 * checks come from decryptString(). decryptString() runs each input char through methods it
 * resolves by reflection and caches in CommonConfigBuilder.methodCache. buildName() composes the
 * looked-up method names from nameBytes, which the static initializer fills through initNameData()
 * when the class loads.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.SchedulerSupport;
import io.reactivex.internal.functions.ObjectHelper;

import java.lang.reflect.Method;
import java.util.Map;

public class ObservableTransformers {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    // Control-flow state counters.
    private static int decodeState;
    private static int decodeSeed;
    private static int branchState;
    private static int branchSeed;
    private static long decodeKey;

    static {
        // Runs before the counters and decodeKey are assigned, so nameBytes is set by the time any
        // method of this class can run.
        initNameData();
        decodeState = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        decodeKey = -8956669348077163826L;
    }

    /**
     * Public entry point that supplies Flowable.bufferSize() as the buffer size, so callers pass
     * only the Boolean source.
     */
    @SchedulerSupport("none")
    public static <T> ObservableTransformer<T, T> valve(ObservableSource<Boolean> openSource) {
        branchSeed = (branchState + 99) % 128;
        ObservableTransformer transformer = buildValve(openSource, Flowable.bufferSize());
        int step = branchSeed + 113;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 91 / 0;
        }
        return transformer;
    }

    @SchedulerSupport("none")
    private static <T> ObservableTransformer<T, T> buildValve(ObservableSource<Boolean> openSource,
                                                              int bufferSize) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key varies with the sign of the zoom-controls timeout: a positive timeout gives
        // 54151 and zero gives 54152.
        int requireKey = 54152 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] requireMessage = new Object[1];
        decryptString("", requireKey, requireMessage);
        // ObjectHelper.requireNonNull throws NullPointerException carrying the decoded message
        // when openSource is null.
        ObjectHelper.requireNonNull(openSource, ((String) requireMessage[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For any thread time at or above zero the comparison yields 1, so the key is 42487.
        int verifyKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42486;
        Object[] verifyMessage = new Object[1];
        decryptString("", verifyKey, verifyMessage);
        // verifyPositive throws IllegalArgumentException for a bufferSize of zero or less.
        ObjectHelper.verifyPositive(bufferSize, ((String) verifyMessage[0]).intern());
        ObservableValve valve = new ObservableValve<>(null, openSource, true, bufferSize);
        int step = branchSeed + 19;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 92 / 0;
        }
        return valve;
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result goes to result[0].
    private static void decryptString(String encoded, int key, Object[] result) {
        // Works in two passes over the input. The first turns each char into a long through a
        // reflective call and a XOR mask, and the second narrows each long to a char. One
        // DecoderState carries the key and the running index between all reflective calls.
        try {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // Only the reflective call at the end of each iteration can move state.index
                // forward; nothing else in this loop changes it, so the loop depends on that call
                // to advance.
                int index = state.index;
                if (index >= chars.length) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= chars.length) {
                            String value = new String(output);
                            int step = decodeSeed + 11;
                            decodeState = step % 128;
                            if (step % 2 != 0) {
                                int trap = 83 / 0;
                                result[0] = value;
                                return;
                            }
                            result[0] = value;
                            return;
                        }
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Method objects are cached under fixed integer keys, so class
                            // resolution and getMethod run only on the first miss for each key.
                            Object method = methodCache.get(-693219838);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(87 - TextUtils.indexOf("", ""),
                                        (char) TextUtils.getOffsetAfter("", 0),
                                        955 - ExpandableListView.getPackedPositionGroup(0L));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                // With its second argument at zero, buildName writes a single byte
                                // and returns before reading nameBytes, so the empty table set by
                                // initNameData is never indexed on this path.
                                method = type.getMethod(buildName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                methodCache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                decodeState = (decodeSeed + 101) % 128;
                char current = chars[index];
                Map methodCache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-889751658);
                    if (method == null) {
                        method = ((Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "") + 71,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                android.os.Process.getThreadPriority(0) + 20 >> 6))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(-889751658, method);
                    }
                    // The resolved method receives the char code and the state twice and must
                    // return a Long; the cast fails on any other type.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The long result is masked with a value derived from decodeKey before it is
                // stored at the same index.
                decoded[index] = mixed ^ (decodeKey ^ 0x7924f04176545a52L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(-693219838);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class ownerType = (Class) CommonConfigBuilder.resolveClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 86, (char) KeyEvent.getDeadChar(0, 0),
                                -16776261 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ownerType.getMethod(buildName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                        methodCache.put(-693219838, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps exceptions in InvocationTargetException, so the underlying cause
            // is rethrown when present, and otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name byte table.
    private static String buildName(byte first, byte second, int offset) {
        // The output is 1 - 2*second bytes long. Its first byte is first*2 + 105, and each later
        // byte adds the next delta from source, read from index offset*3 + 4 onward.
        int position = offset * 3 + 4;
        byte[] source = nameBytes;
        int value = first * 2 + 105;
        int doubled = second * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // A null table shifts the start position by one and adds last to the starting value.
        if (source == null) {
            position++;
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int nextIndex = index + 1;
            // The loop stops right after writing index last, which is the final slot of out.
            if (index == last) {
                // A hibyte argument of 0 makes each char the unsigned value of its byte.
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    static void initNameData() {
        // Called from the static initializer; leaves nameBytes as an empty array and sets
        // nameSeed.
        nameBytes = new byte[]{};
        nameSeed = 48;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable here, and
        // callers write throw sneakyThrow(...) so their own flow ends at that statement.
        throw (T) thrown;
    }
}
