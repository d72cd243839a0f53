/*
 * Wraps one string value read from a JSON HTTP response body, where both the JSON key and the
 * toString prefix are built at run time by decode instead of being written as literals. parse
 * reads the body, computes decode's arguments from platform calls, looks the string up under the
 * decoded key and builds the instance through the private constructor. decode turns each encoded
 * char into a new one by adding an offset and passing it through a reflectively resolved two-int
 * method, then may rotate and reverse the result. Resolved Method objects are cached in
 * CommonConfigBuilder.methodCache under fixed integer keys, and their names come from
 * decodeMethodName. The static counters are shared by every instance and every thread that calls
 * into the class.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGeolocation {
    /**
     * Table of byte deltas that decodeMethodName walks to build reflective method names; it is
     * assigned by initStatics in the static initializer before any method can use it.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameOffset = 0;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Passed as the second int argument to the per-character method on every decoded char.
     */
    private static int decodeKey;

    /**
     * Set only by the constructor; getValue returns it and toString appends it.
     */
    private String value;

    static {
        // Runs first so that methodNameBytes is assigned before the counters and key are set and
        // before any decode call can read the table.
        initStatics();
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        decodeKey = -778713697;
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseGeolocation(String value) {
        this.value = value;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(boolean reverse, int shift, int length, int offset, String encoded, Object[] result) {
        // Any Throwable from the body, including checked reflection exceptions, reaches the caller
        // unchecked through rethrow, so the method declares no throws clause.
        try {
            // Advances the counter; an even sum ends the call with a NullPointerException from
            // throw null, which rethrow passes on, while an odd one, such as 0 + 69 = 69,
            // continues.
            int check = decodeCounter + 69;
            decodeSeed = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            // Only the first length chars of source are read, so encoded must hold at least length
            // chars.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            // Each pass decodes the char at state.index; every failure leaves the loop with the
            // Throwable kept in error, which is unwrapped below.
            decodeLoop: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by shift: copy[0..shift) moves to the end and copy[shift..) to
                    // the front, so length 8 with shift 3 turns abcdefgh into defghabc. shift must
                    // not exceed length, or arraycopy throws.
                    if (shift > 0) {
                        decodeCounter = (decodeSeed + 77) % 128;
                        state.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int firstShift = state.shift;
                        System.arraycopy(copy, 0, decoded, length - firstShift, firstShift);
                        int secondShift = state.shift;
                        System.arraycopy(copy, secondShift, decoded, 0, length - secondShift);
                    }
                    // Nothing in this loop changes state.index except the reflective call, so that
                    // call is what moves it to the next position.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                decoded = reversed;
                                break;
                            }
                            int branch = decodeCounter + 3;
                            decodeSeed = branch % 128;
                            if (branch % 2 == 0) {
                                reversed[position] = decoded[length * position + 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(182075930);
                                    // Resolves the method on first use and caches it; the branch
                                    // below and the main loop share the same cache key.
                                    if (method == null) {
                                        int classId = (ViewConfiguration.getTapTimeout() >> 16) + 48;
                                        float zero = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) CommonConfigBuilder.loadClass(classId,
                                                (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                                2531 - TextUtils.indexOf("", '0', 0));
                                        byte base = (byte) 0;
                                        byte next = (byte) (base + 1);
                                        method = type.getMethod(decodeMethodName(base, next, (byte) (next - 1)), Object.class, Object.class);
                                        methodCache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decodeLoop;
                                }
                            } else {
                                // Fills from the back: with length 8, position 0 takes decoded[7].
                                reversed[position] = decoded[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(182075930);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getLongPressTimeout()
                                                >> 16) + 48, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                2532 - View.resolveSize(0, 0));
                                        byte base = (byte) 0;
                                        byte next = (byte) (base + 1);
                                        method = type.getMethod(decodeMethodName(base, next, (byte) (next - 1)), Object.class, Object.class);
                                        methodCache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decodeLoop;
                                }
                            }
                        }
                    }
                    // The stored String is what callers intern and use.
                    result[0] = new String(decoded);
                    return;
                }
                decodeCounter = (decodeSeed + 23) % 128;
                // Stores the offset char both in decoded and, through the assignment, the source
                // char in state.current before the key step replaces it.
                char encodedChar = decoded[index] = (char) (offset + (state.current = source[index]));
                int key = decodeKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    methodCache = CommonConfigBuilder.methodCache;
                    // The per-character method takes (int char, int key) and returns a Character;
                    // it is cached under its own key.
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        Class type = (Class) CommonConfigBuilder.loadClass(45 - View.MeasureSpec.getMode(0),
                                (char) (View.getDefaultSize(0, 0) + 9460),
                                ExpandableListView.getPackedPositionGroup(0L) + 2397);
                        byte base = (byte) 0;
                        byte next = (byte) base;
                        String name = decodeMethodName(base, next, (byte) next);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The result of the reflective call replaces the offset char.
                decoded[index] = charValue;
                // The advance call must succeed for the loop to continue to the next char; a
                // failure falls through to the break.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class type = (Class) CommonConfigBuilder.loadClass(47 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2532 - Color.alpha(0));
                        byte base = (byte) 0;
                        byte next = (byte) (base + 1);
                        method = type.getMethod(decodeMethodName(base, next, (byte) (next - 1)), Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so
            // throwing the cause surfaces the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * ResponseBody.string reads the whole body, so the body cannot be read again afterward;
     * JSONObject throws JSONException if the text is not a JSON object.
     */
    public static ResponseGeolocation parse(ResponseBody responseBody) throws IOException, JSONException {
        String body = responseBody.string();
        JSONObject object = new JSONObject(body);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives shift 8, and zero gives 9.
        int shift = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // getLongPressTimeout is well under 65536 ms, so the shift yields 0 and length is 8; with
        // shift 8 the rotation moves all 8 chars and leaves the order unchanged.
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        int offset = ExpandableListView.getPackedPositionType(0L) + 306;
        Object[] result = new Object[1];
        decode(true, shift, length, offset, "", result);
        // getString throws JSONException when the key is absent.
        String string = object.getString(((String) result[0]).intern());
        ResponseGeolocation geolocation = new ResponseGeolocation(string);
        // flowSeed is assigned only in the static initializer, so this sum is always 122, which is
        // even, and the throw never runs.
        int check = flowSeed + 121;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return geolocation;
    }

    /**
     * Besides returning value, it updates the shared flowCounter.
     */
    public final String getValue() {
        int seed = flowSeed;
        String value = this.value;
        flowCounter = (seed + 119) % 128;
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getMirror('0') returns '0' (48) because the digit has no mirror, so shift is 11.
        int shift = 59 - AndroidCharacter.getMirror('0');
        int length = 29 - ExpandableListView.getPackedPositionType(0L);
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 303;
        Object[] result = new Object[1];
        decode(true, shift, length, offset,
                "",
                result);
        // The result is the decoded prefix, then value, then a closing brace.
        String text = sb.append(((String) result[0]).intern()).append(value).append('}').toString();
        // As in parse, flowSeed stays 1, so the sum is 22 and no exception is thrown.
        int check = flowSeed + 21;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return text;
    }

    // Builds a reflective method name from methodNameBytes.
    private static String decodeMethodName(byte count, int seed, byte start) {
        int position = start * 4 + 4;
        byte[] source = methodNameBytes;
        int last = count * 4;
        int current = seed * 3 + 98;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            next++;
            current += -position;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                // This String constructor sets each char to the byte's unsigned value with a zero
                // high byte.
                return new String(bytes, 0);
            }
            byte delta = source[position];
            index++;
            position++;
            current += -delta;
        }
    }

    /**
     * Package-visible, so any later call reassigns the table and offset.
     */
    static void initStatics() {
        methodNameBytes = new byte[]{};
        methodNameOffset = 252;
    }

    /**
     * Because T is inferred as RuntimeException at each call site, checked exceptions pass through
     * undeclared; the return type only lets callers write throw rethrow(...), since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
