/*
 * Holds one chat message (text, author, timestamp) and converts it to and from a JSON string.
 * fromMessage and toMessage each read or write two string fields whose key names are produced at
 * runtime by decrypt, and toString builds its text from three more pieces decoded the same way.
 * decrypt resolves helper methods by reflection, keeps them in CommonConfigBuilder.methodCache,
 * and gets each method name from unscrambleName. The static counters are shared by every instance
 * and are rewritten by these calls.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConferenceChatMessage {
    private static int messageState = 1;
    /**
     * Chooses decrypt's input path: the byte input when true, otherwise the char input if
     * useCharInput is set, else the int input.
     */
    private static boolean useByteInput = true;
    /**
     * Source bytes that unscrambleName reads when it builds a method name; assigned in initialize.
     */
    private static byte[] encodedData;
    private static int state = 0;
    private static boolean useCharInput = true;
    private static int messageCounter = 0;
    /**
     * Passed to a reflectively resolved method in decrypt; the value that method returns is
     * subtracted from every decoded character.
     */
    private static int keyBase = 1317680319;
    /**
     * Its low three bits (25 & 7 = 1) become the base byte for one method-name lookup in decrypt.
     */
    private static int seed = 0;
    /**
     * Lookup table for decrypt: each entry is first mapped through a reflected method, then
     * indexed by an input value plus or minus offset.
     */
    private static char[] charTable = new char[]{};
    private static int otherState = 1;
    public String text;
    public VideoConferenceChatMessageAuthor author;
    /**
     * Milliseconds since the epoch; fromMessage sets it to the time of parsing, not to a value
     * taken from the JSON.
     */
    public long timestamp;

    static {
        initialize();
    }

    /**
     * Run from the static initializer, so encodedData and seed are set before decrypt or
     * unscrambleName can read them.
     */
    static void initialize() {
        encodedData = new byte[]{};
        seed = 25;
    }

    public VideoConferenceChatMessage(String text, long timestamp, VideoConferenceChatMessageAuthor author) {
        this.text = text;
        this.timestamp = timestamp;
        this.author = author;
    }

    /**
     * Parses a JSON object and reads two required string fields, the text and the author name. A
     * missing field or malformed input raises JSONException, which is printed and turns into a
     * null return.
     */
    public static VideoConferenceChatMessage fromMessage(String message) {
        String text;
        String author;
        try {
            JSONObject jObject = new JSONObject(message);
            // MeasureSpec.getSize(0) is 0, so decrypt gets offset 127.
            int offset = View.MeasureSpec.getSize(0) + 127;
            Object[] result = new Object[1];
            decrypt(null, null, "", offset, result);
            text = jObject.getString(((String) result[0]).intern());
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction with zero data gives 0.0, whose sign is 0, so this offset is also
            // 127.
            int offset1 = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
            Object[] result1 = new Object[1];
            decrypt(null, null, "", offset1, result1);
            author = jObject.getString(((String) result1[0]).intern());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // The timestamp comes from the clock at parse time, and the author string is turned into a
        // VideoConferenceChatMessageAuthor through valueOf.
        VideoConferenceChatMessage videoConferenceChatMessage = new VideoConferenceChatMessage(text, new Date().getTime(),
                VideoConferenceChatMessageAuthor.valueOf(author));
        int branch = messageState + 97;
        messageCounter = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return videoConferenceChatMessage;
    }

    /**
     * Writes text and author under the decoded key names and returns the JSON text. The timestamp
     * is not written, so a round trip through fromMessage replaces it with the parse time. If a
     * put fails, the object built so far is still returned.
     */
    public String toMessage() {
        JSONObject jSONObject = new JSONObject();
        try {
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
            Object[] result = new Object[1];
            decrypt(null, null, "", offset, result);
            jSONObject.put(((String) result[0]).intern(), this.text);
            // normalizeMetaState(0) is 0, so this key is decoded with offset 127.
            int offset1 = 127 - KeyEvent.normalizeMetaState(0);
            Object[] result1 = new Object[1];
            decrypt(null, null, "", offset1, result1);
            jSONObject.put(((String) result1[0]).intern(), this.author);
        } catch (JSONException e) {
            e.printStackTrace();
            return jSONObject.toString();
        }
        messageCounter = (messageState + 41) % 128;
        return jSONObject.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        Object[] result = new Object[1];
        decrypt(null, null, "", offset, result);
        StringBuilder builder1 = builder.append(((String) result[0]).intern()).append(this.text).append('\'');
        int offset1 = 127 - KeyEvent.normalizeMetaState(0);
        Object[] result1 = new Object[1];
        decrypt(null, null, "", offset1, result1);
        StringBuilder builder2 = builder1.append(((String) result1[0]).intern()).append(this.timestamp);
        // axisFromString returns -1 for an unknown name, so 126 minus that gives 127.
        int offset2 = 126 - MotionEvent.axisFromString("");
        Object[] result2 = new Object[1];
        decrypt(null, null, "", offset2, result2);
        String obj = builder2.append(((String) result2[0]).intern()).append(this.author).append('}').toString();
        int branch = messageCounter + 103;
        messageState = branch % 128;
        if (branch % 2 == 0) {
            int fault = 44 / 0;
        }
        return obj;
    }

    // Decodes an obfuscated string through charTable and reflectively loaded helpers; the result is put in result[0].
    private static void decrypt(String charInput, int[] intInput, String byteInput, int offset, Object[] result) {
        try {
            // Only the byte path reads this array; every call in this class passes a byteInput and
            // nulls for the other two inputs.
            byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] chars;
            if (charInput != null) {
                state = (otherState + 101) % 128;
                chars = charInput.toCharArray();
            } else {
                chars = null;
            }
            // cursor.values holds the input length and cursor.position the next output slot;
            // whichever path runs sets both.
            CharCursor cursor = new CharCursor();
            char[] table = charTable;
            Throwable error;
            decode: {
                // Each table entry is replaced by what the cached int-to-Character method returns
                // for it; the mapped copy is used and charTable itself stays unchanged.
                if (table != null) {
                    otherState = (state + 37) % 128;
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int m = 0; m < length; m++) {
                        char entry = table[m];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The Method is looked up once, stored in
                            // CommonConfigBuilder.methodCache under a fixed key, and reused on
                            // later calls.
                            Object invokeResult = methodCache.get(74796453);
                            if (invokeResult == null) {
                                Class cls = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 41, (char) (48 - AndroidCharacter.getMirror('0')),
                                        3611 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                // seed is 25, so b is 1 and b1 is -1, which gives unscrambleName a
                                // length of 0.
                                byte b = (byte) (seed & 7);
                                byte b1 = (byte) -b;
                                invokeResult = cls.getMethod(unscrambleName(b, b1, (byte) (b1 + 1)), int.class);
                                methodCache.put(74796453, invokeResult);
                            }
                            mapped = (Character) ((Method) invokeResult).invoke(null, args);
                        } catch (Throwable th) {
                            // Any failure here, including one thrown inside the invoked method,
                            // leaves the decode block and is rethrown after it.
                            error = th;
                            break decode;
                        }
                        decodedTable[m] = mapped;
                    }
                    table = decodedTable;
                }
                // The key goes through a second cached method, and the result is subtracted from
                // every output character.
                int key = keyBase;
                int keyValue;
                try {
                    Object[] args = {key};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object invokeResult = methodCache.get(1504177578);
                    if (invokeResult == null) {
                        Class cls = (Class) CommonConfigBuilder.resolveClass(67 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0, 0) + 1927);
                        byte b2 = (byte) 2;
                        byte b3 = (byte) (b2 - 3);
                        invokeResult = cls.getMethod(unscrambleName(b2, b3, (byte) (b3 + 1)), int.class);
                        methodCache.put(1504177578, invokeResult);
                    }
                    keyValue = (Integer) ((Method) invokeResult).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break decode;
                }
                // useByteInput starts true and nothing here changes it, so the byte path at the
                // end is the one taken.
                if (!useByteInput) {
                    if (useCharInput) {
                        // Output is filled front to back while input is read back to front: with
                        // length 3, position 0 reads index 2 and position 2 reads index 0.
                        char[] chars2 = new char[cursor.values = chars.length];
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int remaining = cursor.values;
                            if (position >= remaining) {
                                break;
                            }
                            remaining--;
                            // The char path subtracts offset before indexing the table, while the
                            // byte path adds it.
                            chars2[position] = (char) (table[chars[remaining - position] - offset] - keyValue);
                            try {
                                // The cached two-argument method receives the cursor twice; the
                                // loop depends on it to move cursor.position forward, since
                                // nothing else in the loop changes it.
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object invokeResult2 = methodCache.get(-1362111163);
                                if (invokeResult2 == null) {
                                    Class cls2 = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 34, (char) View.resolveSizeAndState(0, 0, 0),
                                            2646 - KeyEvent.keyCodeFromString(""));
                                    byte b4 = (byte) 0;
                                    byte b5 = (byte) (b4 - 1);
                                    invokeResult2 = cls2.getMethod(unscrambleName(b4, b5, (byte) (b5 + 1)), Object.class, Object.class);
                                    methodCache.put(-1362111163, invokeResult2);
                                }
                                ((Method) invokeResult2).invoke(null, args);
                            } catch (Throwable th2) {
                                error = th2;
                                break decode;
                            }
                            otherState = (state + 21) % 128;
                        }
                        result[0] = new String(chars2);
                        return;
                    }
                    // The int path advances position itself instead of going through the reflected
                    // call.
                    int position = 0;
                    char[] chars2 = new char[cursor.values = intInput.length];
                    while (true) {
                        cursor.position = position;
                        position = cursor.position;
                        int remaining = cursor.values;
                        if (position >= remaining) {
                            break;
                        }
                        remaining--;
                        chars2[position] = (char) (table[intInput[remaining - position] - offset] - keyValue);
                        position++;
                    }
                    result[0] = new String(chars2);
                    return;
                }
                // The parity of otherState + 89 picks the start slot: when it is odd, decoding
                // starts at slot 1 and slot 0 keeps the null character.
                int branch = otherState + 89;
                state = branch % 128;
                char[] chars3;
                int start;
                if (branch % 2 != 0) {
                    chars3 = new char[cursor.values = bytes.length];
                    start = 1;
                } else {
                    chars3 = new char[cursor.values = bytes.length];
                    start = 0;
                }
                cursor.position = start;
                while (true) {
                    int position = cursor.position;
                    int remaining = cursor.values;
                    if (position >= remaining) {
                        result[0] = new String(chars3);
                        return;
                    }
                    otherState = (state + 67) % 128;
                    remaining--;
                    // With offset 127, a byte of 0 maps to table index 127.
                    chars3[position] = (char) (table[bytes[remaining - position] + offset] - keyValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object invokeResult3 = methodCache.get(-1362111163);
                        if (invokeResult3 == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls3 = (Class) CommonConfigBuilder.resolveClass(35
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) View.MeasureSpec.getMode(0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2646);
                            byte b6 = (byte) 0;
                            byte b7 = (byte) (b6 - 1);
                            invokeResult3 = cls3.getMethod(unscrambleName(b6, b7, (byte) (b7 + 1)), Object.class, Object.class);
                            methodCache.put(-1362111163, invokeResult3);
                        }
                        ((Method) invokeResult3).invoke(null, args);
                    } catch (Throwable th3) {
                        error = th3;
                        break;
                    }
                }
            }
            // Method.invoke wraps errors from the called method in InvocationTargetException;
            // throwing its cause, when there is one, passes on the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so decrypt needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Rebuilds a reflective method name from encodedData.
    private static String unscrambleName(byte base, byte start, short length) {
        byte[] bArr = encodedData;
        // The first output byte is 121 - base; each later byte subtracts the next encodedData
        // value from the byte before it.
        int value = 121 - base;
        // size is length * 4 + 1; every call in this class passes length 0, so only the first byte
        // is written and encodedData is never read.
        int size = length * 4 + 1;
        // Reading would begin at encodedData[start + 5], because index is incremented before each
        // use.
        int index = start + 4;
        byte[] bArr2 = new byte[size];
        int position;
        if (bArr == null) {
            value = -value + size;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bArr2[position] = (byte) value;
            if (next == size) {
                // The String constructor with hibyte 0 turns each byte into a char whose high byte
                // is zero.
                return new String(bArr2, 0);
            }
            index++;
            value = -bArr[index] + value;
            position = next;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the RuntimeException return
        // type lets callers write throw rethrow(x), so the compiler sees the path end.
        throw (T) thrown;
    }
}
