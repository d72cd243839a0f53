/*
 * OkHttp interceptor that blocks requests while the device reports no network. intercept asks
 * isConnected about the injected Application and throws NoConnectivityException when it returns
 * false; otherwise it forwards a rebuilt copy of the request down the chain. isConnected gets
 * ConnectivityManager through a service name that decodeString produces at run time. decodeString
 * passes stored characters through CharCipher, then through two helper methods that are found by
 * reflection and cached in CommonConfigBuilder.methodCache, with one call pair per character.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCipher;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class ConnectivityInterceptor implements Interceptor {
    /**
     * Table of signed deltas that decodeName adds one by one to a running value to form each
     * output byte.
     */
    private static byte[] encodedBytes = null;
    private static int encodedBytesSeed = 0;
    private static int decoderState;
    private static int decoderLastState;
    private static int state;
    private static int lastState;
    /**
     * XORed with a fixed constant before being passed to CharCipher.decode, and passed unchanged
     * as the third argument of the per-character helper.
     */
    private static long cipherKey;
    private Application application;

    static {
        initEncodedBytes();
        decoderState = 0;
        decoderLastState = 1;
        state = 0;
        lastState = 1;
        cipherKey = -6106491172184056841L;
    }

    @Inject
    public ConnectivityInterceptor(Application application) {
        this.application = application;
    }

    /**
     * Reports true only when getActiveNetworkInfo gives a non-null entry whose isConnected is
     * true; with no active network the entry is null and the result is false.
     */
    public static boolean isConnected(Context context) {
        lastState = (state + 105) % 128;
        boolean connected = false;
        int offset = -1 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeString("", offset, result);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) result[0]).intern()))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            int next = lastState + 79;
            state = next % 128;
            if (next % 2 == 0) {
                connected = true;
            }
        }
        return connected;
    }

    // Decodes an obfuscated string literal into result[0] through reflectively resolved helpers
    private static void decodeString(String encoded, int offset, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                source = encoded.toCharArray();
                decoderLastState = (decoderState + 57) % 128;
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCipher cipher = new CharCipher();
            // The buffer's first four chars serve as a key block: the loop starts at index 4 and
            // the final String copies from index 4 on, so they are never returned.
            char[] decoded = CharCipher.decode(cipherKey ^ 0x8e22084c0e7873e5L, chars, offset);
            cipher.index = 4;
            while (true) {
                int index = cipher.index;
                if (index >= decoded.length) {
                    break;
                }
                decoderLastState = (decoderState + 83) % 128;
                int position = cipher.offset = index - 4;
                // Each char is XORed with one of the four key chars picked by index % 4, so buffer
                // index 6, output position 2, mixes with decoded[2].
                long mixed = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long key = cipherKey;
                Throwable error;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixed;
                        methodCache = CommonConfigBuilder.methodCache;
                        // The helper is looked up under a fixed key, and once it is stored, later
                        // lookups skip resolveClass and getMethod.
                        Object method = methodCache.get(-1815179041);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", "", 0) + 79;
                            char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 48234);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    445 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = decoderClass.getMethod("", parameterTypes);
                            methodCache.put(-1815179041, method);
                        }
                        // The helper takes the mixed value, the output position and cipherKey as
                        // three longs and returns the char that replaces the buffer entry.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        // Nothing else in the loop changes cipher.index, so moving to the next
                        // char rests on this second helper, which receives the cipher object in
                        // both arguments.
                        Object method = methodCache.get(-510646515);
                        if (method == null) {
                            int classId = 87 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            Class stepClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    955 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            method = stepClass.getMethod(decodeName(zero, nameSeed, (byte) nameSeed), Object.class, Object.class);
                            methodCache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps exceptions thrown by a helper in InvocationTargetException,
                // so the cause is rethrown when present to surface the helper's own error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the key block, so a buffer of exactly four chars gives an empty String.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        state = (lastState + 93) % 128;
        // The check runs before the request is sent, so with no connection NoConnectivityException
        // is thrown without touching the network.
        if (isConnected(this.application)) {
            Request.Builder newBuilder = chain.request().newBuilder();
            Response proceed;
            try {
                proceed = chain.proceed(newBuilder.build());
            } catch (SocketTimeoutException e) {
                throw new NoConnectivityException();
            }
            int i = lastState + 69;
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return proceed;
        } else {
            throw new NoConnectivityException();
        }
    }

    // Builds a short name from the encoded byte table, each byte added to the running value
    private static String decodeName(short start, short length, short base) {
        int index = start * 2 + 4;
        int value = 116 - base * 4;
        int lengthFactor = length * 3;
        byte[] source = encodedBytes;
        // out holds 1 - 3*length bytes and the loop stops when pos reaches -3*length. With length
        // -1 it writes four bytes: the start value plus three deltas read from index start*2+4
        // onward.
        byte[] out = new byte[1 - lengthFactor];
        int last = 0 - lengthFactor;
        int pos;
        if (source == null) {
            int next = index;
            next++;
            pos = 0;
            value = index + last;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The hibyte constructor puts 0 in each char's high byte, so negative bytes become
                // chars 128 to 255.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            pos = next;
            value = delta + value;
        }
    }

    /**
     * Invoked from the static initializer, so the table is set before any decode.
     */
    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedBytesSeed = 134;
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as it is, checked or not; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
