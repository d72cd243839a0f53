/*
 * Turns an HTTP response body into a single boolean result. parse reads the body as a JSON object
 * and looks up a boolean whose key is produced at runtime by decodeString rather than written as a
 * literal. decodeString passes each input character through a method located by reflection and
 * combines the returned long with keyMask. It then runs a second reflective pass per character
 * before assembling the String. Reflected methods are found through CommonConfigBuilder.loadClass
 * and decryptName and cached in CommonConfigBuilder.methodCache, so only the first call per cache
 * key does the lookup. The static counters are shared by every instance and are stepped by each
 * public method.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.StringDecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSuccess {
    /**
     * Byte table read by decryptName; it is assigned in initKeyBytes during class initialization,
     * so it is set before any decode runs.
     */
    private static byte[] keyBytes;
    private static int keyIndex;
    /**
     * nextSlot and slotIndex are stepped by decodeString; every update reduces a non-negative sum
     * modulo 128, so both stay in 0..127.
     */
    private static int nextSlot;
    private static int slotIndex;
    /**
     * readSlot and writeSlot are stepped in the same way by parse, isSuccess, setSuccess and
     * toString; their values never flow into the returned data.
     */
    private static int readSlot;
    private static int writeSlot;
    /**
     * Fixed mask: decodeString XORs it with a constant and then with each long returned by the
     * first reflective call.
     */
    private static long keyMask;

    /**
     * The parsed flag, written by the constructor and setSuccess and read by isSuccess and
     * toString.
     */
    private boolean success;

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    // Decodes an obfuscated string literal and stores the result in out[0].
    private static void decodeString(String input, int clearPrefix, Object[] out) {
        // Any throwable raised in the body, including one unwrapped from a reflective call below,
        // leaves through rethrow, so the method needs no throws clause.
        try {
            Object source;
            // A null input is carried through as null and then fails with a NullPointerException
            // at chars.length.
            if (input != null) {
                int counter = nextSlot + 69;
                slotIndex = counter % 128;
                if (counter % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // state carries the running index and the key shared with the reflective helpers; its
            // key starts at clearPrefix.
            StringDecodeState state = new StringDecodeState();
            state.key = clearPrefix;
            int length = chars.length;
            // One long per input character from the first pass; the second pass keeps the low 16
            // bits of each as the output char.
            long[] offsets = new long[length];
            state.index = 0;
            slotIndex = (nextSlot + 95) % 128;
            Throwable failure;
            // First pass. The loop never increments state.index itself, so progress depends on the
            // step method invoked after each character.
            while (true) {
                int index = state.index;
                // When every character has been converted, state.index is reset to 0 for the
                // second pass.
                if (index >= chars.length) {
                    char[] plainChars = new char[length];
                    state.index = 0;
                    // Second pass: copy each stored value into plainChars, again relying on the
                    // reflective step call to move state.index forward.
                    while (true) {
                        int plainIndex = state.index;
                        if (plainIndex >= chars.length) {
                            out[0] = new String(plainChars);
                            return;
                        }
                        int counter = nextSlot + 57;
                        slotIndex = counter % 128;
                        if (counter % 2 == 0) {
                            plainChars[plainIndex] = (char) offsets[plainIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Cache key -693219838 holds the step method used by both passes;
                                // it is resolved and stored only when absent from the map.
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass(87
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) View.resolveSize(0, 0), 955 - TextUtils.getOffsetBefore("", 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    // decryptName supplies the method name, and the method takes
                                    // two Object parameters to match the two-element args array.
                                    method = type.getMethod(decryptName(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failure leaves both loops and reaches the unwrap-and-rethrow
                                // step after the outer loop.
                                failure = t;
                                break;
                            }
                            throw null;
                        }
                        plainChars[plainIndex] = (char) offsets[plainIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-693219838);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(87
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 955);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = type.getMethod(decryptName(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        nextSlot = (slotIndex + 95) % 128;
                    }
                    break;
                }
                char cipherChar = chars[index];
                Map cache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is boxed as an Integer to match the int parameter of the looked-up
                    // method.
                    args[0] = (int) cipherChar;
                    cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(-889751658);
                    if (method == null) {
                        // getTrimmedLength of an empty string is 0, so classId is 71; the char
                        // argument is the sign of elapsedRealtimeNanos minus 1, giving 0 for a
                        // positive clock reading.
                        int classId = TextUtils.getTrimmedLength("") + 71;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) CommonConfigBuilder.loadClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                TextUtils.indexOf("", ""))).getMethod("", int.class, Object.class, Object.class);
                        cache.put(-889751658, method);
                    }
                    // The invoked method must return a Long; any other type fails the cast inside
                    // the try and is handled like a failed call.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mask part is the same for every character, so each stored value differs from
                // the returned long by one fixed bit pattern.
                offsets[index] = longValue ^ (keyMask ^ 0x7924f04176545a52L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-693219838);
                    if (method == null) {
                        Class type = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                >> 16) + 87, (char) View.MeasureSpec.getMode(0), TextUtils.getCapsMode("", 0, 0) + 955);
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = type.getMethod(decryptName(b, b1, (byte) b1), Object.class, Object.class);
                        cache.put(-693219838, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the step call succeeds; any exception falls
                    // through to the break.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps the target's own exception in InvocationTargetException, so its
            // cause is thrown when present; otherwise the reflection failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * ResponseBody.string() reads the whole body and closes it, so a body can be parsed only once;
     * getBoolean throws JSONException if the key is missing or its value is not a boolean.
     */
    public static ResponseSuccess parse(ResponseBody body) throws IOException, JSONException {
        String content = body.string();
        JSONObject jsonObject = new JSONObject(content);
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so seed is 23357.
        int seed = 23356 - TextUtils.indexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decodeString("", seed, objArr);
        // The key is interned before the lookup; the JSON lookup itself only needs equal content.
        boolean success = jsonObject.getBoolean(((String) objArr[0]).intern());
        ResponseSuccess responseSuccess = new ResponseSuccess(success);
        int counter = readSlot + 47;
        writeSlot = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return responseSuccess;
    }

    public boolean isSuccess() {
        int counter = readSlot + 111;
        writeSlot = counter % 128;
        boolean result;
        if (counter % 2 == 0) {
            result = this.success;
            int unused = 68 / 0;
        } else {
            result = this.success;
        }
        return result;
    }

    /**
     * Stores the flag and steps readSlot, then writeSlot. For example, with writeSlot 1 the
     * counter is 22, so readSlot becomes 22 and the flag is stored; next becomes 81, so writeSlot
     * is 81.
     */
    public void setSuccess(boolean success) {
        int counter = writeSlot + 21;
        int next = counter % 128;
        readSlot = next;
        if (counter % 2 != 0) {
            this.success = success;
            int unused = 52 / 0;
        } else {
            this.success = success;
        }
        next += 59;
        writeSlot = next % 128;
        if (next % 2 == 0) {
            int unused = 47 / 0;
        }
    }

    @Override
    public String toString() {
        // lastIndexOf finds no '0' in an empty string and returns -1, so seed is 26539; the text
        // is the decoded prefix, then the flag, then a closing brace.
        StringBuilder sb = new StringBuilder();
        int seed = 26538 - TextUtils.lastIndexOf("", '0');
        Object[] objArr = new Object[1];
        decodeString("", seed, objArr);
        String convertToString = sb.append(((String) objArr[0]).intern()).append(this.success).append('}').toString();
        int counter = readSlot + 101;
        writeSlot = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return convertToString;
    }

    /**
     * Builds bytes from a running value. The first byte comes from offset, and each later byte
     * subtracts the next keyBytes entry from the running value. The output has 1 - 3*len bytes, so
     * len must be 0 or negative or the array allocation throws. String(byte[], 0) maps each byte
     * to the char with the same low 8 bits.
     */
    private static String decryptName(int key, short offset, byte len) {
        byte[] source = keyBytes;
        int currentKeyIndex = offset * 3 + 105;
        int currentKeyByteIndex = key + 4;
        int byteLength = len * 3;
        byte[] out = new byte[1 - byteLength];
        int lastIndex = 0 - byteLength;
        int outIndex;
        if (source == null) {
            outIndex = 0;
            currentKeyIndex = -currentKeyByteIndex + lastIndex;
        } else {
            outIndex = 0;
        }
        while (true) {
            out[outIndex] = (byte) currentKeyIndex;
            if (outIndex == lastIndex) {
                return new String(out, 0);
            }
            currentKeyByteIndex++;
            outIndex++;
            currentKeyIndex = -source[currentKeyByteIndex] + currentKeyIndex;
        }
    }

    /**
     * Runs from the static initializer, before any call to decryptName can read keyBytes.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyIndex = 53;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // initKeyBytes runs first so that the byte table exists before any decode.
        initKeyBytes();
        nextSlot = 0;
        slotIndex = 1;
        readSlot = 0;
        writeSlot = 1;
        keyMask = 7934833686996521063L;
    }
}
