/*
 * Holds the three fields of an approve-customer reply (an approved flag, a name and a value),
 * built only by parse, which reads the response body into a JSONObject and looks up each field
 * under a key that decodeString rebuilds at run time. decodeString passes each pair of input chars
 * through sixteen rounds of a mixing step whose core function is found by reflection and cached in
 * CommonConfigBuilder.methodCache, then advances a DecodeCursor through a second cached reflective
 * method. The accessors and toString also step static counters kept below 128, so each call
 * changes class-wide state.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseApproveCustomer {
    private boolean approved;
    private String name;
    private String value;

    /**
     * Private, so parse is the only way to create an instance.
     */
    private ResponseApproveCustomer(boolean approved, String name, String value) {
        this.approved = approved;
        this.name = name;
        this.value = value;
    }

    //region DECODE
    private static int KEY_SEED;
    /**
     * Read by decodeName and assigned by the static initializer before any decoding call can run.
     */
    private static byte[] KEY_BYTES;
    /**
     * These four counters are shared by all calls and instances; each update is reduced modulo
     * 128, so they stay in 0..127.
     */
    private static int decodeFlowSeed = 0;
    private static int decodeFlowState = 1;
    private static int accessorFlowSeed = 0;
    private static int accessorFlowState = 1;
    /**
     * Four 16-bit round keys: key2 and key0 feed the mixed terms, while key3 and key1 are passed
     * straight to the reflective round function.
     */
    private static char key0 = '\u6867';
    private static char key1 = '\ua7e9';
    private static char key2 = '\u4393';
    private static char key3 = '\uefc9';

    static {
        // Runs once when the class loads, so KEY_BYTES is set before decodeName first reads it.
        initKeyBytes();
    }

    static void initKeyBytes() {
        KEY_BYTES = new byte[]{};
        KEY_SEED = 75;
    }

    // Decodes an obfuscated string and stores the first i chars in objArr[0].
    private static void decodeString(String str, int i, Object[] objArr) {
        try {
            // With decodeFlowSeed at 0, flow is 85 and decodeFlowState becomes 85.
            int flow = decodeFlowSeed + 85;
            decodeFlowState = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
            char[] charArray = str != null ? str.toCharArray() : null;
            DecodeCursor decodeCursor = new DecodeCursor();
            // The output has the input's length, and the loop reads the chars at index and index +
            // 1, so the input length must be even.
            char[] cArr = new char[charArray.length];
            decodeCursor.index = 0;
            char[] cArr2 = new char[2];
            while (decodeCursor.index < charArray.length) {
                decodeFlowSeed = (decodeFlowState + 69) % 128;
                cArr2[0] = charArray[decodeCursor.index];
                cArr2[1] = charArray[decodeCursor.index + 1];
                // Round constant that starts at 58224 and drops by 40503 after each of the 16
                // rounds: 17721 after the first round, -22782 after the second.
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    decodeFlowSeed = (decodeFlowState + 67) % 128;
                    char right = cArr2[1];
                    char left = cArr2[0];
                    // Addition binds tighter than XOR, so this is (left + i3) ^ ((left << 4) + k),
                    // where k is the low 16 bits of key2 XOR the long constant.
                    int mixed = left + i3 ^ (left << 4) + (char) (int) (key2 ^ 0x1fb2fb6080829335L);
                    int shifted = left >>> 5;
                    char roundKey = key3;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[]{(int) right, mixed, shifted, (int) roundKey};
                        methodCache = CommonConfigBuilder.methodCache;
                        // The fixed integer key caches the Method, so the class lookup and
                        // getMethod run only on the first miss; both round calls share this entry.
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            Class cipherClass = (Class) CommonConfigBuilder.resolveClass(37
                                    - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 26629),
                                    TextUtils.lastIndexOf("", '0') + 3086);
                            method = cipherClass.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0),
                                    int.class, int.class, int.class, int.class);
                            methodCache.put(450110991, method);
                        }
                        // The cast to Character means the resolved static method must return a
                        // char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // throwing its cause brings the real exception to the caller.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The right half is replaced first, and the left update just below reads this
                    // new value, so the two halves cannot be updated in the other order.
                    cArr2[1] = charValue;
                    char left2 = cArr2[0];
                    int mixed2 = charValue + i3 ^ (charValue << 4) + (char) (int) (key0 ^ 0x1fb2fb6080829335L);
                    int shifted2 = charValue >>> 5;
                    char roundKey2 = key1;
                    char charValue2;
                    try {
                        Object[] args = new Object[]{(int) left2, mixed2, shifted2, (int) roundKey2};
                        Object method = methodCache.get(450110991);
                        if (method == null) {
                            int classId = TextUtils.lastIndexOf("", '0', 0) + 38;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cipherClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (26630 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionChild(0L) + 3086);
                            method = cipherClass.getMethod(decodeName((byte) 0, (byte) 0, (byte) 0),
                                    int.class, int.class, int.class, int.class);
                            methodCache.put(450110991, method);
                        }
                        charValue2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The left half is written last, which completes one round; the pair then
                    // carries into the next round.
                    cArr2[0] = charValue2;
                    i3 -= 40503;
                }
                int index = decodeCursor.index;
                // After all 16 rounds the transformed pair goes back to the same two positions in
                // the output.
                cArr[index] = cArr2[0];
                cArr[index + 1] = cArr2[1];
                // Advances the cursor to the next pair of chars
                try {
                    // The same cursor is passed as both arguments; the loop condition depends on
                    // this call moving decodeCursor.index forward.
                    Object[] args = new Object[]{decodeCursor, decodeCursor};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(2107310261);
                    if (method == null) {
                        int classId = TextUtils.indexOf("", '0', 0) + 38;
                        char classChar = (char) (26629 - KeyEvent.keyCodeFromString(""));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cursorClass = (Class) CommonConfigBuilder.resolveClass(classId, classChar,
                                3084 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        method = cursorClass.getMethod(decodeName((byte) 0, (byte) 0, (byte) 1), Object.class, Object.class);
                        methodCache.put(2107310261, method);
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
            // Keeps only the first i decoded chars; if i is larger than the decoded length, the
            // String constructor throws StringIndexOutOfBoundsException.
            objArr[0] = new String(cArr, 0, i);
        } catch (Throwable th) {
            // Lets any caught Throwable, checked ones included, escape without a throws clause.
            throw rethrow(th);
        }
    }

    public static ResponseApproveCustomer parse(ResponseBody responseBody) throws IOException, JSONException {
        // ResponseBody.string() reads and consumes the whole body, so the body cannot be read
        // again afterwards.
        JSONObject jSONObject = new JSONObject(responseBody.string());
        String[] strArr = new String[1];
        decodeString("", (7 - KeyEvent.keyCodeFromString("")) + 0, strArr);
        // getBoolean throws JSONException if the key is missing or its value is not a boolean, so
        // a malformed reply fails the whole parse.
        boolean z = jSONObject.getBoolean(strArr[0].intern());
        String[] strArr2 = new String[1];
        decodeString("", (Color.green(0) + 4) + 0, strArr2);
        // optString returns an empty string instead of throwing when the key is absent, so name
        // and value may be empty.
        String optString = jSONObject.optString(strArr2[0].intern());
        String[] strArr3 = new String[1];
        decodeString("", (Color.blue(0) + 5) + 0, strArr3);
        ResponseApproveCustomer responseApproveCustomer = new ResponseApproveCustomer(z, optString, jSONObject.optString(strArr3[0].intern()));
        accessorFlowState = (accessorFlowSeed + 119) % 128;
        return responseApproveCustomer;
    }

    public final boolean isApproved() {
        int i = accessorFlowState;
        int i2 = i + 111;
        // accessorFlowSeed is written twice from the same starting value: with a state of 1 it
        // first becomes 112 and is then overwritten with 26.
        accessorFlowSeed = i2 % 128;
        boolean z;
        if (i2 % 2 != 0) {
            z = this.approved;
            int i3 = 29 / 0;
        } else {
            z = this.approved;
        }
        i += 25;
        accessorFlowSeed = i % 128;
        return z;
    }

    public final String getName() {
        int i = accessorFlowSeed;
        // The field is read before the counter update, and the counters never change it.
        String str = this.name;
        int i2 = i + 51;
        accessorFlowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 58 / 0;
        }
        return str;
    }

    public final String getValue() {
        int i = accessorFlowSeed + 3;
        accessorFlowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String[] strArr = new String[1];
        // The three label strings are decoded again on every call, so toString repeats the full
        // reflective decoding each time.
        decodeString("", (32 - Color.green(0)) + 0, strArr);
        StringBuilder append = sb.append(strArr[0].intern()).append(this.approved);
        String[] strArr2 = new String[1];
        decodeString("", (Color.green(0) + 5) + 0, strArr2);
        StringBuilder append2 = append.append(strArr2[0].intern()).append(this.name);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String[] strArr3 = new String[1];
        decodeString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5, strArr3);
        // Field values are appended as they are, so a null name or value prints as "null".
        String sb2 = append2.append(strArr3[0].intern()).append(this.value).append('}').toString();
        int i = accessorFlowSeed + 123;
        accessorFlowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 49 / 0;
        }
        return sb2;
    }

    /**
     * Builds a byte array of b2 * 4 + 1 entries; the first entry is b3 * 6 + 108 and each later
     * one adds the next KEY_BYTES element, starting at offset 4 - b * 2. When b2 is 0 the array
     * has one entry and the loop returns before reading KEY_BYTES.
     */
    private static String decodeName(byte b, byte b2, byte b3) {
        byte[] bArr = KEY_BYTES;
        int i = 4 - b * 2;
        int i1 = b2 * 4;
        int i2 = b3 * 6 + 108;
        byte[] bArr2 = new byte[i1 + 1];
        int i3 = 0;
        if (bArr == null) {
            i2 = i + i2;
            i++;
        }
        while (true) {
            bArr2[i3] = (byte) i2;
            if (i3 == i1) {
                // The deprecated hibyte constructor with 0 maps each byte to a char in 0..255.
                return new String(bArr2, 0);
            }
            i2 += bArr[i];
            i++;
            i3++;
        }
    }

    /**
     * Because of erasure, the cast to T does not check anything at run time, so any Throwable
     * propagates unchanged; the RuntimeException return type lets callers write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion
}
