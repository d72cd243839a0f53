/*
 * Stores module type records and looks up a single name through Room, returning the lookup result
 * as an RxJava Maybe. The SQL text for both operations is not held as literals; it is rebuilt at
 * run time by decoding routines. These routines find helper methods by reflection through
 * CommonConfigBuilder and cache them in its shared methodCache under integer keys. Inserts go from
 * insertAll to the EntityInsertionAdapter, which compiles the text from createQuery and calls bind
 * once per entity. Lookups decode their SQL, bind the argument into a pooled RoomSQLiteQuery and
 * defer the cursor read to a Callable that runs on subscription; static counters are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeProgress;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ModuleTypeDao_Impl implements ModuleTypeDao {
    /**
     * Byte table read by decodeString to build the names of the methods looked up by reflection;
     * initKeys sets it.
     */
    private static byte[] keyBytes;

    private static int keySeed;

    /**
     * The rotator fields are counters kept modulo 128 and advanced as calls pass through; the
     * parity of some updated values picks the branch a method takes.
     */
    private static int rotatorA;

    private static int rotatorB;

    private static int rotatorC;

    private static int rotatorD;

    /**
     * Char table that decryptString first maps entry by entry through a cached reflective call,
     * then indexes with the shifted input values.
     */
    private static char[] encryptedChars;

    /**
     * Passed through a reflective call in decryptString; the int it returns is subtracted from
     * every decoded char.
     */
    private static int cipherSeed;

    /**
     * With flagB false, this flag makes decryptString decode from the codes string instead of the
     * int array.
     */
    private static boolean flagA;

    /**
     * When true, decryptString decodes from the bytes of its image argument and skips the other
     * two inputs.
     */
    private static boolean flagB;
    /**
     * Shared with the lookup Callable, which runs its query against this database when the Maybe
     * is subscribed.
     */
    final RoomDatabase database;

    /**
     * Owns the insert statement compiled from createQuery; built once per DAO and reused by every
     * insertAll call.
     */
    private final EntityInsertionAdapter<ModuleTypeEntity> insertionAdapter;

    static {
        // The key table is set before the counters, seed and flags, so all decoder state is in
        // place before the first decode.
        initKeys();
        rotatorA = 0;
        rotatorB = 1;
        rotatorC = 0;
        rotatorD = 1;
        encryptedChars = new char[]{};
        cipherSeed = 1317680327;
        flagA = true;
        flagB = true;
    }

    /**
     * Sets the byte table used by decodeString; the static initialiser calls it before any
     * decoding.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 236;
    }

    /**
     * The adapter is given the same database, so its compiled statement runs inside the
     * transactions that insertAll opens.
     */
    public ModuleTypeDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ModuleTypeEntity>(__db) {
            // Static state of the adapter class, shared by all adapter instances: a byte table for
            // decodeAdapterString, counters, and the int key table for decryptInts.
            private static byte[] adapterKeyBytes;
            private static int adapterKeySeed;
            private static int adapterRotatorA;
            private static int adapterRotatorB;
            private static int rotatorE;
            private static int rotatorF;
            private static int[] encryptedInts;

            static {
                initAdapterKeys();
                adapterRotatorA = 0;
                adapterRotatorB = 1;
                rotatorE = 0;
                rotatorF = 1;
                encryptedInts = new int[]{};
            }

            // A null name is bound as SQL NULL through bindNull; any other name goes to parameter
            // 1 through bindString.
            private static void bindEntity(SupportSQLiteStatement statement, ModuleTypeEntity value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                    int i = rotatorF + 25;
                    rotatorE = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                statement.bindString(1, value.getName());
                rotatorE = (rotatorF + 23) % 128;
            }

            // Decodes codes into a String of count chars and stores it in output[0]. Every entry
            // of encryptedInts is mapped through a cached reflective call to form round keys. Each
            // pair of ints is then one block, split into 32-bit left and right halves and run
            // through sixteen rounds of a Feistel-style network. Each block yields four output
            // chars. Any throwable from a reflective call ends decoding and is rethrown unchecked,
            // unwrapped to its cause when it has one.
            private static void decryptInts(int[] codes, int count, Object[] output) {
                BlockCipherState state = new BlockCipherState();
                char[] chars2 = new char[4];
                char[] chars = new char[codes.length * 2];
                int[] keys = encryptedInts;
                Throwable th;
                decode:
                {
                    // Each stored key is passed through the method cached under -676345893, and
                    // the Integer it returns replaces the key.
                    if (keys != null) {
                        int seed = adapterRotatorB + 101;
                        adapterRotatorA = seed % 128;
                        int length;
                        int[] expandedCodes;
                        int i4;
                        if (seed % 2 != 0) {
                            length = keys.length;
                            expandedCodes = new int[length];
                            i4 = 1;
                        } else {
                            length = keys.length;
                            expandedCodes = new int[length];
                            i4 = 0;
                        }
                        for (; i4 < length; i4++) {
                            int key = keys[i4];
                            int mappedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    // The class is resolved only on a cache miss; after getMethod
                                    // the Method is stored under the same key, so later keys skip
                                    // the lookup.
                                    Class aClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 51, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            746 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    method = aClass.getMethod(decodeAdapterString(b, b1, (byte) b1), int.class);
                                    methodCache.put(-676345893, method);
                                }
                                mappedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                th = e1;
                                // Leaving the labelled block skips the decoding and goes straight
                                // to the shared rethrow at the end of the method.
                                break decode;
                            }
                            expandedCodes[i4] = mappedKey;
                        }
                        keys = expandedCodes;
                    }
                    // roundKeys gets its size from the table mapped above and its contents from a
                    // second mapping of encryptedInts below; arraycopy throws if that second table
                    // holds fewer than length entries.
                    int length = keys.length;
                    int[] roundKeys = new int[length];
                    int[] sourceKeys = encryptedInts;
                    if (sourceKeys != null) {
                        int sourceLength = sourceKeys.length;
                        int[] mappedKeys = new int[sourceLength];
                        adapterRotatorB = (adapterRotatorA + 11) % 128;
                        for (int i5 = 0; i5 < sourceLength; i5++) {
                            int key = sourceKeys[i5];
                            int mappedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-676345893);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class aClass = (Class) CommonConfigBuilder.resolveClass((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 50,
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            747 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    method = aClass.getMethod(decodeAdapterString(b, b1, (byte) b1), int.class);
                                    methodCache.put(-676345893, method);
                                }
                                mappedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                th = e1;
                                break decode;
                            }
                            mappedKeys[i5] = mappedKey;
                        }
                        sourceKeys = mappedKeys;
                    }
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, length);
                    // The block cursor starts at 0 and is not advanced inside the block; the
                    // reflective call made after each block is written receives the state and
                    // decides the step.
                    state.index = 0;
                    blocks:
                    while (true) {
                        int index = state.index;
                        // Each block also reads codes[index + 1], so codes is expected to hold an
                        // even number of ints.
                        if (index < codes.length) {
                            int word = codes[index];
                            // Each int is split into a high and a low 16-bit char, and (c << 16) +
                            // c1 rebuilds it; for example 0x00410042 gives c = 0x0041, c1 = 0x0042
                            // and left = 0x00410042.
                            char c = chars2[0] = (char) (word >> 16);
                            char c1 = chars2[1] = (char) word;
                            char c2 = chars2[2] = (char) (codes[index + 1] >> 16);
                            index++;
                            char c3 = chars2[3] = (char) codes[index];
                            state.left = (c << 16) + c1;
                            state.right = (c2 << 16) + c3;
                            // prepareKeys is applied to the round keys before and after each
                            // block; what it does to the array is decided inside BlockCipherState.
                            BlockCipherState.prepareKeys(roundKeys);
                            // Sixteen rounds, each mixing one round key into the left half.
                            for (int round = 0; round < 16; round++) {
                                // left is XORed with the round key in place and passed through
                                // roundFunction. The reflective call then gets that value with the
                                // state and returns the new right half. The old right half becomes
                                // left, as in a Feistel network.
                                int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                                int next;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Map methodCache = CommonConfigBuilder.methodCache;
                                    Object method = methodCache.get(-1309309778);
                                    if (method == null) {
                                        Class aClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("")
                                                + 51, (char) Color.blue(0), MotionEvent.axisFromString("") + 747);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        method = aClass.getMethod(decodeAdapterString(b, b1, (byte) b1), Object.class,
                                                int.class, Object.class, Object.class);
                                        methodCache.put(-1309309778, method);
                                    }
                                    next = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    th = e1;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = next;
                            }
                            // Swap the halves back and apply the last two round keys.
                            int left = state.left;
                            int right = state.left = state.right;
                            state.right = left;
                            // Keys 16 and 17 are applied after the rounds, so roundKeys needs at
                            // least eighteen entries or this line throws
                            // ArrayIndexOutOfBoundsException.
                            int newRight = left ^ roundKeys[16];
                            state.right = newRight;
                            int newLeft = right ^ roundKeys[17];
                            state.left = newLeft;
                            // The halves are written back high part first; for example newLeft
                            // 0x00480069 gives chars 0x0048 then 0x0069.
                            chars2[0] = (char) (newLeft >>> 16);
                            chars2[1] = (char) newLeft;
                            chars2[2] = (char) (newRight >>> 16);
                            chars2[3] = (char) newRight;
                            BlockCipherState.prepareKeys(roundKeys);
                            int position = state.index;
                            // chars was sized at codes.length * 2, so a cursor value k needs k * 2
                            // + 3 to stay below that length.
                            chars[position * 2] = chars2[0];
                            chars[position * 2 + 1] = chars2[1];
                            chars[position * 2 + 2] = chars2[2];
                            chars[position * 2 + 3] = chars2[3];
                            // The method cached under -1770567972 takes the state twice and is
                            // what moves the loop to the next block; if it throws, the loop ends
                            // and control goes to the rethrow.
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1770567972);
                                if (method == null) {
                                    Class aClass = (Class) CommonConfigBuilder.resolveClass(49 - TextUtils.indexOf("", '0'),
                                            (char) (TextUtils.indexOf("", '0', 0) + 1),
                                            3217 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    method = aClass.getMethod(decodeAdapterString(b, b1, (byte) b1), Object.class, Object.class);
                                    methodCache.put(-1770567972, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                th = e1;
                                break;
                            }
                        }
                        // Only the first count chars become the result, so count must not exceed
                        // codes.length * 2.
                        output[0] = new String(chars, 0, count);
                        return;
                    }
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is rethrown when present; sneakyThrow lets checked throwables out
                // unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(th);
            }

            // Room calls this once per entity during an insert; it advances the adapter's counters
            // and binds through bindEntity.
            @Override
            public void bind(SupportSQLiteStatement statement, ModuleTypeEntity value) {
                int rC = rotatorE + 3;
                rotatorF = rC % 128;
                int parity = rC % 2;
                bindEntity(statement, value);
                if (parity == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int rA = rotatorE + 77;
                rotatorF = rA % 128;
                Object query;
                if (rA % 2 == 0) {
                    int[] codes = {};
                    // Java masks an int shift distance to its low five bits, so this count depends
                    // on myPid() * 27 modulo 32.
                    int count = 87 >> android.os.Process.myPid() * 27;
                    Object[] output = new Object[1];
                    decryptInts(codes, count, output);
                    query = output[0];
                } else {
                    int[] codes = {};
                    // For any process id below 2^22 the shift gives 0, and the count is 63.
                    int count = 63 - (android.os.Process.myPid() >> 22);
                    Object[] output = new Object[1];
                    decryptInts(codes, count, output);
                    query = output[0];
                }
                String sql = ((String) query).intern();
                int rB = rotatorE + 105;
                rotatorF = rB % 128;
                if (rB % 2 == 0) {
                    int unused = 14 / 0;
                }
                return sql;
            }

            // Builds a method name from adapterKeyBytes. The result has tier1xWallpaperOnly * 3 +
            // 1 bytes; the first byte is 65 + secondsPerDay, and each later byte subtracts the
            // next table entry, starting at index 4 - replyNone * 4. The deprecated String(byte[],
            // int) constructor with hibyte 0 turns each byte into a char holding its low eight
            // bits. With tier1xWallpaperOnly 0 the loop returns after the first byte and reads no
            // table entry.
            private static String decodeAdapterString(int secondsPerDay, byte tier1xWallpaperOnly, int replyNone) {
                byte[] dups = adapterKeyBytes;
                int byteCount = 4;
                int count = 4 - (replyNone * byteCount);
                byte[] ret = new byte[(tier1xWallpaperOnly * 3) + 1];
                int result = 65 + secondsPerDay;
                int i = 0;
                if (dups == null) {
                    result = count + (-(tier1xWallpaperOnly * 3));
                    count++;
                }
                while (true) {
                    ret[i] = (byte) result;

                    if (i == (tier1xWallpaperOnly * 3)) {
                        return new String(ret, 0);
                    }

                    i++;
                    result += -dups[count];
                    count++;
                }
            }

            // Runs from the adapter class's static initialiser, so adapterKeyBytes is set before
            // decodeAdapterString first reads it.
            static void initAdapterKeys() {
                adapterKeyBytes = new byte[]{};
                adapterKeySeed = 26;
            }
        };
    }

    /**
     * Decodes SQL text into filenames[0] from one of three inputs, chosen by the static flags: the
     * bytes of image, the chars of codes, or the int array x. It first maps every char of
     * encryptedChars through a cached reflective call, and turns cipherSeed into an int offset the
     * same way. Each output char is a mapped table char, indexed by an input value shifted by
     * numberGridScreens, minus that offset. Inputs are read from last to first.
     */
    private static void decryptString(String codes, int[] x, String image, int numberGridScreens, Object[] filenames) {
        try {
            rotatorA = (rotatorB + 71) % 128;
            // ISO-8859-1 maps each char to one byte; Java bytes are signed, so source chars 0x80
            // and above give negative values before numberGridScreens is added.
            byte[] arr = image != null ? image.getBytes("ISO-8859-1") : null;
            char[] codeChars;
            if (codes != null) {
                rotatorB = (rotatorA + 75) % 128;
                codeChars = codes.toCharArray();
                rotatorB = (rotatorA + 91) % 128;
            } else {
                codeChars = null;
            }
            DecodeProgress dimensions = new DecodeProgress();
            char[] chars = encryptedChars;
            Throwable th;
            decode:
            {
                if (chars != null) {
                    int length = chars.length;
                    char[] mapped = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        rotatorB = (rotatorA + 83) % 128;
                        char c4 = chars[i4];
                        char charValue;
                        try {
                            Object[] objArr = {(int) c4};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object obj = methodCache.get(74796453);
                            if (obj == null) {
                                Class aClass = (Class) CommonConfigBuilder.resolveClass(41
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) TextUtils.getTrimmedLength(""), View.resolveSizeAndState(0, 0, 0) + 3611);
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 1);
                                obj = aClass.getMethod(decodeString(b, b2, (byte) (b2 - 1)), int.class);
                                methodCache.put(74796453, obj);
                            }
                            charValue = (Character) ((Method) obj).invoke(null, objArr);
                        } catch (Throwable e1) {
                            th = e1;
                            break decode;
                        }
                        mapped[i4] = charValue;
                    }
                    chars = mapped;
                }
                // The offset comes from the method cached under 1504177578, so every decoded char
                // depends on what it returns for cipherSeed.
                int i8 = cipherSeed;
                int intValue;
                try {
                    Object[] objArr2 = {i8};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object obj2 = methodCache.get(1504177578);
                    if (obj2 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class aClass = (Class) CommonConfigBuilder.resolveClass((complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1) + 67,
                                (char) (-1 - android.os.Process.getGidForName("")),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1926);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        obj2 = aClass.getMethod(decodeString(b, b2, (byte) b2), int.class);
                        methodCache.put(1504177578, obj2);
                    }
                    intValue = (Integer) ((Method) obj2).invoke(null, objArr2);
                } catch (Throwable e1) {
                    th = e1;
                    break decode;
                }
                if (flagB) {
                    int i2 = rotatorB + 39;
                    rotatorA = i2 % 128;
                    char[] newDigits;
                    if (i2 % 2 != 0) {
                        newDigits = new char[dimensions.values = arr.length];
                        dimensions.index = 1;
                    } else {
                        newDigits = new char[dimensions.values = arr.length];
                        dimensions.index = 0;
                    }
                    while (true) {
                        int result3 = dimensions.index;
                        int limit = dimensions.values;
                        if (result3 >= limit) {
                            filenames[0] = new String(newDigits);
                            return;
                        }
                        limit--;
                        // Worked trace with values 3: newDigits[0] comes from arr[2], newDigits[1]
                        // from arr[1] and newDigits[2] from arr[0]. Each byte plus
                        // numberGridScreens indexes the mapped table, and intValue is subtracted.
                        newDigits[result3] = (char) (chars[arr[limit - result3] + numberGridScreens] - intValue);
                        // dimensions.index is never incremented in this loop; the method cached
                        // under -1362111163 receives dimensions and must advance it, or the loop
                        // does not end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = dimensions;
                            args[0] = dimensions;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object obj = methodCache.get(-1362111163);
                            if (obj == null) {
                                int i3 = TextUtils.indexOf("", '0') + 35;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class aClass = (Class) CommonConfigBuilder.resolveClass(i3,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2646);
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 2);
                                obj = aClass.getMethod(decodeString(b, b2, (byte) (b2 - 2)), Object.class, Object.class);
                                methodCache.put(-1362111163, obj);
                            }
                            ((Method) obj).invoke(null, args);
                        } catch (Throwable e1) {
                            th = e1;
                            break decode;
                        }
                    }
                }
                if (flagA) {
                    rotatorB = (rotatorA + 25) % 128;
                    // Same reversed walk as above over codeChars, except numberGridScreens is
                    // subtracted from each char before it indexes the table.
                    char[] newDigits2 = new char[dimensions.values = codeChars.length];
                    dimensions.index = 0;
                    while (true) {
                        int result4 = dimensions.index;
                        int limit = dimensions.values;
                        if (result4 >= limit) {
                            break;
                        }
                        rotatorA = (rotatorB + 121) % 128;
                        limit--;
                        newDigits2[result4] = (char) (chars[codeChars[limit - result4] - numberGridScreens] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = dimensions;
                            args[0] = dimensions;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object obj = methodCache.get(-1362111163);
                            if (obj == null) {
                                int i2 = 34 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class aClass = (Class) CommonConfigBuilder.resolveClass(i2,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        2646 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 2);
                                obj = aClass.getMethod(decodeString(b, b2, (byte) (b2 - 2)), Object.class, Object.class);
                                methodCache.put(-1362111163, obj);
                            }
                            ((Method) obj).invoke(null, args);
                        } catch (Throwable e1) {
                            th = e1;
                            break decode;
                        }
                        rotatorB = (rotatorA + 43) % 128;
                    }
                    filenames[0] = new String(newDigits2);
                    return;
                }
                // For the int array there is no reflective step; the local i18 drives the loop and
                // is written back to dimensions.index on each pass.
                int i18 = 0;
                char[] newDigits3 = new char[dimensions.values = x.length];
                while (true) {
                    dimensions.index = i18;
                    i18 = dimensions.index;
                    int limit = dimensions.values;
                    if (i18 >= limit) {
                        break;
                    }
                    limit--;
                    newDigits3[i18] = (char) (chars[x[limit - i18] - numberGridScreens] - intValue);
                    i18++;
                }
                filenames[0] = new String(newDigits3);
                return;
            }
            // The outer catch passes every throwable through sneakyThrow, including an
            // UnsupportedEncodingException from getBytes, so callers see unchecked throws.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns Collections.emptyList(), the shared immutable empty list, after advancing the
     * counters.
     */
    public static List<Class<?>> values() {
        int i = rotatorC + 77;
        rotatorD = i % 128;
        if (i % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    @Override
    public final Maybe<String> getModuleTypeName(final String name) {
        rotatorC = (rotatorD + 103) % 128;
        TextUtils.lastIndexOf("", '0', 0);
        // For window touch slops below 256 the shift gives 0, and the value is 127.
        int i = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] filenames = new Object[1];
        // Only image is passed; with flagB set, decryptString decodes from its bytes and never
        // reads the null codes and x arguments.
        decryptString(null, null, "", i, filenames);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) filenames[0]).intern(), 1);
        if (name == null) {
            query.bindNull(1);
            rotatorD = (rotatorC + 125) % 128;
        } else {
            query.bindString(1, name);
        }
        // Maybe.fromCallable completes empty when the callable returns null, so a missing row or a
        // NULL column gives an empty Maybe rather than an error.
        return Maybe.fromCallable(new Callable<String>() {
            // Counters shared by every Callable created here, since they are static in the
            // anonymous class.
            private static int rotatorG = 1;
            private static int rotatorH;

            // Runs the query on the subscribing thread with no cancellation signal and no copy of
            // the database. It returns the first row's string, or null when there is no row or
            // column 0 is NULL. The cursor is closed after a normal read, and before rethrowing
            // when a cursor call fails.
            private String readName() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    String value;
                    read:
                    {
                        Throwable th;
                        try {
                            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                                value = null;
                                break read;
                            }
                        } catch (Throwable e1) {
                            th = e1;
                            cursor.close();
                            throw th;
                        }
                        int num = rotatorG + 111;
                        rotatorH = num % 128;
                        int parity = num % 2;
                        try {
                            value = parity != 0 ? cursor.getString(1) : cursor.getString(0);
                            break read;
                        } catch (Throwable e1) {
                            th = e1;
                        }
                        cursor.close();
                        throw th;
                    }
                    cursor.close();
                    int num1 = rotatorG + 79;
                    rotatorH = num1 % 128;
                    if (num1 % 2 != 0) {
                        throw null;
                    }
                    return value;
                } catch (Throwable thrown) {
                    // rethrow passes a checked throwable from the cursor through unchanged instead
                    // of wrapping it.
                    throw rethrow(thrown);
                }
            }

            @Override
            public String call() throws Exception {
                rotatorG = (rotatorH + 69) % 128;
                String result = readName();
                rotatorH = (rotatorG + 105) % 128;
                return result;
            }

            @Override
            protected void finalize() {
                rotatorG = (rotatorH + 99) % 128;
                query.release();
                int rH = rotatorH + 47;
                rotatorG = rH % 128;
                if (rH % 2 == 0) {
                    throw null;
                }
            }

            // The cast to T is unchecked and erased, so the throwable is rethrown with its own
            // type while the method needs no throws clause for it.
            private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
                throw (T) th;
            }
        });
    }

    @Override
    public final void insertAll(ModuleTypeEntity... modules) {
        rotatorC = (rotatorD + 87) % 128;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(modules);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        rotatorC = (rotatorD + 45) % 128;
    }

    /**
     * Same scheme as decodeAdapterString, but over keyBytes with four bytes per step. The output
     * length is replyNone * 4 + 1 and the first byte is 119 + result. Because i is incremented
     * before each read, the first table entry read is at index 4 - more * 4.
     */
    private static String decodeString(short replyNone, short result, byte more) {
        byte[] dups = keyBytes;
        int i = 3 - (more * 4);
        int result2 = 119 + result;
        byte[] ret = new byte[(replyNone * 4) + 1];
        int i2 = -1;
        if (dups == null) {
            result2 = (replyNone * 4) + -i;
            i2 = -1;
        }
        while (true) {
            i2++;
            ret[i2] = (byte) result2;
            i++;

            if (i2 == (replyNone * 4)) {
                return new String(ret, 0);
            }

            result2 += -dups[i];
        }
    }

    // Lets a checked throwable pass through methods that do not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable leaves with its own type; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
