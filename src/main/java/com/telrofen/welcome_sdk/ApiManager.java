/*
 * Builds and holds one process-wide client for a remote queue service and exposes a health request
 * through it. The constructor makes two Retrofit QueueService instances on the same base URL: one
 * on an OkHttp client that NetworkUtils.enableSSLPinning is applied to, and one on a second client
 * built without that call. getInstance creates the single instance lazily, so the base URL and
 * test flag of the first call stay for the life of the class. getHealth sends the caller's token
 * and a header value computed by decodeString through the fallback service. Most methods also
 * update the shared counters stateC and stateD modulo 128, and the parity of those sums picks
 * branches in createRetrofit, getInstance and getHealth.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import v8.g_2;

public class ApiManager {
    /**
     * Shared counters kept in 0..127 by the "% 128" on every write; each update reads the other
     * counter, so results depend on the order of earlier calls.
     */
    private static int stateC = 0;
    private static int stateD = 1;
    /**
     * Counters rewritten inside decodeString on each character step; decodeKey is passed unchanged
     * as the second int argument to the per-character method.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    private static int decodeKey = -778713701;
    /**
     * Service bound to the client that has SSL pinning applied.
     */
    private final QueueService queueService;
    /**
     * Service bound to a separately built client that enableSSLPinning is not called on; getHealth
     * uses this one on both of its branches.
     */
    private final QueueService fallbackQueueService;
    /**
     * Created once and never replaced, so later getInstance arguments are ignored.
     */
    private static ApiManager instance;
    /**
     * Filled by initDecodeTables in the static block; read by decryptName and by decodeString,
     * which derives its name arguments from nameSeed.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;

    static {
        // Must run before any decodeString or decryptName call, since both read the tables it
        // sets.
        initDecodeTables();
    }

    private ApiManager(String BASE_URL, boolean test) {
        // createClientBuilder reads only args[0]; the three int arguments do not affect the
        // builder it returns.
        OkHttpClient.Builder okHttpClient = (OkHttpClient.Builder) createClientBuilder(new Object[]{test}, -1051119450, 1051119450, (int) System.currentTimeMillis());
        // Pinning is applied to the builder before build(), so it is part of the built primary
        // client; changes made to the builder after build() would not reach it.
        NetworkUtils.enableSSLPinning(okHttpClient, BASE_URL);

        OkHttpClient okHttp = okHttpClient.build();

        Retrofit retrofit = createRetrofit(BASE_URL, okHttp);
        this.queueService = retrofit.create(QueueService.class);

        // A second, independent builder keeps the fallback client free of the pinning step while
        // still receiving the interceptor when test is true.
        OkHttpClient.Builder okHttpClientFallback = (OkHttpClient.Builder) createClientBuilder(new Object[]{test}, -1051119450, 1051119450, (int) System.currentTimeMillis());
        OkHttpClient okHttpFallback = okHttpClientFallback.build();
        Retrofit fallbackQueueRetrofit = createRetrofit(BASE_URL, okHttpFallback);
        this.fallbackQueueService = fallbackQueueRetrofit.create(QueueService.class);
    }

    private static Retrofit createRetrofit(String BASE_URL, OkHttpClient okHttp) {
        // Retrofit rejects a base URL whose path does not end in '/', hence addTrailingSlash.
        Retrofit retrofitBuilt = new Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(BASE_URL)).a(g_2.d()).client(okHttp).build();
        int check = stateD + 21;
        stateC = check % 128;
        if (check % 2 != 0) {
            int trap = 71 / 0;
        }
        return retrofitBuilt;
    }

    // Decodes an obfuscated string into result[0]; helper methods are looked up reflectively and cached.
    private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                decodeParity = (decodeCounter + 55) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            // Output is sized by the length argument, not by the encoded string, so extra input
            // chars are ignored.
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decode:
            while (true) {
                int index = state.index;
                if (index >= length) {
                    // Left rotation by rotation places: for "abcde" and rotation 2, copy[0..1]
                    // goes to output[3..4] and copy[2..4] to output[0..2], giving "cdeab";
                    // rotation must not exceed length or arraycopy throws.
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shiftCount = state.shift;
                        System.arraycopy(copy, 0, output, length - shiftCount, shiftCount);
                        int shiftStart = state.shift;
                        System.arraycopy(copy, shiftStart, output, 0, length - shiftStart);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // This loop never increments state.index itself; it advances only if the
                        // reflectively invoked method changes it.
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            int parity = decodeCounter + 1;
                            decodeParity = parity % 128;
                            if (parity % 2 == 0) {
                                reversed[position] = output[length >> position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Methods are cached by int key in a shared map, so each
                                    // reflective lookup happens once per key and later calls reuse
                                    // it.
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(182075930);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) CommonConfigBuilder.resolveClass((elapsedCpuTime < 0L ? -1
                                                : elapsedCpuTime == 0L ? 0 : 1) + 47,
                                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                2532 - Drawable.resolveOpacity(0, 0));
                                        byte nameBase = (byte) (nameSeed & 1);
                                        byte nameStart = (byte) (nameBase - 1);
                                        method = type.getMethod(decryptName(nameBase, nameStart, (byte) nameStart), Object.class, Object.class);
                                        cache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    // Any failure is kept and ends the outer loop, where it is
                                    // unwrapped and rethrown.
                                    error = caught;
                                    break decode;
                                }
                            } else {
                                // Mirror copy: with length 3, position 0 takes output[2] and
                                // position 2 takes output[0].
                                reversed[position] = output[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(182075930);
                                    if (method == null) {
                                        char mirror = AndroidCharacter.getMirror('0');
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class type = (Class) CommonConfigBuilder.resolveClass(mirror,
                                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                2532 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                        byte nameBase = (byte) (nameSeed & 1);
                                        byte nameStart = (byte) (nameBase - 1);
                                        method = type.getMethod(decryptName(nameBase, nameStart, (byte) nameStart), Object.class, Object.class);
                                        cache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decode;
                                }
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Per-character step: shift by offset, pass the result through the cached
                // int-to-char method, then advance state.
                decodeCounter = (decodeParity + 87) % 128;
                // The input char is kept in state.current and offset is added with char wraparound
                // modulo 65536; offset 3 turns 'a' (97) into 100 before the method call.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = decodeKey;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(597457832);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) CommonConfigBuilder.resolveClass(46
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 9460),
                                Drawable.resolveOpacity(0, 0) + 2397);
                        byte nameBase = (byte) 0;
                        byte nameStart = (byte) nameBase;
                        String name = decryptName(nameBase, nameStart, (byte) nameStart);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        cache.put(597457832, method);
                    }
                    // The method's return value replaces the shifted char in the output.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Uses the same cache key as the reverse loop, so whichever path resolves it
                    // first fills the entry for every later step.
                    Object method = cache.get(182075930);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) CommonConfigBuilder.resolveClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 48, (char) Color.green(0),
                                (android.os.Process.myTid() >> 22) + 2532);
                        byte nameBase = (byte) (nameSeed & 1);
                        byte nameStart = (byte) (nameBase - 1);
                        method = type.getMethod(decryptName(nameBase, nameStart, (byte) nameStart), Object.class, Object.class);
                        cache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop repeats only after the state method succeeds; a failure falls to
                    // the break below.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when present to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Defaults the test flag to true, which adds the NetworkServiceProvider interceptor on first
     * creation.
     */
    public static ApiManager getInstance(String baseUrl) {
        int check = stateC + 55;
        stateD = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        // Only the first call builds the instance; baseUrl is ignored afterwards.
        if (instance == null) {
            instance = new ApiManager(baseUrl, true);
            stateD = (stateC + 95) % 128;
        }
        return instance;
    }

    /**
     * Returns the builder as Object; args[0] must be a Boolean, or the cast throws
     * ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static Object createClientBuilder(Object[] args, int tag, int check, int timestamp) {
        boolean booleanValue = ((Boolean) args[0]).booleanValue();
        // Connect, read and write timeouts are each 30 seconds.
        OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        if (booleanValue) {
            stateD = (stateC + 109) % 128;
            // The interceptor is added only when the flag is true.
            addInterceptor.addInterceptor(NetworkServiceProvider.createInterceptor());
            stateC = (stateD + 123) % 128;
        }
        return addInterceptor;
    }

    private static OkHttpClient.Builder createBuilder(boolean test) {
        return (OkHttpClient.Builder) createClientBuilder(new Object[]{test}, -1051119450, 1051119450, (int) System.currentTimeMillis());
    }

    /**
     * Same lazy creation as the one-argument overload, with the test flag chosen by the caller.
     */
    public static ApiManager getInstance(String baseUrl, boolean test) {
        stateC = (stateD + 61) % 128;
        if (instance == null) {
            instance = new ApiManager(baseUrl, test);
            stateC = (stateD + 51) % 128;
        }
        return instance;
    }

    /**
     * Both branches pick fallbackQueueService and differ only in the arguments passed to
     * decodeString.
     */
    public final Observable<ResponseBody> getHealth(String token) {
        int check = stateD + 125;
        stateC = check % 128;
        QueueService service;
        Object obj;
        if (check % 2 != 0) {
            service = fallbackQueueService;
            int rotation = TextUtils.getCapsMode("", 0, 0) * 4;
            int length = (ViewConfiguration.getMinimumFlingVelocity() << 34) + 3;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 2669 >>> (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(false, rotation, length, offset, "", decoded);
            obj = decoded[0];
        } else {
            service = fallbackQueueService;
            int rotation = 3 - TextUtils.getCapsMode("", 0, 0);
            int length = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 243 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(true, rotation, length, offset, "", decoded);
            obj = decoded[0];
        }
        // The computed string becomes the api-version header and the token the x-api-key header of
        // the health request.
        Observable<ResponseBody> validateClientId = service.validateClientId(token, ((String) obj).intern());
        int check2 = stateD + 111;
        stateC = check2 % 128;
        if (check2 % 2 != 0) {
            throw null;
        }
        return validateClientId;
    }

    // Builds a method name from the byte table.
    private static String decryptName(int base, byte start, short count) {
        int last = count * 4;
        byte[] table = nameTable;
        int position = 4 - start * 4;
        int value = base * 3 + 98;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table, the starting value and position are adjusted once before the loop.
        if (table == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // A count of 0 returns one byte at once without reading the table.
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    /**
     * nameSeed 247 has low bit 1, so decodeString passes base 1, start 0 and count 0, which reads
     * no entry of the empty table.
     */
    static void initDecodeTables() {
        nameTable = new byte[]{};
        nameSeed = 247;
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes unchanged; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
