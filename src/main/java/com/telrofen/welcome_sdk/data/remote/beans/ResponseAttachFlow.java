/*
 * Holds the single flow id of an attach-flow reply, filled by parse from the response JSON under a
 * key that decodeString rebuilds at run time. decodeString shifts each input char by an offset,
 * passes it with substitutionKey to a function found by reflection and cached in
 * CommonConfigBuilder.methodCache, and moves a DecodeState forward through a second cached method.
 * It can then rotate the result left by a given count and reverse it. parse, getFlowId and
 * toString also step static counters that stay below 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so they can still
 * be reached by name.
 */
@Keep
public class ResponseAttachFlow {
    private String flowId;

    public ResponseAttachFlow(String flowId) {
        this.flowId = flowId;
    }

    //region DECODE
    private static int KEY_SEED;
    private static byte[] KEY_BYTES;
    private static int decodeFlowSeed = 0;
    private static int decodeFlowState = 1;
    private static int accessorFlowSeed = 0;
    private static int accessorFlowState = 1;
    /**
     * Passed unchanged as the second argument of the per-char function for every char and every
     * call.
     */
    private static int substitutionKey = -778713614;

    static {
        initKeyBytes();
    }

    static void initKeyBytes() {
        KEY_BYTES = new byte[]{};
        KEY_SEED = 135;
    }

