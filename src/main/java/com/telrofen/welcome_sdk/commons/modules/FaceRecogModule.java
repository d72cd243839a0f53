/*
 * Builds the single RecogManager the app's recognition features use, and publishes it as an
 * Observable whose construction runs on an I/O thread. For each model, providesRecogKitManager
 * gets a model file from FileUtils.getModelFile, creates the matching detector or recognition kit,
 * sets its thread count and attaches it to the manager. Around each kit, a pair of is…UpdateNeeded
 * and on…Updated methods compares a value stored in SharedPreferences with an expected one; after
 * the new model loads, the on… method may delete an older file and writes the new value. File
 * names, preference keys and values are built at run time by decodeString and decodeXorString,
 * which call reflective helpers cached in CommonConfigBuilder.methodCache. The static fields here
 * are shared by every call, so the static initializer must set them before any decode runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.XorDecodeState;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Module to provide the detection and template extraction models through the {@link RecogManager}.
 */
@Module
public class FaceRecogModule {
    /**
     * Bytes that buildMethodName adds up, one after another, to spell the names of reflective
     * helper methods; initMethodNameData sets them before any lookup needs them.
     */
    private static byte[] methodNameData = null;
    /**
     * Masked per lookup (with 1, 2, 0x18 or 0x19) to give the first-character seed of a helper
     * name; after initMethodNameData it is 239, so masking with 1 gives 1 and masking with 2 gives
     * 2.
     */
    private static int methodNameSeed;
    /**
     * When true, decodeString decodes its byte input and returns from that branch, so the char and
     * int branches run only while this flag is false.
     */
    private static boolean decodeFromBytes;
    /**
     * Lookup table that decodeString passes, char by char, through a reflective helper before
     * using it; inputs plus or minus the offset index into the mapped copy.
     */
    private static char[] charTable;
    /**
     * Passed through a reflective helper once per decodeString call; that helper's result is
     * subtracted from every looked-up table char.
     */
    private static int charTableKey;
    /**
     * Together with the two fields below, this is XORed with the same 64-bit literal and folded
     * into every char that decodeXorString produces.
     */
    private static char xorCharKey;
    private static long xorLongKey;
    /**
     * Widened to long and XORed with the 64-bit literal, then cast back to int; only the low 16
     * bits remain once the whole term is narrowed to char.
     */
    private static int xorIntKey;
    /**
     * Selects the char-array branch of decodeString, which runs only when decodeFromBytes is
     * false.
     */
    private static boolean decodeFromChars;
    // Counters used only by the string decoders
    private static int decodeCounterA;
    private static int decodeCounterB;
    // Counters used by the control flow of the module methods
    private static int flowCounterA;
    /**
     * Each update sets one counter to (the other + an odd constant) % 128, so both stay within
     * 0..127. Their parity picks between branch pairs in the provider and checker methods.
     */
    private static int flowCounterB;

    /**
     * Decoded once during class initialization and interned, so every use shares one String
     * instance.
     */
    private static final String SELFIE_FD_MODEL_FILENAME;

    static {
        // The name data has to exist before decodeString runs, because each reflective lookup
        // inside decodeString calls buildMethodName.
        methodNameSeed = 0;
        initMethodNameData();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        // The keys have to be set before the decodeString call below, which reads charTable,
        // charTableKey and both branch flags.
        initDecodeKeys();
        // View.combineMeasuredStates(0, 0) is 0 | 0 = 0, so the offset here is 127.
        int offset = View.combineMeasuredStates(0, 0) + 127;
        Object[] result = new Object[1];
        decodeString(null, null, "", offset, result);
        SELFIE_FD_MODEL_FILENAME = ((String) result[0]).intern();
        // The counters start as A = 0 and B = 1, so this line sets flowCounterB to (0 + 51) % 128
        // = 51.
        flowCounterB = (flowCounterA + 51) % 128;
    }

    /**
     * Sets the decoder keys and flags that both decoders read. The static initializer calls it
     * before its first decodeString call; calling it again resets every key to these same values.
     */
    static void initDecodeKeys() {
        charTable = new char[]{};
        charTableKey = 1317680563;
        decodeFromChars = true;
        decodeFromBytes = true;
        xorLongKey = -6417113480383064453L;
        xorIntKey = -555293623;
        xorCharKey = '\ue449';
    }

