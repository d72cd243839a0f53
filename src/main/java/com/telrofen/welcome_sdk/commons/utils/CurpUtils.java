/*
 * Checks reference numbers against one regular expression that is built once, when the class
 * loads. The static initializer fills the lookup tables and flags, then runs decodeString.
 * decodeString maps the table characters and derives a numeric key through static methods that it
 * resolves by reflection and caches in CommonConfigBuilder.methodCache. The text it produces is
 * compiled into sPattern, which isValid matches against.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.common.util.Strings;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexCursor;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;

public class CurpUtils {
    /**
     * Byte table that decodeLookupName reads only when it builds names longer than one character.
     */
    private static byte[] sEncodedBytes = null;
    private static int sKeyOffset;
    private static boolean sFlagChars;
    /**
     * Characters that decodeString passes one by one through a reflectively resolved method before
     * it uses them as its lookup table.
     */
    private static char[] sLookupChars;
    /**
     * Argument to the reflectively resolved method that yields the key decodeString subtracts from
     * every output char.
     */
    private static int sSeed;
    /**
     * Chooses the input in decodeString: the byte string when set, else the char string when
     * sFlagChars is set, else the int array.
     */
    private static boolean sFlagBytes;
    /**
     * Compiled once in the static initializer and shared by every isValid call.
     */
    private static final Pattern sPattern;

    static {
        // The init methods must run first, because decodeString reads the tables and flags they
        // set.
        initEncoded();
        initLookup();
        TextUtils.lastIndexOf("", '0');
        // Value computed at runtime and passed to decodeString as LOOKUP_BASE, the offset applied
        // to each input element before the table lookup.
        int ix = android.os.Process.getGidForName("") + 128;
        Object[] fields_venue = new Object[1];
        decodeString(null, null, "", ix, fields_venue);
        // The text is interned and then compiled. If decoding throws, class initialization fails
        // and every later use of the class fails too.
        sPattern = Pattern.compile(((String) fields_venue[0]).intern());
    }

    /**
     * referenceNumber must be non-null, because toString is called before any check. Blank input
     * returns false without using the pattern. Otherwise the upper-cased text must match the whole
     * pattern, not just contain a match.
     */
    public static boolean isValid(CharSequence referenceNumber) {
        if (!Strings.isEmptyOrWhitespace(referenceNumber.toString())) {
            return sPattern.matcher(referenceNumber.toString().toUpperCase()).matches();
        } else {
            return false;
        }
    }

    static void initLookup() {
        sLookupChars = new char[]{};
        sSeed = 1317680189;
        sFlagChars = true;
        sFlagBytes = true;
    }

    static void initEncoded() {
        sEncodedBytes = new byte[]{};
        sKeyOffset = 236;
    }

    // Builds a method name from the encoded byte table.
    private static String decodeLookupName(short methodId, int value1, short value2) {
        // The output has 1 - 2*methodId bytes. The first is 121 - value1, and each later byte adds
        // the next table byte, starting at index value2*3 + 4. Every caller here passes methodId
        // 0, so the name is a single character and the table is never read.
        int readIndex = value2 * 3 + 4;
        int current = 121 - value1;
        byte[] array = sEncodedBytes;
        int doubledId = methodId * 2;
        byte[] decoded_name = new byte[1 - doubledId];
        int lastIndex = 0 - doubledId;

        int writeIndex;
        if (array == null) {
            current = lastIndex + readIndex;
            readIndex++;
            writeIndex = 0;
        } else {
            writeIndex = 0;
        }

        while (true) {
            decoded_name[writeIndex] = (byte) current;

            if (writeIndex == lastIndex) {
                // The two-argument String constructor sets each char's high byte to 0, so each
                // byte becomes a char in 0..255.
                return new String(decoded_name, 0);
            }
            writeIndex++;
            current += array[readIndex];
            readIndex++;
        }
    }

    // Decodes an obfuscated string into fields_venue[0] with reflectively resolved helper methods.
    private static void decodeString(String decoded_bytes,
                                     int[] decoded_chars,
                                     String encoded_bytes,
                                     int LOOKUP_BASE,
                                     Object[] fields_venue) {
        // Any failure inside the labelled block breaks out to the code after it, which throws the
        // cause of a reflective wrapper exception when there is one.
        try {
            // ISO-8859-1 encodes each char up to 255 as one byte, so for such strings the byte
            // count equals the string length.
            byte[] bytes = encoded_bytes != null ? encoded_bytes.getBytes("ISO-8859-1") : null;
            char[] chars = decoded_bytes != null ? decoded_bytes.toCharArray() : null;
            IndexCursor index = new IndexCursor();

            // Each lookup char goes through a static method that takes an int, so the table used
            // below is a mapped copy, not sLookupChars itself.
            char[] potentialLookupChars = sLookupChars;
            Throwable failure;
            decode:
            {
                if (potentialLookupChars != null) {
                    int length = potentialLookupChars.length;
                    char[] new_char_array = new char[length];
                    for (int i = 0; i < length; i++) {
                        char lookupChar = potentialLookupChars[i];
                        char converted;
                        try {
                            Object[] args = {(int) lookupChar};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // Resolved methods are cached under fixed keys in the shared
                            // CommonConfigBuilder.methodCache, so the reflective lookup runs only
                            // on the first call for each key.
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class strErrorClass = (Class) CommonConfigBuilder.resolveClass(42
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", '0') + 1),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 3611);
                                byte keyA = (byte) 0;
                                byte keyB = (byte) (keyA + 1);
                                method = strErrorClass.getMethod(decodeLookupName(keyA, keyB, (byte) (keyB - 1)), int.class);
                                methodCache.put(74796453, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                        new_char_array[i] = converted;
                    }
                    potentialLookupChars = new_char_array;
                }

                int key;
                try {
                    // The key subtracted from every output char comes from a second cached method
                    // applied to sSeed.
                    Object[] args = {sSeed};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class keyClass = (Class) CommonConfigBuilder.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 66, (char) TextUtils.indexOf("", ""),
                                1926 - TextUtils.getOffsetAfter("", 0));
                        byte keyA = (byte) 0;
                        byte keyB = (byte) (keyA + 2);
                        method = keyClass.getMethod(decodeLookupName(keyA, keyB, (byte) (keyB - 2)), int.class);
                        methodCache.put(1504177578, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    failure = throwable;
                    break decode;
                }

                // initLookup sets sFlagBytes, so the static initializer takes this branch.
                if (sFlagBytes) {
                    char[] decoded_chars_bytes = new char[index.limit = bytes.length];
                    // The reflective step call advances the cursor.
                    for (index.position = 0; index.position < index.limit; ) {
                        // Input is read back to front: with length 3, output 0 comes from input 2.
                        // Each byte plus LOOKUP_BASE indexes the mapped table, and key is
                        // subtracted from the result.
                        decoded_chars_bytes[index.position] = (char) (potentialLookupChars[bytes[index.limit - 1 - index.position] + LOOKUP_BASE] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The char branch uses the same cache key, so whichever branch
                            // resolves the step method first supplies it to the other.
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class strClass = (Class) CommonConfigBuilder.resolveClass(34
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        MotionEvent.axisFromString("") + 2647);
                                byte keyA = (byte) 0;
                                byte keyB = (byte) keyA;
                                method = strClass.getMethod(decodeLookupName(keyA, keyB, (byte) keyB), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }

                    fields_venue[0] = new String(decoded_chars_bytes);
                    return;
                } else if (sFlagChars) {
                    char[] decoded_chars_chars = new char[index.limit = chars.length];
                    // The reflective step call advances the cursor.
                    for (index.position = 0; index.position < index.limit; ) {
                        // Same reversed lookup as the byte branch, but LOOKUP_BASE is subtracted
                        // from each char instead of added.
                        decoded_chars_chars[index.position] = (char) (potentialLookupChars[chars[index.limit - 1 - index.position] - LOOKUP_BASE] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = index;
                            args[0] = index;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class strClass = (Class) CommonConfigBuilder.resolveClass(35
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                        2645 - TextUtils.indexOf("", '0', 0, 0));
                                byte keyA = (byte) 0;
                                byte keyB = (byte) keyA;
                                method = strClass.getMethod(decodeLookupName(keyA, keyB, (byte) keyB), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }

                    fields_venue[0] = new String(decoded_chars_chars);
                    return;
                } else {
                    char[] decoded_chars_chars = new char[index.limit = decoded_chars.length];
                    // This branch advances the cursor itself instead of through a reflective call.
                    for (index.position = 0; index.position < index.limit; index
                            .position++) {
                        decoded_chars_chars[index.position] = (char) (potentialLookupChars[decoded_chars[index.limit - 1
                                - index.position] - LOOKUP_BASE] - key);
                    }
                    fields_venue[0] = new String(decoded_chars_chars);
                    return;
                }
            }
            // Unwraps one level, so callers see the invoked method's own exception instead of the
            // reflection wrapper.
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
     * Throws any Throwable without declaring it, through the unchecked cast to T. The
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees the
     * path end; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