    // Decodes an obfuscated string of length i2, rotated by i and optionally reversed, into objArr[0].
    private static void decodeString(boolean z, int i, int i2, int i3, String str, Object[] objArr) {
        try {
            char[] charArray = str != null ? str.toCharArray() : null;
            DecodeState decodeState = new DecodeState();
            // The output length is i2, not the input's length; the loop reads charArray[index] up
            // to i2 - 1, so the input must have at least i2 chars.
            char[] cArr = new char[i2];
            decodeState.index = 0;
            while (decodeState.index < i2) {
                int index = decodeState.index;
                // Records the raw char in decodeState.current, then adds the offset i3 with char
                // wraparound: 'A' (65) plus an offset of 272 gives 337.
                char shiftedChar = cArr[index] = (char) (i3 + (decodeState.current = charArray[index]));
                int key = substitutionKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[]{(int) shiftedChar, key};
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cipherClass = (Class) CommonConfigBuilder.resolveClass(45 - (degrees > 0.0
                                ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9460),
                                AndroidCharacter.getMirror('0') + 2349);
                        // With KEY_SEED at 135, b is 1 and b1 is -1, so decodeName gets (1, -1,
                        // 0).
                        byte b = (byte) (KEY_SEED & 1);
                        byte b1 = (byte) -b;
                        method = cipherClass.getMethod(decodeName(b, b1, (byte) (b1 + 1)), int.class, int.class);
                        methodCache.put(597457832, method);
                    }
                    // Method.invoke boxes the char result, and the cast here unboxes it.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The shifted char stored above is overwritten with the value returned for it.
                cArr[index] = charValue;
                // Advances the state to the next char
                try {
                    // The loop ends only because this call moves decodeState.index forward.
                    Object[] args = new Object[]{decodeState, decodeState};
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class stateClass = (Class) CommonConfigBuilder.resolveClass(48
                                - ExpandableListView.getPackedPositionType(0L),
                                (char) (48 - AndroidCharacter.getMirror('0')),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2532);
                        method = stateClass.getMethod(decodeName((byte) 0, (byte) -1, (byte) 0), Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decodeFlowSeed = (decodeFlowState + 91) % 128;
            }
            // Left rotation by i: with i2 = 5 and i = 2, "abcde" becomes "cdeab"; i must not
            // exceed i2 or arraycopy throws.
            if (i > 0) {
                decodeState.shift = i;
                char[] cArr2 = new char[i2];
                // The copy is needed because both arraycopy calls below write into cArr while
                // reading positions it is about to overwrite.
                System.arraycopy(cArr, 0, cArr2, 0, i2);
                System.arraycopy(cArr2, 0, cArr, i2 - decodeState.shift, decodeState.shift);
                System.arraycopy(cArr2, decodeState.shift, cArr, 0, i2 - decodeState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i2];
                decodeState.index = 0;
                decodeFlowState = (decodeFlowSeed + 21) % 128;
                while (decodeState.index < i2) {
                    int flow = decodeFlowState + 15;
                    decodeFlowSeed = flow % 128;
                    int index = decodeState.index;
                    if (flow % 2 != 0) {
                        cArr3[index] = cArr[(i2 >>> index) % 1];
                        try {
                            Object[] args = new Object[]{decodeState, decodeState};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(182075930);
                            if (method == null) {
                                Class stateClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0) + 49,
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 2532);
                                method = stateClass.getMethod(decodeName((byte) 0, (byte) -1, (byte) 0), Object.class, Object.class);
                                methodCache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } else {
                        // Reversal: output position index takes the char at i2 - index - 1, so
                        // "cdeab" becomes "baedc".
                        cArr3[index] = cArr[i2 - index - 1];
                        try {
                            Object[] args = new Object[]{decodeState, decodeState};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(182075930);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class stateClass = (Class) CommonConfigBuilder.resolveClass((uptimeMillis < 0L ? -1
                                        : uptimeMillis == 0L ? 0 : 1) + 47,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 2532);
                                method = stateClass.getMethod(decodeName((byte) 0, (byte) -1, (byte) 0), Object.class, Object.class);
                                methodCache.put(182075930, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
                // The reversed buffer replaces the rotated one before the String is built.
                cArr = cArr3;
            }
            // Unlike the first file's decoder, all i2 chars are kept.
            objArr[0] = new String(cArr);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static ResponseAttachFlow parse(ResponseBody responseBody) throws IOException, JSONException {
        JSONObject jSONObject = new JSONObject(responseBody.string());
        String[] strArr = new String[1];
        decodeString(false, ((TextUtils.indexOf("", '0', 0, 0) + 6) - 0) - 0, 5 - TextUtils.indexOf("", '0', 0, 0), (272 - Color.red(0)) - 0, "", strArr);
        // getString throws JSONException when the key is absent, so a reply without a flow id
        // fails to parse.
        String string = jSONObject.getString(strArr[0].intern());
        Object obj = null;
        ResponseAttachFlow responseAttachFlow = new ResponseAttachFlow(string);
        // ((s | 59) << 1) - (s ^ 59) equals s + 59; with s at 0 this gives 118 - 59 = 59.
        int i = ((accessorFlowSeed | 59) << 1) - (accessorFlowSeed ^ 59);
        accessorFlowState = i % 128;
        if (i % 2 != 0) {
            return responseAttachFlow;
        }
        obj.hashCode();
        return responseAttachFlow;
    }

    public String getFlowId() {
        int i = accessorFlowSeed;
        String str = this.flowId;
        // The counter update has no effect on the returned id.
        accessorFlowState = (i + 57) % 128;
        return str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each of shift, length and offset is a base number adjusted by the sign (-1, 0 or 1) of a
        // platform value.
        int shift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26;
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 270 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        String[] strArr = new String[1];
        // The label is decoded again on every call, so toString repeats the reflective decoding
        // each time.
        decodeString(false, shift, length, offset, "", strArr);
        // The decoded label is followed by the id and a closing quote and brace; a null flowId
        // prints as "null".
        String result = sb.append(strArr[0].intern()).append(this.flowId).append('\'').append('}').toString();
        accessorFlowSeed = (accessorFlowState + 93) % 128;
        return result;
    }

    /**
     * Builds s1 * 2 + 1 bytes; the first byte is 101 - s * 3, and each later byte adds the next
     * KEY_BYTES element. Because the index is raised before each read, the first element read is
     * at b + 5, which is 4 when b is -1. When s1 is 0 the loop returns after one byte without
     * reading KEY_BYTES.
     */
    private static String decodeName(short s, byte b, short s1) {
        int i = b + 4;
        int i1 = 101 - s * 3;
        byte[] bArr = KEY_BYTES;
        int i2 = s1 * 2;
        byte[] bArr2 = new byte[i2 + 1];
        int i3 = -1;
        if (bArr == null) {
            i1 = i2 + i1;
        }
        while (true) {
            i3++;
            bArr2[i3] = (byte) i1;
            if (i3 == i2) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255.
                return new String(bArr2, 0);
            }
            i++;
            i1 += bArr[i];
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable leaves through callers that declare
     * no checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion
}
