/*
 * Stores and clears process-ID results in a Room SQLite database for the ProcessIdResultDao
 * interface, wrapping each operation in an RxJava Single or Completable that does its work only
 * when subscribed. The constructor builds two helpers on the shared RoomDatabase. An
 * EntityInsertionAdapter binds six columns of a ProcessIdResultEntity, with both maps turned into
 * JSON text. A SharedSQLiteStatement is the reusable statement that deleteAll executes. Neither
 * helper holds its SQL as a literal: each builds the text in createQuery through static helper
 * methods found by reflection and cached in the shared CommonConfigBuilder.methodCache map.
 * insertProcessIdResult and deleteAll run their statement inside a transaction that is closed in a
 * finally block.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
    // Counters for opaque branch checks.
    private static int predicateState;
    private static int predicateSeed = 1;
    /**
     * Database handed to the constructor; both statement helpers are built on it, and the insert
     * and delete callables use it to begin and end their transactions.
     */
    final RoomDatabase database;
    /**
     * One compiled statement shared by every deleteAll subscription; each use must pair acquire
     * with release so the next caller can reuse it.
     */
    final SharedSQLiteStatement deleteAllStatement;
    /**
     * Binds one ProcessIdResultEntity per insert; used only inside the insert transaction in
     * insertProcessIdResult.
     */
    final EntityInsertionAdapter insertionAdapter;
    final MapStringStringTypeConverter mapConverter = new MapStringStringTypeConverter();

    /**
     * Both helpers are created eagerly here but keep only the database reference; their SQL text
     * is produced later, when Room asks each one for createQuery while compiling its statement.
     */
    public ProcessIdResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Room calls createQuery for the INSERT text and bind once per entity, so the six
        // positions filled in bindEntity must match the placeholders in the decoded query.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] nameTable = null;
            private static int nameSeed = 0;
            // Fallback table for decode, read only when byteTable is null.
            private static short[] shortTable;
            private static int decodeState;
            private static int decodeCounter;
            private static int bindState;
            private static int bindCounter;
            // Fixed keys fed to the reflective helpers in decode and folded into the start index
            // and length it computes.
            private static int offsetKey;
            private static int lengthKey;
            private static int methodKey;
            private static byte[] byteTable;

            static {
                initNameTable();
                decodeState = 0;
                decodeCounter = 1;
                bindState = 0;
                bindCounter = 1;
                offsetKey = 315619951;
                lengthKey = -1841670778;
                methodKey = -1082978185;
                byteTable = new byte[]{};
            }

            // Fills the six SQLite parameters, which are 1-based. Each nullable text value is
            // checked first, so a missing value is stored as SQL NULL instead of being passed to
            // bindString.
            private void bindEntity(SupportSQLiteStatement statement, ProcessIdResultEntity entity) {
                // Position 1 receives the entity id and position 2 the process id, both bound as
                // longs.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProcess_id());
                // Position 3 takes the feature map as JSON; when toJson yields null, the column
                // gets NULL.
                String fieldsText = MapStringStringTypeConverter.toJson(entity.getFeatureMap());
                if (fieldsText == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fieldsText);
                }
                // Position 4 takes the value map as JSON, with the same null handling as position
                // 3.
                String extraFieldsText = MapStringStringTypeConverter.toJson(entity.getValueMap());
                if (extraFieldsText == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, extraFieldsText);
                }
                if (entity.getValue() == null) {
                    bindState = (bindCounter + 7) % 128;
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getValue());
                }
                // In the null-signature branch, the return below skips the bindString at the end,
                // so position 6 is bound exactly once.
                if (entity.getValueSignature() == null) {
                    statement.bindNull(6);
                    int next = bindCounter + 73;
                    bindState = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                statement.bindString(6, entity.getValueSignature());
            }

            // Decodes the obfuscated query text through reflectively resolved helpers.
            private static void decode(int seed, byte mask, short shift, int lengthSeed, int offset, Object[] result) {
                // Shared cursor passed to the helpers: index is the table position, current and
                // previous are the characters, and count is how many have been appended.
                DecoderState state = new DecoderState();
                StringBuilder builder = new StringBuilder();
                int lengthValue = lengthKey;
                Throwable error;
                decoding: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthValue;
                        args[0] = lengthSeed;
                        // The same cache key, -1293342587, is used below for the offset lookup, so
                        // the first caller stores the Method by reflection and every later call
                        // reuses it without another lookup.
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-1293342587);
                        if (method == null) {
                            int classId = 39 - TextUtils.indexOf("", "", 0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (17521
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    1994 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            String name = decodeName((byte) 55, zero, (byte) zero);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod(name, types);
                            methodCache.put(-1293342587, method);
                        }
                        // Static helper, so invoke gets a null receiver; its Integer result is
                        // unboxed as the length.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    int flag;
                    // A length of -1 from the helper selects the table-based length below; flag
                    // also shifts the start index by one later.
                    if (length == -1) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    if (flag != 0) {
                        int next = decodeCounter + 107;
                        decodeState = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        byte[] bytes = byteTable;
                        // Each byte of byteTable is passed through a cached one-int helper into a
                        // new array, so byteTable itself is not modified.
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] converted = new byte[size];
                            for (int j = 0; j < size; j++) {
                                byte current = bytes[j];
                                byte mappedByte;
                                try {
                                    Object[] args = {(int) current};
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-987807742);
                                    if (method == null) {
                                        int classId = 79 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                        long uptime = SystemClock.elapsedRealtime();
                                        Class target = (Class) CommonConfigBuilder.resolveClass(classId,
                                                (char) (11006
                                                - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                                1579 - View.getDefaultSize(0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = target.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                        methodCache.put(-987807742, method);
                                    }
                                    mappedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                converted[j] = mappedByte;
                            }
                            bytes = converted;
                        }
                        // With a non-null table, the length comes from one byteTable entry at an
                        // index supplied by the helper; otherwise it comes from shortTable at
                        // offset plus the decoded offsetKey.
                        if (bytes != null) {
                            byte[] table = byteTable;
                            int offsetValue = offsetKey;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetValue;
                                args[0] = offset;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1293342587);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class target = (Class) CommonConfigBuilder.resolveClass((fraction > 0.0F ? 1
                                            : fraction == 0.0F ? 0 : -1) + 39,
                                            (char) (17520 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            View.MeasureSpec.getMode(0) + 1993);
                                    byte zero = (byte) 0;
                                    String name = decodeName((byte) 55, zero, (byte) zero);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod(name, types);
                                    methodCache.put(-1293342587, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            length = (byte) ((byte) (int) (table[index] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        } else {
                            length = (short) ((short) (int) (shortTable[offset
                                    + (int) (offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A length of zero or less skips all appending, so result[0] receives an empty
                    // string.
                    if (length > 0) {
                        // The start index sits at the far end of the run, because the loop below
                        // reads entries with state.index-- from high to low.
                        state.index = offset + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L) + flag;
                        int methodValue = methodKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = methodValue;
                            args[1] = seed;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(1823500468);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(32 - TextUtils.getOffsetBefore("", 0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                        2157 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte zero = (byte) 0;
                                String name = decodeName((byte) 51, zero, (byte) zero);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = target.getMethod(name, types);
                                methodCache.put(1823500468, method);
                            }
                            // The helper returns the builder, which then receives state.current as
                            // the first character.
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        ((StringBuilder) appended).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] converted = new byte[size];
                            for (int j = 0; j < size; j++) {
                                // This converted copy is used only to decide between the byte and
                                // short paths; the loop reads the original byteTable and unmasks
                                // each entry as it goes.
                                converted[j] = (byte) (int) (bytes[j] ^ 0x8c09094e0b97869L);
                            }
                            bytes = converted;
                        }
                        int useBytes;
                        if (bytes != null) {
                            decodeState = (decodeCounter + 103) % 128;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // count starts at 1 because one character is already appended; with length
                        // 5 the loop appends four more, giving five in total.
                        state.count = 1;
                        decodeCounter = (decodeState + 125) % 128;
                        while (state.count < length) {
                            decodeState = (decodeCounter + 79) % 128;
                            if (useBytes != 0) {
                                byte value = (byte) (int) (byteTable[state.index--] ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[state.index--] ^ 0x8c09094e0b97869L);
                                state.current = (char) (state.previous
                                        + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    // The output parameter carries the string back, since the method itself
                    // returns void.
                    result[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause when there is one lets callers see the helper's own
                // exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindState = (bindCounter + 63) % 128;
                bindEntity(statement, (ProcessIdResultEntity) entity);
                int next = bindCounter + 27;
                bindState = next % 128;
                if (next % 2 != 0) {
                    int unused = 24 / 0;
                }
            }

            @Override
            public String createQuery() {
                int next = bindCounter + 39;
                bindState = next % 128;
                Object query;
                if (next % 2 != 0) {
                    int seed = -1607100373 / (ViewConfiguration.getScrollDefaultDelay() - 83);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    byte mask = (byte) (-1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    short shift = (short) View.getDefaultSize(1, 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lengthSeed = -1921199450 - (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
                    int offset = (ViewConfiguration.getTouchSlop() << 110) + 227114490;
                    Object[] result = new Object[1];
                    decode(seed, mask, shift, lengthSeed, offset, result);
                    query = result[0];
                } else {
                    int seed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1607100373;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    byte mask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                    short shift = (short) View.getDefaultSize(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int lengthSeed = -1921199450 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 227114490;
                    Object[] result = new Object[1];
                    decode(seed, mask, shift, lengthSeed, offset, result);
                    query = result[0];
                }
                // Interning makes repeated calls return one shared String instance for the same
                // SQL text.
                String interned = ((String) query).intern();
                int after = bindCounter + 5;
                bindState = after % 128;
                if (after % 2 != 0) {
                    int unused = 65 / 0;
                }
                return interned;
            }

            // Builds a name of count * 3 + 1 characters. It starts from 122 - shift and adds
            // successive deltas from nameTable, beginning at position start * 4 + 3. Every call
            // here passes count 0, so the loop writes one byte and returns before reading
            // nameTable. new String(bytes, 0) uses the given byte as each character's low byte and
            // 0 as its high byte.
            private static String decodeName(short shift, byte start, int count) {
                int position = start * 4 + 3;
                byte[] table = nameTable;
                int last = count * 3;
                int value = 122 - shift;
                byte[] chars = new byte[last + 1];
                int index = -1;
                // A null table would move the start position and value before the loop; it is
                // non-null here because initNameTable has already run.
                if (table == null) {
                    position++;
                    value = last + value;
                }
                while (true) {
                    index++;
                    chars[index] = (byte) value;
                    if (index == last) {
                        return new String(chars, 0);
                    }
                    byte delta = table[position];
                    position++;
                    value += delta;
                }
            }

            // Called from the static initializer, so nameTable is set before decodeName can run.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 155;
            }
        };
        // Compiled once and reused by deleteAll; Room calls createQuery the first time the
        // statement is acquired.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] nameTable = null;
            private static int nameSeed = 0;
            private static int decodeState;
            private static int decodeCounter;
            private static int queryState;
            private static int queryCounter;
            private static long longKey;
            private static int intKey;
            private static char charKey;

            static {
                initNameTable();
                decodeState = 0;
                decodeCounter = 1;
                queryState = 0;
                queryCounter = 1;
                longKey = 8436181795558671355L;
                intKey = -555293623;
                charKey = '\ue449';
            }

            // Decodes the obfuscated query text through reflectively resolved helpers.
            private static void decode(String keyText, int keyShift, char keyMask, String seedText, String cipherText,
                    Object[] result) {
                decodeCounter = (decodeState + 37) % 128;
                Object cipherObject;
                if (cipherText != null) {
                    cipherObject = cipherText.toCharArray();
                    decodeCounter = (decodeState + 21) % 128;
                } else {
                    cipherObject = cipherText;
                }
                char[] cipher = (char[]) cipherObject;
                char[] seedChars = seedText != null ? seedText.toCharArray() : null;
                char[] keyChars = keyText != null ? keyText.toCharArray() : null;
                CipherState state = new CipherState();
                int seedLength = seedChars.length;
                // The seed and key are copied because the loop rewrites entries in place.
                char[] seedCopy = new char[seedLength];
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                // Before the loop, keyMask is XORed into the first seed character and keyShift is
                // added to the third key character, so the same text with different shift and mask
                // values gives different output.
                seedCopy[0] ^= keyMask;
                keyCopy[2] += (char) keyShift;
                int outputLength = cipher.length;
                char[] output = new char[outputLength];
                // The loop runs once per cipher character, so the output has exactly cipherText's
                // length.
                state.index = 0;
                while (state.index < outputLength) {
                    decodeState = (decodeCounter + 35) % 128;
                    Throwable error;
                    step: {
                        Map methodCache;
                        int keyIndex;
                        int seedIndex;
                        try {
                            // First helper: takes the cursor state and returns the position in
                            // keyCopy to read this step.
                            Object[] args = {state};
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-741942535);
                            if (method == null) {
                                int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 45;
                                char classKey = (char) (4878 - (android.os.Process.myPid() >> 22));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        3303 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = target.getMethod(decodeName(zero, one, (byte) (one - 1)), Object.class);
                                methodCache.put(-741942535, method);
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = methodCache.get(-926250207);
                            if (secondMethod == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(79
                                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 12796),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 876);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                secondMethod = target.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class);
                                methodCache.put(-926250207, secondMethod);
                            }
                            // Second helper: returns the position in seedCopy that this step
                            // rewrites.
                            seedIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            error = e;
                            break step;
                        }
                        // state.index % 4 cycles through seed positions 0 to 3; at index 6,
                        // seedCopy[2] is used.
                        int mixed = seedCopy[state.index % 4] * 32718;
                        char keyChar = keyCopy[keyIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) keyChar;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = methodCache.get(-1287371856);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(ImageFormat.getBitsPerPixel(0) + 78,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        View.MeasureSpec.getSize(0) + 3799);
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                methodCache.put(-1287371856, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break step;
                        }
                        int mixedSeed = seedCopy[seedIndex] * 32718;
                        char keyCharAgain = keyCopy[keyIndex];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) keyCharAgain;
                            args[0] = mixedSeed;
                            Object method = methodCache.get(-1881309358);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 37, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (android.os.Process.myPid() >> 22) + 3468);
                                byte zero = (byte) 0;
                                byte five = (byte) (zero + 5);
                                String name = decodeName(zero, five, (byte) (five - 5));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(name, types);
                                methodCache.put(-1881309358, method);
                            }
                            // Fourth helper: combines the scaled seed character with the key
                            // character into the replacement key character.
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break step;
                        }
                        // Feedback step: keyCopy[seedIndex] gets the mixed character and
                        // seedCopy[seedIndex] gets state.value. Later steps read these changed
                        // arrays, so the steps must run in order.
                        keyCopy[seedIndex] = mixedChar;
                        char stateValue = seedCopy[seedIndex] = (char) state.value;
                        int current = state.index;
                        // The output character is state.value XOR the cipher character XOR three
                        // fixed key values; XOR undoes itself, so applying the same mask again to
                        // the output would give back the cipher character.
                        output[current] = (char) (int) (stateValue ^ cipher[current] ^ (longKey ^ 0xa7e7a9e6dee6e449L)
                                ^ (int) (intKey ^ 0xa7e7a9e6dee6e449L)
                                ^ (char) (int) (charKey ^ 0xa7e7a9e6dee6e449L));
                        // The index is advanced here, not by the helpers, and the helpers read
                        // state.index on the next pass.
                        state.index = current + 1;
                        continue;
                    }
                    // Same unwrapping as in the adapter's decode: the helper's own exception is
                    // rethrown when invoke wrapped it.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                // Written through the one-element array, matching how createQuery reads it.
                result[0] = new String(output);
            }

            @Override
            public String createQuery() {
                int next = queryCounter + 97;
                queryState = next % 128;
                Object query;
                if (next % 2 != 0) {
                    android.os.Process.getGidForName("");
                    TextUtils.getTrimmedLength("");
                    int keyShift = 363706995 - TextUtils.indexOf("", '\0');
                    char keyMask = (char) (24016 >>> MotionEvent.axisFromString(""));
                    Object[] result = new Object[1];
                    decode("", keyShift, keyMask, "",
                            "",
                            result);
                    query = result[0];
                } else {
                    android.os.Process.getGidForName("");
                    TextUtils.getTrimmedLength("");
                    int keyShift = TextUtils.indexOf("", '0') + 363706995;
                    char keyMask = (char) (630 - MotionEvent.axisFromString(""));
                    Object[] result = new Object[1];
                    decode("", keyShift, keyMask, "",
                            "",
                            result);
                    query = result[0];
                }
                String interned = ((String) query).intern();
                queryCounter = (queryState + 101) % 128;
                return interned;
            }

            // Builds a name of 1 - 2 * start characters. It starts from base + 112 and subtracts
            // successive nameTable entries, beginning after position 3 - step * 4. Every call here
            // passes start 0, so the name is one character and the loop returns before reading
            // nameTable.
            private static String decodeName(byte start, short base, short step) {
                byte[] table = nameTable;
                int doubled = start * 2;
                int value = base + 112;
                int position = 3 - step * 4;
                byte[] chars = new byte[1 - doubled];
                int last = 0 - doubled;
                int index;
                if (table == null) {
                    value = -value + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    chars[index] = (byte) value;
                    position++;
                    int nextIndex = index + 1;
                    if (index == last) {
                        return new String(chars, 0);
                    }
                    value = -table[position] + value;
                    index = nextIndex;
                }
            }

            // Run from the static initializer of the delete statement, so this class has its own
            // name table separate from the adapter's.
            static void initNameTable() {
                nameTable = new byte[]{};
                nameSeed = 187;
            }
        };
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Returns Collections.emptyList(), a shared list that cannot be modified, so callers cannot
     * add converter classes to it.
     */
    public static List<Class<?>> getConverterClasses() {
        predicateState = (predicateSeed + 45) % 128;
        List<Class<?>> list = Collections.emptyList();
        int next = predicateState + 99;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callState = 1;
            private static int callCounter;

            // The statement is acquired before the transaction starts. The finally block ends the
            // transaction, which rolls back when setTransactionSuccessful was not reached, and
            // then releases the statement so it is returned even after a failure.
            private Void runDelete() throws Exception {
                callState = (callCounter + 29) % 128;
                SupportSQLiteStatement acquire = ProcessIdResultDao_Impl.this.deleteAllStatement.acquire();
                ProcessIdResultDao_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count from executeUpdateDelete is discarded; the
                    // Completable only signals completion or error.
                    acquire.executeUpdateDelete();
                    ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    ProcessIdResultDao_Impl.this.database.endTransaction();
                    ProcessIdResultDao_Impl.this.deleteAllStatement.release(acquire);
                }
                callState = (callCounter + 99) % 128;
                // Completable.fromCallable ignores the callable's value, so returning null is
                // enough.
                return null;
            }

            @Override
            public Void call() throws Exception {
                callState = (callCounter + 17) % 128;
                Void result = runDelete();
                int next = callState + 99;
                callCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return result;
            }
        });
        int next = predicateState + 29;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Single<Long> insertProcessIdResult(ProcessIdResultEntity processIdResultEntity) {
        Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int insertState;
            private static int insertCounter = 1;

            private Long runInsert() throws Exception {
                insertCounter = (insertState + 65) % 128;
                // The insert runs inside its own transaction; if insertAndReturnId throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
                ProcessIdResultDao_Impl.this.database.beginTransaction();
                Long id;
                try {
                    long insertedId = ProcessIdResultDao_Impl.this.insertionAdapter.insertAndReturnId(processIdResultEntity);
                    ProcessIdResultDao_Impl.this.database.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // endTransaction sits in finally so the transaction is closed whether or not
                    // the insert succeeded.
                    ProcessIdResultDao_Impl.this.database.endTransaction();
                }
                insertState = (insertCounter + 69) % 128;
                // The primitive id is boxed into a Long, which the Single emits.
                return id;
            }

            @Override
            public Long call() throws Exception {
                int next = insertState + 117;
                insertCounter = next % 128;
                if (next % 2 == 0) {
                    runInsert();
                    throw null;
                }
                return runInsert();
            }
        });
        int next = predicateState + 107;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int unused = 37 / 0;
        }
        return fromCallable;
    }
}
