/*
 * Implements the Room database for WelcomeDatabase. It builds the open helper, whose anonymous
 * delegate creates, drops and validates the schema, and it also builds the invalidation tracker,
 * clears tables and hands out lazily built DAO instances. The strings it passes to the database
 * and to Room are rebuilt at run time by decodeText and decodeString here, and by the delegate's
 * decodeValue. Each decoder calls helper methods that it resolves by reflection through
 * CommonConfigBuilder.loadClass and caches in CommonConfigBuilder.methodCache. The delegate
 * reaches this object's protected fields through the static access$ methods, some of which route
 * through dispatch, and static counters shared by all instances advance on nearly every call.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IndexCursor;
import com.telrofen.welcome_sdk.TextDecodeState;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao_Impl;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of WelcomeDatabase. Instance state is limited to the three lazily created
 * DAOs. Everything else is static and shared by the decoders and accessors below.
 */
public final class WelcomeDatabase_Impl extends WelcomeDatabase {
    /**
     * Delta table that methodName steps through after writing its first byte. It is assigned in
     * initKeyBytes, which the static initializer calls before anything else.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * Short table that decodeText reads in place of encodedBytes when encodedBytes is null. Both
     * the count lookup and the per-char loop index into it from offset plus a shift derived from
     * seedIntA.
     */
    private static short[] shortKeys;
    /**
     * cursorA and cursorB are updated as decodeString and decodeText run. Every update adds a
     * positive constant to a value already in 0..127 and takes % 128, so both stay in that range.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * stateA and stateB are counters advanced by the accessors and Room overrides, kept in 0..127
     * the same way as the cursor pair.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Key chars for decodeString. In each round, C feeds the first mixing term and D is the first
     * helper call's fourth argument, while A and B play the same roles in the second half-round.
     */
    private static char seedCharA;
    private static char seedCharB;
    private static char seedCharC;
    private static char seedCharD;
    /**
     * Seeds for decodeText. A shifts the table indices used for the count and the start position,
     * B goes with length into the count helper and is added to the count read from a table, and C
     * is passed to the first-char helper.
     */
    private static int seedIntA;
    private static int seedIntB;
    private static int seedIntC;
    /**
     * Byte table for decodeText. When it is non-null, the byte path is taken for both the count
     * lookup and the per-char loop; otherwise shortKeys is read.
     */
    private static byte[] encodedBytes;
    /**
     * The DAO fields are volatile so that the getters' unsynchronized first null check sees a
     * fully constructed DAO once another thread has stored it.
     */
    private volatile FaceInfoDao faceInfoDao;
    private volatile TemplateModelDao templateModelDao;
    private volatile FeatureConfigDao featureConfigDao;

    static {
        // Runs first so that keyBytes is in place before any static or instance code can reach
        // methodName.
        initKeyBytes();
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        seedCharA = '\u712c';
        seedCharB = '\u0efe';
        seedCharC = '\u5c41';
        seedCharD = '\u83cb';
        seedIntA = 459025462;
        seedIntB = -524715938;
        seedIntC = -1477165546;
        encodedBytes = new byte[]{};
    }

