/*
 * Turns org.json arrays and objects into plain Java collections, and reads id, name and status
 * fields into ResultPair values. toMap and buildList call each other, so nested objects become
 * Maps and nested arrays become Lists, with dispatchArray as the entry point for arrays. The parse
 * methods get their JSON key names at run time from decryptString, which reads static byte or
 * short tables and calls static methods found through CommonConfigBuilder.resolveClass and cached
 * by integer id in CommonConfigBuilder.methodCache. The static counters are shared by all methods
 * and rewritten on each call, and the static block runs initKeys before any method can run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import pair.ResultPair;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.a_2;

public class JSONUtils {
    /**
     * Each assignment to cursorA or cursorB takes a sum modulo 128, so after the first write both
     * stay in 0..127; each is computed from the other inside decryptString.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;

    /**
     * stateCurrent is written only in parseResultMap, and every other method derives stateNext
     * from it modulo 128, so both stay in 0..127 once written.
     */
    private static int stateNext = 0;
    private static int stateCurrent = 1;

    /**
     * These three keys go into decryptString's reflected calls and index arithmetic, usually after
     * an XOR with the same long constant narrowed to int.
     */
    private static int offsetKey = -41333701;
    private static int mixKey = -524715960;
    private static int tagKey = -1684948108;

    /**
     * decryptString reads this short table instead of encodedBytes when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * decryptString indexes this array with the reflected position and with state.index counting
     * down, so both must fall inside its length.
     */
    private static byte[] encodedBytes = {};

    /**
     * keyTable supplies the step bytes that decodeKeyString adds to its running seed; initKeys
     * assigns it together with keySeed.
     */
    private static byte[] keyTable = null;
    private static int keySeed = 0;

    static {
        // Runs once at class load, so keyTable is already set before decodeKeyString can be
        // reached through any public method.
        initKeys();
    }

    /**
     * The three int arguments are ignored; args[0] must be a JSONArray, and callers cast the
     * returned object to List.
     */
    public static Object dispatchArray(Object[] args, int seedA, int seedB, int stamp) {
        return buildList(args);
    }

    /**
     * Keeps entries in the order their ids first appear; a later element with the same id replaces
     * the value but keeps the original position. An element that is not an object, or whose status
     * text names no ResultsStatus constant, is logged and skipped, and the loop goes on with the
     * next element.
     */
    public static LinkedHashMap<String, ResultPair> parseResultMap(JSONArray jsonArray) {
        LinkedHashMap<String, ResultPair> returnMap = new LinkedHashMap<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                // decryptString puts the key name in the first slot of the one-element array it
                // returns; that key's value becomes the map key below.
                String key = (String) decryptString(-2066268851 - ExpandableListView.getPackedPositionChild(0L), (byte) View.resolveSize(0, 0), (short) (-29 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))), -31 - android.text.TextUtils.lastIndexOf("", '0'), ExpandableListView.getPackedPositionGroup(0L) - 489698386, new Object[1])[0];
                // optString gives a string even when the field is absent, so a missing id does not
                // throw here.
                String id = obj.optString(key.intern());
                key = (String) decryptString(android.text.TextUtils.lastIndexOf("", '0', 0) - 2066268838, (byte) TextUtils.indexOf("", "", 0, 0), (short) ((TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) - 9), TextUtils.indexOf("", '0', 0) - 27, -489698384 - TextUtils.getOffsetAfter("", 0), new Object[1])[0];
                String name = obj.optString(key.intern());
                key = (String) decryptString(-2066268842 - (KeyEvent.getMaxKeyCode() >> 16), (byte) KeyEvent.getDeadChar(0, 0), (short) (Color.alpha(0) + 5), -27 - View.resolveSize(0, 0), TextUtils.indexOf("", "", 0) - 489698380, new Object[1])[0];
                // valueOf throws IllegalArgumentException for text matching no constant, and a
                // missing field gives such text; the catch below then drops this element before it
                // is put.
                ResultsStatus status = ResultsStatus.valueOf(obj.optString(key.intern()));
                returnMap.put(id, new ResultPair(name, status));
            } catch (IllegalArgumentException e) {
                // Logging is the only handling, so the caller never learns which elements were
                // skipped.
                a_2.g(e);
            } catch (JSONException e) {
                a_2.g(e);
            }

            stateCurrent = (stateNext + 99) % 128;
        }
        int tick = stateCurrent + 119;
        stateNext = tick % 128;
        if (tick % 2 != 0) {
            int crash = 96 / 0;
        }

        return returnMap;
    }

    // Decodes an obfuscated string and stores it in args[0].
    private static Object[] decryptString(int key1, byte key2, short key3, int key5, int key6, Object[] args) {
        // The whole body sits inside one try, so any Throwable, checked or not, leaves through
        // rethrow unchanged.
        try {
            DecryptState state = new DecryptState();
            StringBuilder sb = new StringBuilder();
            int mix = mixKey;
            Throwable failure;
            // Normal completion returns from inside this labelled block, so the code after it runs
            // only when a reflected call has failed and stored its exception in failure.
            decode:
            {
                int maxIndex;
                try {
                    // Argument order is key5 first, then mixKey, matching the two int parameters
                    // that getMethod looks up below.
                    Object[] callArgs = new Object[2];
                    callArgs[1] = mix;
                    callArgs[0] = key5;
                    Map methodCache = CommonConfigBuilder.methodCache;
                    // On a cache miss, the class is resolved, the method is found by a name built
                    // by decodeKeyString and then cached under the same id, so later calls skip
                    // the lookup. invoke gets a null receiver, so the method must be static.
                    Object method = methodCache.get(-1293342587);
                    if (method == null) {
                        Class target = (Class) CommonConfigBuilder.resolveClass(39 - KeyEvent.normalizeMetaState(0),
                                (char) (Gravity.getAbsoluteGravity(0, 0) + 17520),
                                1992 - TextUtils.lastIndexOf("", '0', 0));
                        byte zero = (byte) 0;
                        String methodName = decodeKeyString((byte) 55, zero, (byte) zero);
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = target.getMethod(methodName, paramTypes);
                        methodCache.put(-1293342587, method);
                    }
                    // Unboxing to Integer happens inside the try, so a wrong return type fails as
                    // a ClassCastException and takes the failure path.
                    maxIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }

                int maxShiftIndex;
                // The flag is 1 only when the reflected result is -1. It chooses the branch that
                // reads the tables and is also added to the start index further down.
                if (maxIndex == -1) {
                    maxShiftIndex = 1;
                } else {
                    maxShiftIndex = 0;
                }

                if (maxShiftIndex != 0) {
                    cursorA = (cursorB + 29) % 128;
                    // Each byte of encodedBytes goes through a second reflected int-to-Byte method
                    // into a fresh array; later code uses tmpTable only to test for null.
                    byte[] tmpTable = encodedBytes;
                    if (tmpTable != null) {
                        cursorA = (cursorB + 101) % 128;
                        byte[] newTable = new byte[tmpTable.length];

                        for (int i = 0; i < newTable.length; i++) {
                            byte value;
                            try {
                                Object[] callArgs = {(int) tmpTable[i]};
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-987807742);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 80,
                                            (char) (Color.argb(0, 0, 0, 0) + 11005),
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1579);
                                    byte zero = (byte) 0;
                                    method = target.getMethod(decodeKeyString(zero, zero, zero), int.class);
                                    methodCache.put(-987807742, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            newTable[i] = value;
                        }

                        tmpTable = newTable;
                    }

                    if (tmpTable != null) {
                        // The position is looked up in the original encodedBytes, not in the
                        // transformed copy built just above.
                        byte[] source = encodedBytes;
                        int offset = offsetKey;
                        int position;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = offset;
                            callArgs[0] = key6;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1293342587);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(39 - TextUtils.getOffsetAfter("", 0),
                                        (char) (17521 - Long.signum(android.os.Process.getElapsedCpuTime())),
                                        1993 - KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                String methodName = decodeKeyString((byte) 55, zero, (byte) zero);
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = target.getMethod(methodName, paramTypes);
                                methodCache.put(-1293342587, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }

                        // Both XOR results are narrowed to int, then the sum is narrowed to byte,
                        // so on this path maxIndex ends in -128..127.
                        maxIndex = (byte) ((byte) (int) (source[position] ^ 0x8c09094e0b97869L) + (int) (mixKey ^ 0x8c09094e0b97869L));
                    } else {
                        // The short path narrows to short instead, so maxIndex can reach 32767
                        // here.
                        maxIndex = (short) ((short) (int) (encodedShorts[key6 + (int) (offsetKey ^ 0x8c09094e0b97869L)] ^ 0x8c09094e0b97869L) + (int) (mixKey ^ 0x8c09094e0b97869L));
                    }
                }

                // A zero or negative length skips decoding entirely, and args[0] then receives an
                // empty string.
                if (maxIndex > 0) {
                    // state.index is the position of the last character in the table; the loop
                    // below counts it down, so the text is read backwards.
                    state.index = key6 + maxIndex - 2 + (int) (offsetKey ^ 0x8c09094e0b97869L) + maxShiftIndex;
                    int tag = tagKey;
                    Object appended;
                    try {
                        // Argument order is state, key1, tagKey, sb, matching the (Object, int,
                        // int, Object) signature built below. The result is cast back to
                        // StringBuilder, and state.current as left by that call becomes the first
                        // character.
                        Object[] callArgs = new Object[4];
                        callArgs[3] = sb;
                        callArgs[2] = tag;
                        callArgs[1] = key1;
                        callArgs[0] = state;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(1823500468);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class target = (Class) CommonConfigBuilder.resolveClass(31 - ImageFormat.getBitsPerPixel(0),
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "", 0, 0) + 2157);
                            byte zero = (byte) 0;
                            String methodName = decodeKeyString((byte) 51, zero, (byte) zero);
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            method = target.getMethod(methodName, paramTypes);
                            methodCache.put(1823500468, method);
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is an offset from the one before, so prev must hold the
                    // last appended character before the loop starts.
                    state.prev = state.current;

                    byte[] tmpBytes = encodedBytes;
                    if (tmpBytes != null) {
                        cursorB = (cursorA + 21) % 128;
                        byte[] newBytes = new byte[tmpBytes.length];

                        for (int i = 0; i < newBytes.length; i++) {
                            newBytes[i] = (byte) (int) (tmpBytes[i] ^ 0x8c09094e0b97869L);
                        }

                        cursorB = (cursorA + 43) % 128;
                        tmpBytes = newBytes;
                    }

                    // The XORed copy only decides which table the loop reads; the loop still
                    // indexes encodedBytes directly and applies the XOR to each element.
                    boolean maxIndexNew = tmpBytes != null;
                    if (!maxIndexNew) {
                        cursorA = (cursorB + 3) % 128;
                    }

                    // The loop adds maxIndex - 1 characters after the first. For example, maxIndex
                    // 3 starting at index i reads i and then i-1, giving three characters.
                    for (state.counter = 1; state.counter < maxIndex; ++state.counter) {
                        if (maxIndexNew) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x8c09094e0b97869L);
                            // The delta is (value + key3) narrowed to byte, then XORed with key2,
                            // and the char cast wraps the sum to 16 bits. For example, prev 97,
                            // value 2, key3 1 and key2 0 give 97 + 3 = 100.
                            state.current = (char) (state.prev + ((byte) (value + key3) ^ key2));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.prev + ((short) (value + key3) ^ key2));
                        }

                        sb.append(state.current);
                        state.prev = state.current;
                    }
                }

                // The same array comes back with the text in slot 0, which is why every caller
                // reads element [0].
                args[0] = sb.toString();
                return args;
            }
            // Method.invoke wraps the target's own exception, so the cause is thrown when there is
            // one and callers see the original exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Nested arrays go through dispatchArray to buildList and nested objects go back into toMap.
     * Other values, including JSONObject.NULL, are stored as they are. The HashMap does not keep
     * the JSON key order, and nesting depth is bounded only by the call stack.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap();
        Iterator keysItr = object.keys();

        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            // The key comes from the object's own key iterator, so get finds a value for it.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                // The extra int arguments, including the time stamp, are ignored by dispatchArray.
                value = (List) dispatchArray(new Object[]{(JSONArray) value}, -786350564, 786350564, (int) System.currentTimeMillis());
            } else if (value instanceof JSONObject) {
                int tick = stateCurrent + 69;
                stateNext = tick % 128;
                if (tick % 2 != 0) {
                    value = toMap((JSONObject) value);
                    int crash = 46 / 0;
                } else {
                    value = toMap((JSONObject) value);
                }
            }

            map.put(key, value);
            stateNext = (stateCurrent + 25) % 128;
        }

        int tick = stateCurrent + 109;
        stateNext = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }

        return map;
    }

    /**
     * The result is nested: the outer ResultPair holds the id and an inner ResultPair of name and
     * status. It returns null after logging when the status text matches no ResultsStatus
     * constant. optString does not throw JSONException, so only IllegalArgumentException is
     * caught.
     */
    public static ResultPair parseNestedPair(JSONObject obj) {
        ResultPair second;
        try {
            // As in parseResultMap, each field name comes from slot 0 of decryptString's result
            // and is interned before the lookup.
            String ee = (String) decryptString(-2066268851 - android.text.TextUtils.lastIndexOf("", '0', 0, 0), (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (short) (Color.argb(0, 0, 0, 0) - 28), android.text.TextUtils.indexOf("", '0') - 29, Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 489698387, new Object[1])[0];
            String id = obj.optString(ee.intern());
            ee = (String) decryptString(-2066268840 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0 ? 0 : -1), (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 9), -28 - android.text.TextUtils.getOffsetBefore("", 0), Color.green(0) - 489698384, new Object[1])[0];
            String name = obj.optString(ee.intern());
            ee = (String) decryptString(AndroidCharacter.getMirror('0') - 2066268890, (byte) (android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 1), (short) (6 - Long.signum(SystemClock.uptimeMillis())), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 27, ExpandableListView.getPackedPositionGroup(0L) - 489698380, new Object[1])[0];
            ResultsStatus status = ResultsStatus.valueOf(obj.optString(ee.intern()));
            ResultPair first = new ResultPair(name, status);
            second = new ResultPair(id, first);
        } catch (IllegalArgumentException e) {
            a_2.g(e);
            return null;
        }
        stateNext = (stateCurrent + 121) % 128;
        return second;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        // Takes the same path as the array case in toMap: dispatchArray hands the array on to
        // buildList.
        return (List) dispatchArray(new Object[]{array}, -786350564, 786350564, (int) System.currentTimeMillis());
    }

    /**
     * Reads only an id and a status into one flat ResultPair, and returns null after logging when
     * the status text names no constant.
     */
    public static ResultPair parseResultPair(JSONObject obj) {
        ResultPair output;
        try {
            String ee = (String) decryptString(-2066268839 - View.resolveSizeAndState(0, 0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16), (short) (-8 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28, -489698384 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new Object[1])[0];
            String id = obj.optString(ee.intern());
            ee = (String) decryptString(TextUtils.lastIndexOf("", '0', 0) - 2066268841, (byte) (48 - AndroidCharacter.getMirror('0')), (short) (5 - TextUtils.getOffsetBefore("", 0)), -27 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -489698380 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new Object[1])[0];
            // A missing status field also fails valueOf here, so the method returns null instead
            // of a pair without a status.
            ResultsStatus status = ResultsStatus.valueOf(obj.optString(ee.intern()));
            output = new ResultPair(id, status);
        } catch (IllegalArgumentException e) {
            a_2.g(e);
            return null;
        }
        int tick = stateCurrent + 1;
        stateNext = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return output;
    }

    private static Object buildList(Object[] args) {
        // A non-JSONArray argument fails this cast with ClassCastException, which leaves through
        // rethrow unchanged.
        JSONArray jsonArray = (JSONArray) args[0];

        // Elements keep their array order; nested arrays recurse through dispatchArray and nested
        // objects through toMap.
        List<Object> listInner = new ArrayList();
        try {
            for (int index = 0; index < jsonArray.length(); index++) {
                Object returnObj = jsonArray.get(index);
                if (returnObj instanceof JSONArray) {
                    returnObj = (List) dispatchArray(new Object[]{(JSONArray) returnObj}, -786350564, 786350564, (int) System.currentTimeMillis());
                    stateNext = (stateCurrent + 119) % 128;
                } else if (returnObj instanceof JSONObject) {
                    int tick = stateCurrent + 41;
                    stateNext = tick % 128;
                    if (tick % 2 != 0) {
                        toMap((JSONObject) returnObj);
                        throw null;
                    }
                    returnObj = toMap((JSONObject) returnObj);
                }

                // Scalars and JSONObject.NULL are added exactly as org.json returns them.
                listInner.add(returnObj);
            }
            return listInner;
        } catch (Throwable thrown) {
            // rethrow lets a checked JSONException from get or toMap escape even though this
            // method declares none.
            throw rethrow(thrown);
        }
    }


    /**
     * The output length is 1 - 2 * lengthKey. The first byte is the seed, and each later byte adds
     * the next keyTable step, read from offset 4 + 2 * index onward. For example, lengthKey -1
     * gives three bytes: seed, then seed + src[offset], then that plus src[offset + 1]. With
     * lengthKey 0 the loop returns after one byte without reading keyTable.
     */
    private static String decodeKeyString(byte seedOffset, int index, byte lengthKey) {
        int offset = 4 + index * 2;
        byte[] src = keyTable;
        int seed = 122 - seedOffset;
        int length = 1 - lengthKey * 2;
        byte[] dst = new byte[length];
        int pos;

        // Only when keyTable is null is the seed replaced by offset + length, with the first step
        // read one slot later; otherwise the seed stays 122 - seedOffset.
        if (src == null) {
            int start = offset;
            pos = 0;
            offset++;
            seed = start + length;
        } else {
            pos = 0;
        }

        while (true) {
            dst[pos] = (byte) seed;
            if (++pos == length) {
                // The high-byte String constructor sets each char's high 8 bits to zero, so every
                // byte, negative ones included, maps to a char in 0..255.
                return new String(dst, 0);
            }
            byte step = src[offset];
            offset++;
            seed += step;
        }
    }

    /**
     * Called from the static initializer; it leaves keyTable non-null, so decodeKeyString never
     * takes its null-table branch afterwards.
     */
    static void initKeys() {
        byte[] keyTable1 = {};
        keyTable = keyTable1;
        keySeed = 241;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates; callers write throw rethrow(...) so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
