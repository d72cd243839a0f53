/*
 * Implements the process-id data access object on Room. It offers a lookup by id as a Maybe, an
 * insert that emits the new row id as a Single, and an update and a delete-all as Completables.
 * The constructor builds three Room statement helpers on the shared database, and insert and
 * update hand the entity to them to bind the id and two boolean flags as 0 or 1 longs. SQL text
 * and cursor column names are rebuilt at run time by decode helpers, which call static methods
 * looked up by reflection and cached by integer key in CommonConfigBuilder.methodCache. Every
 * reactive result comes from fromCallable, so database work runs on each subscription, and every
 * write runs between beginTransaction and endTransaction.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipher;
import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.IntCounter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessIdDao_Impl implements ProcessIdDao {
    // Byte table that the outer decodeName walks when it builds reflective method names. The
    // static initializer fills it through initStringTable, so it is set before any static method
    // of this class can run.
    private static byte[] stringTable = null;
    // Ends up at 219 after class initialization. The outer decodeWords masks it to get name seeds:
    // 219 & 7 = 3 and 219 & 5 = 1, and subtracting 3 or 1 then gives a shift of 0 in both cases.
    private static int stringSeed;
    // Apart from their starting values of 0 and 1, these four counters are only ever assigned as
    // (other counter + constant) % 128, so each stays within 0 to 127. Several methods choose
    // between two paths by the parity of such a sum.
    private static int rotationIndex;
    private static int rotationStep;
    private static int offsetA;
    private static int offsetB;
    // Key array for the outer decodeWords. Both of its key passes read this array, and the length
    // of the first transformed copy decides how many round keys are copied.
    private static int[] emptyInts;
    // Database shared by every operation. The callables begin, mark successful and end
    // transactions on it, and the lookup runs its cursor query against it.
    final RoomDatabase database;
    // Insert helper. Room builds its statement from createQuery and fills it through bind, and
    // insertProcessId calls insertAndReturnId on it inside a transaction.
    final EntityInsertionAdapter __insertionAdapterOfProcessIdEntity;
    // Update helper whose bind fills four parameters, with the id bound both first and fourth. Its
    // statement text must therefore carry four placeholders in that order.
    final EntityDeletionOrUpdateAdapter __updateAdapterOfProcessIdEntity;
    // Shared statement with no bound parameters. deleteAll acquires it for each run and hands it
    // back in a finally block.
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // This 0 does not last, because initStringTable on the next line sets stringSeed to 219.
        stringSeed = 0;
        // decodeName reads stringTable, so the table has to be in place first. Doing it in the
        // static block ties it to class initialization, which happens before any static call.
        initStringTable();
        rotationIndex = 0;
        rotationStep = 1;
        offsetA = 0;
        offsetB = 1;
        emptyInts = new int[]{};
    }

    // Each helper below is an anonymous subclass with its own static tables and counters. Inside
    // them, names such as rotationIndex, stringTable and decodeName refer to the helper's own
    // members, not to the outer class fields of the same name.
    public ProcessIdDao_Impl(RoomDatabase database) {
        this.database = database;
        // createQuery supplies the insert text by decoding it with decodeChars, and bind forwards
        // each entity to bindEntity, which fills parameters 1 to 3.
        __insertionAdapterOfProcessIdEntity = new EntityInsertionAdapter(database) {
            private static byte[] stringTable = null;
            private static int stringSeed;
            private static int rotationIndex;
            private static int rotationStep;
            private static int offsetC;
            private static int offsetD;
            // Characters that decodeChars reads at offset + index, one for each output character.
            // offset + length must therefore stay within this array.
            private static char[] charTable;
            // Fixed key passed to the second reflective helper for every character, together with
            // that character's transformed value, its position and the key char.
            private static long longKey;

            static {
                stringSeed = 0;
                initStringTable();
                rotationIndex = 0;
                rotationStep = 1;
                offsetC = 0;
                offsetD = 1;
                charTable = new char[]{};
                longKey = 7810027539975916040L;
            }

            // Binds in parameter order: id at 1, the completed flag at 2 and the synced flag at 3.
            // SQLite has no boolean storage class, so the flags become longs. For example, an
            // entity with id 7 that is completed but not synced binds 7, 1, 0.
            private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity entity) {
                offsetD = (offsetC + 79) % 128;
                long id = entity.getId();
                // Starts at 1 so the synced branch needs no assignment, and only the not-synced
                // branch clears it to 0.
                int secondValue = 1;
                statement.bindLong(1, id);
                int firstValue;
                if (entity.isCompleted()) {
                    firstValue = 1;
                } else {
                    offsetC = (offsetD + 83) % 128;
                    firstValue = 0;
                }
                statement.bindLong(2, firstValue);
                if (entity.isSynced()) {
                    offsetD = (offsetC + 43) % 128;
                } else {
                    secondValue = 0;
                }
                statement.bindLong(3, secondValue);
            }

            // Decodes a string from the char table through reflectively resolved helpers.
            private static void decodeChars(char key, int offset, int length, Object[] out) {
                // The counter is handed to a reflective helper that moves counter.index forward.
                // Neither loop below increments the index itself, so progress through the
                // characters depends entirely on that helper call.
                IntCounter counter = new IntCounter();
                // Holds one long for each output character. The second loop narrows each one to a
                // char once all positions are filled.
                long[] decoded = new long[length];
                counter.index = 0;
                Throwable error;
                while (true) {
                    int index = counter.index;
                    if (index < length) {
                        rotationStep = (rotationIndex + 45) % 128;
                        char c = charTable[offset + index];
                        Map cache;
                        Long value;
                        try {
                            Object[] args = {(int) c};
                            // methodCache maps fixed integer keys to resolved Method objects. On a
                            // miss, the code resolves the class, builds the name, looks up the
                            // method and stores it, so later calls skip the reflective lookup.
                            // Keys repeat across methods: -889968282 appears here and in the
                            // second loop, and whichever call resolves it first fills the shared
                            // entry.
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(276083759);
                            if (method == null) {
                                // The class comes from CommonConfigBuilder.resolveClass with three
                                // computed arguments. The method is then looked up on it by a name
                                // from decodeName and a single int parameter.
                                Class cls = (Class) CommonConfigBuilder.resolveClass(View.resolveSize(0, 0) + 48,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8), Color.blue(0) + 2532);
                                byte seed = (byte) 0;
                                byte shift = (byte) seed;
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                cache.put(276083759, method);
                            }
                            // Invoking with a null target requires the resolved method to be
                            // static. The Long result is unboxed on the next line, so a null
                            // return raises an exception that the catch below records like any
                            // other failure.
                            value = (Long) ((Method) method).invoke(null, args);
                            value.longValue();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        long position = counter.index;
                        long currentKey = longKey;
                        long longValue;
                        try {
                            // The arguments follow the looked-up signature long, long, long, int:
                            // the transformed value, the current position, longKey and the key
                            // char widened to int.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = currentKey;
                            args[1] = position;
                            args[0] = value;
                            Object method = cache.get(-408333954);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass(50 - KeyEvent.getDeadChar(0, 0),
                                        (char) TextUtils.getCapsMode("", 0, 0),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 3217);
                                byte seed = (byte) (stringSeed & 7);
                                byte shift = (byte) (seed - 2);
                                String name = decodeName(seed, shift, (byte) shift);
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                method = cls.getMethod(name, types);
                                cache.put(-408333954, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        decoded[index] = longValue;
                        try {
                            Object[] args = new Object[2];
                            // The same counter fills both arguments, so the helper can read and
                            // update index in one call. This call is what moves the loop on to the
                            // next character.
                            args[1] = counter;
                            args[0] = counter;
                            Object method = cache.get(-889968282);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass(39 - View.resolveSize(0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 17521),
                                        1992 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte seed = (byte) stringTable[0];
                                byte shift = (byte) (seed - 3);
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), Object.class, Object.class);
                                cache.put(-889968282, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        rotationIndex = (rotationStep + 125) % 128;
                        continue;
                    }
                    // Second pass: each stored long becomes a character, and the counter is reset
                    // to 0 so the same advance helper can step through again.
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        int position = counter.index;
                        if (position >= length) {
                            // The result goes into out[0] rather than being returned. Callers pass
                            // a one-element array and read it back afterwards.
                            out[0] = new String(chars);
                            return;
                        }
                        // The double cast keeps only the low 16 bits, so a value of 0x10041
                        // becomes the char 0x0041.
                        chars[position] = (char) (int) decoded[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-889968282);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cls = (Class) CommonConfigBuilder.resolveClass((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 38,
                                        (char) (17520 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        1993 - Color.green(0));
                                byte seed = (byte) stringTable[0];
                                byte shift = (byte) (seed - 3);
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), Object.class, Object.class);
                                cache.put(-889968282, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. When a cause is present, it is the target's own
                // exception and is rethrown in place of the wrapper; otherwise the recorded
                // throwable itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(error);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                offsetD = (offsetC + 63) % 128;
                bindEntity(statement, (ProcessIdEntity) entity);
                int i = offsetC + 81;
                offsetD = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = offsetC + 75;
                offsetD = i % 128;
                Object query;
                if (i % 2 == 0) {
                    char key = (char) (39456 >>> ViewConfiguration.getTouchSlop() * 94);
                    int offset = -1 % ExpandableListView.getPackedPositionChild(0L);
                    int length = 1 / (ViewConfiguration.getKeyRepeatTimeout() + 36);
                    Object[] out = new Object[1];
                    decodeChars(key, offset, length, out);
                    query = out[0];
                } else {
                    char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39456);
                    int offset = -1 - ExpandableListView.getPackedPositionChild(0L);
                    int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 96;
                    Object[] out = new Object[1];
                    decodeChars(key, offset, length, out);
                    query = out[0];
                }
                // Interning makes every call return one shared String instance for equal text.
                return ((String) query).intern();
            }

            // Builds a method name from the byte table.
            private static String decodeName(short base, int count, int start) {
                // Builds a name of count * 4 + 1 bytes. The first byte is base + 97, and each
                // later byte is the previous value minus the stringTable entry at the next
                // position, so reads begin at 4 - start * 2. If the table is null, the first byte
                // becomes length minus position instead. For example, count 1 gives five bytes and
                // four table reads.
                int value = base + 97;
                int position = 3 - start * 2;
                int length = count * 4 + 1;
                byte[] table = stringTable;
                byte[] bytes = new byte[length];
                int index;
                if (table == null) {
                    value = length + -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        // With hibyte 0, the two-argument String constructor turns each byte into
                        // a char from 0 to 255, so a byte of -1 becomes the char 255.
                        return new String(bytes, 0);
                    }
                    position++;
                    value += -table[position];
                    index = next;
                }
            }

            // Called from the helper's static block; it sets this helper's table and its
            // stringSeed of 202.
            static void initStringTable() {
                stringTable = new byte[]{};
                stringSeed = 202;
            }
        };
        // Update helper. bind forwards to bindEntity, which fills four parameters, and createQuery
        // decodes the statement text through decodeWords.
        __updateAdapterOfProcessIdEntity = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] stringTable = null;
            private static int stringSeed = 0;
            private static int rotationIndex;
            private static int rotationStep;
            private static int rotationE;
            private static int rotationF;
            // Key words that decodeWords runs one by one through a reflective int helper before
            // using them as round keys.
            private static int[] intKey;

            static {
                initStringTable();
                rotationIndex = 0;
                rotationStep = 1;
                rotationE = 0;
                rotationF = 1;
                intKey = new int[]{};
            }

            // Decodes a string from 32-bit words with a reflectively driven block cipher.
            private static void decodeWords(int[] data, int length, Object[] out) {
                // Each block takes two ints from data, splits them into four chars and joins them
                // into 32-bit left and right halves. It then runs 16 Feistel-style rounds, applies
                // two final key XORs and writes four chars back. The output holds data.length * 2
                // chars and the string is cut to length, so length may not exceed that. roundKeys
                // is indexed up to 17, so the key array needs at least 18 entries.
                BlockCipher cipher = new BlockCipher();
                char[] block = new char[4];
                char[] output = new char[data.length * 2];
                int[] keys = intKey;
                Throwable error;
                decode: {
                    // First pass: each key goes through the reflective int helper, and the length
                    // of the resulting array then sizes roundKeys.
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decodedKeys = new int[keyCount];
                        for (int k = 0; k < keyCount; k++) {
                            int key = keys[k];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-676345893);
                                if (method == null) {
                                    Class cls = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myPid() >> 22)
                                            + 51, (char) View.MeasureSpec.getMode(0), 746 - Color.alpha(0));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                    cache.put(-676345893, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[k] = intValue;
                        }
                        keys = decodedKeys;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    // Second pass over the same intKey. These transformed values are the ones
                    // copied into roundKeys.
                    int[] sourceKeys = intKey;
                    if (sourceKeys != null) {
                        rotationStep = (rotationIndex + 101) % 128;
                        int sourceCount = sourceKeys.length;
                        int[] decodedKeys = new int[sourceCount];
                        int k = 0;
                        while (k < sourceCount) {
                            int step = rotationStep + 115;
                            rotationIndex = step % 128;
                            if (step % 2 != 0) {
                                int key = sourceKeys[k];
                                int intValue;
                                try {
                                    Object[] args = {key};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-676345893);
                                    if (method == null) {
                                        int first = Color.blue(0) + 51;
                                        char second = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class cls = (Class) CommonConfigBuilder.resolveClass(first, second,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 745);
                                        byte seed = (byte) 0;
                                        byte shift = (byte) seed;
                                        method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                        cache.put(-676345893, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedKeys[k] = intValue;
                                k >>= 1;
                                continue;
                            }
                            int key = sourceKeys[k];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-676345893);
                                if (method == null) {
                                    Class cls = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myTid() >> 22)
                                            + 51, (char) (MotionEvent.axisFromString("") + 1),
                                            746 - TextUtils.getTrimmedLength(""));
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                    cache.put(-676345893, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[k] = intValue;
                            k++;
                        }
                        sourceKeys = decodedKeys;
                    }
                    // Copies keyCount values from the second-pass array. Both passes start from
                    // intKey, so the lengths agree.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                    // cipher.block is the word index of the current block. The reflective helper
                    // called after each block moves it forward; this loop never increments it.
                    cipher.block = 0;
                    blocks: while (true) {
                        int position = cipher.block;
                        if (position >= data.length) {
                            out[0] = new String(output, 0, length);
                            return;
                        }
                        rotationIndex = (rotationStep + 65) % 128;
                        // The high 16 bits become block[0] and the low 16 bits block[1]. For
                        // example, the word 0x00410042 yields 0x0041 and 0x0042, and the following
                        // word is split the same way.
                        int word = data[position];
                        char c = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        // Block index b reads data[b] and data[b + 1] and writes output[2b]
                        // through output[2b + 3]. For b = 2 that means data[2] and data[3] in, and
                        // output[4] to output[7] out.
                        char c2 = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) data[position];
                        // Rebuilds the two 32-bit halves from the chars. Because c1 and c3 are at
                        // most 0xFFFF, adding them to the shifted high part gives the same result
                        // as OR.
                        cipher.left = (c << 16) + c1;
                        cipher.right = (c2 << 16) + c3;
                        BlockCipher.expandKey(roundKeys);
                        // Each round XORs the left half with that round's key and substitutes it.
                        // It passes the result to the reflective round helper together with the
                        // cipher state, then moves right into left and stores the helper's int as
                        // the new right.
                        for (int round = 0; round < 16; round++) {
                            int substituted = BlockCipher.substitute(cipher.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1309309778);
                                if (method == null) {
                                    Class cls = (Class) CommonConfigBuilder.resolveClass(51
                                            - View.resolveSizeAndState(0, 0, 0),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 746);
                                    byte seed = (byte) 0;
                                    byte shift = (byte) (seed + 3);
                                    method = cls.getMethod(decodeName(seed, shift, (byte) (shift - 3)), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = intValue;
                        }
                        // Undoes the swap from the final round, then whitens the halves. The new
                        // right is the old left XOR roundKeys[16], and the new left is the old
                        // right XOR roundKeys[17].
                        int left = cipher.left;
                        int right = cipher.left = cipher.right;
                        cipher.right = left;
                        int newRight = left ^ roundKeys[16];
                        cipher.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        cipher.left = newLeft;
                        // The unsigned shift takes the high half without sign fill, so each of the
                        // four chars holds exactly 16 bits of one half.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipher.expandKey(roundKeys);
                        int blockIndex = cipher.block;
                        output[blockIndex * 2] = block[0];
                        output[blockIndex * 2 + 1] = block[1];
                        output[blockIndex * 2 + 2] = block[2];
                        output[blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1770567972);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) CommonConfigBuilder.resolveClass((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 51,
                                        (char) TextUtils.indexOf("", "", 0), 3217 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte seed = (byte) 0;
                                byte shift = (byte) (seed + 2);
                                method = cls.getMethod(decodeName(seed, shift, (byte) (shift - 2)), Object.class, Object.class);
                                cache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        rotationStep = (rotationIndex + 59) % 128;
                    }
                }
                // A wrapped target exception is rethrown as its cause and anything else as it is,
                // without any checked-exception declaration.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(error);
            }

            private static void bindEntity(SupportSQLiteStatement statement, ProcessIdEntity entity) {
                // Binds the same first three parameters as the insert helper, plus the id again at
                // 4. For example, id 7, completed and not synced binds 7, 1, 0, 7.
                long id = entity.getId();
                int secondValue = 1;
                statement.bindLong(1, id);
                int firstValue;
                if (entity.isCompleted()) {
                    firstValue = 1;
                } else {
                    rotationE = (rotationF + 99) % 128;
                    firstValue = 0;
                }
                statement.bindLong(2, firstValue);
                if (entity.isSynced()) {
                    rotationF = (rotationE + 5) % 128;
                } else {
                    secondValue = 0;
                }
                statement.bindLong(3, secondValue);
                statement.bindLong(4, entity.getId());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int i = rotationE + 71;
                rotationF = i % 128;
                int parity = i % 2;
                bindEntity(statement, (ProcessIdEntity) entity);
                if (parity == 0) {
                    int trap = 61 / 0;
                }
                int next = rotationF + 67;
                rotationE = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // Chooses between two length computations by the parity of rotationE + 11. With
                // rotationE at 0 the sum is 11, which is odd, so the else branch adds the sign of
                // SystemClock.elapsedRealtimeNanos to 92 before decoding.
                int i = rotationE + 11;
                rotationF = i % 128;
                Object query;
                if (i % 2 == 0) {
                    int[] data = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int length = 88 / (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeWords(data, length, out);
                    query = out[0];
                } else {
                    int[] data = {};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 92;
                    Object[] out = new Object[1];
                    decodeWords(data, length, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }

            // Builds a method name from the byte table.
            private static String decodeName(byte start, short base, short count) {
                // Builds count * 4 + 1 bytes. The first byte is 68 - base, and table reads start
                // at 4 - start * 2, each one subtracted from the running value. If the table is
                // null, the first byte is position minus that value instead, and position moves on
                // by one.
                byte[] table = stringTable;
                int last = count * 4;
                int value = 68 - base;
                int position = 4 - start * 2;
                byte[] bytes = new byte[last + 1];
                int index = -1;
                if (table == null) {
                    value = position++ + -value;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    byte delta = table[position];
                    position++;
                    value += -delta;
                }
            }

            // Called from the helper's static block; it sets this helper's stringSeed to 248.
            static void initStringTable() {
                stringTable = new byte[]{};
                stringSeed = 248;
            }
        };
        // Delete-all helper. Only createQuery is overridden, and its text is rebuilt by decodeText
        // from the char table.
        __preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] stringTable = null;
            private static int stringSeed = 0;
            private static int rotationIndex;
            private static int rotationStep;
            private static int offsetE;
            private static int offsetF;
            // Character grid for the pair substitution. Each entry is first transformed by a
            // reflective char helper, and the cell at (row, column) is read at index row * width +
            // column.
            private static char[] charTable;
            // Key char that the same helper turns into width, the number of columns in the grid.
            private static char decodeKey;

            static {
                initStringTable();
                rotationIndex = 0;
                rotationStep = 1;
                offsetE = 0;
                offsetF = 1;
                charTable = new char[]{};
                decodeKey = '\u599e';
            }

            // Decodes a string with a digraph substitution over the char table.
            private static void decodeText(int length, String text, byte shift, Object[] out) {
                // Turns the text into chars, then transforms the grid and the width. It handles
                // the chars two at a time and finally XORs every char with 0x359a.
                int index0 = rotationIndex;
                int step = index0 + 111;
                rotationStep = step % 128;
                Object source;
                toChars: {
                    if (step % 2 == 0) {
                        int trap = 63 / 0;
                        if (text == null) {
                            source = text;
                            break toChars;
                        }
                    } else if (text == null) {
                        source = text;
                        break toChars;
                    }
                    index0 += 95;
                    rotationStep = index0 % 128;
                    if (index0 % 2 == 0) {
                        source = text.toCharArray();
                        int trap = 44 / 0;
                    } else {
                        source = text.toCharArray();
                    }
                }
                char[] input = (char[]) source;
                // Holds the current pair, the running index and the row, size, pos and mask
                // values. The reflective helpers write these fields, and the code below reads them
                // after each helper call.
                CharDecodeState state = new CharDecodeState();
                char[] table = charTable;
                Throwable error;
                decode: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            char c = table[k];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(136519697);
                                if (method == null) {
                                    int first = 46 - android.os.Process.getGidForName("");
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) CommonConfigBuilder.resolveClass(first,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1),
                                            2717
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte seed = (byte) 0;
                                    byte offset = (byte) seed;
                                    method = cls.getMethod(decodeName(seed, offset, (byte) offset), int.class);
                                    cache.put(136519697, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[k] = charValue;
                        }
                        table = decodedTable;
                    }
                    char key = decodeKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(136519697);
                        if (method == null) {
                            Class cls = (Class) CommonConfigBuilder.resolveClass(47 - Color.red(0),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16), 2718 - View.resolveSize(0, 0));
                            byte seed = (byte) 0;
                            byte offset = (byte) seed;
                            method = cls.getMethod(decodeName(seed, offset, (byte) offset), int.class);
                            cache.put(136519697, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // The result has exactly length chars. When length is odd, the last char is
                    // handled alone by subtracting shift, and only the first pairedLength chars go
                    // through the pair loop. For length 7 the else branch sets pairedLength to 6,
                    // converts index 6 alone and pairs indexes 0 to 5.
                    char[] result = new char[length];
                    int pairedLength;
                    if (length % 2 != 0) {
                        int next = rotationIndex + 75;
                        rotationStep = next % 128;
                        if (next % 2 == 0) {
                            pairedLength = length + 127;
                            result[pairedLength] = (char) (input[pairedLength] >>> shift);
                        } else {
                            pairedLength = length - 1;
                            result[pairedLength] = (char) (input[pairedLength] - shift);
                        }
                    } else {
                        pairedLength = length;
                    }
                    // With fewer than two paired chars there is no full pair, so the pair loop is
                    // skipped and only the XOR pass runs.
                    if (pairedLength > 1) {
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            if (index >= pairedLength) {
                                break;
                            }
                            rotationIndex = (rotationStep + 65) % 128;
                            char c = input[index];
                            state.first = c;
                            char c1 = input[index + 1];
                            state.second = c1;
                            // A pair of two equal chars is never looked up in the grid; both chars
                            // are simply reduced by shift.
                            if (c == c1) {
                                result[index] = (char) (c - shift);
                                index++;
                                result[index] = (char) (c1 - shift);
                            } else {
                                Map cache;
                                int intValue;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-249127856);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        int first = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49;
                                        char second = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class cls = (Class) CommonConfigBuilder.resolveClass(first, second,
                                                3217 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        byte seed = (byte) 0;
                                        byte offset = (byte) (seed + 1);
                                        String name = decodeName(seed, offset, (byte) (offset - 1));
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        method = cls.getMethod(name, types);
                                        cache.put(-249127856, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // When the helper's result equals state.mask, a second helper
                                // returns the first grid index. The second index is size * width +
                                // mask, and the two output chars are read from those cells.
                                int mask = state.mask;
                                if (intValue == mask) {
                                    rotationStep = (rotationIndex + 73) % 128;
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = cache.get(348145677);
                                        if (method == null) {
                                            Class cls = (Class) CommonConfigBuilder.resolveClass(-16777142
                                                    - Color.rgb(0, 0, 0),
                                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    AndroidCharacter.getMirror('0') + 97);
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = cls.getMethod("", types);
                                            cache.put(348145677, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    int secondIndex = state.size * width + state.mask;
                                    int target = state.index;
                                    result[target] = table[firstIndex];
                                    result[target + 1] = table[secondIndex];
                                } else {
                                    // When row equals size, both column values step one to the
                                    // left with wraparound: (pos + width - 1) % width turns column
                                    // 0 into width - 1, which is 4 for width 5. The stepped values
                                    // are also written back into state for later pairs.
                                    int row = state.row;
                                    int size = state.size;
                                    if (row == size) {
                                        int pos = state.pos = (state.pos + width - 1) % width;
                                        int shiftedMask = state.mask = (mask + width - 1) % width;
                                        int target = state.index;
                                        result[target] = table[row * width + pos];
                                        result[target + 1] = table[size * width + shiftedMask];
                                    } else {
                                        // Otherwise the first char comes from row and mask and the
                                        // second from size and pos. With width 5, row 1, mask 3,
                                        // size 2 and pos 0, the cells are 8 and 10.
                                        int secondIndex = size * width + state.pos;
                                        int target = state.index;
                                        result[target] = table[row * width + mask];
                                        result[target + 1] = table[secondIndex];
                                    }
                                }
                            }
                            // The pair loop advances its own index by two here. The index++ in the
                            // equal-pair branch changes only a local copy.
                            state.index += 2;
                        }
                    }
                    // Flips the same 16-bit mask on every char, including an odd trailing one; for
                    // example, 0x0041 becomes 0x35DB. XOR is its own inverse, so applying the mask
                    // twice would restore the char.
                    for (int k = 0; k < length; k++) {
                        result[k] ^= 0x359a;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(error);
            }

            @Override
            public String createQuery() {
                int i = offsetE + 21;
                offsetF = i % 128;
                Object query;
                if (i % 2 == 0) {
                    Color.blue(0);
                    KeyEvent.normalizeMetaState(0);
                    float minVolume = AudioTrack.getMinVolume();
                    int length = 54 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    byte shift = (byte) (47 / TextUtils.indexOf("", "", 0));
                    Object[] out = new Object[1];
                    decodeText(length, "",
                            shift, out);
                    query = out[0];
                } else {
                    Color.blue(0);
                    KeyEvent.normalizeMetaState(0);
                    float minVolume = AudioTrack.getMinVolume();
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                    byte shift = (byte) (TextUtils.indexOf("", "", 0) + 7);
                    Object[] out = new Object[1];
                    decodeText(length, "",
                            shift, out);
                    query = out[0];
                }
                String sql = ((String) query).intern();
                int next = offsetE + 65;
                offsetF = next % 128;
                if (next % 2 == 0) {
                    int trap = 54 / 0;
                }
                return sql;
            }

            // Builds a method name from the byte table.
            private static String decodeName(short count, short base, byte start) {
                // Builds count * 4 + 1 bytes. The first byte is 104 - base * 2, and table reads
                // start at start * 3 + 4, each one subtracted from the running value. If the table
                // is null, the first byte is position minus that value instead, and reads begin
                // one place later.
                int value = 104 - base * 2;
                int position = start * 3 + 4;
                byte[] table = stringTable;
                int last = count * 4;
                byte[] bytes = new byte[last + 1];
                int index;
                if (table == null) {
                    value = -value + position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    byte delta = table[position];
                    position++;
                    value = -delta + value;
                    index = next;
                }
            }

            // Called from the helper's static block; it sets this helper's stringSeed to 191.
            static void initStringTable() {
                stringTable = new byte[]{};
                stringSeed = 191;
            }
        };
    }

    public static List<Class<?>> listClasses() {
        // Returns an empty list in every case. emptyClassList returns Collections.emptyList
        // whatever arguments it receives, so the result cannot be modified.
        return (List) emptyClassList(new Object[0], 832301684, -832301684, (int) System.currentTimeMillis());
    }

    // Decodes a string from 32-bit words with a reflectively driven block cipher.
    private static void decodeWords(int[] data, int length, Object[] out) {
        // Performs the same block decoding as the update helper but reads the outer emptyInts
        // keys. The whole body sits in one try, so the cause or the error is thrown as a plain
        // Throwable and the outer catch converts it to an unchecked throw.
        try {
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = emptyInts;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-676345893);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 51,
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        746 - (ViewConfiguration.getScrollBarSize() >> 8));
                                // stringSeed is 219 after static initialization, so the seed is
                                // 219 & 7 = 3 and the shift is 0.
                                byte seed = (byte) (stringSeed & 7);
                                byte shift = (byte) (seed - 3);
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                cache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedKeys[k] = intValue;
                    }
                    rotationIndex = (rotationStep + 123) % 128;
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = emptyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-676345893);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass(51 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        746 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte seed = (byte) (stringSeed & 7);
                                byte shift = (byte) (seed - 3);
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), int.class);
                                cache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedKeys[k] = intValue;
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies as many round keys as the first pass produced; both passes start from
                // emptyInts, so the lengths match.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                cipher.block = 0;
                blocks: while (true) {
                    // Same layout as the helper version: block b reads data[b] and data[b + 1] and
                    // fills output[2b] to output[2b + 3].
                    int position = cipher.block;
                    if (position < data.length) {
                        int word = data[position];
                        char c = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) data[position];
                        cipher.left = (c << 16) + c1;
                        cipher.right = (c2 << 16) + c3;
                        BlockCipher.expandKey(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            rotationIndex = (rotationStep + 23) % 128;
                            int substituted = BlockCipher.substitute(cipher.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = substituted;
                                args[0] = cipher;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1309309778);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) CommonConfigBuilder.resolveClass(52
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 746);
                                    byte seed = (byte) 0;
                                    byte shift = (byte) seed;
                                    method = cls.getMethod(decodeName(seed, shift, (byte) shift), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = intValue;
                        }
                        int left = cipher.left;
                        int right = cipher.left = cipher.right;
                        cipher.right = left;
                        int newRight = left ^ roundKeys[16];
                        cipher.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        cipher.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipher.expandKey(roundKeys);
                        int blockIndex = cipher.block;
                        output[blockIndex * 2] = block[0];
                        output[blockIndex * 2 + 1] = block[1];
                        output[blockIndex * 2 + 2] = block[2];
                        output[blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cipher;
                            args[0] = cipher;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1770567972);
                            if (method == null) {
                                int first = 49 - TextUtils.lastIndexOf("", '0', 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class cls = (Class) CommonConfigBuilder.resolveClass(first,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        View.resolveSize(0, 0) + 3217);
                                // With stringSeed at 219, 219 & 5 = 1 and the shift becomes 0.
                                byte seed = (byte) (stringSeed & 5);
                                byte shift = (byte) (seed - 1);
                                method = cls.getMethod(decodeName(seed, shift, (byte) shift), Object.class, Object.class);
                                cache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Once the helper has advanced cipher.block, continue starts the next
                            // block. The lines after the if run only when the block index has
                            // reached or passed data.length.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // The decoded chars are cut to length and handed back through out[0], so
                    // length must not exceed data.length * 2.
                    out[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reached only after a failed reflective call. The target's own exception is preferred
            // over the InvocationTargetException that wraps it.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static Object emptyClassList(Object[] args, int key, int keyCheck, int seed) {
        offsetB = (offsetA + 97) % 128;
        // Collections.emptyList returns a shared immutable list, so no caller can add to the
        // result.
        List list = Collections.emptyList();
        offsetB = (offsetA + 113) % 128;
        return list;
    }

    @Override
    public final Completable deleteAll() {
        // Nothing runs until the Completable is subscribed, and each subscription runs the
        // callable again. It takes the shared statement, deletes inside a transaction and returns
        // null, so the Completable simply completes.
        ProcessIdDao_Impl owner = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int rotationIndex = 1;
            private static int rotationStep;

            private Void update() throws Exception {
                rotationIndex = (rotationStep + 123) % 128;
                // The statement is acquired before the transaction begins and released in the
                // finally block after endTransaction, so it goes back to the shared slot even if
                // the delete throws.
                SupportSQLiteStatement statement = owner.__preparedStmtOfDeleteAll.acquire();
                owner.database.beginTransaction();
                try {
                    // setTransactionSuccessful is reached only if the delete does not throw.
                    // Otherwise endTransaction rolls the delete back, and the exception reaches
                    // the subscriber as an error.
                    statement.executeUpdateDelete();
                    owner.database.setTransactionSuccessful();
                } finally {
                    owner.database.endTransaction();
                    owner.__preparedStmtOfDeleteAll.release(statement);
                }
                int i = rotationStep + 79;
                rotationIndex = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                rotationIndex = (rotationStep + 87) % 128;
                // The callable's result is the null from update, which Completable.fromCallable
                // ignores.
                Void update = update();
                rotationIndex = (rotationStep + 37) % 128;
                return update;
            }
        });
        int i = offsetA + 23;
        offsetB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<ProcessIdEntity> getProcessId(long processId) {
        // The SQL is decoded and the query acquired when getProcessId is called, not when the
        // Maybe is subscribed. The id fills the single parameter, and the callable reads the first
        // matching row.
        TextUtils.indexOf("", "");
        int[] data = {};
        // Color.alpha(0) is 0, so the decoded text is cut to 38 chars.
        int length = 38 - Color.alpha(0);
        Object[] out = new Object[1];
        decodeWords(data, length, out);
        // RoomSQLiteQuery.acquire takes a pooled query sized for one bind argument. The callable
        // gives it back only in its finalize method.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        statement.bindLong(1, processId);
        ProcessIdDao_Impl owner = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] stringTable = null;
            private static int stringSeed = 0;
            private static int rotationIndex;
            private static int rotationStep;
            private static int offsetE;
            private static int offsetF;
            // Fixed key combined with each transformed char value, by remainder on one path and by
            // XOR on the other.
            private static long longKey;

            static {
                initStringTable();
                rotationIndex = 0;
                rotationStep = 1;
                offsetE = 0;
                offsetF = 1;
                longKey = -8646255174726376121L;
            }

            // Decodes a column name through reflectively resolved helpers.
            private static void decodeText(String text, int seed, Object[] out) {
                // Turns the text into chars and puts the seed into state.seed before any helper
                // sees it. Each char is transformed by a reflective helper taking the char and the
                // state twice, then combined with longKey, and another helper advances the state.
                // A second pass narrows the stored longs to chars.
                Object source;
                if (text != null) {
                    rotationStep = (rotationIndex + 117) % 128;
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                char[] input = (char[]) source;
                DecodeState state = new DecodeState();
                state.seed = seed;
                int length = input.length;
                long[] decoded = new long[length];
                // The loop never steps state.index itself; the advance helper called after each
                // char moves it.
                state.index = 0;
                Throwable error;
                while (true) {
                    int index = state.index;
                    if (index >= input.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= input.length) {
                                out[0] = new String(chars);
                                return;
                            }
                            rotationStep = (rotationIndex + 103) % 128;
                            chars[position] = (char) (int) decoded[position];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    int first = (ViewConfiguration.getScrollBarSize() >> 8) + 87;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) CommonConfigBuilder.resolveClass(first,
                                            (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            TextUtils.indexOf("", "", 0) + 955);
                                    byte nameSeed = (byte) -1;
                                    byte shift = (byte) (nameSeed + 1);
                                    method = cls.getMethod(decodeName(nameSeed, shift, (byte) shift), Object.class, Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        break;
                    }
                    // The parity of rotationStep + 25 chooses the remainder path or the XOR path
                    // for this char. Both paths call the same transform helper and the same
                    // advance helper.
                    int step = rotationStep + 25;
                    rotationIndex = step % 128;
                    if (step % 2 != 0) {
                        char c = input[index];
                        Map cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-889751658);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) CommonConfigBuilder.resolveClass(72
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        48 - AndroidCharacter.getMirror('0')))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(-889751658, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // longKey % 8729366141699643986L is longKey itself, because the magnitude
                        // of -8646255174726376121 is smaller than the divisor. Java's % then takes
                        // the sign of longValue, so the stored value stays below longKey in
                        // magnitude.
                        decoded[index] = longValue % (longKey % 8729366141699643986L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(-693219838);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int first = 88
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                char second = (char) (TextUtils.indexOf("", '0') + 1);
                                long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) CommonConfigBuilder.resolveClass(first, second,
                                        956 - (currentThreadTimeMillis1 < -1L ? -1
                                        : currentThreadTimeMillis1 == -1L ? 0 : 1));
                                byte nameSeed = (byte) -1;
                                byte shift = (byte) (nameSeed + 1);
                                method = cls.getMethod(decodeName(nameSeed, shift, (byte) shift), Object.class, Object.class);
                                cache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    } else {
                        char c = input[index];
                        Map cache;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-889751658);
                            if (method == null) {
                                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 71;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) CommonConfigBuilder.resolveClass(first,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        TextUtils.lastIndexOf("", '0', 0) + 1))
                                        .getMethod("", int.class, Object.class, Object.class);
                                cache.put(-889751658, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        // The XOR mask is longKey ^ 0x7924f04176545a52L, which is constant for
                        // this class, so applying the same mask again would restore the value.
                        decoded[index] = longValue ^ (longKey ^ 0x7924f04176545a52L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = cache.get(-693219838);
                            if (method == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass(87 - Drawable.resolveOpacity(0, 0),
                                        (char) TextUtils.getOffsetBefore("", 0), 955 - Gravity.getAbsoluteGravity(0, 0));
                                byte nameSeed = (byte) -1;
                                byte shift = (byte) (nameSeed + 1);
                                method = cls.getMethod(decodeName(nameSeed, shift, (byte) shift), Object.class, Object.class);
                                cache.put(-693219838, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw ProcessIdDao_Impl.rethrowUnchecked(cause);
                }
                throw ProcessIdDao_Impl.rethrowUnchecked(error);
            }

            // Runs the bound query and finds three columns by decoded names. It builds one entity
            // from the first row, or returns null when there is no row, which makes
            // Maybe.fromCallable complete without a value. The cursor is closed on every exit
            // path, including failures.
            private ProcessIdEntity queryEntity() throws Exception {
                try {
                    RoomDatabase database = owner.database;
                    RoomSQLiteQuery query = statement;
                    boolean defaultValue = false;
                    ProcessIdEntity entity = null;
                    // Passing false for maybeCopy keeps the live cursor instead of copying it into
                    // memory, and no cancellation signal is given.
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    read: {
                        int idIndex;
                        int firstFlagIndex;
                        int secondFlagIndex;
                        Throwable error;
                        try {
                            // MeasureSpec.getMode(0) is 0, so the first seed is 15601. Each column
                            // name comes from decodeText with its own seed, and
                            // getColumnIndexOrThrow throws IllegalArgumentException when a decoded
                            // name is not a column of the result.
                            int firstSeed = 15601 - View.MeasureSpec.getMode(0);
                            Object[] firstName = new Object[1];
                            decodeText("", firstSeed, firstName);
                            idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstName[0]).intern());
                            int secondSeed = 39097 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] secondName = new Object[1];
                            decodeText("", secondSeed, secondName);
                            firstFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondName[0]).intern());
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int thirdSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3570;
                            Object[] thirdName = new Object[1];
                            decodeText("", thirdSeed, thirdName);
                            secondFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdName[0]).intern());
                            // An empty result means no entity: leaving the read block skips
                            // construction, closes the cursor and returns null.
                            if (!cursor.moveToFirst()) {
                                break read;
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            cursor.close();
                            // The cursor is closed before the failure is rethrown, so a missing
                            // column does not leave it open.
                            throw error;
                        }
                        offsetE = (offsetF + 11) % 128;
                        long id;
                        boolean firstFlag;
                        readFirst: {
                            try {
                                id = cursor.getLong(idIndex);
                                // Any nonzero int counts as true, so 2 gives true and only 0 gives
                                // false.
                                if (cursor.getInt(firstFlagIndex) != 0) {
                                    firstFlag = true;
                                    break readFirst;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                            offsetF = (offsetE + 45) % 128;
                            firstFlag = false;
                        }
                        try {
                            boolean secondFlag = cursor.getInt(secondFlagIndex) != 0 ? true : defaultValue;
                            // Only the first row is read. The constructor takes the id, then the
                            // flag from the second decoded column, then the one from the third.
                            entity = new ProcessIdEntity(id, firstFlag, secondFlag);
                            break read;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        cursor.close();
                        throw error;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable thrown) {
                    // Checked exceptions from the body pass through unchanged, because
                    // rethrowUnchecked throws them without declaring them.
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                // Delegates to queryEntity. A null entity from an empty result completes the Maybe
                // with no value.
                offsetF = (offsetE + 57) % 128;
                ProcessIdEntity entity = queryEntity();
                int i = offsetE + 47;
                offsetF = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return entity;
            }

            @Override
            protected void finalize() {
                int i = offsetF + 17;
                offsetE = i % 128;
                if (i % 2 != 0) {
                    statement.release();
                    throw null;
                }
                statement.release();
            }

            // Builds a method name from the byte table.
            private static String decodeName(short base, short start, byte count) {
                // Unlike the other variants, this one adds table values and makes 1 - count * 3
                // bytes, so count must be 0 or negative: count 0 gives one byte and count -1 gives
                // four. Reads begin at base + 5, because position moves before each read.
                byte[] table = stringTable;
                int scaled = count * 3;
                int position = base + 4;
                int value = 105 - start * 4;
                byte[] bytes = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = -1;
                if (table == null) {
                    value = position + last;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    position++;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    value += table[position];
                }
            }

            static void initStringTable() {
                stringTable = new byte[]{};
                stringSeed = 20;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast to T is erased, so any Throwable, checked or not, is thrown as it is.
                // The RuntimeException return type lets callers write throw in front of the call.
                throw (T) thrown;
            }
        });
        int i = offsetB + 71;
        offsetA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    @Override
    public final Single<Long> insertProcessId(ProcessIdEntity processIdEntity) {
        // The Single defers the insert until subscription. insertAndReturnId runs inside a
        // transaction, and the row id it returns, boxed as a Long, is the emitted value.
        ProcessIdDao_Impl processIdDao_Impl = this;
        Single single = Single.fromCallable(new Callable() {
            private static int rotationIndex;
            private static int rotationStep = 1;

            private Long insert() throws Exception {
                rotationIndex = (rotationStep + 115) % 128;
                processIdDao_Impl.database.beginTransaction();
                Long id;
                try {
                    // Binds through the insertion helper's bind and returns the SQLite row id of
                    // the new row.
                    long insertAndReturnId = processIdDao_Impl.__insertionAdapterOfProcessIdEntity.insertAndReturnId(processIdEntity);
                    processIdDao_Impl.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    // Without setTransactionSuccessful, endTransaction rolls the insert back. A
                    // failing insert therefore leaves no row, and its exception becomes the
                    // Single's error.
                    processIdDao_Impl.database.endTransaction();
                }
                int i = rotationStep + 61;
                rotationIndex = i % 128;
                if (i % 2 != 0) {
                    int trap = 53 / 0;
                }
                return id;
            }

            @Override
            public Object call() throws Exception {
                int i = rotationIndex + 93;
                rotationStep = i % 128;
                if (i % 2 == 0) {
                    insert();
                    throw null;
                }
                Long insert = insert();
                rotationStep = (rotationIndex + 109) % 128;
                return insert;
            }
        });
        offsetB = (offsetA + 109) % 128;
        return single;
    }

    @Override
    public final Completable updateProcessId(ProcessIdEntity processIdEntity) {
        // The Completable defers the update until subscription. handle binds the entity through
        // the update helper, with the id also as the fourth parameter, and the Completable
        // completes once the transaction ends successfully.
        ProcessIdDao_Impl processIdDao_Impl = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int rotationIndex;
            private static int rotationStep = 1;

            private Void update() throws Exception {
                rotationStep = (rotationIndex + 47) % 128;
                processIdDao_Impl.database.beginTransaction();
                try {
                    // Runs inside the transaction opened just above, so a failure here skips
                    // setTransactionSuccessful and the change is rolled back.
                    processIdDao_Impl.__updateAdapterOfProcessIdEntity.handle(processIdEntity);
                    processIdDao_Impl.database.setTransactionSuccessful();
                } finally {
                    processIdDao_Impl.database.endTransaction();
                }
                int i = rotationStep + 27;
                rotationIndex = i % 128;
                if (i % 2 != 0) {
                    int trap = 3 / 0;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                rotationIndex = (rotationStep + 115) % 128;
                Void update = update();
                rotationStep = (rotationIndex + 3) % 128;
                return update;
            }
        });
        int i = offsetB + 49;
        offsetA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return completable;
    }

    // Builds a method name from the byte table.
    private static String decodeName(short base, short start, int count) {
        // Builds count * 3 + 1 bytes. The first byte is base + 65, and table reads start at start
        // * 4 + 4, each one subtracted from the running value. If the table is null, the first
        // byte is length minus position instead, and reads begin one place later.
        int value = base + 65;
        int length = count * 3 + 1;
        int position = start * 4 + 4;
        byte[] table = stringTable;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            int nextPosition = position;
            nextPosition++;
            value = length + -position;
            position = nextPosition;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    static void initStringTable() {
        // Called from the static block before the counters are set. It leaves stringSeed at 219
        // for the outer decodeWords.
        stringTable = new byte[]{};
        stringSeed = 219;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Throws any Throwable without declaring it. The decoders in the statement helpers call it
        // too; the lookup callable uses its own copy.
        throw (T) thrown;
    }
}
