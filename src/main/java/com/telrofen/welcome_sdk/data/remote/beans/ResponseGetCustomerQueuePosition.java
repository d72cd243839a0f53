/*
 * Holds a customer's queue position, an int read from a JSON response body under a key built at
 * run time by decode. decode works as a keyed stream decryption: it copies the key and seed char
 * arrays, alters keys[0] with the caller's mask and seeds[2] with the caller's shift, then for
 * each data char calls reflectively resolved methods on a shared DecryptState to choose indexes
 * and update key and seed entries. Each output char is the data char XORed with the current key
 * char and with values derived from longKey, intKey and charKey. Resolved methods are cached in
 * CommonConfigBuilder.methodCache, and their names come from decodeMethodName.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecryptState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {
    private static byte[] methodNameBytes = null;
    private static int methodNameOffset = 0;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * longKey, intKey and charKey are each XORed with the same 64-bit constant at every character
     * before being combined.
     */
    private static long longKey;
    private static int intKey;
    private static char charKey;

    /**
     * Set only by the constructor; read by getPosition and toString.
     */
    private int position;

    static {
        initStatics();
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        longKey = -7482173699720278420L;
        intKey = -555293623;
        charKey = '\ue449';
    }

    private ResponseGetCustomerQueuePosition(int position) {
        this.position = position;
    }

    public static ResponseGetCustomerQueuePosition parse(ResponseBody responseBody) throws IOException, JSONException {
        JSONObject object = new JSONObject(responseBody.string());
        // getTapTimeout is far below 65536 ms, so the shift gives 0 and seedShift is -1805829784;
        // only its low 16 bits survive the char cast in decode.
        int seedShift = -1805829784 - (ViewConfiguration.getTapTimeout() >> 16);
        float zero = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so keyMask is 25441.
        char keyMask = (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 25441);
        Object[] result = new Object[1];
        decode("", seedShift, keyMask, "", "", result);
        // getInt throws JSONException when the key is missing or its value cannot be read as an
        // int.
        int queuePosition = object.getInt(((String) result[0]).intern());
        ResponseGetCustomerQueuePosition position = new ResponseGetCustomerQueuePosition(queuePosition);
        flowCounter = (flowSeed + 89) % 128;
        return position;
    }

    // Decrypts an obfuscated string and stores it in result[0].
    private static void decode(String seedText, int seedShift, char keyMask, String keyText, String encoded, Object[] result) {
        // Every Throwable, checked or not, reaches the caller through rethrow.
        try {
            Object encodedChars;
            if (encoded != null) {
                encodedChars = encoded.toCharArray();
                decodeCounter = (decodeSeed + 3) % 128;
            } else {
                encodedChars = encoded;
            }
            char[] data = (char[]) encodedChars;
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            Object seedChars;
            if (seedText != null) {
                // decodeSeed is assigned only in the static initializer, so this sum is always
                // 118, which is even, and the throw branch never runs.
                int check = decodeSeed + 117;
                decodeCounter = check % 128;
                if (check % 2 != 0) {
                    seedText.toCharArray();
                    throw null;
                }
                seedChars = seedText.toCharArray();
            } else {
                seedChars = seedText;
            }
            char[] seed = (char[]) seedChars;
            DecryptState state = new DecryptState();
            // keys is indexed by state.index % 4 and seeds[2] is written, so keyText needs at
            // least 4 chars and seedText at least 3.
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int seedLength = seed.length;
            char[] seeds = new char[seedLength];
            // Working copies are taken because keys and seeds are overwritten during decryption.
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(seed, 0, seeds, 0, seedLength);
            keys[0] ^= keyMask;
            seeds[2] += (char) seedShift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Throwable error;
                // Any failing reflective call breaks out of this block to the unwrapping code
                // below instead of writing a char.
                step: {
                    Map methodCache;
                    int seedIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        // The first two calls each take only the state and return the seed index
                        // and the key index used for this char.
                        Object method = methodCache.get(-741942535);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(45 - View.combineMeasuredStates(0, 0),
                                    (char) (4878 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                    3304 - TextUtils.getTrimmedLength(""));
                            byte base = (byte) 0;
                            method = type.getMethod(decodeMethodName(base, (byte) base, (byte) methodNameBytes.length), Object.class);
                            methodCache.put(-741942535, method);
                        }
                        seedIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = methodCache.get(-926250207);
                        if (nextMethod == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(79 - Color.red(0),
                                    (char) (12796 - Color.green(0)), AndroidCharacter.getMirror('0') + 828);
                            byte base = (byte) 0;
                            byte next = (byte) base;
                            nextMethod = type.getMethod(decodeMethodName(base, next, (byte) (next + 5)), Object.class);
                            methodCache.put(-926250207, nextMethod);
                        }
                        keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // The key char for this position is scaled by 32718 and passed with the seed
                    // char and the state; the call's return value is not used.
                    int scaledKey = keys[state.index % 4] * 32718;
                    char seedChar = seeds[seedIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = methodCache.get(-1287371856);
                        if (method == null) {
                            int classId = Color.green(0) + 77;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) CommonConfigBuilder.loadClass(classId,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    3799 - View.MeasureSpec.getMode(0));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = type.getMethod("", parameterTypes);
                            methodCache.put(-1287371856, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // Combines the key at keyIndex with the seed char into a new char that
                    // replaces seeds[keyIndex].
                    int scaledNext = keys[keyIndex] * 32718;
                    char nextSeed = seeds[seedIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextSeed;
                        args[0] = scaledNext;
                        Object method = methodCache.get(-1881309358);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(36 - android.os.Process.getGidForName(""),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 3468);
                            byte base = (byte) 0;
                            byte next = (byte) base;
                            String name = decodeMethodName(base, next, (byte) next);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            methodCache.put(-1881309358, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    seeds[keyIndex] = charValue;
                    // keys[keyIndex] takes the low 16 bits of state.key, and that value is the key
                    // for this char.
                    char nextKey = keys[keyIndex] = (char) state.key;
                    int index = state.index;
                    // The long XOR keeps all 64 bits, the int cast keeps the low 32, the char
                    // casts keep the low 16, and the final cast keeps only the low 16 bits of the
                    // combined value.
                    decoded[index] = (char) (int) (nextKey ^ data[index] ^ (longKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (intKey ^ 0xa7e7a9e6dee6e449L) ^ (char) (int) (charKey ^ 0xa7e7a9e6dee6e449L));
                    // Advancing here is what moves the while loop forward.
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps target exceptions, so the cause is thrown when present to
                // surface the original one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Also updates the shared flowCounter.
     */
    public final int getPosition() {
        int seed = flowSeed;
        int position = this.position;
        flowCounter = (seed + 43) % 128;
        return position;
    }

    @Override
    public String toString() {
        // Color.red(0) and the packed group of 0L are both 0, so seedShift is 526592114 and
        // keyMask is 37318.
        StringBuilder sb = new StringBuilder();
        int seedShift = 526592114 - Color.red(0);
        char keyMask = (char) (37318 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] result = new Object[1];
        decode("", seedShift, keyMask, "",
                "",
                result);
        // The result is the decoded prefix, then position, then a closing brace.
        String text = sb.append(((String) result[0]).intern()).append(position).append('}').toString();
        flowCounter = (flowSeed + 111) % 128;
        return text;
    }

    // Builds a reflective method name from methodNameBytes.
    private static String decodeMethodName(int count, short start, int seed) {
        int position = start * 3 + 4;
        byte[] source = methodNameBytes;
        int current = 117 - seed;
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            current = position + current;
            position++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            if (index == last) {
                return new String(bytes, 0);
            }
            current += source[position];
            position++;
        }
    }

    /**
     * Package-visible, so calling it again reassigns the table and offset.
     */
    static void initStatics() {
        methodNameBytes = new byte[]{};
        methodNameOffset = 127;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions pass undeclared;
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
