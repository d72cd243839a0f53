/*
 * Stores, lists and clears FeatureConfig rows for FeatureConfigDao through Room, and returns
 * RxJava types whose database work runs only when they are subscribed. insert binds an entity
 * through insertionAdapter inside a transaction and emits the new row id. deleteAll runs the
 * shared delete statement inside a transaction, and getAll runs a query with no bind arguments and
 * maps each cursor row to a FeatureConfig. The SQL text and column names are not literals: each
 * one is produced at runtime by a decryptString routine. Those routines call static helpers found
 * by reflection and cached in CommonConfigBuilder.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.GridCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FeatureConfigDao_Impl implements FeatureConfigDao {
    /**
     * Byte table that the outer decodeName walks to build method names. initKeys sets it to a
     * non-null array before any other static field, so it is in place when decodeName first runs.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    /**
     * seedA and seedB are stepped by decryptString, and hashA and hashB by the DAO methods. Every
     * update has the form (other + constant) % 128, so the values stay in 0..127 because they
     * start at 0 and 1. These static fields are shared by every instance and thread.
     */
    private static int seedA;
    private static int seedB;
    private static int hashA;
    private static int hashB;
    /**
     * Encoded grid table. decryptString passes each char through a reflective int-to-char helper
     * to build the table it indexes with row * gridSize + column.
     */
    private static char[] encodedNames;
    /**
     * Encoded grid width, which decryptString turns into gridSize through the same int-to-char
     * helper.
     */
    private static char keyChar;
    /**
     * Passed to DBUtil.query and used to open and close transactions. The anonymous callables
     * reach it through FeatureConfigDao_Impl.this.
     */
    final RoomDatabase database;
    /**
     * Binds a FeatureConfig into the compiled insert statement. It is used only inside the
     * transaction that insert opens.
     */
    final EntityInsertionAdapter insertionAdapter;
    /**
     * Reusable delete statement. deleteAll acquires it and releases it after each run so Room can
     * hand it out again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initKeys runs first so keyBytes is set before anything in this class can call
        // decodeName.
        initKeys();
        seedA = 0;
        seedB = 1;
        hashA = 0;
        hashB = 1;
        encodedNames = new char[]{};
        keyChar = '\u599e';
    }

    /**
     * Builds both statement holders from the same RoomDatabase right away. Their SQL is produced
     * only when Room asks each holder for createQuery.
     */
    public FeatureConfigDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Each anonymous class below carries its own static key fields and helpers. Inside it, the
        // names keyBytes, seedA and decodeName refer to its own copies, not to the outer class's.
        insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int seedA;
            private static int seedB;
            private static int hashB;
            private static int hashA;
            private static char keyC1;
            private static char keyC2;
            private static char keyC3;
            private static char keyC4;

            static {
                // Sets the table this class's decodeName reads and the four key chars that
                // decryptString mixes in. This happens once, when the class is loaded.
                initKeys();
                seedA = 0;
                seedB = 1;
                hashB = 0;
                hashA = 1;
                keyC1 = '\ud1cf';
                keyC2 = '\u1aeb';
                keyC3 = '\u6582';
                keyC4 = '\ua58c';
            }

            // Decodes an obfuscated string pairwise in 16 rounds and stores it in result[0].
            private static void decryptString(String text, int length, Object[] result) {
                // A null text makes input null, so input.length below throws NullPointerException;
                // the only caller passes a string literal.
                char[] input = (char[]) (text != null ? text.toCharArray() : text);
                PairCipherState state = new PairCipherState();
                // Chars are written back in pairs to the same positions they were read from.
                char[] output = new char[input.length];
                state.index = 0;
                char[] pair = new char[2];
                seedA = (seedB + 117) % 128;
                outer: while (true) {
                    // state.index is both the read position and the write position for the current
                    // pair. Nothing in this loop assigns it, so progress depends on the helper
                    // called after the 16 rounds.
                    int position = state.index;
                    if (position >= input.length) {
                        break;
                    }
                    pair[0] = input[position];
                    position++;
                    // Reads two chars per pass. An odd-length input makes this second read go one
                    // past the end and throw ArrayIndexOutOfBoundsException.
                    pair[1] = input[position];
                    // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving
                    // 58224, 17721, -22782 and so on; int arithmetic lets it go negative.
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            seedB = (seedA + 67) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Java precedence groups this as (left + sum) XOR ((left << 4) + k).
                            // Here k is the low 16 bits of keyC3 XOR the long constant, left after
                            // the char cast.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyC3 ^ 0x1fb2fb6080829335L);
                            // Unsigned shift fills the high bits with zeros. Because left is a
                            // 16-bit char, the result fits in 11 bits.
                            int shifted = left >>> 5;
                            char key = keyC4;
                            Map methodCache;
                            char newRight;
                            try {
                                // The helper receives (right, mixed, shifted, key) as four ints
                                // and returns the new right half as a Character, which is unboxed
                                // on assignment.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The Method is resolved once and cached under 450110991. Later
                                // rounds reuse it without calling resolveClass or decodeName, and
                                // so does the delete statement's decryptString, which uses the
                                // same key.
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(450110991);
                                if (method == null) {
                                    // resolveClass receives an int, a char and an int built from
                                    // framework calls plus fixed offsets. The class it returns
                                    // must declare a public static method with four int
                                    // parameters, because invoke is called with a null receiver.
                                    Class type = (Class) CommonConfigBuilder.resolveClass(37
                                            - KeyEvent.keyCodeFromString(""),
                                            (char) (26629 - View.MeasureSpec.getMode(0)),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 3085);
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    String name = decodeName(base, shift, (byte) (shift + 1));
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    // getMethod throws NoSuchMethodException if the name or
                                    // parameter list does not match. That exception lands in the
                                    // catch below like any other failure.
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(450110991, method);
                                }
                                // Method.invoke wraps anything the helper throws in
                                // InvocationTargetException. That is why the handler after the
                                // round loop unwraps getCause before rethrowing.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                // Leaves the round loop with error set, so control reaches the
                                // cause-unwrapping code after it.
                                break;
                            }
                            // The right half is replaced before the left half is computed, so the
                            // second helper call sees the new right value.
                            pair[1] = newRight;
                            char previousLeft = pair[0];
                            // Same mixing as above, but on the new right half with keyC1. The
                            // second helper call gets the old left half and keyC2.
                            int mixedRight = newRight + sum
                                    ^ (newRight << 4) + (char) (int) (keyC1 ^ 0x1fb2fb6080829335L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = keyC2;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) previousLeft;
                                Object method = methodCache.get(450110991);
                                if (method == null) {
                                    // Within a round the first lookup has already filled this key.
                                    // This branch therefore runs only if the cache does not hold
                                    // the entry.
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 36,
                                            (char) (26629 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            3085 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    String name = decodeName(base, shift, (byte) (shift + 1));
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(450110991, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            // The left half is replaced last in the round, and sum is lowered
                            // before the next round starts.
                            pair[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the finished pair goes to the same two positions it was
                        // read from.
                        int index = state.index;
                        output[index] = pair[0];
                        output[index + 1] = pair[1];
                        try {
                            // The helper under 2107310261 receives the state object twice. The
                            // outer loop reads state.index again right after, so this call is what
                            // moves it forward and lets the loop end.
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(2107310261);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0) + 37,
                                        (char) (26629 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        3085 - TextUtils.indexOf("", "", 0, 0));
                                byte base = (byte) 0;
                                byte shift = (byte) (base - 1);
                                method = type.getMethod(decodeName(base, shift, (byte) -shift), Object.class, Object.class);
                                methodCache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Jumps to the next pair. Reaching the break below means the helper
                            // call failed.
                            continue outer;
                        } catch (Throwable t) {
                            error = t;
                        }
                        break;
                    }
                    // Unwraps InvocationTargetException so the helper's own exception reaches the
                    // caller. Lookup failures such as NoSuchMethodException usually have no cause
                    // and are thrown as they are.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        // rethrow lets checked exceptions leave a method that declares none.
                        throw FeatureConfigDao_Impl.rethrow(cause);
                    }
                    throw FeatureConfigDao_Impl.rethrow(error);
                }
                // Keeps only the first length chars. A length above input.length makes this
                // constructor throw IndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
            }

            // Writes a FeatureConfig's columns into the insert statement. feature goes to index 2,
            // as SQL NULL when getFeature() is null. enabled goes to index 3 as 1 or 0, since
            // SQLite stores booleans as integers.
            private static void bindFields(SupportSQLiteStatement statement, FeatureConfig config) {
                int counter = hashB + 15;
                hashA = counter % 128;
                int parity = counter % 2;
                // Defaults to 0 so a disabled config binds 0 without another branch.
                int enabled = 0;
                if (parity == 0) {
                    statement.bindLong(0, config.getId());
                    // getFeature() is called once for the null check and again for the value, so
                    // it must return the same result both times.
                    if (config.getFeature() != null) {
                        statement.bindString(2, config.getFeature());
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindLong(1, config.getId());
                    if (config.getFeature() != null) {
                        statement.bindString(2, config.getFeature());
                    } else {
                        statement.bindNull(2);
                    }
                }
                if (config.getEnabled()) {
                    hashA = ((hashB = (hashA + 99) % 128) + 73) % 128;
                    enabled = 1;
                }
                statement.bindLong(3, enabled);
            }

            // Room calls this for each entity before executing the insert. The cast throws
            // ClassCastException for anything that is not a FeatureConfig.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                hashB = (hashA + 41) % 128;
                bindFields(statement, (FeatureConfig) entity);
                int counter = hashA + 115;
                hashB = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 85 / 0;
                }
            }

            // Produces the insert SQL that Room compiles into a statement. intern makes every call
            // return the same String instance for equal text.
            @Override
            public String createQuery() {
                hashA = (hashB + 85) % 128;
                // View.resolveSizeAndState with size 0, an UNSPECIFIED spec of 0 and no child
                // state returns 0, so length is 92.
                int length = View.resolveSizeAndState(0, 0, 0) + 92;
                Object[] result = new Object[1];
                decryptString("",
                        length, result);
                // decryptString either fills result[0] or throws, so this cast never sees an
                // unfilled slot.
                String query = ((String) result[0]).intern();
                int counter = hashB + 27;
                hashA = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 69 / 0;
                }
                return query;
            }

            // Builds a short name byte by byte. The first byte is seed * 6 + 108, and each later
            // byte subtracts the next keyBytes entry, starting at index start + 5. The array holds
            // 1 - count * 4 bytes, so count 0, which every call in this class passes, gives one
            // byte and returns before keyBytes is read.
            private static String decodeName(int count, int start, short seed) {
                int position = start + 4;
                int scaled = count * 4;
                byte[] table = keyBytes;
                int value = seed * 6 + 108;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = -1;
                if (table == null) {
                    // With no table, the first byte is derived from last instead of the seed. This
                    // path needs keyBytes to be null, which initKeys rules out once the class is
                    // loaded.
                    value = -value + last;
                    index = -1;
                }
                while (true) {
                    index++;
                    position++;
                    out[index] = (byte) value;
                    if (index == last) {
                        // String(byte[], int hibyte) maps each byte b to the char (hibyte << 8) |
                        // (b & 0xff). With hibyte 0, every char falls in 0..255.
                        return new String(out, 0);
                    }
                    value = -table[position] + value;
                }
            }

            // Sets the table this class's decodeName reads. The static initializer calls it before
            // it assigns the key chars.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 187;
            }
        };
        // Same shape as the insertion adapter: it has its own static keys and a decryptString that
        // produces the delete SQL when Room asks for it.
        deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int seedA;
            private static int seedB;
            private static int stateA;
            private static int stateB;
            private static char keyC1;
            private static char keyC2;
            private static char keyC3;
            private static char keyC4;

            static {
                initKeys();
                seedA = 0;
                seedB = 1;
                stateA = 0;
                stateB = 1;
                keyC1 = '\ufb0d';
                keyC2 = '\u5035';
                keyC3 = '\u2d4c';
                keyC4 = '\uc93c';
            }

            // Decodes an obfuscated string pairwise in 16 rounds and stores it in result[0].
            private static void decryptString(String text, int length, Object[] result) {
                Object chars;
                if (text != null) {
                    chars = text.toCharArray();
                    seedB = (seedA + 37) % 128;
                } else {
                    chars = text;
                }
                // A null text reaches input.length as null and throws NullPointerException.
                char[] input = (char[]) chars;
                PairCipherState state = new PairCipherState();
                char[] output = new char[input.length];
                state.index = 0;
                char[] pair = new char[2];
                seedA = (seedB + 1) % 128;
                outer: while (true) {
                    int position = state.index;
                    // The loop ends once state.index reaches the input length. As in the insertion
                    // adapter, the helper under 2107310261 is what moves state.index.
                    if (position >= input.length) {
                        break;
                    }
                    seedB = (seedA + 13) % 128;
                    pair[0] = input[position];
                    position++;
                    // Second char of the pair; the input must have even length or this read throws
                    // ArrayIndexOutOfBoundsException.
                    pair[1] = input[position];
                    int sum = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            seedB = (seedA + 19) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Groups as (left + sum) XOR ((left << 4) + k), with k taken from this
                            // class's keyC3, whose value differs from the insertion adapter's.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyC3 ^ 0x1fb2fb6080829335L);
                            int shifted = left >>> 5;
                            char key = keyC4;
                            Map methodCache;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                methodCache = CommonConfigBuilder.methodCache;
                                // Shares cache key 450110991 with the insertion adapter. If that
                                // class resolved the helper first, this lookup is a plain map hit.
                                Object method = methodCache.get(450110991);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(37
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26629),
                                            Color.argb(0, 0, 0, 0) + 3085);
                                    byte base = (byte) 0;
                                    byte shift = (byte) base;
                                    // This class's decodeName takes (seed, count, start), unlike
                                    // the other decodeName methods. So (base, shift, shift) means
                                    // seed 0, count 0 and start 0, which gives a one-char name.
                                    String name = decodeName(base, shift, (byte) shift);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(450110991, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            pair[1] = newRight;
                            char previousLeft = pair[0];
                            int mixedRight = newRight + sum ^ (newRight << 4)
                                    + (char) (int) (keyC1 ^ 0x1fb2fb6080829335L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = keyC2;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) previousLeft;
                                Object method = methodCache.get(450110991);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 37, (char) (26629 - ExpandableListView.getPackedPositionGroup(0L)),
                                            3085 - Gravity.getAbsoluteGravity(0, 0));
                                    byte base = (byte) 0;
                                    byte shift = (byte) base;
                                    String name = decodeName(base, shift, (byte) shift);
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = type.getMethod(name, parameterTypes);
                                    methodCache.put(450110991, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                            pair[0] = newLeft;
                            // Same schedule as the insertion adapter: 16 rounds, with sum falling
                            // by 40503 after each.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        int index = state.index;
                        output[index] = pair[0];
                        output[index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(2107310261);
                            if (method == null) {
                                int classId = MotionEvent.axisFromString("") + 38;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 26630), Color.blue(0) + 3085);
                                byte base = (byte) 1;
                                byte shift = (byte) (base - 1);
                                // decodeName(1, 0, 0) means seed 1 and count 0. The name is still
                                // one char; only the seed changes its value.
                                method = type.getMethod(decodeName(base, shift, (byte) shift), Object.class, Object.class);
                                methodCache.put(2107310261, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue outer;
                        } catch (Throwable t) {
                            error = t;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw FeatureConfigDao_Impl.rethrow(cause);
                    }
                    throw FeatureConfigDao_Impl.rethrow(error);
                }
                // Same trimming rule as the insertion adapter: length must not exceed the input
                // length.
                result[0] = new String(output, 0, length);
            }

            // Produces the delete SQL that Room compiles whenever it creates a new delete
            // statement. intern makes equal results the same String instance.
            @Override
            public String createQuery() {
                stateA = (stateB + 91) % 128;
                ExpandableListView.getPackedPositionGroup(0L);
                int length = TextUtils.indexOf("", "") + 26;
                Object[] result = new Object[1];
                decryptString("",
                        length, result);
                String query = ((String) result[0]).intern();
                int counter = stateB + 81;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return query;
            }

            // Here later bytes add keyBytes entries instead of subtracting them, reading from
            // index 4 - start * 4 onward. The array holds 1 - count * 2 bytes, so count 0 gives
            // one byte and keyBytes is never read.
            private static String decodeName(short seed, byte count, short start) {
                int scaled = count * 2;
                byte[] table = keyBytes;
                int position = 3 - start * 4;
                int value = seed * 6 + 108;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int index = -1;
                if (table == null) {
                    // With no table, the first byte becomes position + last instead of the seed
                    // value.
                    value = position + last;
                }
                while (true) {
                    position++;
                    index++;
                    out[index] = (byte) value;
                    if (index == last) {
                        return new String(out, 0);
                    }
                    value += table[position];
                }
            }

            // Sets this class's own keyBytes. The outer class and the other nested classes keep
            // separate tables.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 100;
            }
        };
    }

    /**
     * Returns Collections.emptyList(), an immutable list, so callers get no classes and cannot add
     * any.
     */
    public static List<Class<?>> classList() {
        int counter = hashA + 125;
        hashB = counter % 128;
        List list;
        if (counter % 2 == 0) {
            list = Collections.emptyList();
            int trap = 92 / 0;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    // Decodes an obfuscated string through a character grid and stores it in result[0].
    private static void decryptString(int length, String text, byte offset, Object[] result) {
        try {
            seedA = (seedB + 107) % 128;
            // text is the encoded source. Its chars are read in pairs up to length, plus one
            // trailing char when length is odd.
            char[] input = (char[]) (text != null ? text.toCharArray() : text);
            GridCipherState state = new GridCipherState();
            // The grid table starts as encodedNames and is replaced by its decoded form when that
            // array is present.
            char[] table = FeatureConfigDao_Impl.encodedNames;
            Throwable error;
            // Any failure below breaks out of this block with error set. That skips building the
            // output, and the error is rethrown after the block.
            failed: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    seedB = (seedA + 5) % 128;
                    int index = 0;
                    // Each table char goes through the int-to-char helper under key 136519697 and
                    // is stored at the same index in decoded.
                    while (index < tableLength) {
                        int counter = seedB + 77;
                        seedA = counter % 128;
                        if (counter % 2 != 0) {
                            char encoded = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(136519697);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(46
                                            - ExpandableListView.getPackedPositionChild(0L),
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            Color.green(0) + 2718);
                                    byte base = (byte) -1;
                                    byte shift = (byte) (base + 1);
                                    // The outer decodeName takes (start, count, seed), so (-1, 0,
                                    // 1) means start -1, count 0 and seed 1, which gives a
                                    // one-char method name.
                                    method = type.getMethod(decodeName(base, shift, (byte) (shift + 1)), int.class);
                                    methodCache.put(136519697, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decoded[index] = charValue;
                        } else {
                            char encoded = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(136519697);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getEdgeSlop() >> 16) + 47;
                                    char classKey = (char) Color.green(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 2717);
                                    byte base = (byte) -1;
                                    byte shift = (byte) (base + 1);
                                    method = type.getMethod(decodeName(base, shift, (byte) (shift + 1)), int.class);
                                    methodCache.put(136519697, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decoded[index] = charValue;
                            index++;
                        }
                        seedA = (seedB + 19) % 128;
                    }
                    // From here on, table is the decoded grid that row * gridSize + column indexes
                    // into.
                    table = decoded;
                }
                // The grid width is stored encoded and goes through the same helper before the
                // pair loop uses it.
                char encodedSize = keyChar;
                char gridSize;
                try {
                    Object[] args = {(int) encodedSize};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int classId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47;
                        char classKey = (char) Color.argb(0, 0, 0, 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 2718);
                        byte base = (byte) -1;
                        byte shift = (byte) (base + 1);
                        method = type.getMethod(decodeName(base, shift, (byte) (shift + 1)), int.class);
                        methodCache.put(136519697, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                // output holds exactly length chars. input must have at least length chars, or the
                // reads below throw ArrayIndexOutOfBoundsException.
                char[] output = new char[length];
                int evenLength;
                // For an odd length the last char has no partner, so it is only shifted down by
                // offset. For example, length 5 gives evenLength 4 and output[4] = input[4] -
                // offset, and the pairs start at 0 and 2.
                if (length % 2 != 0) {
                    evenLength = length - 1;
                    output[evenLength] = (char) (input[evenLength] - offset);
                } else {
                    evenLength = length;
                }
                // Pairs are handled only when there are at least two chars.
                if (evenLength > 1) {
                    seedB = (seedA + 95) % 128;
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= evenLength) {
                            break;
                        }
                        // Both chars of the pair are stored in state so the reflective helpers can
                        // read them.
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        // Equal chars skip the grid helpers entirely.
                        if (first == second) {
                            int counter = seedB + 45;
                            seedA = counter % 128;
                            if (counter % 2 != 0) {
                                output[index] = (char) (first % offset);
                                output[index % 1] = (char) (second * offset);
                            } else {
                                // Each char is shifted down by offset. The local index++ moves
                                // only the write position, not state.index.
                                output[index] = (char) (first - offset);
                                index++;
                                output[index] = (char) (second - offset);
                            }
                        } else {
                            Map methodCache;
                            int firstIndex;
                            try {
                                // The helper under -249127856 takes state and gridSize, repeated
                                // across thirteen arguments, and returns firstIndex. The branches
                                // after it read row1, col1, row2 and col2 from state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    int classId = 50 - View.MeasureSpec.getSize(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3217);
                                    byte base = (byte) -1;
                                    byte shift = (byte) (base + 1);
                                    String name = decodeName(base, shift, (byte) shift);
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
                                    methodCache.put(-249127856, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            int col2 = state.col2;
                            // When firstIndex equals col2, a second helper gives the table index
                            // for the first output char. The second output char comes straight
                            // from (row2, col2).
                            if (firstIndex == col2) {
                                seedB = (seedA + 5) % 128;
                                int columnIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((KeyEvent.getMaxKeyCode()
                                                >> 16) + 74, (char) Gravity.getAbsoluteGravity(0, 0),
                                                145 - TextUtils.indexOf("", "", 0));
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
                                        methodCache.put(348145677, method);
                                    }
                                    columnIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break failed;
                                }
                                // Row-major index: with gridSize 5, row 2 and column 3 give 2 * 5
                                // + 3 = 13.
                                int secondIndex = state.row2 * gridSize + state.col2;
                                int position = state.index;
                                output[position] = table[columnIndex];
                                output[position + 1] = table[secondIndex];
                            } else {
                                int row1 = state.row1;
                                int row2 = state.row2;
                                // Same row: both columns move one step left and wrap around.
                                // Adding gridSize - 1 before % keeps the value non-negative, so
                                // with gridSize 5, column 0 becomes 4 and column 3 becomes 2.
                                if (row1 == row2) {
                                    int col1 = state.col1 = (state.col1 + gridSize - 1)
                                            % gridSize;
                                    int shiftedCol2 = state.col2 = (col2 + gridSize - 1)
                                            % gridSize;
                                    int position = state.index;
                                    output[position] = table[row1 * gridSize + col1];
                                    output[position + 1] = table[row2 * gridSize + shiftedCol2];
                                } else {
                                    int secondIndex = row2 * gridSize + state.col1;
                                    int position = state.index;
                                    output[position] = table[row1 * gridSize + col2];
                                    output[position + 1] = table[secondIndex];
                                    seedA = (seedB + 85) % 128;
                                }
                            }
                        }
                        // Moves on to the next pair.
                        state.index += 2;
                    }
                }
                // The final XOR with 0x359a applies to every char, including an odd trailing one.
                // Applying it twice restores a char: 0x0010 becomes 0x358a and then 0x0010 again.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Unwraps InvocationTargetException from Method.invoke so the helper's own exception
            // surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // The whole body is wrapped so that the checked Throwables thrown above can leave a
            // method that has no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a deferred Completable. Nothing touches the database until it is subscribed, and
     * each subscription runs the delete again.
     */
    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stateB = 1;
            private static int stateA;

            // Runs the shared delete statement in a transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
            private Void deleteAllRows() throws Exception {
                stateB = (stateA + 65) % 128;
                SupportSQLiteStatement statement = FeatureConfigDao_Impl.this.deleteAllStatement.acquire();
                FeatureConfigDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FeatureConfigDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    FeatureConfigDao_Impl.this.database.endTransaction();
                    // Release runs in finally, after endTransaction, so the statement goes back to
                    // Room even when the delete fails.
                    FeatureConfigDao_Impl.this.deleteAllStatement.release(statement);
                }
                stateB = (stateA + 89) % 128;
                // Completable.fromCallable ignores the returned value, so null is enough here.
                return null;
            }

            // Delegates to deleteAllRows and hands its null result to Completable.fromCallable.
            @Override
            public Object call() throws Exception {
                int counter = stateA + 37;
                stateB = counter % 128;
                Void result;
                if (counter % 2 == 0) {
                    result = deleteAllRows();
                    int trap = 82 / 0;
                } else {
                    result = deleteAllRows();
                }
                stateB = (stateA + 33) % 128;
                return result;
            }
        });
        hashA = (hashB + 59) % 128;
        return completable;
    }

    /**
     * Builds the SELECT text and a RoomSQLiteQuery up front, then returns a Single that runs the
     * query each time it is subscribed. The query object is released only when the callable is
     * finalized.
     */
    @Override
    public final Single<List<FeatureConfig>> getAll() {
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // CdmaCellLocation.convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and
        // length is 28.
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 28;
        // Process.getThreadPriority returns a value in -20..19, so priority + 20 is in 0..39.
        // Shifting that right by 6 gives 0, which leaves offset at 126.
        byte offset = (byte) (126 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] result = new Object[1];
        decryptString(length, "",
                offset, result);
        // acquire takes a pooled query object for this SQL with zero bind arguments. It must be
        // released later, which finalize does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] keyBytes = null;
            private static int keyOffset = 0;
            private static int seedA;
            private static int seedB;
            private static int stateB;
            private static int stateA;
            private static int[] encodedInts;

            static {
                initKeys();
                seedA = 0;
                seedB = 1;
                stateB = 0;
                stateA = 1;
                encodedInts = new int[]{};
            }

            private List<FeatureConfig> queryAll() throws Exception {
                try {
                    // DBUtil.query with maybeCopy false and no cancellation signal returns the
                    // live cursor. This method owns it and closes it on every path.
                    Cursor cursor = DBUtil.query(FeatureConfigDao_Impl.this.database, query, false, null);
                    int idColumn;
                    int nameColumn;
                    int enabledColumn;
                    List<FeatureConfig> list;
                    Throwable error;
                    try {
                        int[] idData = {};
                        int idLength = MotionEvent.axisFromString("") + 3;
                        Object[] idResult = new Object[1];
                        decryptString(idData, idLength, idResult);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the name is
                        // not a column of the result. The setup handler below closes the cursor
                        // before that exception propagates.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idResult[0]).intern());
                        int[] nameData = {};
                        int nameLength = TextUtils.indexOf("", "") + 7;
                        Object[] nameResult = new Object[1];
                        decryptString(nameData, nameLength, nameResult);
                        nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) nameResult[0]).intern());
                        int[] enabledData = {};
                        // The priority term is 0, as in getAll, so enabledLength is 7.
                        int enabledLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                        Object[] enabledResult = new Object[1];
                        decryptString(enabledData, enabledLength, enabledResult);
                        enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) enabledResult[0]).intern());
                        // Presized to the row count so adding rows does not grow the list.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable t) {
                        error = t;
                        cursor.close();
                        throw error;
                    }
                    stateA = (stateB + 105) % 128;
                    while (true) {
                        rows: {
                            long id;
                            String name;
                            readName: {
                                try {
                                    // moveToNext returning false ends the rows normally.
                                    if (!cursor.moveToNext()) {
                                        break rows;
                                    }
                                    id = cursor.getLong(idColumn);
                                    // A NULL feature column becomes a null name; any other value
                                    // is read as a String.
                                    if (!cursor.isNull(nameColumn)) {
                                        name = cursor.getString(nameColumn);
                                        break readName;
                                    }
                                } catch (Throwable t) {
                                    error = t;
                                    break;
                                }
                                stateA = (stateB + 71) % 128;
                                name = null;
                            }
                            try {
                                // Any non-zero stored value counts as enabled, which matches the 1
                                // or 0 that bindFields writes.
                                boolean enabled = cursor.getInt(enabledColumn) != 0;
                                list.add(new FeatureConfig(id, name, enabled));
                                continue;
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        // Normal end: the cursor is closed and the list is returned, empty if the
                        // query matched no rows.
                        cursor.close();
                        stateB = (stateA + 73) % 128;
                        return list;
                    }
                    // Reached only after a read failure. The cursor is closed before the error is
                    // rethrown.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    // rethrow passes every throwable out unchanged, checked or not.
                    throw rethrow(undeclared);
                }
            }

            // Decodes an obfuscated string with a 16-round block cipher and stores it in result[0].
            private static void decryptString(int[] input, int length, Object[] result) {
                // Each input int holds two 16-bit chars, so output has room for two chars per int.
                // The final String keeps only its first length chars.
                BlockCipherState state = new BlockCipherState();
                char[] block = new char[4];
                char[] output = new char[input.length * 2];
                // encodedInts goes through the int-to-int helper under -676345893 twice. The first
                // pass sets keyCount, and the second fills the keys that are copied into
                // roundKeys.
                int[] keys = encodedInts;
                Throwable error;
                failed: {
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] decoded = new int[keyCount];
                        int index = 0;
                        while (index < keyCount) {
                            int value = keys[index];
                            int decodedValue;
                            try {
                                Object[] args = {value};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class type = (Class) CommonConfigBuilder.resolveClass(51
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) TextUtils.getCapsMode("", 0, 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 747);
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    // This class's decodeName takes (count, start, seed), so this
                                    // is count 0, start -1 and seed 0, which gives a one-char
                                    // name.
                                    method = type.getMethod(decodeName(base, shift, (byte) (shift + 1)), int.class);
                                    methodCache.put(-676345893, method);
                                }
                                decodedValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decoded[index] = decodedValue;
                            index++;
                            seedA = (seedB + 35) % 128;
                        }
                        keys = decoded;
                    }
                    // roundKeys needs at least 18 entries, because each block reads roundKeys[0]
                    // to roundKeys[17]. With fewer, the final XORs throw
                    // ArrayIndexOutOfBoundsException.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] sourceKeys = encodedInts;
                    if (sourceKeys != null) {
                        int sourceCount = sourceKeys.length;
                        int[] decoded = new int[sourceCount];
                        for (int index = 0; index < sourceCount; index++) {
                            int value = sourceKeys[index];
                            int decodedValue;
                            try {
                                Object[] args = {value};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(View.MeasureSpec.getSize(0) + 51,
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            746 - Color.argb(0, 0, 0, 0));
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    method = type.getMethod(decodeName(base, shift, (byte) (shift + 1)), int.class);
                                    methodCache.put(-676345893, method);
                                }
                                decodedValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decoded[index] = decodedValue;
                        }
                        sourceKeys = decoded;
                    }
                    // Copies the decoded keys into roundKeys, which prepareKeys then works on for
                    // each block.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    blocks: while (true) {
                        int position = state.index;
                        // Each pass reads input[position] and input[position + 1], so input needs
                        // an even number of ints.
                        if (position < input.length) {
                            seedA = (seedB + 11) % 128;
                            int word = input[position];
                            // Each int splits into its high and low 16 bits, and (high << 16) +
                            // low rebuilds it. For example, 0x00120034 gives 0x0012 and 0x0034.
                            char high1 = block[0] = (char) (word >> 16);
                            char low1 = block[1] = (char) word;
                            char high2 = block[2] = (char) (input[position + 1] >> 16);
                            position++;
                            char low2 = block[3] = (char) input[position];
                            state.left = (high1 << 16) + low1;
                            state.right = (high2 << 16) + low2;
                            // prepareKeys runs on the same roundKeys array before the rounds and
                            // again after each block.
                            BlockCipherState.prepareKeys(roundKeys);
                            // In each of the 16 rounds, left is XORed with the next round key and
                            // round(left) goes to the helper under -1309309778 along with the
                            // state. Then the old right becomes left and the helper's result
                            // becomes right.
                            for (int step = 0; step < 16; step++) {
                                int mixed = BlockCipherState.round(state.left ^= roundKeys[step]);
                                int newRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1309309778);
                                    if (method == null) {
                                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51;
                                        char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                                747 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte base = (byte) 0;
                                        byte shift = (byte) (base - 1);
                                        method = type.getMethod(decodeName(base, shift, (byte) (shift + 4)), Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(-1309309778, method);
                                    }
                                    newRight = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = newRight;
                            }
                            // Undoes the last swap, then XORs right with roundKeys[16] and left
                            // with roundKeys[17].
                            int left = state.left;
                            int right = state.left = state.right;
                            state.right = left;
                            int finalRight = left ^ roundKeys[16];
                            state.right = finalRight;
                            int finalLeft = right ^ roundKeys[17];
                            state.left = finalLeft;
                            // The two 32-bit halves are split back into four chars, left half
                            // first, using unsigned shifts.
                            block[0] = (char) (finalLeft >>> 16);
                            block[1] = (char) finalLeft;
                            block[2] = (char) (finalRight >>> 16);
                            block[3] = (char) finalRight;
                            BlockCipherState.prepareKeys(roundKeys);
                            int blockIndex = state.index;
                            // The block at state.index fills output[2 * index] through output[2 *
                            // index + 3], four chars for every two input ints.
                            output[blockIndex * 2] = block[0];
                            output[blockIndex * 2 + 1] = block[1];
                            output[blockIndex * 2 + 2] = block[2];
                            output[blockIndex * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // The helper under -1770567972 receives the state. The loop reads
                                // state.index again at its top, so this call is what moves it on.
                                Object method = methodCache.get(-1770567972);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.resolveClass(View.resolveSizeAndState(0, 0, 0)
                                            + 50, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            View.combineMeasuredStates(0, 0) + 3217);
                                    byte base = (byte) 0;
                                    byte shift = (byte) (base - 1);
                                    method = type.getMethod(decodeName(base, shift, (byte) (shift + 3)), Object.class, Object.class);
                                    methodCache.put(-1770567972, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        // The loop ends once state.index reaches the input length, and the first
                        // length chars become the result.
                        result[0] = new String(output, 0, length);
                        return;
                    }
                }
                // As in the other routines, an InvocationTargetException is unwrapped so the
                // helper's own exception is the one thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw FeatureConfigDao_Impl.rethrow(cause);
                }
                throw FeatureConfigDao_Impl.rethrow(error);
            }

            // RxRoom calls this when the Single is subscribed, and it returns the list that
            // queryAll maps from the cursor.
            @Override
            public Object call() throws Exception {
                stateB = (stateA + 49) % 128;
                List<FeatureConfig> list = queryAll();
                int counter = stateB + 57;
                stateA = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 15 / 0;
                }
                return list;
            }

            // Returns the pooled RoomSQLiteQuery when the garbage collector finalizes this
            // callable. Until then, the query stays usable for every subscription.
            @Override
            protected void finalize() {
                int counter = stateA + 3;
                stateB = counter % 128;
                if (counter % 2 != 0) {
                    query.release();
                    throw null;
                }
                query.release();
            }

            // The first byte is 68 - seed, and each later byte subtracts a keyBytes entry,
            // starting at index start + 5. The array holds 1 - count * 2 bytes, so count 0 means
            // one byte and no table read.
            private static String decodeName(short count, short start, int seed) {
                int value = 68 - seed;
                int position = start + 4;
                int scaled = count * 2;
                byte[] table = keyBytes;
                byte[] out = new byte[1 - scaled];
                int last = 0 - scaled;
                int index;
                if (table == null) {
                    index = 0;
                    value = position + -value;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    out[index] = (byte) value;
                    if (index == last) {
                        return new String(out, 0);
                    }
                    index++;
                    value += -table[position];
                }
            }

            // Sets this callable's own keyBytes, separate from the tables of the outer class and
            // the statement holders.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 195;
            }

            // Instance copy of the outer rethrow, which queryAll reaches by its plain name. The
            // unchecked cast to T lets any Throwable escape, and the RuntimeException return type
            // lets callers write throw rethrow(x).
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int counter = hashA + 59;
        hashB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 43 / 0;
        }
        return single;
    }

    /**
     * Returns a deferred Single that, when subscribed, inserts the given config in a transaction
     * and emits the row id from insertAndReturnId. Each subscription inserts again.
     */
    @Override
    public final Single<Long> insert(FeatureConfig featureConfig) {
        Single single = Single.fromCallable(new Callable() {
            private static int stateB = 1;
            private static int stateA;

            // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
            // in finally rolls back. The id is only returned after a successful insert.
            private Long insertRow() throws Exception {
                stateB = (stateA + 89) % 128;
                FeatureConfigDao_Impl.this.database.beginTransaction();
                Long id;
                try {
                    // featureConfig is captured from insert's parameter, so every run binds that
                    // same object reference.
                    long insertAndReturnId = FeatureConfigDao_Impl.this.insertionAdapter.insertAndReturnId(featureConfig);
                    FeatureConfigDao_Impl.this.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    FeatureConfigDao_Impl.this.database.endTransaction();
                }
                stateA = (stateB + 107) % 128;
                return id;
            }

            @Override
            public Object call() throws Exception {
                int counter = stateA + 107;
                stateB = counter % 128;
                Long id;
                if (counter % 2 == 0) {
                    id = insertRow();
                    int trap = 53 / 0;
                } else {
                    id = insertRow();
                }
                int check = stateA + 31;
                stateB = check % 128;
                if (check % 2 == 0) {
                    throw null;
                }
                return id;
            }
        });
        int counter = hashA + 103;
        hashB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return single;
    }

    /**
     * Unlike the nested versions, the length grows with positive count: count * 3 + 1 bytes. The
     * first byte is seed * 2 + 102, and each later byte subtracts keyBytes[start + 5 + i]. Every
     * call here passes count 0, so each name is one byte and keyBytes is not read.
     */
    private static String decodeName(short start, int count, int seed) {
        int last = count * 3;
        int position = start + 4;
        int value = seed * 2 + 102;
        byte[] table = keyBytes;
        byte[] out = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(out, 0);
            }
            byte step = table[position];
            index = next;
            value += -step;
        }
    }

    /**
     * Called first from the static initializer so the outer keyBytes is in place before decodeName
     * can run.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 63;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the compiler treats the throw as
        // unchecked. The declared return type exists only so callers can write throw rethrow(x) to
        // end a path.
        throw (T) thrown;
    }
}
