/*
 * Turns an HTTP response body into a face-match confidence value. parse reads the body as JSON
 * and, when a runtime-decoded key is present, reads a double under a second decoded key; otherwise
 * it keeps -1.0. decodeBlocks produces those keys. It restores the keys in keyTable through a
 * reflected int-to-int method, then runs each pair of input ints through 16 Feistel-style rounds
 * using BlockDecodeState and further reflected methods, writing four chars per pair. Reflected
 * methods are resolved with CommonConfigBuilder.loadClass and decodeLiteral and cached in
 * CommonConfigBuilder.methodCache under fixed int keys. The static counters are stepped modulo 128
 * by the decoding and accessor methods.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseVerifyFace {
    /**
     * Byte table read by decodeLiteral when building reflected method names.
     */
    private static byte[] keyBytes;
    private static int keyIndex;
    private static int nextSlot;
    /**
     * Encoded round keys. decodeBlocks restores each entry before use and reads indices 0 to 17,
     * so any non-empty input needs at least 18 entries.
     */
    private static int[] keyTable;
    private static int readSlot;
    private static int slotIndex;
    private static int writeSlot;

    /**
     * Score read from the JSON, or -1.0 when the response lacks the presence key.
     */
    private double confidence;

    public ResponseVerifyFace(double conf) {
        confidence = conf;
    }

    // Decodes an obfuscated string stored as 32-bit blocks and stores the result in out[0].
    private static void decodeBlocks(int[] input, int clearPrefix, Object[] out) {
        // Any throwable, including one unwrapped from a reflective call, leaves unchecked through
        // rethrow.
        try {
            BlockDecodeState state = new BlockDecodeState();
            // Holds the four 16-bit halves of the current two-int block.
            char[] block = new char[4];
            // Two chars per input int, because each int is split into its high and low 16 bits.
            char[] outputChars = new char[input.length * 2];
            int[] activeKeys = keyTable;
            Throwable failure;
            decode: {
                // Restores each keyTable entry through the cached method -676345893; the length of
                // the result sizes activeKeysQ1 below.
                if (activeKeys != null) {
                    int counter = slotIndex + 101;
                    nextSlot = counter % 128;
                    int keyCount;
                    int[] restored;
                    int keyPos;
                    if (counter % 2 != 0) {
                        keyCount = activeKeys.length;
                        restored = new int[keyCount];
                        keyPos = 1;
                    } else {
                        keyCount = activeKeys.length;
                        restored = new int[keyCount];
                        keyPos = 0;
                    }
                    for (; keyPos < keyCount; keyPos++) {
                        int encodedKey = activeKeys[keyPos];
                        int intValue;
                        try {
                            Object[] args = {encodedKey};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(51
                                        - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                        TextUtils.getOffsetBefore("", 0) + 746);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                // decodeLiteral supplies the method name, and the method takes one
                                // int to match the one-element args array.
                                method = type.getMethod(decodeLiteral(b, b1, (byte) (b1 + 3)), int.class);
                                cache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // A failure exits the whole labeled block and goes straight to the
                            // unwrap-and-rethrow step.
                            break decode;
                        }
                        restored[keyPos] = intValue;
                    }
                    activeKeys = restored;
                }
                // Working copy of the keys, filled below from a second restoration of keyTable;
                // both arrays come from keyTable, so the lengths match for the copy.
                int length = activeKeys.length;
                int[] activeKeysQ1 = new int[length];
                int[] sourceKeys = keyTable;
                if (sourceKeys != null) {
                    slotIndex = (nextSlot + 9) % 128;
                    int sourceCount = sourceKeys.length;
                    int[] restored = new int[sourceCount];
                    for (int i = 0; i < sourceCount; i++) {
                        int encodedKey = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {encodedKey};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-676345893);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.loadClass(51 - KeyEvent.keyCodeFromString(""),
                                        (char) (Process.getThreadPriority(0) + 20 >> 6),
                                        746 - View.MeasureSpec.getSize(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeLiteral(b, b1, (byte) (b1 + 3)), int.class);
                                cache.put(-676345893, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        restored[i] = intValue;
                    }
                    sourceKeys = restored;
                }
                System.arraycopy(sourceKeys, 0, activeKeysQ1, 0, length);
                state.index = 0;
                // Each iteration reads input[index] and input[index + 1], so the input length must
                // be even. state.index is advanced only by the reflected step call at the end of
                // the iteration.
                blocks: while (true) {
                    int index = state.index;
                    if (index < input.length) {
                        int word = input[index];
                        // Each int contributes its high 16 bits and then its low 16 bits, giving
                        // four chars c0 to c3 for the pair.
                        char c0 = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (input[index + 1] >> 16);
                        index++;
                        char c3 = block[3] = (char) input[index];
                        // Reassembles each half as an int. For example, a word 0x12345678 splits
                        // into c0 0x1234 and c1 0x5678, and (c0 << 16) + c1 gives 0x12345678
                        // again.
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // flipKeys is called on the working keys once before and once after each
                        // block's rounds.
                        BlockDecodeState.flipKeys(activeKeysQ1);
                        nextSlot = (slotIndex + 125) % 128;
                        // Sixteen rounds: XOR left with key i, pass it through mix and the
                        // reflected round method, then move right into left and the round result
                        // into right.
                        for (int i = 0; i < 16; i++) {
                            int mixed = BlockDecodeState.mix(state.left ^= activeKeysQ1[i]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1309309778);
                                if (method == null) {
                                    Class type = (Class) CommonConfigBuilder.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                            + 52, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            746 - TextUtils.getCapsMode("", 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeLiteral(b, b1, (byte) b1), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1309309778, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After the rounds, the halves are swapped back and keys 16 and 17 are
                        // XORed into right and left to give the output words.
                        int swapPart = state.left;
                        int swappedLeft = state.left = state.right;
                        state.right = swapPart;
                        int finalRight = swapPart ^ activeKeysQ1[16];
                        state.right = finalRight;
                        int finalLeft = swappedLeft ^ activeKeysQ1[17];
                        state.left = finalLeft;
                        // Each output word is split back into high and low chars, the same layout
                        // the input used.
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        BlockDecodeState.flipKeys(activeKeysQ1);
                        // Output starts at 2 * state.index, so a pair beginning at input index k
                        // fills chars 2k to 2k + 3.
                        int position = state.index;
                        outputChars[position * 2] = block[0];
                        outputChars[(position * 2) + 1] = block[1];
                        outputChars[(position * 2) + 2] = block[2];
                        outputChars[(position * 2) + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1770567972);
                            if (method == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int,
                                // so classId is 50; a positive scroll friction makes the char
                                // argument 0.
                                int classId = Color.rgb(0, 0, 0) + 16777266;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) CommonConfigBuilder.loadClass(classId,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3217);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeLiteral(b, b1, (byte) (b1 + 1)), Object.class,
                                        Object.class);
                                cache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Keeps only the first clearPrefix chars; String(char[], int, int) requires
                    // clearPrefix to be between 0 and outputChars.length.
                    out[0] = new String(outputChars, 0, clearPrefix);
                    return;
                }
            }
            // Method.invoke wraps the target's exception, so its cause is thrown when present;
            // otherwise the failure itself is thrown.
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
     * The body is consumed by string(); confidence stays -1.0 when the presence key is missing.
     */
    public static ResponseVerifyFace parse(ResponseBody body) throws IOException, JSONException {
        double confidence = -1.0d;
        String content = body.string();
        JSONObject jsonObject = new JSONObject(content);
        Object[] out = new Object[1];
        // The presence key is decoded with a length derived from the process id; the value key
        // below gets its own decode.
        decodeBlocks(new int[0], (Process.myPid() >> 22) + 10, out);
        String key = ((String) out[0]).intern();
        if (jsonObject.has(key)) {
            int counter = writeSlot + 107;
            readSlot = counter % 128;
            String key2;
            // Counter parity picks one of two length expressions for the value key. For example,
            // with writeSlot 1 the counter is 108, readSlot becomes 108 and the even branch runs.
            if (counter % 2 != 0) {
                out = new Object[1];
                decodeBlocks(new int[0], 120 % (ViewConfiguration.getScrollDefaultDelay() >> 1), out);
                key2 = ((String) out[0]).intern();
            } else {
                out = new Object[1];
                decodeBlocks(new int[0], (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, out);
                key2 = ((String) out[0]).intern();
            }
            // getDouble throws JSONException if the value cannot be read as a number, so a present
            // but non-numeric value aborts parse.
            confidence = jsonObject.getDouble(key2);
            writeSlot = (readSlot + 67) % 128;
        }
        ResponseVerifyFace responseVerifyFace = new ResponseVerifyFace(confidence);
        return responseVerifyFace;
    }

    /**
     * Returns -1.0 when parse found no presence key; the call also steps writeSlot from readSlot.
     */
    public double getConfidence() {
        int i = readSlot + 123;
        writeSlot = i % 128;
        return this.confidence;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getPackedPositionChild(0L) sees a group-type packed position and returns -1, so seed is
        // 32.
        int seed = 31 - ExpandableListView.getPackedPositionChild(0L);
        Object[] objArr = new Object[1];
        decodeBlocks(new int[0], seed, objArr);
        String convertToString = sb.append(((String) objArr[0]).intern()).append(this.confidence).append('}').toString();
        writeSlot = (readSlot + 75) % 128;
        return convertToString;
    }

    /**
     * Builds bytes from a running sum. The first byte is length + 65, and each later byte adds the
     * next keyBytes entry, starting at index start * 4 + 4. The result has xorMod * 3 + 1 bytes,
     * and String(byte[], 0) maps each byte to a char in 0..255.
     */
    private static String decodeLiteral(short start, short xorMod, short length) {
        int keyIndex = start * 4 + 4;
        int len = xorMod * 3;
        int accumulator = length + 65;
        byte[] result = new byte[len + 1];
        int i = -1;
        if (keyBytes == null) {
            accumulator += len;
            keyIndex++;
        }
        while (true) {
            i++;
            result[i] = (byte) accumulator;
            if (i == len) {
                return new String(result, 0);
            }
            int byteIndex = keyIndex;
            keyIndex++;
            accumulator += keyBytes[byteIndex];
        }
    }

    /**
     * Runs from the static initializer, so keyBytes is set before decodeLiteral reads it.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyIndex = 140;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Class initialization sets the byte table, the counters and the encoded key table before
        // any decode can run.
        initKeyBytes();
        nextSlot = 0;
        slotIndex = 1;
        readSlot = 0;
        writeSlot = 1;
        keyTable = new int[]{};
    }
}
