/*
 * Reads a document type and a Uri from an Intent's extras; the key for each extra is not a literal
 * but is rebuilt at call time by decrypt from an int array and a target length. decrypt splits
 * 32-bit words into 16-bit halves and runs each pair through a sixteen-round Feistel-style routine
 * keyed by a table derived from values. It writes the output chars into a String. The key
 * transform, the round combiner and the per-block step are found by reflection through
 * CommonConfigBuilder.resolveClass plus a name from decodeName, then cached in
 * CommonConfigBuilder.methodCache under fixed integer ids. The counter fields carry state across
 * calls and choose between alternate branches inside these methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;

public class IntentUtils {
    /**
     * Table of signed byte deltas that decodeName adds up, one per output byte after the first; it
     * is filled by initNameBytes.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Each of these counters is reassigned as (another counter + constant) % 128, so it stays
     * within 0..127, and its parity picks a branch in decrypt.
     */
    private static int decryptCounterA;
    private static int decryptCounterB;
    /**
     * Same modulo-128 scheme as the decrypt counters, but updated only by the two public getters.
     */
    private static int callCounterA;
    private static int callCounterB;
    /**
     * Raw round-key words; decrypt passes each through a reflected int-to-int method before use,
     * and the block loop reads entries 0 through 17, so at least 18 are needed.
     */
    private static int[] values;

    static {
        // Runs first so that nameBytes is in place before any decodeName call made while resolving
        // reflected methods.
        initNameBytes();
        decryptCounterA = 0;
        decryptCounterB = 1;
        callCounterA = 0;
        callCounterB = 1;
        values = new int[]{};
    }

    /**
     * Decodes the given encoded words into a string of the given length, stored in out[0].
     */
    private static void decrypt(int[] input, int length, Object[] out) {
        // Everything is caught once at the end and passed to rethrow, so checked reflection
        // exceptions leave this method without being declared.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each input int yields two chars, its high and low 16-bit halves, so the buffer is
            // twice the input length.
            char[] chars = new char[input.length * 2];
            int[] keys = IntentUtils.values;
            Throwable error;
            // Any failed reflective lookup or call breaks out of this labelled block with error
            // set, skipping straight to the unwrapping code after it.
            decode: {
                // First pass over values: each word is mapped through the method cached under id
                // -676345893; only the length of the result is used afterwards.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int step = decryptCounterA + 11;
                        decryptCounterB = step % 128;
                        if (step % 2 == 0) {
                            int key = keys[keyIndex];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map cache = CommonConfigBuilder.methodCache;
                                // The method is resolved only on a cache miss, so later calls in
                                // any loop reuse the same Method object.
                                Object method = cache.get(-676345893);
                                if (method == null) {
                                    Class keyClass = (Class) CommonConfigBuilder.resolveClass(51
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 746);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = keyClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class);
                                    cache.put(-676345893, method);
                                }
                                // Invoked with a null receiver, so the resolved method must be
                                // static and return an Integer.
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[keyIndex] = decodedKey;
                        } else {
                            int key = keys[keyIndex];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-676345893);
                                if (method == null) {
                                    int classId = 51 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class keyClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            746 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = keyClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class);
                                    cache.put(-676345893, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[keyIndex] = decodedKey;
                            keyIndex++;
                        }
                        decryptCounterA = (decryptCounterB + 21) % 128;
                    }
                    // From here on keys only supplies roundKeyCount, the size of the round-key
                    // array.
                    keys = decodedKeys;
                }
                int roundKeyCount = keys.length;
                int[] roundKeys = new int[roundKeyCount];
                // Second pass re-reads values and decodes it through the same cached method; this
                // copy, not the first, becomes the round keys.
                int[] keysCopy = IntentUtils.values;
                if (keysCopy != null) {
                    int step = decryptCounterB + 57;
                    int counter = step % 128;
                    decryptCounterA = counter;
                    int copyCount;
                    int[] copied;
                    if (step % 2 != 0) {
                        copyCount = keysCopy.length;
                        copied = new int[copyCount];
                    } else {
                        copyCount = keysCopy.length;
                        copied = new int[copyCount];
                    }
                    counter += 121;
                    decryptCounterB = counter % 128;
                    int keyIndex = 0;
                    while (keyIndex < copyCount) {
                        int innerStep = decryptCounterA + 23;
                        decryptCounterB = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            int key = keysCopy[keyIndex];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-676345893);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class keyClass = (Class) CommonConfigBuilder.resolveClass(51
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            (char) Drawable.resolveOpacity(0, 0),
                                            746 - Gravity.getAbsoluteGravity(0, 0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = keyClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class);
                                    cache.put(-676345893, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            copied[keyIndex] = decodedKey;
                            keyIndex >>= 1;
                            continue;
                        }
                        int key = keysCopy[keyIndex];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-676345893);
                            if (method == null) {
                                Class keyClass = (Class) CommonConfigBuilder.resolveClass(51
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) Color.green(0),
                                        View.resolveSize(0, 0) + 746);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = keyClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 1)), int.class);
                                cache.put(-676345893, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        copied[keyIndex] = decodedKey;
                        keyIndex++;
                    }
                    keysCopy = copied;
                }
                // Copies exactly roundKeyCount entries, so both decoded arrays must be the same
                // length.
                System.arraycopy(keysCopy, 0, roundKeys, 0, roundKeyCount);
                state.index = 0;
                // Each pass reads one block, two ints starting at state.index, and writes four
                // chars; state.index is advanced only by the reflected step call at the end of the
                // pass.
                blocks: while (true) {
                    int index = state.index;
                    if (index < input.length) {
                        int word = input[index];
                        // Example: word 0x00410042 gives high1 0x0041 and low1 0x0042, and (high1
                        // << 16) + low1 rebuilds 0x00410042 as state.left.
                        char high1 = block[0] = (char) (word >> 16);
                        char low1 = block[1] = (char) word;
                        char high2 = block[2] = (char) (input[index + 1] >> 16);
                        index++;
                        char low2 = block[3] = (char) input[index];
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        // CipherState.swapKeys is called both before the rounds and after the
                        // output whitening, bracketing each block.
                        CipherState.swapKeys(roundKeys);
                        // Each round XORs left with roundKeys[round] and feeds the result through
                        // CipherState.round. The reflected method (id -1309309778) then combines
                        // that value with state into the new right half, while the old right half
                        // becomes left.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherState.round(state.left ^= roundKeys[round]);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object method = cache.get(-1309309778);
                                if (method == null) {
                                    int classId = 51 - TextUtils.getTrimmedLength("");
                                    char classFlag = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class roundClass = (Class) CommonConfigBuilder.resolveClass(classId, classFlag,
                                            747 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = roundClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 4)), Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(-1309309778, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                        }
                        // Undoes the swap left by the last round, then XORs the halves with
                        // roundKeys[16] and roundKeys[17] as the final whitening step.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // Unsigned shifts split each 32-bit half back into two chars in the same
                        // high-then-low order used when reading.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.swapKeys(roundKeys);
                        int position = state.index;
                        // Output position is twice the input index, matching the two chars
                        // produced per input int.
                        chars[position * 2] = block[0];
                        chars[position * 2 + 1] = block[1];
                        chars[position * 2 + 2] = block[2];
                        chars[position * 2 + 3] = block[3];
                        // The step method (id -1770567972) receives the state twice and is what
                        // moves state.index on to the next block.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1770567972);
                            if (method == null) {
                                Class stepClass = (Class) CommonConfigBuilder.resolveClass(50 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) TextUtils.indexOf("", "", 0, 0), 3216 - TextUtils.indexOf("", '0', 0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = stepClass.getMethod(decodeName(zero, minusOne, (byte) (minusOne + 3)), Object.class, Object.class);
                                cache.put(-1770567972, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Keeps only the first length chars. For example, three blocks yield twelve
                    // chars, and a length of 10 drops the last two.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is thrown
            // when present to surface the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    /**
     * Get DocumentType from Intent
     */
    @NonNull
    public static DocumentType getDocumentTypeExtra(Intent callerIntent) {
        int[] encodedKey = {};
        // '0' has no mirror character, so getMirror returns it unchanged (48), giving a key length
        // of 48 - 31 = 17.
        int keyLength = AndroidCharacter.getMirror('0') - 31;
        Object[] decoded = new Object[1];
        decrypt(encodedKey, keyLength, decoded);
        // The decrypted key is interned before the Serializable lookup, and the result is cast to
        // DocumentType.
        DocumentType extraDocumentType = (DocumentType) callerIntent.getSerializableExtra(((String) decoded[0]).intern());
        if (extraDocumentType != null) {
            // Counter update on the found path only; the parity check below branches on it.
            int step = (callCounterA = (callCounterB + 121) % 128) + 47;
            callCounterB = step % 128;
            if (step % 2 == 0) {
                int unused = 98 / 0;
            }
            return extraDocumentType;
        }
        // A missing extra maps to DocumentType.NONE, so callers get a non-null value as the
        // annotation promises.
        return DocumentType.NONE;
    }

    /**
     * Get Uri from Intent
     */
    @Nullable
    public static Uri getUriExtra(Intent callerIntent) {
        // Counter updates around the lookup only advance shared state and do not affect the
        // returned Uri.
        callCounterB = (callCounterA + 97) % 128;
        int[] encodedKey = {};
        // Color.green(0) is 0, so the decrypted key length is 16.
        int keyLength = 16 - Color.green(0);
        Object[] decoded = new Object[1];
        decrypt(encodedKey, keyLength, decoded);
        // Returns null when the Intent carries no Parcelable under that key, hence the Nullable
        // annotation.
        Uri extraUri = (Uri) callerIntent.getParcelableExtra(((String) decoded[0]).intern());
        callCounterB = (callCounterA + 111) % 128;
        // The Uri is returned as stored in the Intent, without validation.
        return extraUri;
    }

    /**
     * Builds a method name from the byte table.
     */
    private static String decodeName(byte count, byte offset, short base) {
        // Output length is count * 3 + 1, so count 0 produces a single character built from base
        // alone, and the table is never read.
        int value = 68 - base;
        int size = count * 3 + 1;
        int position = offset + 4;
        byte[] table = nameBytes;
        byte[] result = new byte[size];
        int index;
        // Only with no table is the size also added to the starting value; with a table the start
        // is 68 - base.
        if (table == null) {
            value = size + value;
            index = 0;
        } else {
            index = 0;
        }
        // Writes the running value, stops once size bytes are written, and otherwise adds the next
        // table delta; position starts at offset + 4 and is bumped before each read.
        while (true) {
            int next = index + 1;
            position++;
            result[index] = (byte) value;
            if (next == size) {
                // The high-byte String constructor with 0 turns each byte into a char in 0..255
                // with no charset decoding.
                return new String(result, 0);
            }
            value += table[position];
            index = next;
        }
    }

    /**
     * Installs the delta table read by decodeName; the static initializer calls it before any
     * other member runs.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 223;
    }

    /**
     * Generic cast erased at runtime lets any Throwable, checked or not, be thrown undeclared;
     * callers write throw rethrow(x) because it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
