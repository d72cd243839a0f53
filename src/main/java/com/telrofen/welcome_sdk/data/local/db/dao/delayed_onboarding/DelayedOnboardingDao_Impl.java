/*
 * Implements DelayedOnboardingDao on top of Room and RxJava. Writes go through an insertion
 * adapter, an update adapter and a shared delete-all statement, and each runs inside a
 * beginTransaction, setTransactionSuccessful, endTransaction sequence on the one RoomDatabase.
 * Reads wrap a RoomSQLiteQuery in a Callable that RxJava runs on subscription. SQL text, column
 * names and one error message are produced at runtime by private decodeString routines, which feed
 * character tables through static helper methods found via CommonConfigBuilder.resolveClass and
 * reflection and cached in CommonConfigBuilder.methodCache under fixed integer keys. Each read
 * callable opens a cursor with DBUtil.query, resolves columns by the produced names, builds
 * DelayedOnboardingEntity objects, closes the cursor before returning or rethrowing, and releases
 * its query in finalize.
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

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.ByteCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DeltaCursor;
import com.telrofen.welcome_sdk.IndexCursor;
import com.telrofen.welcome_sdk.KeyedCursor;
import com.telrofen.welcome_sdk.PairCursor;
import com.telrofen.welcome_sdk.ShiftCursor;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
    /**
     * Byte table that decodeName walks to build the method names passed to getMethod. It is set
     * only by initKeys, which the static initializer calls, so it is in place before any
     * decodeString lookup can reach decodeName.
     */
    private static byte[] keyBytes = null;
    /**
     * Zeroed by the static initializer and then set to 6 by initKeys. The outer decodeString
     * subtracts 5 from it to get the seed byte for one method-name lookup, which gives 1.
     */
    private static int keySeed;
    // Counters mixed into the control flow as opaque predicates.
    private static int cipherTick;
    private static int cipherTock;
    private static int callTick;
    private static int callTock;
    /**
     * Source table for the pair decoding in the outer decodeString. Each call maps a private copy
     * of it through a helper, and the static array itself is assigned only in the static
     * initializer.
     */
    private static char[] cipherAlphabet;
    /**
     * Passed through the character helper cached under 136519697 to obtain the grid width, which
     * turns a row and a column into an index into the mapped alphabet.
     */
    private static char cipherKey;
    /**
     * Database that every statement, query and transaction in this DAO runs against. The anonymous
     * callables reach it through the DAO reference captured from the enclosing method.
     */
    final RoomDatabase database;
    /**
     * Used by insert, which calls insertAndReturnId inside a transaction to obtain the id of the
     * new row.
     */
    final EntityInsertionAdapter insertionAdapter;
    /**
     * Used by updateDelayedOnboarding, which calls handle inside a transaction.
     */
    final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Shared statement that deleteAllCompletable acquires, executes and releases. Room hands the
     * compiled statement out in acquire and takes it back in release, so each acquire must be
     * paired with the release in the finally block.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // keySeed is zeroed first and then overwritten by initKeys, so after class initialization
        // it holds 6 and keyBytes is non-null. The counters start at 0 and 1, and every later
        // update in this class takes a value modulo 128, which keeps them in 0..127.
        keySeed = 0;
        initKeys();
        cipherTick = 0;
        cipherTock = 1;
        callTick = 0;
        callTock = 1;
        cipherAlphabet = new char[]{};
        cipherKey = '\u599c';
    }

    /**
     * Builds the three write helpers once per DAO, each bound to the same database instance. Each
     * anonymous class declares its own static key table, counters and cipher fields. These hide
     * the outer fields of the same names, so changing one class's tables does not affect the
     * others.
     */
    public DelayedOnboardingDao_Impl(RoomDatabase database) {
        this.database = database;
        // Insertion adapter. createQuery supplies the statement text produced by decodeString, and
        // bind fills positions 1 to 6 from an entity. Room calls both when insertAndReturnId runs.
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            private static char[] cipherAlphabet;
            private static long cipherMask;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherAlphabet = new char[]{};
                cipherMask = -2071870980738830768L;
            }

            // Decodes an obfuscated string through reflectively resolved cipher helpers.
            private static void decodeString(char key, int offset, int length, Object[] out) {
                IndexCursor cursor = new IndexCursor();
                long[] decoded = new long[length];
                cursor.index = 0;
                // Holds whichever reflective lookup or invoke failed. Breaking out of either loop
                // leads to the rethrow at the end, which prefers the cause, the exception raised
                // inside the invoked method, over the reflective wrapper around it.
                Throwable error;
                while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        // Second pass, reached once each of the length positions holds a long in
                        // decoded.
                        char[] chars = new char[length];
                        cursor.index = 0;
                        cipherTock = (cipherTick + 11) % 128;
                        while (true) {
                            int charIndex = cursor.index;
                            if (charIndex >= length) {
                                String result = new String(chars);
                                int step = cipherTick + 3;
                                cipherTock = step % 128;
                                if (step % 2 == 0) {
                                    throw null;
                                }
                                // The string is handed back through out[0] because the method is
                                // void; callers read that element and intern it.
                                out[0] = result;
                                return;
                            }
                            cipherTock = (cipherTick + 109) % 128;
                            // The cast keeps only the low 16 bits of each long; for example,
                            // 0x10061 becomes the char 0x0061.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Lookups go through the static methodCache, which every class in
                                // this file shares. A miss resolves the class from three computed
                                // arguments, finds the method by the name decodeName builds, and
                                // stores it, so later calls with the same key skip reflection.
                                // Methods are invoked with a null receiver, so each target must be
                                // static.
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-889968282);
                                if (method == null) {
                                    int classLength = 39 - TextUtils.getCapsMode("", 0, 0);
                                    char classKey = (char) (17520 - TextUtils.indexOf("", ""));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classLength, classKey,
                                            1993 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 3)),
                                            Object.class, Object.class);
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
                    // The table read sits outside the try. An offset plus length beyond the size
                    // of cipherAlphabet therefore raises ArrayIndexOutOfBoundsException directly,
                    // not through the rethrow path at the end.
                    char encoded = cipherAlphabet[offset + index];
                    Map cache;
                    Long value;
                    try {
                        Object[] args = {(int) encoded};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(276083759);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(48 - TextUtils.indexOf("", "", 0),
                                    (char) TextUtils.getCapsMode("", 0, 0), AndroidCharacter.getMirror('0') + 2484);
                            byte seed = (byte) 0;
                            byte nameShift = (byte) seed;
                            method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift), int.class);
                            cache.put(276083759, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        value.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The current cursor index is passed widened to long, matching the three long
                    // parameter types in the getMethod lookup below; the key goes last as an int.
                    long position = cursor.index;
                    long mask = cipherMask;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = position;
                        args[0] = value;
                        Object method = cache.get(-408333954);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) CommonConfigBuilder.resolveClass((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 49,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    TextUtils.lastIndexOf("", '0') + 3218);
                            byte seed = (byte) 0;
                            // Here the first byte of the method name depends on keyBytes[3], so
                            // keyBytes must hold at least four entries whenever this lookup misses
                            // the cache.
                            String name = decodeName(seed, (byte) seed, (byte) keyBytes[3]);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = int.class;
                            method = type.getMethod(name, types);
                            cache.put(-408333954, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // decoded keeps the full long and narrowing happens only in the second pass,
                    // so both passes must cover the same length positions.
                    decoded[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-889968282);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(39
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (Drawable.resolveOpacity(0, 0) + 17520),
                                    1993 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte seed = (byte) 0;
                            byte nameShift = (byte) seed;
                            method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 3)),
                                    Object.class, Object.class);
                            cache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // getCause is tried first so that the exception thrown by the invoked helper, not
                // its reflective wrapper, reaches the caller. sneakyThrow lets a checked exception
                // leave a method that declares none.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Binds one entity in SQLite's 1-based parameter order: id at 1, sessionConfigId at 2,
            // flowConfigId at 3, completed as 1 or 0 at 4, synced as 1 or 0 at 5, and resultCode
            // or NULL at 6. For example, an entity with completed true, synced false and no
            // resultCode gives 1, 0 and NULL at positions 4 to 6.
            private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                long entityId = entity.getId();
                // Starts at 1 and is cleared only when the entity is not synced, so the else
                // branch below is the single place that stores 0.
                int syncedValue = 1;
                statement.bindLong(1, entityId);
                statement.bindLong(2, entity.getSessionConfigId());
                statement.bindLong(3, entity.getFlowConfigId());
                int completedValue;
                if (entity.isCompleted()) {
                    callTock = (callTick + 85) % 128;
                    completedValue = 1;
                } else {
                    completedValue = 0;
                }
                statement.bindLong(4, completedValue);
                if (entity.isSynced()) {
                    callTock = (callTick + 89) % 128;
                } else {
                    syncedValue = 0;
                }
                statement.bindLong(5, syncedValue);
                // A null resultCode is bound with bindNull, and the early return skips bindString,
                // which is never handed a null.
                if (entity.getResultCode() == null) {
                    statement.bindNull(6);
                    return;
                }
                statement.bindString(6, entity.getResultCode());
            }

            // Room passes the entity as Object. The cast means an argument of another type fails
            // with ClassCastException before anything is bound.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                callTock = (callTick + 19) % 128;
                bindEntity(statement, (DelayedOnboardingEntity) entity);
                int step = callTock + 23;
                callTick = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            // Supplies the statement text Room compiles for this adapter. The key, offset and
            // length for decodeString come from platform calls plus fixed numbers. The text
            // returns through out[0] and is interned, so equal texts share one String instance.
            @Override
            public String createQuery() {
                callTick = (callTock + 99) % 128;
                char key = (char) KeyEvent.getDeadChar(0, 0);
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                int length = 159 - TextUtils.indexOf("", '0');
                Object[] out = new Object[1];
                decodeString(key, offset, length, out);
                String query = ((String) out[0]).intern();
                int step = callTock + 59;
                callTick = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Builds a name of last + 1 bytes, where last is four times length; for example,
            // length 2 gives last 8 and a nine-byte result. The first byte is base plus 97, and
            // each following byte subtracts the keyBytes entry at the next position, reading
            // upward from 4 - start * 3. When keyBytes is null, the first byte is computed from
            // position and last instead. The String(byte[], int) constructor turns each byte into
            // a char with a zero high byte.
            private static String decodeName(short start, int length, byte base) {
                int last = length * 4;
                byte[] bytes = keyBytes;
                int position = 3 - start * 3;
                int value = base + 97;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    index = 0;
                    value = -position + last;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    position++;
                    value = -bytes[position] + value;
                }
            }

            // Fills this adapter's own keyBytes and sets its keySeed to 208. Called from the
            // static initializer before any other field is assigned.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 208;
            }
        };
        // Update adapter. createQuery supplies the statement text, and bind fills positions 1 to
        // 7, the seventh being the id that selects the row to change. Room calls both when handle
        // runs.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            private static char[] cipherAlphabet;
            private static char cipherKey;

            static {
                // Same initialization order as the insertion adapter. The cipherKey set below
                // feeds the width lookup in this class's decodeString.
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherAlphabet = new char[]{};
                cipherKey = '\u599c';
            }

            // Binds the six column values and then the id again at position 7. Which of two
            // binding sequences runs depends on the parity of callTock + 99. In the even case,
            // positions 1 to 6 receive id, sessionConfigId, flowConfigId, completed, synced and
            // resultCode exactly as the insertion adapter binds them.
            private static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                int step = callTock + 99;
                callTick = step % 128;
                int parity = step % 2;
                int completedValue = 0;
                if (parity != 0) {
                    statement.bindLong(0, entity.getId());
                    statement.bindLong(4, entity.getSessionConfigId());
                    statement.bindLong(2, entity.getFlowConfigId());
                    if (entity.isCompleted()) {
                        completedValue = 1;
                    }
                } else {
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getSessionConfigId());
                    statement.bindLong(3, entity.getFlowConfigId());
                    if (entity.isCompleted()) {
                        completedValue = 1;
                    }
                }
                statement.bindLong(4, completedValue);
                // Booleans are stored as integers, 1 for true and 0 for false; the read paths
                // below treat a stored 0 as false.
                statement.bindLong(5, (long) (entity.isSynced() ? 1 : 0));
                if (entity.getResultCode() == null) {
                    int nullStep = callTock + 89;
                    callTick = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        statement.bindNull(33);
                    } else {
                        statement.bindNull(6);
                    }
                } else {
                    statement.bindString(6, entity.getResultCode());
                }
                // The id is bound again for the WHERE clause of the update.
                statement.bindLong(7, entity.getId());
                callTock = (callTick + 69) % 128;
            }

            // Decodes an obfuscated string with a pair cipher over a reflectively mapped alphabet.
            private static void decodeString(int length, String encoded, byte shift, Object[] out) {
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                PairCursor cursor = new PairCursor();
                // Local reference, so the mapped copy built below replaces only this variable. The
                // static cipherAlphabet keeps its contents for the next call, and each call maps
                // the table afresh.
                char[] alphabet = cipherAlphabet;
                Throwable error;
                decode: {
                    if (alphabet != null) {
                        int alphabetLength = alphabet.length;
                        char[] mapped = new char[alphabetLength];
                        int index = 0;
                        while (index < alphabetLength) {
                            int step = cipherTock + 21;
                            cipherTick = step % 128;
                            if (step % 2 != 0) {
                                char c = alphabet[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(136519697);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(46
                                                - android.os.Process.getGidForName(""),
                                                (char) Gravity.getAbsoluteGravity(0, 0),
                                                2717 - TextUtils.indexOf("", '0', 0, 0));
                                        byte seed = (byte) 0;
                                        byte nameShift = (byte) seed;
                                        method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift), int.class);
                                        cache.put(136519697, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                mapped[index] = charValue;
                                continue;
                            }
                            char c = alphabet[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(136519697);
                                if (method == null) {
                                    int classLength = 47 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            Color.red(0) + 2718);
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift), int.class);
                                    cache.put(136519697, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index++;
                        }
                        // From here on, every alphabet index addresses the mapped copy, which has
                        // the same length as the static table.
                        alphabet = mapped;
                    }
                    char key = cipherKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(136519697);
                        if (method == null) {
                            int classLength = TextUtils.indexOf("", "", 0, 0) + 47;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2717);
                            byte seed = (byte) 0;
                            byte nameShift = (byte) seed;
                            method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift), int.class);
                            cache.put(136519697, method);
                        }
                        // width is the number of columns in the grid. An alphabet index is row *
                        // width + column, so row 2, column 3 in a grid of width 5 is index 13.
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    char[] result = new char[length];
                    int evenLength;
                    // An odd length leaves one character without a partner. That character is
                    // decoded alone by subtracting shift, and the pair loop stops at evenLength.
                    // For length 7, position 6 is handled here and the pairs are 0-1, 2-3 and 4-5.
                    if (length % 2 != 0) {
                        evenLength = length - 1;
                        result[evenLength] = (char) (input[evenLength] - shift);
                    } else {
                        evenLength = length;
                    }
                    if (evenLength > 1) {
                        cipherTock = (cipherTick + 97) % 128;
                        // cursor.index marks the first position of the current pair and advances
                        // by two after each pair is written.
                        cursor.index = 0;
                        while (true) {
                            int position = cursor.index;
                            if (position >= evenLength) {
                                break;
                            }
                            char first = input[position];
                            // The pair's characters are stored on the cursor because the helpers
                            // below receive the cursor, not the characters. After the column
                            // helper returns, the code reads secondColumn, firstRow and secondRow
                            // from the cursor, so that helper is what fills them.
                            cursor.first = first;
                            char second = input[position + 1];
                            cursor.second = second;
                            // Equal characters in a pair skip the grid lookups and are adjusted
                            // with shift alone.
                            if (first == second) {
                                int step = cipherTock + 1;
                                cipherTick = step % 128;
                                if (step % 2 != 0) {
                                    result[position] = (char) (first + shift);
                                    position--;
                                    result[position] = (char) (second % shift);
                                } else {
                                    result[position] = (char) (first - shift);
                                    position++;
                                    result[position] = (char) (second - shift);
                                }
                            } else {
                                Map cache;
                                int firstColumn;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = cursor;
                                    args[11] = (int) width;
                                    args[10] = cursor;
                                    args[9] = cursor;
                                    args[8] = (int) width;
                                    args[7] = cursor;
                                    args[6] = cursor;
                                    args[5] = (int) width;
                                    args[4] = cursor;
                                    args[3] = cursor;
                                    args[2] = (int) width;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-249127856);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(49
                                                - MotionEvent.axisFromString(""),
                                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3217);
                                        byte seed = (byte) 0;
                                        byte nameShift = (byte) (seed + 1);
                                        String name = decodeName(seed, nameShift, (byte) (nameShift - 1));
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
                                        method = type.getMethod(name, types);
                                        cache.put(-249127856, method);
                                    }
                                    // The first character's column comes back as the return value,
                                    // while the second character's column is left in
                                    // cursor.secondColumn. Comparing the two selects the
                                    // same-column rule.
                                    firstColumn = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondColumn = cursor.secondColumn;
                                // Same-column rule: the first output index comes from the helper
                                // under 348145677, and the second is computed directly as
                                // secondRow * width + secondColumn. Both are written at the pair's
                                // two positions.
                                if (firstColumn == secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = cursor;
                                        args[9] = (int) width;
                                        args[8] = cursor;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = cursor;
                                        args[4] = cursor;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Object method = cache.get(348145677);
                                        if (method == null) {
                                            Class type = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("",
                                                    '0', 0) + 75, (char) TextUtils.getOffsetBefore("", 0),
                                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 145);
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
                                            method = type.getMethod("", types);
                                            cache.put(348145677, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                    int target = cursor.index;
                                    result[target] = alphabet[firstIndex];
                                    result[target + 1] = alphabet[secondIndex];
                                } else {
                                    int firstRow = cursor.firstRow;
                                    int secondRow = cursor.secondRow;
                                    // Same-row rule: each column moves one to the left, and column
                                    // 0 wraps to width - 1. Adding width before the modulo keeps
                                    // the value non-negative; with width 5, column 0 becomes (0 +
                                    // 5 - 1) % 5 = 4 and column 3 becomes 2. The shifted columns
                                    // are also written back to the cursor.
                                    if (firstRow == secondRow) {
                                        int shiftedFirstColumn = cursor.firstColumn = (cursor.firstColumn + width
                                                - 1) % width;
                                        int shiftedSecondColumn = cursor.secondColumn = (secondColumn + width - 1)
                                                % width;
                                        int target = cursor.index;
                                        result[target] = alphabet[firstRow * width + shiftedFirstColumn];
                                        result[target + 1] = alphabet[secondRow * width + shiftedSecondColumn];
                                        cipherTick = (cipherTock + 53) % 128;
                                    } else {
                                        int secondIndex = secondRow * width + cursor.firstColumn;
                                        int target = cursor.index;
                                        result[target] = alphabet[firstRow * width + secondColumn];
                                        result[target + 1] = alphabet[secondIndex];
                                    }
                                }
                            }
                            // Moves to the next pair. Positions at or beyond evenLength are left
                            // to the odd-character step already done above.
                            cursor.index += 2;
                        }
                    }
                    // Final masking pass. The parity of cipherTick + 21 selects, per step, either
                    // an XOR with 0x359a followed by a move of one position or an XOR with 0x617c
                    // followed by a move of six.
                    int index = 0;
                    while (index < length) {
                        int step = cipherTick + 21;
                        cipherTock = step % 128;
                        if (step % 2 == 0) {
                            result[index] ^= 0x617c;
                            index += 6;
                            continue;
                        }
                        result[index] ^= 0x359a;
                        index++;
                    }
                    String decoded = new String(result);
                    cipherTick = (cipherTock + 3) % 128;
                    out[0] = decoded;
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Delegates to bindEntity; the counter updates around the call do not touch the bound
            // values.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                callTick = (callTock + 47) % 128;
                bindEntity(statement, (DelayedOnboardingEntity) entity);
                callTick = (callTock + 91) % 128;
            }

            // Supplies the update statement text. decodeString receives a length, the encoded
            // literal and a shift computed from platform calls plus fixed numbers, and the result
            // is interned before Room gets it.
            @Override
            public String createQuery() {
                callTock = (callTick + 115) % 128;
                int length = 162 - KeyEvent.keyCodeFromString("");
                byte shift = (byte) (79 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] out = new Object[1];
                decodeString(length, "",
                        shift, out);
                String query = ((String) out[0]).intern();
                callTick = (callTock + 109) % 128;
                return query;
            }

            // Builds a name of base * 3 + 1 bytes. The first byte is 104 - length * 2, and each
            // following byte subtracts keyBytes at the next position, reading upward from 4 -
            // start * 4. With base 0 the result is a single byte and keyBytes is not read; with
            // base 1 it has four bytes and reads three entries. A null keyBytes makes the first
            // byte last minus that start value.
            private static String decodeName(int start, int length, byte base) {
                int value = 104 - length * 2;
                byte[] bytes = keyBytes;
                int position = 3 - start * 4;
                int last = base * 3;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    value = -value + last;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    byte delta = bytes[position];
                    index++;
                    value = -delta + value;
                }
            }

            // Fills this adapter's keyBytes and sets keySeed to 112 during static initialization.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 112;
            }
        };
        // Shared delete-all statement. Room compiles the text from createQuery and hands the
        // compiled statement out again on each acquire that finds it free.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            // Integer passed alongside each character to the helper under 597457832 in this
            // class's decodeString.
            private static int cipherKey;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherKey = -778713849;
            }

            // Decodes an obfuscated string: per-char mapping, then optional rotation and reversal.
            private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded,
                    Object[] out) {
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                ShiftCursor cursor = new ShiftCursor();
                char[] result = new char[length];
                cursor.index = 0;
                Throwable error;
                decode: while (true) {
                    int index = cursor.index;
                    if (index < length) {
                        // cursor.current receives the raw input character. result briefly holds
                        // offset plus that character before the mapped char overwrites the same
                        // slot; with offset 3 and input char 97, the value handed to the helper is
                        // 100.
                        char c = result[index] = (char) (offset + (cursor.current = input[index]));
                        int key = cipherKey;
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(597457832);
                            if (method == null) {
                                int classLength = 45 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 9460);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(classLength, classKey,
                                        2397 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte seed = (byte) 0;
                                byte nameShift = (byte) seed;
                                String name = decodeName(seed, nameShift, (byte) nameShift);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod(name, types);
                                cache.put(597457832, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        result[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = cache.get(182075930);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(48 - TextUtils.getOffsetAfter("", 0),
                                        (char) View.getDefaultSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 2532);
                                byte seed = (byte) 0;
                                byte nameShift = (byte) seed;
                                method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 1)),
                                        Object.class, Object.class);
                                cache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        cipherTick = (cipherTock + 71) % 128;
                        continue;
                    }
                    // Left rotation by rotation places: copy[0..rotation-1] lands at the end and
                    // the rest moves to the front. For length 5 and rotation 2, abcde becomes
                    // cdeab. rotation must not exceed length, or the second arraycopy gets a
                    // negative length and throws.
                    if (rotation > 0) {
                        cipherTick = (cipherTock + 65) % 128;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = cursor.shift;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int restShift = cursor.shift;
                        System.arraycopy(copy, restShift, result, 0, length - restShift);
                    }
                    // Reversal writes result[length - 1 - i] into position i of a new array, so
                    // for length 4 the positions 0, 1, 2, 3 take 3, 2, 1, 0. The loop again relies
                    // on the helper under 182075930 to move cursor.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int reverseIndex = cursor.index;
                            if (reverseIndex >= length) {
                                result = reversed;
                                break;
                            }
                            reversed[reverseIndex] = result[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(182075930);
                                if (method == null) {
                                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 49;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                            2532 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 1)),
                                            Object.class, Object.class);
                                    cache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // The string is built from whichever array is current, the reversed copy when
                    // reverse was set, and handed back through out[0].
                    String decoded = new String(result);
                    int step = cipherTock + 53;
                    cipherTick = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    out[0] = decoded;
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Supplies the delete-all statement text. With reverse false, only the character
            // mapping and the rotation apply. Rotation, length and offset are computed from
            // platform calls plus fixed numbers, and the interned result is what Room compiles.
            @Override
            public String createQuery() {
                callTock = (callTick + 63) % 128;
                ViewConfiguration.getZoomControlsTimeout();
                ViewConfiguration.getScrollDefaultDelay();
                AndroidCharacter.getMirror('0');
                int rotation = TextUtils.getOffsetAfter("", 0) + 26;
                int length = AndroidCharacter.getMirror('0') - 18;
                int offset = 184 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] out;
                Object[] holder = out = new Object[1];
                decodeString(false, rotation, length, offset,
                        "",
                        out);
                String query = ((String) holder[0]).intern();
                int step = callTick + 101;
                callTock = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return query;
            }

            // Builds a name of 1 - length * 2 bytes, so length must be zero or negative: 0 gives
            // one byte, -1 gives three. The first byte is base * 3 + 98, and each next byte adds
            // keyBytes at the following position, reading upward from 4 - start * 3. With keyBytes
            // null, the first byte is raised by position instead.
            private static String decodeName(byte start, byte length, byte base) {
                int value = base * 3 + 98;
                int size = 1 - length * 2;
                int position = 3 - start * 3;
                byte[] bytes = keyBytes;
                byte[] result = new byte[size];
                int index;
                if (bytes == null) {
                    index = 0;
                    value = position + value;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    int next = index + 1;
                    result[index] = (byte) value;
                    if (next == size) {
                        return new String(result, 0);
                    }
                    byte delta = bytes[position];
                    index = next;
                    value += delta;
                }
            }

            // Fills keyBytes and sets keySeed to 148 for this statement class.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 148;
            }
        };
    }

    /**
     * Builds the Completable behind deleteAll, taking the DAO from args[0]. Nothing touches the
     * database until subscription. Then the callable acquires the shared statement, opens a
     * transaction, runs executeUpdateDelete and marks the transaction successful. The finally
     * block first ends the transaction, which commits or rolls back, and only then releases the
     * statement, so a failing delete still frees it.
     */
    public static Object deleteAllCompletable(Object[] args, int salt, int saltComplement, int identityHash) {
        final DelayedOnboardingDao_Impl impl = (DelayedOnboardingDao_Impl) args[0];
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement statement = impl.deleteAllStatement.acquire();
                impl.database.beginTransaction();
                try {
                    // The count of deleted rows is discarded. The callable returns null, which
                    // Completable.fromCallable treats as plain completion.
                    statement.executeUpdateDelete();
                    impl.database.setTransactionSuccessful();
                    return null;
                } finally {
                    impl.database.endTransaction();
                    impl.deleteAllStatement.release(statement);
                }
            }
        });
        // This counter update happens when the Completable is built, not when it runs.
        callTick = (callTock + 29) % 128;
        return completable;
    }

    // Decodes an obfuscated query string with a pair cipher over a reflectively mapped alphabet.
    private static void decodeString(int length, String encoded, byte shift, Object[] out) {
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            PairCursor cursor = new PairCursor();
            char[] alphabet = DelayedOnboardingDao_Impl.cipherAlphabet;
            Throwable error;
            decode: {
                if (alphabet != null) {
                    int step = cipherTick + 87;
                    cipherTock = step % 128;
                    int alphabetLength;
                    char[] mapped;
                    if (step % 2 == 0) {
                        alphabetLength = alphabet.length;
                        mapped = new char[alphabetLength];
                    } else {
                        alphabetLength = alphabet.length;
                        mapped = new char[alphabetLength];
                    }
                    // mapped has the same length as the table, so the indexes built later from
                    // row, column and width address the mapped copy.
                    for (int index = 0; index < alphabetLength; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(136519697);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(47
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (Color.rgb(0, 0, 0) + 16777216), Gravity.getAbsoluteGravity(0, 0) + 2718);
                                byte seed = (byte) 0;
                                byte nameShift = (byte) (seed - 1);
                                method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 1)), int.class);
                                cache.put(136519697, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    alphabet = mapped;
                }
                char key = DelayedOnboardingDao_Impl.cipherKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(136519697);
                    if (method == null) {
                        int classLength = 47 - Color.red(0);
                        char classKey = (char) (android.os.Process.myTid() >> 22);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classLength, classKey,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 2718);
                        byte seed = (byte) 0;
                        byte nameShift = (byte) (seed - 1);
                        method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 1)), int.class);
                        cache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int evenLength;
                if (length % 2 != 0) {
                    evenLength = length - 1;
                    result[evenLength] = (char) (input[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                if (evenLength > 1) {
                    int step = cipherTock + 1;
                    cipherTick = step % 128;
                    if (step % 2 != 0) {
                        cursor.index = 1;
                    } else {
                        cursor.index = 0;
                    }
                    while (true) {
                        int position = cursor.index;
                        if (position >= evenLength) {
                            break;
                        }
                        char first = input[position];
                        cursor.first = first;
                        char second = input[position + 1];
                        cursor.second = second;
                        if (first == second) {
                            int pairStep = cipherTock + 101;
                            cipherTick = pairStep % 128;
                            if (pairStep % 2 != 0) {
                                result[position] = (char) (first << shift);
                                result[position % 0] = (char) (second << shift);
                            } else {
                                result[position] = (char) (first - shift);
                                position++;
                                result[position] = (char) (second - shift);
                            }
                        } else {
                            Map cache;
                            int firstColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = cursor;
                                args[11] = (int) width;
                                args[10] = cursor;
                                args[9] = cursor;
                                args[8] = (int) width;
                                args[7] = cursor;
                                args[6] = cursor;
                                args[5] = (int) width;
                                args[4] = cursor;
                                args[3] = cursor;
                                args[2] = (int) width;
                                args[1] = cursor;
                                args[0] = cursor;
                                cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-249127856);
                                if (method == null) {
                                    int classLength = 49 - TextUtils.lastIndexOf("", '0');
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 3217);
                                    // keySeed is 6 after initKeys, so seed is 1 and nameShift is
                                    // -1 here, and decodeName receives base 0.
                                    byte seed = (byte) (keySeed - 5);
                                    byte nameShift = (byte) -seed;
                                    String name = decodeName(seed, nameShift, (byte) (nameShift + 1));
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
                                    method = type.getMethod(name, types);
                                    cache.put(-249127856, method);
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // The column helper leaves the second character's column in
                            // cursor.secondColumn; equality with the returned firstColumn selects
                            // the same-column rule.
                            int secondColumn = cursor.secondColumn;
                            if (firstColumn == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cursor;
                                    args[9] = (int) width;
                                    args[8] = cursor;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = cursor;
                                    args[4] = cursor;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = cache.get(348145677);
                                    if (method == null) {
                                        int classLength = 74 - Color.argb(0, 0, 0, 0);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                145 - TextUtils.indexOf("", "", 0, 0));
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
                                        method = type.getMethod("", types);
                                        cache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                                int target = cursor.index;
                                result[target] = alphabet[firstIndex];
                                result[target + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = cursor.firstRow;
                                int secondRow = cursor.secondRow;
                                // Same-row rule as in the update adapter; with width 4, columns 0
                                // and 2 become 3 and 1.
                                if (firstRow == secondRow) {
                                    int shiftedFirstColumn = cursor.firstColumn = (cursor.firstColumn + width - 1)
                                            % width;
                                    int shiftedSecondColumn = cursor.secondColumn = (secondColumn + width - 1)
                                            % width;
                                    int target = cursor.index;
                                    result[target] = alphabet[firstRow * width + shiftedFirstColumn];
                                    result[target + 1] = alphabet[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Swap rule; with width 4, first at row 0, column 1 and second
                                    // at row 2, column 3 give alphabet[0 * 4 + 3] = alphabet[3]
                                    // and alphabet[2 * 4 + 1] = alphabet[9].
                                    int secondIndex = secondRow * width + cursor.firstColumn;
                                    int target = cursor.index;
                                    result[target] = alphabet[firstRow * width + secondColumn];
                                    result[target + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        cursor.index += 2;
                    }
                }
                // Each of the length characters, including an odd trailing one, is XORed with
                // 0x359a; for example, 0x359b becomes 0x0001.
                for (int index = 0; index < length; index++) {
                    result[index] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // When reflection wrapped the failure, the helper's own exception is rethrown. The
            // outer catch then passes everything through sneakyThrow, so the method needs no
            // throws clause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Delegates to the static deleteAllCompletable with this DAO as the only element of the
     * argument array, and casts the returned Object back to Completable.
     */
    @Override
    public final Completable deleteAll() {
        return (Completable) deleteAllCompletable(new Object[]{this}, -1435894184, 1435894184,
                System.identityHashCode(this));
    }

    /**
     * Builds a Maybe over the rows the decoded SQL selects. The SQL is decoded and acquired as a
     * RoomSQLiteQuery before the Maybe is created, so the query object exists even if nobody
     * subscribes; it is released only in the callable's finalize. On subscription queryAll runs,
     * and its list, possibly empty, is emitted as the success value.
     */
    @Override
    public final Maybe<List<DelayedOnboardingEntity>> getAll() {
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // Length and shift for the outer decodeString come from platform calls plus fixed numbers;
        // every read method in this class prepares its SQL this way.
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 32;
        byte shift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 17);
        Object[] out = new Object[1];
        decodeString(length, "",
                shift, out);
        // Acquiring with 0 tells Room the statement has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        DelayedOnboardingDao_Impl dao = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            // Table from which each column name is cut, by the offset and length in params, after
            // it is mapped.
            private static char[] cipherAlphabet;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherAlphabet = new char[]{};
            }

            // Decodes a column name from a slice of the mapped alphabet, driven by the flag bytes.
            private static void decodeString(String encoded, int[] params, boolean reverse, Object[] out)
                    throws Throwable {
                byte[] flags = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
                ByteCursor cursor = new ByteCursor();
                int offset = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] alphabet = cipherAlphabet;
                Throwable error;
                decode: {
                    if (alphabet != null) {
                        int step = cipherTick + 97;
                        cipherTock = step % 128;
                        int alphabetLength;
                        char[] mapped;
                        if (step % 2 == 0) {
                            alphabetLength = alphabet.length;
                            mapped = new char[alphabetLength];
                        } else {
                            alphabetLength = alphabet.length;
                            mapped = new char[alphabetLength];
                        }
                        for (int index = 0; index < alphabetLength; index++) {
                            char c = alphabet[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-988135443);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                                            + 80, (char) (ExpandableListView.getPackedPositionChild(0L) + 11006),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1579);
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift), int.class);
                                    cache.put(-988135443, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = charValue;
                        }
                        alphabet = mapped;
                    }
                    char[] chars = new char[length];
                    // offset + length must not exceed the mapped table's size, or arraycopy throws
                    // IndexOutOfBoundsException before any transformation.
                    System.arraycopy(alphabet, offset, chars, 0, length);
                    if (flags != null) {
                        char[] transformed = new char[length];
                        cursor.index = 0;
                        // previous starts as the zero character for position 0 and then holds the
                        // last output character, so each helper call sees the result of the one
                        // before it.
                        char previous = '\0';
                        while (true) {
                            int index = cursor.index;
                            if (index >= length) {
                                chars = transformed;
                                break;
                            }
                            int step = cipherTick + 17;
                            cipherTock = step % 128;
                            // The flag test compares flags[index] with 0 or with 1 depending on
                            // the parity of cipherTick + 17. The matching branch uses the helper
                            // under -1513621233 and the other the helper under -152933715; both
                            // receive the character and previous.
                            if (step % 2 == 0 ? flags[index] == 0 : flags[index] == 1) {
                                char c = chars[index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) c;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-1513621233);
                                    if (method == null) {
                                        int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 74;
                                        char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 30965);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classLength, classKey,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 370);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod("", types);
                                        cache.put(-1513621233, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                transformed[index] = charValue;
                            } else {
                                char c = chars[index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) c;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-152933715);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0)
                                                + 39, (char) (17520 - View.resolveSize(0, 0)),
                                                1993 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                        byte seed = (byte) 0;
                                        // Here the first byte of the method name depends on
                                        // keyBytes.length.
                                        String name = decodeName(seed, (byte) seed, (byte) keyBytes.length);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod(name, types);
                                        cache.put(-152933715, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                transformed[index] = charValue;
                            }
                            // The output character just written, not the input character, becomes
                            // previous for the next position.
                            previous = transformed[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(656832001);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(43
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (char) (48504 - KeyEvent.keyCodeFromString("")),
                                            2072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) (nameShift + 1)),
                                            Object.class, Object.class);
                                    cache.put(656832001, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // Same left rotation as elsewhere. split is length - rotation, so length 6 and
                    // rotation 4 move the first four characters to positions 2..5 and the last two
                    // to 0..1.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal copies chars[length - 1 - index] into position index; for length 3,
                    // positions 0, 1, 2 take 2, 1, 0.
                    if (reverse) {
                        int step = cipherTock + 117;
                        cipherTick = step % 128;
                        char[] reversed;
                        if (step % 2 != 0) {
                            reversed = new char[length];
                            cursor.index = 1;
                        } else {
                            reversed = new char[length];
                            cursor.index = 0;
                        }
                        while (true) {
                            int index = cursor.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            cursor.index = index;
                        }
                        chars = reversed;
                    }
                    // Every character is lowered by params[2]; with subtract 3, a char of value
                    // 100 becomes 97. A value of zero or below skips the step.
                    if (subtract > 0) {
                        int index = 0;
                        while (true) {
                            cursor.index = index;
                            index = cursor.index;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Reads the rows. DBUtil.query opens a cursor without copying and without a
            // cancellation signal. The six column indexes are then looked up by decoded names, and
            // a list is sized from the row count. getColumnIndexOrThrow throws
            // IllegalArgumentException for an absent column, and that path closes the cursor
            // before rethrowing. Each row becomes one DelayedOnboardingEntity, and the cursor is
            // closed before the list is returned or an error escapes.
            private List<DelayedOnboardingEntity> queryAll() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idIndex;
                    int flowConfigIdIndex;
                    int timestampIndex;
                    int completedIndex;
                    int syncedIndex;
                    int payloadIndex;
                    List<DelayedOnboardingEntity> list;
                    Throwable error;
                    try {
                        int[] idParams = {};
                        Object[] idOut = new Object[1];
                        decodeString("", idParams, true, idOut);
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        int[] flowConfigIdParams = {};
                        Object[] flowConfigIdOut = new Object[1];
                        decodeString("", flowConfigIdParams, false, flowConfigIdOut);
                        flowConfigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) flowConfigIdOut[0]).intern());
                        int[] timestampParams = {};
                        Object[] timestampOut = new Object[1];
                        decodeString("", timestampParams, false, timestampOut);
                        timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) timestampOut[0]).intern());
                        int[] completedParams = {};
                        Object[] completedOut = new Object[1];
                        decodeString("", completedParams, true, completedOut);
                        completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) completedOut[0]).intern());
                        int[] syncedParams = {};
                        Object[] syncedOut = new Object[1];
                        decodeString("", syncedParams, true, syncedOut);
                        syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedOut[0]).intern());
                        int[] payloadParams = {};
                        Object[] payloadOut = new Object[1];
                        decodeString("", payloadParams, true, payloadOut);
                        payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) payloadOut[0]).intern());
                        // Presizing from getCount avoids regrowth, and a result without rows gives
                        // an empty list, not null.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    callTick = (callTock + 17) % 128;
                    // moveToNext returns false after the last row, and that is the loop's normal
                    // exit; the other exits are errors.
                    while (true) {
                        boolean hasNext;
                        try {
                            hasNext = cursor.moveToNext();
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        if (!hasNext) {
                            cursor.close();
                            callTock = (callTick + 97) % 128;
                            return list;
                        }
                        int step = callTock + 73;
                        callTick = step % 128;
                        int parity = step % 2;
                        long entityId;
                        long flowConfigId;
                        long timestamp;
                        boolean completed;
                        boolean synced;
                        readRow: {
                            try {
                                if (parity != 0) {
                                    cursor.getLong(idIndex);
                                    cursor.getLong(flowConfigIdIndex);
                                    cursor.getLong(timestampIndex);
                                    cursor.getInt(completedIndex);
                                    throw null;
                                }
                                entityId = cursor.getLong(idIndex);
                                flowConfigId = cursor.getLong(flowConfigIdIndex);
                                timestamp = cursor.getLong(timestampIndex);
                                // Any non-zero stored integer is read as completed.
                                completed = cursor.getInt(completedIndex) != 0;
                                if (cursor.getInt(syncedIndex) == 0) {
                                    synced = false;
                                    break readRow;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            int syncedStep = callTick + 21;
                            callTock = syncedStep % 128;
                            int syncedParity = syncedStep % 2;
                            try {
                                synced = syncedParity != 0;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        try {
                            // isNull is checked before getString, so a SQL NULL becomes a Java
                            // null.
                            String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                            // Constructor arguments follow the order of the six resolved columns:
                            // the id, the two further long columns, completed, synced and payload.
                            list.add(new DelayedOnboardingEntity(entityId, flowConfigId, timestamp, completed, synced,
                                    payload));
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only after a failure inside the row loop; the cursor is closed
                    // before the error is rethrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = callTick + 67;
                callTock = step % 128;
                List<DelayedOnboardingEntity> list;
                if (step % 2 == 0) {
                    list = queryAll();
                    int trap = 73 / 0;
                } else {
                    list = queryAll();
                }
                callTock = (callTick + 87) % 128;
                return list;
            }

            // Returns the RoomSQLiteQuery to Room once this callable is garbage collected, so the
            // query is not released while the Maybe can still be subscribed and run it.
            @Override
            protected void finalize() {
                callTick = (callTock + 85) % 128;
                query.release();
                callTick = (callTock + 9) % 128;
            }

            // Builds a name of start * 3 + 1 bytes. The first byte is 111 - base, and each next
            // byte subtracts keyBytes at the following position, reading upward from 4 - length *
            // 2. With keyBytes null, the first byte is reduced by position instead.
            private static String decodeName(int start, int length, short base) {
                byte[] bytes = keyBytes;
                int value = 111 - base;
                int last = start * 3;
                int position = 3 - length * 2;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    index = 0;
                    value = -position + value;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    result[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    byte delta = bytes[position];
                    index = next;
                    value = -delta + value;
                }
            }

            // Sets keySeed to 211 and fills keyBytes for this callable class.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 211;
            }

            // The cast to T is erased, so the throwable leaves unchanged even when it is checked.
            // The RuntimeException return type lets callers write throw rethrowUnchecked(...) to
            // satisfy flow analysis.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        callTick = (callTock + 69) % 128;
        return maybe;
    }

    /**
     * Returns a Single over the rows that the decoded SQL selects; this method applies no filter
     * of its own. The query is acquired with zero arguments before RxRoom.createSingle wraps the
     * callable, and the callable's finalize releases it.
     */
    @Override
    public final Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getDoubleTapTimeout();
        int length = 72 - ExpandableListView.getPackedPositionChild(0L);
        byte shift = (byte) (46 - ExpandableListView.getPackedPositionChild(0L));
        Object[] out = new Object[1];
        decodeString(length, "",
                shift, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        DelayedOnboardingDao_Impl dao = this;
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            // XORed with a fixed constant to form the mask applied to every long that the helper
            // returns in decodeString.
            private static long cipherMask;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherMask = -2669749531994975823L;
            }

            // Decodes a column name by mapping each char through a reflectively resolved helper.
            private static void decodeString(String encoded, int key, Object[] out) throws Throwable {
                cipherTick = (cipherTock + 25) % 128;
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                KeyedCursor cursor = new KeyedCursor();
                cursor.key = key;
                int length = input.length;
                long[] decoded = new long[length];
                cursor.index = 0;
                Throwable error;
                while (true) {
                    int index = cursor.index;
                    if (index >= input.length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int charIndex = cursor.index;
                            if (charIndex >= input.length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int step = cipherTick + 81;
                            cipherTock = step % 128;
                            if (step % 2 == 0) {
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-693219838);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16) + 87, (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                                955 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte seed = (byte) 0;
                                        byte nameShift = (byte) seed;
                                        method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift),
                                                Object.class, Object.class);
                                        cache.put(-693219838, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                throw null;
                            }
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-693219838);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(87
                                            - Gravity.getAbsoluteGravity(0, 0), (char) Color.argb(0, 0, 0, 0),
                                            955 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte seed = (byte) 0;
                                    byte nameShift = (byte) seed;
                                    method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift),
                                            Object.class, Object.class);
                                    cache.put(-693219838, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            cipherTock = (cipherTick + 23) % 128;
                        }
                        break;
                    }
                    char c = input[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) c;
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-889751658);
                        if (method == null) {
                            method = ((Class) CommonConfigBuilder.resolveClass(71 - View.MeasureSpec.getMode(0),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    KeyEvent.keyCodeFromString("")))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(-889751658, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The combined mask is the same for every position, so two equal helper
                    // results decode to the same long.
                    decoded[index] = longValue ^ (cipherMask ^ 0x7924f04176545a52L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(-693219838);
                        if (method == null) {
                            int classLength = (android.os.Process.myTid() >> 22) + 87;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class type = (Class) CommonConfigBuilder.resolveClass(classLength,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    Color.argb(0, 0, 0, 0) + 955);
                            byte seed = (byte) 0;
                            byte nameShift = (byte) seed;
                            method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift),
                                    Object.class, Object.class);
                            cache.put(-693219838, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Same read pattern as queryAll: open the cursor, resolve six columns by decoded
            // names, close on failure, then turn each row into a DelayedOnboardingEntity.
            // completed and synced both treat any non-zero stored integer as true.
            private List<DelayedOnboardingEntity> queryCompletedUnsynced() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idIndex;
                    int flowConfigIdIndex;
                    int timestampIndex;
                    int completedIndex;
                    int syncedIndex;
                    int payloadIndex;
                    List<DelayedOnboardingEntity> list;
                    Throwable error;
                    try {
                        // Each column name is decoded with its own integer key, computed from a
                        // platform call plus a fixed number. The key is stored on the cursor,
                        // where the helper can read it.
                        int idKey = 11483 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] idOut = new Object[1];
                        decodeString("", idKey, idOut);
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                        int flowConfigIdKey = 3546 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] flowConfigIdOut = new Object[1];
                        decodeString("",
                                flowConfigIdKey, flowConfigIdOut);
                        flowConfigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                ((String) flowConfigIdOut[0]).intern());
                        int timestampKey = 28901 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] timestampOut = new Object[1];
                        decodeString("", timestampKey,
                                timestampOut);
                        timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) timestampOut[0]).intern());
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int completedKey = 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        Object[] completedOut = new Object[1];
                        decodeString("", completedKey, completedOut);
                        completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) completedOut[0]).intern());
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int syncedKey = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 65203;
                        Object[] syncedOut = new Object[1];
                        decodeString("", syncedKey, syncedOut);
                        syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedOut[0]).intern());
                        int payloadKey = 14813 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] payloadOut = new Object[1];
                        decodeString("", payloadKey, payloadOut);
                        payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) payloadOut[0]).intern());
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        // The labelled block completes only for a fully read row. break nextRow is
                        // taken when moveToNext reports no further row, which closes the cursor
                        // and returns the list; a plain break leaves the loop on an error.
                        nextRow: {
                            long entityId;
                            long flowConfigId;
                            long timestamp;
                            int completedValue;
                            try {
                                if (!cursor.moveToNext()) {
                                    break nextRow;
                                }
                                entityId = cursor.getLong(idIndex);
                                flowConfigId = cursor.getLong(flowConfigIdIndex);
                                timestamp = cursor.getLong(timestampIndex);
                                completedValue = cursor.getInt(completedIndex);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            boolean completed;
                            if (completedValue != 0) {
                                callTock = (callTick + 41) % 128;
                                completed = true;
                            } else {
                                callTock = (callTick + 83) % 128;
                                completed = false;
                            }
                            boolean synced;
                            String payload;
                            // synced and payload are read in one try block, so a failure on either
                            // one closes the cursor through the shared error path.
                            readPayload: {
                                try {
                                    synced = cursor.getInt(syncedIndex) != 0;
                                    if (cursor.isNull(payloadIndex)) {
                                        payload = null;
                                        break readPayload;
                                    }
                                    payload = cursor.getString(payloadIndex);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                callTock = (callTick + 115) % 128;
                            }
                            try {
                                list.add(new DelayedOnboardingEntity(entityId, flowConfigId, timestamp, completed,
                                        synced, payload));
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            callTick = (callTock + 59) % 128;
                            continue;
                        }
                        cursor.close();
                        return list;
                    }
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                callTick = (callTock + 109) % 128;
                // Returns the list built by queryCompletedUnsynced; a list without rows is still a
                // non-null value.
                List<DelayedOnboardingEntity> entities = queryCompletedUnsynced();
                callTock = (callTick + 35) % 128;
                return entities;
            }

            @Override
            protected void finalize() {
                int step = callTock + 115;
                callTick = step % 128;
                if (step % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
            }

            // Builds a name of 1 - length * 2 bytes, so length must be zero or negative. The first
            // byte is base * 3 + 105, and each next byte adds keyBytes at the following position,
            // reading upward from 4 - start * 4. With keyBytes null, the first byte is raised by
            // position and reading starts one place later.
            private static String decodeName(short start, int length, short base) {
                int value = base * 3 + 105;
                byte[] bytes = keyBytes;
                int doubled = length * 2;
                int position = 4 - start * 4;
                byte[] result = new byte[1 - doubled];
                int last = 0 - doubled;
                int index;
                if (bytes == null) {
                    int nextPosition = position;
                    nextPosition++;
                    index = 0;
                    value = position + value;
                    position = nextPosition;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    index++;
                    byte delta = bytes[position];
                    position++;
                    value = delta + value;
                }
            }

            // Sets keySeed to 118 and fills keyBytes for this callable class.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 118;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = callTock + 81;
        callTick = step % 128;
        if (step % 2 != 0) {
            int trap = 65 / 0;
        }
        return single;
    }

    /**
     * Looks up one row by id. The decoded SQL is acquired with one bind argument, and id is bound
     * at position 1 at once, so the query is complete before the Maybe exists. Maybe.fromCallable
     * completes empty when the callable returns null, so a missing row gives an empty Maybe rather
     * than an error.
     */
    @Override
    public final Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id) {
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTouchSlop();
        int length = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        byte shift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 12);
        Object[] out = new Object[1];
        decodeString(length, "",
                shift, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        DelayedOnboardingDao_Impl dao = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static short[] cipherShorts;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            // cipherOffset, cipherKey, cipherSeed and cipherBytes drive this class's decodeString.
            // The offset and key adjust table indexes and counts, the seed goes to the
            // first-character helper, and cipherBytes supplies the per-character values.
            private static int cipherOffset;
            private static int cipherKey;
            private static int cipherSeed;
            private static byte[] cipherBytes;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherOffset = 961501785;
                cipherKey = -524715993;
                cipherSeed = -357952747;
                cipherBytes = new byte[]{};
            }

            // Opens a cursor, resolves the six columns by decoded names and reads only the first
            // row; when moveToFirst returns false, the result is null. Any failure closes the
            // cursor before rethrowing, and both the null and the built entity fall out of the
            // result block to the single close before return.
            private DelayedOnboardingEntity queryById() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    DelayedOnboardingEntity entity;
                    result: {
                        int syncedIndex;
                        int payloadIndex;
                        long entityId;
                        long flowConfigId;
                        long timestamp;
                        boolean completed;
                        Throwable error;
                        readCompleted: {
                            try {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // Each of the six names is decoded from a seed, a mask, a delta, a
                                // length key and an offset, all built from platform calls plus
                                // fixed numbers.
                                int idSeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 169044756;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                byte idMask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                short idDelta = (short) (ImageFormat.getBitsPerPixel(0) + 1);
                                int idLength = View.combineMeasuredStates(0, 0) - 76;
                                int idOffset = 638180816 - (ViewConfiguration.getEdgeSlop() >> 16);
                                Object[] idOut;
                                Object[] idHolder = idOut = new Object[1];
                                decodeString(idSeed, idMask, idDelta, idLength, idOffset, idOut);
                                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idHolder[0]).intern());
                                int flowSeed = -169044745 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte flowMask = (byte) TextUtils.indexOf("", "");
                                short flowDelta = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                                int flowLength = Color.green(0) - 61;
                                int flowOffset = View.MeasureSpec.getSize(0) + 638180817;
                                Object[] flowOut = new Object[1];
                                decodeString(flowSeed, flowMask, flowDelta, flowLength, flowOffset, flowOut);
                                int flowConfigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) flowOut[0]).intern());
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int timestampSeed = -169044757 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                byte timestampMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                short timestampDelta = (short) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                                int timestampLength = -65 - TextUtils.lastIndexOf("", '0', 0);
                                int timestampOffset = TextUtils.lastIndexOf("", '0', 0) + 638180834;
                                Object[] timestampOut = new Object[1];
                                decodeString(timestampSeed, timestampMask, timestampDelta, timestampLength,
                                        timestampOffset, timestampOut);
                                int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) timestampOut[0]).intern());
                                int completedSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 169044755;
                                byte completedMask = (byte) TextUtils.getOffsetAfter("", 0);
                                short completedDelta = (short) KeyEvent.keyCodeFromString("");
                                int completedLength = (android.os.Process.myPid() >> 22) - 66;
                                int completedOffset = View.resolveSizeAndState(0, 0, 0) + 638180846;
                                Object[] completedOut = new Object[1];
                                decodeString(completedSeed, completedMask, completedDelta, completedLength,
                                        completedOffset, completedOut);
                                int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) completedOut[0]).intern());
                                int syncedSeed = TextUtils.indexOf("", '0') - 169044754;
                                byte syncedMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                short syncedDelta = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int syncedLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 69;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int syncedOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        + 638180856;
                                Object[] syncedOut = new Object[1];
                                decodeString(syncedSeed, syncedMask, syncedDelta, syncedLength, syncedOffset, syncedOut);
                                syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedOut[0]).intern());
                                int payloadSeed = -169044746 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                byte payloadMask = (byte) (android.os.Process.myTid() >> 22);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short payloadDelta = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                int payloadLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 67;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int payloadOffset = 638180866 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                Object[] payloadOut = new Object[1];
                                decodeString(payloadSeed, payloadMask, payloadDelta, payloadLength, payloadOffset,
                                        payloadOut);
                                payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) payloadOut[0]).intern());
                                // Only the first row is used; a result without rows skips every
                                // value read and leaves entity null.
                                if (!cursor.moveToFirst()) {
                                    entity = null;
                                    break result;
                                }
                                entityId = cursor.getLong(idIndex);
                                flowConfigId = cursor.getLong(flowConfigIdIndex);
                                timestamp = cursor.getLong(timestampIndex);
                                // completed is false for a stored 0 and true otherwise; the
                                // labelled break skips the assignment to true.
                                if (cursor.getInt(completedIndex) == 0) {
                                    completed = false;
                                    break readCompleted;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                            callTick = (callTock + 27) % 128;
                            completed = true;
                        }
                        boolean synced;
                        readSynced: {
                            try {
                                // synced follows the same rule: false for a stored 0, true for any
                                // other value.
                                if (cursor.getInt(syncedIndex) == 0) {
                                    synced = false;
                                    break readSynced;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                            callTick = (callTock + 47) % 128;
                            synced = true;
                        }
                        try {
                            String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                            entity = new DelayedOnboardingEntity(entityId, flowConfigId, timestamp, completed, synced,
                                    payload);
                            break result;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        cursor.close();
                        throw error;
                    }
                    // Reached with either a built entity or null; this is the close on both
                    // success paths.
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes a column name as a running sum of deltas read from the cipher tables.
            private static void decodeString(int seed, byte mask, short delta, int lengthKey, int offset,
                    Object[] out) throws Throwable {
                DeltaCursor cursor = new DeltaCursor();
                StringBuilder builder = new StringBuilder();
                int key = cipherKey;
                Throwable error;
                decode: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = lengthKey;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-1293342587);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass(39 - View.getDefaultSize(0, 0),
                                    (char) (17520 - View.resolveSizeAndState(0, 0, 0)),
                                    View.MeasureSpec.getSize(0) + 1993);
                            byte nameSeed = (byte) 0;
                            String name = decodeName(nameSeed, (byte) (nameSeed | 0x37), (byte) -1);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod(name, types);
                            cache.put(-1293342587, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    int fromTable;
                    // fromTable records that the count had to come from the tables; below, it also
                    // shifts the starting table index by one.
                    if (count == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    // (fromTable ^ 1) != 1 holds only when fromTable is 1, so the table lookups
                    // run only after the helper answered -1.
                    if ((fromTable ^ 1) != 1) {
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            int bytesLength = bytes.length;
                            byte[] mapped = new byte[bytesLength];
                            for (int index = 0; index < bytesLength; index++) {
                                cipherTick = (cipherTock + 9) % 128;
                                byte value = bytes[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        Class type = (Class) CommonConfigBuilder.resolveClass((pointLength > 0.0F ? 1
                                                : pointLength == 0.0F ? 0 : -1) + 79,
                                                (char) (11005 - View.resolveSize(0, 0)),
                                                TextUtils.getTrimmedLength("") + 1579);
                                        byte nameSeed = (byte) 0;
                                        byte nameShift = (byte) nameSeed;
                                        method = type.getMethod(decodeName(nameSeed, nameShift, (byte) (nameShift - 1)),
                                                int.class);
                                        cache.put(-987807742, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                mapped[index] = byteValue;
                            }
                            bytes = mapped;
                        }
                        // With the byte table present, the count is taken from cipherBytes at the
                        // index the helper under -1293342587 returns for offset and cipherOffset.
                        // The two parity branches combine that byte with cipherKey using different
                        // constants.
                        if (bytes != null) {
                            int step = cipherTick + 41;
                            cipherTock = step % 128;
                            int decoded;
                            if (step % 2 == 0) {
                                byte[] table = cipherBytes;
                                int tableOffset = cipherOffset;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = tableOffset;
                                    args[0] = offset;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-1293342587);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class type = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                                : uptimeMillis == 0L ? 0 : 1) + 38,
                                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                                + 17520), 1992 - ImageFormat.getBitsPerPixel(0));
                                        byte nameSeed = (byte) 0;
                                        String name = decodeName(nameSeed, (byte) (nameSeed | 0x37), (byte) -1);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod(name, types);
                                        cache.put(-1293342587, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded = (byte) (int) (table[tableIndex] * 630662916931680361L)
                                        - (int) (cipherKey + 630662916931680361L);
                            } else {
                                byte[] table = cipherBytes;
                                int tableOffset = cipherOffset;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = tableOffset;
                                    args[0] = offset;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-1293342587);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getWindowTouchSlop()
                                                >> 8) + 39, (char) (17520 - View.MeasureSpec.getMode(0)),
                                                1993 - TextUtils.indexOf("", ""));
                                        byte nameSeed = (byte) 0;
                                        String name = decodeName(nameSeed, (byte) (nameSeed | 0x37), (byte) -1);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod(name, types);
                                        cache.put(-1293342587, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decoded = (byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                        + (int) (cipherKey ^ 0x8c09094e0b97869L);
                            }
                            // On this path the count is narrowed to a byte, so it lies in
                            // -128..127; a value of zero or below skips character generation.
                            count = (byte) decoded;
                        } else {
                            // Without the byte table, the count comes from cipherShorts at offset
                            // plus the offset constant derived from cipherOffset, adjusted by a
                            // value derived from cipherKey.
                            count = (short) ((short) (int) (cipherShorts[offset
                                    + (int) (cipherOffset ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                    + (int) (cipherKey ^ 0x8c09094e0b97869L));
                        }
                    }
                    // Start index is offset + count - 2, plus the constant derived from
                    // cipherOffset, plus fromTable. With offset 10, count 4, a derived constant of
                    // 0 and fromTable 0, it is 12, and the loop then reads indexes 12, 11 and 10.
                    if (count > 0) {
                        cursor.tableIndex = offset + count - 2 + (int) (cipherOffset ^ 0x8c09094e0b97869L)
                                + fromTable;
                        int seedValue = cipherSeed;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = seedValue;
                            args[1] = seed;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(1823500468);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(32
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) (-1 - android.os.Process.getGidForName("")),
                                        2157 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte nameSeed = (byte) 0;
                                String name = decodeName(nameSeed, (byte) (nameSeed | 0x33), (byte) -1);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = type.getMethod(name, types);
                                cache.put(1823500468, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        ((StringBuilder) appended).append(cursor.current);
                        cursor.previous = cursor.current;
                        // The mapped copy built here only decides which table the loop reads:
                        // non-null selects cipherBytes and null selects cipherShorts. The loop
                        // itself reads the static tables directly.
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            int bytesLength = bytes.length;
                            byte[] mapped = new byte[bytesLength];
                            cipherTick = (cipherTock + 37) % 128;
                            int index = 0;
                            while (index < bytesLength) {
                                int step = cipherTick + 93;
                                cipherTock = step % 128;
                                if (step % 2 == 0) {
                                    mapped[index] = (byte) (int) (bytes[index] * 630662916931680361L);
                                    index <<= 1;
                                    continue;
                                }
                                mapped[index] = (byte) (int) (bytes[index] ^ 0x8c09094e0b97869L);
                                index++;
                            }
                            bytes = mapped;
                        }
                        int position;
                        int useBytes;
                        if (bytes != null) {
                            position = 1;
                            useBytes = 1;
                        } else {
                            position = 1;
                            useBytes = 0;
                        }
                        while (true) {
                            // cursor.count runs from 1 up to count - 1, one character per step,
                            // because the first character was already appended.
                            cursor.count = position;
                            if (cursor.count >= count) {
                                break;
                            }
                            if (useBytes != 0) {
                                byte value = (byte) (int) (cipherBytes[cursor.tableIndex--] ^ 0x8c09094e0b97869L);
                                // Each character is the previous one plus ((value + delta) ^
                                // mask), narrowed to the table's type. With previous 100, value 2,
                                // delta 1 and mask 0, the next char is 103.
                                cursor.current = (char) (cursor.previous
                                        + ((byte) (value + delta) ^ mask));
                            } else {
                                short value = (short) (int) (cipherShorts[cursor.tableIndex--]
                                        ^ 0x8c09094e0b97869L);
                                cursor.current = (char) (cursor.previous
                                        + ((short) (value + delta) ^ mask));
                            }
                            builder.append(cursor.current);
                            cursor.previous = cursor.current;
                            position = cursor.count + 1;
                        }
                    }
                    // When count is zero or negative, nothing was appended and the result is the
                    // empty string.
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            @Override
            public Object call() throws Exception {
                callTock = (callTick + 117) % 128;
                // Returns the entity or null from queryById; the Maybe turns null into an empty
                // completion.
                DelayedOnboardingEntity entity = queryById();
                callTick = (callTock + 19) % 128;
                return entity;
            }

            @Override
            protected void finalize() {
                int step = callTick + 87;
                callTock = step % 128;
                if (step % 2 == 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int nextStep = callTock + 7;
                callTick = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
            }

            // Builds a name of start * 2 + 1 bytes. The first byte is 122 - length, and each next
            // byte subtracts keyBytes at the following position, reading upward from base + 5.
            // With keyBytes null, the first byte becomes last minus position instead.
            private static String decodeName(int start, short length, short base) {
                int last = start * 2;
                int position = base + 4;
                byte[] bytes = keyBytes;
                int value = 122 - length;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    value = last + -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    position++;
                    index++;
                    value += -bytes[position];
                }
            }

            // Sets keySeed to 225 and fills keyBytes for this callable class.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 225;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = callTick + 9;
        callTock = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    /**
     * Reads one long for the given id through RxRoom.createSingle. The decoded SQL gets one bind
     * argument, filled with id at position 1. The callable returns the first column of the first
     * row, and when no row exists or that column is NULL it throws EmptyResultSetException instead
     * of returning null.
     */
    @Override
    public final Single<Long> getFlowConfigId(long id) {
        ViewConfiguration.getTapTimeout();
        View.resolveSizeAndState(0, 0, 0);
        int length = 58 - TextUtils.indexOf("", "");
        byte shift = (byte) (99 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] out = new Object[1];
        decodeString(length, "",
                shift, out);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        DelayedOnboardingDao_Impl dao = this;
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] keyBytes = null;
            private static int keySeed = 0;
            private static int cipherTick;
            private static int cipherTock;
            private static int callTick;
            private static int callTock;
            // Integer passed alongside each character to the helper under 597457832 when the error
            // message is decoded.
            private static int cipherKey;

            static {
                initKeys();
                cipherTick = 0;
                cipherTock = 1;
                callTick = 0;
                callTock = 1;
                cipherKey = -778713626;
            }

            // Decodes a message: per-char mapping, then optional rotation and reversal.
            private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded,
                    Object[] out) throws Throwable {
                Object source;
                if (encoded != null) {
                    cipherTock = (cipherTick + 117) % 128;
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] input = (char[]) source;
                ShiftCursor cursor = new ShiftCursor();
                char[] result = new char[length];
                cursor.index = 0;
                cipherTick = (cipherTock + 61) % 128;
                Throwable error;
                decode: while (true) {
                    int index = cursor.index;
                    if (index >= length) {
                        // Rotation example: length 6 and rotation 1 move copy[0] to position 5 and
                        // copy[1..5] to positions 0..4, turning abcdef into bcdefa.
                        if (rotation > 0) {
                            cipherTock = (cipherTick + 33) % 128;
                            cursor.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int shift = cursor.shift;
                            System.arraycopy(copy, 0, result, length - shift, shift);
                            int restShift = cursor.shift;
                            System.arraycopy(copy, restShift, result, 0, length - restShift);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            cursor.index = 0;
                            while (true) {
                                int reverseIndex = cursor.index;
                                if (reverseIndex >= length) {
                                    result = reversed;
                                    break;
                                }
                                reversed[reverseIndex] = result[length - reverseIndex - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(182075930);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16) + 48, (char) KeyEvent.normalizeMetaState(0),
                                                2532 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte seed = (byte) 1;
                                        byte nameShift = (byte) (seed - 1);
                                        method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift),
                                                Object.class, Object.class);
                                        cache.put(182075930, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    cipherTock = (cipherTick + 41) % 128;
                    char c = result[index] = (char) (offset + (cursor.current = input[index]));
                    int key = cipherKey;
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(597457832);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class type = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 44, (char) (KeyEvent.normalizeMetaState(0) + 9460),
                                    TextUtils.indexOf("", '0', 0) + 2398);
                            byte seed = (byte) 0;
                            byte nameShift = (byte) seed;
                            String name = decodeName(seed, nameShift, (byte) nameShift);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod(name, types);
                            cache.put(597457832, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    result[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(182075930);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myTid() >> 22) + 48,
                                    (char) KeyEvent.getDeadChar(0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 2533);
                            byte seed = (byte) 1;
                            byte nameShift = (byte) (seed - 1);
                            method = type.getMethod(decodeName(seed, nameShift, (byte) nameShift),
                                    Object.class, Object.class);
                            cache.put(182075930, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Reads column 0 of the first row into flowConfigId, leaving it null when the cursor
            // has no row or the value is SQL NULL. A null result becomes an
            // EmptyResultSetException whose message is a decoded prefix followed by the query's
            // SQL. Every exit after the cursor opens closes it first, and both parity branches
            // open the cursor the same way.
            private Long queryFlowConfigId() throws Exception {
                try {
                    int step = callTick + 43;
                    callTock = step % 128;
                    int parity = step % 2;
                    Long flowConfigId = null;
                    Cursor cursor;
                    Throwable error;
                    read: {
                        if (parity == 0) {
                            cursor = DBUtil.query(dao.database, query, false, null);
                            try {
                                if (!cursor.moveToFirst()) {
                                    break read;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                        } else {
                            cursor = DBUtil.query(dao.database, query, false, null);
                            try {
                                if (!cursor.moveToFirst()) {
                                    break read;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                        }
                        int nullStep = callTick + 5;
                        callTock = nullStep % 128;
                        int nullParity = nullStep % 2;
                        try {
                            // isNull is checked so that a stored NULL leaves flowConfigId null and
                            // reaches the exception below, instead of being read as 0 by getLong.
                            if (nullParity == 0 ? !cursor.isNull(0) : !cursor.isNull(0)) {
                                flowConfigId = cursor.getLong(0);
                            }
                        } catch (Throwable thrown) {
                            error = thrown;
                            cursor.close();
                            throw error;
                        }
                    }
                    try {
                        if (flowConfigId == null) {
                            StringBuilder builder = new StringBuilder();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int rotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17;
                            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 33;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 285;
                            Object[] out;
                            Object[] holder = out = new Object[1];
                            decodeString(false, rotation, length, offset,
                                    "",
                                    out);
                            // The message ends with query.getSql(), so the failing statement text
                            // appears in the exception.
                            String message = builder.append(((String) holder[0]).intern()).append(query.getSql())
                                    .toString();
                            throw new EmptyResultSetException(message);
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    // Normal exit: the cursor is closed and the non-null value is returned boxed
                    // as Long.
                    cursor.close();
                    return flowConfigId;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                callTick = (callTock + 79) % 128;
                Long flowConfigId = queryFlowConfigId();
                callTock = (callTick + 81) % 128;
                return flowConfigId;
            }

            @Override
            protected void finalize() {
                int step = callTock + 7;
                callTick = step % 128;
                if (step % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
                int nextStep = callTick + 49;
                callTock = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
            }

            // Builds a name of base * 3 + 1 bytes. The first byte is start * 3 + 98, and each next
            // byte adds keyBytes at the following position, reading upward from length * 4 + 4.
            // With keyBytes null, the first byte becomes position + last and reading starts one
            // place later.
            private static String decodeName(short start, short length, byte base) {
                int last = base * 3;
                byte[] bytes = keyBytes;
                int value = start * 3 + 98;
                int position = length * 4 + 4;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    int nextPosition = position;
                    nextPosition++;
                    index = 0;
                    value = position + last;
                    position = nextPosition;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        return new String(result, 0);
                    }
                    byte delta = bytes[position];
                    position++;
                    index = next;
                    value += delta;
                }
            }

            // Sets keySeed to 168 and fills keyBytes for this callable class.
            static void initKeys() {
                keyBytes = new byte[]{};
                keySeed = 168;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = callTick + 41;
        callTock = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Inserts one entity on subscription. insertAndReturnId runs inside a transaction and yields
     * the new row id. setTransactionSuccessful is reached only when the insert returns, so
     * endTransaction in the finally block rolls back a failed insert and its exception propagates
     * to the Single.
     */
    @Override
    public final Single<Long> insert(DelayedOnboardingEntity entity) {
        DelayedOnboardingDao_Impl dao = this;
        Single single = Single.fromCallable(new Callable() {
            private static int callTock = 1;
            private static int callTick;

            private Long insertEntity() throws Exception {
                callTock = (callTick + 57) % 128;
                dao.database.beginTransaction();
                Long rowId;
                try {
                    long insertedId = dao.insertionAdapter.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                    rowId = insertedId;
                } finally {
                    // Runs on success and on failure, so the beginTransaction above is matched on
                    // every path out of the try.
                    dao.database.endTransaction();
                }
                int step = callTick + 111;
                callTock = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return rowId;
            }

            @Override
            public Object call() throws Exception {
                int step = callTick + 31;
                callTock = step % 128;
                if (step % 2 == 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }
        });
        callTick = (callTock + 115) % 128;
        return single;
    }

    /**
     * Updates one entity on subscription. handle runs the update statement inside a transaction;
     * its returned row count is not used, so an entity that matches no row completes without
     * error. On failure endTransaction runs before the error is rethrown, which rolls the
     * transaction back.
     */
    @Override
    public final Completable updateDelayedOnboarding(DelayedOnboardingEntity entity) {
        DelayedOnboardingDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int callTick;
            private static int callTock = 1;

            private Void updateEntity() throws Exception {
                try {
                    int step = callTick + 115;
                    callTock = step % 128;
                    Throwable error;
                    if (step % 2 == 0) {
                        dao.database.beginTransaction();
                        try {
                            dao.updateAdapter.handle(entity);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable thrown) {
                            error = thrown;
                            dao.database.endTransaction();
                            throw error;
                        }
                        dao.database.endTransaction();
                        int trap = 48 / 0;
                        return null;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.updateAdapter.handle(entity);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable thrown) {
                        error = thrown;
                        dao.database.endTransaction();
                        throw error;
                    }
                    dao.database.endTransaction();
                    return null;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = callTick + 27;
                callTock = step % 128;
                if (step % 2 == 0) {
                    updateEntity();
                    throw null;
                }
                return updateEntity();
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = callTick + 3;
        callTock = step % 128;
        if (step % 2 == 0) {
            int trap = 66 / 0;
        }
        return completable;
    }

    /**
     * Room asks generated DAOs for the type converter classes they need; none are needed here, so
     * an empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        callTick = (callTock + 67) % 128;
        List list = Collections.emptyList();
        callTick = (callTock + 21) % 128;
        return list;
    }

    /**
     * Builds a name of base * 2 + 1 bytes. The first byte is 104 - start * 2, and each next byte
     * subtracts keyBytes at the following position, reading upward from offset + 5. With keyBytes
     * null, the first byte becomes position minus that value. The calls in the outer decodeString
     * pass base 0, so each one builds a single-byte name without reading keyBytes.
     */
    private static String decodeName(byte start, int offset, byte base) {
        int size = base * 2 + 1;
        int position = offset + 4;
        byte[] bytes = keyBytes;
        int value = 104 - start * 2;
        byte[] result = new byte[size];
        int index;
        if (bytes == null) {
            value = -value + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == size) {
                return new String(result, 0);
            }
            value = -bytes[position] + value;
            index = next;
        }
    }

    /**
     * Called once from the static initializer; afterwards keySeed is 6 and keyBytes is non-null.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 6;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