    /**
     * Reached from dispatch when first + second equals 3. It returns the owner's mCallbacks list
     * unchanged and advances stateB.
     */
    private static Object readCallbacks(Object[] args) {
        WelcomeDatabase_Impl database = (WelcomeDatabase_Impl) args[0];
        int current = stateA;
        stateB = (current + 51) % 128;
        List callbacks = database.mCallbacks;
        int step = current + 35;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Reached from dispatch when the selector is 1. It returns mCallbacks and moves stateA and
     * stateB forward.
     */
    private static Object fetchCallbacks(Object[] args) {
        WelcomeDatabase_Impl database = (WelcomeDatabase_Impl) args[0];
        int next = stateA = (stateB + 29) % 128;
        List callbacks = database.mCallbacks;
        int step = next + 43;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    // The mixed arithmetic reduces to first + second, which picks the helper to run.
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        // Expanding the terms gives ~(first|second) = -(first|second)-1 and mixed =
        // -(salt&~first)-1. The last term splits into (first&second) + (salt&~first). The salt
        // parts and the constant 495s cancel, and (a|b)+(a&b) = a+b turns the rest into 495(a+b) -
        // 494(a+b).
        int mixed = ~salt | first;
        int selector = first * -494 + second * -494 + ~(first | second) * -495 + mixed * 495
                + (~(~first | ~second) | ~mixed) * 495;
        // The salt never affects the choice. For example, access$4600 passes 1887860939 and
        // -1887860936, which sum to 3 and select readCallbacks. access$5100 sums to 1
        // (fetchCallbacks), access$5300 to 2 (peekCallbacks), and featureConfigDao to 0, which
        // falls to lazyFeatureConfigDao.
        return selector != 1 ? selector != 2 ? selector != 3 ? lazyFeatureConfigDao(args) : readCallbacks(args)
                : peekCallbacks(args) : fetchCallbacks(args);
    }

    // Decodes pairs of chars through reflectively resolved helpers.
    private static void decodeString(String source, int length, Object[] out) {
        // Every throwable, including a helper's own exception unwrapped from a failed reflective
        // call, leaves through rethrow, so callers receive it without a checked declaration.
        try {
            int start = cursorA + 23;
            cursorB = start % 128;
            if (start % 2 == 0) {
                throw null;
            }
            // Chars are consumed two at a time from index and index + 1, so the source length must
            // be even for the last pair to exist.
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            // The cursor's index marks the current pair. Its only change in this method comes from
            // the reflected call after each pair is written.
            DecodeCursor cursor = new DecodeCursor();
            // The decoded array has the full source length and is trimmed to the requested length
            // only at the end.
            char[] decoded = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            pairs: while (true) {
                int index = cursor.index;
                if (index >= chars.length) {
                    break;
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // Each pair restarts the round sum at 58224. Every round feeds the current sum
                // into both mixing terms and then subtracts 40503, which wraps silently in int
                // arithmetic.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    // Sixteen rounds per pair. Each round first replaces pair[1] using pair[0],
                    // then replaces pair[0] using the new pair[1], so the two halves depend on
                    // each other.
                    if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                        // k). The (char)(int) casts keep only the low 16 bits of seedCharC XOR the
                        // long constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (seedCharC ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        char key = seedCharD;
                        Map cache;
                        char value;
                        try {
                            // Arguments go in as other half, mixing term, shifted term, key char,
                            // and the helper's Character result becomes the new pair[1].
                            Object[] params = new Object[4];
                            params[3] = (int) key;
                            params[2] = shifted;
                            params[1] = mixed;
                            params[0] = (int) right;
                            cache = CommonConfigBuilder.methodCache;
                            // Methods are cached under a fixed int key, so loadClass and getMethod
                            // run only on the first lookup for that key; every later round only
                            // calls invoke.
                            Object method = cache.get(450110991);
                            if (method == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                // This branch and the matching one in the second half-round both
                                // store under 450110991. Whichever miss happens first decides the
                                // Method that all later rounds use.
                                Class type = (Class) CommonConfigBuilder.loadClass((cpuTime < 0L ? -1
                                        : cpuTime == 0L ? 0 : 1) + 36,
                                        (char) (View.MeasureSpec.getMode(0) + 26629),
                                        3133 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                // With lengthSeed 0, as passed here, methodName returns a one-char
                                // name and never reads keyBytes.
                                String name = methodName(zero, zeroCopy, (byte) (zeroCopy | 0xe));
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = type.getMethod(name, paramTypes);
                                cache.put(450110991, method);
                            }
                            // invoke is called with a null receiver, so the resolved helper has to
                            // be static. Its boxed Character is unboxed into value.
                            value = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            // Breaking here leaves the round loop and falls through to the rethrow
                            // after it, skipping the write-back of a half-finished pair.
                            failure = caught;
                            break;
                        }
                        pair[1] = value;
                        char leftNow = pair[0];
                        // This is the second half-round's mixing term, built the same way as the
                        // first from the freshly updated right half, with seedCharA in place of
                        // seedCharC.
                        int mixedNext = value + sum
                                ^ (value << 4) + (char) (int) (seedCharA ^ 0x1fb2fb6080829335L);
                        int shiftedNext = value >>> 5;
                        char keyNext = seedCharB;
                        char valueNext;
                        try {
                            Object[] params = new Object[4];
                            params[3] = (int) keyNext;
                            params[2] = shiftedNext;
                            params[1] = mixedNext;
                            params[0] = (int) leftNow;
                            // Reuses the cache map fetched in the first half-round, so both halves
                            // share one Method once it is resolved.
                            Object method = cache.get(450110991);
                            if (method == null) {
                                int typeId = Gravity.getAbsoluteGravity(0, 0) + 37;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) CommonConfigBuilder.loadClass(typeId,
                                        (char) (26630 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                        View.combineMeasuredStates(0, 0) + 3085);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                String name = methodName(zero, zeroCopy, (byte) (zeroCopy | 0xe));
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = type.getMethod(name, paramTypes);
                                cache.put(450110991, method);
                            }
                            valueNext = (Character) ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                        // pair[0] now holds the round's second result. The next round reads both
                        // halves from pair, so nothing else carries state between rounds.
                        pair[0] = valueNext;
                        sum -= 40503;
                        round++;
                        cursorA = (cursorB + 47) % 128;
                        continue;
                    }
                    // After sixteen rounds the pair is written back to the same two positions it
                    // was read from.
                    int position = cursor.index;
                    decoded[position] = pair[0];
                    decoded[position + 1] = pair[1];
                    try {
                        Object[] params = new Object[2];
                        // The cursor is passed as both arguments. Nothing else in this method
                        // changes cursor.index, so the next pair is reached only through this
                        // helper's effect on the cursor.
                        params[1] = cursor;
                        params[0] = cursor;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(2107310261);
                        if (method == null) {
                            int typeId = 37 - (ViewConfiguration.getTouchSlop() >> 8);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) CommonConfigBuilder.loadClass(typeId,
                                    (char) (26630
                                    - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                    3085 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(methodName(zero, zeroCopy, (byte) (zeroCopy | 8)), Object.class, Object.class);
                            cache.put(2107310261, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    cursorB = (cursorA + 61) % 128;
                    continue pairs;
                }
                // Reached only after a reflective step failed. InvocationTargetException carries
                // the helper's own exception as its cause, so the cause is thrown in preference to
                // the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars are kept, so length must lie between 0 and the source
            // length or the String constructor throws.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds text from the encoded byte or short tables, one char at a time.
    private static void decodeText(int length, byte xorKey, int salt, short addend, int offset, Object[] out) {
        // As in decodeString, every failure is passed to rethrow, so the method declares no
        // checked exceptions.
        try {
            // The state object is shared with the first-char helper. It carries sourceIndex, the
            // current and previous chars, and the loop step across the reflected call.
            TextDecodeState state = new TextDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = seedIntB;
            Throwable failure;
            // Every reflective failure breaks out of this labelled block to the rethrow at its
            // end; a normal run returns from inside it.
            decode: {
                int count;
                try {
                    Object[] params = new Object[2];
                    params[1] = lengthSeed;
                    // The helper under -1293342587 turns length and seedIntB into count. A result
                    // of -1 selects the table paths below, and any other value is used directly as
                    // the char count.
                    params[0] = length;
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(-1293342587);
                    if (method == null) {
                        int typeId = ImageFormat.getBitsPerPixel(0) + 40;
                        char typeKey = (char) (17520 - (ViewConfiguration.getScrollBarSize() >> 8));
                        long realtime = SystemClock.elapsedRealtime();
                        Class type = (Class) CommonConfigBuilder.loadClass(typeId, typeKey,
                                1994 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String name = methodName(zero, zeroCopy, (byte) (zeroCopy | 0x37));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = type.getMethod(name, paramTypes);
                        cache.put(-1293342587, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                }
                int fromBytes;
                // For example, a count of -1 sets fromBytes to 1, so count is then read from
                // encodedBytes or shortKeys instead of being taken as is.
                if (count == -1) {
                    cursorA = (cursorB + 43) % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                // The first pass maps each encodedBytes entry through the helper under -987807742
                // into a fresh array. Only the local bytes points at that copy; encodedBytes
                // itself is left as is.
                if (fromBytes == 1) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        int index = 0;
                        // The loop runs once per byte of encodedBytes, so decodedBytes ends up the
                        // same size as the source table.
                        while (index < size) {
                            int step = cursorA + 55;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                byte raw = bytes[index];
                                byte plain;
                                try {
                                    Object[] params = {(int) raw};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        int typeId = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 78;
                                        char typeKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 11005);
                                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class type = (Class) CommonConfigBuilder.loadClass(typeId, typeKey,
                                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)
                                                + 1578);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = type.getMethod(methodName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                        cache.put(-987807742, method);
                                    }
                                    plain = (Byte) ((Method) method).invoke(null, params);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                decodedBytes[index] = plain;
                                index >>>= 1;
                                continue;
                            }
                            byte raw = bytes[index];
                            byte plain;
                            try {
                                Object[] params = {(int) raw};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-987807742);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    int typeId = 80 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    char typeKey = (char) (11005 - View.resolveSizeAndState(0, 0, 0));
                                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) CommonConfigBuilder.loadClass(typeId, typeKey,
                                            (packed < 0L ? -1 : packed == 0L ? 0 : 1)
                                            + 1579);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = type.getMethod(methodName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                    cache.put(-987807742, method);
                                }
                                plain = (Byte) ((Method) method).invoke(null, params);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            decodedBytes[index] = plain;
                            index++;
                        }
                        bytes = decodedBytes;
                    }
                    // bytes is null only when encodedBytes is null. In that case the count is read
                    // from shortKeys instead of the byte table.
                    if (bytes != null) {
                        cursorB = (cursorA + 91) % 128;
                        byte[] rawBytes = encodedBytes;
                        int indexSeed = seedIntA;
                        int byteIndex;
                        try {
                            Object[] params = new Object[2];
                            params[1] = indexSeed;
                            // Same helper as the length step, here mapping offset and seedIntA to
                            // the index of the byte that holds the count.
                            params[0] = offset;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1293342587);
                            if (method == null) {
                                int typeId = View.MeasureSpec.getSize(0) + 39;
                                char typeKey = (char) (View.MeasureSpec.getMode(0) + 17520);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.loadClass(typeId, typeKey,
                                        1993 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                String name = methodName(zero, zeroCopy, (byte) (zeroCopy | 0x37));
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = type.getMethod(name, paramTypes);
                                cache.put(-1293342587, method);
                            }
                            byteIndex = (Integer) ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        // The (byte) casts keep the low 8 bits of the entry XOR the long constant
                        // before seedIntB's value is added. The sum is narrowed to byte again, so
                        // count on this path lies in -128..127.
                        count = (byte) ((byte) (int) (rawBytes[byteIndex] ^ 0x8c09094e0b97869L)
                                + (int) (seedIntB ^ 0x8c09094e0b97869L));
                    } else {
                        // The short path reads the count from shortKeys at offset plus the
                        // seedIntA shift, then narrows the sum to short, giving a range of
                        // -32768..32767.
                        count = (short) ((short) (int) (shortKeys[offset
                                + (int) (seedIntA ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L)
                                + (int) (seedIntB ^ 0x8c09094e0b97869L));
                    }
                }
                // A zero or negative count skips all char building, so out[0] receives an empty
                // string.
                if (count > 0) {
                    // Chars are read from a descending index. For example, with count 4 and shift
                    // s on the short path, the loop reads offset+s+2, +1, then +0; the byte path
                    // starts one slot higher.
                    int start = offset + count - 2
                            + (int) (seedIntA ^ 0x8c09094e0b97869L);
                    int extra;
                    if (fromBytes != 0) {
                        cursorA = (cursorB + 77) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.sourceIndex = start + extra;
                    int saltSeed = seedIntC;
                    Object appended;
                    // The helper under 1823500468 receives the state, salt, seedIntC and the
                    // builder. Its return value is used as the builder, and the state.current it
                    // leaves behind is appended as the first char.
                    try {
                        Object[] params = new Object[4];
                        params[3] = builder;
                        params[2] = saltSeed;
                        params[1] = salt;
                        params[0] = state;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(1823500468);
                        if (method == null) {
                            int typeId = 32 - TextUtils.indexOf("", "", 0, 0);
                            float friction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) CommonConfigBuilder.loadClass(typeId,
                                    (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1),
                                    2157 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = methodName(zero, zeroCopy, (byte) (zeroCopy | 0x33));
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            method = type.getMethod(name, paramTypes);
                            cache.put(1823500468, method);
                        }
                        appended = ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Every later char is the previous char plus a decoded delta, so previous must
                    // always hold the last char appended.
                    state.previous = state.current;
                    // A second copy of encodedBytes, XORed with the constant's low byte. Only
                    // whether this copy is null decides the table for the loop below, since the
                    // loop reads encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        cursorA = (cursorB + 55) % 128;
                        for (int index = 0; index < size; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x8c09094e0b97869L);
                        }
                        bytes = decodedBytes;
                    }
                    int position;
                    int useBytes;
                    // position starts at 1 because the first char was already appended above.
                    if (bytes != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    while (true) {
                        // step counts chars already appended. The loop stops once it reaches
                        // count, giving count chars in total.
                        state.step = position;
                        if (state.step >= count) {
                            break;
                        }
                        int check = cursorA + 49;
                        cursorB = check % 128;
                        if (check % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            // Byte path: the entry XOR the constant's low 8 bits, plus addend,
                            // narrowed to byte, XOR xorKey, then added to the previous char. For
                            // example, previous 'a' (97) and a delta of 1 give 'b'; a negative
                            // delta steps backwards.
                            byte raw = (byte) (int) (encodedBytes[state.sourceIndex--]
                                    ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((byte) (raw + addend) ^ xorKey));
                        } else {
                            // The short path applies the same steps with 16-bit entries from
                            // shortKeys, so deltas can span the full short range before the result
                            // is narrowed to char.
                            short raw = (short) (int) (shortKeys[state.sourceIndex--]
                                    ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (raw + addend) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.step + 1;
                    }
                }
                // builder always holds the first char plus count - 1 more, or nothing when count
                // was not positive.
                out[0] = builder.toString();
                return;
            }
            // As in decodeString, a helper exception wrapped by invoke is thrown as its cause; any
            // other failure is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the handle that onOpen receives into mDatabase and returns it. onOpen calls this
     * before the tracker is initialized with the same handle.
     */
    static g_2 access$3700(WelcomeDatabase_Impl impl, g_2 database) {
        stateA = (stateB + 31) % 128;
        impl.mDatabase = database;
        int step = stateA + 61;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return database;
    }

    /**
     * Gives onCreate's loop access to the protected mCallbacks list.
     */
    static List access$3800(WelcomeDatabase_Impl impl) {
        int current = stateA;
        stateB = (current + 67) % 128;
        List callbacks = impl.mCallbacks;
        int step = current + 81;
        stateB = step % 128;
        if (step % 2 == 0) {
            int crash = 68 / 0;
        }
        return callbacks;
    }

    /**
     * Returns mCallbacks for onOpen to read its size.
     */
    static List access$3900(WelcomeDatabase_Impl impl) {
        int current = stateA;
        stateB = (current + 69) % 128;
        List callbacks = impl.mCallbacks;
        int step = current + 75;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Returns mCallbacks for onOpen's null check before any callback runs.
     */
    static List access$4300(WelcomeDatabase_Impl impl) {
        int next = stateB = (stateA + 103) % 128;
        List callbacks = impl.mCallbacks;
        int step = next + 93;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Returns mCallbacks for onOpen to fetch each callback by index.
     */
    static List access$4400(WelcomeDatabase_Impl impl) {
        int next = stateB = (stateA + 55) % 128;
        List callbacks = impl.mCallbacks;
        stateA = (next + 41) % 128;
        return callbacks;
    }

    /**
     * Runs three decoded strings through database.n in one transaction. After the transaction ends
     * either way, it runs a decoded string through X0 and closes the result, and it runs a final
     * decoded string when i1() reports false.
     */
    @Override
    public final void clearAllTables() {
        stateB = (stateA + 103) % 128;
        // Room's check throws when called on the main thread unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        g_2 database = super.getOpenHelper().W0();
        try {
            // The three calls below commit together, because setTransactionSuccessful is reached
            // only if all of them return normally.
            super.beginTransaction();
            // Each decodeText call gets length, xorKey, salt, addend and offset from platform
            // calls combined with fixed numbers. intern() returns the shared String instance for
            // equal text.
            int length1 = (KeyEvent.getMaxKeyCode() >> 16) - 32;
            byte xorKey1 = (byte) (Color.rgb(0, 0, 0) + 16777191);
            int salt1 = -1196246587 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            short addend1 = (short) (-40 - (byte) KeyEvent.getModifierMetaStateMask());
            int offset1 = 68856759 - TextUtils.indexOf("", "", 0, 0);
            Object[] out1 = new Object[1];
            decodeText(length1, xorKey1, salt1, addend1, offset1, out1);
            database.n(((String) out1[0]).intern());
            long uptime = SystemClock.uptimeMillis();
            int length2 = -25 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
            byte xorKey2 = (byte) (78 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int salt2 = -1196246587 - (android.os.Process.myPid() >> 22);
            float minVolume = AudioTrack.getMinVolume();
            short addend2 = (short) (82 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int offset2 = 68856781 - Color.blue(0);
            Object[] out2 = new Object[1];
            decodeText(length2, xorKey2, salt2, addend2, offset2, out2);
            database.n(((String) out2[0]).intern());
            float pointLength = PointF.length(0.0F, 0.0F);
            int length3 = 28 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] out3 = new Object[1];
            // decodeString takes the source text and the number of chars to keep, and writes its
            // result into out3[0].
            decodeString("",
                    length3, out3);
            database.n(((String) out3[0]).intern());
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            int length4 = Color.green(0) - 28;
            byte xorKey4 = (byte) (View.MeasureSpec.getMode(0) - 60);
            int salt4 = -1196246576 - TextUtils.lastIndexOf("", '0', 0, 0);
            short addend4 = (short) (-13 - TextUtils.lastIndexOf("", '0', 0, 0));
            int offset4 = 68856808 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out4 = new Object[1];
            decodeText(length4, xorKey4, salt4, addend4, offset4, out4);
            // The object X0 returns is closed at once, so only the call's effect on the database
            // is kept.
            database.X0(((String) out4[0]).intern()).close();
            // The extra decoded string runs only when i1() returns false. The same check follows
            // on the success path.
            if (!database.i1()) {
                int length5 = -49 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long threadTime = SystemClock.currentThreadTimeMillis();
                byte xorKey5 = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 60);
                int salt5 = -1196246569 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                short addend5 = (short) (21 - TextUtils.lastIndexOf("", '0', 0, 0));
                int offset5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 68856835;
                Object[] out5 = new Object[1];
                decodeText(length5, xorKey5, salt5, addend5, offset5, out5);
                database.n(((String) out5[0]).intern());
            }
            throw e;
        }
        // On the success path this commits, because setTransactionSuccessful ran at the end of the
        // try. The catch already ended the transaction on the failure path, so each path ends it
        // exactly once.
        super.endTransaction();
        int length6 = -28 - TextUtils.getCapsMode("", 0, 0);
        byte xorKey6 = (byte) (-60 - View.combineMeasuredStates(0, 0));
        int salt6 = View.MeasureSpec.getSize(0) - 1196246575;
        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
        short addend6 = (short) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) - 11);
        int offset6 = TextUtils.indexOf("", "", 0) + 68856809;
        Object[] out6 = new Object[1];
        decodeText(length6, xorKey6, salt6, addend6, offset6, out6);
        // Mirrors the failure path: the X0 result is closed right away, and the last string is run
        // only when i1() returns false.
        database.X0(((String) out6[0]).intern()).close();
        if (database.i1()) {
            int check = stateA + 31;
            stateB = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return;
        }
        // Reached only when i1() returned false, so out7's string is the last call made on the
        // database here.
        stateB = (stateA + 31) % 128;
        long uptimeAfter = SystemClock.uptimeMillis();
        int length7 = (uptimeAfter < 0L ? -1 : uptimeAfter == 0L ? 0 : 1) - 50;
        byte xorKey7 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 58);
        int salt7 = -1196246570 - ExpandableListView.getPackedPositionChild(0L);
        short addend7 = (short) (TextUtils.indexOf("", '0') + 23);
        int offset7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 68856835;
        Object[] out7 = new Object[1];
        decodeText(length7, xorKey7, salt7, addend7, offset7, out7);
        database.n(((String) out7[0]).intern());
        int last = stateA + 121;
        stateB = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    /**
     * Builds Room's tracker from two empty maps and three decoded table names. Room reads the maps
     * as shadow tables and view tables, so this tracker watches the three names directly, with no
     * shadow tables or views.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap firstMap = new HashMap<>(0);
        HashMap secondMap = new HashMap<>(0);
        Object marker = InvalidationTracker.q;
        int length1 = TextUtils.getOffsetBefore("", 0) - 46;
        byte xorKey1 = (byte) (Drawable.resolveOpacity(0, 0) - 80);
        int salt1 = TextUtils.lastIndexOf("", '0') - 1196246538;
        short addend1 = (short) (ImageFormat.getBitsPerPixel(0) - 36);
        int offset1 = Color.green(0) + 68856737;
        // The array order follows the decode order: the two decodeText results first, then the
        // decodeString result.
        String[] names = new String[3];
        Object[] out1 = new Object[1];
        decodeText(length1, xorKey1, salt1, addend1, offset1, out1);
        names[0] = ((String) out1[0]).intern();
        int length2 = -40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte xorKey2 = (byte) (-124 - (ViewConfiguration.getLongPressTimeout() >> 16));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int salt2 = -1196246553 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        short addend2 = (short) (TextUtils.lastIndexOf("", '0', 0) - 79);
        long realtime = SystemClock.elapsedRealtime();
        int offset2 = 68856746 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
        Object[] out2 = new Object[1];
        decodeText(length2, xorKey2, salt2, addend2, offset2, out2);
        names[1] = ((String) out2[0]).intern();
        int length3 = 13 - ImageFormat.getBitsPerPixel(0);
        Object[] out3 = new Object[1];
        decodeString("", length3, out3);
        names[2] = ((String) out3[0]).intern();
        // Passing this ties the tracker to this database instance, which Room later uses to
        // observe the listed tables.
        InvalidationTracker tracker = new InvalidationTracker(this, firstMap, secondMap, names);
        int step = stateA + 35;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return tracker;
    }

    /**
     * Builds a RoomOpenHelper around an anonymous delegate and two decoded identity strings,
     * places it in the configuration built from config, and returns the helper that config.c.a
     * creates from that configuration.
     */
    @Override
    protected final h_2 createOpenHelper(DatabaseConfiguration config) {
        WelcomeDatabase_Impl owner = this;
        // The 4 is the schema version the delegate describes. RoomOpenHelper uses it when it opens
        // or upgrades the file and chooses among onCreate, migrations and dropAllTables.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(4) {
            // Delta table for lookupName, assigned in initLookupBytes at the start of this class's
            // static initializer.
            private static byte[] lookupBytes;
            private static int lookupSeed;
            // Counters advanced by decodeValue and the delegate callbacks. Each update adds a
            // positive constant to a value in 0..127 and takes % 128, so they stay in that range.
            private static int counterA;
            private static int counterB;
            private static int flowA;
            private static int flowB;
            // Table of 1240 chars that decodeValue slices by start and count.
            private static char[] encodedChars;
            // Passed as the third argument of the per-char helper for every char decodeValue
            // produces.
            private static long charKey;

            static {
                initLookupBytes();
                counterA = 0;
                counterB = 1;
                flowA = 0;
                flowB = 1;
                // A ByteBuffer view is big-endian unless reordered, so each char is built from two
                // consecutive bytes, high byte first. Filling 1240 chars needs 2480 bytes.
                char[] chars = new char[1240];
                try {
                    ByteBuffer.wrap(""
                            .getBytes("")).asCharBuffer().get(chars, 0, 1240);
                } catch (UnsupportedEncodingException e) {
                    // Rethrown unchecked. An exception leaving a static initializer surfaces as
                    // ExceptionInInitializerError on first use of the class.
                    throw rethrow(e);
                }
                encodedChars = chars;
                charKey = -3605069985725895608L;
            }

            // Turns a slice of the encoded chars into a string via reflectively resolved helpers.
            private static void decodeValue(char key, int start, int count, Object[] out) {
                // The cursor's position is the char index. Both passes reset it to 0, and only the
                // helper under -889968282 moves it forward.
                IndexCursor cursor = new IndexCursor();
                // The first pass fills one long per source char, and the second pass narrows each
                // long to a char, so the result has exactly count chars.
                long[] values = new long[count];
                cursor.position = 0;
                counterB = (counterA + 35) % 128;
                Throwable failure;
                while (true) {
                    int index = cursor.position;
                    if (index >= count) {
                        char[] chars = new char[count];
                        cursor.position = 0;
                        counterA = (counterB + 95) % 128;
                        while (true) {
                            int charIndex = cursor.position;
                            if (charIndex >= count) {
                                // The whole chars array is used, so the string's length always
                                // equals count.
                                out[0] = new String(chars);
                                return;
                            }
                            int step = counterB + 105;
                            counterA = step % 128;
                            if (step % 2 != 0) {
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] params = new Object[2];
                                    params[1] = cursor;
                                    params[0] = cursor;
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-889968282);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.loadClass(View.resolveSize(0, 0) + 39,
                                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17520),
                                                1993 - KeyEvent.keyCodeFromString(""));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = type.getMethod(lookupName(zero, zeroCopy, (byte) (zeroCopy + 3)), Object.class, Object.class);
                                        cache.put(-889968282, method);
                                    }
                                    ((Method) method).invoke(null, params);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                throw null;
                            }
                            // Each long is narrowed to its low 16 bits to form the char at the
                            // same index.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] params = new Object[2];
                                params[1] = cursor;
                                params[0] = cursor;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-889968282);
                                if (method == null) {
                                    int typeId = Color.blue(0) + 39;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) CommonConfigBuilder.loadClass(typeId,
                                            (char) (17521 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)),
                                            KeyEvent.getDeadChar(0, 0) + 1993);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = type.getMethod(lookupName(zero, zeroCopy, (byte) (zeroCopy + 3)), Object.class, Object.class);
                                    cache.put(-889968282, method);
                                }
                                ((Method) method).invoke(null, params);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                        }
                        break;
                    }
                    // Chars come from encodedChars starting at start, so start + count must not
                    // exceed 1240.
                    char encoded = encodedChars[start + index];
                    Map cache;
                    Long scrambled;
                    try {
                        Object[] params = {(int) encoded};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(276083759);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(47 - TextUtils.indexOf("", '0', 0),
                                    (char) TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", '0', 0) + 2533);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(lookupName(zero, zeroCopy, (byte) zeroCopy), int.class);
                            cache.put(276083759, method);
                        }
                        // The helper under 276083759 maps the char to a Long, which is passed only
                        // as the first argument of the next call.
                        scrambled = (Long) ((Method) method).invoke(null, params);
                        scrambled.longValue();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The second helper receives that Long, the char's position as a long, charKey
                    // and the caller's key char. Its long result is stored at the same index.
                    long position = cursor.position;
                    long seed = charKey;
                    long value;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = seed;
                        params[1] = position;
                        params[0] = scrambled;
                        Object method = cache.get(-408333954);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(Color.rgb(0, 0, 0) + 16777266,
                                    (char) KeyEvent.normalizeMetaState(0), ImageFormat.getBitsPerPixel(0) + 3218);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = lookupName(zero, zeroCopy, (byte) (zeroCopy + 2));
                            Class[] paramTypes = new Class[4];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            paramTypes[3] = int.class;
                            method = type.getMethod(name, paramTypes);
                            cache.put(-408333954, method);
                        }
                        value = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // The cursor is then advanced through the shared helper. A failure there ends
                    // the loop and rethrows, just like a failure in either value helper.
                    values[index] = value;
                    try {
                        Object[] params = new Object[2];
                        params[1] = cursor;
                        params[0] = cursor;
                        Object method = cache.get(-889968282);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.loadClass(View.combineMeasuredStates(0, 0) + 39,
                                    (char) (17520 - TextUtils.getTrimmedLength("")),
                                    1992 - ImageFormat.getBitsPerPixel(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = type.getMethod(lookupName(zero, zeroCopy, (byte) (zeroCopy + 3)), Object.class, Object.class);
                            cache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, params);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                    break;
                }
                // decodeValue has no outer try, so failures are passed to rethrow here directly,
                // with a helper's own exception preferred over the InvocationTargetException
                // wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Runs six decoded strings through db.n in order, each taken from its own slice of
            // encodedChars.
            @Override
            public void createAllTables(g_2 db) {
                flowB = (flowA + 15) % 128;
                char seed1 = (char) Color.blue(0);
                float maxVolume = AudioTrack.getMaxVolume();
                // maxVolume is positive, so start1 is 0. With count1 of 111, the next slice begins
                // at 112 + getPackedPositionChild(0L), which is -1 for a group position, so 111.
                // The later starts 297, 403, 549 and 637 continue end to end.
                int start1 = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int count1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 111;
                Object[] out1 = new Object[1];
                decodeValue(seed1, start1, count1, out1);
                // Strings run in slice order. Each decodeValue call finishes before db.n receives
                // its result, so a decode failure stops the sequence before later strings run.
                db.n(((String) out1[0]).intern());
                char seed2 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8104);
                int start2 = ExpandableListView.getPackedPositionChild(0L) + 112;
                int count2 = 185 - TextUtils.lastIndexOf("", '0');
                Object[] out2 = new Object[1];
                decodeValue(seed2, start2, count2, out2);
                db.n(((String) out2[0]).intern());
                float pointLength = PointF.length(0.0F, 0.0F);
                char seed3 = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int start3 = 345 - AndroidCharacter.getMirror('0');
                int count3 = 106 - TextUtils.getOffsetAfter("", 0);
                Object[] out3 = new Object[1];
                decodeValue(seed3, start3, count3, out3);
                db.n(((String) out3[0]).intern());
                char seed4 = (char) (Color.blue(0) + 20095);
                int start4 = 403 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int count4 = 146 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] out4 = new Object[1];
                decodeValue(seed4, start4, count4, out4);
                db.n(((String) out4[0]).intern());
                char seed5 = (char) Gravity.getAbsoluteGravity(0, 0);
                int start5 = 549 - TextUtils.getOffsetAfter("", 0);
                float minVolume = AudioTrack.getMinVolume();
                int count5 = 88 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] out5 = new Object[1];
                decodeValue(seed5, start5, count5, out5);
                db.n(((String) out5[0]).intern());
                char seed6 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int start6 = 636 - ImageFormat.getBitsPerPixel(0);
                int count6 = 106 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] out6 = new Object[1];
                decodeValue(seed6, start6, count6, out6);
                db.n(((String) out6[0]).intern());
                flowB = (flowA + 83) % 128;
            }

            // Runs three decoded strings through db.n, then, when the callback list is non-null,
            // calls onDestructiveMigration on each callback with the same db.
            @Override
            public void dropAllTables(g_2 db) {
                flowA = (flowB + 23) % 128;
                int index = 0;
                char seed1 = (char) Color.red(0);
                // These slices follow createAllTables' last slice, which ends at 743. Here they
                // span 743..774, 775..812 and 813..849.
                int start1 = 743 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int count1 = 32 - View.MeasureSpec.getMode(0);
                Object[] out1 = new Object[1];
                decodeValue(seed1, start1, count1, out1);
                db.n(((String) out1[0]).intern());
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char seed2 = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 12534);
                int start2 = View.getDefaultSize(0, 0) + 775;
                int count2 = TextUtils.lastIndexOf("", '0') + 39;
                Object[] out2 = new Object[1];
                decodeValue(seed2, start2, count2, out2);
                db.n(((String) out2[0]).intern());
                char seed3 = (char) (59655 - TextUtils.indexOf("", ""));
                int start3 = KeyEvent.getDeadChar(0, 0) + 813;
                int count3 = 37 - Color.red(0);
                Object[] out3 = new Object[1];
                decodeValue(seed3, start3, count3, out3);
                db.n(((String) out3[0]).intern());
                // access$5300 goes through dispatch with a selector of 2, so it returns mCallbacks
                // via peekCallbacks.
                if (WelcomeDatabase_Impl.access$5300(owner) != null) {
                    int step = flowB + 83;
                    flowA = step % 128;
                    int size;
                    if (step % 2 != 0) {
                        // access$4600 goes through dispatch with a selector of 3 and returns
                        // mCallbacks via readCallbacks. The size is read once before the loop.
                        size = WelcomeDatabase_Impl.access$4600(owner).size();
                        index = 1;
                    } else {
                        size = WelcomeDatabase_Impl.access$4600(owner).size();
                    }
                    while (index < size) {
                        int loopStep = flowB + 1;
                        flowA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$4900(owner).get(index))
                                    .onDestructiveMigration(db);
                            index += 40;
                            continue;
                        }
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$4900(owner).get(index))
                                .onDestructiveMigration(db);
                        index++;
                    }
                }
                flowB = (flowA + 39) % 128;
            }

            // Calls onCreate on every registered callback, in list order, when the callback list
            // is non-null.
            @Override
            public void onCreate(g_2 db) {
                int step = flowA + 107;
                flowB = step % 128;
                if (step % 2 == 0) {
                    WelcomeDatabase_Impl.access$5200(owner);
                    throw null;
                }
                if (WelcomeDatabase_Impl.access$5200(owner) != null) {
                    // access$5100 resolves through dispatch with a selector of 1 to
                    // fetchCallbacks. The size is read once, so the loop covers the callbacks
                    // present at that moment.
                    int size = WelcomeDatabase_Impl.access$5100(owner).size();
                    int index = 0;
                    while (index < size) {
                        flowA = (flowB + 93) % 128;
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$3800(owner).get(index)).onCreate(db);
                        index++;
                        flowB = (flowA + 89) % 128;
                    }
                }
            }

            // Order matters here: mDatabase is set to db, the invalidation tracker is initialized
            // with the same handle, and only then does each callback's onOpen run.
            @Override
            public void onOpen(g_2 db) {
                WelcomeDatabase_Impl.access$3700(owner, db);
                // Calls internalInitInvalidationTracker with the freshly opened handle.
                WelcomeDatabase_Impl.access$4800(owner, db);
                if (WelcomeDatabase_Impl.access$4300(owner) != null) {
                    flowB = (flowA + 83) % 128;
                    int size = WelcomeDatabase_Impl.access$3900(owner).size();
                    for (int index = 0; index < size; index++) {
                        flowB = (flowA + 51) % 128;
                        ((RoomDatabase.Callback) WelcomeDatabase_Impl.access$4400(owner).get(index)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(g_2 db) {
                int step = flowA + 123;
                flowB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public void onPreMigrate(g_2 db) {
                flowA = (flowB + 57) % 128;
                A0.b_2.a(db);
                flowA = (flowB + 123) % 128;
            }

            // Checks three tables in turn and returns at the first mismatch, with a message made
            // of a decoded prefix, the expected value, a decoded separator and the value read from
            // db. A valid result comes back only when all three match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(g_2 db) {
                char seed1 = (char) (57485 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int start1 = 859 - (byte) KeyEvent.getModifierMetaStateMask();
                int count1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                Object[] out1 = new Object[1];
                decodeValue(seed1, start1, count1, out1);
                // Decoded once and reused as the second argument of several column entries across
                // all three tables.
                String common = ((String) out1[0]).intern();
                AbstractMap firstMap = new HashMap<>(2);
                char seed2 = (char) (2685 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                long uptime2 = SystemClock.uptimeMillis();
                int start2 = 851 - (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1);
                int count2 = 9 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out2 = new Object[1];
                decodeValue(seed2, start2, count2, out2);
                String text2 = ((String) out2[0]).intern();
                char seed3 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 2685);
                int start3 = 850 - (ViewConfiguration.getScrollBarSize() >> 8);
                int count3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
                Object[] out3 = new Object[1];
                decodeValue(seed3, start3, count3, out3);
                String text3 = ((String) out3[0]).intern();
                // Each entry is keyed by a decoded name and built from a second decoded text,
                // common, a flag, an int, null and 1.
                firstMap.put(text2, new A0.e_2.a_2(text3, common, true, 1, null, 1));
                char seed4 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 4069);
                int start4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 864;
                int count4 = 8 - View.resolveSizeAndState(0, 0, 0);
                Object[] out4 = new Object[1];
                decodeValue(seed4, start4, count4, out4);
                String text4 = ((String) out4[0]).intern();
                char seed5 = (char) (4069 - (ViewConfiguration.getPressedStateDuration() >> 16));
                int start5 = TextUtils.lastIndexOf("", '0', 0, 0) + 865;
                int count5 = ExpandableListView.getPackedPositionType(0L) + 8;
                Object[] out5 = new Object[1];
                decodeValue(seed5, start5, count5, out5);
                String text5 = ((String) out5[0]).intern();
                firstMap.put(text4, new A0.e_2.a_2(text5, common, false, 0, null, 1));
                HashSet firstSetA = new HashSet<>(0);
                HashSet firstSetB = new HashSet<>(0);
                char seed6 = (char) (8919 - TextUtils.indexOf("", ""));
                int start6 = View.resolveSizeAndState(0, 0, 0) + 872;
                int count6 = TextUtils.indexOf("", "", 0) + 9;
                Object[] out6 = new Object[1];
                decodeValue(seed6, start6, count6, out6);
                String text6 = ((String) out6[0]).intern();
                // The expected value combines a decoded name, the two-entry map and two empty
                // sets.
                A0.e_2 expected1 = new A0.e_2(text6, firstMap, firstSetA, firstSetB);
                char seed7 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 8919);
                int start7 = 872 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                float complexFloat7 = TypedValue.complexToFloat(0);
                int count7 = (complexFloat7 > 0.0F ? 1 : complexFloat7 == 0.0F ? 0 : -1) + 9;
                Object[] out7 = new Object[1];
                decodeValue(seed7, start7, count7, out7);
                // A0.e_2.a builds the value to compare from db and the decoded name, and equals
                // decides whether validation continues.
                A0.e_2 found1 = A0.e_2.a(db, ((String) out7[0]).intern());
                if (!expected1.equals(found1)) {
                    StringBuilder builder = new StringBuilder();
                    long threadTime8 = SystemClock.currentThreadTimeMillis();
                    char seed8 = (char) (43998
                            - (threadTime8 < -1L ? -1 : threadTime8 == -1L ? 0 : 1));
                    int start8 = (KeyEvent.getMaxKeyCode() >> 16) + 881;
                    int count8 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 65;
                    Object[] out8 = new Object[1];
                    decodeValue(seed8, start8, count8, out8);
                    // The message starts with a decoded prefix and then expected1's string form. A
                    // decoded separator and found1's string form follow below.
                    StringBuilder partial = builder.append(((String) out8[0]).intern()).append(expected1);
                    char seed9 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46662);
                    int start9 = 945 - android.os.Process.getGidForName("");
                    int count9 = (ViewConfiguration.getLongPressTimeout() >> 16) + 9;
                    Object[] out9 = new Object[1];
                    decodeValue(seed9, start9, count9, out9);
                    String message = partial.append(((String) out9[0]).intern()).append(found1).toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                }
                // The second table has four entries, two of them reusing common.
                AbstractMap secondMap = new HashMap<>(4);
                long packed10 = ExpandableListView.getPackedPositionForChild(0, 0);
                char seed10 = (char) (-1 - (packed10 < 0L ? -1 : packed10 == 0L ? 0 : 1));
                int start10 = TextUtils.indexOf("", '0', 0) + 956;
                int count10 = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] out10 = new Object[1];
                decodeValue(seed10, start10, count10, out10);
                String text10 = ((String) out10[0]).intern();
                char seed11 = (char) TextUtils.getCapsMode("", 0, 0);
                int start11 = 955 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int count11 = TextUtils.getCapsMode("", 0, 0) + 12;
                Object[] out11 = new Object[1];
                decodeValue(seed11, start11, count11, out11);
                String text11 = ((String) out11[0]).intern();
                float pointLength12 = PointF.length(0.0F, 0.0F);
                char seed12 = (char) ((pointLength12 > 0.0F ? 1 : pointLength12 == 0.0F ? 0 : -1) + 13799);
                int start12 = 967 - (ViewConfiguration.getTapTimeout() >> 16);
                int count12 = 7 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] out12 = new Object[1];
                decodeValue(seed12, start12, count12, out12);
                String text12 = ((String) out12[0]).intern();
                secondMap.put(text10, new A0.e_2.a_2(text11, text12, true, 1, null, 1));
                char seed13 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long nanos13 = SystemClock.elapsedRealtimeNanos();
                int start13 = (nanos13 < 0L ? -1 : nanos13 == 0L ? 0 : 1) + 973;
                long uptime13 = SystemClock.uptimeMillis();
                int count13 = (uptime13 < 0L ? -1 : uptime13 == 0L ? 0 : 1) + 10;
                Object[] out13 = new Object[1];
                decodeValue(seed13, start13, count13, out13);
                String text13 = ((String) out13[0]).intern();
                char seed14 = (char) (-1 - android.os.Process.getGidForName(""));
                int start14 = TextUtils.getCapsMode("", 0, 0) + 974;
                int count14 = KeyEvent.normalizeMetaState(0) + 11;
                Object[] out14 = new Object[1];
                decodeValue(seed14, start14, count14, out14);
                String text14 = ((String) out14[0]).intern();
                secondMap.put(text13, new A0.e_2.a_2(text14, common, true, 0, null, 1));
                char seed15 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                float friction15 = ViewConfiguration.getScrollFriction();
                int start15 = 986 - (friction15 > 0.0F ? 1 : friction15 == 0.0F ? 0 : -1);
                int count15 = 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] out15 = new Object[1];
                decodeValue(seed15, start15, count15, out15);
                String text15 = ((String) out15[0]).intern();
                char seed16 = (char) TextUtils.indexOf("", "", 0);
                int start16 = 985 - ExpandableListView.getPackedPositionGroup(0L);
                int count16 = ImageFormat.getBitsPerPixel(0) + 14;
                Object[] out16 = new Object[1];
                decodeValue(seed16, start16, count16, out16);
                String text16 = ((String) out16[0]).intern();
                secondMap.put(text15, new A0.e_2.a_2(text16, common, true, 0, null, 1));
                char seed17 = (char) (27712 - TextUtils.indexOf("", '0', 0));
                int start17 = (ViewConfiguration.getPressedStateDuration() >> 16) + 998;
                int count17 = 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] out17 = new Object[1];
                decodeValue(seed17, start17, count17, out17);
                String text17 = ((String) out17[0]).intern();
                char seed18 = (char) (27713 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                long threadTime18 = SystemClock.currentThreadTimeMillis();
                int start18 = (threadTime18 < -1L ? -1 : threadTime18 == -1L ? 0 : 1) + 997;
                int count18 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
                Object[] out18 = new Object[1];
                decodeValue(seed18, start18, count18, out18);
                String text18 = ((String) out18[0]).intern();
                secondMap.put(text17, new A0.e_2.a_2(text18, common, false, 0, null, 1));
                HashSet secondSetA = new HashSet<>(0);
                HashSet secondSetB = new HashSet<>(1);
                char seed19 = (char) (56780 - TextUtils.lastIndexOf("", '0'));
                int start19 = View.combineMeasuredStates(0, 0) + 1011;
                int count19 = 81 - AndroidCharacter.getMirror('0');
                Object[] out19 = new Object[1];
                decodeValue(seed19, start19, count19, out19);
                String text19 = ((String) out19[0]).intern();
                char seed20 = (char) TextUtils.getCapsMode("", 0, 0);
                int start20 = (ViewConfiguration.getLongPressTimeout() >> 16) + 974;
                int count20 = 11 - KeyEvent.keyCodeFromString("");
                String[] firstNames = new String[1];
                Object[] out20 = new Object[1];
                decodeValue(seed20, start20, count20, out20);
                firstNames[0] = ((String) out20[0]).intern();
                List firstList = Arrays.asList(firstNames);
                double degrees21 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char seed21 = (char) (degrees21 > 0.0 ? 1 : degrees21 == 0.0 ? 0 : -1);
                int start21 = 1044 - TextUtils.indexOf("", "", 0);
                float fraction21 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int count21 = (fraction21 > 0.0F ? 1 : fraction21 == 0.0F ? 0 : -1) + 3;
                String[] secondNames = new String[1];
                Object[] out21 = new Object[1];
                decodeValue(seed21, start21, count21, out21);
                secondNames[0] = ((String) out21[0]).intern();
                List secondList = Arrays.asList(secondNames);
                // secondSetB holds one A0.e_2.e_3 built from text19, true and two single-element
                // lists, so the second table's comparison also covers that element.
                secondSetB.add(new A0.e_2.e_3(text19, true, firstList, secondList));
                char seed22 = (char) (52818 - TextUtils.getOffsetAfter("", 0));
                int start22 = View.resolveSize(0, 0) + 1047;
                int count22 = View.resolveSize(0, 0) + 15;
                Object[] out22 = new Object[1];
                decodeValue(seed22, start22, count22, out22);
                String text22 = ((String) out22[0]).intern();
                A0.e_2 expected2 = new A0.e_2(text22, secondMap, secondSetA, secondSetB);
                char seed23 = (char) (TextUtils.getCapsMode("", 0, 0) + 52818);
                int start23 = 1047 - View.MeasureSpec.getSize(0);
                int count23 = KeyEvent.normalizeMetaState(0) + 15;
                Object[] out23 = new Object[1];
                decodeValue(seed23, start23, count23, out23);
                // As with the first table, a mismatch returns at once and the third table is not
                // checked.
                A0.e_2 found2 = A0.e_2.a(db, ((String) out23[0]).intern());
                if (!expected2.equals(found2)) {
                    StringBuilder builder = new StringBuilder();
                    long threadTime24 = SystemClock.currentThreadTimeMillis();
                    char seed24 = (char) ((threadTime24 < -1L ? -1 : threadTime24 == -1L ? 0 : 1)
                            + 3628);
                    int start24 = 1062 - TextUtils.indexOf("", "", 0);
                    int count24 = 72 - Color.green(0);
                    Object[] out24 = new Object[1];
                    decodeValue(seed24, start24, count24, out24);
                    StringBuilder partial = builder.append(((String) out24[0]).intern()).append(expected2);
                    char seed25 = (char) (46662 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int start25 = Color.rgb(0, 0, 0) + 16778162;
                    int count25 = 9 - ExpandableListView.getPackedPositionType(0L);
                    Object[] out25 = new Object[1];
                    decodeValue(seed25, start25, count25, out25);
                    String message = partial.append(((String) out25[0]).intern()).append(found2).toString();
                    RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, message);
                    int check = flowA + 63;
                    flowB = check % 128;
                    if (check % 2 == 0) {
                        throw null;
                    }
                    return result;
                }
                // The third table has three entries, and both of its sets stay empty.
                AbstractMap thirdMap = new HashMap<>(3);
                char seed26 = (char) TextUtils.getTrimmedLength("");
                int start26 = 1134 - (ViewConfiguration.getTouchSlop() >> 8);
                int count26 = TextUtils.lastIndexOf("", '0', 0, 0) + 3;
                Object[] out26 = new Object[1];
                decodeValue(seed26, start26, count26, out26);
                String text26 = ((String) out26[0]).intern();
                char seed27 = (char) (TextUtils.indexOf("", '0') + 1);
                int start27 = 1134 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long timeout27 = ViewConfiguration.getGlobalActionKeyTimeout();
                int count27 = (timeout27 < 0L ? -1 : timeout27 == 0L ? 0 : 1) + 1;
                Object[] out27 = new Object[1];
                decodeValue(seed27, start27, count27, out27);
                String text27 = ((String) out27[0]).intern();
                char seed28 = (char) (13798 - TextUtils.indexOf("", '0', 0, 0));
                int start28 = 967 - (ViewConfiguration.getTouchSlop() >> 8);
                int count28 = 7 - TextUtils.indexOf("", "", 0);
                Object[] out28 = new Object[1];
                decodeValue(seed28, start28, count28, out28);
                String text28 = ((String) out28[0]).intern();
                thirdMap.put(text26, new A0.e_2.a_2(text27, text28, true, 1, null, 1));
                char seed29 = (char) TextUtils.indexOf("", "", 0, 0);
                int start29 = 1136 - Gravity.getAbsoluteGravity(0, 0);
                int count29 = (ViewConfiguration.getTapTimeout() >> 16) + 7;
                Object[] out29 = new Object[1];
                decodeValue(seed29, start29, count29, out29);
                String text29 = ((String) out29[0]).intern();
                char seed30 = (char) Color.green(0);
                int start30 = 1136 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int count30 = 7 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] out30 = new Object[1];
                decodeValue(seed30, start30, count30, out30);
                String text30 = ((String) out30[0]).intern();
                thirdMap.put(text29, new A0.e_2.a_2(text30, common, true, 0, null, 1));
                char seed31 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int start31 = 1143 - TextUtils.indexOf("", "", 0, 0);
                int count31 = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] out31 = new Object[1];
                decodeValue(seed31, start31, count31, out31);
                String text31 = ((String) out31[0]).intern();
                float friction32 = ViewConfiguration.getScrollFriction();
                char seed32 = (char) (1 - (friction32 > 0.0F ? 1 : friction32 == 0.0F ? 0 : -1));
                int start32 = 1143 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int count32 = 7 - TextUtils.getOffsetAfter("", 0);
                Object[] out32 = new Object[1];
                decodeValue(seed32, start32, count32, out32);
                String text32 = ((String) out32[0]).intern();
                char seed33 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13799);
                int start33 = (ViewConfiguration.getTapTimeout() >> 16) + 967;
                int count33 = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] out33 = new Object[1];
                decodeValue(seed33, start33, count33, out33);
                String text33 = ((String) out33[0]).intern();
                thirdMap.put(text31, new A0.e_2.a_2(text32, text33, true, 0, null, 1));
                HashSet thirdSetA = new HashSet<>(0);
                HashSet thirdSetB = new HashSet<>(0);
                long threadTime34 = SystemClock.currentThreadTimeMillis();
                char seed34 = (char) (1 - (threadTime34 < -1L ? -1 : threadTime34 == -1L ? 0 : 1));
                int start34 = 1150 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int count34 = 14 - (android.os.Process.myTid() >> 22);
                Object[] out34 = new Object[1];
                decodeValue(seed34, start34, count34, out34);
                String text34 = ((String) out34[0]).intern();
                A0.e_2 expected3 = new A0.e_2(text34, thirdMap, thirdSetA, thirdSetB);
                char seed35 = (char) Color.red(0);
                int start35 = View.MeasureSpec.getMode(0) + 1150;
                int count35 = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                Object[] out35 = new Object[1];
                decodeValue(seed35, start35, count35, out35);
                // This is the last check; the valid result below is reached only after all three
                // comparisons succeed.
                A0.e_2 found3 = A0.e_2.a(db, ((String) out35[0]).intern());
                if (!expected3.equals(found3)) {
                    StringBuilder builder = new StringBuilder();
                    char seed36 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int start36 = 1164 - View.resolveSizeAndState(0, 0, 0);
                    int count36 = 76 - (android.os.Process.myTid() >> 22);
                    Object[] out36 = new Object[1];
                    decodeValue(seed36, start36, count36, out36);
                    StringBuilder partial = builder.append(((String) out36[0]).intern()).append(expected3);
                    double degrees37 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char seed37 = (char) (46662
                            - (degrees37 > 0.0 ? 1 : degrees37 == 0.0 ? 0 : -1));
                    float minVolume37 = AudioTrack.getMinVolume();
                    int start37 = 946 - (minVolume37 > 0.0F ? 1 : minVolume37 == 0.0F ? 0 : -1);
                    long nanos37 = SystemClock.elapsedRealtimeNanos();
                    int count37 = (nanos37 < 0L ? -1 : nanos37 == 0L ? 0 : 1) + 8;
                    Object[] out37 = new Object[1];
                    decodeValue(seed37, start37, count37, out37);
                    String message = partial.append(((String) out37[0]).intern()).append(found3).toString();
                    return new RoomOpenHelper.ValidationResult(false, message);
                }
                // A null message goes with a valid result.
                RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
                int check = flowA + 87;
                flowB = check % 128;
                if (check % 2 == 0) {
                    int crash = 54 / 0;
                }
                return result;
            }

            // Builds 1 - 2*lengthSeed bytes. The first is start + 97, and each later byte adds the
            // next lookupBytes entry starting at index 4 - 2*base. For example, lengthSeed -1
            // gives three bytes and reads two deltas. With lengthSeed 0 the loop returns after one
            // byte without reading the table.
            private static String lookupName(short base, byte lengthSeed, int start) {
                int scaled = lengthSeed * 2;
                int index = 4 - base * 2;
                byte[] bytes = lookupBytes;
                int value = start + 97;
                byte[] result = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                // With no table, the first byte is taken from index + last instead of start + 97.
                if (bytes == null) {
                    int previous = index;
                    index++;
                    value = previous + last;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    int next = position + 1;
                    // The loop stops when position reaches last, so last + 1 bytes are written.
                    // new String(bytes, 0) uses a high byte of 0, turning each byte's unsigned
                    // value into a char.
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte delta = bytes[index];
                    index++;
                    value += delta;
                    position = next;
                }
            }

            // Called from the delegate's static initializer before the counters and char table are
            // set, so lookupName has its table before decodeValue can run.
            static void initLookupBytes() {
                lookupBytes = new byte[]{};
                lookupSeed = 242;
            }
        };
        // Both counts come to 32. The two 32-char strings become RoomOpenHelper's identity hash
        // and legacy hash, which it compares with what is stored in the opened database.
        int count1 = 32 - View.resolveSize(0, 0);
        Object[] out1 = new Object[1];
        decodeString("",
                count1, out1);
        String firstText = ((String) out1[0]).intern();
        int count2 = 32 - TextUtils.getOffsetBefore("", 0);
        Object[] out2 = new Object[1];
        decodeString("",
                count2, out2);
        String secondText = ((String) out2[0]).intern();
        // The helper wraps the delegate, so the delegate's create, open and validate methods run
        // when the returned open helper opens the file.
        RoomOpenHelper helper = new RoomOpenHelper(config, delegate, firstText, secondText);
        h_2.b_2 configuration = h_2.b_2.a(config.a).d(config.b).c(helper).b();
        h_2 openHelper = config.c.a(configuration);
        int step = stateB + 11;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return openHelper;
    }

    /**
     * Ignores the supplied spec map and returns a one-element list holding a new
     * WelcomeDatabase_AutoMigration_2_3_Impl.
     */
    @Override
    public final List<z0.b_2> getAutoMigrations(@NonNull Map<Class<? extends z0.a_2>, z0.a_2> map) {
        List list = Arrays.asList(new z0.b_2[]{new WelcomeDatabase_AutoMigration_2_3_Impl()});
        int step = stateB + 99;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Returns a new empty set, so Room is told that no auto-migration spec classes are required.
     */
    @Override
    public final Set<Class<? extends z0.a_2>> getRequiredAutoMigrationSpecs() {
        HashSet set = new HashSet<>();
        int step = stateA + 119;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return set;
    }

    /**
     * Maps each DAO interface to the converter list its generated implementation reports, so Room
     * can check that those converters were provided.
     */
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        AbstractMap map = new HashMap<>();
        map.put(TemplateModelDao.class, TemplateModelDao_Impl.getRequiredConverters());
        map.put(FaceInfoDao.class, FaceInfoDao_Impl.getRequiredConverters());
        map.put(FeatureConfigDao.class, FeatureConfigDao_Impl.getRequiredConverters());
        int step = stateB + 63;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Double-checked creation: the volatile read skips locking once the DAO exists, and the second
     * check under the lock ensures that at most one TemplateModelDao_Impl is created.
     */
    @Override
    public final TemplateModelDao templateModelDao() {
        if (templateModelDao != null) {
            return templateModelDao;
        }
        TemplateModelDao dao;
        synchronized (this) {
            if (templateModelDao == null) {
                templateModelDao = new TemplateModelDao_Impl(this);
            }
            dao = templateModelDao;
        }
        return dao;
    }

    /**
     * dispatch sums the two constants to 3 and returns mCallbacks through readCallbacks. The
     * time-based salt has no effect on the result.
     */
    static List access$4600(WelcomeDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, 1887860939, -1887860936, (int) System.currentTimeMillis());
    }

    /**
     * Starts Room's invalidation tracking on the given handle. onOpen calls it after mDatabase is
     * set.
     */
    static void access$4800(WelcomeDatabase_Impl impl, g_2 database) {
        int step = stateB + 43;
        stateA = step % 128;
        int parity = step % 2;
        impl.internalInitInvalidationTracker(database);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Reached from dispatch when the selector is 2. It returns mCallbacks and advances both
     * counters.
     */
    private static Object peekCallbacks(Object[] args) {
        WelcomeDatabase_Impl database = (WelcomeDatabase_Impl) args[0];
        int step = stateB + 83;
        int next = step % 128;
        stateA = next;
        int parity = step % 2;
        List callbacks = database.mCallbacks;
        if (parity != 0) {
            throw null;
        }
        next += 87;
        stateB = next % 128;
        return callbacks;
    }

    /**
     * Returns mCallbacks for dropAllTables to fetch each callback by index.
     */
    static List access$4900(WelcomeDatabase_Impl impl) {
        int current = stateB;
        stateA = (current + 7) % 128;
        List callbacks = impl.mCallbacks;
        stateA = (current + 107) % 128;
        return callbacks;
    }

    /**
     * dispatch sums the constants to 1, so this returns mCallbacks through fetchCallbacks.
     */
    static List access$5100(WelcomeDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, -812270336, 812270337, (int) System.currentTimeMillis());
    }

    /**
     * Returns mCallbacks for onCreate's null check.
     */
    static List access$5200(WelcomeDatabase_Impl impl) {
        int next = stateB = (stateA + 47) % 128;
        List callbacks = impl.mCallbacks;
        int step = next + 59;
        stateA = step % 128;
        if (step % 2 != 0) {
            int crash = 94 / 0;
        }
        return callbacks;
    }

    /**
     * Locks on the database object, the same monitor the templateModelDao and faceInfoDao getters
     * use, so creation of all three DAOs is serialized on one lock.
     */
    private static Object lazyFeatureConfigDao(Object[] args) {
        WelcomeDatabase_Impl impl = (WelcomeDatabase_Impl) args[0];
        if (impl.featureConfigDao != null) {
            return impl.featureConfigDao;
        }
        FeatureConfigDao dao;
        synchronized (impl) {
            if (impl.featureConfigDao == null) {
                impl.featureConfigDao = new FeatureConfigDao_Impl(impl);
            }
            dao = impl.featureConfigDao;
        }
        return dao;
    }

    /**
     * The constants sum to 0, which matches none of 1, 2 or 3, so dispatch falls through to
     * lazyFeatureConfigDao regardless of the identity-hash salt.
     */
    @Override
    public final FeatureConfigDao featureConfigDao() {
        return (FeatureConfigDao) dispatch(new Object[]{this}, -41842260, 41842260, System.identityHashCode(this));
    }

    /**
     * Same double-checked pattern as templateModelDao: at most one FaceInfoDao_Impl per database
     * instance.
     */
    @Override
    public final FaceInfoDao faceInfoDao() {
        if (faceInfoDao != null) {
            return faceInfoDao;
        }
        FaceInfoDao dao;
        synchronized (this) {
            if (faceInfoDao == null) {
                faceInfoDao = new FaceInfoDao_Impl(this);
            }
            dao = faceInfoDao;
        }
        return dao;
    }

    /**
     * dispatch sums the constants to 2 and returns mCallbacks through peekCallbacks.
     */
    static List access$5300(WelcomeDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, -716793769, 716793771, (int) System.currentTimeMillis());
    }

    /**
     * Builds 1 - 4*lengthSeed bytes. The first is 122 - start, and each later byte adds the next
     * keyBytes entry starting at index 4 - 4*base. With lengthSeed 0, as every caller passes, the
     * result is one char and keyBytes is never indexed.
     */
    private static String methodName(byte base, int lengthSeed, short start) {
        int scaled = lengthSeed * 4;
        byte[] bytes = keyBytes;
        int index = 4 - base * 4;
        int value = 122 - start;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With no table, the first byte becomes index + value and the index moves up by one before
        // any delta would be read.
        if (bytes == null) {
            position = 0;
            value = index + value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value += bytes[index];
            index++;
        }
    }

    /**
     * Called from the static initializer before the counters and seeds are set.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 60;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // Throwable, checked or not, is thrown unchanged. The RuntimeException return type lets
        // callers write throw rethrow(x) so their paths end there.
        throw (T) thrown;
    }
}
