/*
 * Persists document scan results and clears them through a Room-style DAO.
 * insertDocumentScanResult and deleteAll each wrap their database work in an RxJava Single or
 * Completable, so it runs only when subscribed, and always inside a transaction on __db. The
 * insertion adapter binds seven columns of a DocumentScanResultEntity, and the shared statement
 * runs the delete. The SQL text and the enum names for the document type column are not stored as
 * literals. Decoder routines build them at run time, calling helper methods found by reflection
 * and kept in the shared CommonConfigBuilder.methodCache. Static step and count fields are updated
 * modulo 128 along each path, and their parity picks between paired branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ChainCursor;
import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.TableCursor;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements DocumentScanResultDao. The suppression covers the raw Map and Class casts of
 * reflective results and the generic cast in sneakyThrow.
 */
@SuppressWarnings("unchecked")
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    /**
     * Delta table read by decodeName. It is set to an empty array by initNameTable before any
     * decoding can run.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Paired counters for decodeString and decodeFromTable. Every update takes a non-negative sum
     * modulo 128, so each value stays within 0 to 127.
     */
    private static int decodeCount;
    private static int decodeStep;
    /**
     * Paired counters for the public DAO methods and documentTypeName, updated the same way modulo
     * 128.
     */
    private static int callCount;
    private static int callStep;
    /**
     * Key for decodeString. It is XORed with a constant before it goes to CharCursor.prepare, and
     * it is also passed unchanged to the per-character reflective call.
     */
    private static long stringKey;
    /**
     * Source characters for decodeFromTable. Each case of documentTypeName reads its own start and
     * count from this table.
     */
    private static char[] charTable;
    /**
     * Key passed with every character to the second reflective call in decodeFromTable.
     */
    private static long tableKey;
    /**
     * The database that owns every transaction here. It is also handed to the adapter and the
     * shared statement so they compile against the same connection.
     */
    final RoomDatabase __db;
    /**
     * Turns the two map-valued entity properties into strings for columns 5 and 6. A null result
     * from it is bound as SQL NULL.
     */
    final com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter __mapStringStringTypeConverter = new com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter();
    /**
     * Compiles the insert SQL once from createQuery and binds each entity through bind.
     * insertDocumentScanResult uses it with insertAndReturnId.
     */
    final EntityInsertionAdapter<com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity> __insertionAdapterOfDocumentScanResultEntity;
    /**
     * Reusable prepared statement for deleteAll. Each use must be paired with acquire and release.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // Runs first so that nameBytes is set before decodeName can be reached. The counters then
        // start at 0 and 1, and the two keys get fixed values.
        initNameTable();
        decodeCount = 0;
        decodeStep = 1;
        callCount = 0;
        callStep = 1;
        stringKey = -7315191953315532544L;
        charTable = new char[]{};
        tableKey = 395457185031357545L;
    }

    /**
     * Builds the insertion adapter and the delete statement on the same database. Each is an
     * anonymous subclass with its own static decoding state and helper methods, and neither
     * compiles SQL until Room asks for its query.
     */
    public DocumentScanResultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The query has seven placeholders, and bind fills them in the order id, timestamp,
        // success flag, document type name, dispatched map, metadata map and dispatched string.
        this.__insertionAdapterOfDocumentScanResultEntity = new EntityInsertionAdapter<com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity>(__db) {
            // The name table starts null and is then replaced by an empty array in
            // initAdapterNameTable. Static initializers run in source order, so the null never
            // reaches decodeAdapterName.
            private static byte[] adapterNameBytes = null;
            private static int adapterNameSeed = 0;
            private static int queryDecodeCount;
            private static int queryDecodeStep;
            private static int adapterStep;
            private static int adapterCount;
            // Key for decodeQuery. It is XORed with a constant for CharCursor.prepare and passed
            // unchanged to each per-character call.
            private static long queryKey;

            static {
                initAdapterNameTable();
                queryDecodeCount = 0;
                queryDecodeStep = 1;
                adapterStep = 0;
                adapterCount = 1;
                queryKey = 9214245049452820808L;
            }

            // Decodes an obfuscated string into result[0].
            private static void decodeQuery(String text, int seed, Object[] result) {
                Object source;
                // A null text is passed on as a null array, so how prepare treats null decides the
                // outcome.
                if (text != null) {
                    int step = queryDecodeStep + 45;
                    queryDecodeCount = step % 128;
                    if (step % 2 != 0) {
                        text.toCharArray();
                        throw null;
                    }
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                char[] chars = (char[]) source;
                // The cursor starts at 4 because the first four buffer characters are not decoded.
                // They serve as a rotating mix for the characters after them.
                CharCursor cursor = new CharCursor();
                char[] buffer = CharCursor.prepare(queryKey ^ 0x8e22084c0e7873e5L, chars, seed);
                cursor.index = 4;
                while (true) {
                    int index = cursor.index;
                    if (index >= buffer.length) {
                        break;
                    }
                    queryDecodeStep = (queryDecodeCount + 41) % 128;
                    // The offset counts from the first decoded character. cursor.offset and the
                    // position argument both carry it, so position 0 is buffer index 4.
                    int offset = cursor.offset = index - 4;
                    // Each character is XORed with one of the first four, chosen by index % 4. For
                    // example, index 9 mixes with buffer[1].
                    long mixed = buffer[index] ^ buffer[index % 4];
                    long position = offset;
                    long key = queryKey;
                    Throwable error;
                    decode: {
                        Map cache;
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = position;
                            args[0] = mixed;
                            // Helper methods are looked up once and cached in the shared map under
                            // a fixed integer key. decodeString uses the same key, so whichever
                            // routine runs first fills the entry for both.
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1815179041);
                            if (method == null) {
                                Class loaded = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 79, (char) ((android.os.Process.myPid() >> 22) + 48234),
                                        445 - View.combineMeasuredStates(0, 0));
                                Class[] types = new Class[3];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                method = loaded.getMethod("", types);
                                cache.put(-1815179041, method);
                            }
                            // The reflective result is unboxed as a Character. It replaces the
                            // mixed character in the buffer at the same index.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        buffer[index] = decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Nothing else in this loop changes cursor.index. The loop therefore
                            // ends only if this call moves the cursor on.
                            Object method = cache.get(-510646515);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0', 0) + 88;
                                long group = ExpandableListView.getPackedPositionForGroup(0);
                                long otherGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class loaded = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) (group < 0L ? -1 : group == 0L ? 0 : 1),
                                        (otherGroup < 0L ? -1 : otherGroup == 0L ? 0 : 1) + 955);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = loaded.getMethod(decodeAdapterName(zero, minusOne, (byte) (minusOne + 1)),
                                        Object.class, Object.class);
                                cache.put(-510646515, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        queryDecodeStep = (queryDecodeCount + 83) % 128;
                        continue;
                    }
                    // Method.invoke wraps failures of the called method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and other failures, such as a failed lookup, are rethrown as they
                    // are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                // Copies from index 4 to the end. A buffer of length 4 gives an empty string.
                result[0] = new String(buffer, 4, buffer.length - 4);
            }

            @Override
            public String createQuery() {
                int step = adapterCount + 105;
                adapterStep = step % 128;
                Object query;
                if (step % 2 != 0) {
                    int seed = 1 / TextUtils.indexOf("", "");
                    Object[] result = new Object[1];
                    decodeQuery("", seed, result);
                    query = result[0];
                } else {
                    int seed = TextUtils.indexOf("", "") + 1;
                    Object[] result = new Object[1];
                    decodeQuery("", seed, result);
                    query = result[0];
                }
                // Interning makes every call return the same String instance for the same SQL
                // text.
                String sql = ((String) query).intern();
                int nextStep = adapterStep + 79;
                adapterCount = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return sql;
            }

            // Fills the seven placeholders of the insert for one entity. The numbers passed to
            // bind must match the placeholder positions in the text that createQuery returns.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    DocumentScanResultEntity value) {
                int step = adapterStep + 5;
                adapterCount = step % 128;
                int parity = step % 2;
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTimestamp());
                final int _tmp;
                // The boolean is stored as an integer, 1 for success and 0 otherwise, since SQLite
                // has no boolean column type.
                if (value.isSuccess()) {
                    adapterCount = (adapterStep + 27) % 128;
                    _tmp = 1;
                } else {
                    adapterCount = (adapterStep + 49) % 128;
                    _tmp = 0;
                }
                stmt.bindLong(3, _tmp);
                // A missing document type becomes SQL NULL. Otherwise documentTypeName turns it
                // into its stored text, and an enum constant without a case there throws
                // IllegalArgumentException.
                if (value.getDocumentType() == null) {
                    stmt.bindNull(4);
                } else {
                    final String _tmp_1;
                    _tmp_1 = DocumentScanResultDao_Impl.documentTypeName(value.getDocumentType());
                    stmt.bindString(4, _tmp_1);
                }
                final String _tmp_2;
                // The map for column 5 is read through DocumentScanResultEntity.dispatch with
                // fixed selector arguments and the entity's identity hash. It is then turned into
                // text by the same converter as the metadata.
                _tmp_2 = __mapStringStringTypeConverter.mapToString((Map) DocumentScanResultEntity.dispatch(
                        new Object[]{value}, 1418600645, -1418600644, System.identityHashCode(value)));
                if (_tmp_2 == null) {
                    stmt.bindNull(5);
                    adapterStep = (adapterCount + 63) % 128;
                } else {
                    stmt.bindString(5, _tmp_2);
                }
                final String _tmp_3;
                // Metadata gets the same map-to-string conversion, with a null string bound as SQL
                // NULL in column 6.
                _tmp_3 = __mapStringStringTypeConverter.mapToString(value.getMetadata());
                if (_tmp_3 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_3);
                }
                // The string for column 7 is read through dispatch twice, once to test for null
                // and once to bind. Both calls pass the same arguments.
                if ((String) DocumentScanResultEntity.dispatch(new Object[]{value}, -105999019, 105999019,
                        System.identityHashCode(value)) == null) {
                    int nullStep = adapterCount + 13;
                    adapterStep = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        stmt.bindNull(56);
                    } else {
                        stmt.bindNull(7);
                    }
                } else {
                    stmt.bindString(7, (String) DocumentScanResultEntity.dispatch(new Object[]{value}, -105999019,
                            105999019, System.identityHashCode(value)));
                }
                if (parity == 0) {
                    throw null;
                }
            }

            // Builds a reflective method name from the name table.
            private static String decodeAdapterName(byte size, byte start, short base) {
                int value = 116 - base * 2;
                byte[] table = adapterNameBytes;
                int position = start + 4;
                int scaled = size * 4;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                // Only a null table folds the start position into the first value. With the empty
                // array from initAdapterNameTable, the else branch runs.
                if (table == null) {
                    index = 0;
                    value = position + value;
                } else {
                    index = 0;
                }
                while (true) {
                    out[index] = (byte) value;
                    // With size 0, last is 0, so the loop returns right after writing the first
                    // byte.
                    if (index == last) {
                        return new String(out, 0);
                    }
                    index++;
                    position++;
                    value += table[position];
                }
            }

            // Called from the static block. It replaces the null table with an empty array and
            // sets the seed.
            static void initAdapterNameTable() {
                adapterNameBytes = new byte[]{};
                adapterNameSeed = 44;
            }
        };
        // Room compiles this statement on first acquire and hands the same instance back to later
        // acquires while no one else holds it. deleteAll must release it after each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] statementNameBytes = null;
            private static int statementNameSeed;
            private static short[] shortTable;
            private static int statementDecodeCount;
            private static int statementDecodeStep;
            private static int statementStep;
            private static int statementCount;
            // offsetKey, baseKey and chainKey are mixed into the positions, lengths and first
            // character computed in decodeStatement. Each of byteTable and shortTable is read only
            // on the branch that the null test of byteTable picks.
            private static int offsetKey;
            private static int baseKey;
            private static int chainKey;
            private static byte[] byteTable;

            static {
                // The seed is set to 0 here and then to 5 by initStatementNameTable. The later
                // call passes statementNameSeed - 5, which is 0.
                statementNameSeed = 0;
                initStatementNameTable();
                statementDecodeCount = 0;
                statementDecodeStep = 1;
                statementStep = 0;
                statementCount = 1;
                offsetKey = 127094103;
                baseKey = -524716007;
                chainKey = -1498992783;
                byteTable = new byte[]{};
            }

            // Decodes an obfuscated string into result[0].
            private static void decodeStatement(int chainSeed, byte mask, short shift, int lengthSeed, int start,
                    Object[] result) {
                ChainCursor cursor = new ChainCursor();
                StringBuilder builder = new StringBuilder();
                // baseKey is copied into a local so the first length call uses it as an int
                // argument.
                int base = baseKey;
                Throwable error;
                decode: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = base;
                        args[0] = lengthSeed;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-1293342587);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int classId = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39;
                            char classKey = (char) (17520 - TextUtils.indexOf("", "", 0));
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    1993 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            String name = decodeStatementName(minusOne, zero, (byte) zero);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod(name, types);
                            cache.put(-1293342587, method);
                        }
                        // The helper's int result is either the final length or the sentinel -1,
                        // which asks for the length to be read from a table.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromBytes;
                    // Only the -1 sentinel turns on table-based length. Any other value, zero and
                    // negatives included, is used as it is.
                    if (length == -1) {
                        statementDecodeStep = (statementDecodeCount + 67) % 128;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    if (fromBytes != 0) {
                        // A non-null byteTable is copied byte by byte through a reflective
                        // int-to-Byte helper. The copy is used only to test for null on the next
                        // step.
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int step = statementDecodeCount + 77;
                            statementDecodeStep = step % 128;
                            int count;
                            byte[] copy;
                            if (step % 2 == 0) {
                                count = bytes.length;
                                copy = new byte[count];
                            } else {
                                count = bytes.length;
                                copy = new byte[count];
                            }
                            for (int k = 0; k < count; k++) {
                                byte original = bytes[k];
                                byte converted;
                                try {
                                    Object[] args = {(int) original};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 79;
                                        float zeroLength = PointF.length(0.0F, 0.0F);
                                        Class loaded = (Class) CommonConfigBuilder.resolveClass(classId,
                                                (char) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 11005),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1579);
                                        byte minusOne = (byte) -1;
                                        method = loaded.getMethod(decodeStatementName(minusOne, (byte) (minusOne & 0x37),
                                                (byte) (statementNameSeed - 5)), int.class);
                                        cache.put(-987807742, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                copy[k] = converted;
                            }
                            statementDecodeStep = (statementDecodeCount + 61) % 128;
                            bytes = copy;
                        }
                        // Picks between the byte table and the short table for the length. Both
                        // branches XOR the stored entry with the same constant and add the XORed
                        // baseKey.
                        if (bytes != null) {
                            statementDecodeCount = (statementDecodeStep + 25) % 128;
                            byte[] table = byteTable;
                            int offset = offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = start;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1293342587);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class loaded = (Class) CommonConfigBuilder.resolveClass((cpuTime < 0L ? -1
                                            : cpuTime == 0L ? 0 : 1) + 38,
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17520),
                                            View.getDefaultSize(0, 0) + 1993);
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    String name = decodeStatementName(minusOne, zero, (byte) zero);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod(name, types);
                                    cache.put(-1293342587, method);
                                }
                                // The table index comes from the same cached two-int helper as the
                                // length, called with start and offsetKey.
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // Narrowing to byte keeps only the low 8 bits of the XOR, so only
                            // those bits of the long constant affect the value. The sum is
                            // narrowed to a byte again, so the length stays within -128 to 127.
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                    + (int) (baseKey ^ 0x8c09094e0b97869L));
                        } else {
                            // Without a byte table, the length comes from a 16-bit entry of
                            // shortTable at start plus the XORed offsetKey, narrowed to short.
                            length = (short) ((short) (int) (shortTable[start + (int) (offsetKey ^ 0x8c09094e0b97869L)]
                                    ^ 0x8c09094e0b97869L) + (int) (baseKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    // A length of zero or less skips all appending, and the result is an empty
                    // string.
                    if (length > 0) {
                        // The read position starts at the far end of the character run, start +
                        // length - 2 plus the XORed offset. The loop then moves it down one entry
                        // per character.
                        int position = start + length - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L);
                        int extra;
                        if (fromBytes != 0) {
                            // The extra step of one position is possible only on the byte-table
                            // path, and it follows the parity of the counter.
                            int step = statementDecodeCount + 7;
                            statementDecodeStep = step % 128;
                            if (step % 2 != 0) {
                                extra = 1;
                            } else {
                                extra = 0;
                            }
                        } else {
                            extra = 0;
                        }
                        cursor.position = position + extra;
                        int chain = chainKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = chain;
                            args[1] = chainSeed;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(1823500468);
                            if (method == null) {
                                Class loaded = (Class) CommonConfigBuilder.resolveClass(32
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 2158);
                                byte tableLength = (byte) statementNameBytes.length;
                                String name = decodeStatementName((byte) -1, tableLength, (byte) (tableLength - 4));
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = loaded.getMethod(name, types);
                                cache.put(1823500468, method);
                            }
                            // The helper gets the cursor, chainSeed, chainKey and the builder, and
                            // returns an object that is cast back to StringBuilder. The first
                            // character appended is whatever cursor.current holds after this call.
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(cursor.current);
                        // The first character becomes the base for the running sum used by the
                        // later characters.
                        cursor.previous = cursor.current;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int step = statementDecodeCount + 93;
                            statementDecodeStep = step % 128;
                            int count;
                            byte[] copy;
                            if (step % 2 == 0) {
                                count = bytes.length;
                                copy = new byte[count];
                            } else {
                                count = bytes.length;
                                copy = new byte[count];
                            }
                            for (int k = 0; k < count; k++) {
                                // The XOR copy of byteTable is used only to decide which table the
                                // loop reads.
                                copy[k] = (byte) (int) (bytes[k] ^ 0x8c09094e0b97869L);
                            }
                            bytes = copy;
                        }
                        int next;
                        int useBytes;
                        if (bytes != null) {
                            next = 1;
                            useBytes = 1;
                        } else {
                            statementDecodeCount = (statementDecodeStep + 7) % 128;
                            next = 1;
                            useBytes = 0;
                        }
                        // Appends characters at indexes 1 to length - 1, so the string holds
                        // length characters including the first one.
                        while (true) {
                            cursor.index = next;
                            if (cursor.index >= length) {
                                break;
                            }
                            statementDecodeCount = (statementDecodeStep + 17) % 128;
                            if (useBytes != 0) {
                                // The position is decremented after each read, so the table is
                                // read from high index to low.
                                byte value = (byte) (int) (byteTable[cursor.position--] ^ 0x8c09094e0b97869L);
                                // Each character is the previous one plus the table value, after
                                // adding shift and XORing with mask. For example, with mask 0 and
                                // shift 37, a stored value of 3 adds 40 to the previous character,
                                // and the char cast wraps the sum to 16 bits.
                                cursor.current = (char) (cursor.previous
                                        + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[cursor.position--] ^ 0x8c09094e0b97869L);
                                cursor.current = (char) (cursor.previous
                                        + ((short) (value + shift) ^ mask));
                            }
                            builder.append(cursor.current);
                            cursor.previous = cursor.current;
                            next = cursor.index + 1;
                        }
                    }
                    result[0] = builder.toString();
                    return;
                }
                // As in the other decoders, a wrapped invocation failure is replaced by its cause
                // before it is rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            @Override
            public String createQuery() {
                // Builds the DELETE SQL for the shared statement. The platform getters whose
                // results are discarded have no effect on the arguments passed to decodeStatement.
                statementStep = (statementCount + 71) % 128;
                KeyEvent.normalizeMetaState(0);
                ViewConfiguration.getPressedStateDuration();
                SystemClock.elapsedRealtimeNanos();
                ViewConfiguration.getTouchSlop();
                ViewConfiguration.getScrollBarFadeDuration();
                // TextUtils.indexOf of an empty string in an empty string is 0, so chainSeed is
                // the constant alone.
                int chainSeed = TextUtils.indexOf("", "", 0) - 1176393428;
                // The platform scroll delay is far below 65536, so shifting it right by 16 gives 0
                // and mask is 0.
                byte mask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float zeroLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so its sign is 0 and shift is 37.
                short shift = (short) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 37);
                int lengthSeed = -113 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The sign of convertQuartSecToDecDegrees(0) is 0, so start is the constant
                // unchanged.
                int start = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 416664258;
                Object[] result = new Object[1];
                decodeStatement(chainSeed, mask, shift, lengthSeed, start, result);
                // Interned so that repeated queries give the same String instance.
                String sql = ((String) result[0]).intern();
                statementStep = (statementCount + 3) % 128;
                return sql;
            }

            // Builds a reflective method name from the name table.
            private static String decodeStatementName(int start, byte base, byte size) {
                int position = start + 4;
                byte[] table = statementNameBytes;
                int length = size * 3 + 1;
                int value = base + 67;
                byte[] out = new byte[length];
                int index;
                if (table == null) {
                    index = 0;
                    // A null table subtracts the start position from the first value. The empty
                    // array set in initStatementNameTable takes the other branch.
                    value = -position + value;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    out[index] = (byte) value;
                    position++;
                    // The check comes after the write, so a length of 1 returns right after the
                    // first byte.
                    if (next == length) {
                        return new String(out, 0);
                    }
                    byte delta = table[position];
                    index = next;
                    value = -delta + value;
                }
            }

            // Called from the static block. It sets the name table to an empty array and the seed
            // to 5.
            static void initStatementNameTable() {
                statementNameBytes = new byte[]{};
                statementNameSeed = 5;
            }
        };
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(String text, int seed, Object[] result) {
        try {
            Object source = text;
            if (text != null) {
                // The counter update happens only when the text is not null. The buffer is filled
                // from the char array, or from null when there is no text.
                decodeCount = (decodeStep + 87) % 128;
                source = text.toCharArray();
                decodeStep = (decodeCount + 73) % 128;
            }
            char[] chars = (char[]) source;
            CharCursor cursor = new CharCursor();
            // The XORed class key and the seed decide how prepare lays out the buffer. Decoding
            // then starts at index 4, as in decodeQuery.
            char[] buffer = CharCursor.prepare(DocumentScanResultDao_Impl.stringKey ^ 0x8e22084c0e7873e5L, chars, seed);
            cursor.index = 4;
            while (true) {
                int index = cursor.index;
                if (index >= buffer.length) {
                    break;
                }
                decodeStep = (decodeCount + 23) % 128;
                int offset = cursor.offset = index - 4;
                // As in decodeQuery, the character is mixed with buffer[index % 4] before the
                // per-character call.
                long mixed = buffer[index] ^ buffer[index % 4];
                long position = offset;
                long key = DocumentScanResultDao_Impl.stringKey;
                Throwable error;
                decode: {
                    Map cache;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        cache = CommonConfigBuilder.methodCache;
                        // Shares its cache key with decodeQuery, so the first routine to resolve
                        // this helper fills the entry both use.
                        Object method = cache.get(-1815179041);
                        if (method == null) {
                            Class loaded = (Class) CommonConfigBuilder.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 80, (char) (48234 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    445 - (ViewConfiguration.getTapTimeout() >> 16));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = loaded.getMethod("", types);
                            cache.put(-1815179041, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    // The decoded character overwrites its source in place. Later mixes use index
                    // % 4, so they read only the first four characters, which are never rewritten.
                    buffer[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        // The second helper gets the cursor as both arguments. The loop depends on
                        // it to advance cursor.index.
                        Object method = cache.get(-510646515);
                        if (method == null) {
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(87 - View.MeasureSpec.getSize(0),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 955);
                            byte zero = (byte) 0;
                            method = loaded.getMethod(decodeName(zero, zero, (byte) zero), Object.class, Object.class);
                            cache.put(-510646515, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    decodeStep = (decodeCount + 45) % 128;
                    continue;
                }
                // Unwraps the invocation failure before rethrowing. The outer catch then passes it
                // through sneakyThrow.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the first four buffer characters from the result.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes count characters of the character table, starting at start, into result[0].
    private static void decodeFromTable(char key, int start, int count, Object[] result) {
        // Works in two passes. The first pass turns count table characters into long codes through
        // two reflective helpers. The second pass casts each code to a char. Both passes rely on a
        // reflective cursor helper to advance cursor.index, and the whole body rethrows through
        // sneakyThrow.
        try {
            TableCursor cursor = new TableCursor();
            // One slot per output character. A count of 0 skips both passes and gives an empty
            // string.
            long[] codes = new long[count];
            cursor.index = 0;
            Throwable error;
            while (true) {
                int index = cursor.index;
                if (index >= count) {
                    // Second pass. The cursor is reset to 0 and each stored code is narrowed to a
                    // 16-bit char.
                    char[] chars = new char[count];
                    cursor.index = 0;
                    while (true) {
                        int charIndex = cursor.index;
                        if (charIndex >= count) {
                            result[0] = new String(chars);
                            return;
                        }
                        // The counter parity picks between two copies of the char conversion. Both
                        // copies call the same cached advance helper.
                        int step = decodeStep + 63;
                        decodeCount = step % 128;
                        if (step % 2 != 0) {
                            chars[charIndex] = (char) (int) codes[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-889968282);
                                if (method == null) {
                                    Class loaded = (Class) CommonConfigBuilder.resolveClass((android.os.Process.getThreadPriority(0)
                                            + 20 >> 6) + 39, (char) (View.combineMeasuredStates(0, 0) + 17520),
                                            TextUtils.indexOf("", '0', 0) + 1994);
                                    byte zero = (byte) 0;
                                    method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x10)), Object.class, Object.class);
                                    cache.put(-889968282, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            throw null;
                        }
                        chars[charIndex] = (char) (int) codes[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-889968282);
                            if (method == null) {
                                Class loaded = (Class) CommonConfigBuilder.resolveClass(39 - View.combineMeasuredStates(0, 0),
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17520),
                                        1992 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte zero = (byte) 0;
                                method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x10)), Object.class, Object.class);
                                cache.put(-889968282, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // In the first pass, the parity of the counter picks the table index,
                // charTable[start * index] on one branch and charTable[start + index] on the
                // other.
                int step = decodeCount + 31;
                decodeStep = step % 128;
                if (step % 2 == 0) {
                    char code = charTable[start * index];
                    Map cache;
                    Long codeValue;
                    try {
                        // The table character is passed as an int to a helper that returns a Long
                        // code. The code then goes into the keyed transform below.
                        Object[] args = {(int) code};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(276083759);
                        if (method == null) {
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(View.getDefaultSize(0, 0) + 48,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    2531 - TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x13)), int.class);
                            cache.put(276083759, method);
                        }
                        codeValue = (Long) ((Method) method).invoke(null, args);
                        codeValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = cursor.index;
                    long keyValue = DocumentScanResultDao_Impl.tableKey;
                    long decoded;
                    try {
                        // The keyed transform gets the code, the cursor index as position,
                        // tableKey and the key char widened to int. Its Long result is the final
                        // code for this slot.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = codeValue;
                        Object method = cache.get(-408333954);
                        if (method == null) {
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0') + 51,
                                    (char) View.MeasureSpec.getMode(0), View.resolveSizeAndState(0, 0, 0) + 3217);
                            byte zero = (byte) 0;
                            String name = decodeName(zero, zero, (byte) (zero | 0x11));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = loaded.getMethod(name, types);
                            cache.put(-408333954, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    codes[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-889968282);
                        if (method == null) {
                            int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17519),
                                    1993 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x10)), Object.class, Object.class);
                            cache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes on to the next character after the cursor helper runs. A failure
                        // instead falls through to the break and the rethrow.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    char code = charTable[start + index];
                    Map cache;
                    Long codeValue;
                    try {
                        Object[] args = {(int) code};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(276083759);
                        if (method == null) {
                            int classId = View.MeasureSpec.getSize(0) + 48;
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2531);
                            byte zero = (byte) 0;
                            method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x13)), int.class);
                            cache.put(276083759, method);
                        }
                        codeValue = (Long) ((Method) method).invoke(null, args);
                        codeValue.longValue();
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = cursor.index;
                    long keyValue = DocumentScanResultDao_Impl.tableKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = codeValue;
                        Object method = cache.get(-408333954);
                        if (method == null) {
                            int classId = 50 - Gravity.getAbsoluteGravity(0, 0);
                            char classKey = (char) TextUtils.getOffsetBefore("", 0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    3218 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            String name = decodeName(zero, zero, (byte) (zero | 0x11));
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = loaded.getMethod(name, types);
                            cache.put(-408333954, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    codes[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-889968282);
                        if (method == null) {
                            int classId = 39 - (ViewConfiguration.getTouchSlop() >> 8);
                            char classKey = (char) (View.combineMeasuredStates(0, 0) + 17520);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    1994 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            method = loaded.getMethod(decodeName(zero, zero, (byte) (zero | 0x10)), Object.class, Object.class);
                            cache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Every break out of the passes carries an error, which is unwrapped and rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns an empty immutable list, meaning no extra classes are listed for this DAO.
     */
    public static List<Class<?>> getClassList() {
        int step = callCount + 65;
        callStep = step % 128;
        if (step % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    /**
     * The Completable does nothing until it is subscribed. Each subscription runs the delete again
     * in its own transaction.
     */
    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int deleteStep;
            private static int deleteCount = 1;

            @Override
            public Void call() throws Exception {
                deleteStep = (deleteCount + 123) % 128;
                deleteCount = (deleteStep + 95) % 128;
                // Acquiring the shared statement gives a compiled statement that no one else holds
                // until release.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The statement runs inside a transaction, which is marked successful only if
                    // executeUpdateDelete returns without throwing.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only when setTransactionSuccessful ran and rolls back
                    // otherwise. Releasing in finally returns the statement even when the delete
                    // fails, so later calls can reuse it.
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                deleteStep = (deleteCount + 107) % 128;
                deleteCount = (deleteStep + 47) % 128;
                return null;
            }
        });
        // The counters are updated after the Completable is built. No database work has happened
        // at this point.
        int step = callStep + 71;
        callCount = step % 128;
        if (step % 2 != 0) {
            int guard = 31 / 0;
        }
        return completable;
    }

    /**
     * Builds a Single that inserts the entity when subscribed and emits the row id from the
     * insertion adapter.
     */
    @Override
    public final Single<Long> insertDocumentScanResult(final DocumentScanResultEntity entity) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int insertStep;
            private static int insertCount = 1;

            // Runs the insert in a transaction. The id is taken before the transaction is marked
            // successful, and if the insert throws, endTransaction rolls back and the exception
            // reaches the Single.
            private Long insertEntity() throws Exception {
                insertStep = (insertCount + 41) % 128;
                __db.beginTransaction();
                final Long _result;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and runs the
                    // compiled insert.
                    _result = __insertionAdapterOfDocumentScanResultEntity.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                insertCount = (insertStep + 33) % 128;
                return _result;
            }

            @Override
            public Long call() throws Exception {
                int step = insertCount + 115;
                insertStep = step % 128;
                if (step % 2 != 0) {
                    insertEntity();
                    throw null;
                }
                final Long _result = insertEntity();
                int nextStep = insertStep + 107;
                insertCount = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return _result;
            }
        });
        // The Single is returned without being subscribed, so the insert has not run yet.
        callStep = (callCount + 111) % 128;
        return single;
    }

    /**
     * Maps each DocumentType constant to its stored text for column 4. A null value returns null.
     * Each case builds its decoder arguments from platform calls on empty or zero inputs, and an
     * unknown constant throws IllegalArgumentException with a decoded message followed by the
     * value.
     */
    static String documentTypeName(DocumentType value) {
        int count = callCount;
        callStep = (count + 41) % 128;
        if (value == null) {
            count += 117;
            callStep = count % 128;
            if (count % 2 == 0) {
                int guard = 42 / 0;
            }
            return null;
        }
        // The cases split between decodeString, driven by a seed, and decodeFromTable, driven by a
        // key, start and count into charTable.
        switch (value) {
            case NONE: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int seed = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                Object[] result = new Object[1];
                decodeString("", seed, result);
                // Each decoded name is interned, so equal type names share one instance.
                return ((String) result[0]).intern();
            }
            case FRONT_ID: {
                char key = (char) KeyEvent.keyCodeFromString("");
                // TextUtils.indexOf("", "") is 0, so FRONT_ID reads from the start of charTable.
                // Its count is 8 minus View.resolveSize(0, 0).
                int start = TextUtils.indexOf("", "");
                int length = 8 - View.resolveSize(0, 0);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case BACK_ID: {
                int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                Object[] result = new Object[1];
                decodeString("", seed, result);
                return ((String) result[0]).intern();
            }
            case ADDRESS_STATEMENT: {
                int seed = -android.os.Process.getGidForName("");
                Object[] result = new Object[1];
                decodeString("", seed, result);
                return ((String) result[0]).intern();
            }
            case PAYMENT_PROOF: {
                char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                // The platform scroll delay shifted right by 16 is 0, so PAYMENT_PROOF uses key 0,
                // start 8 and 13 characters, since getCapsMode with no requested modes gives 0.
                int start = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int length = 13 - TextUtils.getCapsMode("", 0, 0);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case MEDICAL_DOC: {
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                // Worked trace: TextUtils.indexOf finds no '0' in an empty string and returns -1,
                // so start is 21. Color.blue(0) is 0, so the count is 11, covering table indexes
                // 21 to 31 on the start + index branch.
                int start = 20 - TextUtils.indexOf("", '0', 0);
                int length = Color.blue(0) + 11;
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_1: {
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                // The key is the sign of the elapsed realtime minus 1. The start is 32 because
                // complexToFraction(0, 0, 0) is 0.
                char key = (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) - 1);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int start = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 32;
                int length = 16 - KeyEvent.normalizeMetaState(0);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_2: {
                char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 32484);
                // lastIndexOf finds nothing in an empty string and returns -1, so OTHER_DOCUMENT_2
                // starts at 48.
                int start = TextUtils.lastIndexOf("", '0', 0) + 49;
                int length = 16 - TextUtils.getOffsetBefore("", 0);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case OTHER_DOCUMENT_3: {
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                int start = KeyEvent.normalizeMetaState(0) + 64;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = 17 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                return ((String) result[0]).intern();
            }
            case PASSPORT: {
                int seed = 1 - View.resolveSize(0, 0);
                Object[] result = new Object[1];
                decodeString("", seed, result);
                return ((String) result[0]).intern();
            }
            default: {
                // The decoded text is followed by the enum value's toString in the exception
                // message.
                StringBuilder builder = new StringBuilder();
                long group = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (group < 0L ? -1 : group == 0L ? 0 : 1);
                float maxVolume = AudioTrack.getMaxVolume();
                int start = 81 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int length = 50 - Gravity.getAbsoluteGravity(0, 0);
                Object[] result = new Object[1];
                decodeFromTable(key, start, length, result);
                String message = builder.append(((String) result[0]).intern()).append(value).toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    // Builds a reflective method name from the name table.
    private static String decodeName(int size, int start, int base) {
        // Writes bytes as a running sum. The first byte is 116 - base, and each later byte adds
        // the next delta from nameBytes, starting at position 4 - 2 * start. The length is 1 - 2 *
        // size, so the calls here with size 0 give a single byte and never read the table.
        int position = 4 - start * 2;
        int value = 116 - base;
        byte[] table = nameBytes;
        int length = 1 - size * 2;
        byte[] out = new byte[length];
        int index;
        // Only a null table shifts the position and adds the length to the first value. The empty
        // array from initNameTable takes the plain branch.
        if (table == null) {
            position++;
            value = length + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            // The check comes after the write, so a length of 1 returns right after the first
            // byte.
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Sets the name table to an empty array and its seed. It is called from the static block
     * before any decoder runs.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 228;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
