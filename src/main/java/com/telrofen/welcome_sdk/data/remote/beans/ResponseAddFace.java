/*
 * Holds the result of an add-face server call: two doubles, several booleans, a nullable Boolean
 * and an integer code. fromResponse hands the ResponseBody to dispatch, which routes to parseBody;
 * parseBody reads the body as JSON, derives each key at run time with decryptInto or
 * decryptString, and passes the values to the private constructor. The Throwable constructor
 * instead keeps the defaults and stores an error code from ErrorUtils. Decoders and accessors
 * share static tables, keys and two pairs of modulo-128 counters. Reflective targets are loaded
 * once through CommonConfigBuilder.loadClass and cached in CommonConfigBuilder.methodCache under
 * fixed int keys.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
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

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ConfirmationState;
import com.telrofen.welcome_sdk.SpoofState;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddFace {
    /**
     * Byte source that decodeMethodName adds into its running value; initKeys sets it, and the
     * static initializer runs initKeys before it assigns any other static field. Its length is
     * also passed as a seed at the four-argument lookup in decryptInto.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * Table of shorts that decryptInto reads, each entry XORed with a fixed long constant,
     * whenever its byte source is null.
     */
    private static short[] shortTable;
    /**
     * seqA and seqB are stepped against each other by the two decoders; every update is a sum of
     * non-negative values taken modulo 128, so starting from 0 and 1 they stay in 0..127.
     */
    private static int seqA;
    private static int seqB;
    /**
     * counter and counterAlt play the same role for the accessors: each accessor derives one from
     * the other plus a constant modulo 128, so they are shared by every instance and change with
     * each call.
     */
    private static int counter;
    private static int counterAlt;
    /**
     * keyOne, keyTwo and keyThree are passed as the second argument of reflective calls in
     * decryptInto; keyOne and keyTwo are also folded into its table-index and length arithmetic.
     */
    private static int keyOne;
    private static int keyTwo;
    private static int keyThree;
    /**
     * Byte table for decryptInto; whether it is null decides between the byte path and the
     * shortTable path.
     */
    private static byte[] dataBytes;
    /**
     * The four char keys feed the 16 rounds of decryptString: A and C are added to the
     * shifted-left half, and B and D are passed as the last reflective argument.
     */
    private static char charKeyC;
    private static char charKeyD;
    private static char charKeyA;
    private static char charKeyB;
    /**
     * Set only by setMaskValue, from the parity of a counter step; parseBody reads no JSON key for
     * it.
     */
    private boolean boolC;
    /**
     * Defaults to true in both public constructors, and parseBody also falls back to true when its
     * JSON key is missing.
     */
    private boolean boolB;
    /**
     * Starts at -1.0 when not filled from JSON; in parseBody, optDouble yields NaN for a missing
     * key instead.
     */
    private double doubleA;
    private double doubleB;
    private boolean boolA;
    /**
     * Nullable: it is null when the JSON lacks its key, so callers should use isBoolObjTrue or
     * check getBoolObj for null.
     */
    private Boolean boolObj;
    private boolean boolD;
    private boolean boolE;
    /**
     * Error code from ErrorUtils in the Throwable constructor, or a value given to setMaskValue;
     * stays 0 for instances built from JSON.
     */
    private int maskThreshold;

    static {
        // initKeys runs first so that keyBytes exists before any method reaches decodeMethodName;
        // the rest of the block then assigns each remaining static field, leaving dataBytes
        // non-null.
        initKeys();
        seqA = 0;
        seqB = 1;
        counter = 0;
        counterAlt = 1;
        keyOne = 509984287;
        keyTwo = -524715954;
        keyThree = 1540136856;
        dataBytes = new byte[]{};
        charKeyC = '\uc48b';
        charKeyD = '\ud4d3';
        charKeyA = '\ud9e4';
        charKeyB = '\u8389';
    }

    /**
     * Uses the same defaults as the Throwable constructor, except the error code, which stays 0.
     */
    public ResponseAddFace() {
        boolB = true;
        doubleA = -1.0;
        doubleB = 0.0;
    }

    // Decodes an obfuscated string from the static tables and stores it in out[0].
    private static void decryptInto(int seed, byte xorMask, short addend, int encodedLength, int start, Object[] out) {
        try {
            // Mutable cursor shared by the reflective first-character step and the loop below; it
            // carries index, position, currentChar and lastChar.
            ConfirmationState state = new ConfirmationState();
            StringBuilder result = new StringBuilder();
            int keyTwoValue = keyTwo;
            Throwable failure;
            // Any reflective failure breaks out of this block to the unwrapping code after it; a
            // normal run stores the result and returns from inside the block.
            decode: {
                int length;
                try {
                    // Turns encodedLength and keyTwo into the real length through a reflectively
                    // found static method taking two ints; a result of -1 selects the byte-table
                    // path.
                    Object[] args = new Object[2];
                    args[1] = keyTwoValue;
                    args[0] = encodedLength;
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(-1293342587);
                    // The Method is cached under a fixed int key, so loadClass, decodeMethodName
                    // and getMethod run only on the first miss; the two later lookups under the
                    // same key reuse the cached Method.
                    if (method == null) {
                        Class targetClass = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 39, (char) (View.MeasureSpec.getMode(0) + 17520),
                                1993 - TextUtils.getOffsetAfter("", 0));
                        byte offsetArg = (byte) 0;
                        byte lengthArg = (byte) offsetArg;
                        String methodName = decodeMethodName(offsetArg, lengthArg, (byte) lengthArg);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = targetClass.getMethod(methodName, parameterTypes);
                        methodCache.put(-1293342587, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromBytes;
                if (length == -1) {
                    seqA = (seqB + 67) % 128;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    // Each byte of dataBytes is passed through another cached one-int method into
                    // a fresh array; dataBytes itself is left unchanged.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int k = 0; k < count; k++) {
                            seqB = (seqA + 9) % 128;
                            byte current = bytes[k];
                            byte convertedByte;
                            try {
                                Object[] args = {(int) current};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-987807742);
                                if (method == null) {
                                    int classSeed = TextUtils.getTrimmedLength("") + 79;
                                    char classKey = (char) (11005 - Color.blue(0));
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class targetClass = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1578);
                                    byte offsetArg = (byte) 0;
                                    byte lengthArg = (byte) offsetArg;
                                    method = targetClass.getMethod(decodeMethodName(offsetArg, lengthArg,
                                            (byte) (lengthArg | 0x37)), int.class);
                                    methodCache.put(-987807742, method);
                                }
                                // An exception from this per-byte call aborts the whole decode
                                // through break decode, so no partial string is stored.
                                convertedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[k] = convertedByte;
                        }
                        bytes = converted;
                    }
                    if (bytes != null) {
                        // The parity of seqA + 71 picks the formula. When even, the table byte and
                        // keyTwo are each multiplied by a long constant; when odd, each is XORed
                        // with another constant and the two are added. Both branches index the
                        // table through the same reflective call on start and keyOne.
                        int step = seqA + 71;
                        seqB = step % 128;
                        int value;
                        if (step % 2 == 0) {
                            byte[] table = dataBytes;
                            int keyOneValue = keyOne;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyOneValue;
                                args[0] = start;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1293342587);
                                if (method == null) {
                                    int classSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                                    char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17520);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class targetClass = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                            1994 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    byte offsetArg = (byte) 0;
                                    byte lengthArg = (byte) offsetArg;
                                    String methodName = decodeMethodName(offsetArg, lengthArg, (byte) lengthArg);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = targetClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1293342587, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] * 630662916931680361L)
                                    * (int) (keyTwo + 630662916931680361L);
                        } else {
                            byte[] table = dataBytes;
                            int keyOneValue = keyOne;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyOneValue;
                                args[0] = start;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1293342587);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexValue = TypedValue.complexToFloat(0);
                                    Class targetClass = (Class) CommonConfigBuilder.loadClass(40
                                            - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                            (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)
                                            + 17520), 1993 - ExpandableListView.getPackedPositionType(0L));
                                    byte offsetArg = (byte) 0;
                                    byte lengthArg = (byte) offsetArg;
                                    String methodName = decodeMethodName(offsetArg, lengthArg, (byte) lengthArg);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = targetClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1293342587, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            value = (byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                    + (int) (keyTwo ^ 0x8c09094e0b97869L);
                        }
                        // Narrowing to byte keeps the derived length in -128..127.
                        length = (byte) value;
                    } else {
                        // On this path the length comes from shortTable at start plus the unmasked
                        // keyOne, added to the unmasked keyTwo and narrowed to short.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (keyOne ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L)
                                + (int) (keyTwo ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips all character work, and out[0] then receives the
                // empty builder's contents.
                if (length > 0) {
                    // The walk starts two below start + length, plus the unmasked keyOne. On the
                    // byte path it starts one higher when seqB + 23 is even, and the loop then
                    // walks backwards from there.
                    int startIndex = start + length - 2 + (int) (keyOne ^ 0x8c09094e0b97869L);
                    int extra;
                    if (fromBytes != 0) {
                        int step = seqB + 23;
                        seqA = step % 128;
                        if (step % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.index = startIndex + extra;
                    int keyThreeValue = keyThree;
                    Object appended;
                    try {
                        // This cached call receives the cursor, the seed, keyThree and the
                        // builder; its return value is cast to StringBuilder and receives
                        // state.currentChar as the first character.
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = keyThreeValue;
                        args[1] = seed;
                        args[0] = state;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(1823500468);
                        if (method == null) {
                            long uptime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) CommonConfigBuilder.loadClass((uptime < 0L ? -1
                                    : uptime == 0L ? 0 : 1) + 31,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), Color.red(0) + 2157);
                            byte offsetArg = (byte) 0;
                            String methodName = decodeMethodName(offsetArg, (byte) offsetArg, (byte) keyBytes.length);
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1823500468, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    state.lastChar = state.currentChar;
                    // This XORed copy only decides useBytes; the loop below reads dataBytes
                    // directly and XORs each element itself.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int k = 0; k < count; k++) {
                            converted[k] = (byte) (int) (bytes[k] ^ 0x8c09094e0b97869L);
                        }
                        bytes = converted;
                    }
                    int useBytes;
                    if (bytes != null) {
                        seqA = (seqB + 55) % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Positions 1 to length - 1 add the remaining characters, so a length of 3
                    // gives the first character plus two more, three in all.
                    state.position = 1;
                    while (state.position < length) {
                        seqB = (seqA + 51) % 128;
                        if (useBytes != 0) {
                            byte encoded = (byte) (int) (dataBytes[state.index--]
                                    ^ 0x8c09094e0b97869L);
                            // Each character is the previous one plus ((encoded + addend) ^
                            // xorMask), so characters are stored as deltas and one off value
                            // shifts every character after it.
                            state.currentChar = (char) (state.lastChar + ((byte) (encoded + addend) ^ xorMask));
                        } else {
                            short encoded = (short) (int) (shortTable[state.index--]
                                    ^ 0x8c09094e0b97869L);
                            state.currentChar = (char) (state.lastChar + ((short) (encoded + addend) ^ xorMask));
                        }
                        result.append(state.currentChar);
                        state.lastChar = state.currentChar;
                        state.position++;
                        seqA = (seqB + 125) % 128;
                    }
                }
                // The result is handed back through the one-element array rather than returned.
                out[0] = result.toString();
                return;
            }
            // Method.invoke wraps a failure of the target in InvocationTargetException, so the
            // cause is rethrown when present to surface the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets any checked Throwable leave this method, which declares none,
            // unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes an obfuscated string pair by pair in 16 rounds and stores it in out[0].
    private static void decryptString(String encoded, int length, Object[] out) {
        try {
            Object source;
            // A null string leaves input null, and input.length then throws NullPointerException,
            // which rethrowUnchecked passes on.
            if (encoded != null) {
                source = encoded.toCharArray();
                seqA = (seqB + 21) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            SpoofState state = new SpoofState();
            char[] output = new char[input.length];
            state.pos = 0;
            // Input is processed in two-char blocks starting at state.pos.
            char[] pair = new char[2];
            blocks: while (true) {
                int pos = state.pos;
                if (pos >= input.length) {
                    break;
                }
                pair[0] = input[pos];
                pos++;
                pair[1] = input[pos];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, in int
                // arithmetic; each round updates the right half from the left, then the left from
                // the new right.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                        // key), where key is charKeyA XORed with a long constant and narrowed to
                        // char.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (charKeyA ^ 0x1fb2fb6080829335L);
                        int shifted = left >>> 5;
                        char keyBValue = charKeyB;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyBValue;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(450110991);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int classSeed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 37;
                                char classKey = (char) (Color.green(0) + 26629);
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class targetClass = (Class) CommonConfigBuilder.loadClass(classSeed, classKey,
                                        (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 3085);
                                byte offsetArg = (byte) 0;
                                byte lengthArg = (byte) offsetArg;
                                String methodName = decodeMethodName(offsetArg, lengthArg, (byte) (lengthArg | 0x29));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = targetClass.getMethod(methodName, parameterTypes);
                                methodCache.put(450110991, method);
                            }
                            // The cached four-int method combines the old right half with the
                            // mixed and shifted terms and charKeyB; its Character result becomes
                            // the new right half.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        pair[1] = newRight;
                        char leftAgain = pair[0];
                        int mixedRight = newRight + sum
                                ^ (newRight << 4) + (char) (int) (charKeyC ^ 0x1fb2fb6080829335L);
                        int shiftedRight = newRight >>> 5;
                        char keyDValue = charKeyD;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyDValue;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) leftAgain;
                            // Reuses the cache map fetched in the first half, and the same key, so
                            // both halves call one Method.
                            Object method = methodCache.get(450110991);
                            if (method == null) {
                                float distance = PointF.length(0.0F, 0.0F);
                                Class targetClass = (Class) CommonConfigBuilder.loadClass(37
                                        - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 26629),
                                        MotionEvent.axisFromString("") + 3086);
                                byte offsetArg = (byte) 0;
                                byte lengthArg = (byte) offsetArg;
                                String methodName = decodeMethodName(offsetArg, lengthArg, (byte) (lengthArg | 0x29));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = targetClass.getMethod(methodName, parameterTypes);
                                methodCache.put(450110991, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        seqB = (seqA + 103) % 128;
                        continue;
                    }
                    // After 16 rounds the pair is written back at state.pos and state.pos + 1.
                    int outIndex = state.pos;
                    output[outIndex] = pair[0];
                    output[outIndex + 1] = pair[1];
                    // No shown line advances state.pos after it is set to 0, so moving to the next
                    // block depends on this two-argument call, which receives the state in both
                    // slots.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(2107310261);
                        if (method == null) {
                            int classSeed = 37 - (KeyEvent.getMaxKeyCode() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) CommonConfigBuilder.loadClass(classSeed,
                                    (char) (26629 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1)),
                                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 3086);
                            byte offsetArg = (byte) 0;
                            byte lengthArg = (byte) offsetArg;
                            method = targetClass.getMethod(decodeMethodName(offsetArg, lengthArg, (byte) (lengthArg | 0x2f)),
                                    Object.class, Object.class);
                            methodCache.put(2107310261, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length characters of the output become the string.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Routes to parseBody or extractBoolD depending on the mixed arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Whatever third is, the arithmetic reduces to first + second. Per bit, c = 0 gives -574a
        // - 574b + 1150b - 575b + 575a = a + b, and c = 1 gives -574a - 574b + 1150a - 575(1 - b)
        // + 575(1 - a) = a + b. So parseBody runs unless first + second wraps to 1. getBoolD
        // passes -799282648 and 799282649 (sum 1) to reach extractBoolD, while fromResponse passes
        // a pair summing to 0.
        int notFirst = ~first;
        int notThird = ~third;
        int mixed = ~(~second | third);
        return first * -574 + second * -574 + (~(notFirst | notThird) | mixed) * 1150 + (~(second | notThird) | mixed) * -575
                + (~(first | notThird) | ~(notFirst | third)) * 575 != 1 ? parseBody(args) : extractBoolD(args);
    }

    public final double getDoubleA() {
        // Derives counterAlt from counter twice around reading doubleA; because the counters are
        // static, each call shifts the parity tests seen by other accessors on any instance.
        int counterValue = counter;
        int step = counterValue + 119;
        counterAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        double value = doubleA;
        counterValue += 53;
        counterAlt = counterValue % 128;
        if (counterValue % 2 == 0) {
            int trap = 68 / 0;
        }
        return value;
    }

    public final int getMaskValue() {
        // Returns the ErrorUtils code or the value last passed to setMaskValue, after stepping
        // counterAlt from counter.
        int step = counter + 95;
        counterAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return maskThreshold;
    }

    public final boolean getBoolB() {
        int counterAltValue = counterAlt;
        int step = counterAltValue + 37;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        boolean value = boolB;
        counterAltValue += 29;
        counter = counterAltValue % 128;
        if (counterAltValue % 2 != 0) {
            int trap = 57 / 0;
        }
        return value;
    }

    public final boolean getBoolE() {
        int step = counterAlt + 31;
        counter = step % 128;
        boolean value;
        if (step % 2 != 0) {
            value = boolE;
            int trap = 92 / 0;
        } else {
            value = boolE;
        }
        return value;
    }

    public final Boolean getBoolObj() {
        // counter is stepped from counterAlt, then counterAlt from the new counter; the stored
        // Boolean is returned as is and may be null.
        int counterValue = counter = (counterAlt + 35) % 128;
        Boolean value = boolObj;
        counterAlt = (counterValue + 95) % 128;
        return value;
    }

    public final boolean getBoolD() {
        // The dispatch arguments sum to 1, which selects extractBoolD; the identity hash passed as
        // third argument has no effect on the choice.
        return (Boolean) dispatch(new Object[]{this}, -799282648, 799282649, System.identityHashCode(this));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each label is built at run time by decryptInto or decryptString and interned, then
        // followed by one field value; the text ends with '}'. The arguments come from platform
        // calls on zero or empty inputs. For example, Color.rgb(0, 0, 0) is 0xFF000000, so this
        // seed is 1133123681 + 16777216 = 1149900897 and the addend below is -16777216 -
        // (-16777216) = 0.
        int seed = 1133123681 - Color.rgb(0, 0, 0);
        byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
        short addend = (short) (-16777216 - Color.rgb(0, 0, 0));
        int lengthKey = Color.green(0) - 12;
        int start = 19085706 - TextUtils.indexOf("", "", 0, 0);
        Object[] label = new Object[1];
        decryptInto(seed, mask, addend, lengthKey, start, label);
        builder.append(((String) label[0]).intern()).append(doubleA);
        seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1149900859;
        mask = (byte) View.resolveSize(0, 0);
        addend = (short) ExpandableListView.getPackedPositionGroup(0L);
        float minVolume = AudioTrack.getMinVolume();
        lengthKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 26;
        start = 19085732 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        label = new Object[1];
        decryptInto(seed, mask, addend, lengthKey, start, label);
        builder.append(((String) label[0]).intern()).append(doubleB);
        seed = (android.os.Process.myPid() >> 22) + 1149900859;
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        mask = (byte) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1);
        addend = (short) Color.green(0);
        lengthKey = -27 - (ViewConfiguration.getEdgeSlop() >> 16);
        start = 19085744 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        label = new Object[1];
        decryptInto(seed, mask, addend, lengthKey, start, label);
        builder.append(((String) label[0]).intern()).append(boolA);
        int plainLength = (android.os.Process.myTid() >> 22) + 11;
        label = new Object[1];
        decryptString("", plainLength, label);
        builder.append(((String) label[0]).intern()).append(boolB);
        seed = TextUtils.indexOf("", "", 0) + 1149900859;
        mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        addend = (short) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        lengthKey = KeyEvent.keyCodeFromString("") - 29;
        long uptime = SystemClock.elapsedRealtime();
        start = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 19085754;
        label = new Object[1];
        decryptInto(seed, mask, addend, lengthKey, start, label);
        builder.append(((String) label[0]).intern()).append(boolC);
        plainLength = Color.blue(0) + 12;
        label = new Object[1];
        decryptString("", plainLength, label);
        builder.append(((String) label[0]).intern()).append(maskThreshold);
        seed = (ViewConfiguration.getTapTimeout() >> 16) + 1149900859;
        mask = (byte) (AndroidCharacter.getMirror('0') - 48);
        addend = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        lengthKey = -25 - (ViewConfiguration.getTouchSlop() >> 8);
        long uptimeAgain = SystemClock.elapsedRealtime();
        start = 19085765 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1);
        label = new Object[1];
        decryptInto(seed, mask, addend, lengthKey, start, label);
        builder.append(((String) label[0]).intern()).append(boolObj);
        plainLength = Color.red(0) + 16;
        label = new Object[1];
        decryptString("", plainLength, label);
        builder.append(((String) label[0]).intern()).append(boolD);
        plainLength = Color.green(0) + 15;
        label = new Object[1];
        decryptString("", plainLength, label);
        String text = builder.append(((String) label[0]).intern()).append(boolE).append('}').toString();
        // The counter step runs after the text is built, so it affects only later calls.
        int step = counter + 45;
        counterAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    public final boolean isBoolObjTrue() {
        // Only a non-null true returns true; null and false both return false, each after stepping
        // counter from counterAlt by a different constant.
        Boolean value = boolObj;
        if (value != null) {
            counter = (counterAlt + 15) % 128;
            if (value) {
                return true;
            }
        }
        counter = (counterAlt + 27) % 128;
        return false;
    }

    public final void setMaskValue(int maskThreshold) {
        // The value is stored in either branch. boolC becomes true when counterAlt + 89 is even,
        // that is when counterAlt is odd: counterAlt 1 gives 90 and boolC true, counterAlt 2 gives
        // 91 and boolC false.
        int step = counterAlt + 89;
        counter = step % 128;
        boolean flag;
        if (step % 2 != 0) {
            this.maskThreshold = maskThreshold;
            flag = false;
        } else {
            this.maskThreshold = maskThreshold;
            flag = true;
        }
        boolC = flag;
    }

    private static Object extractBoolD(Object[] args) {
        // args[0] must hold a ResponseAddFace, or the cast throws ClassCastException; boolD is
        // read before the counter checks.
        ResponseAddFace face = (ResponseAddFace) args[0];
        int step = counterAlt + 79;
        int next = step % 128;
        counter = next;
        int parity = step % 2;
        boolean value = face.boolD;
        if (parity != 0) {
            throw null;
        }
        next += 63;
        counterAlt = next % 128;
        if (next % 2 == 0) {
            int trap = 2 / 0;
            return value;
        }
        return value;
    }

    public final void setDoubleA(double value) {
        // doubleA is written in both branches.
        int step = counterAlt + 15;
        counter = step % 128;
        if (step % 2 != 0) {
            doubleA = value;
            throw null;
        }
        doubleA = value;
    }

    public final boolean getBoolA() {
        int step = counterAlt + 95;
        counter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return boolA;
    }

    public static ResponseAddFace fromResponse(ResponseBody body) throws IOException, JSONException {
        // first + second is 0, not 1, so dispatch routes to parseBody; the current time passed as
        // third argument does not change that.
        return (ResponseAddFace) dispatch(new Object[]{body}, 1668067729, -1668067729,
                (int) System.currentTimeMillis());
    }

    public ResponseAddFace(Throwable error) {
        // Builds an error result: the JSON-backed fields keep their defaults, and maskThreshold
        // receives the code ErrorUtils reports for the error.
        doubleA = -1.0;
        doubleB = 0.0;
        boolB = true;
        maskThreshold = ErrorUtils.getErrorCode(error);
    }

    public final boolean getBoolC() {
        int step = counterAlt + 25;
        int next = step % 128;
        counter = next;
        if (step % 2 != 0) {
            throw null;
        }
        boolean value = boolC;
        next += 87;
        counterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    private static Object parseBody(Object[] args) {
        try {
            // ResponseBody.string() reads the whole body, so the same body cannot be read again
            // afterwards.
            String body = ((ResponseBody) args[0]).string();
            JSONObject json = new JSONObject(body);
            int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1149900914;
            byte mask = (byte) (48 - AndroidCharacter.getMirror('0'));
            float distance = PointF.length(0.0F, 0.0F);
            short addend = (short) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
            int lengthKey = 19 - AndroidCharacter.getMirror('0');
            int start = 19085777 - View.MeasureSpec.getMode(0);
            Object[] label = new Object[1];
            decryptInto(seed, mask, addend, lengthKey, start, label);
            // optDouble yields NaN when the key is missing or its value is not numeric.
            double doubleAValue = json.optDouble(((String) label[0]).intern());
            seed = ExpandableListView.getPackedPositionType(0L) + 1149900913;
            mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
            addend = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            lengthKey = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 30;
            start = TextUtils.getTrimmedLength("") + 19085786;
            label = new Object[1];
            decryptInto(seed, mask, addend, lengthKey, start, label);
            double doubleBValue = json.optDouble(((String) label[0]).intern());
            int plainLength = 9 - Drawable.resolveOpacity(0, 0);
            label = new Object[1];
            decryptString("", plainLength, label);
            // optBoolean defaults to false here, while the next lookup, for boolB, passes true as
            // its default.
            boolean boolAValue = json.optBoolean(((String) label[0]).intern());
            plainLength = TextUtils.indexOf("", '0', 0, 0) + 9;
            label = new Object[1];
            decryptString("", plainLength, label);
            boolean boolBValue = json.optBoolean(((String) label[0]).intern(), true);
            plainLength = TextUtils.indexOf("", "", 0, 0) + 11;
            label = new Object[1];
            decryptString("", plainLength, label);
            Boolean boolObjValue;
            // boolObj is set only when the key is present; the key is derived a second time with
            // the same arguments for getBoolean. getBoolean throws JSONException for a value that
            // is neither a boolean nor the string true or false.
            if (json.has(((String) label[0]).intern())) {
                int keyLength = 11 - Color.blue(0);
                Object[] keyLabel = new Object[1];
                decryptString("", keyLength, keyLabel);
                boolObjValue = json.getBoolean(((String) keyLabel[0]).intern());
                counter = (counterAlt + 45) % 128;
            } else {
                boolObjValue = null;
            }
            plainLength = 12 - TextUtils.indexOf("", '0', 0, 0);
            label = new Object[1];
            decryptString("", plainLength, label);
            boolean boolDValue = json.optBoolean(((String) label[0]).intern());
            seed = TextUtils.lastIndexOf("", '0', 0, 0) + 1149900920;
            mask = (byte) Gravity.getAbsoluteGravity(0, 0);
            addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float friction = ViewConfiguration.getScrollFriction();
            lengthKey = -26 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
            start = 19085795 - TextUtils.getOffsetBefore("", 0);
            label = new Object[1];
            decryptInto(seed, mask, addend, lengthKey, start, label);
            boolean boolEValue = json.optBoolean(((String) label[0]).intern());
            // A parsed result leaves maskThreshold at 0 and boolC at false.
            ResponseAddFace face = new ResponseAddFace(doubleAValue, doubleBValue, boolAValue, boolBValue, boolObjValue,
                    boolDValue, boolEValue);
            int step = counterAlt + 57;
            counter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return face;
        } catch (Throwable undeclared) {
            // IOException from the body and JSONException from parsing pass through here
            // unwrapped, matching the throws clause of fromResponse.
            throw rethrowUnchecked(undeclared);
        }
    }

    private ResponseAddFace(double doubleA, double doubleB, boolean boolA, boolean boolB, Boolean boolObj,
            boolean boolD, boolean boolE) {
        // Fields not listed keep Java defaults, so maskThreshold is 0 and boolC is false.
        this.doubleA = doubleA;
        this.doubleB = doubleB;
        this.boolA = boolA;
        this.boolB = boolB;
        this.boolObj = boolObj;
        this.boolD = boolD;
        this.boolE = boolE;
    }

    // Builds a reflective method name from keyBytes.
    private static String decodeMethodName(short offsetSeed, short lengthSeed, int valueSeed) {
        // The output has 1 - 2 * lengthSeed bytes, and the loop stops at position -2 * lengthSeed.
        // Every caller here passes 0 for offsetSeed and lengthSeed, so each result is a single
        // byte, valueSeed + 67 narrowed to byte, and no element of keyBytes is read.
        int doubledLength = lengthSeed * 2;
        int index = 4 - offsetSeed * 3;
        int value = valueSeed + 67;
        byte[] source = keyBytes;
        byte[] decoded = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int position;
        if (source == null) {
            position = 0;
            value += last;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte, given here as 0, so each byte b
                // becomes the char (b & 0xFF).
                return new String(decoded, 0);
            }
            position++;
            value += source[index];
            index++;
        }
    }

    /**
     * Called from the static initializer before it assigns the other static fields.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 111;
    }

    /**
     * T is inferred as RuntimeException at each call site, and type erasure makes the cast
     * unchecked, so the original Throwable propagates unchanged; the declared return type only
     * lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
