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

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    private static int decodeSeed;
    private static int decodeState;
    private static int flowState;
    private static int flowSeed;
    private static int charKey;
    private volatile FlowConfigDao flowConfigDao;
    private volatile SessionConfigDao sessionConfigDao;
    private volatile FlowModulesDao flowModulesDao;
    private volatile ModuleTypeDao moduleTypeDao;
    private volatile IdScanDao idScanDao;
    private volatile DelayedOnboardingDao delayedOnboardingDao;
    private volatile CombinedConsentDao combinedConsentDao;

    // Shifts each character by the offset, transforms it through a reflectively resolved helper,
    // then optionally rotates and reverses the result before storing it in out[0].
    private static void decodeShifted(int offset, int rotation, boolean reverse, int length, String source, Object[] out) {
        try {
            Object sourceChars;
            if (source != null) {
                decodeState = (decodeSeed + 27) % 128;
                sourceChars = source.toCharArray();
                decodeState = (decodeSeed + 35) % 128;
            } else {
                sourceChars = source;
            }
            char[] input = (char[]) sourceChars;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.position = 0;
            Throwable failure;
            decode:
            while (true) {
                int position = state.position;
                if (position >= length) {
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
                        state.position = 0;
                        while (true) {
                            int position1 = state.position;
                            if (position1 >= length) {
                                result = reversed;
                                break;
                            }
                            reversed[position1] = result[length - position1 - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(182075930);
                                if (method == null) {
                                    Class helperClass = (Class) CommonConfigBuilder.resolveClass(48 - View.resolveSize(0, 0),
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 2532);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 3);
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
                    out[0] = new String(result);
                    return;
                }
                char shifted = result[position] = (char) (offset + (state.source = input[position]));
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
                        String methodName = decodeString(b, b1, (byte) b1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, method);
                    }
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
                    continue;
                } catch (Throwable e1) {
                    failure = e1;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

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
            delayedOnboardingDao = this.delayedOnboardingDao;
        }
        return delayedOnboardingDao;
    }

    @Override
    public final ProcessIdDao processIdDao() {
        return (ProcessIdDao) DelayedOnboardingDatabase_Impl.dispatch(new Object[]{this}, -1874800559, 1874800562, System.identityHashCode(this));
    }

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

    @Override
    public final void clearAllTables() {
        DelayedOnboardingDatabase_Impl.dispatch(new Object[]{this}, 791542912, -791542912, System.identityHashCode(this));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        Object trackerStatic = InvalidationTracker.q;
        String[] stringArray = new String[17];
        int[] is = {};
        Object[] os = new Object[1];
        decodeChars("", is, true, os);
        stringArray[0] = ((String) os[0]).intern();
        int i = 156 - (android.os.Process.myPid() >> 22);
        int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int i2 = 13 - ImageFormat.getBitsPerPixel(0);
        Object[] os1 = new Object[1];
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
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, hashMap, hashMap2, stringArray);
        flowState = (flowSeed + 11) % 128;
        return invalidationTracker;
    }
}
