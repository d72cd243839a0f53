/*
 * Parses an HTTP response body as a JSON object and keeps one string field as the interview code.
 * `toString` prints that code between a decoded label and a closing brace. The JSON key and the
 * label both come from `decodeString`. It shifts each char by `offset` and passes it through a
 * reflectively resolved transform with `seedKey`, then rotates the result left and can also
 * reverse it. The transform and the index-advance methods are found through
 * `CommonConfigBuilder.loadClass` and `decodeLookup` and cached in
 * `CommonConfigBuilder.methodCache`. The static `slot*` counters are shared across all calls and
 * updated on each one, and their parity selects the path taken.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.LanguageHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateInterviewCode {
    // Rolling counters whose parity guards the branches below.
    private static int slotBase;
    /**
     * Assigned once by the constructor from the parsed JSON and only read afterwards.
     */
    private String interviewCode;
    private static int slotOffset;
    private static int slotCursor;
    private static int slotIndex;
    /**
     * Fixed second argument passed to the per-char transform for every char.
     */
    private static int seedKey;
    /**
     * Byte table read by `decodeLookup`; `initialize` replaces the null default with an empty
     * array.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;

    static void initialize() {
        encodedBytes = new byte[]{};
        seed = 153;
    }

    static {
        initialize();
        slotIndex = 0;
        slotOffset = 1;
        slotCursor = 0;
        slotBase = 1;
        seedKey = -778713802;
    }

    /**
     * Private, so instances come only from `parse`.
     */
    private ResponseGenerateInterviewCode(String interviewCode) {
        this.interviewCode = interviewCode;
    }

    // Decodes an obfuscated string: shifts and transforms each character, then optionally
    // rotates and reverses the result. Helpers are resolved reflectively and cached.
    private static void decodeString(boolean asc, int rotate, int size, int offset, String s, Object[] globalArgs) {
        try {
            slotOffset = (slotIndex + 37) % 128;
            char[] stringArray = s != null ? s.toCharArray() : null;
            LanguageHolder holder = new LanguageHolder();
            // The output has exactly `size` chars, so `s` must be non-null and hold at least
            // `size` chars.
            char[] decoded = new char[size];
            holder.index = 0;
            // The loop body never increments `holder.index`; the cached method invoked after each
            // char does, so termination depends on it.
            while (holder.index < size) {
                slotIndex = (slotOffset + 55) % 128;
                int index = holder.index;
                // The shifted char is stored in `decoded` and in `holder.current` in one step. For
                // example, offset 212 and input `'A'` (65) give 277.
                char shiftedChar = decoded[index] = (char) (offset + (holder.current = stringArray[index]));
                int j = seedKey;
                char value;
                try {
                    Map methodCache = CommonConfigBuilder.methodCache;
                    // Key 597457832 caches the two-int transform, which is resolved on first use
                    // and reused for every later char.
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass(44 - TextUtils.lastIndexOf("", '0'),
                                (char) (9460 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2397);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        String name = decodeLookup(first, second, (byte) (second + 1));
                        Class<?>[] parameterTypes = new Class<?>[]{int.class, int.class};
                        method = cls.getMethod(name, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    // The transform takes the shifted char and `seedKey` and returns the decoded
                    // char, which overwrites the shifted value.
                    value = (Character) ((Method) method).invoke(null, new Object[]{(int) shiftedChar, j});
                } catch (Throwable e) {
                    // Exceptions thrown by the target are unwrapped from the reflection wrapper so
                    // the caller sees the original one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = value;
                try {
                    Map methodCache = CommonConfigBuilder.methodCache;
                    // Key 182075930 is shared with the reversal loop below, so both loops advance
                    // the holder through the same cached method.
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass(49 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2532);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = cls.getMethod(decodeLookup(first, second, (byte) second), Object.class, Object.class);
                        methodCache.put(182075930, method);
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
            // This is a left rotation by `rotate`: with size 5 and rotate 2, "abcde" becomes
            // "cdeab". `rotate` must not exceed `size` or `System.arraycopy` throws.
            if (rotate > 0) {
                slotOffset = (slotIndex + 63) % 128;
                holder.rotation = rotate;
                char[] bufferArray = new char[size];
                System.arraycopy(decoded, 0, bufferArray, 0, size);
                System.arraycopy(bufferArray, 0, decoded, size - holder.rotation, holder.rotation);
                System.arraycopy(bufferArray, holder.rotation, decoded, 0, size - holder.rotation);
            }
            // When `asc` is true the rotated text is reversed, so "cdeab" becomes "baedc"; both
            // callers pass false.
            if (asc) {
                char[] reversed = new char[size];
                holder.index = 0;
                slotIndex = (slotOffset + 95) % 128;
                while (holder.index < size) {
                    int index = holder.index;
                    reversed[index] = decoded[size - index - 1];
                    try {
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(182075930);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> cls = (Class<?>) CommonConfigBuilder.loadClass(49 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)),
                                    (char) KeyEvent.getDeadChar(0, 0),
                                    TextUtils.lastIndexOf("", '0') + 2533);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = cls.getMethod(decodeLookup(first, second, (byte) second), Object.class, Object.class);
                            methodCache.put(182075930, method);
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
                decoded = reversed;
            }
            String result = new String(decoded);
            int counter = slotIndex + 109;
            slotOffset = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // The method returns nothing, so the decoded text comes back through `globalArgs[0]`.
            globalArgs[0] = result;
        } catch (Throwable t) {
            // Every failure, checked or not, propagates unwrapped through `rethrow`.
            throw rethrow(t);
        }
    }

    /**
     * Returns the stored code and, as a side effect, advances `slotCursor` and `slotBase`.
     */
    public final String getInterviewCode() {
        int cursor = slotCursor = (slotBase + 45) % 128;
        String s = this.interviewCode;
        int next = cursor + 19;
        slotBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return s;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int a = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 28;
        int b = ExpandableListView.getPackedPositionGroup(0L) + 44;
        int c = 212 - TextUtils.indexOf("", '0', 0);
        Object[] obj = new Object[1];
        // Arguments are no reversal, rotation `a`, length `b`, char shift `c`; the decoded text
        // becomes the label placed before the code.
        decodeString(false, a, b, c, "", obj);
        // The output is the label, then the raw code, then a closing brace; a null code is
        // appended as "null".
        String s = builder.append(((String) obj[0]).intern()).append(interviewCode).append('}').toString();
        int counter = slotBase + 109;
        slotCursor = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return s;
    }

    public static ResponseGenerateInterviewCode parse(ResponseBody responseBody) throws IOException, JSONException {
        // `ResponseBody.string()` consumes the body, so it can't be read again. A body that isn't
        // a JSON object raises `JSONException`.
        String s = responseBody.string();
        JSONObject jsonObject = new JSONObject(s);
        int a = 9 - Color.green(0);
        int b = 13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int c = (android.os.Process.myTid() >> 22) + 215;
        Object[] obj = new Object[1];
        decodeString(false, a, b, c, "", obj);
        // Unlike `optBoolean` in `ResponseFinished.parse`, `getString` throws `JSONException` when
        // the key is missing, so a response without the code fails to parse.
        String interviewCode = jsonObject.getString(((String) obj[0]).intern());
        ResponseGenerateInterviewCode result = new ResponseGenerateInterviewCode(interviewCode);
        int counter = slotCursor + 77;
        slotBase = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Builds a lookup name from the encoded byte table.
    private static String decodeLookup(byte size, short backward, byte skip) {
        // The result has `size * 4 + 1` bytes: the first is `current`, and each later one
        // subtracts the table byte after a pre-increment of `offset`. With `size` 0 no table byte
        // is read.
        byte[] bytes = encodedBytes;
        int length = size * 4;
        int offset = 3 - backward * 3;
        int current = 101 - skip * 3;
        byte[] instructions = new byte[length + 1];
        int counter = -1;
        // With no table, `current` is lowered by the output length before the loop.
        if (bytes == null) {
            current += -length;
        }
        do {
            counter++;
            instructions[counter] = (byte) current;
            if (counter == length) {
                // Each byte becomes the low half of a char with a zero high byte.
                return new String(instructions, 0);
            }
            offset++;
            current += -bytes[offset];
        } while (true);
    }

    /**
     * Erasure makes the cast unchecked, so checked exceptions pass through callers that don't
     * declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
