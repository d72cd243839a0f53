/*
 * Wraps one text value read from a JSON response body. parse reads the body, gets a field name
 * from decode, looks that name up with optString and keeps the result; getText returns it, and
 * toString puts it after a second decoded prefix. decode rebuilds strings from static tables and
 * integer keys, and calls helper methods that it finds by reflection and caches in
 * CommonConfigBuilder.methodCache under fixed integer keys. decodeName builds those helpers' names
 * from nameBytes, which the static initializer fills through initNameTable. Static counters are
 * rewritten on each call, and the parity of sums taken from them picks branches in decode and
 * getText.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.StringDecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {
    /**
     * Table that decodeName reads one entry at a time, subtracting each entry from the previous
     * output byte; set by initNameTable.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Read by decode instead of encodedBytes when the byte table is null, indexed downward from
     * state.index.
     */
    private static short[] encodedShorts;
    /**
     * decode stores sums modulo 128 in these two fields, and the parity of each sum picks a
     * branch, so the path taken can differ between calls.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Only the static initializer assigns this field, so it stays 0 and getText's sum is always
     * 63.
     */
    private static int instanceSeed;
    private static int instanceCounter;
    /**
     * decode XORs these keys with a fixed long constant to offset the start index and the length,
     * and passes cipherKey to the helper that produces the first character.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int cipherKey;
    /**
     * Character source for decode when it is not null; decode never assigns it.
     */
    private static byte[] encodedBytes;
    /**
     * Value taken from the JSON response; empty when the field was absent.
     */
    private String text;

    static {
        // Must run before any decode call, because decodeName, reached from decode, reads
        // nameBytes.
        initNameTable();
        // With decodeSeed at 1, the first check in decode adds 53 to get 54, which is even, so
        // decode does not throw there.
        decodeCounter = 0;
        decodeSeed = 1;
        instanceSeed = 0;
        instanceCounter = 1;
        indexKey = -1711006223;
        lengthKey = -524716013;
        cipherKey = -426727561;
        encodedBytes = new byte[]{};
    }

    /**
     * Private, so parse is the only way to create an instance.
     */
    private ResponseGenerateVideoSelfieUrl(String str) {
        this.text = str;
    }

    public static ResponseGenerateVideoSelfieUrl parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() reads the whole body, so the body is consumed and cannot be read again;
        // malformed JSON makes the JSONObject constructor throw JSONException.
        String string = responseBody.string();
        JSONObject json = new JSONObject(string);
        // The decode arguments combine constants with platform values shifted right by 16 or 22
        // bits, so a value below 65536 or 4194304 contributes 0 and the constant stands alone.
        int key = (android.os.Process.myTid() >> 22) - 103407273;
        byte xorByte = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short offset = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int lengthSeed = (android.os.Process.myTid() >> 22) - 119;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) yields 0.0, so the signum term adds 0 to the start index.
        int startIndex = -2059232630 + (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] decoded = new Object[1];
        decode(key, xorByte, offset, lengthSeed, startIndex, decoded);
        // optString returns an empty string for a missing key, so a response without the field
        // yields an instance with empty text rather than an exception.
        String value = json.optString(((String) decoded[0]).intern());
        ResponseGenerateVideoSelfieUrl result = new ResponseGenerateVideoSelfieUrl(value);
        // Updates the shared counter; the new value has no effect on the instance returned.
        instanceCounter = (instanceSeed + 85) % 128;
        return result;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int key, byte xorByte, short offset, int lengthSeed, int startIndex, Object[] out) {
        // Every throwable raised below leaves through the outer catch as an undeclared throw,
        // after a wrapped cause is unwrapped.
        try {
            // state carries index, position, current and previous between the helper calls and the
            // character loop.
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ResponseGenerateVideoSelfieUrl.lengthKey;
            Throwable failure;
            // A reflective step that fails sets failure and breaks out of this block, which skips
            // straight to the rethrow code after it.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    Map cache = CommonConfigBuilder.methodCache;
                    // On a cache miss the class is resolved, the method name is built with
                    // decodeName, and the Method is stored so later calls skip the lookup; parse
                    // and toString share this cache.
                    Object method = cache.get(-1293342587);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class type = (Class) CommonConfigBuilder.resolveClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 38,
                                (char) (17520 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                Drawable.resolveOpacity(0, 0) + 1993);
                        byte zero = (byte) 0;
                        String name = decodeName(zero, (byte) (zero | 0x37), zero);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        cache.put(-1293342587, method);
                    }
                    // The receiver is null, so the helper must be static; its Integer result is
                    // the length, and -1 means the length has to come from the tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break decoding;
                }
                int fromTable;
                // fromTable becomes 1 only for the -1 result, and is later added to the start
                // index.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // An odd sum reaches throw null, which raises NullPointerException; with the
                    // initial decodeSeed of 1 the sum is 54 and execution goes on.
                    int step = decodeSeed + 53;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    // Converts each table byte through a cached one-argument helper into a new
                    // array; both branches use the same cache key and differ only in how the class
                    // lookup arguments are built.
                    byte[] encoded = ResponseGenerateVideoSelfieUrl.encodedBytes;
                    if (encoded != null) {
                        int count = encoded.length;
                        byte[] converted = new byte[count];
                        for (int position = 0; position < count; position++) {
                            int branch = decodeSeed + 21;
                            decodeCounter = branch % 128;
                            if (branch % 2 != 0) {
                                byte raw = encoded[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop()
                                                >> 8) + 79, (char) (11005 - Gravity.getAbsoluteGravity(0, 0)),
                                                Color.argb(0, 0, 0, 0) + 1579);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                        cache.put(-987807742, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decoding;
                                }
                                converted[position] = byteValue;
                            } else {
                                byte raw = encoded[position];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) raw};
                                    Map cache = CommonConfigBuilder.methodCache;
                                    Object method = cache.get(-987807742);
                                    if (method == null) {
                                        int classIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 79;
                                        char classKey = (char) (Color.blue(0) + 11005);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) CommonConfigBuilder.resolveClass(classIndex, classKey,
                                                1580 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class);
                                        cache.put(-987807742, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decoding;
                                }
                                converted[position] = byteValue;
                            }
                        }
                        // Only the local reference is replaced; the static table keeps its bytes.
                        encoded = converted;
                    }
                    if (encoded != null) {
                        byte[] source = ResponseGenerateVideoSelfieUrl.encodedBytes;
                        int indexKeyValue = indexKey;
                        int lengthIndex;
                        try {
                            // Calls the length helper again, under the same cache key, with
                            // startIndex and indexKey to get the index of the byte that holds the
                            // length.
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = startIndex;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1293342587);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 39, (char) (TextUtils.getOffsetBefore("", 0) + 17520),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1993);
                                byte zero = (byte) 0;
                                String name = decodeName(zero, (byte) (zero | 0x37), zero);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod(name, parameterTypes);
                                cache.put(-1293342587, method);
                            }
                            lengthIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decoding;
                        }
                        // The table byte and lengthKey are each XORed with the long constant,
                        // added, and narrowed to byte, so the length lies between -128 and 127.
                        length = (byte) ((byte) (int) (source[lengthIndex] ^ 0x8c09094e0b97869L)
                                + (int) (ResponseGenerateVideoSelfieUrl.lengthKey ^ 0x8c09094e0b97869L));
                    } else {
                        // With no byte table the length comes from encodedShorts and is narrowed
                        // to short instead.
                        length = (short) ((short) (int) (encodedShorts[startIndex + (int) (indexKey ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L)
                                + (int) (ResponseGenerateVideoSelfieUrl.lengthKey ^ 0x8c09094e0b97869L));
                    }
                }
                // A length of zero or less skips all character work, so out[0] receives the
                // still-empty builder.
                if (length > 0) {
                    decodeCounter = (decodeSeed + 17) % 128;
                    // The index starts at startIndex + length - 2 plus the decoded indexKey and
                    // fromTable; the short path then reads backward from there one entry per
                    // character.
                    state.index = startIndex + length - 2 + (int) (indexKey ^ 0x8c09094e0b97869L) + fromTable;
                    int cipher = cipherKey;
                    Object seeded;
                    try {
                        // The helper receives state, key, cipherKey and builder, and its result is
                        // cast to StringBuilder; the first character comes from state.current,
                        // which this method has not yet set.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = cipher;
                        args[1] = key;
                        args[0] = state;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(1823500468);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class type = (Class) CommonConfigBuilder.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 32,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                    Color.alpha(0) + 2157);
                            byte zero = (byte) 0;
                            String name = decodeName(zero, (byte) (zero | 0x33), zero);
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = type.getMethod(name, parameterTypes);
                            cache.put(1823500468, method);
                        }
                        seeded = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break decoding;
                    }
                    ((StringBuilder) seeded).append(state.current);
                    // Each later character is built as an offset from the previous one, so
                    // previous must track the last character appended.
                    state.previous = state.current;
                    byte[] encoded = ResponseGenerateVideoSelfieUrl.encodedBytes;
                    // A copy of the table is XORed with the constant's low byte; the loop below
                    // reads the static table directly and uses only whether this copy is null.
                    if (encoded != null) {
                        int count = encoded.length;
                        byte[] converted = new byte[count];
                        for (int position = 0; position < count; position++) {
                            converted[position] = (byte) (int) (encoded[position] ^ 0x8c09094e0b97869L);
                        }
                        encoded = converted;
                    }
                    int position;
                    int useBytes;
                    // position starts at 1 because the helper call above has already produced
                    // character 0; the parity of decodeCounter + 43 decides whether characters
                    // come from bytes or shorts.
                    if (encoded != null) {
                        int branch = decodeCounter + 43;
                        decodeSeed = branch % 128;
                        if (branch % 2 != 0) {
                            position = 1;
                            useBytes = 1;
                        } else {
                            position = 1;
                            useBytes = 0;
                        }
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    // Runs for positions 1 to length - 1; for a length of 4 that is positions 1, 2
                    // and 3, which with the first character gives four characters.
                    while (true) {
                        state.position = position;
                        if (state.position >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            int branch = decodeCounter + 37;
                            decodeSeed = branch % 128;
                            char previous;
                            int shifted;
                            if (branch % 2 == 0) {
                                byte[] source = ResponseGenerateVideoSelfieUrl.encodedBytes;
                                int index = state.index;
                                state.index = index << 1;
                                byte value = (byte) (int) (source[index] | 0x8c09094e0b97869L);
                                previous = state.previous;
                                shifted = value >> offset;
                            } else {
                                byte value = (byte) (int) (ResponseGenerateVideoSelfieUrl.encodedBytes[state.index--]
                                        ^ 0x8c09094e0b97869L);
                                previous = state.previous;
                                shifted = value + offset;
                            }
                            // The new character is previous plus the adjusted table value XORed
                            // with xorByte; since each one builds on the last, one wrong index
                            // spoils every later character.
                            state.current = (char) (previous + ((byte) shifted ^ xorByte));
                        } else {
                            // Short path: reads backward, adds offset, XORs with xorByte and adds
                            // the result to the previous character.
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x8c09094e0b97869L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ xorByte));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.position + 1;
                    }
                }
                // The caller casts out[0] to String and interns it.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so a non-null
            // cause is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final String getText() {
        // Because instanceSeed stays 0, step is always 63, which is odd, so the text is returned
        // and the throw null branch does not run.
        int step = instanceSeed + 63;
        instanceCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.text;
    }

    @Override
    public String toString() {
        // Produces a decoded prefix, then the text, then a closing brace; the decode arguments are
        // built the way parse builds them, from other constants and platform values.
        StringBuilder sb = new StringBuilder();
        int key = -103407308 - (android.os.Process.myPid() >> 22);
        byte xorByte = (byte) (-1 - ExpandableListView.getPackedPositionChild(0L));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short offset = (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int lengthSeed = -87 - KeyEvent.keyCodeFromString("");
        int startIndex = -2059232616 - AndroidCharacter.getMirror('0');
        Object[] decoded = new Object[1];
        decode(key, xorByte, offset, lengthSeed, startIndex, decoded);
        String result = sb.append(((String) decoded[0]).intern()).append(this.text).append('}').toString();
        // Updates the shared counter only; the returned string does not depend on it.
        instanceCounter = (instanceSeed + 105) % 128;
        return result;
    }

    // Builds a reflective member name from the name table.
    private static String decodeName(byte indexSeed, short valueSeed, int lengthSeed) {
        // The output has lengthSeed * 3 + 1 bytes. The first byte is 122 - valueSeed, and each
        // later byte is the previous one minus the next table entry, read from index indexSeed * 3
        // + 4 onward. Every call in this class passes 0 for lengthSeed, so the length is 1, only
        // the first byte is written, and the table is not read.
        byte[] table = nameBytes;
        int value = 122 - valueSeed;
        int accumulator = indexSeed * 3 + 4;
        int length = lengthSeed * 3 + 1;
        byte[] result = new byte[length];
        decoding: {
            int delta;
            int written;
            int cursor;
            // With no table, writing starts at index 0 from the accumulator and delta instead of
            // writing value first.
            if (table == null) {
                delta = value;
                written = 0;
                cursor = accumulator;
            } else {
                int first = 0;
                written = first + 1;
                result[first] = (byte) value;
                if (written == length) {
                    break decoding;
                }
                delta = table[accumulator];
                cursor = accumulator;
                accumulator = value;
            }
            while (true) {
                cursor++;
                int slot = written;
                accumulator += -delta;
                written = slot + 1;
                result[slot] = (byte) accumulator;
                if (written == length) {
                    break;
                }
                delta = table[cursor];
            }
        }
        // The hibyte constructor turns each byte into the char (0 << 8) | (b & 0xff), so every
        // character falls in 0 to 255.
        return new String(result, 0);
    }

    /**
     * Called from the static initializer before decodeName can run; calling it again puts a new
     * array in nameBytes and sets nameSeed to 141 again.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 141;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
