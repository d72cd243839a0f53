/*
 * Holds a template text and its identifier, with accessors and a toString that frames both values
 * between decoded label strings. Those labels come from decodeString, which runs an encoded string
 * through CipherState and then, character by character, through methods looked up by reflection
 * and cached in CommonConfigBuilder.methodCache. decodeName supplies one of those method names
 * from a byte table that initNameTable fills in the static initializer. rethrow lets checked
 * exceptions from that reflective work leave without being declared.
 */
package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.CipherState;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public class TemplateModel {

    String template;

    @NonNull
    String templateId;

    public TemplateModel() {
    }

    /**
     * The static block runs initNameTable before any decodeName call, so this table is set before
     * its first use.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Mixed with a fixed mask before CipherState.decode and passed unchanged to the per-character
     * method, so both stages depend on it.
     */
    private static long decodeKey = 2325078334696090405L;

    static {
        initNameTable();
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(String encoded, int offset, Object[] result) {
        try {
            Object source = encoded;
            int i = decodeStep + 61;
            decodeCounter = i % 128;
            if (i % 2 != 0) {
                int i1 = 87 / 0;
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            } else if (encoded != null) {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] decoded = CipherState.decode(decodeKey ^ 0x8e22084c0e7873e5L, chars, offset);
            state.index = 4;
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                // position counts from zero for the first output char, because output starts at
                // index 4.
                int position = state.position = index - 4;
                long mixed = decoded[index] ^ decoded[index % 4];
                long key = decodeKey;
                Map cache;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = (long) position;
                    args[0] = mixed;
                    cache = CommonConfigBuilder.methodCache;
                    // Each Method found is cached under a fixed integer key, so class loading and
                    // getMethod run only once per key.
                    Object method = cache.get(-1815179041);
                    if (method == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.loadClass(79 - View.resolveSize(0, 0),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48234),
                                445 - View.resolveSizeAndState(0, 0, 0));
                        method = decoderClass.getMethod("", long.class, long.class, long.class);
                        cache.put(-1815179041, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    // The same CipherState goes in as both arguments; nothing else in the loop
                    // changes state.index, so the loop ends only if this call moves it up to the
                    // array length.
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(-510646515);
                    if (method == null) {
                        int classIndex = 87 - ExpandableListView.getPackedPositionType(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class advanceClass = (Class) CommonConfigBuilder.loadClass(classIndex,
                                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                955 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        method = advanceClass.getMethod(decodeName(zero, zero, zero), Object.class, Object.class);
                        cache.put(-510646515, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodeCounter = (decodeStep + 51) % 128;
            }
            // Drops the four leading mask chars, e.g. a 10-char decoded array yields a 6-char
            // string.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public String getTemplateId() {
        int i = secondaryCounter + 111;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.templateId;
    }

    public void setTemplateId(String str) {
        secondaryCounter = (primaryCounter + 51) % 128;
        if (secondaryCounter % 2 == 0) {
            this.templateId = str;
            throw null;
        }
        this.templateId = str;
    }

    public String getTemplate() {
        int i = secondaryCounter + 77;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.template;
    }

    public void setTemplate(String str) {
        int i = primaryCounter + 55;
        int state = i % 128;
        secondaryCounter = state;
        if (i % 2 == 0) {
            this.template = str;
            int i1 = 58 / 0;
        } else {
            this.template = str;
        }
        primaryCounter = (state + 45) % 128;
    }


    /**
     * Sets both fields directly, unlike the no-arg constructor, which leaves them null until the
     * setters run.
     */
    public TemplateModel(String templateId, String template) {
        this.templateId = templateId;
        this.template = template;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] objArr = new Object[1];
        decodeString("", offsetBefore, objArr);
        // The result reads: first decoded label, the id, a quote, second label, the template, a
        // quote and a closing brace; interning keeps one shared copy of each label.
        StringBuilder builder = sb.append(((String) objArr[0]).intern()).append(this.templateId).append('\'');
        int deadChar = KeyEvent.getDeadChar(0, 0);
        Object[] objArr2 = new Object[1];
        decodeString("", deadChar, objArr2);
        String result = builder.append(((String) objArr2[0]).intern()).append(template).append('\'').append('}').toString();
        int i = secondaryCounter + 13;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 41 / 0;
        }
        return result;
    }

    // Builds a method name from the byte table.
    private static String decodeName(short start, short offset, byte count) {
        byte[] bytes = nameBytes;
        int i = 4 - offset * 2;
        int last = count * 4;
        int value = 116 - start * 4;
        byte[] out = new byte[last + 1];
        int pos = 0;
        if (bytes == null) {
            value = -value + i++;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            byte next = bytes[i];
            i++;
            value = -next + value;
        }
    }

    /**
     * Called from the static initializer; it sets an empty table, so only a count of 0 keeps
     * decodeName from reading it.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 30;
    }

    /**
     * Casting to the inferred unchecked type parameter lets a checked Throwable be thrown without
     * a throws clause; callers write throw rethrow(...) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
