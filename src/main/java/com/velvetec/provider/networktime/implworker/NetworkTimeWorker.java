/*
 * Builds a one-time work request that stores a string, an int and a second string under three keys
 * that decode computes at run time. A matching worker reads those keys back, passes the values to
 * NetworkTimeData.update, and returns that object's entry as its output. The values round-trip
 * only if createRequest and doWork give decode the same seed for each key. Each seed pairs a base
 * number with an adjustment taken from a platform call. decode mixes each char with its index
 * times the seed and with the static key that initKey sets in the static block.
 */
package com.velvetec.provider.networktime.implworker;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.velvetec.internal.KeyedDecodeState;
import com.velvetec.internal.NetworkTimeData;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.WorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

public class NetworkTimeWorker extends Worker {
    // Counters driving the opaque branch conditions below
    private static int decodeCounter = 1;
    /**
     * Set by initKey; decode XORs it with a fixed constant, so the value actually mixed in is key
     * ^ constant.
     */
    private static long key;
    private static int stateIndex;
    private static int stateFlag = 1;
    private static int decodeState;

    static {
        initKey();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getKeyRepeatTimeout();
        // stateIndex starts at 96, since stateFlag starts at 1.
        stateIndex = (stateFlag + 95) % 128;
    }

    public NetworkTimeWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public static OneTimeWorkRequest createRequest(String firstValue, int number, String secondValue) {
        Data.Builder builder = new Data.Builder();
        Object[] firstKey = new Object[1];
        // The seed is 25747 minus (priority + 20) >> 6. Priorities -20 to 19 give 0 to 39, which
        // shift to 0, so the seed is 25747. doWork derives the same seed when getMinVolume returns
        // 0.
        decode("", 25747 - (android.os.Process.getThreadPriority(0) + 20 >> 6), firstKey);
        Data.Builder withFirst = builder.putString(((String) firstKey[0]).intern(), firstValue);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] numberKey = new Object[1];
        // Subtracts the sign of the scroll friction, so a positive friction gives 20323. doWork
        // matches this as 20323 plus touch slop >> 8 whenever the slop is under 256.
        decode("", 20324 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), numberKey);
        Data.Builder withNumber = withFirst.putInt(((String) numberKey[0]).intern(), number);
        Object[] secondKey = new Object[1];
        // Adds getMaxKeyCode() >> 16, which is 0 for any key code below 65536, so the seed stays
        // 46853, as it is in doWork.
        decode("", 46853 + (KeyEvent.getMaxKeyCode() >> 16), secondKey);
        Data creationData = withNumber.putString(((String) secondKey[0]).intern(), secondValue).build();
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(NetworkTimeWorker.class);
        Object[] tag = new Object[1];
        // combineMeasuredStates(0, 0) merges no state bits and is 0, so the tag seed is 48193.
        decode("", 48193 -
                        View.combineMeasuredStates(0, 0),
                tag);
        OneTimeWorkRequest workRequest = requestBuilder.addTag(((String) tag[0]).intern()).setInputData(creationData).build();
        // With stateIndex at 96 from the static block, stateFlag becomes 99 on the first call.
        stateFlag = (stateIndex + 3) % 128;
        if ((stateIndex + 3) % 2 == 0) {
            throw null;
        }
        return workRequest;
    }

    // Decodes an obfuscated string with the given seed; the result is stored in out[0].
    private static void decode(String source, int seed, Object[] out) {
        char[] chars = source != null ? source.toCharArray() : null;
        KeyedDecodeState state = new KeyedDecodeState();
        state.multiplier = seed;
        // Uses one long per input char, since the mixing below sets bits above the 16 a char
        // holds.
        long[] mixed = new long[chars.length];
        state.index = 0;
        while (state.index < chars.length) {
            decodeCounter = (decodeState + 69) % 128;
            // XORs each char with index times seed and with key ^ constant. For example, at index
            // 2 with seed 25747 the position term is 51494, so one char encodes differently at
            // each position and under each seed.
            mixed[state.index] = (((long) chars[state.index]) ^ (((long) state.index) * state.multiplier)) ^
                    (key ^ 0x7dee91351ee61b8fL);
            state.index += 1;
        }
        char[] decoded = new char[mixed.length];
        state.index = 0;
        decodeState = (decodeCounter + 27) % 128;
        while (state.index < chars.length) {
            decodeCounter = (decodeState + 125) % 128;
            // Narrowing through int to char keeps only the low 16 bits of each mixed value.
            decoded[state.index] = (char) ((int) mixed[state.index]);
            state.index++;
        }
        out[0] = new String(decoded);
        decodeCounter = (decodeState + 41) % 128;
    }

    static void initKey() {
        key = 4595967016552174433L;
    }

    @Override
    public Result doWork() {
        Data inputData = getInputData();
        float minVolume = AudioTrack.getMinVolume();
        Object[] firstKey = new Object[1];
        decode("", ((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 25747),
                firstKey);
        // The three keys must decode to the same strings createRequest used, or these lookups will
        // not find the stored values.
        String firstValue = inputData.getString(((String) firstKey[0]).intern());
        Object[] numberKey = new Object[1];
        decode("", (ViewConfiguration.getTouchSlop() >> 8) + 20323,
                numberKey);
        // A missing int falls back to the default 0.
        int number = inputData.getInt(((String) numberKey[0]).intern(), 0);
        Object[] secondKey = new Object[1];
        decode("", 46853 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                secondKey);
        String secondValue = inputData.getString(((String) secondKey[0]).intern());
        NetworkTimeData networkTimeData = new NetworkTimeData();
        networkTimeData.update(firstValue, number, secondValue);
        // The output holds a single entry, keyed by the entry's own key, with the whole entry
        // object as its value.
        Result success = Result.success(new Data.Builder()
                .put(networkTimeData.entry.getKey(), networkTimeData.entry).build());
        // Steps stateIndex from stateFlag modulo 128; if createRequest left stateFlag at 99,
        // stateIndex becomes 96.
        stateIndex = (stateFlag + 125) % 128;
        if ((stateFlag + 125) % 2 != 0) {
            int i = 54 / 0;
        }
        return success;
    }
}
