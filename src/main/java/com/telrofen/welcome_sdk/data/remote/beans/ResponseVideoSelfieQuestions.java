/*
 * Turns an HTTP response body into a list of question entries. parse reads the whole body as text,
 * gets the name of the JSON array key from decodeString, and passes array elements to
 * ResponseVideoSelfieQuestion.parse. A JSONException is logged through Timber, and whatever was
 * collected before it is kept. decodeString copies a slice of a mapped cipher table, can combine
 * each character with the previous result through reflective calls chosen per flag byte, and then
 * rotates, reverses and shifts the slice as its int parameters and boolean request. Reflective
 * methods are cached in CommonConfigBuilder.methodCache under fixed keys, with names produced by
 * decodeMethodName from the name table.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseVideoSelfieQuestions {
    /**
     * Byte table of running differences read by decodeMethodName; it is filled by initNameTable
     * during class initialization.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    /**
     * This and the next three counters are only ever assigned values reduced modulo 128.
     */
    private static int decodeSeed;
    private static int decodeMix;
    private static int accessMix;
    private static int accessSeed;
    /**
     * Source characters for decodeString, mapped per call into a new array before a slice is
     * copied out.
     */
    private static char[] cipherTable;
    /**
     * getQuestions returns this same list object, so a caller that changes it changes this
     * instance.
     */
    private List<ResponseVideoSelfieQuestion> questions;

    static {
        // The name table must be present before decodeString looks up any reflective method.
        initNameTable();
        decodeSeed = 0;
        decodeMix = 1;
        accessMix = 0;
        accessSeed = 1;
        cipherTable = new char[]{};
    }

    /**
     * Stores the given list as it is, without building a new one.
     */
    private ResponseVideoSelfieQuestions(List<ResponseVideoSelfieQuestion> responseVideoSelfieQuestionList) {
        this.questions = responseVideoSelfieQuestionList;
    }

    /**
     * responseBody.string() reads the body to its end, and an IOException there propagates to the
     * caller. An OkHttp body can be read only once, so it must not already have been consumed.
     */
    public static ResponseVideoSelfieQuestions parse(ResponseBody responseBody) throws IOException {
        String string = responseBody.string();
        List<ResponseVideoSelfieQuestion> list = new ArrayList<>();
        try {
            // Array elements must be JSON objects. The cast below raises ClassCastException for
            // any other value, and that exception is not caught here.
            JSONObject object = new JSONObject(string);
            int i = 0;
            Object[] key = new Object[1];
            // The array key is written into key[0] and interned before the lookup.
            decodeString("", new int[]{}, false, key);
            JSONArray jsonArray = object.getJSONArray(((String) key[0]).intern());
            // Elements are parsed in index order and appended, so the list follows the order of
            // the array.
            while (i < jsonArray.length()) {
                int step = accessSeed + 25;
                accessMix = step % 128;
                if (step % 2 != 0) {
                    list.add(ResponseVideoSelfieQuestion.parse((JSONObject) jsonArray.get(i)));
                    i += 24;
                    continue;
                }
                list.add(ResponseVideoSelfieQuestion.parse((JSONObject) jsonArray.get(i)));
                i++;
            }
        } catch (JSONException e) {
            // Parsing stops at the first JSONException. The entries parsed before it are still
            // returned, and a body that is not JSON yields an empty list.
            Timber.e(e);
        }
        return new ResponseVideoSelfieQuestions(list);
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(String text, int[] params, boolean reverse, Object[] result) {
        // Everything runs inside one try so that unwrapped reflective causes and other Throwables
        // leave through sneakyThrow unchecked.
        try {
            // ISO-8859-1 maps each char to exactly one byte, so flags line up position by position
            // with the decoded characters.
            byte[] flags = (byte[]) (text != null ? text.getBytes("ISO-8859-1") : text);
            DecodeCursor cursor = new DecodeCursor();
            // params holds, in order, the start index into the table, the character count, the
            // shift subtracted at the end, and the rotation amount. start plus count must fit
            // inside the table, or arraycopy throws.
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // Each table entry is replaced by the char returned by a cached reflective method.
                // Any failure leaves the labelled block and goes to the cause-unwrapping code.
                if (table != null) {
                    decodeSeed = (decodeMix + 21) % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-988135443);
                            if (method == null) {
                                int classId = 79 - (KeyEvent.getMaxKeyCode() >> 16);
                                char classKey = (char) (11004 - TextUtils.lastIndexOf("", '0'));
                                float minVolume = AudioTrack.getMinVolume();
                                Class holder = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1579);
                                byte b = (byte) 0;
                                byte same = (byte) b;
                                method = holder.getMethod(decodeMethodName(b, same, (byte) same), int.class);
                                cache.put(-988135443, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] out = new char[count];
                // The slice starts at start and holds count chars; for example, start 2 and count
                // 3 copies table entries 2, 3 and 4.
                System.arraycopy(table, start, out, 0, count);
                // Each output char comes from a two-argument reflective call on the current char
                // and the previous result. previous starts at '\0', so the first char is combined
                // with 0.
                if (flags != null) {
                    char[] mixed = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = cursor.position;
                        if (pos >= count) {
                            decodeMix = (decodeSeed + 35) % 128;
                            out = mixed;
                            break;
                        }
                        int step = decodeSeed + 123;
                        decodeMix = step % 128;
                        // Both sides of the conditional test the same thing. A flag byte of 1
                        // selects the method cached under -1513621233, and any other value selects
                        // -152933715.
                        if (step % 2 == 0 ? flags[pos] == 1 : flags[pos] == 1) {
                            char current = out[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1513621233);
                                if (method == null) {
                                    Class holder = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16) + 74, (char) (30964 - android.os.Process.getGidForName("")),
                                            TextUtils.getCapsMode("", 0, 0) + 371);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = holder.getMethod("", types);
                                    cache.put(-1513621233, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[pos] = charValue;
                        } else {
                            char current = out[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-152933715);
                                if (method == null) {
                                    int classId = ExpandableListView.getPackedPositionGroup(0L) + 39;
                                    char classKey = (char) (17520 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class holder = (Class) CommonConfigBuilder.loadClass(classId, classKey,
                                            1992
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                    byte b = (byte) nameTable.length;
                                    byte size = (byte) (b - 4);
                                    String name = decodeMethodName(b, size, (byte) size);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = holder.getMethod(name, types);
                                    cache.put(-152933715, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[pos] = charValue;
                        }
                        // The char just produced becomes previous, which chains every output char
                        // to the one before it.
                        previous = mixed[cursor.position];
                        // The loop never increments the cursor itself; it relies on the call
                        // cached under 656832001, which receives the cursor as both arguments, to
                        // advance it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(656832001);
                            if (method == null) {
                                Class holder = (Class) CommonConfigBuilder.loadClass(42
                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (TextUtils.indexOf("", "", 0) + 48504),
                                        2072 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte b = (byte) 1;
                                byte size = (byte) (b - 1);
                                method = holder.getMethod(decodeMethodName(b, size, (byte) size), Object.class, Object.class);
                                cache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                int pos;
                // Rotates left by rotation places; with count 5 and rotation 2, abcde becomes
                // cdeab. rotation must not exceed count, or split goes negative and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    pos = 0;
                    System.arraycopy(out, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, out, split, rotation);
                    System.arraycopy(copy, rotation, out, 0, split);
                } else {
                    pos = 0;
                }
                // On the path that advances pos by one, output pos takes input count - pos - 1, so
                // count 3 reads inputs 2, 1 and 0.
                if (reverse) {
                    char[] reversed = new char[count];
                    reverseLoop: while (true) {
                        cursor.position = pos;
                        while (true) {
                            pos = cursor.position;
                            if (pos < count) {
                                int step = decodeSeed + 41;
                                decodeMix = step % 128;
                                if (step % 2 == 0) {
                                    reversed[pos] = out[count - pos];
                                    cursor.position = pos >> 1;
                                    continue;
                                }
                                reversed[pos] = out[count - pos - 1];
                                pos++;
                                break;
                            }
                            out = reversed;
                            break reverseLoop;
                        }
                    }
                }
                // Subtracts params[2], which equals shift, from every char; with shift 3, 'd'
                // becomes 'a'.
                if (shift > 0) {
                    int step = decodeMix + 77;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        index = cursor.position;
                        if (index >= count) {
                            break;
                        }
                        out[index] -= params[2];
                        index++;
                    }
                }
                // The decoded text is handed back through the caller's array.
                result[0] = new String(out);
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<ResponseVideoSelfieQuestion> getQuestions() {
        int i = accessMix;
        List<ResponseVideoSelfieQuestion> list = questions;
        accessSeed = (i + 17) % 128;
        return list;
    }

    // Rebuilds a reflective method name from the name table.
    private static String decodeMethodName(int base, byte offset, int size) {
        // The start value is 111 - base, and the output holds size * 3 + 1 bytes. The index is
        // incremented before each read, so the first table entry read is at 4 - 4 * offset. Each
        // later byte is the previous one minus that entry, and with size 0 the table is never
        // read.
        int value = 111 - base;
        int last = size * 3;
        int index = 3 - offset * 4;
        byte[] table = nameTable;
        byte[] out = new byte[last + 1];
        int pos;
        if (table == null) {
            // With no table, the start value is negated and shifted by the starting index.
            value = -value + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor with 0 makes each byte a char from 0 to 255.
                return new String(out, 0);
            }
            pos++;
            value = -table[index] + value;
        }
    }

    /**
     * Called from the static initializer, before any method name is rebuilt.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameTableSeed = 252;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
