/*
 * Implements FlowConfigDao on a Room database: insert writes one FlowConfigEntity and returns its
 * row id, deleteAll runs one shared delete statement, and getFlowConfigById reads config rows by
 * id and pairs the first with its DelayedOnboardingEntity. Each of these returns an RxJava Single,
 * Completable or Maybe whose callable does the database work inside a transaction, and only when
 * subscribed. SQL text and column names are rebuilt at run time by the decodeString and decodeText
 * helpers, which call helper methods found by reflection through CommonConfigBuilder and cached in
 * its shared methodCache. getFlowConfigById first gathers the ids of all result rows into a
 * LongSparseArray, then dispatch and fetchDelayedOnboardings fill that map with one query per 999
 * keys, and only then is the first row turned into the returned pair.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ConfirmState;
import com.telrofen.welcome_sdk.DecodeConfig;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room DAO whose three public operations share one RoomDatabase; each anonymous class below
 * (insertion adapter, delete statement, and the query and insert callables) keeps its own static
 * decoding tables and counters, so identically named fields in them do not share values with the
 * fields of this class.
 */
public final class FlowConfigDao_Impl implements FlowConfigDao {
    /**
     * Byte table read by decodeText; its declaration initializer runs before the static block
     * below, because Java runs static initializers in textual order, so the array assigned by
     * initData is the one that stays.
     */
    private static byte[] encodedData = null;
    private static int keyVersion = 0;
    /**
     * flipState, flipNext, indexA and indexB are small static counters advanced modulo 128 as
     * methods run; their parity decides between the two branches that several methods contain.
     */
    private static int flipState;
    private static int flipNext;
    private static int indexA;
    private static int indexB;
    /**
     * Passed as the second int argument of the reflective per-character transform in decodeString,
     * alongside each shifted input character.
     */
    private static int seedValue;
    /**
     * Shared by every operation; the anonymous classes reach it through the enclosing instance to
     * open transactions and run queries.
     */
    final RoomDatabase database;
    /**
     * Binds a FlowConfigEntity into the insert statement built from its decoded createQuery text;
     * used only by insert.
     */
    final EntityInsertionAdapter insertionAdapter;
    /**
     * Compiled delete statement reused across deleteAll calls; each call must acquire it and
     * release it again so later calls can reuse the same handle.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initData must run before anything calls decodeText, since decodeText reads encodedData;
        // keeping it first in the static block guarantees that order.
        initData();
        flipState = 0;
        flipNext = 1;
        indexA = 0;
        indexB = 1;
        seedValue = -778713755;
    }

    /**
     * Builds the insertion adapter and the shared delete statement once per DAO instance; both
     * hold the same RoomDatabase passed in here.
     */
    public FlowConfigDao_Impl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        // Anonymous EntityInsertionAdapter whose createQuery decodes the insert SQL and whose bind
        // writes an entity's id and config into the statement slots.
        insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] encodedData = null;
            private static int keyVersion = 0;
            private static int flipState;
            private static int flipNext;
            private static int insertIndex;
            private static int indexB;
            // Key grid read by decodeString in row-major order; each entry is first passed through
            // a reflective transform, and the decoded keyChar supplies the row width.
            private static char[] keyChars;
            // Raw grid width; decodeString passes it through the same reflective transform as the
            // key grid before using it as the number of columns.
            private static char keyChar;

            static {
                initData();
                flipState = 0;
                flipNext = 1;
                insertIndex = 0;
                indexB = 1;
                keyChars = new char[]{};
                keyChar = '\u599d';
            }

            // Decodes an obfuscated string into out[0] using a pair-substitution table.
            private static void decodeString(int length, String text, byte offset, Object[] out) {
                int flip = flipNext + 69;
                flipState = flip % 128;
                if (flip % 2 != 0) {
                    throw null;
                }
                // A null text gives a null array, and any length above 0 then indexes it, so
                // callers supply a text with at least length characters.
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                DecodeConfig config = new DecodeConfig();
                char[] keys = keyChars;
                Throwable error;
                // Every reflective step below jumps out of this block on failure and ends at the
                // rethrow after it; the success path returns from inside the block, so the code
                // after it only runs with error set.
                decode: {
                    // Each key character is replaced by the result of the cached reflective method
                    // stored under key 136519697; the same method is used again below to turn
                    // keyChar into the grid width.
                    if (keys != null) {
                        int keyCount = keys.length;
                        char[] decodedKeys = new char[keyCount];
                        for (int i = 0; i < keyCount; i++) {
                            flipState = (flipNext + 113) % 128;
                            char key = keys[i];
                            char decodedKey;
                            try {
                                Object[] args = {(int) key};
                                // Reflective lookups follow one pattern: read the shared
                                // methodCache by a fixed integer key, and on a miss load the class
                                // through CommonConfigBuilder.loadClass, find the method by name
                                // and store it, so the lookup cost is paid once per key across all
                                // callers.
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(136519697);
                                if (method == null) {
                                    // TextUtils.lastIndexOf on the empty string returns -1, so the
                                    // second argument is -1 - (-1) = char 0, and
                                    // getTrimmedLength("") is 0, so the third argument is 2718.
                                    Class type = (Class) CommonConfigBuilder.loadClass((android.os.Process.myTid() >> 22)
                                            + 47, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            2718 - TextUtils.getTrimmedLength(""));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = type.getMethod(decodeText(one, zero, (byte) zero), int.class);
                                    cache.put(136519697, method);
                                }
                                // Invoked with a null receiver, so the target must be static; the
                                // boxed Character result is unboxed, and a null return would throw
                                // NullPointerException inside the try and be rethrown below.
                                decodedKey = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedKeys[i] = decodedKey;
                        }
                        keys = decodedKeys;
                    }
                    // The grid width comes from keyChar through the same transform as the key
                    // entries; row and column arithmetic below uses it as the modulus.
                    char rawWidth = keyChar;
                    char width;
                    try {
                        Object[] args = {(int) rawWidth};
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(136519697);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(TextUtils.indexOf("", '0') + 48,
                                    (char) Color.green(0), TextUtils.indexOf("", "", 0, 0) + 2718);
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            method = type.getMethod(decodeText(one, zero, (byte) zero), int.class);
                            cache.put(136519697, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // Characters are decoded in pairs; with an odd length the last character has
                    // no partner and is only shifted down by offset. For length 7, pairLength
                    // becomes 6, result[6] = chars[6] - offset, and pairs (0,1), (2,3), (4,5) go
                    // through the grid.
                    char[] result = new char[length];
                    int pairLength;
                    if (length % 2 != 0) {
                        flipState = (flipNext + 35) % 128;
                        pairLength = length - 1;
                        result[pairLength] = (char) (chars[pairLength] - offset);
                    } else {
                        pairLength = length;
                    }
                    // config carries the pair's index, characters, rows and columns between this
                    // loop and the reflective helpers; config.index is the loop variable, moved
                    // forward by 2 at the end of each pass.
                    if (pairLength > 1) {
                        config.index = 0;
                        while (true) {
                            int index = config.index;
                            if (index >= pairLength) {
                                break;
                            }
                            flipState = (flipNext + 1) % 128;
                            char first = chars[index];
                            config.firstChar = first;
                            char second = chars[index + 1];
                            config.secondChar = second;
                            // Two identical characters are not looked up in the grid; each is
                            // simply reduced by offset.
                            if (first == second) {
                                result[index] = (char) (first - offset);
                                index++;
                                result[index] = (char) (second - offset);
                            } else {
                                Map cache;
                                int column;
                                try {
                                    // The 13 arguments alternate config and width in a fixed
                                    // layout that must match the 13 parameter types registered
                                    // below; the helper's int result is compared with
                                    // config.secondColumn, which is read after the call.
                                    Object[] args = new Object[13];
                                    args[12] = config;
                                    args[11] = (int) width;
                                    args[10] = config;
                                    args[9] = config;
                                    args[8] = (int) width;
                                    args[7] = config;
                                    args[6] = config;
                                    args[5] = (int) width;
                                    args[4] = config;
                                    args[3] = config;
                                    args[2] = (int) width;
                                    args[1] = config;
                                    args[0] = config;
                                    cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-249127856);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        // CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0,
                                        // so the first argument is 50;
                                        // AndroidCharacter.getMirror('0') returns '0', giving char
                                        // 0; View.resolveSizeAndState(0, 0, 0) is 0, so the third
                                        // argument is 3217.
                                        Class type = (Class) CommonConfigBuilder.loadClass(50
                                                - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1),
                                                (char) (AndroidCharacter.getMirror('0') - 48),
                                                3217 - View.resolveSizeAndState(0, 0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        String name = decodeText(zero, zeroCopy, (byte) zeroCopy);
                                        Class[] parameterTypes = new Class[13];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = Object.class;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = intType;
                                        parameterTypes[6] = Object.class;
                                        parameterTypes[7] = Object.class;
                                        parameterTypes[8] = intType;
                                        parameterTypes[9] = Object.class;
                                        parameterTypes[10] = Object.class;
                                        parameterTypes[11] = intType;
                                        parameterTypes[12] = Object.class;
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(-249127856, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondColumn = config.secondColumn;
                                // Same-column case: the first output comes from the index a second
                                // reflective helper returns, and the second from the row-major
                                // cell secondRow * width + secondColumn. With width 5, row 2,
                                // column 3 that cell is 2 * 5 + 3 = 13.
                                if (column == secondColumn) {
                                    flipState = (flipNext + 71) % 128;
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = config;
                                        args[9] = (int) width;
                                        args[8] = config;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = config;
                                        args[4] = config;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = config;
                                        args[0] = config;
                                        Object method = cache.get(348145677);
                                        if (method == null) {
                                            // AndroidCharacter.getMirror('0') is '0' (48), so
                                            // classId is 122 - 48 = 74; complexToFraction(0, 0, 0)
                                            // is 0.0, so the third argument is 145.
                                            int classId = 122 - AndroidCharacter.getMirror('0');
                                            char classKey = (char) (android.os.Process.myPid() >> 22);
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class type = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                                    145 - (fraction > 0.0F ? 1
                                                    : fraction == 0.0F ? 0 : -1));
                                            Class[] parameterTypes = new Class[11];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            parameterTypes[4] = Object.class;
                                            parameterTypes[5] = Object.class;
                                            parameterTypes[6] = intType;
                                            parameterTypes[7] = intType;
                                            parameterTypes[8] = Object.class;
                                            parameterTypes[9] = intType;
                                            parameterTypes[10] = Object.class;
                                            method = type.getMethod("", parameterTypes);
                                            cache.put(348145677, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    int secondIndex = config.secondRow * width + config.secondColumn;
                                    int position = config.index;
                                    result[position] = keys[firstIndex];
                                    result[position + 1] = keys[secondIndex];
                                } else {
                                    int firstRow = config.firstRow;
                                    int secondRow = config.secondRow;
                                    // Same-row case: both columns move one place left, wrapping
                                    // around, and the new columns are written back into config.
                                    // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                                    // column 3 becomes 2.
                                    if (firstRow == secondRow) {
                                        int firstColumn = config.firstColumn = (config.firstColumn + width
                                                - 1) % width;
                                        int shiftedColumn = config.secondColumn = (secondColumn + width - 1)
                                                % width;
                                        int position = config.index;
                                        result[position] = keys[firstRow * width + firstColumn];
                                        result[position + 1] = keys[secondRow * width + shiftedColumn];
                                        flipNext = (flipState + 45) % 128;
                                    } else {
                                        // Different row and column: each character keeps its own
                                        // row and takes the other's column. With width 5, (row 1,
                                        // col 0) and (row 3, col 4) map to cells 1 * 5 + 4 = 9 and
                                        // 3 * 5 + 0 = 15.
                                        int secondIndex = secondRow * width + config.firstColumn;
                                        int position = config.index;
                                        result[position] = keys[firstRow * width + secondColumn];
                                        result[position + 1] = keys[secondIndex];
                                    }
                                }
                            }
                            // Moves to the next pair; both outputs for the current pair were
                            // written at index and index + 1.
                            config.index += 2;
                        }
                    }
                    // Final pass XORs characters with a 16-bit mask; which mask applies, and
                    // whether the index moves by 1 or by 11, depends on the parity of flipState +
                    // 63.
                    int i = 0;
                    while (i < length) {
                        int step = flipState + 63;
                        flipNext = step % 128;
                        if (step % 2 == 0) {
                            result[i] ^= 0x18d5;
                            i += 11;
                            continue;
                        }
                        result[i] ^= 0x359a;
                        i++;
                    }
                    // The method is void, so the decoded text reaches the caller through the
                    // one-element out array.
                    out[0] = new String(result);
                    return;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the original exception rather than the
                // wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.rethrow(cause);
                }
                throw FlowConfigDao_Impl.rethrow(error);
            }

            // The long for slot 1 comes from FlowConfigEntity.invoke, given the entity, two fixed
            // ints and the entity's identity hash; it is unboxed from Long, so a null result would
            // throw NullPointerException.
            private static void bindEntity(SupportSQLiteStatement statement, FlowConfigEntity entity) {
                statement.bindLong(1, ((Long) FlowConfigEntity.invoke(new Object[]{entity}, -1928520329, 1928520329,
                        System.identityHashCode(entity))).longValue());
                // bindString is not called with null: a null config is bound as SQL NULL instead.
                if (entity.getConfig() == null) {
                    int flip = insertIndex + 109;
                    indexB = flip % 128;
                    if (flip % 2 == 0) {
                        statement.bindNull(4);
                        return;
                    }
                    statement.bindNull(2);
                    return;
                }
                // A non-null config goes to slot 2, the slot that the null case also uses.
                statement.bindString(2, entity.getConfig());
                indexB = (insertIndex + 47) % 128;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int flip = insertIndex + 11;
                indexB = flip % 128;
                int parity = flip % 2;
                bindEntity(statement, (FlowConfigEntity) entity);
                if (parity == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int flip = insertIndex + 47;
                indexB = flip % 128;
                Object query;
                if (flip % 2 == 0) {
                    int length = 61 >> ViewConfiguration.getPressedStateDuration();
                    byte offset = (byte) (1 << ViewConfiguration.getTapTimeout() + 105);
                    Object[] result = new Object[1];
                    decodeString(length, "",
                            offset, result);
                    query = result[0];
                } else {
                    int length = 78 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    byte offset = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 25);
                    Object[] result = new Object[1];
                    decodeString(length, "",
                            offset, result);
                    query = result[0];
                }
                // intern returns the canonical String instance, so every call yields the same
                // object for equal decoded text.
                return ((String) query).intern();
            }

            // Builds a method name from the encoded byte table.
            private static String decodeText(byte base, short count, byte start) {
                // Rebuilds a method name as a running difference over encodedData: the first byte
                // is the starting value, and each later byte is the previous one minus the next
                // data byte. With count 0, last is 0, so one byte is written and returned without
                // reading data; a start of 100 with data byte 3 would give 97 next.
                int position = 4 - start * 4;
                int last = count * 3;
                byte[] data = encodedData;
                int value = base * 2 + 102;
                byte[] bytes = new byte[last + 1];
                int index;
                // initData assigns a non-null array in the static block, so after class
                // initialization this method takes the else branch and keeps the value computed
                // from base.
                if (data == null) {
                    index = 0;
                    value = position + -last;
                    position++;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b &
                        // 0xff); with hibyte 0 every byte maps to a char from 0 to 255.
                        return new String(bytes, 0);
                    }
                    byte step = data[position];
                    index++;
                    value += -step;
                    position++;
                }
            }

            // Called first from the static block so encodedData is set before decodeString or
            // createQuery can reach decodeText.
            static void initData() {
                encodedData = new byte[]{};
                keyVersion = 14;
            }
        };
        // Anonymous SharedSQLiteStatement for deleteAll; its createQuery decodes the delete SQL
        // with a different scheme from the insertion adapter, driven by the integer keys in its
        // static block.
        deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] encodedData = null;
            private static int keyVersion = 0;
            private static short[] shortTable;
            private static int flipState;
            private static int flipNext;
            private static int indexA;
            private static int indexB;
            // offsetKey, lengthKey and charKey are mixed into table positions, the decoded length
            // and the first character; each is XORed with the same long mask before use.
            private static int offsetKey;
            private static int lengthKey;
            private static int charKey;
            private static byte[] byteTable;

            static {
                initData();
                flipState = 0;
                flipNext = 1;
                indexA = 0;
                indexB = 1;
                offsetKey = 97699868;
                lengthKey = -524715947;
                charKey = 1328990195;
                byteTable = new byte[]{};
            }

            // Decodes an obfuscated string into out[0] from the byte or short table.
            private static void decodeString(int key, byte mask, short delta, int lengthSeed, int position,
                    Object[] out) {
                // ConfirmState holds tableIndex, counter, currentChar and previousChar, shared
                // between this method and the reflective helper that produces the first character.
                ConfirmState state = new ConfirmState();
                StringBuilder builder = new StringBuilder();
                int lengthMask = lengthKey;
                Throwable error;
                decode: {
                    int length;
                    // The length comes from a reflective helper applied to lengthSeed and
                    // lengthKey; a result of -1 means the real length must instead be read from
                    // byteTable or shortTable.
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthMask;
                        args[0] = lengthSeed;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-1293342587);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) CommonConfigBuilder.loadClass(40
                                    - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    (char) (17520 - ExpandableListView.getPackedPositionType(0L)),
                                    1993 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeText(zero, zeroCopy, (byte) zeroCopy);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(-1293342587, method);
                        }
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromTable;
                    // fromTable records which path set the length, because the starting table
                    // index below adds 1 when the length was read from a table.
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        // Each byte of byteTable goes through a reflective per-byte transform
                        // before the table is used; only the presence of a table is kept
                        // afterwards, and the read below goes back to byteTable itself.
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int flip = flipNext + 13;
                            flipState = flip % 128;
                            int count;
                            byte[] decodedBytes;
                            if (flip % 2 != 0) {
                                count = bytes.length;
                                decodedBytes = new byte[count];
                            } else {
                                count = bytes.length;
                                decodedBytes = new byte[count];
                            }
                            for (int i = 0; i < count; i++) {
                                flipNext = (flipState + 125) % 128;
                                byte value = bytes[i];
                                byte decoded;
                                try {
                                    Object[] args = {(int) value};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.loadClass(79
                                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 11005),
                                                Gravity.getAbsoluteGravity(0, 0) + 1579);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        // The method name's start argument is zeroCopy | 0x37, so
                                        // this lookup asks decodeText for a different starting
                                        // value from the other lookups in this class, which pass
                                        // 0.
                                        method = type.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy | 0x37)), int.class);
                                        cache.put(-987807742, method);
                                    }
                                    decoded = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decodedBytes[i] = decoded;
                            }
                            bytes = decodedBytes;
                        }
                        if (bytes != null) {
                            flipNext = (flipState + 47) % 128;
                            byte[] table = byteTable;
                            int offset = offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = position;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1293342587);
                                if (method == null) {
                                    // ExpandableListView.getPackedPositionChild(0L) returns -1 for
                                    // a group position, so classId is 39; PointF.length(0, 0) is
                                    // 0, giving char 17520; this lookup shares cache key
                                    // -1293342587 with the one above, so whichever runs first
                                    // stores the method.
                                    int classId = ExpandableListView.getPackedPositionChild(0L) + 40;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.loadClass(classId,
                                            (char) (17520 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                            1993 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String name = decodeText(zero, zeroCopy, (byte) zeroCopy);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod(name, parameterTypes);
                                    cache.put(-1293342587, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // XORing with the long mask and casting to int and then byte keeps
                            // only the low 8 bits of the table entry; the length is that byte plus
                            // the low 32 bits of lengthKey XOR the mask.
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                    + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        } else {
                            // Without a byte table the length is read from shortTable at position
                            // plus the masked offsetKey, keeping 16 bits of the entry before
                            // adding the masked lengthKey.
                            length = (short) ((short) (int) (shortTable[position
                                    + (int) (offsetKey ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (lengthKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A length of 0 or less skips decoding entirely, and the method returns the
                    // empty builder contents.
                    if (length > 0) {
                        flipState = (flipNext + 87) % 128;
                        // Characters are read backwards from this index: position + length - 2
                        // plus the masked offsetKey, plus 1 when the length came from a table.
                        state.tableIndex = position + length - 2
                                + (int) (offsetKey ^ 0x8c09094e0b97869L) + (fromTable != 1 ? 0 : 1);
                        int charMask = charKey;
                        Object appended;
                        try {
                            // The first character is produced by a reflective helper that receives
                            // the state, key, charKey and the builder; it sets state.currentChar
                            // and returns the builder, which is appended to here.
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = charMask;
                            args[1] = key;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(1823500468);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(32 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        2157 - (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                String name = decodeText(zero, (byte) zero, (byte) encodedData.length);
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                parameterTypes[3] = Object.class;
                                method = type.getMethod(name, parameterTypes);
                                cache.put(1823500468, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.currentChar);
                        // Each character after the first is built relative to the one before, so
                        // previousChar must be set before the loop starts.
                        state.previousChar = state.currentChar;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] decodedBytes = new byte[count];
                            for (int i = 0; i < count; i++) {
                                decodedBytes[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                            }
                            bytes = decodedBytes;
                        }
                        int useBytes;
                        int counter;
                        // useBytes chooses whether the loop reads byteTable or shortTable; with a
                        // byte table present it also depends on the parity of flipState + 27.
                        if (bytes != null) {
                            int flip = flipState + 27;
                            flipNext = flip % 128;
                            useBytes = flip % 2 == 0 ? 0 : 1;
                            counter = 1;
                        } else {
                            counter = 1;
                            useBytes = 0;
                        }
                        // counter runs from 1 to length - 1, so together with the first character
                        // the result has exactly length characters. For length 4: the first
                        // character, then counters 1, 2 and 3.
                        while (true) {
                            state.counter = counter;
                            if (state.counter >= length) {
                                break;
                            }
                            if (useBytes == 0) {
                                short value = (short) (int) (shortTable[state.tableIndex--] ^ 0x8c09094e0b97869L);
                                // Each character is the previous one plus ((entry + delta) ^
                                // mask), with the entry read at tableIndex, which then moves back
                                // by one. With a previous char of 100, entry + delta = 5 and mask
                                // 0, the next char is 105; char arithmetic wraps at 16 bits.
                                state.currentChar = (char) (state.previousChar
                                        + ((short) (value + delta) ^ mask));
                                flipState = (flipNext + 83) % 128;
                            } else {
                                byte value = (byte) (int) (byteTable[state.tableIndex--]
                                        ^ 0x8c09094e0b97869L);
                                state.currentChar = (char) (state.previousChar
                                        + ((byte) (value + delta) ^ mask));
                            }
                            builder.append(state.currentChar);
                            state.previousChar = state.currentChar;
                            counter = state.counter + 1;
                        }
                    }
                    // The builder's contents go to out[0]; a zero or negative length yields an
                    // empty string here.
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.rethrow(cause);
                }
                throw FlowConfigDao_Impl.rethrow(error);
            }

            @Override
            public String createQuery() {
                indexA = (indexB + 33) % 128;
                TypedValue.complexToFloat(0);
                ExpandableListView.getPackedPositionType(0L);
                ViewConfiguration.getScrollFriction();
                TextUtils.lastIndexOf("", '0');
                TextUtils.indexOf("", "", 0);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1349533866;
                byte mask = (byte) (56 - ExpandableListView.getPackedPositionGroup(0L));
                short delta = (short) Color.blue(0);
                int lengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 37;
                int position = TextUtils.getTrimmedLength("") + 445927307;
                Object[] result = new Object[1];
                decodeString(key, mask, delta, lengthSeed, position, result);
                // Interned so repeated calls return the same String instance for the delete SQL.
                String query = ((String) result[0]).intern();
                indexB = (indexA + 41) % 128;
                return query;
            }

            // Builds a method name from the encoded byte table.
            private static String decodeText(int base, short count, int start) {
                int position = 3 - base * 3;
                byte[] data = encodedData;
                int last = count * 3;
                int value = start + 67;
                byte[] bytes = new byte[last + 1];
                int index;
                if (data == null) {
                    index = 0;
                    value = -position + last;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    index++;
                    value = -data[position] + value;
                }
            }

            static void initData() {
                encodedData = new byte[]{};
                keyVersion = 133;
            }
        };
    }

    /**
     * Returns an empty list, so this DAO names no extra classes; the counter updates around it do
     * not change the result on the returning path.
     */
    public static List<Class<?>> getRequiredClasses() {
        indexB = (indexA + 81) % 128;
        List list = Collections.emptyList();
        int flip = indexB + 81;
        indexA = flip % 128;
        if (flip % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated string into out[0], optionally rotated and reversed.
    private static void decodeString(boolean reverse, int shift, int length, int offset, String text, Object[] out) {
        // The whole body sits in a catch-all that passes any throwable to rethrow, so checked
        // exceptions leave this method without a throws clause.
        try {
            Object source;
            if (text != null) {
                int flip = flipNext + 53;
                flipState = flip % 128;
                if (flip % 2 != 0) {
                    text.toCharArray();
                    throw null;
                }
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] chars = (char[]) source;
            // DecodeState carries the index, current char and rotation amount between this loop
            // and the reflective helper called with the state.
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // The loop never advances state.index itself; progress through the array depends
                // on the helper invoked with the state below changing it.
                int index = state.index;
                if (index < length) {
                    // Each output char starts as offset plus the input char, then is replaced by
                    // the result of the reflective transform given that value and seedValue.
                    char value = result[index] = (char) (offset + (state.current = chars[index]));
                    int seed = seedValue;
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) value;
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(597457832);
                        if (method == null) {
                            // AndroidCharacter.getMirror('0') returns '0' (48), so the first
                            // loadClass argument is 45.
                            Class type = (Class) CommonConfigBuilder.loadClass(AndroidCharacter.getMirror('0') - 3,
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9460),
                                    2397 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            String name = decodeText(minusOne, zero, (byte) zero);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(597457832, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    result[index] = decoded;
                    // The same state is passed twice to this helper; whatever it changes in the
                    // state is what moves the loop on.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(182075930);
                        if (method == null) {
                            // View.resolveSize(0, 0) and Gravity.getAbsoluteGravity(0, 0) are both
                            // 0, giving 48 and 2532; the lookup under the same key in the reverse
                            // loop computes 2531 - ImageFormat.getBitsPerPixel(0) = 2531 - (-1) =
                            // 2532.
                            Class type = (Class) CommonConfigBuilder.loadClass(48 - View.resolveSize(0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    2532 - Gravity.getAbsoluteGravity(0, 0));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            method = type.getMethod(decodeText(minusOne, zero, (byte) (zero + 1)), Object.class, Object.class);
                            cache.put(182075930, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    flipState = (flipNext + 87) % 128;
                    continue;
                }
                // A positive shift rotates the decoded text left by shift places: for "abcde" with
                // shift 2 the copy's first two chars go to the end and the rest move to the front,
                // giving "cdeab"; a shift above length makes arraycopy throw.
                if (shift > 0) {
                    flipNext = (flipState + 1) % 128;
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int shiftCount = state.shift;
                    System.arraycopy(copy, 0, result, length - shiftCount, shiftCount);
                    int shiftStart = state.shift;
                    System.arraycopy(copy, shiftStart, result, 0, length - shiftStart);
                }
                // Reversal writes the mirrored position into a fresh array, so "abc" becomes
                // "cba"; the loop again relies on the helper called with the state to advance
                // state.index.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            result = reversed;
                            break;
                        }
                        reversed[position] = result[length - position - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(182075930);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 48, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        2531 - ImageFormat.getBitsPerPixel(0));
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                method = type.getMethod(decodeText(minusOne, zero, (byte) (zero + 1)), Object.class, Object.class);
                                cache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the original cause is
            // thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Loads the delayed onboarding rows whose keys are in the given map, in batches of 999.
    private static Object fetchDelayedOnboardings(Object[] args) {
        try {
            // args holds the DAO instance and the LongSparseArray whose keys are the ids to look
            // up; results are written back into the same map as values.
            FlowConfigDao_Impl impl = (FlowConfigDao_Impl) args[0];
            LongSparseArray map = (LongSparseArray) args[1];
            // An empty map needs no query and leaves the map unchanged.
            if (map.isEmpty()) {
                return null;
            }
            // Larger maps are split so no statement binds more than 999 parameters, SQLite's
            // traditional default limit. With 2500 keys the batches hold 999, 999 and 502 keys,
            // each fetched by a nested call and copied back into map.
            if (map.size() > 999) {
                LongSparseArray batch = new LongSparseArray(999);
                int total = map.size();
                int i = 0;
                int batchSize = 0;
                while (i < total) {
                    // Batch keys start with null values; the nested call fills them, and putAll
                    // then copies every batch entry, filled or still null, back into the full map.
                    batch.put(map.keyAt(i), null);
                    i++;
                    if (++batchSize == 999) {
                        // Re-entering through dispatch with a batch of at most 999 keys reaches
                        // the single-query path below rather than splitting again.
                        dispatch(new Object[]{impl, batch}, 1060156842, -1060156842, System.identityHashCode(impl));
                        map.putAll(batch);
                        batch = new LongSparseArray(999);
                        batchSize = 0;
                    }
                }
                if (batchSize > 0) {
                    int flip = indexA + 43;
                    indexB = flip % 128;
                    if (flip % 2 == 0) {
                        dispatch(new Object[]{impl, batch}, 1060156842, -1060156842, System.identityHashCode(impl));
                        map.putAll(batch);
                        throw null;
                    }
                    dispatch(new Object[]{impl, batch}, 1060156842, -1060156842, System.identityHashCode(impl));
                    map.putAll(batch);
                }
                return null;
            }
            // The SQL is assembled from a decoded head, one placeholder per key, and a decoded
            // tail, so the number of placeholders always matches map.size().
            StringBuilder builder = StringUtil.newStringBuilder();
            int selectShift = 83 - View.resolveSizeAndState(0, 0, 0);
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int selectLength = 144 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            int selectOffset = TextUtils.getOffsetAfter("", 0) + 155;
            Object[] selectPart = new Object[1];
            decodeString(false, selectShift, selectLength, selectOffset,
                    "",
                    selectPart);
            builder.append(((String) selectPart[0]).intern());
            int size = map.size();
            // Room's StringUtil.appendPlaceholders appends size comma-separated question marks;
            // for 3 keys it appends "?,?,?".
            StringUtil.appendPlaceholders(builder, size);
            int closeShift = (KeyEvent.getMaxKeyCode() >> 16) + 1;
            int closeLength = TextUtils.getOffsetAfter("", 0) + 1;
            long threadTime = SystemClock.currentThreadTimeMillis();
            int closeOffset = 103 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] closePart = new Object[1];
            decodeString(true, closeShift, closeLength, closeOffset, "", closePart);
            // The query is acquired with size arguments, matching the placeholders appended above.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) closePart[0]).intern()).toString(), size);
            indexA = (indexB + 105) % 128;
            int argIndex = 1;
            // SQLite parameter indexes start at 1, so the key at map position i is bound to
            // parameter i + 1.
            for (int i = 0; i < map.size(); i++) {
                query.bindLong(argIndex, map.keyAt(i));
                argIndex++;
            }
            // Passing false for maybeCopy runs the query without asking Room to copy the cursor;
            // the cursor must be closed on every path below.
            Cursor cursor = DBUtil.query(impl.database, query, false, null);
            int keyIndex;
            Throwable error;
            lookup: {
                try {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int keyShift = 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    float complexValue = TypedValue.complexToFloat(0);
                    int keyLength = 14 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    int keyOffset = Color.alpha(0) + 165;
                    Object[] keyName = new Object[1];
                    decodeString(true, keyShift, keyLength, keyOffset,
                            "", keyName);
                    // getColumnIndex returns -1 when the decoded column is absent; the result then
                    // leaves every map value as it was.
                    keyIndex = CursorUtil.getColumnIndex(cursor, ((String) keyName[0]).intern());
                    // A found column skips the close-and-return path and moves to reading rows.
                    if (keyIndex != -1) {
                        break lookup;
                    }
                } catch (Throwable e) {
                    error = e;
                    cursor.close();
                    throw error;
                }
                int flip = indexB + 85;
                indexA = flip % 128;
                if (flip % 2 != 0) {
                    cursor.close();
                    int crash = 9 / 0;
                } else {
                    cursor.close();
                }
                int nextFlip = indexA + 93;
                indexB = nextFlip % 128;
                if (nextFlip % 2 == 0) {
                    throw null;
                }
                return null;
            }
            while (true) {
                boolean hasNext;
                try {
                    hasNext = cursor.moveToNext();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                if (!hasNext) {
                    cursor.close();
                    return null;
                }
                indexB = (indexA + 117) % 128;
                long key;
                long firstValue;
                long secondValue;
                long thirdValue;
                int flag;
                try {
                    // Rows are matched by the value in the looked-up key column, not by row order.
                    key = cursor.getLong(keyIndex);
                    // Rows whose key is not in the map are skipped; containsKey is true for keys
                    // whose value is still null, so every requested key qualifies.
                    if (!map.containsKey(key)) {
                        continue;
                    }
                    // The remaining fields are read by fixed positions 0 to 5, so the selected
                    // columns must come in this order: three longs, two int flags and a nullable
                    // text.
                    firstValue = cursor.getLong(0);
                    secondValue = cursor.getLong(1);
                    thirdValue = cursor.getLong(2);
                    flag = cursor.getInt(3);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                boolean firstFlag;
                // Any non-zero int counts as true, so stored values 1 and 2 both give true and
                // only 0 gives false.
                if (flag != 0) {
                    indexA = (indexB + 55) % 128;
                    firstFlag = true;
                } else {
                    firstFlag = false;
                }
                try {
                    boolean secondFlag = cursor.getInt(4) != 0;
                    String text = cursor.isNull(5) ? null : cursor.getString(5);
                    // put replaces an existing value, so if two rows share a key the later row
                    // wins.
                    map.put(key, new DelayedOnboardingEntity(firstValue, secondValue, thirdValue, firstFlag, secondFlag, text));
                } catch (Throwable e) {
                    error = e;
                    break;
                }
            }
            // Reached only after a read failed; the cursor is closed before the error is thrown
            // on.
            cursor.close();
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only args is used; the three ints are not read here, and every call reaches
     * fetchDelayedOnboardings.
     */
    public static Object dispatch(Object[] args, int id, int check, int hash) {
        return fetchDelayedOnboardings(args);
    }

    /**
     * Fills map in place for this DAO: callers put the wanted ids as keys first and read the
     * matching DelayedOnboardingEntity values afterwards.
     */
    final void fetchDelayedOnboardingMap(LongSparseArray map) {
        dispatch(new Object[]{this, map}, 1060156842, -1060156842, System.identityHashCode(this));
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int counterA;
            private static int counterB = 1;

            private Void performDelete() throws Exception {
                counterB = (counterA + 79) % 128;
                // The shared statement is acquired before the transaction starts and returned in
                // the finally block, so a failing delete still gives the handle back for later
                // calls.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The number of deleted rows is discarded; the Completable only reports
                    // success or failure.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // Without setTransactionSuccessful, endTransaction rolls the transaction back,
                    // so a throw from executeUpdateDelete leaves no partial delete.
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
                counterB = (counterA + 39) % 128;
                return null;
            }

            @Override
            public Object call() throws Exception {
                counterB = (counterA + 97) % 128;
                Void result = performDelete();
                counterA = (counterB + 45) % 128;
                return result;
            }
        });
        int flip = indexA + 13;
        indexB = flip % 128;
        if (flip % 2 == 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<FlowConfigAndDelayedOnboarding> getFlowConfigById(long id) {
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getTapTimeout();
        AudioTrack.getMaxVolume();
        int shift = (ViewConfiguration.getTouchSlop() >> 8) + 34;
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 38;
        int offset = 137 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] result = new Object[1];
        decodeString(true, shift, length, offset,
                "",
                result);
        // One argument slot is reserved, which the id fills at parameter index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        query.bindLong(1, id);
        // Maybe.fromCallable completes empty when the callable returns null, so a missing row
        // reaches subscribers as an empty Maybe rather than an error.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] encodedData = null;
            private static int keyVersion = 0;
            private static int flipState;
            private static int flipNext;
            private static int counterA;
            private static int counterB;
            private static char[] keyChars;
            private static char keyChar;

            static {
                initData();
                flipState = 0;
                flipNext = 1;
                counterA = 0;
                counterB = 1;
                keyChars = new char[]{};
                keyChar = '\u599f';
            }

            // Decodes an obfuscated string into out[0] using a pair-substitution table.
            private static void decodeString(int length, String text, byte offset, Object[] out) {
                // Follows the same grid scheme as the insertion adapter's decodeString, but with
                // its own key table, keyChar and final XOR masks, so both must stay paired with
                // the texts each class passes in.
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                DecodeConfig config = new DecodeConfig();
                char[] keys = keyChars;
                Throwable error;
                decode: {
                    if (keys != null) {
                        int keyCount = keys.length;
                        char[] decodedKeys = new char[keyCount];
                        for (int i = 0; i < keyCount; i++) {
                            char key = keys[i];
                            char decodedKey;
                            try {
                                Object[] args = {(int) key};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(136519697);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // When scroll friction is positive the first argument is 47,
                                    // the same value getPackedPositionGroup(0L) + 47 gives in the
                                    // width lookup below; both use cache key 136519697.
                                    Class type = (Class) CommonConfigBuilder.loadClass(48
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            ExpandableListView.getPackedPositionGroup(0L) + 2718);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = type.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                                    cache.put(136519697, method);
                                }
                                decodedKey = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedKeys[i] = decodedKey;
                        }
                        keys = decodedKeys;
                    }
                    char rawWidth = keyChar;
                    char width;
                    try {
                        Object[] args = {(int) rawWidth};
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(136519697);
                        if (method == null) {
                            int classId = ExpandableListView.getPackedPositionGroup(0L) + 47;
                            float minVolume = AudioTrack.getMinVolume();
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            // AudioTrack.getMinVolume() is 0.0, giving char 0; with a positive
                            // elapsed CPU time the third argument is 2718, matching the other
                            // lookups under this key.
                            Class type = (Class) CommonConfigBuilder.loadClass(classId,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 2717);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(decodeText(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                            cache.put(136519697, method);
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    char[] result = new char[length];
                    int pairLength;
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        result[pairLength] = (char) (chars[pairLength] - offset);
                        flipState = (flipNext + 91) % 128;
                    } else {
                        pairLength = length;
                    }
                    // Pair decoding matches the insertion adapter's method: identical pairs are
                    // shifted by offset, and other pairs are resolved through the grid by
                    // same-column, same-row or rectangle rules.
                    if (pairLength > 1) {
                        int flip = flipState + 91;
                        flipNext = flip % 128;
                        int parity = flip % 2;
                        config.index = 0;
                        while (true) {
                            int index = config.index;
                            if (index >= pairLength) {
                                break;
                            }
                            char first = chars[index];
                            config.firstChar = first;
                            char second = chars[index + 1];
                            config.secondChar = second;
                            if (first == second) {
                                result[index] = (char) (first - offset);
                                index++;
                                result[index] = (char) (second - offset);
                            } else {
                                Map cache;
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = config;
                                    args[11] = (int) width;
                                    args[10] = config;
                                    args[9] = config;
                                    args[8] = (int) width;
                                    args[7] = config;
                                    args[6] = config;
                                    args[5] = (int) width;
                                    args[4] = config;
                                    args[3] = config;
                                    args[2] = (int) width;
                                    args[1] = config;
                                    args[0] = config;
                                    cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-249127856);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class type = (Class) CommonConfigBuilder.loadClass(50
                                                - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1),
                                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                (KeyEvent.getMaxKeyCode() >> 16) + 3217);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        String name = decodeText(zero, zeroCopy, (byte) zeroCopy);
                                        Class[] parameterTypes = new Class[13];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = Object.class;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = intType;
                                        parameterTypes[6] = Object.class;
                                        parameterTypes[7] = Object.class;
                                        parameterTypes[8] = intType;
                                        parameterTypes[9] = Object.class;
                                        parameterTypes[10] = Object.class;
                                        parameterTypes[11] = intType;
                                        parameterTypes[12] = Object.class;
                                        method = type.getMethod(name, parameterTypes);
                                        cache.put(-249127856, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondColumn = config.secondColumn;
                                if (column == secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = config;
                                        args[9] = (int) width;
                                        args[8] = config;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = config;
                                        args[4] = config;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = config;
                                        args[0] = config;
                                        Object method = cache.get(348145677);
                                        if (method == null) {
                                            // Drawable.resolveOpacity(0, 0) returns 0 when both
                                            // opacities are equal, so the first argument is 74, as
                                            // in the insertion adapter's lookup under key
                                            // 348145677.
                                            Class type = (Class) CommonConfigBuilder.loadClass(74
                                                    - Drawable.resolveOpacity(0, 0),
                                                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                                                    145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                            Class[] parameterTypes = new Class[11];
                                            parameterTypes[0] = Object.class;
                                            parameterTypes[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            parameterTypes[2] = intType;
                                            parameterTypes[3] = intType;
                                            parameterTypes[4] = Object.class;
                                            parameterTypes[5] = Object.class;
                                            parameterTypes[6] = intType;
                                            parameterTypes[7] = intType;
                                            parameterTypes[8] = Object.class;
                                            parameterTypes[9] = intType;
                                            parameterTypes[10] = Object.class;
                                            method = type.getMethod("", parameterTypes);
                                            cache.put(348145677, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decode;
                                    }
                                    int secondIndex = config.secondRow * width + config.secondColumn;
                                    int position = config.index;
                                    result[position] = keys[firstIndex];
                                    result[position + 1] = keys[secondIndex];
                                } else {
                                    int firstRow = config.firstRow;
                                    int secondRow = config.secondRow;
                                    if (firstRow == secondRow) {
                                        flipState = (flipNext + 31) % 128;
                                        int firstColumn = config.firstColumn = (config.firstColumn + width
                                                - 1) % width;
                                        int shiftedColumn = config.secondColumn = (secondColumn + width - 1)
                                                % width;
                                        int position = config.index;
                                        result[position] = keys[firstRow * width + firstColumn];
                                        result[position + 1] = keys[secondRow * width + shiftedColumn];
                                    } else {
                                        int secondIndex = secondRow * width + config.firstColumn;
                                        int position = config.index;
                                        result[position] = keys[firstRow * width + secondColumn];
                                        result[position + 1] = keys[secondIndex];
                                    }
                                }
                            }
                            config.index += 2;
                            flipState = (flipNext + 51) % 128;
                        }
                    }
                    // The final XOR pass here uses its own mask pair and step; the mask chosen
                    // depends on the parity of flipNext + 33.
                    int i = 0;
                    while (i < length) {
                        int step = flipNext + 33;
                        flipState = step % 128;
                        if (step % 2 != 0) {
                            result[i] ^= 0x4c3d;
                            i += 109;
                            continue;
                        }
                        result[i] ^= 0x359a;
                        i++;
                    }
                    String decoded = new String(result);
                    flipNext = (flipState + 9) % 128;
                    out[0] = decoded;
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FlowConfigDao_Impl.rethrow(cause);
                }
                throw FlowConfigDao_Impl.rethrow(error);
            }

            // Runs the query in a transaction and pairs the flow config with its delayed onboarding.
            private FlowConfigAndDelayedOnboarding loadFlowConfig() throws Exception {
                // Every failure path closes the cursor if it was opened, ends the transaction
                // without marking it successful, and is thrown on through rethrow.
                try {
                    database.beginTransaction();
                    Throwable error;
                    transaction: {
                        Cursor cursor;
                        Throwable cursorError;
                        read: {
                            int idIndex;
                            int configIndex;
                            LongSparseArray onboardings;
                            String config;
                            FlowConfigAndDelayedOnboarding onboarding;
                            try {
                                RoomDatabase db = database;
                                RoomSQLiteQuery statement = query;
                                config = null;
                                onboarding = null;
                                // Passing true for maybeCopy lets Room copy the cursor's rows
                                // before they are read here.
                                cursor = DBUtil.query(db, statement, true, null);
                                try {
                                    int idLength = 2 - TextUtils.indexOf("", "", 0, 0);
                                    byte idOffset = (byte) (53 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    Object[] idName = new Object[1];
                                    decodeString(idLength, "", idOffset, idName);
                                    // getColumnIndexOrThrow throws IllegalArgumentException when a
                                    // decoded column name is missing, which ends the transaction
                                    // through the error path.
                                    idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                                    int configLength = 7 - TextUtils.indexOf("", '0', 0);
                                    byte configOffset = (byte) (24 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    Object[] configName = new Object[1];
                                    decodeString(configLength, "", configOffset, configName);
                                    configIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) configName[0]).intern());
                                    // Starts empty and is keyed by each row's id during the first
                                    // pass; fetchDelayedOnboardings then fills its values.
                                    onboardings = new LongSparseArray();
                                } catch (Throwable e) {
                                    cursorError = e;
                                    break read;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break transaction;
                            }
                            while (true) {
                                collect: {
                                    built: {
                                        noRow: {
                                            long id;
                                            configRead: {
                                                try {
                                                    try {
                                                        // First pass: each successful moveToNext jumps to
                                                        // the code that records the row's id as a map key;
                                                        // only when the cursor is exhausted does the fetch
                                                        // and build step run.
                                                        if (cursor.moveToNext()) {
                                                            break collect;
                                                        }
                                                        // Rewinding to -1 makes the later moveToFirst read
                                                        // the first row again after the first pass has
                                                        // walked the whole cursor.
                                                        cursor.moveToPosition(-1);
                                                        Object[] fetchArgs = new Object[2];
                                                        fetchArgs[0] = FlowConfigDao_Impl.this;
                                                        fetchArgs[1] = onboardings;
                                                        // All ids are in the map at this point, so the
                                                        // related delayed onboarding rows are fetched with
                                                        // as few queries as the 999-key batching allows.
                                                        FlowConfigDao_Impl.dispatch(fetchArgs, 1060156842, -1060156842,
                                                                System.identityHashCode(FlowConfigDao_Impl.this));
                                                        // With no rows, onboarding stays null, the
                                                        // transaction is still marked successful, and the
                                                        // callable returns null.
                                                        if (!cursor.moveToFirst()) {
                                                            break noRow;
                                                        }
                                                        id = cursor.getLong(idIndex);
                                                        // When the config column is SQL NULL, config keeps
                                                        // the null it was given before the query, and the
                                                        // entity is built with it.
                                                        if (!cursor.isNull(configIndex)) {
                                                            config = cursor.getString(configIndex);
                                                            break configRead;
                                                        }
                                                    } catch (Throwable e) {
                                                        cursorError = e;
                                                        break;
                                                    }
                                                } catch (Throwable e) {
                                                    error = e;
                                                    break transaction;
                                                }
                                                counterA = (counterB + 29) % 128;
                                            }
                                            try {
                                                try {
                                                    FlowConfigEntity entity = new FlowConfigEntity(id, config);
                                                    // The lookup uses the first row's id; if no delayed
                                                    // onboarding row matched, get returns null and the
                                                    // pair holds a null onboarding.
                                                    DelayedOnboardingEntity delayedOnboarding = (DelayedOnboardingEntity) onboardings.get(cursor.getLong(idIndex));
                                                    onboarding = new FlowConfigAndDelayedOnboarding(entity, delayedOnboarding);
                                                    break built;
                                                } catch (Throwable e) {
                                                    cursorError = e;
                                                    break;
                                                }
                                            } catch (Throwable e) {
                                                error = e;
                                                break transaction;
                                            }
                                        }
                                        counterA = (counterB + 45) % 128;
                                    }
                                    try {
                                        try {
                                            // Marking success before closing the cursor and ending
                                            // the transaction commits the read transaction on the
                                            // normal path.
                                            database.setTransactionSuccessful();
                                        } catch (Throwable e) {
                                            cursorError = e;
                                            break;
                                        }
                                        cursor.close();
                                    } catch (Throwable e) {
                                        error = e;
                                        break transaction;
                                    }
                                    database.endTransaction();
                                    return onboarding;
                                }
                                counterB = (counterA + 61) % 128;
                                try {
                                    try {
                                        // Only the key matters in the first pass; the null value
                                        // is replaced later if a matching delayed onboarding row
                                        // exists.
                                        onboardings.put(cursor.getLong(idIndex), null);
                                    } catch (Throwable e) {
                                        cursorError = e;
                                        break;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break transaction;
                                }
                            }
                        }
                        // Closing the cursor comes before the transaction ends; the original
                        // cursor error is caught straight back so the shared code below can end
                        // the transaction and rethrow it.
                        try {
                            cursor.close();
                            throw cursorError;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    database.endTransaction();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                counterB = (counterA + 15) % 128;
                FlowConfigAndDelayedOnboarding onboarding = loadFlowConfig();
                counterB = (counterA + 77) % 128;
                return onboarding;
            }

            @Override
            protected void finalize() {
                counterB = (counterA + 91) % 128;
                query.release();
                counterB = (counterA + 51) % 128;
            }

            // Builds a method name from the encoded byte table.
            private static String decodeText(int start, int count, short base) {
                // Output length is 1 - count * 2, so a count of 0 yields a one-byte name; each
                // later byte is the previous value minus the next byte of encodedData, starting at
                // position start * 2 + 4.
                int length = 1 - count * 2;
                int value = base * 2 + 102;
                int position = start * 2 + 4;
                byte[] data = encodedData;
                byte[] bytes = new byte[length];
                int index;
                if (data == null) {
                    int nextPosition = position;
                    nextPosition++;
                    index = 0;
                    value = -position + length;
                    position = nextPosition;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        return new String(bytes, 0);
                    }
                    byte step = data[position];
                    position++;
                    index = next;
                    value = -step + value;
                }
            }

            static void initData() {
                encodedData = new byte[]{};
                keyVersion = 77;
            }

            // Rethrows a checked throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is inferred at each call site as an unchecked type, so the compiler does not
                // require callers to declare the checked throwable; the declared RuntimeException
                // return lets callers write throw rethrow(e) so the compiler sees that the path
                // ends.
                throw (T) thrown;
            }
        });
        int flip = indexB + 55;
        indexA = flip % 128;
        if (flip % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    @Override
    public final Single<Long> insert(FlowConfigEntity entity) {
        Single single = Single.fromCallable(new Callable() {
            private static int counterA;
            private static int counterB = 1;

            private Long performInsert() throws Exception {
                counterB = (counterA + 89) % 128;
                database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and returns
                    // the new row id, which becomes the Single's value once the transaction is
                    // marked successful.
                    long insertedId = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // endTransaction always runs; if the insert threw, the transaction was not
                    // marked successful and is rolled back.
                    database.endTransaction();
                }
                int flip = counterA + 53;
                counterB = flip % 128;
                if (flip % 2 == 0) {
                    int crash = 66 / 0;
                }
                return id;
            }

            @Override
            public Object call() throws Exception {
                int flip = counterB + 93;
                counterA = flip % 128;
                if (flip % 2 != 0) {
                    performInsert();
                    throw null;
                }
                Long id = performInsert();
                counterA = (counterB + 47) % 128;
                return id;
            }
        });
        int flip = indexB + 83;
        indexA = flip % 128;
        if (flip % 2 != 0) {
            throw null;
        }
        return single;
    }

    // Builds a method name from the encoded byte table.
    private static String decodeText(byte start, short count, byte base) {
        // Same running-difference scheme as the callable's decodeText, with the first byte taken
        // from base * 3 + 98; position is advanced before each read, so the first data byte used
        // is at start + 5.
        int length = 1 - count * 2;
        byte[] data = encodedData;
        int position = start + 4;
        int value = base * 3 + 98;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                return new String(bytes, 0);
            }
            value = -data[position] + value;
            index = next;
        }
    }

    /**
     * Called from the class's static block before any decodeText call, giving decodeText a
     * non-null table.
     */
    static void initData() {
        encodedData = new byte[]{};
        keyVersion = 68;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable unchanged; because T is inferred as an unchecked type at each
        // call site, checked exceptions pass through methods that do not declare them.
        throw (T) thrown;
    }
}
