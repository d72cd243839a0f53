/*
 * Supplies, through Dagger, one application-scoped IdCaptureKitAndroid built from a segmentation
 * model file, plus an Observable that creates it lazily on the io scheduler and delivers it on the
 * Android main thread. providesIdCaptureKit picks a storage folder and asks
 * isIdCaptureModelUpdateNeeded whether the stored model marker differs from the current one. It
 * passes that flag to FileUtils.getModelFile and, after the kit is built, calls
 * onIdCaptureModelUpdated to delete the file tied to the old marker and write the new one.
 * Preference keys, file names and messages are produced at runtime by decryptStrings and
 * decodeChars from static key fields, so the static initializer must run initCipher and initKeys
 * before either decoder is used.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R_2;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.CharIndexHolder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import timber.log.a_2;

@Module
public class IdDetectorModule {
    /**
     * Byte table read by decodeString, which adds its entries one after another to build each
     * output byte; it is assigned in initCipher, which must run before any method name is
     * resolved.
     */
    private static byte[] cipherBytes = null;
    /**
     * Starts at 0 and is set to 4 by initCipher; the reflective lookups derive the base, length
     * and start arguments of decodeString from it, so changing it changes which method names are
     * produced.
     */
    private static int byteOffset;
    /**
     * Source characters for decryptStrings, which maps every entry through a reflective call
     * before slicing out the requested range; set by initKeys.
     */
    private static char[] keyChars;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant in decodeChars, and
     * the three results are XORed into every decoded character.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;
    /**
     * stateA to stateD are counters that every update sets to (other counter + constant) % 128, so
     * starting from 0 and 1 they stay within 0..127; their parity chooses between branches
     * throughout the class.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Computed once in the static initializer and interned, so it must be declared final and
     * assigned there rather than inline.
     */
    private final static String ID_CAPTURE_MODEL_FILENAME;

    static {
        // Order matters: initCipher then sets byteOffset to 4 and fills cipherBytes, and initKeys
        // must run before decryptStrings because decryptStrings reads keyChars.
        byteOffset = 0;
        initCipher();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        initKeys();
        int[] params = {};
        // Both decoders return void and hand back their string through slot 0 of a one-element
        // array, so the result is read from result[0] after the call.
        Object[] result = new Object[1];
        decryptStrings("", params, false, result);
        ID_CAPTURE_MODEL_FILENAME = ((String) result[0]).intern();
        int counter = stateD + 37;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            int unused = 7 / 0;
        }
    }

    /**
     * Key values for the two decoders; keyChars is copied from in decryptStrings, while the other
     * three fields are only used as XOR masks in decodeChars.
     */
    static void initKeys() {
        keyLong = 7797218224693986724L;
        keyInt = -555293623;
        keyChar = '\ue449';
        keyChars = new char[]{};
    }

    /**
     * Decodes an obfuscated string described by {@code params} and stores it in {@code out[0]}.
     */
    private static void decryptStrings(String mask, int[] params, boolean reverse, Object[] out) {
        // Builds the string in stages: map every keyChars entry through a cached reflective
        // method, copy the slice [offset, offset + length), optionally run a masked chain pass,
        // rotate left by rotation, optionally reverse, then subtract shift from each character.
        try {
            // A null mask skips the masked pass completely; otherwise maskBytes is indexed by
            // output position, so it needs at least length entries.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            IndexHolder holder = new IndexHolder();
            // params is read positionally as offset, length, shift and rotation, so it must hold
            // at least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = keyChars;
            Throwable error;
            decode: {
                // keyChars itself is never changed; the mapped characters go into a new array that
                // replaces the local source.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] resolved = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char resolvedChar;
                        try {
                            Object[] args = {(int) current};
                            // Reflective methods are looked up once and kept in
                            // CommonConfigBuilder.methodCache under a fixed int key, so later
                            // calls skip getMethod.
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-988135443);
                            if (method == null) {
                                Class target = (Class) CommonConfigBuilder.resolveClass(79 - TextUtils.getTrimmedLength(""),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11005),
                                        1579 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                // With byteOffset at 4 this passes base 6, length 0 and start -1
                                // to decodeString, which then produces a one-character name.
                                int offsetValue = byteOffset;
                                byte count = (byte) (offsetValue - 4);
                                method = target.getMethod(decodeString((byte) (offsetValue + 2), count, (byte) (count - 1)),
                                        int.class);
                                methodCache.put(-988135443, method);
                            }
                            // The method is static, so it is invoked with a null receiver and its
                            // boxed Character result is unboxed.
                            resolvedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        resolved[index] = resolvedChar;
                    }
                    source = resolved;
                }
                char[] chars = new char[length];
                // offset + length must fit inside source, otherwise arraycopy throws
                // IndexOutOfBoundsException, which leaves through rethrow.
                System.arraycopy(source, offset, chars, 0, length);
                // Each output character depends on the input character and on the previous decoded
                // one, and the mask byte picks which of two methods combines them: 1 selects the
                // first, any other value the second.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (true) {
                        // The loop never increments holder.index itself; only the reflective call
                        // that receives holder twice moves the cursor, so that call must stay at
                        // the end of each pass.
                        int index = holder.index;
                        if (index >= length) {
                            chars = decoded;
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            char current = chars[index];
                            char resolvedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-1513621233);
                                if (method == null) {
                                    Class target = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarSize()
                                            >> 8) + 74, (char) (TextUtils.indexOf("", "", 0) + 30965),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 371);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod("", types);
                                    methodCache.put(-1513621233, method);
                                }
                                resolvedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = resolvedChar;
                        } else {
                            char current = chars[index];
                            char resolvedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-152933715);
                                if (method == null) {
                                    Class target = (Class) CommonConfigBuilder.resolveClass(Color.blue(0) + 39,
                                            (char) (17519 - TextUtils.indexOf("", '0', 0, 0)),
                                            TextUtils.getOffsetAfter("", 0) + 1993);
                                    byte count = (byte) (byteOffset - 4);
                                    String methodName = decodeString((byte) 10, count, (byte) (count - 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = target.getMethod(methodName, types);
                                    methodCache.put(-152933715, method);
                                }
                                resolvedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = resolvedChar;
                        }
                        // The character just written becomes the previous value for the next
                        // position, which chains the whole pass; the first position starts from
                        // '\0'.
                        previous = decoded[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(656832001);
                            if (method == null) {
                                int first = (ViewConfiguration.getTouchSlop() >> 8) + 43;
                                char second = (char) (48504 - View.MeasureSpec.getSize(0));
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) CommonConfigBuilder.resolveClass(first, second,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2072);
                                int offsetValue = byteOffset;
                                byte count = (byte) (offsetValue - 4);
                                method = target.getMethod(decodeString((byte) (offsetValue + 3), count, (byte) (count - 1)),
                                        Object.class, Object.class);
                                methodCache.put(656832001, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Left rotation by rotation places; with "abcde" and rotation 2, split is 3, "ab"
                // moves to positions 3..4 and "cde" to 0..2, giving "cdeab".
                if (rotation > 0) {
                    stateA = (stateB + 1) % 128;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal picks its branch from the parity of stateB + 39, which also sets the
                // starting position.
                if (reverse) {
                    int counter = stateB + 39;
                    stateA = counter % 128;
                    char[] reversed;
                    int position;
                    if (counter % 2 != 0) {
                        reversed = new char[length];
                        position = 1;
                    } else {
                        reversed = new char[length];
                        position = 0;
                    }
                    reverseLoop: while (true) {
                        holder.index = position;
                        while (true) {
                            position = holder.index;
                            if (position < length) {
                                int branch = stateA + 15;
                                stateB = branch % 128;
                                if (branch % 2 == 0) {
                                    reversed[position] = chars[length % position];
                                    holder.index = position >>> 1;
                                    continue;
                                }
                                // Mirrors the index: with length 3, positions 0, 1 and 2 read
                                // chars 2, 1 and 0.
                                reversed[position] = chars[length - position - 1];
                                position++;
                                break;
                            }
                            chars = reversed;
                            break reverseLoop;
                        }
                    }
                }
                // Lowers every character by the shift value: with shift 3, 'd' becomes 'a'.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        holder.index = position;
                        position = holder.index;
                        if (position >= length) {
                            break;
                        }
                        stateB = (stateA + 63) % 128;
                        chars[position] -= params[2];
                        position++;
                    }
                }
                // Only the success path reaches this line and returns; every error path leaves the
                // labelled block and goes on to the unwrap below.
                out[0] = new String(chars);
                return;
            }
            // Reflective invoke wraps the callee's exception, so the cause is thrown when present
            // to surface the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape a method that declares none, and the throw
            // statement tells Java the path ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the marker stored under a decoded key, using a decoded default when the key is absent,
     * and compares it case-insensitively with the decoded current model. A match always returns
     * false.
     */
    private boolean isIdCaptureModelUpdateNeeded(final SharedPreferences pref) {
        stateC = (stateD + 119) % 128;
        boolean updateNeeded = false;
        int[] params = {};
        Object[] result = new Object[1];
        decryptStrings("", params, true, result);
        String currentModel = ((String) result[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The signs of uptime and elapsed time (-1, 0 or 1) are folded into the key arguments;
        // when both clocks are positive this gives offset -1073048709 and seed 42340, the same
        // pair onIdCaptureModelUpdated builds, so both methods reach one preference key.
        int keyOffset = -1073048708 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char keySeed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 42339);
        Object[] keyResult = new Object[1];
        decodeChars("", keyOffset, keySeed, "", "", keyResult);
        String modelKey = ((String) keyResult[0]).intern();
        int[] defaultParams = {};
        Object[] defaultResult = new Object[1];
        decryptStrings("", defaultParams, true, defaultResult);
        // When the values differ, the returned flag follows the parity of stateD + 91: an even sum
        // yields true and an odd sum yields false.
        if (!currentModel.equalsIgnoreCase(pref.getString(modelKey, ((String) defaultResult[0]).intern()))) {
            int counter = stateD + 91;
            int next = counter % 128;
            stateC = next;
            if (counter % 2 == 0) {
                updateNeeded = true;
            }
            next += 85;
            stateD = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return updateNeeded;
        }
        return false;
    }

    /**
     * Maps the stored marker to a model index, deletes the cache file decoded for that index from
     * cacheDir, then stores the new marker under the same key. It is called only after a kit was
     * built from the new model.
     */
    private void onIdCaptureModelUpdated(final SharedPreferences pref, final java.io.File cacheDir) {
        // Color.argb(0, 0, 0, 0) is 0, so the offset is -1073048709; with positive elapsed time
        // the seed is 42340, matching the key read in isIdCaptureModelUpdateNeeded.
        int keyOffset = Color.argb(0, 0, 0, 0) - 1073048709;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char keySeed = (char) (42341 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] keyResult = new Object[1];
        decodeChars("", keyOffset, keySeed, "", "", keyResult);
        String modelKey = ((String) keyResult[0]).intern();
        int[] defaultParams = {};
        Object[] defaultResult = new Object[1];
        decryptStrings("", defaultParams, true, defaultResult);
        String storedModel = pref.getString(modelKey, ((String) defaultResult[0]).intern());
        // Works like a string switch: hashCode narrows the candidates and equals then confirms the
        // match, since different strings can share a hash; any unmatched value ends with index -1.
        int hashCode = storedModel.hashCode();
        int modelIndex;
        if (hashCode != -869133439) {
            if (hashCode != -868207997) {
                if (hashCode != -868207036) {
                    if (hashCode != 3707) {
                        if (hashCode != 3708) {
                            modelIndex = -1;
                        } else {
                            int shift = ViewConfiguration.getPressedStateDuration() >> 16;
                            char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 42102);
                            Object[] candidate = new Object[1];
                            decodeChars("", shift, seed, "", "", candidate);
                            if (storedModel.equals(((String) candidate[0]).intern())) {
                                stateD = (stateC + 55) % 128;
                                modelIndex = 1;
                            } else {
                                modelIndex = -1;
                            }
                        }
                    } else {
                        int[] params = {};
                        Object[] candidate = new Object[1];
                        decryptStrings("", params, true, candidate);
                        if (storedModel.equals(((String) candidate[0]).intern())) {
                            modelIndex = 0;
                        } else {
                            modelIndex = -1;
                        }
                    }
                } else {
                    int[] params = {};
                    Object[] candidate = new Object[1];
                    decryptStrings("", params, true, candidate);
                    if (!storedModel.equals(((String) candidate[0]).intern())) {
                        modelIndex = -1;
                    } else {
                        modelIndex = 4;
                    }
                }
            } else {
                int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                char seed = (char) (49467 - View.MeasureSpec.getSize(0));
                Object[] candidate = new Object[1];
                decodeChars("", shift, seed, "", "", candidate);
                if (!storedModel.equals(((String) candidate[0]).intern())) {
                    modelIndex = -1;
                } else {
                    // For this marker the index depends on the parity of stateD + 113: even gives
                    // 3 and odd gives 2, so either file-name branch can run.
                    int counter = stateD + 113;
                    stateC = counter % 128;
                    if (counter % 2 == 0) {
                        modelIndex = 3;
                    } else {
                        modelIndex = 2;
                    }
                }
            }
        } else {
            int[] params = {};
            Object[] candidate = new Object[1];
            decryptStrings("", params, true, candidate);
            if (!storedModel.equals(((String) candidate[0]).intern())) {
                modelIndex = -1;
            } else {
                stateC = (stateD + 63) % 128;
                modelIndex = 2;
            }
        }
        // Index -1 matches no branch, so an unknown stored marker deletes nothing but still has
        // its marker rewritten below.
        if (modelIndex != 0) {
            if (modelIndex != 1) {
                if (modelIndex != 2) {
                    if (modelIndex != 3) {
                        if (modelIndex == 4) {
                            int[] params = {};
                            Object[] fileName = new Object[1];
                            decryptStrings("", params, false, fileName);
                            FileUtils.deleteFile(cacheDir, ((String) fileName[0]).intern());
                        }
                    } else {
                        int[] params = {};
                        Object[] fileName = new Object[1];
                        decryptStrings("", params, false, fileName);
                        FileUtils.deleteFile(cacheDir, ((String) fileName[0]).intern());
                    }
                } else {
                    int[] params = {};
                    Object[] fileName = new Object[1];
                    decryptStrings("", params, true, fileName);
                    FileUtils.deleteFile(cacheDir, ((String) fileName[0]).intern());
                }
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                int shift = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                char seed = (char) TextUtils.indexOf("", "", 0, 0);
                Object[] fileName = new Object[1];
                decodeChars("", shift, seed, "", "", fileName);
                FileUtils.deleteFile(cacheDir, ((String) fileName[0]).intern());
            }
        } else {
            // getPackedPositionForGroup(0) is 0, so the shift here is 0.
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int shift = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            char seed = (char) (KeyEvent.normalizeMetaState(0) + 8040);
            Object[] fileName = new Object[1];
            decodeChars("", shift, seed, "", "", fileName);
            FileUtils.deleteFile(cacheDir, ((String) fileName[0]).intern());
        }
        // The marker is written whether or not a file was deleted; apply() commits to memory at
        // once and writes to disk in the background.
        SharedPreferences.Editor editEditor = pref.edit();
        // getMode(0) is 0, so the offset is again -1073048709 and the key matches the one read at
        // the start of this method.
        int newKeyOffset = -1073048709 - View.MeasureSpec.getMode(0);
        char newKeySeed = (char) (42339 - android.os.Process.getGidForName(""));
        Object[] newKeyResult = new Object[1];
        decodeChars("", newKeyOffset, newKeySeed, "", "", newKeyResult);
        String newModelKey = ((String) newKeyResult[0]).intern();
        int[] valueParams = {};
        Object[] valueResult = new Object[1];
        decryptStrings("", valueParams, true, valueResult);
        editEditor.putString(newModelKey, ((String) valueResult[0]).intern()).apply();
    }

    /**
     Initializes and returns instance of {@link IdCaptureKitAndroid}

     @param context       application context
     @param sharedPref    preferences used to track model updates
     @return instance of {@link IdCaptureKitAndroid}
     */
    @ApplicationScope
    @Provides
    IdCaptureKitAndroid providesIdCaptureKit(final Application context, final SharedPreferences sharedPref) {
        // Returns null when the model file does not exist or when building the kit throws
        // RecogKitInitException, so injection sites must handle a null kit.
        stateC = (stateD + 117) % 128;
        Object[] logArgs = new Object[1];
        // Leaves four cores free but never uses fewer than two threads: 8 cores give 4, while 4
        // cores give max(0, 2) = 2.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        char seed = (char) (8094 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] messageResult = new Object[1];
        decodeChars("", offsetBefore, seed, "", "", messageResult);
        String message = ((String) messageResult[0]).intern();
        logArgs[0] = threadCount;
        a_2.d(message, logArgs);
        boolean externalStorage = FileUtils.isExternalStorageAvailable();
        IdCaptureKitAndroid idRecognitionKit = null;
        File recogkitsFolder;
        // External app storage is used when available, otherwise internal files; the same folder
        // is later given to onIdCaptureModelUpdated and to the size-optimization deletion.
        if (externalStorage) {
            int counter = stateC + 37;
            stateD = counter % 128;
            if (counter % 2 == 0) {
                context.getExternalFilesDir(null);
                throw null;
            }
            recogkitsFolder = context.getExternalFilesDir(null);
        } else {
            recogkitsFolder = context.getFilesDir();
        }
        Object[] modelArgs = new Object[5];
        modelArgs[0] = context;
        modelArgs[1] = recogkitsFolder;
        // The update check runs before getModelFile so that its flag can go into modelArgs, which
        // holds context, folder, file name, raw resource id and update flag in that order.
        boolean updateNeeded = isIdCaptureModelUpdateNeeded(sharedPref);
        int[] nameParams = {};
        Object[] nameResult = new Object[1];
        decryptStrings("", nameParams, false, nameResult);
        modelArgs[2] = ((String) nameResult[0]).intern();
        int id_segmentation_v3_1_0_f16 = R_2.raw.id_segmentation_v3_1_0_f16;
        modelArgs[3] = id_segmentation_v3_1_0_f16;
        modelArgs[4] = updateNeeded;
        File modelFile = (File) FileUtils.getModelFile(modelArgs, -470174947, 470174948, id_segmentation_v3_1_0_f16);
        // Without the model file, no kit is built and the method falls through to return null.
        if (modelFile.exists()) {
            try {
                idRecognitionKit = new IdCaptureKitAndroid(modelFile.getPath(), 0.7F, 0.8F, 0.5F, 0.5F);
                idRecognitionKit.setNumThreads(threadCount, 0);
                // The marker is rewritten only after the constructor succeeds; if construction
                // throws, the stored marker stays unchanged.
                if (updateNeeded) {
                    int counter = stateD + 29;
                    stateC = counter % 128;
                    onIdCaptureModelUpdated(sharedPref, recogkitsFolder);
                    if (counter % 2 != 0) {
                        throw null;
                    }
                }
                // When install-size optimization is enabled, a decoded file name is deleted from
                // the same folder, and the deletion result is passed to a_2.d with a decoded
                // message.
                if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                    int[] fileParams = {};
                    Object[] deletedArgs = new Object[1];
                    Object[] fileResult = new Object[1];
                    decryptStrings("", fileParams, false, fileResult);
                    boolean deleted = FileUtils.deleteFile(recogkitsFolder, ((String) fileResult[0]).intern());
                    int[] deletedParams = {};
                    Object[] deletedResult = new Object[1];
                    decryptStrings("", deletedParams, false, deletedResult);
                    String deletedMessage = ((String) deletedResult[0]).intern();
                    deletedArgs[0] = deleted;
                    a_2.d(deletedMessage, deletedArgs);
                }
                return idRecognitionKit;
            } catch (RecogKitInitException error) {
                int errorOffset = -1782742639 - Drawable.resolveOpacity(0, 0);
                char errorSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                Object[] errorResult = new Object[1];
                decodeChars("", errorOffset, errorSeed, "", "", errorResult);
                a_2.h(error, ((String) errorResult[0]).intern());
            }
        }
        return idRecognitionKit;
    }

    /** Provides an observable that loads {@link IdCaptureKitAndroid} on the io scheduler

     @param idRecognitionKitFromObservable   lazy provider of {@link IdCaptureKitAndroid}
     @return observable of {@link IdCaptureKitAndroid} instance
     */
    @ApplicationScope
    @Provides
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(final Lazy<IdCaptureKitAndroid> idRecognitionKitFromObservable) {
        // fromCallable defers Lazy.get until subscription, so the kit, including model file work,
        // is built on an io thread, and emission moves to the main thread.
        stateD = (stateC + 53) % 128;
        Observable<IdCaptureKitAndroid> observable = Observable.fromCallable(() -> {
                    int counter = stateC + 25;
                    stateD = counter % 128;
                    int parity = counter % 2;
                    // Dagger's Lazy returns the same instance on every get, and the provider is
                    // application-scoped, so repeated subscriptions reuse one kit.
                    IdCaptureKitAndroid idCaptureKit = idRecognitionKitFromObservable.get();
                    if (parity == 0) {
                        int unused = 75 / 0;
                    }
                    int next = stateD + 53;
                    stateC = next % 128;
                    if (next % 2 != 0) {
                        int unused = 73 / 0;
                    }
                    return idCaptureKit;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        stateC = (stateD + 69) % 128;
        return observable;
    }

    /**
     * Decodes an obfuscated string from the given table, key and data and stores it in {@code out[0]}.
     */
    private static void decodeChars(String table, int shift, char seed, String keyText, String data, Object[] out) {
        // Per data character, reflective calls derive a table index and a key index from the
        // holder, update the holder, and compute a new table character. The key slot then takes
        // holder.result, and that slot XORed with the data character and the three static masks
        // becomes the output.
        try {
            stateB = (stateA + 7) % 128;
            // A null data, keyText or table fails at the later length reads with
            // NullPointerException, which leaves through rethrow.
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyTextChars = keyText != null ? keyText.toCharArray() : null;
            char[] tableChars;
            if (table != null) {
                int counter = stateB + 105;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    table.toCharArray();
                    throw null;
                }
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }
            CharIndexHolder holder = new CharIndexHolder();
            int keyLength = keyTextChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyTextChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The seed alters only the first key character and the shift only the third table
            // character, so keyText needs at least one character and table at least three.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            // holder.value is the output position; the reflective calls read and write fields of
            // the same holder, so the object must not be replaced during the loop.
            holder.value = 0;
            while (holder.value < dataLength) {
                Throwable error;
                step: {
                    Map methodCache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {holder};
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-741942535);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(45
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4878),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3304);
                            byte count = (byte) byteOffset;
                            byte start = (byte) (count - 4);
                            method = target.getMethod(decodeString(count, start, (byte) (start - 1)), Object.class);
                            methodCache.put(-741942535, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {holder};
                        Object secondMethod = methodCache.get(-926250207);
                        if (secondMethod == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                    + 79, (char) (12796 - View.MeasureSpec.getMode(0)),
                                    876 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte count = (byte) (byteOffset + 1);
                            byte start = (byte) (count - 5);
                            secondMethod = target.getMethod(decodeString(count, start, (byte) (start - 1)), Object.class);
                            methodCache.put(-926250207, secondMethod);
                        }
                        keyIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // key[value % 4] cycles through the first four key slots, so keyText needs
                    // four characters once data has four or more.
                    int mixed = keyCopy[holder.value % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = holder;
                        Object method = methodCache.get(-1287371856);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                    >> 16) + 77, (char) Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 3799);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod("", types);
                            methodCache.put(-1287371856, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int keyMixed = keyCopy[keyIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    char resolvedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = keyMixed;
                        Object method = methodCache.get(-1881309358);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class target = (Class) CommonConfigBuilder.resolveClass((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 36,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    3469 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte count = (byte) (byteOffset - 4);
                            String methodName = decodeString(count, count, (byte) (count - 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod(methodName, types);
                            methodCache.put(-1881309358, method);
                        }
                        resolvedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Both tables are updated in place, so each step changes the state seen by
                    // later positions and the output depends on processing order.
                    tableCopy[keyIndex] = resolvedChar;
                    char keyValue = keyCopy[keyIndex] = holder.result;
                    int position = holder.value;
                    // The masks are fixed for a run; the long XOR result is narrowed to int and
                    // then to char, so only its low 16 bits reach the output.
                    decoded[position] = (char) (int) (keyValue ^ dataChars[position] ^ (keyLong ^ 0xa7e7a9e6dee6e449L)
                            ^ (int) (keyInt ^ 0xa7e7a9e6dee6e449L) ^ (char) (int) (keyChar ^ 0xa7e7a9e6dee6e449L));
                    // The position advances only after a successful step; an error leaves the
                    // labelled block and is unwrapped below instead.
                    holder.value = position + 1;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces 2 * length + 1 bytes: the first is 117 - base, offset by position when cipherBytes
     * is null, and each later one adds the next cipherBytes entry starting at start + 5.
     */
    private static String decodeString(int base, short length, byte start) {
        int position = start + 4;
        int value = 117 - base;
        byte[] source = cipherBytes;
        // For length 0, last is 0 and the loop returns after writing a single byte; for length 2
        // it writes five.
        int last = length * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This constructor uses 0 as the high byte, so each byte b becomes the char (b &
                // 0xFF).
                return new String(bytes, 0);
            }
            value += source[position];
            index = next;
        }
    }

    /**
     * Must run before any reflective lookup, because every decodeString call reads cipherBytes and
     * derives its arguments from byteOffset.
     */
    static void initCipher() {
        cipherBytes = new byte[]{};
        byteOffset = 4;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
