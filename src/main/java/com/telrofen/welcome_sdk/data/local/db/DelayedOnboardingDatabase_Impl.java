/*
 * Implements the Room database for delayed onboarding by handing out one lazily created DAO
 * implementation per DAO interface, building the invalidation tracker, listing the auto-migrations
 * and required type converters, and clearing every table inside a transaction. Each DAO accessor
 * uses double-checked locking: an unsynchronized read of a volatile field first, then a second
 * check and construction while holding the database instance as the lock. Table names and SQL text
 * are not literals; they are produced at call time by the decodeChars, decodeShifted and
 * decodeString helpers and then interned. Several entry points pack their arguments into an
 * Object[] and hand them to the static dispatch helper with integer keys. Static counters such as
 * flowState, lastState and stateIndex are shared by all instances and rewritten modulo 128 on many
 * calls.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.room.InvalidationTracker;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.text.AndroidCharacter;
import android.util.TypedValue;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    /**
     * Counter shared across all instances and threads; the methods below update it as (other
     * counter + constant) % 128, so it always stays in 0..127.
     */
    private static int decodeSeed;
    private static int decodeState;
    private static int flowState;
    private static int flowSeed;
    private static int charKey;
    /**
     * Each volatile DAO field stays null until its accessor first runs. It is volatile so that the
     * lock-free first read in the accessor sees the instance fully built inside the synchronized
     * block, not a partly constructed one.
     */
    private volatile FlowConfigDao flowConfigDao;
    private volatile SessionConfigDao sessionConfigDao;
    private volatile FlowModulesDao flowModulesDao;
    private volatile ModuleTypeDao moduleTypeDao;
    private volatile IdScanDao idScanDao;
    private volatile DelayedOnboardingDao delayedOnboardingDao;
    private volatile CombinedConsentDao combinedConsentDao;
    /**
     * Read by getAutoMigrations and getRequiredTypeConverters and written by
     * getRequiredAutoMigrationSpecs, so the value each sees depends on which of these ran last.
     */
    private static int flowCounter;
    private static int lastState;
    private static int stateIndex;
    /**
     * Set to 113 by initDecodeTable; nothing else in this class reads it.
     */
    private static int byteDecodeSeed = 0;
    /**
     * Stays null until initDecodeTable runs; decodeBytes takes a different starting value when it
     * finds it null.
     */
    private static byte[] decodeTable = null;
    private volatile CombinedConsentResultDao combinedConsentResultDao;
    private volatile DocumentScanResultDao documentScanResultDao;
    private volatile FaceMatchDao faceMatchDao;
    private volatile FaceMatchResultDao faceMatchResultDao;
    private volatile SelfieScanDao selfieScanDao;
    private volatile SelfieScanResultDao selfieScanResultDao;
    private volatile IdScanResultDao idScanResultDao;
    private volatile ProcessIdDao processIdDao;
    private volatile ProcessIdResultDao processIdResultDao;
    private volatile DocumentScanDao documentScanDao;

    // Shifts each character by the offset, transforms it through a reflectively resolved helper,
    // then optionally rotates and reverses the result before storing it in out[0].
    private static void decodeShifted(int offset, int rotation, boolean reverse, int length, String source, Object[] out) {
        try {
            Object sourceChars;
            // A null source passes through unchanged, so the later read of input[position] fails
            // as soon as length is above zero.
            if (source != null) {
                decodeState = (decodeSeed + 27) % 128;
                sourceChars = source.toCharArray();
                decodeState = (decodeSeed + 35) % 128;
            } else {
                sourceChars = source;
            }
            char[] input = (char[]) sourceChars;
            // The DecodeState instance carries position, rotation and the current source char
            // between this loop and the reflectively invoked helpers, so its fields are the only
            // state those helpers see.
            DecodeState state = new DecodeState();
            // The output length comes from the length argument, not from the source, so the source
            // must hold at least length chars or the indexed read below throws.
            char[] result = new char[length];
            state.position = 0;
            Throwable failure;
            decode:
            while (true) {
                int position = state.position;
                // Once every position is filled, the optional rotation and reversal run on the
                // finished buffer before the string is published.
                if (position >= length) {
                    // Rotates left by rotation places. Example: length 5, rotation 2 and "abcde"
                    // give "cdeab", because copy[0..1] lands in result[3..4] and copy[2..4] in
                    // result[0..2]. A rotation above length makes an arraycopy length negative and
                    // throws.
                    if (rotation > 0) {
                        decodeState = (decodeSeed + 29) % 128;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int rotation1 = state.rotation;
                        System.arraycopy(copy, 0, result, length - rotation1, rotation1);
                        int rotation2 = state.rotation;
                        System.arraycopy(copy, rotation2, result, 0, length - rotation2);
                    }
                    if (reverse) {
                        int i2 = decodeSeed + 31;
                        decodeState = i2 % 128;
                        char[] reversed;
                        if (i2 % 2 == 0) {
                            reversed = new char[length];
                        } else {
                            reversed = new char[length];
                        }
                        // Reuses state.position as the reversal index, so it must be reset here
                        // after the main loop has pushed it to length.
                        state.position = 0;
                        // Nothing in this loop advances state.position itself; the loop ends only
                        // because the helper invoked below with the state moves the position
                        // forward.
                        while (true) {
                            int position1 = state.position;
                            if (position1 >= length) {
                                result = reversed;
                                break;
                            }
                            // Mirrors the buffer. Example: with length 4, reversed[0] takes
                            // result[3] and reversed[3] takes result[0].
                            reversed[position1] = result[length - position1 - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Resolved methods are cached in the shared
                                // CommonConfigBuilder.methodCache under fixed integer keys, so the
                                // class lookup and getMethod call happen only on the first miss
                                // per key and later calls reuse the Method.
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(182075930);
                                if (method == null) {
                                    Class helperClass = (Class) CommonConfigBuilder.resolveClass(48 - View.resolveSize(0, 0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 2532);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 3);
                                    // The helper is looked up as a static method with two Object
                                    // parameters and is invoked with a null receiver; both
                                    // arguments are the same DecodeState.
                                    method = helperClass.getMethod(decodeString(b, b1, (byte) (b1 - 3)), Object.class, Object.class);
                                    methodCache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                        }
                    }
                    // The caller reads the result from out[0], which is why every call site passes
                    // a fresh one-element array.
                    out[0] = new String(result);
                    return;
                }
                // Adds offset to the source char, narrowing to char, and records the original char
                // in state.source for the helper to see. Example: offset 156 and source char 10
                // give 166.
                char shifted = result[position] = (char) (offset + (state.source = input[position]));
                // charKey is a static shared by every call, so the transform result for a given
                // char also depends on whatever value charKey holds at the time.
                int key = DelayedOnboardingDatabase_Impl.charKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        int i2 = 45 - (ViewConfiguration.getEdgeSlop() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) CommonConfigBuilder.resolveClass(i2,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9459),
                                TextUtils.indexOf("", "", 0) + 2397);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        // The method name comes from decodeString with byte arguments; the two-int
                        // signature below has to match the helper's static method or getMethod
                        // throws NoSuchMethodException.
                        String methodName = decodeString(b, b1, (byte) b1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    // The helper's return value is unboxed as Character and overwrites the shifted
                    // char, so the shift alone is never the final output for that position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break;
                }
                result[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same cache key as the reversal step, so whichever path runs first fills the
                    // cache for the other.
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class helperClass = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                + 48, (char) TextUtils.indexOf("", "", 0), TextUtils.getOffsetBefore("", 0) + 2532);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 3);
                        method = helperClass.getMethod(decodeString(b, b1, (byte) (b1 - 3)), Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success returns to the loop head, where the position advanced by the helper
                    // selects the next char.
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            // Reflective calls wrap the helper's own exception in InvocationTargetException, so
            // its cause is rethrown when present and the raw throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Returns the same DelayedOnboardingDao_Impl on every call for this database. The first check
     * skips locking once the field is set; the second check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    @Override
    public final DelayedOnboardingDao delayedOnboardingDao() {
        DelayedOnboardingDao delayedOnboardingDao;
        if (this.delayedOnboardingDao != null) {
            return this.delayedOnboardingDao;
        }
        synchronized (this) {
            if (this.delayedOnboardingDao == null) {
                this.delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
            }
            // Copies the field into a local while still holding the lock, so the returned value is
            // the one this thread saw under synchronization.
            delayedOnboardingDao = this.delayedOnboardingDao;
        }
        return delayedOnboardingDao;
    }

    /**
     * Packs this instance into an Object[] for dispatch; createProcessIdDao below takes arguments
     * in that same shape and applies the same lazy double-checked creation.
     */
    @Override
    public final ProcessIdDao processIdDao() {
        return (ProcessIdDao) DelayedOnboardingDatabase_Impl.dispatch(new Object[]{this}, -1874800559, 1874800562, System.identityHashCode(this));
    }

    /**
     * Lazily creates a single CombinedConsentDao_Impl bound to this database using the same
     * double-checked pattern as the other accessors.
     */
    @Override
    public final CombinedConsentDao combinedConsentDao() {
        CombinedConsentDao combinedConsentDao;
        if (this.combinedConsentDao != null) {
            return this.combinedConsentDao;
        }
        synchronized (this) {
            if (this.combinedConsentDao == null) {
                this.combinedConsentDao = new CombinedConsentDao_Impl(this);
            }
            combinedConsentDao = this.combinedConsentDao;
        }
        return combinedConsentDao;
    }

    /**
     * Forwards to dispatch with this instance as the only argument; clearTables below expects
     * exactly that argument array.
     */
    @Override
    public final void clearAllTables() {
        DelayedOnboardingDatabase_Impl.dispatch(new Object[]{this}, 791542912, -791542912, System.identityHashCode(this));
    }

    /**
     * Builds the tracker Room uses to notify observers when tables change. Both maps start empty,
     * so no shadow tables and no views are registered, and the tracker watches only the 17 table
     * names filled in below.
     */
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        Object trackerStatic = InvalidationTracker.q;
        String[] stringArray = new String[17];
        int[] is = {};
        Object[] os = new Object[1];
        // Empty int arrays go to decodeChars, while the decodeShifted calls get an offset,
        // rotation and length worked out from platform calls; each result is read from the
        // one-element output array and interned.
        decodeChars("", is, true, os);
        stringArray[0] = ((String) os[0]).intern();
        int i = 156 - (android.os.Process.myPid() >> 22);
        int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int i2 = 13 - ImageFormat.getBitsPerPixel(0);
        Object[] os1 = new Object[1];
        // Argument order is offset, rotation, reverse flag, output length, source, output holder;
        // the rotation must not exceed the length or decodeShifted's arraycopy throws.
        decodeShifted(i, i1, true, i2, "", os1);
        stringArray[1] = ((String) os1[0]).intern();
        int i3 = ImageFormat.getBitsPerPixel(0) + 156;
        float minVolume = AudioTrack.getMinVolume();
        int i4 = 2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i5 = 11 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] os3 = new Object[1];
        decodeShifted(i3, i4, true, i5, "", os3);
        stringArray[2] = ((String) os3[0]).intern();
        int i6 = 158 - Color.argb(0, 0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i7 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4;
        int i8 = 12 - TextUtils.getOffsetAfter("", 0);
        Object[] os5 = new Object[1];
        decodeShifted(i6, i7, true, i8, "", os5);
        stringArray[3] = ((String) os5[0]).intern();
        int[] is1 = {};
        Object[] os7 = new Object[1];
        decodeChars("", is1, true, os7);
        stringArray[4] = ((String) os7[0]).intern();
        int i9 = TextUtils.getOffsetBefore("", 0) + 153;
        int i10 = 7 - Drawable.resolveOpacity(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i11 = 7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] os8 = new Object[1];
        decodeShifted(i9, i10, false, i11, "", os8);
        stringArray[5] = ((String) os8[0]).intern();
        int i12 = KeyEvent.keyCodeFromString("") + 156;
        int i13 = 5 - (android.os.Process.myTid() >> 22);
        int i14 = 13 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os9 = new Object[1];
        decodeShifted(i12, i13, false, i14, "", os9);
        stringArray[6] = ((String) os9[0]).intern();
        int[] is2 = {};
        Object[] os10 = new Object[1];
        decodeChars("", is2, false, os10);
        stringArray[7] = ((String) os10[0]).intern();
        int[] is3 = {};
        Object[] os11 = new Object[1];
        decodeChars("", is3, true, os11);
        stringArray[8] = ((String) os11[0]).intern();
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int i15 = 157 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
        int i16 = (KeyEvent.getMaxKeyCode() >> 16) + 5;
        int i17 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
        Object[] os12 = new Object[1];
        decodeShifted(i15, i16, false, i17, "", os12);
        stringArray[9] = ((String) os12[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i18 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 158;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i19 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
        int i20 = ImageFormat.getBitsPerPixel(0) + 21;
        Object[] os13 = new Object[1];
        decodeShifted(i18, i19, true, i20, "", os13);
        stringArray[10] = ((String) os13[0]).intern();
        int[] is4 = {};
        Object[] os14 = new Object[1];
        decodeChars("", is4, false, os14);
        stringArray[11] = ((String) os14[0]).intern();
        int i21 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 156;
        int i22 = View.combineMeasuredStates(0, 0) + 2;
        int i23 = (KeyEvent.getMaxKeyCode() >> 16) + 18;
        Object[] os15 = new Object[1];
        decodeShifted(i21, i22, true, i23, "", os15);
        stringArray[12] = ((String) os15[0]).intern();
        int[] is5 = {};
        Object[] os16 = new Object[1];
        decodeChars("", is5, true, os16);
        stringArray[13] = ((String) os16[0]).intern();
        int[] is6 = {};
        Object[] os17 = new Object[1];
        decodeChars("", is6, false, os17);
        stringArray[14] = ((String) os17[0]).intern();
        int[] is7 = {};
        Object[] os18 = new Object[1];
        decodeChars("", is7, true, os18);
        stringArray[15] = ((String) os18[0]).intern();
        int i24 = 156 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int i25 = Color.argb(0, 0, 0, 0) + 20;
        int i26 = 22 - TextUtils.lastIndexOf("", '0');
        Object[] os19 = new Object[1];
        decodeShifted(i24, i25, true, i26, "", os19);
        stringArray[16] = ((String) os19[0]).intern();
        // The name array is passed positionally, so reordering the entries above changes which
        // index the tracker gives each table.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, stringArray);
        flowState = (flowSeed + 11) % 128;
        return invalidationTracker;
    }


  /**
   * Returns the two generated auto-migrations, 1 to 2 and then 2 to 3, which Room uses to step an
   * older database file up to the current schema.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> migrations = Arrays.asList(new Migration[] {
        new DelayedOnboardingDatabase_AutoMigration_1_2_Impl(),
        new DelayedOnboardingDatabase_AutoMigration_2_3_Impl()});
    int next = flowCounter + 63;
    flowState = next % 128;
    if (next % 2 == 0) {
      // Throws ArithmeticException on even counter values.
      int trap = 26 / 0;
    }
    return migrations;
  }

  /**
   * Returns an empty set, so Room needs no AutoMigrationSpec instances for the migrations listed
   * above.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    Set<Class<? extends AutoMigrationSpec>> specs = new HashSet<>();
    flowCounter = (flowState + 71) % 128;
    return specs;
  }

  /**
   * Maps each of the 17 DAO interfaces to the converter classes its implementation declares, so
   * Room can check that every required type converter was supplied.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
    map.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
    // SessionConfigDao, ProcessIdDao and SelfieScanDao get their lists through
    // dispatchRequiredConverters with an empty argument array and integer keys instead of a direct
    // getRequiredConverters call; the result is cast to List.
    map.put(SessionConfigDao.class,
        (List) SessionConfigDao_Impl.dispatchRequiredConverters(new Object[0], 1262360246, -1262360246,
            (int) System.currentTimeMillis()));
    map.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
    map.put(FlowModulesDao.class, FlowModulesDao_Impl.getRequiredConverters());
    map.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
    map.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
    map.put(ProcessIdDao.class,
        (List) ProcessIdDao_Impl.dispatchRequiredConverters(new Object[0], 832301684, -832301684,
            (int) System.currentTimeMillis()));
    map.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
    map.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
    map.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
    map.put(SelfieScanDao.class,
        (List) SelfieScanDao_Impl.dispatchRequiredConverters(new Object[0], 1076477958, -1076477958,
            (int) System.currentTimeMillis()));
    map.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
    map.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
    map.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
    map.put(CombinedConsentDao.class, CombinedConsentDao_Impl.getRequiredConverters());
    map.put(CombinedConsentResultDao.class, CombinedConsentResultDao_Impl.getRequiredConverters());
    int next = flowCounter + 59;
    flowState = next % 128;
    if (next % 2 == 0) {
      // Throws NullPointerException on even counter values.
      throw null;
    }
    return map;
  }

  /**
   * Lazily creates one CombinedConsentResultDao_Impl; here the return inside the synchronized
   * block replaces the local copy the earlier accessors use, with the same effect.
   */
  @Override
  public final CombinedConsentResultDao combinedConsentResultDao() {
    if (combinedConsentResultDao != null) {
      return combinedConsentResultDao;
    } else {
      synchronized(this) {
        if(combinedConsentResultDao == null) {
          combinedConsentResultDao = new CombinedConsentResultDao_Impl(this);
        }
        return combinedConsentResultDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation for DocumentScanResultDao_Impl, locking on this database.
   */
  @Override
  public final DocumentScanResultDao documentScanResultDao() {
    if (documentScanResultDao != null) {
      return documentScanResultDao;
    } else {
      synchronized(this) {
        if(documentScanResultDao == null) {
          documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return documentScanResultDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation for FaceMatchDao_Impl.
   */
  @Override
  public final FaceMatchDao faceMatchDao() {
    if (faceMatchDao != null) {
      return faceMatchDao;
    } else {
      synchronized(this) {
        if(faceMatchDao == null) {
          faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return faceMatchDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation for FaceMatchResultDao_Impl.
   */
  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    if (faceMatchResultDao != null) {
      return faceMatchResultDao;
    } else {
      synchronized(this) {
        if(faceMatchResultDao == null) {
          faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return faceMatchResultDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation for SelfieScanDao_Impl.
   */
  @Override
  public final SelfieScanDao selfieScanDao() {
    if (selfieScanDao != null) {
      return selfieScanDao;
    } else {
      synchronized(this) {
        if(selfieScanDao == null) {
          selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return selfieScanDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation for SelfieScanResultDao_Impl.
   */
  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    if (selfieScanResultDao != null) {
      return selfieScanResultDao;
    } else {
      synchronized(this) {
        if(selfieScanResultDao == null) {
          selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return selfieScanResultDao;
      }
    }
  }

    // Runs the decoded statements in one transaction, then the decoded follow-up query outside it.
    private static Object clearTables(Object[] args) {
        // args[0] must be this database type; the method is static, so it reaches the inherited
        // Room methods through the private super wrappers.
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        lastState = (stateIndex + 17) % 128;
        // Room's assertNotMainThread throws when called on the main thread, so this bulk clear
        // must run on a background thread.
        database.superAssertNotMainThread();
        // The handle comes from W0 on the open helper and is used both inside the transaction and
        // for the follow-up query after it ends.
        g_2 db = database.superGetOpenHelper().W0();
        try {
            // Every statement from here to setTransactionSuccessful runs in one transaction, so a
            // failure part way through rolls back all earlier statements instead of leaving some
            // tables cleared.
            database.superBeginTransaction();
            Object[] statement1 = new Object[1];
            decodeChars("", new int[0], true, statement1);
            // Each statement is decoded right before it runs and executed through n; the order of
            // the seventeen statements is the order they reach the database.
            db.n(((String) statement1[0]).intern());
            int first2 = 139 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int second2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
            int third2 = 28 - View.resolveSizeAndState(0, 0, 0);
            Object[] statement2 = new Object[1];
            decodeString(first2, second2, true, third2, "", statement2);
            db.n(((String) statement2[0]).intern());
            Object[] statement3 = new Object[1];
            decodeChars("", new int[0], true, statement3);
            db.n(((String) statement3[0]).intern());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int first4 = 139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int second4 = 18 - ExpandableListView.getPackedPositionChild(0L);
            int third4 = 26 - View.combineMeasuredStates(0, 0);
            Object[] statement4 = new Object[1];
            decodeString(first4, second4, true, third4, "", statement4);
            db.n(((String) statement4[0]).intern());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int first5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 139;
            int second5 = 9 - TextUtils.lastIndexOf("", '0');
            int third5 = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] statement5 = new Object[1];
            decodeString(first5, second5, false, third5, "", statement5);
            db.n(((String) statement5[0]).intern());
            int first6 = (ViewConfiguration.getEdgeSlop() >> 16) + 131;
            int second6 = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
            int third6 = TextUtils.indexOf("", "") + 21;
            Object[] statement6 = new Object[1];
            decodeString(first6, second6, true, third6, "", statement6);
            db.n(((String) statement6[0]).intern());
            Object[] statement7 = new Object[1];
            decodeChars("", new int[0], false, statement7);
            db.n(((String) statement7[0]).intern());
            int first8 = View.combineMeasuredStates(0, 0) + 136;
            int second8 = 11 - android.os.Process.getGidForName("");
            int third8 = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] statement8 = new Object[1];
            decodeString(first8, second8, false, third8, "", statement8);
            db.n(((String) statement8[0]).intern());
            Object[] statement9 = new Object[1];
            // This call passes null as the source to decodeChars, unlike the other calls in this
            // method, which pass an empty string.
            decodeChars(null, new int[0], true, statement9);
            db.n(((String) statement9[0]).intern());
            Object[] statement10 = new Object[1];
            decodeChars("", new int[0], true, statement10);
            db.n(((String) statement10[0]).intern());
            int first11 = TextUtils.lastIndexOf("", '0', 0, 0) + 143;
            int second11 = View.resolveSize(0, 0) + 19;
            int third11 = 34 - Color.green(0);
            Object[] statement11 = new Object[1];
            decodeString(first11, second11, false, third11, "", statement11);
            db.n(((String) statement11[0]).intern());
            Object[] statement12 = new Object[1];
            decodeChars("", new int[0], false, statement12);
            db.n(((String) statement12[0]).intern());
            Object[] statement13 = new Object[1];
            decodeChars("", new int[0], false, statement13);
            db.n(((String) statement13[0]).intern());
            Object[] statement14 = new Object[1];
            decodeChars("", new int[0], true, statement14);
            db.n(((String) statement14[0]).intern());
            Object[] statement15 = new Object[1];
            decodeChars("", new int[0], true, statement15);
            db.n(((String) statement15[0]).intern());
            int first16 = (ViewConfiguration.getEdgeSlop() >> 16) + 139;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int second16 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4;
            int third16 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
            Object[] statement16 = new Object[1];
            decodeString(first16, second16, false, third16, "", statement16);
            db.n(((String) statement16[0]).intern());
            int first17 = 143 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int second17 = 31 - (ViewConfiguration.getTapTimeout() >> 16);
            int third17 = -16777179 - Color.rgb(0, 0, 0);
            Object[] statement17 = new Object[1];
            decodeString(first17, second17, true, third17, "", statement17);
            db.n(((String) statement17[0]).intern());
            // Marks success only after the last statement, so the endTransaction after the catch
            // block commits while the one in the catch block rolls back.
            database.superSetTransactionSuccessful();
        } catch (Throwable e) {
            // Ending the transaction without marking it successful discards every statement run so
            // far; the follow-up query and optional statement still run before the original
            // throwable is rethrown.
            database.superEndTransaction();
            int first = 136 - (ViewConfiguration.getScrollBarSize() >> 8);
            int second = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int third = AndroidCharacter.getMirror('0') - 21;
            Object[] query = new Object[1];
            decodeString(first, second, false, third, "", query);
            // The cursor returned by X0 is closed at once, so only running the query matters here,
            // not its rows.
            db.X0(((String) query[0]).intern()).close();
            // The extra statement runs only when i1 reports false on the handle.
            if (!db.i1()) {
                Object[] statement = new Object[1];
                decodeChars("", new int[0], false, statement);
                db.n(((String) statement[0]).intern());
            }
            throw e;
        }
        // Ends the transaction after success, which commits the cleared tables before the
        // follow-up work below.
        database.superEndTransaction();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 136;
        int second = TextUtils.lastIndexOf("", '0', 0) + 12;
        int third = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
        Object[] query = new Object[1];
        decodeString(first, second, false, third, "", query);
        // Runs the decoded follow-up query outside the transaction and closes its cursor without
        // reading it.
        db.X0(((String) query[0]).intern()).close();
        // When i1 is false, one more decoded statement runs; which decodeChars flag it uses
        // depends on the parity of lastState + 45.
        if (!db.i1()) {
            int state = lastState + 45;
            stateIndex = state % 128;
            if (state % 2 != 0) {
                Object[] statement = new Object[1];
                decodeChars("", new int[0], true, statement);
                db.n(((String) statement[0]).intern());
                return null;
            }
            Object[] statement = new Object[1];
            decodeChars("", new int[0], false, statement);
            db.n(((String) statement[0]).intern());
            return null;
        }
        int state = lastState + 71;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Lazily creates one FlowModulesDao_Impl, copying the field to a local while holding the lock.
     */
    @Override
    public final FlowModulesDao flowModulesDao() {
        if (flowModulesDao != null) {
            return flowModulesDao;
        }
        FlowModulesDao dao;
        synchronized (this) {
            if (flowModulesDao == null) {
                flowModulesDao = new FlowModulesDao_Impl(this);
            }
            dao = flowModulesDao;
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation for ProcessIdResultDao_Impl.
     */
    @Override
    public final ProcessIdResultDao processIdResultDao() {
        if (processIdResultDao != null) {
            return processIdResultDao;
        }
        ProcessIdResultDao dao;
        synchronized (this) {
            if (processIdResultDao == null) {
                processIdResultDao = new ProcessIdResultDao_Impl(this);
            }
            dao = processIdResultDao;
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation for DocumentScanDao_Impl.
     */
    @Override
    public final DocumentScanDao documentScanDao() {
        if (documentScanDao != null) {
            return documentScanDao;
        }
        DocumentScanDao dao;
        synchronized (this) {
            if (documentScanDao == null) {
                documentScanDao = new DocumentScanDao_Impl(this);
            }
            dao = documentScanDao;
        }
        return dao;
    }

    /**
     * Packs this instance for dispatch; createIdScanResultDao takes arguments in that shape and
     * builds the DAO lazily.
     */
    @Override
    public final IdScanResultDao idScanResultDao() {
        return (IdScanResultDao) dispatch(new Object[]{this}, -760399647, 760399649, System.identityHashCode(this));
    }

    /**
     * Same double-checked lazy creation for IdScanDao_Impl.
     */
    @Override
    public final IdScanDao idScanDao() {
        if (idScanDao != null) {
            return idScanDao;
        }
        IdScanDao dao;
        synchronized (this) {
            if (idScanDao == null) {
                idScanDao = new IdScanDao_Impl(this);
            }
            dao = idScanDao;
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation for SessionConfigDao_Impl.
     */
    @Override
    public final SessionConfigDao sessionConfigDao() {
        if (sessionConfigDao != null) {
            return sessionConfigDao;
        }
        SessionConfigDao dao;
        synchronized (this) {
            if (sessionConfigDao == null) {
                sessionConfigDao = new SessionConfigDao_Impl(this);
            }
            dao = sessionConfigDao;
        }
        return dao;
    }

    /**
     * Takes the database in args[0] and the g_2 handle in args[1], the shape bindDatabase packs,
     * and returns the handle it stored.
     */
    private static Object assignDatabase(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        g_2 db = (g_2) args[1];
        lastState = (stateIndex + 21) % 128;
        // Stores the handle in the inherited mDatabase field, which Room's base class reads for
        // later database work.
        database.mDatabase = db;
        int state = lastState + 13;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return db;
    }

    /**
     * Reads the inherited mCallbacks list for the given instance; it has the same single-parameter
     * shape that listCallbacks passes to dispatch.
     */
    static List readCallbacks(DelayedOnboardingDatabase_Impl impl) {
        int state = lastState + 27;
        int next = state % 128;
        stateIndex = next;
        int parity = state % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            throw null;
        }
        next += 111;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Static form of the IdScanResultDao accessor: it locks on the instance from args[0], so it
     * and any instance-level accessor share one monitor.
     */
    private static Object createIdScanResultDao(Object[] args) {
        DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
        if (impl.idScanResultDao != null) {
            return impl.idScanResultDao;
        }
        IdScanResultDao dao;
        synchronized (impl) {
            if (impl.idScanResultDao == null) {
                impl.idScanResultDao = new IdScanResultDao_Impl(impl);
            }
            dao = impl.idScanResultDao;
        }
        return dao;
    }

    /**
     * Same double-checked lazy creation for FlowConfigDao_Impl.
     */
    @Override
    public final FlowConfigDao flowConfigDao() {
        if (flowConfigDao != null) {
            return flowConfigDao;
        }
        FlowConfigDao dao;
        synchronized (this) {
            if (flowConfigDao == null) {
                flowConfigDao = new FlowConfigDao_Impl(this);
            }
            dao = flowConfigDao;
        }
        return dao;
    }

    /**
     * Passes the instance and handle to dispatch as a two-element array and casts the result back
     * to g_2.
     */
    static g_2 bindDatabase(DelayedOnboardingDatabase_Impl impl, g_2 db) {
        return (g_2) dispatch(new Object[]{impl, db}, 20501500, -20501499, (int) System.currentTimeMillis());
    }

    private static Object createProcessIdDao(Object[] args) {
        DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
        if (impl.processIdDao != null) {
            return impl.processIdDao;
        }
        ProcessIdDao dao;
        synchronized (impl) {
            if (impl.processIdDao == null) {
                impl.processIdDao = new ProcessIdDao_Impl(impl);
            }
            dao = impl.processIdDao;
        }
        return dao;
    }

    /**
     * Passes the instance to dispatch and casts the result to List.
     */
    static List listCallbacks(DelayedOnboardingDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, 1819008171, -1819008166, (int) System.currentTimeMillis());
    }

    /**
     * Passes the instance and handle to dispatch and discards any result.
     */
    static void handleDatabase(DelayedOnboardingDatabase_Impl impl, g_2 db) {
        dispatch(new Object[]{impl, db}, 1500030108, -1500030104, (int) System.currentTimeMillis());
    }

    /**
     * Same double-checked lazy creation for ModuleTypeDao_Impl.
     */
    @Override
    public final ModuleTypeDao moduleTypeDao() {
        if (moduleTypeDao != null) {
            return moduleTypeDao;
        }
        ModuleTypeDao dao;
        synchronized (this) {
            if (moduleTypeDao == null) {
                moduleTypeDao = new ModuleTypeDao_Impl(this);
            }
            dao = moduleTypeDao;
        }
        return dao;
    }

    // Builds a string by summing the offsets of the decode table.
    private static String decodeBytes(byte count, int base, int start) {
        // Produces 2 * count + 1 bytes: the first is the start value and each later one adds the
        // next table entry, starting at index 4 - 4 * start, to the running value, with each byte
        // keeping only the low 8 bits.
        int value = base + 98;
        byte[] table = decodeTable;
        int index = 3 - start * 4;
        int last = count * 2;
        byte[] output = new byte[last + 1];
        int position;
        // With no table, the start value becomes index + last instead of base + 98; the loop still
        // reads the table after the first byte, so only count 0 returns without touching it.
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            index++;
            if (position == last) {
                // The two-argument String constructor with high byte 0 maps each byte to one char,
                // so the result has exactly 2 * count + 1 chars, each in 0..255.
                return new String(output, 0);
            }
            position++;
            value += table[index];
        }
    }

    static void initDecodeTable() {
        // Must run before decodeBytes needs table entries; with the empty array set here, any
        // count above zero makes decodeBytes read past the end and throw.
        decodeTable = new byte[]{};
        byteDecodeSeed = 113;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged with no checked-exception
        // declaration; declaring a RuntimeException return lets callers write throw rethrow(t) so
        // the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * The wrappers below exist because static helpers such as clearTables cannot use super
     * themselves; they call these private methods on the instance to reach Room's inherited
     * methods.
     */
    private void superAssertNotMainThread() {
        super.assertNotMainThread();
    }

    /**
     * Gives the static clear path the open helper, from which it gets the handle that runs its
     * statements.
     */
    private h_2 superGetOpenHelper() {
        return super.getOpenHelper();
    }

    private void superBeginTransaction() {
        super.beginTransaction();
    }

    private void superSetTransactionSuccessful() {
        super.setTransactionSuccessful();
    }

    /**
     * Called once per clearTables run, either in the catch block or after it, so every begun
     * transaction is ended exactly once.
     */
    private void superEndTransaction() {
        super.endTransaction();
    }
}
