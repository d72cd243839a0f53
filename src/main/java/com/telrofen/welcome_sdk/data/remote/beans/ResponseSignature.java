/*
 * Reads a JSON response body and keeps a single signature string from it. parse decodes the field
 * name through decodeString, reads that field with optString and wraps the value in a new
 * instance. decodeString passes the input through CharDecoder.decode and then rewrites each
 * character from position 4 onward through a cached reflective three-long method, while a second
 * cached method steps the decoder forward. Static counters shared by every instance are updated
 * along the way.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSignature {
    private static byte[] nameBytes = null;
    private static int nameSeed;
    private static int decodeFlow;
    private static int decodeRound;
    private static int flowState;
    private static int flowStep;
    /**
     * decodeString XORs this with a fixed constant before CharDecoder.decode, and passes it
     * unchanged as the third argument to the per-character method.
     */
    private static long decodeKey;

    /**
     * optString yields an empty string rather than null when the key is missing, so this field is
     * never null after parse.
     */
    private String mSignature;

    static {
        initNameBytes();
        decodeFlow = 0;
        decodeRound = 1;
        flowState = 0;
        flowStep = 1;
        decodeKey = 7537144959523073637L;
    }

    private ResponseSignature(String signature) {
        this.mSignature = signature;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(String chars, int offset, Object[] out) {
        try {
            Object input = chars;
            int round = decodeRound;
            decodeFlow = (round + 55) % 128;
            if (chars != null) {
                round += 47;
                decodeFlow = round % 128;
                if (round % 2 != 0) {
                    input = chars.toCharArray();
                    int trap = 49 / 0;
                } else {
                    input = chars.toCharArray();
                }
                decodeRound = (decodeFlow + 93) % 128;
            }
            char[] charInput = (char[]) input;
            CharDecoder decoder = new CharDecoder();
            char[] result = CharDecoder.decode(ResponseSignature.decodeKey ^ 0x8e22084c0e7873e5L, charInput, offset);
            // Decoding starts after the four key chars. Nothing in the loop increments index
            // itself, so the loop ends only when the second reflective call advances the decoder.
            decoder.index = 4;
            while (true) {
                int index = decoder.index;
                if (index >= result.length) {
                    break;
                }
                decodeRound = (decodeFlow + 49) % 128;
                // keyIndex counts from 0 at the first decoded char, and it is passed to the method
                // as the position.
                int keyIndex = decoder.offset = index - 4;
                // Selects the key char cyclically; for example index 5 XORs with result[1], and
                // index 8 with result[0].
                long mixed = result[index] ^ result[index % 4];
                long position = keyIndex;
                long key = ResponseSignature.decodeKey;
                Throwable error;
                nextChar: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = position;
                        callArgs[0] = mixed;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.loadClass(78 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (48233 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    445 - View.MeasureSpec.getSize(0));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = target.getMethod("", types);
                            methodCache.put(-1815179041, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable failure) {
                        error = failure;
                        break nextChar;
                    }
                    result[index] = charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = decoder;
                        callArgs[0] = decoder;
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.loadClass(View.getDefaultSize(0, 0) + 87,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    954 - ImageFormat.getBitsPerPixel(0));
                            byte base = (byte) 0;
                            byte seed = (byte) base;
                            method = target.getMethod(buildName(base, seed, (byte) seed), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        // Both calls succeeded, so the loop moves on to the next char; only a
                        // failure falls through to the rethrow below.
                        continue;
                    } catch (Throwable failure) {
                        error = failure;
                    }
                }
                // Unwraps the InvocationTargetException from Method.invoke so the callee's own
                // exception propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four key chars; a 10-char buffer gives a 6-char string.
            out[0] = new String(result, 4, result.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static ResponseSignature parse(ResponseBody body) throws IOException, JSONException {
        String jsonString = body.string();
        JSONObject data = new JSONObject(jsonString);
        // getAbsoluteGravity(0, 0) returns 0, since gravity 0 has no relative flags to resolve.
        int keyOffset = Gravity.getAbsoluteGravity(0, 0);
        Object[] signatureKey = new Object[1];
        decodeString("", keyOffset, signatureKey);
        // A missing field gives an empty signature instead of an exception.
        String signature = data.optString(((String) signatureKey[0]).intern());
        ResponseSignature responseSignature = new ResponseSignature(signature);
        int step = flowState + 55;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return responseSignature;
    }

    /**
     * Returns the stored signature, updating flowState twice from flowStep.
     */
    public String getSignature() {
        int step = flowStep;
        int next = step + 33;
        flowState = next % 128;
        String mSignature;
        if (next % 2 != 0) {
            mSignature = this.mSignature;
            int trap = 89 / 0;
        } else {
            mSignature = this.mSignature;
        }
        step += 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        return mSignature;
    }

    // Builds a reflective method name from nameBytes.
    private static String buildName(byte base, short start, byte lengthSeed) {
        // Unlike the other class's buildName, bytes here rise: the first is 116 + 3 * base, each
        // later byte adds table[position], and the length is 3 * lengthSeed + 1. The one call in
        // this file passes zeros, giving a single byte without reading the table.
        int position = start * 2 + 4;
        int value = base * 3 + 116;
        byte[] table = nameBytes;
        int length = lengthSeed * 3 + 1;
        byte[] name = new byte[length];
        int written;
        if (table == null) {
            value = position + value;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            name[written] = (byte) value;
            if (next == length) {
                return new String(name, 0);
            }
            value += table[position];
            position++;
            written = next;
        }
    }

    /**
     * Sets an empty table for buildName and nameSeed 150; it runs from the static initializer
     * before any decoding.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 150;
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable, including a checked one, leaves
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
