/*
 * Parses an HTTP response body as a JSON object and wraps one boolean field of it in a
 * `ResponseFinished`. The JSON key is produced at run time by `decodeString`, a sixteen-round pair
 * cipher. Its round step and its index advance are static methods found through
 * `CommonConfigBuilder.loadClass` and `decodeLookup`, then cached in
 * `CommonConfigBuilder.methodCache` under fixed integer keys. Every method updates the static
 * `slot*` counters, which are shared by all calls and instances, and their parity selects the path
 * taken. The static initializer fills `encodedBytes` and the four key chars before any static
 * method runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinished {
    // Rolling counters whose parity guards the branches below.
    private static int slotCursor;
    /**
     * Round keys. `keyFirst` and `keyThird` are XORed with a long constant and truncated to a char
     * before mixing, while `keySecond` and `keyFourth` go straight to the reflective round step as
     * ints.
     */
    private static char keyFourth;
    private static char keySecond;
    private static int slotIndex;
    private static int slotOffset;
    private static char keyFirst;
    private static char keyThird;
    private static int slotBase;
    /**
     * Set once by the constructor and only read afterwards.
     */
    private boolean finished;
    /**
     * Byte table read by `decodeLookup`; `initialize` replaces the null default with an empty
     * array.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;

    /**
     * Runs from the static initializer, before the counters and keys are assigned.
     */
    static void initialize() {
        encodedBytes = new byte[]{};
        seed = 177;
    }

    static {
        initialize();
        slotIndex = 0;
        slotOffset = 1;
        slotCursor = 0;
        slotBase = 1;
        keyFirst = '\u4e51';
        keySecond = '\u5fba';
        keyThird = '\ue805';
        keyFourth = '\uabf2';
    }

    /**
     * Private, so `parse` is the only way to build an instance here.
     */
    private ResponseFinished(boolean finished) {
        this.finished = finished;
    }

    // Decodes an obfuscated string pair by pair with sixteen cipher rounds; the round and
    // advance helpers are resolved reflectively and cached.
    private static void decodeString(String s, int chunkSize, Object[] globalArgs) {
        try {
            int counter = slotIndex + 3;
            slotOffset = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // The input is consumed two chars at a time, so `s` must be non-null and have even
            // length for `index + 1` to stay in range.
            char[] stringArray = s != null ? s.toCharArray() : null;
            // Nothing in the loop body advances `holder.index`; only the cached method invoked
            // after each pair does, so the loop ends only through that call.
            IndexHolder holder = new IndexHolder();
            char[] decoded = new char[stringArray.length];
            holder.index = 0;
            char[] pair = new char[2];
            while (holder.index < stringArray.length) {
                slotIndex = (slotOffset + 91) % 128;
                int index = holder.index;
                pair[0] = stringArray[index];
                pair[1] = stringArray[index + 1];
                // The round value starts at 58224 and drops by 0x9e37 (40503) after each round, so
                // it is 17721 after the first round and -22782 after the second.
                int roundEncodeValue = 58224;
                // Each round first replaces `pair[1]` using `pair[0]`, then replaces `pair[0]`
                // using the new `pair[1]`, so the order of the two half-steps matters.
                for (int j = 0; j < 16; j++) {
                    slotIndex = (slotOffset + 9) % 128;
                    char right = pair[1];
                    char left = pair[0];
                    // `left` is mixed as `(left + round) ^ ((left << 4) + key)`, and `left >>> 5`
                    // is passed separately, so the reflective method receives `right`, both mixed
                    // parts and a key.
                    int mixed = (left + roundEncodeValue) ^ ((left << 4) + (char) (int) (keyThird ^ 0x1fb2fb6080829335L));
                    int shifted = left >>> 5;
                    char value;
                    try {
                        Map methodCache = CommonConfigBuilder.methodCache;
                        // Both half-steps share cache key 450110991, so whichever runs first
                        // resolves the four-int method and every later round reuses it.
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            long elapse = SystemClock.elapsedRealtimeNanos();
                            Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass((elapse < 0L ? -1 : (elapse == 0L ? 0 : 1)) + 36,
                                    (char) (26628 - android.os.Process.getGidForName("")),
                                    3085 - KeyEvent.getDeadChar(0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            String name = decodeLookup(first, second, (byte) (second - 1));
                            Class<?>[] parameterTypes = new Class<?>[]{int.class, int.class, int.class, int.class};
                            method = cls.getMethod(name, parameterTypes);
                            methodCache.put(450110991, method);
                        }
                        value = (Character) ((Method) method).invoke(null, new Object[]{(int) right, mixed, shifted, (int) keyFourth});
                    } catch (Throwable e) {
                        // `Method.invoke` wraps exceptions thrown by the target, so the cause is
                        // unwrapped to let the round method's own exception reach the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = value;
                    char nextLeft = pair[0];
                    int mixedNext = (value + roundEncodeValue) ^ ((value << 4) + (char) (int) (keyFirst ^ 0x1fb2fb6080829335L));
                    int shiftedNext = value >>> 5;
                    char nextValue;
                    try {
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            int i12 = 37 - Color.blue(0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass(i12,
                                    (char) (26629 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1))),
                                    Color.argb(0, 0, 0, 0) + 3085);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            String name = decodeLookup(first, second, (byte) (second - 1));
                            Class<?>[] parameterTypes = new Class<?>[]{int.class, int.class, int.class, int.class};
                            method = cls.getMethod(name, parameterTypes);
                            methodCache.put(450110991, method);
                        }
                        nextValue = (Character) ((Method) method).invoke(null, new Object[]{(int) nextLeft, mixedNext, shiftedNext, (int) keySecond});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = nextValue;
                    roundEncodeValue = roundEncodeValue - (char) (0x9e37);
                }
                // The transformed pair goes back to the same two positions it was read from.
                decoded[holder.index] = pair[0];
                decoded[holder.index + 1] = pair[1];
                try {
                    Map methodCache = CommonConfigBuilder.methodCache;
                    // Key 2107310261 caches a two-`Object` method that is invoked with the holder
                    // for both arguments; it is the step that moves `holder.index` to the next
                    // pair.
                    Object method = methodCache.get(2107310261);
                    if (method == null) {
                        long elapse2 = SystemClock.elapsedRealtime();
                        Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass(38 - (elapse2 < 0L ? -1 : (elapse2 == 0L ? 0 : 1)),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26629),
                                3085 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = cls.getMethod(decodeLookup(first, second, (byte) second), Object.class, Object.class);
                        methodCache.put(2107310261, method);
                    }
                    ((Method) method).invoke(null, new Object[]{holder, holder});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The method returns nothing, so the first `chunkSize` decoded chars come back through
            // `globalArgs[0]`.
            globalArgs[0] = new String(decoded, 0, chunkSize);
        } catch (Throwable t) {
            // Any failure, including checked exceptions from reflection, propagates unwrapped
            // through `rethrow`.
            throw rethrow(t);
        }
    }

    /**
     * Returns the parsed flag and, as a side effect, advances `slotBase` from `slotCursor`.
     */
    public final boolean isFinished() {
        int cursor = slotCursor;
        int next = cursor + 47;
        slotBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        boolean b = finished;
        cursor += 11;
        slotBase = cursor % 128;
        if (cursor % 2 == 0) {
            int k = 92 / 0;
        }
        return b;
    }

    /**
     * `ResponseBody.string()` reads the whole body, so the body can't be read again afterwards.
     * Text that isn't a JSON object raises `JSONException` here.
     */
    public static ResponseFinished parse(ResponseBody responseBody) throws IOException, JSONException {
        String s = responseBody.string();
        JSONObject jsonObject = new JSONObject(s);
        // `b` is the number of decoded chars kept as the JSON key.
        int b = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
        Object[] obj = new Object[1];
        decodeString("", b, obj);
        String key = ((String) obj[0]).intern();
        // `optBoolean` yields false when the key is absent or its value can't be read as a
        // boolean, so a missing flag reads as not finished.
        boolean finished = jsonObject.optBoolean(key);
        ResponseFinished responseFinished = new ResponseFinished(finished);
        int counter = slotBase + 19;
        slotCursor = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return responseFinished;
    }

    // Builds a lookup name from the encoded byte table.
    private static String decodeLookup(int size, short base, int start) {
        // The result has `size * 3 + 1` bytes: the first is `current`, and each later one adds the
        // next table byte from `offset` onward. With `size` 0 no table byte is read, so the empty
        // table is enough.
        int current = 114 - base * 6;
        int length = size * 3;
        int offset = start * 3 + 4;
        byte[] bytes = encodedBytes;
        byte[] instructions = new byte[length + 1];
        int counter = -1;
        // With no table, `offset` and `current` are moved before the loop.
        if (bytes == null) {
            int next = offset;
            next++;
            current = offset + length;
            offset = next;
        }
        do {
            counter++;
            instructions[counter] = (byte) current;
            if (counter == length) {
                // The two-argument `String` constructor puts each byte in the low half of a char
                // with a zero high byte.
                return new String(instructions, 0);
            }
            current += bytes[offset++];
        } while (true);
    }

    /**
     * The cast to the type parameter is erased, so any `Throwable`, checked or not, leaves
     * unchanged; the return type only lets callers write `throw rethrow(t)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