    /**
     * Decodes an obfuscated string through the character table and stores it in result[0].
     */
    private static void decodeString(String charInput, int[] intInput, String byteInput, int offset, Object[] result) {
        // Works in three stages: it maps charTable through a cached reflective helper, turns
        // charTableKey into a subtrahend through a second helper, and then reads the chosen input
        // from last to first. Each output char is the mapped table entry at (input value ± offset)
        // minus that subtrahend. The result is returned through result[0] rather than a return
        // value.
        try {
            Object byteSource = byteInput;
            if (byteInput != null) {
                // Example: with decodeCounterB at 1, decodeCounterA becomes (1 + 49) % 128 = 50.
                decodeCounterA = (decodeCounterB + 49) % 128;
                // getBytes with a charset name throws UnsupportedEncodingException if the name is
                // unknown; the outer catch hands that exception on unchanged.
                byteSource = byteInput.getBytes("");
            }
            byte[] inputBytes = (byte[]) byteSource;
            // A null charInput stays null, so the char branch needs a non-null charInput whenever
            // it runs.
            char[] inputChars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            // One cursor carries the loop index and length, and the reflective stepper mutates it
            // between iterations.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            decode: {
                // With no table, the mapping stage is skipped and indexing uses the raw static
                // table reference.
                if (table != null) {
                    int counter = decodeCounterA + 107;
                    decodeCounterB = counter % 128;
                    int length;
                    char[] mapped;
                    int position;
                    if (counter % 2 == 0) {
                        length = table.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = table.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char tableChar = table[position];
                        char mappedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The map is shared across the class, and each helper has its own
                            // fixed int key. The first call resolves the method through loadClass
                            // and buildMethodName and stores it, and every later call reuses the
                            // stored Method.
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                // Color.blue(0) is 0, so the class index is 41. The getMirror('0')
                                // - 48 expression and the sign of the thread time (-1, 0 or 1)
                                // give the other two loadClass arguments.
                                int classIndex = Color.blue(0) + 41;
                                char classKey = (char) (AndroidCharacter.getMirror('0') - 48);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class decoderClass = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 3610);
                                // With methodNameSeed at 239 the seed is 1 and the offset is -1,
                                // so the length argument is 0 and buildMethodName returns a
                                // one-character name.
                                byte nameSeed = (byte) (methodNameSeed & 1);
                                byte nameOffset = (byte) -nameSeed;
                                method = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), int.class);
                                methodCache.put(74796453, method);
                            }
                            // The helper is static and takes the char widened to int. Its result
                            // is cast to Character, so a different return type would fail with
                            // ClassCastException, which the catch below records.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, whether lookup, access or thrown by the helper, is kept
                            // and the labelled block is left, so that the cause can be unwrapped
                            // after it.
                            error = e;
                            break decode;
                        }
                        mapped[position] = mappedChar;
                    }
                    // Only the local reference is replaced; the static charTable stays unmapped,
                    // so every call maps it again from scratch.
                    table = mapped;
                }
                int tableKey = charTableKey;
                int keyValue;
                try {
                    Object[] args = {tableKey};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        int classIndex = Color.blue(0) + 67;
                        char classKey = (char) Color.red(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class decoderClass = (Class) CommonConfigBuilder.loadClass(classIndex, classKey,
                                1927 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte nameSeed = (byte) (methodNameSeed & 2);
                        byte nameOffset = (byte) (nameSeed - 3);
                        method = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), int.class);
                        methodCache.put(1504177578, method);
                    }
                    // The mapped key is the value subtracted from each table entry in all three
                    // decode branches.
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                if (decodeFromBytes) {
                    // Sizes the output and the cursor length together. A null byteInput makes this
                    // throw NullPointerException, which reaches the outer catch.
                    char[] decoded = new char[cursor.length = inputBytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            String decodedString = new String(decoded);
                            decodeCounterA = (decodeCounterB + 5) % 128;
                            result[0] = decodedString;
                            return;
                        }
                        decodeCounterB = (decodeCounterA + 27) % 128;
                        // Decrementing the copy of the length makes length - index equal the
                        // mirrored position. Example: with 5 bytes, index 0 reads byte 4 and index
                        // 4 reads byte 0, so the output comes out reversed.
                        length--;
                        // Adds the offset to each byte before indexing the mapped table. A sum
                        // below 0 or past the table end throws ArrayIndexOutOfBoundsException.
                        decoded[index] = (char) (table[inputBytes[length - index] + offset] - keyValue);
                        // The stepper gets the same cursor as both arguments. Nothing else in this
                        // loop changes cursor.index, so the loop moves forward only through that
                        // call.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.loadClass(TextUtils.getOffsetAfter("", 0) + 34,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16),
                                        2646 - TextUtils.getCapsMode("", 0, 0));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed - 1);
                                method = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Works the same way as the byte branch, except that the offset is subtracted from
                // each input char instead of added.
                if (decodeFromChars) {
                    char[] decoded = new char[cursor.length = inputChars.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        length--;
                        // Example: with 3 chars, index 1 reads inputChars[1], the middle element,
                        // and index 0 reads inputChars[2].
                        decoded[index] = (char) (table[inputChars[length - index] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.loadClass(TextUtils.lastIndexOf("", '0') + 35,
                                        (char) Color.blue(0), (ViewConfiguration.getScrollBarSize() >> 8) + 2646);
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed - 1);
                                method = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Reached only when both flags are false. Here intInput must be non-null, and the
                // loop advances its own index instead of calling the stepper.
                int index = 0;
                char[] decoded = new char[cursor.length = intInput.length];
                while (true) {
                    cursor.index = index;
                    // Writing the index into the cursor and reading it back keeps cursor.index in
                    // step with the local counter at each pass.
                    index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    decoded[index] = (char) (table[intInput[length - index] - offset] - keyValue);
                    index++;
                }
                // For int input, the same mirrored indexing applies: element length-1-index, minus
                // the offset, selects the table entry.
                String decodedString = new String(decoded);
                int counter = decodeCounterA + 1;
                decodeCounterB = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 33 / 0;
                    result[0] = decodedString;
                    return;
                }
                result[0] = decodedString;
                return;
            }
            // Method.invoke wraps anything a helper throws in InvocationTargetException. Throwing
            // the cause surfaces the helper's own exception, and a failure without a cause is
            // thrown as is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes on checked and unchecked throwables alike without wrapping them, even though
            // this method declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string with a rolling xor key and stores it in result[0].
     */
    private static void decodeXorString(String key, int keyShift, String seed, char keyMask, String encoded, Object[] result) {
        // Decodes one char per pass, and each pass depends on the passes before it. Two reflective
        // helpers read a seed index and a key index from the shared state, a third updates the
        // state, and a fourth maps a mixed value into a new seed char. The output char is
        // state.current XORed with the encoded char and the static key terms. The key needs at
        // least four chars (index % 4) and the seed at least three.
        try {
            Object encodedSource;
            if (encoded != null) {
                encodedSource = encoded.toCharArray();
                // The counter updates in this method only change decodeCounterA and B; they do not
                // affect the decoded chars.
                decodeCounterB = (decodeCounterA + 111) % 128;
            } else {
                encodedSource = encoded;
            }
            char[] encodedChars = (char[]) encodedSource;
            Object seedSource;
            if (seed != null) {
                seedSource = seed.toCharArray();
                decodeCounterB = (decodeCounterA + 61) % 128;
            } else {
                seedSource = seed;
            }
            char[] seedChars = (char[]) seedSource;
            // A null key stays null, and the length read below then throws NullPointerException,
            // which is caught and rethrown by the outer handler.
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            XorDecodeState state = new XorDecodeState();
            int keyLength = keyChars.length;
            // Works on copies, so the mutations below never reach the caller's strings or their
            // char arrays.
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // The keyMask is mixed into the first key char, and keyShift is added to the third
            // seed char with char wraparound. Example: a keyShift of 65537 adds 1, the same as a
            // shift of 1.
            keyCopy[0] ^= keyMask;
            seedCopy[2] += (char) keyShift;
            int encodedLength = encodedChars.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // Runs in strict order: char i cannot be produced before chars 0..i-1, because every
            // pass rewrites entries of seedCopy and keyCopy.
            while (state.index < encodedLength) {
                decodeCounterA = (decodeCounterB + 39) % 128;
                Throwable error;
                step: {
                    Map methodCache;
                    int seedIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        methodCache = CommonConfigBuilder.methodCache;
                        // Helper (cache key -741942535) that turns the state into an index into
                        // seedCopy; it must stay below the seed length.
                        Object method = methodCache.get(-741942535);
                        if (method == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.loadClass(View.resolveSize(0, 0) + 45,
                                    (char) (4878 - TextUtils.getTrimmedLength("")), 3303 - TextUtils.indexOf("", '0'));
                            byte nameSeed = (byte) (methodNameSeed & 0x18);
                            byte nameOffset = (byte) -1;
                            method = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class);
                            methodCache.put(-741942535, method);
                        }
                        seedIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        // Second helper, taking the same state, that gives the index into keyCopy
                        // that this pass reads and overwrites.
                        Object keyMethod = methodCache.get(-926250207);
                        if (keyMethod == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.loadClass(79
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (Color.red(0) + 12796),
                                    876 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte nameSeed = (byte) (methodNameSeed & 0x19);
                            byte nameOffset = (byte) -1;
                            keyMethod = decoderClass.getMethod(buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1)), Object.class);
                            methodCache.put(-926250207, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Cycles through the first four key chars. Example: index 5 uses keyCopy[1].
                    // Even 65535 * 32718 = 2,144,174,130 fits in an int, so this product never
                    // overflows.
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char seedChar = seedCopy[seedIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        // This helper takes the state and two ints and returns nothing; its effect
                        // shows up only through the state fields read later, such as
                        // state.current.
                        Object method = methodCache.get(-1287371856);
                        if (method == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.loadClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 77, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    3799 - View.MeasureSpec.getMode(0));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = decoderClass.getMethod("", parameterTypes);
                            methodCache.put(-1287371856, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Uses the key char at the helper-chosen index, not the cyclic one, with the
                    // same multiplier and the same range bound.
                    int mixedValue = keyCopy[keyIndex] * 32718;
                    char nextSeedChar = seedCopy[seedIndex];
                    char mappedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextSeedChar;
                        args[0] = mixedValue;
                        Object method = methodCache.get(-1881309358);
                        if (method == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.loadClass(MotionEvent.axisFromString("") + 38,
                                    (char) Color.red(0), Color.green(0) + 3468);
                            // The name seed is the length of methodNameData, and the offset is
                            // that length minus 5.
                            byte nameSeed = (byte) methodNameData.length;
                            byte nameOffset = (byte) (nameSeed - 5);
                            String methodName = buildMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = decoderClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-1881309358, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Feedback step: the mapped char replaces the seed entry at keyIndex, and
                    // state.current replaces the key entry at keyIndex, so later passes see both
                    // updates.
                    seedCopy[keyIndex] = mappedChar;
                    char stateValue = keyCopy[keyIndex] = state.current;
                    int index = state.index;
                    // The XOR is computed in long, and the final cast to char keeps only the low
                    // 16 bits of the whole expression.
                    decoded[index] = (char) (int) (stateValue ^ encodedChars[index]
                            ^ (xorLongKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (xorIntKey ^ 0xa7e7a9e6dee6e449L)
                            ^ (char) (int) (xorCharKey ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    decodeCounterA = (decodeCounterB + 77) % 128;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs synchronously and does file I/O and model loading, which is why
     * providesRecogKitManagerObservable wraps it to run on an I/O thread. Singleton scope means
     * this method runs at most once per component. A kit whose file is missing, or whose classes
     * fail to load, is never set on the manager.
     */
    @Provides
    @Singleton
    RecogManager providesRecogKitManager(Application application, SharedPreferences sharedPreferences) {
        RecogManager recogManager;
        File fileToWriteTo;
        File recogKitModelFile;
        File spoofDetectionModelFile;
        File faceAttributesDetectorKitModelFile;

        Object[] logArgs = new Object[1];
        // Leaves four cores free but never goes below two. Example: 8 cores gives 4, 6 cores gives
        // 2, and 4 cores gives max(0, 2) = 2.
        final int corePoolSize = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        Object[] messageResult = new Object[1];
        // TextUtils.getOffsetBefore("", 0) is 0, so the offset is 127. The decoded text serves as
        // a Timber format string, and corePoolSize is its single argument.
        decodeString(null, null, "", 127 - TextUtils.getOffsetBefore("", 0), messageResult);
        String message = ((String) messageResult[0]).intern();
        logArgs[0] = corePoolSize;
        Timber.d(message, logArgs);

        // Uses the app-specific external directory when it can be written, and otherwise the
        // internal files directory. Every model file and every deletion below uses this one
        // directory.
        if (FileUtils.isExternalStorageWritable()) {
            fileToWriteTo = application.getExternalFilesDir(null);
        } else {
            fileToWriteTo = application.getFilesDir();
        }
        recogManager = new RecogManager();

        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // This is 1 minus the sign of the scroll friction, so a positive friction gives 0.
            int keyShift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char keyMask = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36825);
            // Argument layout for getModelFile: [application, directory, file name, raw resource
            // id, update flag]. The two int constants passed alongside stay the same in every call
            // here.
            Object[] modelFileArgs = new Object[5];
            modelFileArgs[0] = application;
            modelFileArgs[1] = fileToWriteTo;
            Object[] fileNameResult = new Object[1];
            decodeXorString("", keyShift, "", keyMask, "", fileNameResult);
            modelFileArgs[2] = ((String) fileNameResult[0]).intern();
            int idFaceDetectionModelResId = com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id;
            // Read before the file is fetched, so getModelFile receives it. The same preference is
            // checked again after the kit loads, because the update handler changes it.
            boolean idFaceDetectionModelUpdateNeeded = isIdFaceDetectionModelUpdateNeeded(sharedPreferences);
            modelFileArgs[3] = idFaceDetectionModelResId;
            modelFileArgs[4] = idFaceDetectionModelUpdateNeeded;
            recogKitModelFile = (File) FileUtils.getModelFile(modelFileArgs, -470174947, 470174948, idFaceDetectionModelResId);
        } catch (NoClassDefFoundError e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyShift = 635375973 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char keyMask = (char) (TextUtils.getTrimmedLength("") + 48951);
            Object[] logResult = new Object[1];
            decodeXorString("", keyShift, "", keyMask, "", logResult);
            Timber.d(((String) logResult[0]).intern());
            recogKitModelFile = null;
        }

        if (recogKitModelFile != null) {
            int counter = flowCounterB + 77;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                recogKitModelFile.exists();
                throw null;
            }
            // The kit is created only when the returned file exists; otherwise it stays unset with
            // no log entry.
            if (recogKitModelFile.exists()) {
                IdFaceDetectorKit idFaceDetectorKit;
                try {
                    idFaceDetectorKit = new IdFaceDetectorKit(recogKitModelFile.getPath());
                } catch (RecogKitInitException e) {
                    // A model that exists but fails to load is turned into an unchecked exception,
                    // which ends the provider instead of leaving a half-built manager.
                    throw new RuntimeException(e);
                }
                int threadCounter = flowCounterA + 37;
                flowCounterB = threadCounter % 128;
                if (threadCounter % 2 == 0) {
                    idFaceDetectorKit.setNumThreads(corePoolSize, 1);
                } else {
                    idFaceDetectorKit.setNumThreads(corePoolSize, 0);
                }
                recogManager.setIdFaceDetectorKit(idFaceDetectorKit);
                // Checked again only after the new kit is attached, so the old file is deleted and
                // the new value stored only once loading has succeeded.
                if (isIdFaceDetectionModelUpdateNeeded(sharedPreferences)) {
                    onIdFaceDetectionModelUpdated(sharedPreferences, fileToWriteTo);
                }
            }
        }

        // The labelled block lets both the no-update path and the error path leave early and skip
        // the counter update at its end.
        selfieDetection: {
            try {
                Object[] modelFileArgs = new Object[5];
                modelFileArgs[0] = application;
                modelFileArgs[1] = fileToWriteTo;
                // Read once and reused, both for getModelFile and for the check after loading,
                // unlike the ID face block, which reads the preference again.
                boolean selfieFaceDetectionModelUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(sharedPreferences);
                Object[] fileNameResult = new Object[1];
                decodeString(null, null, "", Color.red(0) + 127, fileNameResult);
                modelFileArgs[2] = ((String) fileNameResult[0]).intern();
                int selfieFaceDetectionModelResId = R.raw.selfie_facedetector_bf_3x3_angles;
                modelFileArgs[3] = selfieFaceDetectionModelResId;
                modelFileArgs[4] = selfieFaceDetectionModelUpdateNeeded;
                File selfieFaceDetectorKitModelFile = (File) FileUtils.getModelFile(modelFileArgs, -470174947, 470174948,
                        selfieFaceDetectionModelResId);
                SelfieFaceDetectorKit selfieFaceDetectorKit;
                try {
                    // The path goes straight to the kit constructor, and a RecogKitInitException
                    // stops the provider as in the other blocks.
                    selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieFaceDetectorKitModelFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                selfieFaceDetectorKit.setNumThreads(corePoolSize, 0);
                recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);
                // When the stored value already matches, the update handler is skipped and the
                // block exits.
                if (!selfieFaceDetectionModelUpdateNeeded) {
                    break selfieDetection;
                }
                onSelfieFaceDetectionModelUpdated(sharedPreferences, fileToWriteTo);
            } catch (NoClassDefFoundError e) {
                int keyShift = 2066813405 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char keyMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6025);
                Object[] logResult = new Object[1];
                decodeXorString("", keyShift, "", keyMask, "", logResult);
                Timber.d(((String) logResult[0]).intern());
                break selfieDetection;
            }
            flowCounterB = (flowCounterA + 87) % 128;
        }

        // Recognition, spoof detection and face attributes are loaded only when the full kit is
        // available; otherwise the manager holds at most the two detectors.
        if (RecogKitUtils.isFullRecogKitAvailable()) {
            flowCounterA = (flowCounterB + 29) % 128;
            File recogKitFaceRecognitionModelFile;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so its sign is 0 and the offset is 127.
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                Object[] fileNameResult = new Object[1];
                decodeString(null, null, "", offset, fileNameResult);
                String fileName = ((String) fileNameResult[0]).intern();
                int faceRecognitionModelResId = com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2;
                boolean faceRecognitionModelUpdateNeeded = isFaceRecognitionModelUpdateNeeded(sharedPreferences);
                // Same argument layout as the ID face detection call, built inline with explicit
                // boxing.
                recogKitFaceRecognitionModelFile = (File) FileUtils.getModelFile(new Object[]{application, fileToWriteTo, fileName,
                        Integer.valueOf(faceRecognitionModelResId), Boolean.valueOf(faceRecognitionModelUpdateNeeded)},
                        -470174947, 470174948, faceRecognitionModelResId);
            } catch (NoClassDefFoundError e) {
                int keyShift = TextUtils.indexOf("", '0', 0, 0) + 1;
                char keyMask = (char) (61255 - Color.blue(0));
                Object[] logResult = new Object[1];
                decodeXorString("", keyShift, "", keyMask, "", logResult);
                Timber.d(((String) logResult[0]).intern());
                recogKitFaceRecognitionModelFile = null;
            }

            if (recogKitFaceRecognitionModelFile != null) {
                flowCounterA = (flowCounterB + 9) % 128;
                if (recogKitFaceRecognitionModelFile.exists()) {
                    RecogKitAndroid recogKitAndroid;
                    try {
                        // A recognition model that fails to initialise is wrapped as an unchecked
                        // exception, which ends the provider.
                        recogKitAndroid = new RecogKitAndroid(recogKitFaceRecognitionModelFile.getPath(), false);
                    } catch (RecogKitInitException e) {
                        throw new RuntimeException(e);
                    }
                    try {
                        int keyShift = 604596060 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        char keyMask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] setNameResult = new Object[1];
                        decodeXorString("", keyShift, "", keyMask, "", setNameResult);
                        // Creates the first template set, sized for 50000 entries, under a decoded
                        // name.
                        recogKitAndroid.createTemplateSet(((String) setNameResult[0]).intern(), 50000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int keyShift = 604596060 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char keyMask = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            Object[] setNameResult = new Object[1];
                            decodeXorString("", keyShift, "", keyMask, "", setNameResult);
                            recogKitAndroid.clear(((String) setNameResult[0]).intern());
                        } catch (RecogKitProcessException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    try {
                        int offset = KeyEvent.normalizeMetaState(0) + 127;
                        Object[] setNameResult = new Object[1];
                        decodeString(null, null, "", offset, setNameResult);
                        // Second set, sized for 5000, with its name produced by decodeString. It
                        // has the same recovery pattern: clear on failure, and abort only if
                        // clearing fails.
                        recogKitAndroid.createTemplateSet(((String) setNameResult[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        try {
                            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                            Object[] setNameResult = new Object[1];
                            decodeString(null, null, "", offset, setNameResult);
                            recogKitAndroid.clear(((String) setNameResult[0]).intern());
                        } catch (RecogKitProcessException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    try {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int keyShift = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 1158192289;
                        char keyMask = (char) ExpandableListView.getPackedPositionType(0L);
                        Object[] setNameResult = new Object[1];
                        decodeXorString("", keyShift, "", keyMask, "", setNameResult);
                        // Third set, also sized for 5000, with its name from decodeXorString.
                        recogKitAndroid.createTemplateSet(((String) setNameResult[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        try {
                            int keyShift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1158192289;
                            char keyMask = (char) TextUtils.getTrimmedLength("");
                            Object[] setNameResult = new Object[1];
                            decodeXorString("", keyShift, "", keyMask, "", setNameResult);
                            recogKitAndroid.clear(((String) setNameResult[0]).intern());
                        } catch (RecogKitProcessException ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    // The thread count is set only after all three sets are in place, and the kit
                    // is attached last, so the manager never sees a kit without its sets.
                    recogKitAndroid.setNumThreads(corePoolSize, 0);
                    recogManager.setRecogKitAndroid(recogKitAndroid);
                    if (isFaceRecognitionModelUpdateNeeded(sharedPreferences)) {
                        // This deletes the old recognition file and records the new value.
                        onFaceRecognitionModelUpdated(sharedPreferences, fileToWriteTo);
                    }
                }
            }

            try {
                int keyShift = 251687737 - (ViewConfiguration.getScrollBarSize() >> 8);
                char keyMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 505);
                Object[] fileNameResult = new Object[1];
                decodeXorString("", keyShift, "", keyMask, "", fileNameResult);
                String fileName = ((String) fileNameResult[0]).intern();
                int spoofDetectionModelResId = com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized;
                boolean spoofDetectionModelUpdateNeeded = isSpoofDetectionModelUpdateNeeded(sharedPreferences);
                // The liveness or spoof model file, fetched with the same five-element argument
                // layout as the other models.
                spoofDetectionModelFile = (File) FileUtils.getModelFile(new Object[]{application, fileToWriteTo, fileName,
                        Integer.valueOf(spoofDetectionModelResId),
                        Boolean.valueOf(spoofDetectionModelUpdateNeeded)}, -470174947, 470174948,
                        spoofDetectionModelResId);
            } catch (NoClassDefFoundError e) {
                int offset = KeyEvent.getDeadChar(0, 0) + 127;
                Object[] logResult = new Object[1];
                decodeString(null, null, "", offset, logResult);
                Timber.d(((String) logResult[0]).intern());
                spoofDetectionModelFile = null;
            }

            // The null test comes first, so exists() is never called on a file that failed to
            // load.
            if (spoofDetectionModelFile != null && spoofDetectionModelFile.exists()) {
                FacePadKitAndroid facePadKitAndroid;
                try {
                    facePadKitAndroid = new FacePadKitAndroid(spoofDetectionModelFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                facePadKitAndroid.setNumThreads(corePoolSize, 0);
                recogManager.setFacePadKitAndroid(facePadKitAndroid);
                if (isSpoofDetectionModelUpdateNeeded(sharedPreferences)) {
                    // Runs only after the spoof kit is attached, so the old file is removed once
                    // the new one is in use.
                    onSpoofDetectionModelUpdated(sharedPreferences, fileToWriteTo);
                }
            }

            try {
                int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] fileNameResult = new Object[1];
                decodeString(null, null, "", offset, fileNameResult);
                String fileName = ((String) fileNameResult[0]).intern();
                int faceAttributesModelResId = R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0;
                boolean faceAttributesDetectionModelUpdateNeeded = isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences);
                // The face attributes model file, fetched the same way; its resource comes from
                // this library's own R class.
                faceAttributesDetectorKitModelFile = (File) FileUtils.getModelFile(new Object[]{application, fileToWriteTo, fileName,
                        Integer.valueOf(faceAttributesModelResId),
                        Boolean.valueOf(faceAttributesDetectionModelUpdateNeeded)}, -470174947, 470174948,
                        faceAttributesModelResId);
            } catch (NoClassDefFoundError e) {
                int keyShift = TextUtils.indexOf("", '0', 0) + 1;
                char keyMask = (char) (11476 - (ViewConfiguration.getTouchSlop() >> 8));
                Object[] logResult = new Object[1];
                decodeXorString("", keyShift, "", keyMask, "", logResult);
                Timber.d(((String) logResult[0]).intern());
                faceAttributesDetectorKitModelFile = null;
            }

            // As in the spoof block, a null or missing file leaves the attributes kit unset
            // without any error.
            if (faceAttributesDetectorKitModelFile != null && faceAttributesDetectorKitModelFile.exists()) {
                FaceAttributesDetectorKitAndroid faceAttributesDetectorKitAndroid;
                try {
                    faceAttributesDetectorKitAndroid = new FaceAttributesDetectorKitAndroid(faceAttributesDetectorKitModelFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                faceAttributesDetectorKitAndroid.setNumThreads(corePoolSize, 0);
                recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKitAndroid);
                if (isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences)) {
                    int counter = flowCounterB + 11;
                    flowCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        onFaceAttributesDetectionModelUpdated(sharedPreferences, fileToWriteTo);
                        int unused = 98 / 0;
                    } else {
                        onFaceAttributesDetectionModelUpdated(sharedPreferences, fileToWriteTo);
                    }
                }
            }
        }

        // Kits that were skipped stay unset on the manager, and callers receive it either way.
        return recogManager;
    }

    @Provides
    @Singleton
    Observable<RecogManager> providesRecogKitManagerObservable(final Lazy<RecogManager> lazyRecogKitManager) {
        int counter = flowCounterB + 97;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            Observable.fromCallable(lazyRecogKitManager::get).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            throw null;
        }
        // Each subscription calls lazy.get(). Dagger's Lazy returns the same instance on every
        // call, and the manager is a singleton, so every subscriber receives the same manager.
        return Observable.fromCallable(lazyRecogKitManager::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Decodes three strings: the expected value, the preference key, and the default returned when
     * the key is absent. It reports an update whenever the stored value differs from the expected
     * one, ignoring case, so a fresh install with no stored key also counts as needing an update,
     * unless the default equals the expected value.
     */
    private boolean isFaceAttributesDetectionModelUpdateNeeded(final SharedPreferences sharedPreferences) {
        flowCounterA = (flowCounterB + 81) % 128;
        int expectedOffset = 127 - ExpandableListView.getPackedPositionType(0L);
        Object[] expectedResult = new Object[1];
        decodeString(null, null, "", expectedOffset, expectedResult);
        final String expectedValue = ((String) expectedResult[0]).intern();
        int keyOffset = 127 - (android.os.Process.myPid() >> 22);
        Object[] keyResult = new Object[1];
        decodeString(null, null, "", keyOffset, keyResult);
        final String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The comparison ignores case, so stored values that differ from the expected one only in
        // letter case count as up to date.
        if (!expectedValue.equalsIgnoreCase(storedValue)) {
            flowCounterB = (flowCounterA + 69) % 128;
            return true;
        }
        return false;
    }

    /**
     * Checks if the face recognition model needs updating by comparing the value stored in the preferences with the
     * expected one.
     * @param sharedPreferences preferences holding the stored value
     * @return true if it needs updating
     */
    private boolean isFaceRecognitionModelUpdateNeeded(final SharedPreferences sharedPreferences) {
        flowCounterB = (flowCounterA + 5) % 128;
        int expectedShift = ImageFormat.getBitsPerPixel(0) + 1334043056;
        char expectedMask = (char) (Color.red(0) + 52968);
        Object[] expectedResult = new Object[1];
        // The expected value comes from decodeXorString here, while the default comes from
        // decodeString. The shift and mask pairs must match the ones used by
        // onFaceRecognitionModelUpdated.
        decodeXorString("", expectedShift, "", expectedMask, "", expectedResult);
        final String expectedValue = ((String) expectedResult[0]).intern();
        int keyShift = 236258650 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char keyMask = (char) (Color.red(0) + 27456);
        Object[] keyResult = new Object[1];
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        final String preferenceKey = ((String) keyResult[0]).intern();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int defaultOffset = 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // A stored value that matches, ignoring case, means no update. Any other value, including
        // the decoded default, means an update.
        if (expectedValue.equalsIgnoreCase(storedValue)) {
            flowCounterB = (flowCounterA + 107) % 128;
            return false;
        }
        flowCounterA = (flowCounterB + 109) % 128;
        return true;
    }

    /**
     * Uses the same pattern: it decodes the expected value, the key and the default. The key comes
     * from decodeXorString with the same shift and mask that onIdFaceDetectionModelUpdated uses
     * when it writes the key.
     */
    private boolean isIdFaceDetectionModelUpdateNeeded(final SharedPreferences sharedPreferences) {
        flowCounterA = (flowCounterB + 101) % 128;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int expectedOffset = 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] expectedResult = new Object[1];
        decodeString(null, null, "", expectedOffset, expectedResult);
        final String expectedValue = ((String) expectedResult[0]).intern();
        int keyShift = -1160507172 - Gravity.getAbsoluteGravity(0, 0);
        char keyMask = (char) KeyEvent.normalizeMetaState(0);
        Object[] keyResult = new Object[1];
        // -1160507172 minus Gravity.getAbsoluteGravity(0, 0), which is 0, gives the same shift
        // that onIdFaceDetectionModelUpdated derives as axisFromString("") - 1160507171. The
        // reader and the writer therefore address one key.
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        final String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        if (expectedValue.equalsIgnoreCase(storedValue)) {
            flowCounterA = (flowCounterB + 7) % 128;
            return false;
        }
        return true;
    }

    /**
     * All three strings come from decodeString here. The early return at the equality check is the
     * only path that reports no update for a matching value.
     */
    private boolean isSelfieFaceDetectionModelUpdateNeeded(final SharedPreferences sharedPreferences) {
        int expectedOffset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        boolean shouldDownload = true;
        Object[] expectedResult = new Object[1];
        decodeString(null, null, "", expectedOffset, expectedResult);
        final String expectedValue = ((String) expectedResult[0]).intern();
        int keyOffset = View.getDefaultSize(0, 0) + 127;
        Object[] keyResult = new Object[1];
        decodeString(null, null, "", keyOffset, keyResult);
        final String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = TextUtils.indexOf("", "", 0) + 127;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The comparison ignores case, as in the other checks.
        if (expectedValue.equalsIgnoreCase(storedValue)) {
            return false;
        }
        int counterValue = flowCounterB;
        int counter = counterValue + 7;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            shouldDownload = false;
        }
        counterValue += 123;
        flowCounterA = counterValue % 128;
        if (counterValue % 2 != 0) {
            int unused = 77 / 0;
        }
        return shouldDownload;
    }

    /**
     * Uses the same expected-value pair as the face recognition check, and a separate key decoded
     * with decodeXorString.
     */
    private boolean isSpoofDetectionModelUpdateNeeded(final SharedPreferences sharedPreferences) {
        flowCounterB = (flowCounterA + 63) % 128;
        int expectedShift = View.resolveSize(0, 0) + 1334043055;
        char expectedMask = (char) (Gravity.getAbsoluteGravity(0, 0) + 52968);
        Object[] expectedResult = new Object[1];
        decodeXorString("", expectedShift, "", expectedMask, "", expectedResult);
        final String expectedValue = ((String) expectedResult[0]).intern();
        int keyShift = TextUtils.getOffsetBefore("", 0) - 1758576618;
        char keyMask = (char) (-16756631 - Color.rgb(0, 0, 0));
        Object[] keyResult = new Object[1];
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        final String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // A mismatch, ignoring case, reports an update right away and leaves the shared counters
        // untouched.
        if (!expectedValue.equalsIgnoreCase(storedValue)) {
            return true;
        }
        int counter = flowCounterA + 87;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Reads the stored value under the decoded key. When it equals a particular older value, it
     * deletes the matching older file from the given directory. In every case it then writes the
     * new value under the same key, so the next check reports no update.
     */
    private void onFaceAttributesDetectionModelUpdated(final SharedPreferences sharedPreferences, File fileToReadFrom) {
        flowCounterA = (flowCounterB + 35) % 128;
        int keyOffset = Color.green(0) + 127;
        Object[] keyResult = new Object[1];
        decodeString(null, null, "", keyOffset, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The cheap hashCode comparison comes first, so most stored values never reach the decode
        // and equals call below; both must match before any file is deleted.
        if (storedValue.hashCode() == 47594038) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int compareOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
            Object[] compareResult = new Object[1];
            decodeString(null, null, "", compareOffset, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                flowCounterA = (flowCounterB + 83) % 128;
                int nameShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char nameMask = (char) (63141 - Color.blue(0));
                Object[] nameResult = new Object[1];
                decodeXorString("", nameShift, "", nameMask, "", nameResult);
                // The file name is decoded separately and deleted from the same directory the
                // models were written to.
                FileUtils.deleteFile(fileToReadFrom, ((String) nameResult[0]).intern());
            }
        }

        // The write happens whether or not a file was deleted, so an unknown older value still
        // ends up replaced.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = Color.green(0) + 127;
        Object[] newKeyResult = new Object[1];
        decodeString(null, null, "", newKeyOffset, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = TextUtils.getCapsMode("", 0, 0) + 127;
        Object[] valueResult = new Object[1];
        decodeString(null, null, "", valueOffset, valueResult);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the next check in this process already sees the new value.
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int counter = flowCounterA + 3;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Uses the same pattern for face recognition. The key is decoded with the shift and mask that
     * isFaceRecognitionModelUpdateNeeded uses, and the value written is decoded with the same pair
     * as that method's expected value. The next check therefore matches.
     */
    private void onFaceRecognitionModelUpdated(final SharedPreferences sharedPreferences, File fileToReadFrom) {
        int keyShift = View.getDefaultSize(0, 0) + 236258650;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char keyMask = (char) (27457 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        Object[] keyResult = new Object[1];
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = TextUtils.indexOf("", '0', 0) + 128;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // A hash match alone is not enough; equals against the decoded older value must also hold
        // before the deletion.
        if (storedValue.hashCode() == 47594038) {
            int compareOffset = Color.argb(0, 0, 0, 0) + 127;
            Object[] compareResult = new Object[1];
            decodeString(null, null, "", compareOffset, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                flowCounterA = (flowCounterB + 21) % 128;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
                Object[] nameResult = new Object[1];
                decodeString(null, null, "", nameOffset, nameResult);
                FileUtils.deleteFile(fileToReadFrom, ((String) nameResult[0]).intern());
                flowCounterA = (flowCounterB + 95) % 128;
            }
        }

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyShift = 236258650 - Color.blue(0);
        char newKeyMask = (char) (View.MeasureSpec.getMode(0) + 27456);
        Object[] newKeyResult = new Object[1];
        decodeXorString("", newKeyShift, "", newKeyMask, "", newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        // Drawable.resolveOpacity(0, 0) returns 0 for two equal opacities, so the shift is
        // 1334043055, the same figure the spoof check derives through View.resolveSize.
        int valueShift = Drawable.resolveOpacity(0, 0) + 1334043055;
        char valueMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 52969);
        Object[] valueResult = new Object[1];
        decodeXorString("", valueShift, "", valueMask, "", valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
    }

    /**
     * Uses the same pattern for ID face detection, reading and writing the key that
     * isIdFaceDetectionModelUpdateNeeded reads.
     */
    private void onIdFaceDetectionModelUpdated(final SharedPreferences sharedPreferences, File fileToReadFrom) {
        flowCounterB = (flowCounterA + 7) % 128;
        int keyShift = MotionEvent.axisFromString("") - 1160507171;
        char keyMask = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] keyResult = new Object[1];
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // Only a stored value with this hash that also equals the decoded older value leads to a
        // deletion.
        if (storedValue.hashCode() == 47594038) {
            int compareOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] compareResult = new Object[1];
            decodeString(null, null, "", compareOffset, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                flowCounterB = (flowCounterA + 77) % 128;
                int nameOffset = 127 - TextUtils.getTrimmedLength("");
                Object[] nameResult = new Object[1];
                decodeString(null, null, "", nameOffset, nameResult);
                FileUtils.deleteFile(fileToReadFrom, ((String) nameResult[0]).intern());
            }
        }

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // View.resolveSizeAndState(0, 0, 0) is 0, so this shift equals the one used above to read
        // the key.
        int newKeyShift = -1160507172 - View.resolveSizeAndState(0, 0, 0);
        char newKeyMask = (char) KeyEvent.keyCodeFromString("");
        Object[] newKeyResult = new Object[1];
        decodeXorString("", newKeyShift, "", newKeyMask, "", newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = TextUtils.indexOf("", '0') + 128;
        Object[] valueResult = new Object[1];
        decodeString(null, null, "", valueOffset, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int counter = flowCounterB + 87;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Uses the same pattern for selfie detection; its hash constant differs from the other
     * handlers.
     */
    private void onSelfieFaceDetectionModelUpdated(final SharedPreferences sharedPreferences, File fileToReadFrom) {
        flowCounterB = (flowCounterA + 19) % 128;
        int keyOffset = 127 - View.getDefaultSize(0, 0);
        Object[] keyResult = new Object[1];
        decodeString(null, null, "", keyOffset, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = View.MeasureSpec.getMode(0) + 127;
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The older value checked here has a different hash from the one the other handlers test.
        if (storedValue.hashCode() == 3708) {
            int compareOffset = 127 - (android.os.Process.myTid() >> 22);
            Object[] compareResult = new Object[1];
            decodeString(null, null, "", compareOffset, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                flowCounterA = (flowCounterB + 97) % 128;
                int nameShift = (byte) KeyEvent.getModifierMetaStateMask() + 145001346;
                char nameMask = (char) (TextUtils.indexOf("", '0', 0, 0) + 34049);
                Object[] nameResult = new Object[1];
                decodeXorString("", nameShift, "", nameMask, "", nameResult);
                // The name of the file to delete comes from decodeXorString here, while the key
                // and the value come from decodeString.
                FileUtils.deleteFile(fileToReadFrom, ((String) nameResult[0]).intern());
            }
        }

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = 127 - TextUtils.getTrimmedLength("");
        Object[] newKeyResult = new Object[1];
        decodeString(null, null, "", newKeyOffset, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
        Object[] valueResult = new Object[1];
        decodeString(null, null, "", valueOffset, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int counter = flowCounterA + 123;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Uses the same pattern for spoof detection. The key and the new value are decoded with the
     * pairs that isSpoofDetectionModelUpdateNeeded uses, so the next check finds a match.
     */
    private void onSpoofDetectionModelUpdated(final SharedPreferences sharedPreferences, File fileToReadFrom) {
        flowCounterB = (flowCounterA + 7) % 128;
        int keyShift = -1758576618 - (ViewConfiguration.getEdgeSlop() >> 16);
        char keyMask = (char) (TextUtils.getOffsetAfter("", 0) + 20585);
        Object[] keyResult = new Object[1];
        decodeXorString("", keyShift, "", keyMask, "", keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int defaultOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] defaultResult = new Object[1];
        decodeString(null, null, "", defaultOffset, defaultResult);
        final String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // This is the same hash test used by the face attribute, recognition and ID face handlers;
        // the decoded comparison string decides between them.
        if (storedValue.hashCode() == 47594038) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int compareOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
            Object[] compareResult = new Object[1];
            decodeString(null, null, "", compareOffset, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                flowCounterA = (flowCounterB + 103) % 128;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int nameShift = -860626279 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                char nameMask = (char) (122 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] nameResult = new Object[1];
                decodeXorString("", nameShift, "", nameMask, "", nameResult);
                FileUtils.deleteFile(fileToReadFrom, ((String) nameResult[0]).intern());
            }
        }

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyShift = -1758576619 - TextUtils.lastIndexOf("", '0', 0);
        char newKeyMask = (char) (20584 - MotionEvent.axisFromString(""));
        Object[] newKeyResult = new Object[1];
        decodeXorString("", newKeyShift, "", newKeyMask, "", newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueShift = 1334043055 - View.MeasureSpec.getMode(0);
        char valueMask = (char) (View.resolveSize(0, 0) + 52968);
        Object[] valueResult = new Object[1];
        decodeXorString("", valueShift, "", valueMask, "", valueResult);
        // The new value is decoded with the same pair that isSpoofDetectionModelUpdateNeeded uses
        // for its expected value.
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        flowCounterB = (flowCounterA + 125) % 128;
    }

    /**
     * Builds a reflective method name from the method name data.
     */
    private static String buildMethodName(short seed, byte offset, short length) {
        // Builds length*2 + 1 bytes. The first byte is 121 - seed, and each following byte adds
        // the next data byte, starting at methodNameData[offset + 5]. Example: seed 1, offset -1,
        // length 0 gives a single byte 120 and no data read.
        int lastIndex = length * 2;
        byte[] data = methodNameData;
        int dataIndex = offset + 4;
        int value = 121 - seed;
        byte[] nameBytes = new byte[lastIndex + 1];
        int position;
        // Without data, the first byte is set from the index and length instead. The loop still
        // reads data for any name longer than one byte.
        if (data == null) {
            value = dataIndex + lastIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The cast keeps only the low 8 bits, so a running sum above 127 wraps into negative
            // byte values.
            nameBytes[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                // With a high byte of 0, the String(byte[], int) constructor maps each byte b to
                // the char (b & 0xff), so names use chars 0..255.
                return new String(nameBytes, 0);
            }
            dataIndex++;
            // The running sum grows with every byte, and the data index must stay inside
            // methodNameData or the lookup throws ArrayIndexOutOfBoundsException.
            value += data[dataIndex];
            position = next;
        }
    }

    /**
     * Must run before any reflective lookup; the static initializer calls it first. Masking the
     * seed 239 gives 1, 2, 8 or 9 depending on the mask.
     */
    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameSeed = 239;
    }

    /**
     * The unchecked cast to T lets any throwable leave without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(e)", so the compiler sees the
     * path end, although nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
