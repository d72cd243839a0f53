/*
 * Holds one question entry with id, question and answer text, and is built only through parse from
 * a JSONObject. parse gets each of the three JSON key names from decodeString, which writes its
 * result into a one-element array, and then reads the values with optString. decodeString maps its
 * cipher table through a method found by reflection, gets an adjustment for the cipher key the
 * same way, and then rebuilds characters from its input in reverse order. Reflective methods are
 * looked up once and kept in the shared CommonConfigBuilder.methodCache under fixed integer keys,
 * with their names supplied by decodeMethodName. Because of this, the static initializer must fill
 * both tables before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Byte table read by decodeMethodName as a list of running differences; it is filled by
     * initNameTable during class initialization.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * Characters indexed by decoded input values. Each decodeString call builds a mapped copy of
     * this table, so the static array itself is left unchanged.
     */
    private static char[] cipherTable;
    private static boolean decodeFromChars;
    /**
     * Passed to a reflectively found method whose int result is subtracted from every decoded
     * character.
     */
    private static int cipherKey;
    /**
     * Selects the byte-input branch of decodeString. It is tested before decodeFromChars, so when
     * both are true the byte branch produces the result.
     */
    private static boolean decodeFromBytes;
    /**
     * This and the next three counters are only ever assigned values reduced modulo 128, by
     * decoding and by the accessors.
     */
    private static int decodeSeed;
    private static int decodeMix;
    private static int accessMix;
    private static int accessSeed;
    /**
     * Set once by the private constructor and read through the getters; no setter exists.
     */
    private String id;
    private String question;
    private String answer;

    static {
        // The tables must exist before parse first calls decodeString, so they are set up here
        // before any instance can be built.
        initNameTable();
        decodeSeed = 0;
        decodeMix = 1;
        accessMix = 0;
        accessSeed = 1;
        initCipherTable();
        TextUtils.getCapsMode("", 0, 0);
        int i = accessSeed + 117;
        accessMix = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseVideoSelfieQuestion(String id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(String chars, int[] codes, String bytes, int offset, Object[] result) {
        // The whole body sits in one try so that any Throwable raised inside, including causes
        // unwrapped from reflective calls, leaves through sneakyThrow as an unchecked throw.
        try {
            decodeMix = (decodeSeed + 107) % 128;
            // A null input stays null because the conditional yields the null argument itself.
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            // The length and position fields of state bound the decoding loops below; the position
            // is moved by a reflective call, not by this method.
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table entry is passed as an int to a cached reflective method and replaced
                // by the char it returns. Any failure leaves the labelled block and goes to the
                // cause-unwrapping code after it.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = CommonConfigBuilder.methodCache;
                            // The lookup through loadClass and getMethod runs only when key
                            // 74796453 is absent from the cache, so later calls reuse the stored
                            // Method.
                            Object method = cache.get(74796453);
                            if (method == null) {
                                // The packed position group of 0L is 0, so classId works out to
                                // 41.
                                int classId = 41 - ExpandableListView.getPackedPositionGroup(0L);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class holder = (Class) CommonConfigBuilder.loadClass(classId,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        TextUtils.getCapsMode("", 0, 0) + 3611);
                                byte b = (byte) 0;
                                byte next = (byte) (b + 1);
                                method = holder.getMethod(decodeMethodName(b, next, (byte) (next - 1)), int.class);
                                cache.put(74796453, method);
                            }
                            // The method is invoked as static, with a null receiver.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The adjustment subtracted from every output character comes from passing
                // cipherKey through another cached reflective method.
                int key = cipherKey;
                int adjustment;
                try {
                    Object[] args = {key};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so classId is 67;
                        // Color.red(0) is 0.
                        int classId = Color.rgb(0, 0, 0) + 16777283;
                        char classKey = (char) Color.red(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class holder = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                1927 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte b = (byte) 0;
                        byte next = (byte) (b + 2);
                        method = holder.getMethod(decodeMethodName(b, next, (byte) (next - 2)), int.class);
                        cache.put(1504177578, method);
                    }
                    adjustment = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Output length equals the byte count. Output position pos reads byte end - pos,
                // where end is length - 1, so the input is reversed. For 3 bytes, outputs 0, 1 and
                // 2 read bytes 2, 1 and 0; each byte plus offset indexes the mapped table, and the
                // adjustment is then subtracted.
                if (decodeFromBytes) {
                    int seed = decodeSeed;
                    decodeMix = (seed + 109) % 128;
                    char[] decoded = new char[state.length = byteData.length];
                    state.position = 0;
                    decodeMix = (seed + 13) % 128;
                    while (true) {
                        int pos = state.position;
                        int end = state.length;
                        // This loop never increments the position itself; it relies on the cached
                        // call with key -1362111163, which receives state as both arguments, to
                        // move it.
                        if (pos >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[pos] = (char) (table[byteData[end - pos] + offset] - adjustment);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class holder = (Class) CommonConfigBuilder.loadClass(TextUtils.lastIndexOf("", '0', 0, 0)
                                        + 35, (char) Color.blue(0),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 2646);
                                byte b = (byte) 0;
                                byte same = (byte) b;
                                method = holder.getMethod(decodeMethodName(b, same, (byte) same), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Same reversed walk over a char input, except that offset is subtracted from each
                // char before it indexes the table.
                if (decodeFromChars) {
                    char[] decoded = new char[state.length = charData.length];
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        int end = state.length;
                        if (pos >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[pos] = (char) (table[charData[end - pos] - offset] - adjustment);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                Class holder = (Class) CommonConfigBuilder.loadClass(34
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        2645 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                byte same = (byte) b;
                                method = holder.getMethod(decodeMethodName(b, same, (byte) same), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Reached only when both flags are false, since each earlier branch returns or
                // leaves the block. It reads the int array in reverse and advances its own index
                // instead of using the reflective call.
                int pos = 0;
                char[] decoded = new char[state.length = codes.length];
                while (true) {
                    state.position = pos;
                    pos = state.position;
                    int end = state.length;
                    if (pos >= end) {
                        break;
                    }
                    end--;
                    decoded[pos] = (char) (table[codes[end - pos] - offset] - adjustment);
                    pos++;
                }
                String text = new String(decoded);
                decodeMix = (decodeSeed + 53) % 128;
                // The decoded text is handed back through the caller's array, not as a return
                // value.
                result[0] = text;
                return;
            }
            // Reflective failures are unwrapped to their original cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // With no cause, the captured Throwable itself is rethrown.
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here tells the compiler that control ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both flags are set true, so decodeString takes the byte branch and ignores the chars and
     * codes arguments.
     */
    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherKey = 1317680190;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * The value is never null when built by parse, because optString supplies a default for a
     * missing key.
     */
    public final String getAnswer() {
        int i = accessSeed + 123;
        accessMix = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return answer;
    }

    /**
     * Returns the id read by parse; the counter writes do not affect the value returned.
     */
    public final String getId() {
        int i = accessMix = (accessSeed + 119) % 128;
        String s = id;
        accessSeed = (i + 111) % 128;
        return s;
    }

    /**
     * Both branches return the same field.
     */
    public final String getQuestion() {
        int i = accessSeed + 93;
        accessMix = i % 128;
        String s;
        if (i % 2 != 0) {
            s = question;
            int unused = 15 / 0;
        } else {
            s = question;
        }
        return s;
    }

    /**
     * Each key name comes from decodeString with null chars and codes. With the byte branch
     * selected, only the byte input and the offset shape the key.
     */
    public static ResponseVideoSelfieQuestion parse(JSONObject object) {
        // resolveOpacity returns its first argument when both are equal, so the offset here is 0 +
        // 127 = 127.
        int firstOffset = Drawable.resolveOpacity(0, 0) + 127;
        Object[] firstKey = new Object[1];
        decodeString(null, null, "", firstOffset, firstKey);
        // The key is interned before lookup, and optString yields a default instead of throwing
        // when the key is missing.
        String id = object.optString(((String) firstKey[0]).intern());
        int secondOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        Object[] secondKey = new Object[1];
        decodeString(null, null, "", secondOffset, secondKey);
        String question = object.optString(((String) secondKey[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the comparison gives 0 and this offset is also 127.
        int thirdOffset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] thirdKey = new Object[1];
        decodeString(null, null, "", thirdOffset, thirdKey);
        String answer = object.optString(((String) thirdKey[0]).intern());
        // The three values are captured before construction, and the fields are never changed
        // afterward.
        ResponseVideoSelfieQuestion result = new ResponseVideoSelfieQuestion(id, question, answer);
        int i = accessMix + 5;
        accessSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Rebuilds a reflective method name from the name table.
    private static String decodeMethodName(byte offset, short base, byte size) {
        // The start value is 121 - base, the output holds 1 - 4 * size bytes, and table reading
        // begins just after index 3 - 2 * offset. Each later byte is the previous one plus the
        // next table entry. With size 0 only the start value is written, and the table is never
        // read.
        int value = 121 - base;
        byte[] table = nameTable;
        int length = 1 - size * 4;
        int index = 3 - offset * 2;
        byte[] out = new byte[length];
        int pos;
        // With no table, the start value is also shifted by the starting index.
        if (table == null) {
            pos = 0;
            value = index + value;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            pos++;
            index++;
            if (pos == length) {
                // The hibyte constructor with 0 turns each byte into a char from 0 to 255, since
                // it masks the byte with 0xff.
                return new String(out, 0);
            }
            value = table[index] + value;
        }
    }

    /**
     * Called from the static initializer before any decodeMethodName call.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 168;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
