/*
 * Room-style data access for selfie scan results: it inserts SelfieScanResultEntity rows and
 * clears the table. The constructor builds two helpers on the shared RoomDatabase, an insertion
 * adapter that binds the entity's five columns and a reusable delete statement. Each helper builds
 * its SQL text at runtime in its own private decode routine. That routine resolves helper methods
 * reflectively through CommonConfigBuilder.resolveClass and keeps them in the shared
 * CommonConfigBuilder.methodCache. deleteAll and insertSelfieScanResult only wrap their work in an
 * RxJava Completable or Single, so the database is touched on subscription, inside a transaction.
 * Static counters updated modulo 128 run through most methods, and their parity picks between
 * returning and throw null.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.RotationCipherState;
import com.telrofen.welcome_sdk.TableCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
    /**
     * Database shared by both helpers and both callables; every transaction is begun and ended on
     * it.
     */
    final RoomDatabase __db;
    /**
     * Binds id, selfieScanId, success, resultCode and error to statement indexes 1 to 5, using the
     * SQL text that createQuery builds.
     */
    final EntityInsertionAdapter __insertionAdapterOfSelfieScanResultEntity;
    /**
     * Reused for every deleteAll call; each call acquires it and hands it back with release.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    // Rolling counters that drive the control-flow checks
    private static int counter;
    /**
     * Only written, from counter plus an odd constant modulo 128. counter itself is never assigned
     * in this class, so it stays 0 and every parity test on it sees the same odd sum.
     */
    private static int mirror = 1;

    /**
     * Both anonymous subclasses are created here, so their static initializers, including the name
     * table, run by the time the first instance is built.
     */
    public SelfieScanResultDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelfieScanResultEntity = new EntityInsertionAdapter(__db) {
            // Byte table read by methodName to build reflective method names; filled by
            // initNameTable.
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeCounter;
            private static int decodeMirror;
            private static int queryCounter;
            private static int queryMirror;
            // Passed with each shifted character to the reflective int,int helper that yields the
            // output character.
            private static int decodeKey;

            static {
                // Must run before anything reads nameBytes, because methodName indexes this table.
                initNameTable();
                decodeCounter = 0;
                decodeMirror = 1;
                queryCounter = 0;
                queryMirror = 1;
                decodeKey = -778713703;
            }

            // Decodes the shifted, rotated and optionally reversed characters of data into out[0]
            private static void decode(boolean reverse, int rotation, int length, int shift, String data, Object[] out) {
                // decodeCounter starts at 0, so the first call computes step 91. That is odd, so
                // the routine continues, and decodeMirror becomes 91.
                int step = decodeCounter + 91;
                int next = step % 128;
                decodeMirror = next;
                if (step % 2 == 0) {
                    throw null;
                }
                // A null data leaves input null, so the loop can only finish without reading it
                // when length is 0.
                Object source;
                if (data != null) {
                    next += 109;
                    decodeCounter = next % 128;
                    source = data.toCharArray();
                } else {
                    source = data;
                }
                char[] input = (char[]) source;
                // The state object carries index, current character and rotation between this loop
                // and the reflective helper. That helper receives the state as both arguments.
                // This loop never increments state.index itself, so it relies on the helper to
                // move to the next character.
                RotationCipherState state = new RotationCipherState();
                char[] output = new char[length];
                state.index = 0;
                Throwable error;
                // Each pass handles one character: add shift, map it through the key helper, then
                // let the state helper advance the index. Any throwable leaves the loop and
                // reaches the rethrow tail.
                decoding: while (true) {
                    int index = state.index;
                    if (index >= length) {
                        // Rotates the decoded text left by rotation places. With length 5 and
                        // rotation 2, "abcde" becomes "cdeab": copy[0..2) goes to output[3..5) and
                        // copy[2..5) goes to output[0..3). A rotation larger than length makes
                        // arraycopy throw.
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(output, 0, copy, 0, length);
                            int tail = state.rotation;
                            System.arraycopy(copy, 0, output, length - tail, tail);
                            int head = state.rotation;
                            System.arraycopy(copy, head, output, 0, length - head);
                        }
                        // Builds a reversed copy, reading output from its end. As in the main
                        // loop, the helper invoked after each character is what advances
                        // state.index.
                        if (reverse) {
                            decodeMirror = (decodeCounter + 45) % 128;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int reverseIndex = state.index;
                                if (reverseIndex >= length) {
                                    output = reversed;
                                    break;
                                }
                                reversed[reverseIndex] = output[length - reverseIndex - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Resolved methods are cached under a fixed integer key, so
                                    // the reflective lookup happens only when the cache has no
                                    // entry yet.
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(182075930);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(47
                                                - TextUtils.lastIndexOf("", '0', 0), (char) Color.red(0),
                                                Color.argb(0, 0, 0, 0) + 2532);
                                        byte first = (byte) 1;
                                        byte second = (byte) -first;
                                        method = type.getMethod(methodName(first, second, (byte) (second + 1)), Object.class, Object.class);
                                        methodCache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // The labelled break skips the normal return and reaches the
                                    // shared unwrap-and-rethrow code.
                                    error = thrown;
                                    break decoding;
                                }
                            }
                        }
                        String result = new String(output);
                        decodeMirror = (decodeCounter + 123) % 128;
                        out[0] = result;
                        return;
                    }
                    decodeCounter = (decodeMirror + 51) % 128;
                    // The source character is stored in state.current, then shift is added and the
                    // sum truncated to a 16-bit char.
                    char c = output[index] = (char) (shift + (state.current = input[index]));
                    int key = decodeKey;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(597457832);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(45
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (9460 - TextUtils.getOffsetAfter("", 0)), 2397 - TextUtils.indexOf("", ""));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            String name = methodName(first, second, (byte) (second + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            methodCache.put(597457832, method);
                        }
                        // The helper's result replaces the shifted character, so the output is
                        // whatever the helper returns for the pair of character and key.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    output[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(182075930);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 48, (char) (-1 - TextUtils.indexOf("", '0')),
                                    Drawable.resolveOpacity(0, 0) + 2532);
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            method = type.getMethod(methodName(first, second, (byte) (second + 1)), Object.class, Object.class);
                            methodCache.put(182075930, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException;
                // rethrowing its cause passes the helper's exception on unwrapped.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Column order must match the SQL from createQuery. The boolean success goes in as 1
            // or 0, and a null resultCode or error is bound as SQL NULL.
            private static void bindEntity(SupportSQLiteStatement statement, SelfieScanResultEntity entity) {
                long id = entity.getId();
                int flag = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getSelfieScanId());
                if (entity.isSuccess()) {
                    queryMirror = (queryCounter + 71) % 128;
                } else {
                    flag = 0;
                }
                statement.bindLong(3, flag);
                if (entity.getResultCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getResultCode());
                    queryMirror = (queryCounter + 43) % 128;
                }
                if (entity.getError() == null) {
                    // The parity of step chooses which statement index receives the null binding
                    // when the entity has no error.
                    int step = queryMirror + 107;
                    queryCounter = step % 128;
                    if (step % 2 != 0) {
                        statement.bindNull(2);
                        return;
                    }
                    statement.bindNull(5);
                    return;
                }
                statement.bindString(5, entity.getError());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                int step = queryCounter + 115;
                queryMirror = step % 128;
                int parity = step % 2;
                bindEntity(statement, (SelfieScanResultEntity) item);
                if (parity == 0) {
                    throw null;
                }
                int next = queryCounter + 125;
                queryMirror = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                queryMirror = (queryCounter + 9) % 128;
                // For ordinary platform values the shifted terms are 0, giving rotation 39 and
                // length 139. shift is 279 plus the sign of elapsedRealtimeNanos, which is 280
                // once the device clock has advanced past boot.
                int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 39;
                int length = 139 - (ViewConfiguration.getTouchSlop() >> 8);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 279;
                Object[] out = new Object[1];
                decode(false, rotation, length, shift,
                        "",
                        out);
                // Interning lets equal query strings share one instance.
                String query = ((String) out[0]).intern();
                int step = queryMirror + 53;
                queryCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Builds a reflective method name from the name table
            private static String methodName(int base, byte start, int count) {
                int position = start + 4;
                byte[] table = nameBytes;
                int value = base * 3 + 98;
                int last = count * 2;
                byte[] result = new byte[last + 1];
                int written;
                if (table == null) {
                    written = 0;
                    value += -last;
                } else {
                    written = 0;
                }
                while (true) {
                    result[written] = (byte) value;
                    if (written == last) {
                        return new String(result, 0);
                    }
                    position++;
                    byte delta = table[position];
                    written++;
                    value += -delta;
                }
            }

            // Fills nameBytes and nameSeed; called from the static initializer so methodName sees
            // the table.
            static void initNameTable() {
                nameBytes = new byte[]{};
                nameSeed = 56;
            }
        };
        // Room statement reused by deleteAll; its SQL comes from the table-lookup decoder below.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeCounter;
            private static int decodeMirror;
            private static int queryCounter;
            private static int queryMirror;
            // Lookup table for decode; each entry is first passed through a reflective helper into
            // a fresh array, so this array itself is never modified.
            private static char[] alphabet;
            private static int decodeKey;
            private static boolean useChars;
            private static boolean useBytes;

            static {
                initNameTable();
                decodeCounter = 0;
                decodeMirror = 1;
                queryCounter = 0;
                queryMirror = 1;
                alphabet = new char[]{};
                decodeKey = 1317680145;
                // Both flags are set only here, so decode always takes the byte path whenever it
                // reaches the flag checks.
                useChars = true;
                useBytes = true;
            }

            // Decodes characters by looking them up in the alphabet table and writes the result into out[0]
            private static void decode(String chars, int[] indexes, String bytes, int offset, Object[] out) {
                Object source = bytes;
                if (bytes != null) {
                    try {
                        // A failed encoding lookup is rethrown unchanged through rethrow.
                        source = bytes.getBytes("");
                    } catch (UnsupportedEncodingException ex) {
                        throw rethrow(ex);
                    }
                    decodeMirror = (decodeCounter + 71) % 128;
                }
                byte[] byteData = (byte[]) source;
                char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
                TableCipherState state = new TableCipherState();
                char[] table = alphabet;
                Throwable error;
                decoding: {
                    // Makes a translated copy of the alphabet, mapping every character through the
                    // helper cached under 74796453.
                    if (table != null) {
                        int step = decodeMirror + 109;
                        int next = step % 128;
                        decodeCounter = next;
                        int tableLength;
                        char[] translated;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            translated = new char[tableLength];
                        } else {
                            tableLength = table.length;
                            translated = new char[tableLength];
                        }
                        next += 53;
                        decodeMirror = next % 128;
                        int position = 0;
                        while (position < tableLength) {
                            int turn = decodeCounter + 67;
                            decodeMirror = turn % 128;
                            if (turn % 2 == 0) {
                                char c = table[position];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(74796453);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16) + 41,
                                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3611);
                                        byte first = (byte) (nameBytes[3] - 1);
                                        byte second = (byte) (first - 1);
                                        method = type.getMethod(methodName(first, second, (byte) second), int.class);
                                        methodCache.put(74796453, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                translated[position] = charValue;
                                position %= 1;
                                continue;
                            }
                            char c = table[position];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(74796453);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 41, (char) View.getDefaultSize(0, 0),
                                            3611 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte first = (byte) (nameBytes[3] - 1);
                                    byte second = (byte) (first - 1);
                                    method = type.getMethod(methodName(first, second, (byte) second), int.class);
                                    methodCache.put(74796453, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            translated[position] = charValue;
                            position++;
                        }
                        table = translated;
                    }
                    // The key value is computed once per call from decodeKey through an int-to-int
                    // helper and then applied to every character.
                    int key = decodeKey;
                    int keyValue;
                    try {
                        Object[] args = {key};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(1504177578);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 67, (char) Color.green(0), 1974 - AndroidCharacter.getMirror('0'));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            method = type.getMethod(methodName(first, second, (byte) second), int.class);
                            methodCache.put(1504177578, method);
                        }
                        keyValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    // Output character i comes from byteData[length - 1 - i]. For length 3, index
                    // 0 reads byteData[2]. That byte plus offset must be a valid index into the
                    // table, or the array access throws.
                    if (useBytes) {
                        char[] result = new char[state.length = byteData.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int remaining = state.length;
                            if (index >= remaining) {
                                break;
                            }
                            remaining--;
                            result[index] = (char) (table[byteData[remaining - index] + offset]
                                    - keyValue);
                            // The helper cached under -1362111163 receives the state twice and is
                            // what advances state.index; the loop does not change it.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1362111163);
                                if (method == null) {
                                    int classIndex = 34 - Color.green(0);
                                    char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2646);
                                    byte first = (byte) nameBytes[3];
                                    byte second = (byte) (first - 2);
                                    method = type.getMethod(methodName(first, second, (byte) second), Object.class, Object.class);
                                    methodCache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decodeCounter = (decodeMirror + 85) % 128;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // Same as the byte path, but offset is subtracted from each character before
                    // the table lookup.
                    if (useChars) {
                        decodeMirror = (decodeCounter + 11) % 128;
                        char[] result = new char[state.length = charData.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int remaining = state.length;
                            if (index >= remaining) {
                                out[0] = new String(result);
                                return;
                            }
                            remaining--;
                            result[index] = (char) (table[charData[remaining - index] - offset]
                                    - keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1362111163);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) + 33,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1), Color.green(0) + 2646);
                                    byte first = (byte) nameBytes[3];
                                    byte second = (byte) (first - 2);
                                    method = type.getMethod(methodName(first, second, (byte) second), Object.class, Object.class);
                                    methodCache.put(-1362111163, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                        }
                    }
                    // Used only when both flags are false. Unlike the other two paths, this loop
                    // advances the index itself, with index++.
                    int index = 0;
                    char[] result = new char[state.length = indexes.length];
                    while (true) {
                        state.index = index;
                        index = state.index;
                        int remaining = state.length;
                        if (index >= remaining) {
                            break;
                        }
                        remaining--;
                        result[index] = (char) (table[indexes[remaining - index] - offset] - keyValue);
                        index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Unwraps InvocationTargetException so the helper's own exception reaches the
                // caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            @Override
            public String createQuery() {
                int step = queryCounter + 5;
                queryMirror = step % 128;
                Object query;
                if (step % 2 == 0) {
                    ViewConfiguration.getMaximumFlingVelocity();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) * 14570;
                    Object[] out = new Object[1];
                    decode(null, null,
                            "",
                            offset, out);
                    query = out[0];
                } else {
                    ViewConfiguration.getMaximumFlingVelocity();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // offset is 128 minus the sign of the process CPU time, which gives 127 once
                    // any CPU time has been used.
                    int offset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decode(null, null,
                            "",
                            offset, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }

            // Builds a reflective method name from the name table
            private static String methodName(byte base, byte half, int start) {
                int doubled = half * 2;
                byte[] table = nameBytes;
                int position = 4 - start * 2;
                int value = base + 119;
                byte[] result = new byte[1 - doubled];
                int last = 0 - doubled;
                int written;
                if (table == null) {
                    written = 0;
                    value = position + -last;
                    position++;
                } else {
                    written = 0;
                }
                while (true) {
                    result[written] = (byte) value;
                    if (written == last) {
                        return new String(result, 0);
                    }
                    byte delta = table[position];
                    written++;
                    value += -delta;
                    position++;
                }
            }

            static void initNameTable() {
                nameBytes = new byte[]{};
                nameSeed = 144;
            }
        };
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Always an empty list. With counter at 0, step is 37, which is odd, so the list is returned.
     */
    public static List<Class<?>> getClassList() {
        mirror = (counter + 111) % 128;
        final List list = Collections.emptyList();
        final int step = counter + 37;
        mirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        final Completable fromCallable = Completable.fromCallable(new Callable() {
            // Static fields of the anonymous class, so every Callable created by deleteAll shares
            // and advances them.
            private static int callCounter;
            private static int callMirror = 1;

            private Void runDelete() throws Exception {
                callCounter = (callMirror + 67) % 128;
                // The statement is acquired outside the try, so a failing acquire never reaches
                // release.
                final SupportSQLiteStatement acquire = SelfieScanResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                SelfieScanResultDao_Impl.this.__db.beginTransaction();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back. The finally still returns the
                    // statement to the shared pool.
                    acquire.executeUpdateDelete();
                    SelfieScanResultDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    SelfieScanResultDao_Impl.this.__db.endTransaction();
                    SelfieScanResultDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
                // First call traced: call sets callMirror = (0 + 75) % 128 = 75, then callCounter
                // = (75 + 67) % 128 = 14, so n = 113. n is odd, so null returns and callMirror
                // becomes 113.
                final int n = callCounter + 99;
                callMirror = n % 128;
                if (n % 2 == 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                callMirror = (callCounter + 75) % 128;
                final Void value = this.runDelete();
                // On that first call callCounter ends at (113 + 47) % 128 = 32.
                callCounter = (callMirror + 47) % 128;
                return value;
            }
        });
        mirror = (counter + 85) % 128;
        return fromCallable;
    }

    @Override
    public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity selfieScanResultEntity) {
        final Single<Long> fromCallable = Single.fromCallable(new Callable() {
            private static int callMirror = 1;
            private static int callCounter;

            private Long runInsert() throws Exception {
                callCounter = (callMirror + 57) % 128;
                // Insert and commit share one transaction. A throwing insert skips
                // setTransactionSuccessful, so endTransaction rolls it back and the Single reports
                // the error.
                SelfieScanResultDao_Impl.this.__db.beginTransaction();
                Long result;
                try {
                    final long insertAndReturnId = SelfieScanResultDao_Impl.this.__insertionAdapterOfSelfieScanResultEntity.insertAndReturnId(selfieScanResultEntity);
                    SelfieScanResultDao_Impl.this.__db.setTransactionSuccessful();
                    result = insertAndReturnId;
                } finally {
                    SelfieScanResultDao_Impl.this.__db.endTransaction();
                }
                // First call traced: callCounter = (1 + 57) % 128 = 58 here, so callMirror = (58 +
                // 59) % 128 = 117.
                callMirror = (callCounter + 59) % 128;
                return result;
            }

            @Override
            public Object call() throws Exception {
                callCounter = (callMirror + 83) % 128;
                final Long value = this.runInsert();
                // On the first call n = 58 + 93 = 151, which is odd, so the id is returned and
                // callMirror becomes 151 % 128 = 23.
                final int n = callCounter + 93;
                callMirror = n % 128;
                if (n % 2 == 0) {
                    throw null;
                }
                return value;
            }
        });
        // counter stays 0, so step is 81, which is odd, and the Single is returned.
        final int step = counter + 81;
        mirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return fromCallable;
    }
}
