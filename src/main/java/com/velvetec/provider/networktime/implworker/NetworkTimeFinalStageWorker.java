/*
 * Defines a worker whose doWork succeeds with its input data unchanged, plus a factory that builds
 * a one-time request for it, tagged with a string that decode produces at run time. Static
 * counters are shared by the static block, createTagRequest, doWork and decode. Each of these
 * steps the counters modulo 128, and their parity picks which branch runs. decode takes its table
 * from alphabet and its key from keyMix. initFields sets both in the static initializer, so they
 * are ready before any call.
 */
package com.velvetec.provider.networktime.implworker;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.velvetec.internal.DecodeState;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.WorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.nio.charset.StandardCharsets;

public class NetworkTimeFinalStageWorker extends Worker {
    /**
     * Lookup table that decode unmasks and then indexes, so its length bounds every index decode
     * may compute.
     */
    private static char[] alphabet;
    /**
     * Combined with a fixed 64-bit constant to form the int mask that decode subtracts from each
     * table entry.
     */
    private static int keyMix;
    private static boolean isSecondMode;
    private static boolean isFirstMode;
    // Counters driving the opaque branch conditions below
    private static int decodeCounter = 1;
    private static int decodeState;
    private static int stateIndex = 1;
    private static int stateSeed;

    static {
        initFields();
        KeyEvent.getDeadChar(0, 0);
        // With stateIndex starting at 1, stateSeed starts at 10.
        stateSeed = (stateIndex + 9) % 128;
        if ((stateIndex + 9) % 2 != 0) {
            int unused = 50 / 0;
        }
    }
    public NetworkTimeFinalStageWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public static OneTimeWorkRequest createTagRequest() {
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(NetworkTimeFinalStageWorker.class);
        Object[] objArr = new Object[1];
        // The offset is 127 minus Color.argb(0, 0, 0, 0), which packs four zero channels into 0,
        // so the offset is 127. decode adds it to each signed byte, so a byte of -5 picks table
        // entry 122.
        decode(null, null, 127 -
                        Color.argb(0, 0, 0, 0),
                "",
                objArr);
        OneTimeWorkRequest workRequest = builder.addTag(((String) objArr[0]).intern()).build();
        // Advances the shared counter once the request is built.
        stateIndex = (stateSeed + 43) % 128;
        return workRequest;
    }

    static void initFields() {
        alphabet = new char[]{};
        keyMix = -179080917;
        isSecondMode = true;
        isFirstMode = true;
    }

    @Override
    public Result doWork() {
        // Each call steps stateIndex from stateSeed, then stateSeed from stateIndex, both modulo
        // 128.
        int i = stateSeed;
        stateIndex = (i + 59) % 128;
        if ((i + 59) % 2 == 0) {
            Result result = Result.success(getInputData());
            throw null;
        }
        // The output is exactly the input data, so the next stage receives the values this stage
        // was given.
        Result result = Result.success(getInputData());
        stateSeed = (stateIndex + 71) % 128;
        if ((stateIndex + 71) % 2 != 0) {
            int unused = 82 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string from one of the three sources; the result is stored in out[0].
    private static void decode(int[] codes, String charSource, int offset, String byteSource, Object[] out) {
        // On the first call decodeCounter is 1, so check is 80 and decodeState becomes 80.
        int check = decodeCounter + 79;
        decodeState = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        // ISO-8859-1 maps each char below 256 to one byte, so bytes has one entry per char;
        // because Java bytes are signed, chars 128 to 255 come out negative.
        byte[] bytes = byteSource != null ? byteSource.getBytes(StandardCharsets.ISO_8859_1) : null;
        char[] chars = charSource != null ? charSource.toCharArray() : null;
        DecodeState ref = new DecodeState();

        char[] table = alphabet;
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            int position = 0;
            while (position < tableLength) {
                // With decodeState at 80, step is 95, which is odd, so each table entry is XORed
                // with the constant; the cast through int to char keeps the low 16 bits.
                int step = decodeState + 15;
                decodeCounter = step % 128;
                if (step % 2 == 0) {
                    unmasked[position] = (char) (int) (table[position] * -8828265930911682129L);
                    position %= 1;
                    continue;
                }
                unmasked[position] = (char) (int) (table[position] ^ 0x857bb2e8f55371afL);
                position++;
            }
            table = unmasked;
        }

        // Casting to int keeps the constant's low 32 bits before they are XORed with keyMix.
        int mask = (int) (0x857bb2e8f55371afL ^ keyMix);
        // isFirstMode is set true by initFields and never changed in this class, so the byte path
        // below is the one taken.
        if (isFirstMode) {
            char[] decoded = new char[ref.length = bytes.length];
            ref.index = 0;
            while (ref.index < ref.length) {
                // With decodeState at 80, step is 119, which is odd, so the else branch runs. It
                // reads bytes from last to first, adds offset to each to pick a table entry, and
                // subtracts mask, so the output is the input reversed and mapped through the
                // table.
                int step = decodeState + 39;
                decodeCounter = step % 128;
                if (step % 2 == 0) {
                    decoded[ref.index] = (char) (table[bytes[ref.length / ref.index] >>> offset] >>> mask);
                } else {
                    decoded[ref.index] = (char) (table[bytes[(ref.length - 1) - ref.index] + offset] - mask);
                    ref.index++;
                }
            }

            out[0] = new String(decoded);
        } else if (isSecondMode) {
            decodeState = (decodeCounter + 1) % 128;
            // Performs the same reversed lookup as the byte path, but over the chars of
            // charSource, and subtracts offset instead of adding it.
            char[] decoded = new char[ref.length = chars.length];
            ref.index = 0;
            while (ref.index < ref.length) {
                decoded[ref.index] = (char) (table[chars[(ref.length - 1) - ref.index] - offset] - mask);
                ref.index++;
            }
            out[0] = new String(decoded);
        } else {
            // Performs the same lookup as the char path, taking its values from the int array
            // codes.
            char[] decoded = new char[ref.length = codes.length];
            ref.index = 0;
            while (ref.index < ref.length) {
                decodeCounter = (decodeState + 117) % 128;
                decoded[ref.index] = (char) (table[codes[(ref.length - 1) - ref.index] - offset] - mask);
                ref.index++;
            }
            out[0] = new String(decoded);
        }
    }
}
