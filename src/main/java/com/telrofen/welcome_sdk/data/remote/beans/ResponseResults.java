/*
 * Turns a JSON response body into one holder with a status pair, four optional result sections and
 * a map of extras, and exposes them through getters. parse reads the body once and looks up each
 * section under a key string that decodeString produces at runtime. Each object it finds goes to
 * that section's own parse method, and a missing section is left null. decodeString builds its
 * output from a character table, running it through methods that are loaded by reflection, named
 * by buildName and cached in CommonConfigBuilder.methodCache. Every instance shares the same
 * static counters, and parse, the getters and decodeString all update them as they run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeBuffer;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import results.ResultPair;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResults {
    /**
     * Byte table that buildName reads its name steps from. initNameBytes sets it in the static
     * initializer, so it is non-null before decodeString first calls buildName.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * The four counters below are shared by every instance and kept in 0..127 by the % 128 on each
     * update; most methods read one and write the other.
     */
    private static int decodeFlow;
    private static int decodeRound;
    private static int flowState;
    private static int flowStep;
    /**
     * Character table that decodeString maps through a reflective method and then indexes with the
     * input codes. It is empty here, so the mapping loop runs zero times and the copy is empty
     * too.
     */
    private static char[] alphabet;
    /**
     * Passed through a second reflective int method; decodeString subtracts the result from every
     * character it looks up in the table.
     */
    private static int charShift;
    /**
     * These two flags choose which input decodeString reads. useByteInput is tested first and both
     * are set true in the static initializer, so as set here the byte path always returns before
     * the char or int-code paths are reached.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;

    /**
     * Holds the status and message from the response; it is null when the body has no matching
     * object, and then both status getters return null.
     */
    private ResultPair pair;

    private IdVerificationResults idVerification;

    private LivenessCheckResults liveness;

    private FacialRecognitionResults facialRecognition;

    private GovernmentValidationResults governmentValidation;

    /**
     * Built by JSONUtils.parseExtras from the whole top-level response object, not from one
     * section.
     */
    private Map<String, Object> extras;

    static {
        nameSeed = 0;
        // Runs first, so the name table and nameSeed exist before any decodeString call resolves a
        // method name.
        initNameBytes();
        decodeFlow = 0;
        decodeRound = 1;
        flowState = 0;
        flowStep = 1;
        alphabet = new char[]{};
        charShift = 1317680236;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Leaves every section and the pair null; only the private constructor, via parse, fills them.
     */
    public ResponseResults() {}

    /**
     * Unpacks the instance from args[0] and returns its pair's status cast to ResultsStatus, or
     * null when there is no pair, advancing the shared counters on the way.
     */
    private static Object readStatus(Object[] args) {
        ResponseResults results = (ResponseResults) args[0];
        int step = (flowStep + 107) % 128;
        flowState = step;
        ResultPair pair = results.pair;
        if (pair != null) {
            step += 23;
            flowStep = step % 128;
            int parity = step % 2;
            ResultsStatus status = (ResultsStatus) pair.status;
            if (parity == 0) {
                throw null;
            }
            return status;
        }
        step += 51;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 83 / 0;
        }
        return null;
    }

    /**
     * Ignores seed, salt and identity and simply forwards args to readStatus; getStatus wraps
     * itself in a one-element array for this.
     */
    public static Object dispatch(Object[] args, int seed, int salt, int identity) {
        return readStatus(args);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(String chars, int[] codes, String bytes, int offset, Object[] out) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            // buffer carries the current index and total length that the loops read, and the
            // reflective step call receives it as both arguments.
            DecodeBuffer buffer = new DecodeBuffer();
            char[] table = ResponseResults.alphabet;
            Throwable error;
            decode: {
                if (table != null) {
                    int round = decodeRound + 45;
                    decodeFlow = round % 128;
                    int length;
                    char[] mapped;
                    int start;
                    // On an odd round the copy starts at 1, so mapped[0] keeps the default '\0';
                    // on an even round every entry is mapped.
                    if (round % 2 != 0) {
                        length = table.length;
                        mapped = new char[length];
                        start = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        start = 0;
                    }
                    for (; start < length; start++) {
                        char c = table[start];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The method is looked up once under a fixed int key; later calls
                            // reuse the cached Method and skip loading the class.
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 42;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class target = (Class) CommonConfigBuilder.loadClass(nameLength,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                        TextUtils.indexOf("", "", 0) + 3611);
                                // With nameSeed 173, base is 173 & 3 = 1 and seed is 0, so
                                // buildName is asked for a one-byte name and never reads its
                                // table.
                                byte base = (byte) (nameSeed & 3);
                                byte seed = (byte) (base - 1);
                                method = target.getMethod(buildName(base, seed, (byte) seed), int.class);
                                methodCache.put(74796453, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        mapped[start] = charValue;
                    }
                    // Only the local reference is replaced; the static alphabet array keeps its
                    // original contents for the next call.
                    table = mapped;
                }
                int shift = ResponseResults.charShift;
                int shiftValue;
                try {
                    Object[] callArgs = {shift};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        Class target = (Class) CommonConfigBuilder.loadClass(Color.red(0) + 67,
                                (char) Color.argb(0, 0, 0, 0), 1926 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte base = (byte) 2;
                        byte seed = (byte) (base - 2);
                        method = target.getMethod(buildName(base, seed, (byte) seed), int.class);
                        methodCache.put(1504177578, method);
                    }
                    // The reflective result is unboxed to int; a wrong return type surfaces as a
                    // ClassCastException caught below.
                    shiftValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable failure) {
                    error = failure;
                    break decode;
                }
                if (useByteInput) {
                    decodeRound = (decodeFlow + 15) % 128;
                    // The output gets one char per input byte, and buffer.length is set in the
                    // same expression so the loop bound matches.
                    char[] result = new char[buffer.length = byteInput.length];
                    buffer.index = 0;
                    // Nothing in this loop increments buffer.index itself; the loop can end only
                    // when the reflective call further down moves it forward.
                    while (true) {
                        int index = buffer.index;
                        int length = buffer.length;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        // Reads the input in reverse: with 3 bytes, index 0 reads byteInput[2],
                        // index 1 reads [1] and index 2 reads [0], because length was decremented
                        // to 2 before the subtraction.
                        result[index] = (char) (table[byteInput[length - index] + offset] - shiftValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = buffer;
                            callArgs[0] = buffer;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int nameLength = 33 - TextUtils.indexOf("", '0');
                                char c = (char) KeyEvent.keyCodeFromString("");
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class target = (Class) CommonConfigBuilder.loadClass(nameLength, c,
                                        2646 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte base = (byte) 0;
                                byte seed = (byte) base;
                                method = target.getMethod(buildName(base, seed, (byte) seed), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        // Only decodeFlow changes here; the loop bound still comes from buffer.
                        decodeFlow = (decodeRound + 85) % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                if (useCharInput) {
                    int round = decodeRound + 33;
                    decodeFlow = round % 128;
                    char[] result;
                    if (round % 2 != 0) {
                        result = new char[buffer.length = charInput.length];
                    } else {
                        result = new char[buffer.length = charInput.length];
                    }
                    buffer.index = 0;
                    while (true) {
                        int index = buffer.index;
                        int length = buffer.length;
                        if (index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        length--;
                        // Same reversed walk as the byte path, except offset is subtracted from
                        // each char code before it indexes the table.
                        result[index] = (char) (table[charInput[length - index] - offset] - shiftValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = buffer;
                            callArgs[0] = buffer;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int nameLength = KeyEvent.getDeadChar(0, 0) + 34;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) CommonConfigBuilder.loadClass(nameLength,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        2646 - (android.os.Process.myPid() >> 22));
                                byte base = (byte) 0;
                                byte seed = (byte) base;
                                method = target.getMethod(buildName(base, seed, (byte) seed), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                    }
                }
                // The int-code path is reached only when both input flags are false. Unlike the
                // loops above, it advances index itself and writes it back into buffer on every
                // pass.
                int index = 0;
                char[] result = new char[buffer.length = codes.length];
                while (true) {
                    buffer.index = index;
                    index = buffer.index;
                    int length = buffer.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    result[index] = (char) (table[codes[length - index] - offset] - shiftValue);
                    index++;
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException, so the cause
            // is rethrown when present and the callee's own exception reaches the caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave this method even though it declares no
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the parsed parts as given, and any of them may be null; parse is the only caller.
     */
    private ResponseResults(ResultPair pair, IdVerificationResults idVerification,
                            LivenessCheckResults liveness, FacialRecognitionResults facialRecognition,
                            GovernmentValidationResults governmentValidation, Map<String, Object> extras) {
        this.pair = pair;
        this.idVerification = idVerification;
        this.liveness = liveness;
        this.facialRecognition = facialRecognition;
        this.governmentValidation = governmentValidation;
        this.extras = extras;
    }

    /**
     * The body is read once with string(), and an OkHttp body cannot be read a second time. A body
     * that is not a JSON object makes the JSONObject constructor throw JSONException.
     */
    public static ResponseResults parse(ResponseBody body) throws IOException, JSONException {
        String jsonString = body.string();
        JSONObject data = new JSONObject(jsonString);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset works out to
        // -16777089 + 16777216 = 127.
        int pairOffset = -16777089 - Color.rgb(0, 0, 0);
        Object[] pairKey = new Object[1];
        GovernmentValidationResults validationResults = null;
        decodeString(null, null, "", pairOffset, pairKey);
        // optJSONObject returns null when the key is missing or maps to something other than an
        // object, which leaves pair null.
        JSONObject statusData = data.optJSONObject(((String) pairKey[0]).intern());
        ResultPair pair = statusData != null ? JSONUtils.parseResultPair(statusData) : null;
        int idOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] idKey = new Object[1];
        decodeString(null, null, "", idOffset, idKey);
        // The id section is parsed only when present; otherwise verificationResults stays null.
        JSONObject validationData = data.optJSONObject(((String) idKey[0]).intern());
        IdVerificationResults verificationResults = null;
        if (validationData != null) {
            flowStep = (flowState + 67) % 128;
            verificationResults = IdVerificationResults.parse(validationData);
        }
        // keyCodeFromString returns 0 for an unknown name, so this offset is 127 as well.
        int livenessOffset = 127 - KeyEvent.keyCodeFromString("");
        Object[] livenessKey = new Object[1];
        decodeString(null, null, "", livenessOffset, livenessKey);
        JSONObject livenessData = data.optJSONObject(((String) livenessKey[0]).intern());
        LivenessCheckResults checkResults = null;
        if (livenessData != null) {
            flowState = (flowStep + 21) % 128;
            checkResults = LivenessCheckResults.parse(livenessData);
            flowStep = (flowState + 1) % 128;
        }
        // A measure spec of 0 means unspecified mode with size 0, so resolveSizeAndState returns 0
        // and the offset is 127.
        int facialOffset = 127 - View.resolveSizeAndState(0, 0, 0);
        Object[] facialKey = new Object[1];
        decodeString(null, null, "", facialOffset, facialKey);
        JSONObject facialData = data.optJSONObject(((String) facialKey[0]).intern());
        FacialRecognitionResults recognitionResults = null;
        if (facialData != null) {
            recognitionResults = FacialRecognitionResults.parse(facialData);
        }
        int govOffset = View.resolveSize(0, 0) + 127;
        Object[] govKey = new Object[1];
        decodeString(null, null, "", govOffset, govKey);
        JSONObject govValidationData = data.optJSONObject(((String) govKey[0]).intern());
        if (govValidationData != null) {
            int step = flowStep + 1;
            flowState = step % 128;
            if (step % 2 != 0) {
                validationResults = GovernmentValidationResults.parse(govValidationData);
                int trap = 11 / 0;
            } else {
                validationResults = GovernmentValidationResults.parse(govValidationData);
            }
        }
        // Extras are taken after every section, from the same top-level object.
        Map<String, Object> extras = JSONUtils.parseExtras(data);

        return new ResponseResults(pair, verificationResults, checkResults,
                recognitionResults, validationResults, extras);
    }

    /**
     * The seed and salt passed here cancel out and the identity hash is ignored, so the result is
     * readStatus applied to this instance.
     */
    public final ResultsStatus getStatus() {
        return (ResultsStatus) dispatch(new Object[]{this}, -260232272, 260232272, System.identityHashCode(this));
    }

    /**
     * Returns the localized needs-review text for a MANUAL status, the pair's message formatted
     * into a decoded format string for any other status, and null when there is no pair.
     */
    public final String getStatusMessage(Context ctx) {
        int state = ResponseResults.flowState;
        int step = state + 17;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        ResultPair pair = this.pair;
        if (pair != null) {
            if (pair.status == ResultsStatus.MANUAL) {
                int next = flowStep + 99;
                flowState = next % 128;
                if (next % 2 != 0) {
                    ctx.getString(ResourceIds.string.onboard_sdk_results_needs_review);
                    throw null;
                }
                return ctx.getString(ResourceIds.string.onboard_sdk_results_needs_review);
            }
            int formatOffset = 126 - TextUtils.lastIndexOf("", '0');
            Object[] format = new Object[1];
            decodeString(null, null, "", formatOffset, format);
            // The decoded format receives this.pair.message as its only argument; this is the same
            // pair already checked for null above.
            return String.format(((String) format[0]).intern(), this.pair.message);
        }
        state += 101;
        flowStep = state % 128;
        return null;
    }

    /**
     * Returns the id-verification section, or null if the response lacked it, and advances
     * flowStep.
     */
    public final IdVerificationResults getIdVerification() {
        int step = flowState + 9;
        flowStep = step % 128;
        IdVerificationResults results;
        if (step % 2 == 0) {
            results = idVerification;
            int trap = 95 / 0;
        } else {
            results = idVerification;
        }
        return results;
    }

    /**
     * Returns the liveness section, or null, and advances flowStep from flowState.
     */
    public final LivenessCheckResults getLivenessCheck() {
        int state = ResponseResults.flowState;
        LivenessCheckResults liveness = this.liveness;
        flowStep = (state + 5) % 128;
        return liveness;
    }

    /**
     * Returns the facial-recognition section, or null, and advances flowState from flowStep.
     */
    public final FacialRecognitionResults getFacialRecognition() {
        int step = ResponseResults.flowStep;
        FacialRecognitionResults results = facialRecognition;
        flowState = (step + 47) % 128;
        return results;
    }

    public final GovernmentValidationResults getGovernmentValidation() {
        int step = flowStep + 107;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return governmentValidation;
    }

    public final Map<String, Object> getExtras() {
        int step = ResponseResults.flowStep;
        Map<String, Object> extras = this.extras;
        int next = step + 103;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return extras;
    }

    // Builds a reflective method name from nameBytes.
    private static String buildName(byte base, int lengthSeed, byte start) {
        int length = 1 - lengthSeed * 3;
        int value = 121 - base;
        int position = start * 2 + 4;
        byte[] table = nameBytes;
        byte[] name = new byte[length];
        int written;
        // When the table is missing, the first byte is taken from length and position instead of
        // base.
        if (table == null) {
            value = length + -position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            name[written] = (byte) value;
            if (++written == length) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in 0..255.
                return new String(name, 0);
            }
            value += -table[position];
            position++;
        }
    }

    /**
     * Gives buildName an empty table and sets nameSeed to 173, from which decodeString derives its
     * buildName base.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 173;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the Throwable is rethrown unchanged without
     * any wrapper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
