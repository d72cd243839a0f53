/*
 * Holds one integer read from a JSON response body and formats it as text. fromBody reads the
 * body, gets a key name from decodeString and reads that key as an int; toString gets a prefix
 * from decodeString and appends the value and a closing brace. decodeString shifts each input char
 * by an offset, passes it through a method found by reflection and cached in
 * CommonConfigBuilder.methodCache, and may then rotate and reverse the buffer. decodeName builds
 * the reflected method names from stringTable. The static counters are updated modulo 128 on many
 * calls and are shared by every instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ShiftCipherState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGovernmentValidation {
    /**
     * Source bytes for decodeName: after the first output byte, each later byte is derived by
     * subtracting the next table byte.
     */
    private static byte[] stringTable;
    /**
     * Its low three bits become the name seed for the per-character method lookup in decodeString.
     */
    private static int stringOffset;
    private static int rotateIndex;
    private static int rotateStep;
    private static int counter;
    private static int savedCounter;
    /**
     * Passed as the second int argument to the per-character reflected method in decodeString.
     */
    private static int shiftKey;
    /**
     * The integer read from the response; getValue returns it and toString prints it.
     */
    private int value;

    static {
        // This runs first so that stringTable is set before any decodeName call.
        initStringTable();
        rotateIndex = 0;
        rotateStep = 1;
        counter = 0;
        savedCounter = 1;
        shiftKey = -778713732;
    }

    /**
     * Private, so instances are created only through fromBody.
     */
    private ResponseGovernmentValidation(int value) {
        this.value = value;
    }

    // Decodes an obfuscated string into out[0], optionally rotating and reversing the result.
    private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded, Object[] out) {
        // Each output char starts as offset plus the input char and is then replaced by the result
        // of a reflected (int, int) call with shiftKey. The loop never increments state.index
        // itself: it moves on only if the reflected call that receives the state twice advances
        // it.
        try {
            Object source;
            // A null input leaves the array null, so the first input[index] read throws
            // NullPointerException; with length 0 the result is an empty string.
            if (encoded != null) {
                source = encoded.toCharArray();
                rotateIndex = (rotateStep + 81) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            ShiftCipherState state = new ShiftCipherState();
            // The input must hold at least length chars, or input[index] throws and the error is
            // rethrown through rethrow.
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation places: with length 5 and rotation 2, "abcde"
                    // becomes "cdeab". A rotation above length makes arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tail = state.rotation;
                        System.arraycopy(copy, 0, output, length - tail, tail);
                        int head = state.rotation;
                        System.arraycopy(copy, head, output, 0, length - head);
                    }
                    // Writes the chars in reverse order; the index again advances only through the
                    // reflected call on the state.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        rotateIndex = (rotateStep + 93) % 128;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[position] = output[length - position - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // The Method is cached under a fixed key, so the lookup runs once.
                                // The per-character path below uses the same key and shares the
                                // same Method.
                                Object method = methodCache.get(182075930);
                                if (method == null) {
                                    Class helper = (Class) CommonConfigBuilder.resolveClass(47
                                            - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2532);
                                    byte nameBase = (byte) 0;
                                    byte nameLength = (byte) nameBase;
                                    method = helper.getMethod(decodeName(nameBase, nameLength, (byte) nameLength),
                                            Object.class, Object.class);
                                    methodCache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                        }
                    }
                    // The method returns void, so callers read the result from out[0].
                    out[0] = new String(output);
                    return;
                }
                rotateIndex = (rotateStep + 83) % 128;
                // The raw input char is kept in state.current before the shifted value is stored.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = shiftKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        Class helper = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                + 45, (char) (View.resolveSize(0, 0) + 9460), MotionEvent.axisFromString("") + 2398);
                        byte nameBase = (byte) (stringOffset & 7);
                        byte nameLength = (byte) (nameBase - 1);
                        String name = decodeName(nameBase, nameLength, (byte) nameLength);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod(name, types);
                        methodCache.put(597457832, method);
                    }
                    // The reflected result must be a Character; any other type throws
                    // ClassCastException, which is caught here.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        int classId = (android.os.Process.myPid() >> 22) + 48;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class helper = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                2532 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte nameBase = (byte) 0;
                        byte nameLength = (byte) nameBase;
                        method = helper.getMethod(decodeName(nameBase, nameLength, (byte) nameLength),
                                Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Restarts the loop at whatever index the reflected call left in the state.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Method.invoke wraps target exceptions in InvocationTargetException, so the target's
            // own exception is thrown when there is one, and the reflection error otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // rethrow lets any Throwable, including checked ones, leave this method without a
            // throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Returns the stored value and advances the shared counters modulo 128.
     */
    public final int getValue() {
        int next = counter + 87;
        int reduced = next % 128;
        savedCounter = reduced;
        if (next % 2 == 0) {
            throw null;
        }
        int result = value;
        reduced += 119;
        counter = reduced % 128;
        if (reduced % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // A zero fraction has sign 0, so rotation is 18; a positive CPU time gives a length of 41
        // - 1 = 40.
        int rotation = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length = 41 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int offset = Color.green(0) + 140;
        Object[] decoded = new Object[1];
        decodeString(true, rotation, length, offset,
                "",
                decoded);
        // Output is the decoded prefix, the value in decimal, then '}'.
        String result = sb.append(((String) decoded[0]).intern()).append(this.value).append('}').toString();
        savedCounter = (counter + 27) % 128;
        return result;
    }

    /**
     * OkHttp's string() reads the whole body, and the body can't be read a second time. getInt
     * throws JSONException if the key is missing or its value can't be read as an int.
     */
    public static ResponseGovernmentValidation fromBody(ResponseBody responseBody) throws IOException, JSONException {
        String string = responseBody.string();
        JSONObject jSONObject = new JSONObject(string);
        int rotation = 7 - Color.green(0);
        int length = 10 - TextUtils.getOffsetAfter("", 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With a positive zoom timeout the offset is 142 - 1 = 141, and rotation is 7 because
        // Color.green(0) is 0.
        int offset = 142 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(false, rotation, length, offset, "", decoded);
        // The decoded key is interned before it is used for the lookup.
        int value = jSONObject.getInt(((String) decoded[0]).intern());
        ResponseGovernmentValidation responseGovernmentValidation = new ResponseGovernmentValidation(value);
        int next = counter + 103;
        savedCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return responseGovernmentValidation;
    }

    // Builds a method name from the string table.
    private static String decodeName(int valueSeed, byte lengthSeed, short indexSeed) {
        // The result holds lengthSeed * 4 + 1 bytes. The first byte is 101 - valueSeed * 3, and
        // each later byte is the one before it minus table[index], starting at index indexSeed * 3
        // + 4. For example, lengthSeed 1 gives five bytes.
        int index = indexSeed * 3 + 4;
        int value = 101 - valueSeed * 3;
        int last = lengthSeed * 4;
        byte[] table = stringTable;
        byte[] result = new byte[last + 1];
        int position;
        // With no table, the start value drops by last and the index skips one place. Any result
        // longer than one byte then throws on the table read.
        if (table == null) {
            position = 0;
            value += -last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte-0 String constructor maps each byte b to the char (b & 0xff), so
                // every char lies in 0..255.
                return new String(result, 0);
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    /**
     * Called from the static initializer; it sets both the table and the offset used by the name
     * seeds.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringOffset = 105;
    }

    /**
     * The unchecked cast is erased, so the original Throwable escapes unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
