/*
 * Carries a liveness threshold and an optional label and formats them as text. toString joins two
 * strings from decodeString, putting the threshold after the first and the label after the second,
 * then a closing brace. decodeString runs a rolling XOR over the encoded chars. At each step,
 * reflected helpers found through CommonConfigBuilder and cached in its methodCache pick table
 * positions and update the key. The next key char is then XORed with the data char and three fixed
 * keys. decodeName builds helper names from stringTable. The static counters change modulo 128 and
 * are shared by every instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.XorCipherState;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseLiveness {
    /**
     * Source bytes for decodeName: after the first output byte, each later byte adds the next
     * table byte.
     */
    private static byte[] stringTable;
    private static int stringOffset;
    private static int rotateIndex;
    private static int rotateStep;
    private static int counter;
    private static int savedCounter;
    /**
     * These three keys are each XORed with the same 64-bit constant and folded into every output
     * char of decodeString.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * Set by the constructor and returned by getThreshold.
     */
    private double threshold;
    /**
     * The constructor sets this to null and nothing in this class reassigns it, so toString prints
     * "null" in its place.
     */
    private String label;

    static {
        initStringTable();
        rotateIndex = 0;
        rotateStep = 1;
        counter = 0;
        savedCounter = 1;
        keyLong = -3227478288760746727L;
        keyInt = -555293623;
        keyChar = '\ue449';
    }

    public ResponseLiveness(double d) {
        this.threshold = d;
        this.label = null;
    }

    // Decodes an obfuscated string into out[0] using a rolling XOR key.
    private static void decodeString(String table, int shift, char mask, String key, String encoded, Object[] out) {
        try {
            int next = rotateIndex + 51;
            rotateStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // A null data or key string leaves a null array, and reading its length below throws
            // NullPointerException.
            char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            char[] keySource = (char[]) (key != null ? key.toCharArray() : key);
            Object tableSource;
            if (table != null) {
                int step = rotateIndex + 17;
                rotateStep = step % 128;
                if (step % 2 == 0) {
                    table.toCharArray();
                    throw null;
                }
                tableSource = table.toCharArray();
            } else {
                tableSource = table;
            }
            char[] tableChars = (char[]) tableSource;
            XorCipherState state = new XorCipherState();
            int keyLength = keySource.length;
            char[] keyChars = new char[keyLength];
            int tableLength = tableChars.length;
            // The key and table are worked on as copies, so the key needs at least one char and
            // the table at least three.
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keySource, 0, keyChars, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Before the loop, the mask is XORed into key char 0 and the shift is added to table
            // char 2; char arithmetic wraps modulo 65536.
            keyChars[0] ^= mask;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] output = new char[dataLength];
            state.index = 0;
            rotateIndex = (rotateStep + 115) % 128;
            // Unlike the shift decoder, this loop advances state.index itself after each char is
            // written.
            while (state.index < dataLength) {
                Throwable error;
                step: {
                    Map methodCache;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-741942535);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helper = (Class) CommonConfigBuilder.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 44,
                                    (char) (4878 - (KeyEvent.getMaxKeyCode() >> 16)),
                                    3304 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte nameBase = (byte) 0;
                            byte nameLength = (byte) (nameBase + 1);
                            method = helper.getMethod(decodeName(nameBase, nameLength, (byte) (nameLength - 1)),
                                    Object.class);
                            methodCache.put(-741942535, method);
                        }
                        // first and second come from two reflected calls on the state. first
                        // indexes tableCopy, and second indexes both keyChars and tableCopy, so
                        // both must fall inside those arrays.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(-926250207);
                        if (secondMethod == null) {
                            Class helper = (Class) CommonConfigBuilder.resolveClass(Drawable.resolveOpacity(0, 0) + 79,
                                    (char) (12796 - TextUtils.indexOf("", "", 0, 0)),
                                    Drawable.resolveOpacity(0, 0) + 876);
                            byte nameBase = (byte) 0;
                            byte nameLength = (byte) nameBase;
                            secondMethod = helper.getMethod(decodeName(nameBase, nameLength, (byte) nameLength),
                                    Object.class);
                            methodCache.put(-926250207, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    // Key chars are picked cyclically by index modulo 4: index 6 reads
                    // keyChars[2]. So the key needs four chars once the data is longer than three.
                    int mixed = keyChars[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        // This helper's return value is ignored, so it acts only through the state
                        // object, whose nextKey is read after the next call.
                        Object method = methodCache.get(-1287371856);
                        if (method == null) {
                            int classId = KeyEvent.keyCodeFromString("") + 77;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class helper = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3799);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = helper.getMethod("", types);
                            methodCache.put(-1287371856, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    int secondMixed = keyChars[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondMixed;
                        Object method = methodCache.get(-1881309358);
                        if (method == null) {
                            Class helper = (Class) CommonConfigBuilder.resolveClass(37 - Gravity.getAbsoluteGravity(0, 0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    -16773748 - Color.rgb(0, 0, 0));
                            byte nameBase = (byte) 0;
                            byte nameLength = (byte) (nameBase + 5);
                            String name = decodeName(nameBase, nameLength, (byte) (nameLength - 5));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = helper.getMethod(name, types);
                            methodCache.put(-1881309358, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    // Table slot second takes the reflected result and key slot second takes
                    // state.nextKey, so the table and key change as decoding goes on.
                    tableCopy[second] = charValue;
                    char nextKey = keyChars[second] = (char) state.nextKey;
                    int index = state.index;
                    // The expression is computed as a long and cast down to char, so only its low
                    // 16 bits remain in the output.
                    output[index] = (char) (int) (nextKey ^ data[index] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    continue;
                }
                // Method.invoke wraps target exceptions, so the cause is thrown when there is one;
                // otherwise the reflection error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The method returns void, so callers read the result from out[0].
            out[0] = new String(output);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the threshold and sets counter from savedCounter modulo 128.
     */
    public final double getThreshold() {
        int current = savedCounter;
        double result = this.threshold;
        counter = (current + 59) % 128;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int shift = ViewConfiguration.getEdgeSlop() >> 16;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A positive realtime clock gives a mask of 2889 - 1 = 2888; the shift is 0 whenever edge
        // slop is below 65536.
        char mask = (char) (2889 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] decoded = new Object[1];
        decodeString("", shift, mask, "",
                "",
                decoded);
        // StringBuilder.append(double) uses the Double.toString format, so 0.5 prints as "0.5".
        StringBuilder withThreshold = sb.append(((String) decoded[0]).intern()).append(this.threshold);
        int secondShift = -1032911457 - TextUtils.getCapsMode("", 0, 0);
        char pressedStateDuration = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] secondDecoded = new Object[1];
        decodeString("", secondShift, pressedStateDuration, "", "",
                secondDecoded);
        // Output is the first decoded text, the threshold, the second decoded text, the label,
        // then '}'.
        String result = withThreshold.append(((String) secondDecoded[0]).intern()).append(this.label).append('}').toString();
        int next = savedCounter + 121;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Builds a method name from the string table.
    private static String decodeName(int indexSeed, int valueSeed, int lengthSeed) {
        // The result holds lengthSeed * 2 + 1 bytes. The first byte is valueSeed + 112, and each
        // later byte adds table[index], starting at index 4 - indexSeed * 2. The call with seeds
        // (0, 1, 0) gives last 0 and a single byte, 113.
        int last = lengthSeed * 2;
        int index = 4 - indexSeed * 2;
        int value = valueSeed + 112;
        byte[] table = stringTable;
        byte[] result = new byte[last + 1];
        int position;
        // With no table, the start value grows by the start index and the index moves one place.
        // Any result longer than one byte then throws on the table read.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The hibyte-0 String constructor turns each byte b into the char (b & 0xff).
                return new String(result, 0);
            }
            position++;
            byte step = table[index];
            index++;
            value = step + value;
        }
    }

    /**
     * Called from the static initializer; it sets the table and offset before any decodeName call.
     */
    static void initStringTable() {
        stringTable = new byte[]{};
        stringOffset = 164;
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, escapes unchanged through
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
