/*
 * Logs each HTTP call that passes through an OkHttp chain to Timber, and hands every response back
 * to the caller. intercept logs a start line for the request, then the request body if its first
 * bytes read as text. It then times chain.proceed and logs the status, message, URL, elapsed
 * milliseconds and body size, followed by the response body when printable. The fixed text of
 * every log line comes from decodeShifted or decodePairs, which write their result into a
 * one-element Object array. Both routines look up helper methods by reflection, cache them in
 * CommonConfigBuilder.methodCache under integer keys, and name them through decodeBytes. The
 * static counters stateA, stateB, cipherStateA and cipherStateB are shared by every call on every
 * thread.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

public class LoggingInterceptor implements Interceptor {
    /**
     * Byte table whose running sums decodeBytes turns into reflected method names; filled by
     * initNameTable, which the static initializer runs before any decoding.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Passed through the reflected one-int helper in decodePairs to obtain the table width used in
     * every row * width + column index.
     */
    private static char tableKey;
    /**
     * Table that decodePairs maps entry by entry through the reflected helper; the mapped copy is
     * indexed with row * width + column, and this array itself is left unchanged.
     */
    private static char[] cipherTable;
    /**
     * Second int argument of the reflected per-char call in decodeShifted, passed alongside each
     * shifted char.
     */
    private static int charKey;
    /**
     * Counter pair advanced only by decodeShifted and decodePairs; each update takes the other
     * value plus a constant modulo 128, so both stay in 0..127.
     */
    private static int cipherStateA;
    private static int cipherStateB;
    /**
     * Counter pair advanced by intercept and isPrintable in the same modulo-128 way; several
     * branches test the parity of the sum before storing it.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Fallback charset for body text when a MediaType carries no charset parameter; it is resolved
     * once, during class initialization.
     */
    private static final Charset charset;

    static {
        // Must run before any decoding, because decodeBytes reads nameBytes for every reflected
        // method name it builds.
        initNameTable();
        cipherStateA = 0;
        cipherStateB = 1;
        stateA = 0;
        stateB = 1;
        // Sets cipherTable and tableKey, which decodePairs reads just below; reversing these two
        // steps would make decodePairs see the fields unset.
        initCipherKeys();
        ViewConfiguration.getScrollBarSize();
        Color.alpha(0);
        int length = ImageFormat.getBitsPerPixel(0) + 6;
        byte offset = (byte) (108 - View.combineMeasuredStates(0, 0));
        Object[] decoded = new Object[1];
        // decodePairs writes the charset name into decoded[0]; Charset.forName throws for an
        // unknown name, which would make class initialization fail and the class unusable.
        decodePairs(length, "", offset, decoded);
        charset = Charset.forName(((String) decoded[0]).intern());
        int state = stateB + 19;
        stateA = state % 128;
        if (state % 2 != 0) {
            int fail = 89 / 0;
        }
    }

    /** Checks whether the first code points of the buffer look like readable text. */
    private static boolean isPrintable(Buffer buffer) {
        // The EOFException comes from readUtf8CodePoint when the 64-byte cut splits a multi-byte
        // UTF-8 sequence, and that case is counted as not printable.
        try {
            // Copying into a separate Buffer leaves the caller's buffer unread, which matters
            // because intercept later reads or hands on the same bytes.
            Buffer prefix = new Buffer();
            long byteCount;
            // At most 64 bytes are examined; a 200-byte body copies 64, a 10-byte body copies all
            // 10.
            if (buffer.size() >= 64L) {
                byteCount = 64L;
            } else {
                int state = stateA + 41;
                stateB = state % 128;
                if (state % 2 == 0) {
                    buffer.size();
                    throw null;
                }
                byteCount = buffer.size();
            }
            buffer.copyTo(prefix, 0L, byteCount);
            // Only the first 16 code points are checked, and the loop stops early when the copied
            // prefix runs out, so an empty buffer returns true.
            for (int i = 0; i < 16; i++) {
                stateA = (stateB + 101) % 128;
                if (prefix.exhausted()) {
                    break;
                }
                stateB = (stateA + 95) % 128;
                int codePoint = prefix.readUtf8CodePoint();
                // ISO control characters fail the check unless they are also whitespace: tab,
                // newline and carriage return pass, while NUL or 0x07 returns false immediately.
                if (Character.isISOControl(codePoint)) {
                    int state = stateB + 113;
                    stateA = state % 128;
                    if (state % 2 != 0) {
                        Character.isWhitespace(codePoint);
                        throw null;
                    }
                    if (!Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (EOFException e1) {
            return false;
        }
    }

    /** Returns the exception thrown by a reflectively invoked method, or the exception itself. */
    private static Throwable invocationCause(Throwable e) {
        // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is the
        // real failure; an exception raised by the lookup itself has no cause and is returned as
        // is.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /** Decodes a string by shifting each char, optionally rotating and reversing the result. */
    private static void decodeShifted(boolean reverse, int rotation, int length, int offset, String encoded,
            Object[] out) {
        // Builds length chars: each input char is shifted by offset and replaced by a reflected
        // helper's result, then the array is optionally rotated left and optionally reversed.
        try {
            cipherStateA = (cipherStateB + 63) % 128;
            // One input char is read for every output char, so the encoded text is expected to be
            // at least length chars long.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            // The output length comes from the length argument, not from the encoded text.
            char[] result = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    break;
                }
                cipherStateB = (cipherStateA + 37) % 128;
                // The provisional char is input plus offset, and is stored before the helper runs;
                // the helper's result overwrites it below.
                char c = result[index] = (char) (offset + (state.current = input[index]));
                int key = charKey;
                Map methods;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // On a cache miss the class is resolved through
                    // CommonConfigBuilder.resolveClass, the method name is built by decodeBytes,
                    // and the Method is stored, so later chars skip reflection lookup.
                    methods = CommonConfigBuilder.methodCache;
                    Object method = methods.get(597457832);
                    if (method == null) {
                        Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(45
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) (9459 - TextUtils.lastIndexOf("", '0')), View.combineMeasuredStates(0, 0) + 2397);
                        byte start = (byte) -1;
                        String name = decodeBytes(start, (byte) (start & 6), (byte) 0);
                        Class<?>[] parameterTypes = new Class<?>[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        // The helper must be a public method taking two ints; getMethod throws
                        // NoSuchMethodException otherwise, and that is rethrown through
                        // invocationCause.
                        method = type.getMethod(name, parameterTypes);
                        methods.put(597457832, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw invocationCause(e);
                }
                result[index] = decoded;
                // The loop never increments state.index itself, so moving to the next char relies
                // on this reflected call updating the shared CipherState it receives twice.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(182075930);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1) + 48, (char) (MotionEvent.axisFromString("") + 1),
                                TextUtils.getTrimmedLength("") + 2532);
                        byte start = (byte) -1;
                        byte base = (byte) (start + 4);
                        method = type.getMethod(decodeBytes(start, base, (byte) (base - 3)), Object.class, Object.class);
                        methods.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    throw invocationCause(e);
                }
            }
            // Rotates left by rotation positions: for "abcde" with rotation 2, "ab" is copied to
            // the tail and "cde" to the front, giving "cdeab". rotation must not exceed length or
            // arraycopy throws.
            if (rotation > 0) {
                cipherStateA = (cipherStateB + 73) % 128;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = state.rotation;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int shift1 = state.rotation;
                System.arraycopy(copy, shift1, result, 0, length - shift1);
            }
            // Reversal happens after rotation, so with both set "abcde" rotated by 2 becomes
            // "cdeab" and then "baedc".
            if (reverse) {
                cipherStateA = (cipherStateB + 37) % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= length) {
                        // Only on loop exit does the reversed array replace result, so reads
                        // inside the loop always see the pre-reversal chars.
                        result = reversed;
                        break;
                    }
                    int stateValue = cipherStateA + 55;
                    cipherStateB = stateValue % 128;
                    if (stateValue % 2 == 0) {
                        reversed[index] = result[length - index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methods = CommonConfigBuilder.methodCache;
                            Object method = methods.get(182075930);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 47;
                                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(nameLength, key,
                                        2532 - (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1));
                                byte start = (byte) -1;
                                byte base = (byte) (start + 4);
                                method = type.getMethod(decodeBytes(start, base, (byte) (base - 3)), Object.class,
                                        Object.class);
                                methods.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw invocationCause(e);
                        }
                    } else {
                        // Mirrors position i to length - 1 - i; with length 4, index 0 takes the
                        // last char and index 3 the first.
                        reversed[index] = result[length - index - 1];
                        // As in the forward loop, advancing state.index for the next iteration
                        // depends on this reflected call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methods = CommonConfigBuilder.methodCache;
                            Object method = methods.get(182075930);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(49 - (currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (globalActionKeyTimeout1 < 0L ? -1
                                        : globalActionKeyTimeout1 == 0L ? 0 : 1) + 2531);
                                byte start = (byte) -1;
                                byte base = (byte) (start + 4);
                                method = type.getMethod(decodeBytes(start, base, (byte) (base - 3)), Object.class,
                                        Object.class);
                                methods.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw invocationCause(e);
                        }
                    }
                }
            }
            // The finished chars become a new String, which callers read back from out[0].
            String decodedString = new String(result);
            cipherStateA = (cipherStateB + 9) % 128;
            out[0] = decodedString;
        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, leaves this method unchecked
            // through sneakyThrow; its return value is never used because it always throws.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a string pair by pair using a character table, then XORs every char. */
    private static void decodePairs(int length, String encoded, byte offset, Object[] out) {
        // Decodes length chars from the input two at a time, looking each pair up in the
        // width-wide table; an odd trailing char is only shifted, and a final XOR applies to every
        // char.
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            // The mapped copy is built only when cipherTable is set; each entry goes through the
            // reflected one-int helper cached under 136519697.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char c = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        Map methods = CommonConfigBuilder.methodCache;
                        Object method = methods.get(136519697);
                        if (method == null) {
                            Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(46 - TextUtils.indexOf("", '0'),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    2718 - KeyEvent.getDeadChar(0, 0));
                            byte start = (byte) -1;
                            byte base = (byte) (start + 1);
                            method = type.getMethod(decodeBytes(start, base, (byte) base), int.class);
                            methods.put(136519697, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw invocationCause(e);
                    }
                    decodedTable[i] = decoded;
                }
                table = decodedTable;
            }
            // The width comes from tableKey through the same cached helper, so row * width +
            // column indexes the decoded table.
            char key = tableKey;
            char width;
            try {
                Object[] args = {(int) key};
                Map methods = CommonConfigBuilder.methodCache;
                Object method = methods.get(136519697);
                if (method == null) {
                    Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(47 - (android.os.Process.myTid() >> 22),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            TextUtils.indexOf("", '0', 0, 0) + 2719);
                    byte start = (byte) -1;
                    byte base = (byte) (start + 1);
                    method = type.getMethod(decodeBytes(start, base, (byte) base), int.class);
                    methods.put(136519697, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                throw invocationCause(e);
            }
            char[] result = new char[length];
            int pairsEnd;
            // An odd length leaves one unpaired char at the end, decoded by subtracting offset;
            // with length 7, pairsEnd is 6 and result[6] = input[6] - offset.
            if (length % 2 != 0) {
                pairsEnd = length - 1;
                result[pairsEnd] = (char) (input[pairsEnd] - offset);
            } else {
                pairsEnd = length;
            }
            // Pairs are processed only when at least one full pair exists; length 1 goes straight
            // to the XOR step.
            if (pairsEnd > 1) {
                cipherStateB = (cipherStateA + 49) % 128;
                state.index = 0;
                while (true) {
                    int index = state.index;
                    if (index >= pairsEnd) {
                        break;
                    }
                    char first = input[index];
                    state.firstChar = first;
                    char second = input[index + 1];
                    state.secondChar = second;
                    if (first == second) {
                        int stateValue = cipherStateA + 59;
                        cipherStateB = stateValue % 128;
                        if (stateValue % 2 == 0) {
                            result[index] = (char) (first + offset);
                            result[index % 1] = (char) (second + offset);
                        } else {
                            // Equal chars are each shifted down by offset. index++ changes only
                            // the local copy, so state.index still advances by exactly 2 at the
                            // end of the loop.
                            result[index] = (char) (first - offset);
                            index++;
                            result[index] = (char) (second - offset);
                        }
                    } else {
                        Map methods;
                        int column;
                        try {
                            // The 13-argument reflected call receives the shared DecodeState
                            // several times and returns a column. The rows and columns read below
                            // are not assigned earlier in this method, so their values come from
                            // state.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            methods = CommonConfigBuilder.methodCache;
                            Object method = methods.get(-249127856);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 51;
                                char classKey = (char) View.getDefaultSize(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(nameLength, classKey,
                                        3217 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte start = (byte) -1;
                                byte base = (byte) (start + 3);
                                String name = decodeBytes(start, base, (byte) (base - 2));
                                Class<Integer> intType = int.class;
                                Class<?>[] parameterTypes = {Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class};
                                method = type.getMethod(name, parameterTypes);
                                methods.put(-249127856, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            throw invocationCause(e);
                        }
                        int secondColumn = state.secondColumn;
                        // When the returned column matches secondColumn, a second reflected call
                        // gives the table index of the first output char.
                        if (column == secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = methods.get(348145677);
                                if (method == null) {
                                    int nameLength = 74 - View.combineMeasuredStates(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class<?> type = (Class<?>) CommonConfigBuilder.resolveClass(nameLength,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                            View.getDefaultSize(0, 0) + 145);
                                    Class<Integer> intType = int.class;
                                    Class<?>[] parameterTypes = {Object.class, Object.class, intType, intType,
                                            Object.class, Object.class, intType, intType, Object.class, intType,
                                            Object.class};
                                    method = type.getMethod("", parameterTypes);
                                    methods.put(348145677, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                throw invocationCause(e);
                            }
                            // The second output char's index comes straight from state; for width
                            // 5, row 2 and column 3 it is 2 * 5 + 3 = 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            int pairIndex = state.index;
                            result[pairIndex] = table[firstIndex];
                            result[pairIndex + 1] = table[secondIndex];
                        } else {
                            int firstRow = state.firstRow;
                            int secondRow = state.secondRow;
                            // A pair in the same row moves both columns one step left with
                            // wrap-around: for width 5, column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                cipherStateA = (cipherStateB + 57) % 128;
                                // Adding width before subtracting 1 keeps the operand
                                // non-negative, so % never yields a negative column.
                                int firstColumn = state.firstColumn = (state.firstColumn + width - 1) % width;
                                int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                int pairIndex = state.index;
                                result[pairIndex] = table[firstRow * width + firstColumn];
                                result[pairIndex + 1] = table[secondRow * width + shiftedSecondColumn];
                            } else {
                                // Pairs in different rows swap columns: for width 5, (row 1,
                                // column 2) and (row 3, column 4) map to table[1 * 5 + 4] =
                                // table[9] and table[3 * 5 + 2] = table[17].
                                int secondIndex = secondRow * width + state.firstColumn;
                                int pairIndex = state.index;
                                result[pairIndex] = table[firstRow * width + secondColumn];
                                result[pairIndex + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Each iteration consumes exactly two input chars, whichever branch ran.
                    state.index += 2;
                }
            }
            // The XOR runs after pair decoding and covers every output char, including the
            // unpaired last one.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the per-char key, the table and the table key read by decodeShifted and decodePairs; it
     * must run before either routine is first called.
     */
    static void initCipherKeys() {
        charKey = -778713763;
        cipherTable = new char[]{};
        tableKey = '\u599d';
    }

    /**
     * Logs the request line and body, proceeds the chain with the same Request, logs the response
     * summary and body, and returns the response unchanged.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // A null body means a bodiless request such as GET; that choice decides which of the two
        // request-logging paths runs below.
        RequestBody body = request.body();
        boolean hasRequestBody;
        if (body != null) {
            stateA = (stateB + 89) % 128;
            hasRequestBody = true;
        } else {
            hasRequestBody = false;
        }
        // OkHttp gives application interceptors no connection, so this is null there; the protocol
        // then falls back to HTTP/1.1 for the start line.
        Connection connection = chain.connection();
        Protocol protocol;
        if (connection != null) {
            int state = stateA + 57;
            stateB = state % 128;
            if (state % 2 == 0) {
                connection.protocol();
                throw null;
            }
            protocol = connection.protocol();
        } else {
            protocol = Protocol.HTTP_1_1;
        }
        StringBuilder startBuilder = new StringBuilder();
        int startRotation = TextUtils.getOffsetAfter("", 0) + 1;
        int startLength = TextUtils.indexOf("", '0', 0, 0) + 5;
        int startOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51;
        Object[] startPrefix = new Object[1];
        decodeShifted(false, startRotation, startLength, startOffset, "", startPrefix);
        // Start line: decoded prefix, method, a space, the full URL and the protocol's string
        // form.
        String requestStartMessage = startBuilder.append(((String) startPrefix[0]).intern()).append(request.method())
                .append(' ').append(request.url()).append(' ').append(protocol).toString();
        // With a body, the start line also gets the body's declared contentLength between two
        // decoded fragments; OkHttp reports an unknown length as -1.
        if (hasRequestBody) {
            StringBuilder sizeBuilder = new StringBuilder().append(requestStartMessage);
            int prefixRotation = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int prefixLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
            int prefixOffset = TextUtils.getCapsMode("", 0, 0) + 41;
            Object[] sizePrefix = new Object[1];
            decodeShifted(true, prefixRotation, prefixLength, prefixOffset, "", sizePrefix);
            StringBuilder sizeBuilder1 = sizeBuilder.append(((String) sizePrefix[0]).intern())
                    .append(body.contentLength());
            float complexToFloat = TypedValue.complexToFloat(0);
            int suffixRotation = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int suffixLength = 10 - MotionEvent.axisFromString("");
            int suffixOffset = View.resolveSizeAndState(0, 0, 0) + 94;
            Object[] sizeSuffix = new Object[1];
            decodeShifted(false, suffixRotation, suffixLength, suffixOffset, "", sizeSuffix);
            requestStartMessage = sizeBuilder1.append(((String) sizeSuffix[0]).intern()).toString();
        }
        Timber.d(requestStartMessage);
        if (hasRequestBody) {
            Buffer buffer = new Buffer();
            // contentType.charset(requestCharset) returns the fallback charset when the media type
            // carries no charset parameter.
            Charset requestCharset = LoggingInterceptor.charset;
            MediaType contentType = body.contentType();
            boolean skipBody;
            if (contentType != null) {
                stateA = (stateB + 13) % 128;
                requestCharset = contentType.charset(requestCharset);
                // A body whose top-level type equals a decoded name is not written out; the buffer
                // then stays empty, isPrintable returns true, and an empty body text is logged.
                if (contentType.type() != null) {
                    String type = contentType.type();
                    int typeRotation = View.combineMeasuredStates(0, 0) + 5;
                    int typeLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9;
                    int typeOffset = Color.rgb(0, 0, 0) + 16777331;
                    Object[] skippedType = new Object[1];
                    decodeShifted(false, typeRotation, typeLength, typeOffset, "", skippedType);
                    if (type.equals(((String) skippedType[0]).intern())) {
                        stateA = (stateB + 37) % 128;
                        skipBody = true;
                    } else {
                        skipBody = false;
                    }
                } else {
                    skipBody = false;
                }
            } else {
                skipBody = false;
            }
            // writeTo copies the body into this local buffer only, so the Request passed to
            // chain.proceed keeps its own body.
            if (!skipBody) {
                int state = stateB + 31;
                stateA = state % 128;
                if (state % 2 != 0) {
                    body.writeTo(buffer);
                    int fail = 11 / 0;
                } else {
                    body.writeTo(buffer);
                }
            }
            Timber.d("");
            // A printable body is logged as text and followed by an end line with the method and
            // declared length; otherwise only the end line is logged.
            if (isPrintable(buffer)) {
                StringBuilder bodyBuilder = new StringBuilder();
                int bodyLength = Color.green(0) + 6;
                byte bodyOffset = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 31);
                Object[] bodyPrefix = new Object[1];
                decodePairs(bodyLength, "", bodyOffset, bodyPrefix);
                // readString drains the local buffer, which is no longer needed afterwards.
                Timber.d(bodyBuilder.append(((String) bodyPrefix[0]).intern()).append(buffer.readString(requestCharset))
                        .toString());
                StringBuilder endBuilder = new StringBuilder();
                int endLength = 8 - ExpandableListView.getPackedPositionType(0L);
                byte endOffset = (byte) (android.os.Process.getGidForName("") + 39);
                Object[] endPrefix = new Object[1];
                decodePairs(endLength, "", endOffset, endPrefix);
                StringBuilder endBuilder1 = endBuilder.append(((String) endPrefix[0]).intern())
                        .append(request.method());
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int sizeRotation = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int sizeLength = 1 - TextUtils.lastIndexOf("", '0');
                int sizeOffset = ImageFormat.getBitsPerPixel(0) + 42;
                Object[] sizePrefix = new Object[1];
                decodeShifted(true, sizeRotation, sizeLength, sizeOffset, "", sizePrefix);
                StringBuilder endBuilder2 = endBuilder1.append(((String) sizePrefix[0]).intern())
                        .append(body.contentLength());
                int suffixRotation = 7 - Drawable.resolveOpacity(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int suffixLength = 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int suffixOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 94;
                Object[] sizeSuffix = new Object[1];
                decodeShifted(false, suffixRotation, suffixLength, suffixOffset, "", sizeSuffix);
                Timber.d(endBuilder2.append(((String) sizeSuffix[0]).intern()).toString());
            } else {
                // Binary bodies are not logged; the end line still reports the method and the
                // declared contentLength.
                StringBuilder endBuilder = new StringBuilder();
                int endLength = 7 - TextUtils.indexOf("", '0');
                byte endOffset = (byte) (38 - Color.blue(0));
                Object[] endPrefix = new Object[1];
                decodePairs(endLength, "", endOffset, endPrefix);
                StringBuilder endBuilder1 = endBuilder.append(((String) endPrefix[0]).intern())
                        .append(request.method());
                int sizeRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
                int sizeLength = Color.argb(0, 0, 0, 0) + 9;
                int sizeOffset = android.os.Process.getGidForName("") + 89;
                Object[] sizePrefix = new Object[1];
                decodeShifted(true, sizeRotation, sizeLength, sizeOffset, "", sizePrefix);
                StringBuilder endBuilder2 = endBuilder1.append(((String) sizePrefix[0]).intern())
                        .append(body.contentLength());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixRotation = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int suffixLength = KeyEvent.normalizeMetaState(0) + 19;
                int suffixOffset = 146 - AndroidCharacter.getMirror('0');
                Object[] sizeSuffix = new Object[1];
                decodeShifted(false, suffixRotation, suffixLength, suffixOffset, "", sizeSuffix);
                Timber.d(endBuilder2.append(((String) sizeSuffix[0]).intern()).toString());
            }
        } else {
            // Without a body only the end line with the method is logged.
            StringBuilder endBuilder = new StringBuilder();
            int endLength = 7 - TextUtils.lastIndexOf("", '0');
            byte endOffset = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 38);
            Object[] endPrefix = new Object[1];
            decodePairs(endLength, "", endOffset, endPrefix);
            Timber.d(endBuilder.append(((String) endPrefix[0]).intern()).append(request.method()).toString());
        }
        // Timing starts after request logging, so tookMs covers chain.proceed, meaning the
        // downstream interceptors and the network exchange up to the response headers.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            StringBuilder failureBuilder = new StringBuilder();
            int failureRotation = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int failureLength = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int failureOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 66;
            Object[] failurePrefix = new Object[1];
            decodeShifted(true, failureRotation, failureLength, failureOffset, "", failurePrefix);
            Timber.d(failureBuilder.append(((String) failurePrefix[0]).intern()).append(e).toString());
            throw e;
        }
        // Conversion truncates: 2,500,000 ns becomes 2 ms, and anything under 1 ms becomes 0.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize;
        // A contentLength of -1 means the length is unknown; the size is then a decoded word
        // instead of a number followed by a unit.
        if (contentLength != -1L) {
            StringBuilder sizeBuilder = new StringBuilder().append(contentLength);
            int unitRotation = View.MeasureSpec.getMode(0) + 4;
            int unitLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
            int unitOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 101;
            Object[] unit = new Object[1];
            decodeShifted(true, unitRotation, unitLength, unitOffset, "", unit);
            bodySize = sizeBuilder.append(((String) unit[0]).intern()).toString();
        } else {
            int unknownLength = KeyEvent.getDeadChar(0, 0) + 14;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte unknownOffset = (byte) (109 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            Object[] unknownSize = new Object[1];
            decodePairs(unknownLength, "", unknownOffset, unknownSize);
            bodySize = ((String) unknownSize[0]).intern();
        }
        StringBuilder responseBuilder = new StringBuilder();
        int prefixLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
        byte prefixOffset = (byte) (123 - View.resolveSize(0, 0));
        Object[] responsePrefix = new Object[1];
        decodePairs(prefixLength, "", prefixOffset, responsePrefix);
        // Summary line: decoded prefix, status code, message, the response's request URL, elapsed
        // time with unit, separator, size, decoded suffix and a closing parenthesis.
        StringBuilder responseBuilder1 = responseBuilder.append(((String) responsePrefix[0]).intern())
                .append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url());
        int timeRotation = 2 - Color.red(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int timeLength = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int timeOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 41;
        Object[] timePrefix = new Object[1];
        decodeShifted(true, timeRotation, timeLength, timeOffset, "", timePrefix);
        StringBuilder responseBuilder2 = responseBuilder1.append(((String) timePrefix[0]).intern()).append(tookMs);
        float maxVolume = AudioTrack.getMaxVolume();
        int timeUnitLength = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        byte timeUnitOffset = (byte) (11 - TextUtils.indexOf("", '0', 0));
        Object[] timeUnit = new Object[1];
        decodePairs(timeUnitLength, "", timeUnitOffset, timeUnit);
        StringBuilder responseBuilder3 = responseBuilder2.append(((String) timeUnit[0]).intern());
        int separatorRotation = View.MeasureSpec.getMode(0) + 2;
        int separatorLength = View.resolveSizeAndState(0, 0, 0) + 2;
        int separatorOffset = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] separator = new Object[1];
        decodeShifted(true, separatorRotation, separatorLength, separatorOffset, "", separator);
        StringBuilder responseBuilder4 = responseBuilder3.append(((String) separator[0]).intern()).append(bodySize);
        int suffixLength = TextUtils.lastIndexOf("", '0', 0) + 6;
        float maxVolume1 = AudioTrack.getMaxVolume();
        byte suffixOffset = (byte) ((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 67);
        Object[] responseSuffix = new Object[1];
        decodePairs(suffixLength, "", suffixOffset, responseSuffix);
        Timber.d(responseBuilder4.append(((String) responseSuffix[0]).intern()).append(')').toString());
        // OkHttp's hasBody is false for responses to HEAD and for 1xx, 204 and 304 responses
        // without length or chunked headers; then only a decoded end line is logged.
        if (!HttpHeaders.hasBody(response)) {
            stateA = (stateB + 95) % 128;
            int endRotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
            int endLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12;
            int endOffset = TextUtils.getTrimmedLength("") + 67;
            Object[] endMessage = new Object[1];
            decodeShifted(false, endRotation, endLength, endOffset, "", endMessage);
            Timber.d(((String) endMessage[0]).intern());
        } else {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes buffers the whole response body in memory before
            // logging, so very large bodies are held in full.
            source.request(Long.MAX_VALUE);
            // This is the source's own buffer, so the bytes remain readable by whoever consumes
            // the response later.
            Buffer buffer = source.buffer();
            Charset responseCharset = LoggingInterceptor.charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                int state = stateB + 125;
                stateA = state % 128;
                if (state % 2 != 0) {
                    responseCharset = contentType.charset(responseCharset);
                    int fail = 12 / 0;
                } else {
                    responseCharset = contentType.charset(responseCharset);
                }
            }
            // Binary bodies log only their buffered byte count, then return early, so the final
            // end line is skipped.
            if (!isPrintable(buffer)) {
                Timber.d("");
                StringBuilder binaryBuilder = new StringBuilder();
                int binaryRotation = -TextUtils.lastIndexOf("", '0');
                int binaryLength = 21 - Color.alpha(0);
                int binaryOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 76;
                Object[] binaryPrefix = new Object[1];
                decodeShifted(true, binaryRotation, binaryLength, binaryOffset, "", binaryPrefix);
                StringBuilder binaryBuilder1 = binaryBuilder.append(((String) binaryPrefix[0]).intern())
                        .append(buffer.size());
                int binarySuffixRotation = View.MeasureSpec.getSize(0) + 12;
                int binarySuffixLength = 19 - (ViewConfiguration.getEdgeSlop() >> 16);
                int binarySuffixOffset = Color.argb(0, 0, 0, 0) + 98;
                Object[] binarySuffix = new Object[1];
                decodeShifted(false, binarySuffixRotation, binarySuffixLength, binarySuffixOffset, "", binarySuffix);
                Timber.d(binaryBuilder1.append(((String) binarySuffix[0]).intern()).toString());
                return response;
            }
            // The body text is skipped only for a declared length of zero; an unknown length of -1
            // is still logged.
            if (contentLength != 0L) {
                Timber.d("");
                StringBuilder bodyBuilder = new StringBuilder();
                int bodyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte bodyOffset = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30);
                Object[] bodyPrefix = new Object[1];
                decodePairs(bodyLength, "", bodyOffset, bodyPrefix);
                Timber.d(bodyBuilder.append(((String) bodyPrefix[0]).intern())
                        .append(buffer.clone().readString(responseCharset)).toString());
            }
            StringBuilder endBuilder = new StringBuilder();
            int endLength = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte endOffset = (byte) (74 - Drawable.resolveOpacity(0, 0));
            Object[] endPrefix = new Object[1];
            decodePairs(endLength, "", endOffset, endPrefix);
            // The end line reports buffer.size(), the byte count actually buffered, which can
            // differ from the declared contentLength.
            StringBuilder endBuilder1 = endBuilder.append(((String) endPrefix[0]).intern()).append(buffer.size());
            int endSuffixRotation = 7 - (KeyEvent.getMaxKeyCode() >> 16);
            int endSuffixLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
            int endSuffixOffset = 94 - View.combineMeasuredStates(0, 0);
            Object[] endSuffix = new Object[1];
            decodeShifted(false, endSuffixRotation, endSuffixLength, endSuffixOffset, "", endSuffix);
            Timber.d(endBuilder1.append(((String) endSuffix[0]).intern()).toString());
        }
        return response;
    }

    /** Builds a method name from the running sum of the name table's bytes. */
    private static String decodeBytes(byte start, short base, short halfLength) {
        // Produces 2 * halfLength + 1 bytes: the first is 104 - base, and each later byte adds the
        // next entry of nameBytes starting at index start + 5. For example, halfLength 2 yields
        // five bytes built from four table entries.
        byte[] bytes = nameBytes;
        int index = start + 4;
        int value = 104 - base;
        int last = halfLength * 2;
        byte[] result = new byte[last + 1];
        int i = -1;
        if (bytes == null) {
            value += last;
        }
        while (true) {
            i++;
            result[i] = (byte) value;
            if (i == last) {
                // The deprecated String(byte[], int) constructor puts hibyte 0 above each byte, so
                // every char is the byte's unsigned value from 0 to 255, with no charset involved.
                return new String(result, 0);
            }
            index++;
            value += bytes[index];
        }
    }

    /**
     * Fills the byte table read by decodeBytes; the static initializer calls it first, before any
     * method name is built.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 199;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so checked throwables pass out of
        // callers that do not declare them. The RuntimeException return type lets callers write
        // throw sneakyThrow(e), which ends the path for the compiler.
        throw (T) thrown;
    }
}
