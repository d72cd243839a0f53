package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.HashMap;
import java.util.Map;

/**
 * Application-scoped repository that puts one API in front of the local and remote data sources.
 * It covers face authentication and login, workflow lookups, liveness statistics, capture file
 * paths, feature flags and event publishing.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driven by the obfuscated control flow; the division traps below are intentional.
    private static int exitConfirmationState;
    /**
     * This counter and the one above are static, so every instance shares them. Each update takes
     * a value already in 0..127, adds a positive constant and reduces it modulo 128, so both
     * counters always stay in 0..127 and never overflow.
     */
    private static int blurThresholdState;
    private static int delayedOnboardingIntroState;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private int editOcrViewsCount;
    private int nfcScanAttemptCount;
    private boolean optInEnabled;

    private boolean enoughRamAvailable;
    private boolean videoStreamingDependencyAvailable;

    private boolean dynamicStylingEnabled;

    private boolean dynamicLocalisationEnabled;

    private int buildConfigValue;

    private boolean skipGlareBackId;

    /**
     * Returns the remote Observable as it is. Subscribing to it is left to the caller.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String identifier) {
        int step = exitConfirmationState + 61;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.initFaceAuth(identifier);
            throw null;
        }
        Observable<ResponseInitFaceAuth> initFaceAuth = remoteDataSource.initFaceAuth(identifier);
        blurThresholdState = (exitConfirmationState + 91) % 128;
        return initFaceAuth;
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        blurThresholdState = (exitConfirmationState + 49) % 128;
        // The request carries whatever getToken() returns when this method is called, not when the
        // caller subscribes.
        Observable<ResponseWorkflowInfo> observableConfig = remoteDataSource.getWorkflowInfo(getToken());
        exitConfirmationState = (blurThresholdState + 117) % 128;
        return observableConfig;
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        blurThresholdState = (exitConfirmationState + 65) % 128;
        // As in getWorkflowInfo, the token is read here, at call time.
        Observable<ResponseWorkflowNode> rootNode = remoteDataSource.getWorkflowRootNode(getToken());
        blurThresholdState = (exitConfirmationState + 81) % 128;
        return rootNode;
    }

    public Observable<ResponseFinished> isManualCorrectionFinished() {
        // When onboarding has to be resumed, the finished check is chained after the resume call
        // with flatMap. It therefore runs only after resumeOnboarding emits, and gets that
        // response. If the resume fails, the error goes downstream and no finished check is made.
        if (shouldResumeOnboarding()) {
            Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> finishAfterResume(responseOnboardingStart));
            int step = exitConfirmationState + 61;
            blurThresholdState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        // This path needs no resume and asks the remote source for the finished status directly.
        Observable<ResponseFinished> finishedStatus = remoteDataSource.getFinishedStatus(getToken());
        exitConfirmationState = (blurThresholdState + 23) % 128;
        return finishedStatus;
    }

    public Observable<ResponseSuccess> insertLivenessStat(float f, float f2, float f3, float f4, float f5, float f6, FaceProcessingUtils.DetectionData detectionData, String label, @Nullable String extra, SelfieScan.FaceAuthMode faceAuthMode) {
        int step = blurThresholdState + 47;
        exitConfirmationState = step % 128;
        int parity = step % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (parity != 0) {
            remoteDataSource.insertLivenessStat(SecurityUtils.getSecureValue(), f, f2, f3, f4, f5, f6, detectionData, label, extra, faceAuthMode);
            throw null;
        }
        // SecurityUtils.getSecureValue() is always prepended as the first argument. The six
        // floats, the detection data, the label, the nullable extra and the mode follow in the
        // same order as the parameters, so reordering the parameters here changes what the server
        // receives.
        return remoteDataSource.insertLivenessStat(SecurityUtils.getSecureValue(), f, f2, f3, f4, f5, f6, detectionData, label, extra, faceAuthMode);
    }

    /**
     * Builds images directory + decoded folder segment + decoded file name. Every decode argument
     * comes from platform calls on fixed inputs, not from anything the caller passes, so the
     * result differs only by the images directory.
     */
    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // Path segments are stored encoded and decoded at runtime.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59994);
        int offset = 85 - (ViewConfiguration.getScrollBarSize() >> 8);
        // Color.blue(0) is 0, so the length here is 1.
        int length = 1 - Color.blue(0);
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        // The decoded pieces are interned, so repeated calls reuse the same String instances.
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        char nameKey = (char) (TextUtils.indexOf("", "") + 18305);
        int nameOffset = KeyEvent.keyCodeFromString("") + 145;
        int nameLength = View.getDefaultSize(0, 0) + 11;
        Object[] nameOut = new Object[1];
        decodeString(nameKey, nameOffset, nameLength, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = blurThresholdState + 73;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        return path;
    }

    /**
     * Same layout as getVsDocumentPath: images directory, then a one-character decoded segment,
     * then a decoded file name.
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 59995);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 85;
        // Color.green(0) is 0, so the length is 1.
        int length = Color.green(0) + 1;
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        char nameKey = (char) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134;
        int nameLength = TextUtils.lastIndexOf("", '0', 0) + 11;
        Object[] nameOut = new Object[1];
        decodeString(nameKey, nameOffset, nameLength, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = blurThresholdState + 75;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 16 / 0;
        }
        return path;
    }

    public boolean isCameraPermissionRequested() {
        int step = blurThresholdState + 83;
        exitConfirmationState = step % 128;
        boolean isCameraPermissionRequested;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            // The dispatch result is cast to Boolean and unboxed, so dispatch must return a
            // non-null Boolean for this selector pair. A null would throw NullPointerException at
            // the unboxing. localDataSource is passed as args[0], and its identity hash code also
            // goes in as the last argument.
            isCameraPermissionRequested = (Boolean) LocalDataSource.dispatch(args, 240897382, -240897371,
                    System.identityHashCode(args[0] = localDataSource));
            int trap = 46 / 0;
        } else {
            Object[] args = new Object[1];
            isCameraPermissionRequested = (Boolean) LocalDataSource.dispatch(args, 240897382, -240897371,
                    System.identityHashCode(args[0] = localDataSource));
        }
        int nextStep = blurThresholdState + 17;
        exitConfirmationState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 58 / 0;
        }
        return isCameraPermissionRequested;
    }

    public void incNfcScanAttemptCount() {
        int state = exitConfirmationState = (blurThresholdState + 93) % 128;
        // Counts attempts for this instance only. Nothing shown here resets or caps the count.
        nfcScanAttemptCount++;
        int step = state + 79;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public boolean isProcessNfcData() {
        int step = blurThresholdState + 101;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            localDataSource.isProcessNfcData();
            throw null;
        }
        // Delegates straight to the local source. Nothing is cached, so each call reflects the
        // current local value.
        boolean processNfcData = localDataSource.isProcessNfcData();
        int nextStep = blurThresholdState + 45;
        exitConfirmationState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return processNfcData;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        exitConfirmationState = (blurThresholdState + 77) % 128;
        Object[] args = new Object[1];
        // Uses the same dispatch convention as isCameraPermissionRequested, with a different
        // selector pair. The returned Boolean must not be null.
        boolean isShowNfcSymbolConfirmationScreen = (Boolean) LocalDataSource.dispatch(args, -1897896929, 1897896941,
                System.identityHashCode(args[0] = localDataSource));
        int step = blurThresholdState + 105;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 91 / 0;
        }
        return isShowNfcSymbolConfirmationScreen;
    }

    public void incEditOcrViewsCount() {
        int state = blurThresholdState = (exitConfirmationState + 123) % 128;
        // Per-instance view counter with no reset or cap shown here.
        editOcrViewsCount++;
        int step = state + 47;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Directory segment as in the other path getters. The file name is produced by
     * decodeKeyedString, not decodeString, and also comes only from fixed platform-call inputs.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59995);
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 85;
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the length is 1.
        int length = Gravity.getAbsoluteGravity(0, 0) + 1;
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        int seed = -1080371583 - (ViewConfiguration.getScrollBarSize() >> 8);
        byte flag = (byte) (android.os.Process.myPid() >> 22);
        short shift = (short) (KeyEvent.keyCodeFromString("") - 34);
        int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 58;
        int mask = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878726;
        Object[] nameOut = new Object[1];
        decodeKeyedString(seed, flag, shift, start, mask, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = exitConfirmationState + 21;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Same three-part path as getVsVoiceConsentSelfiePath, using a different keyed file name.
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (59995 - Drawable.resolveOpacity(0, 0));
        // Color.blue(0) is 0, so the offset is 85 and the length is 1.
        int offset = Color.blue(0) + 85;
        int length = 1 - Color.blue(0);
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1080371583;
        byte flag = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 105);
        int start = (byte) KeyEvent.getModifierMetaStateMask() - 57;
        int mask = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1007878715;
        Object[] nameOut = new Object[1];
        decodeKeyedString(seed, flag, shift, start, mask, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        exitConfirmationState = (blurThresholdState + 35) % 128;
        return path;
    }

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> hashMap) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, hashMap));
        blurThresholdState = (exitConfirmationState + 13) % 128;
    }

    /**
     * Three-part path like the other getters. The directory segment again has length 1, because
     * AndroidCharacter.getMirror('0') returns '0' (48) and 49 - 48 = 1.
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (59994 - TextUtils.indexOf("", '0'));
        int offset = ExpandableListView.getPackedPositionChild(0L) + 86;
        int length = 49 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decodeString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char nameKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int nameOffset = 126 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int nameLength = 8 - MotionEvent.axisFromString("");
        Object[] nameOut = new Object[1];
        decodeString(nameKey, nameOffset, nameLength, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = blurThresholdState + 53;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
        return path;
    }

    public boolean isSkipGlareBackId() {
        int state = exitConfirmationState = (blurThresholdState + 21) % 128;
        boolean z = skipGlareBackId;
        int step = state + 121;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            int trap = 46 / 0;
        }
        return z;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        blurThresholdState = (exitConfirmationState + 13) % 128;
        Object[] args = new Object[1];
        // Same dispatch convention again. A null result would fail when unboxed.
        boolean isEnabledRotationOnRetakeScreen = (Boolean) LocalDataSource.dispatch(args, 563040356, -563040349,
                System.identityHashCode(args[0] = localDataSource));
        blurThresholdState = (exitConfirmationState + 11) % 128;
        return isEnabledRotationOnRetakeScreen;
    }

    public boolean isOptInEnabled() {
        int blurState = blurThresholdState;
        boolean z = optInEnabled;
        exitConfirmationState = (blurState + 59) % 128;
        return z;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int step = exitConfirmationState + 61;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            localDataSource.isShowRetakeScreenForAutoCapture();
            throw null;
        }
        // Read from the local source on every call, with no caching.
        boolean showRetakeScreen = localDataSource.isShowRetakeScreenForAutoCapture();
        blurThresholdState = (exitConfirmationState + 115) % 128;
        return showRetakeScreen;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        blurThresholdState = (exitConfirmationState + 83) % 128;
        // Manual capture has its own flag, independent of the auto-capture flag above.
        boolean showRetakeScreen = localDataSource.isShowRetakeScreenForManualCapture();
        exitConfirmationState = (blurThresholdState + 17) % 128;
        return showRetakeScreen;
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int step = exitConfirmationState + 15;
        blurThresholdState = step % 128;
        boolean z;
        if (step % 2 == 0) {
            z = enoughRamAvailable;
            int trap = 14 / 0;
        } else {
            z = enoughRamAvailable;
        }
        return z;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int state = blurThresholdState = (exitConfirmationState + 73) % 128;
        boolean z = videoStreamingDependencyAvailable;
        int step = state + 59;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return z;
    }

    public boolean isDynamicStylingAvailable() {
        int state = blurThresholdState = (exitConfirmationState + 83) % 128;
        boolean z = dynamicStylingEnabled;
        exitConfirmationState = (state + 49) % 128;
        return z;
    }

    public boolean isDynamicLocalisationAvailable() {
        int step = blurThresholdState + 41;
        int state = step % 128;
        exitConfirmationState = state;
        if (step % 2 != 0) {
            throw null;
        }
        boolean z = dynamicLocalisationEnabled;
        state += 31;
        blurThresholdState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return z;
    }

    public boolean isExternalTokenUsed() {
        exitConfirmationState = (blurThresholdState + 85) % 128;
        Object[] args = new Object[1];
        // Same dispatch convention. The returned Boolean must not be null.
        boolean isExternalTokenUsed = (Boolean) LocalDataSource.dispatch(args, 1345963143, -1345963134,
                System.identityHashCode(args[0] = localDataSource));
        int step = exitConfirmationState + 75;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isExternalTokenUsed;
    }

    public boolean isVideoStreamingAvailable() {
        // True only when the streaming dependency is present and enough RAM is available. The
        // dependency flag is checked first, so RAM is not consulted without it. The result equals
        // isVideoStreamingDependencyAvailable() && isEnoughRAMAvailableForStreaming().
        if (videoStreamingDependencyAvailable) {
            int state = (exitConfirmationState + 69) % 128;
            blurThresholdState = state;
            if (enoughRamAvailable) {
                state += 47;
                exitConfirmationState = state % 128;
                return true;
            }
        }
        return false;
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerId, @Nullable String faceData, @Nullable Map<String, Float> map, @Nullable String templateData, boolean enabled, @Nullable String extra, long timestamp) {
        int exitState = exitConfirmationState;
        int step = exitState + 121;
        blurThresholdState = step % 128;
        RemoteDataSource remoteDataSource;
        String customerUUID;
        if (step % 2 == 0) {
            remoteDataSource = this.remoteDataSource;
            int trap = 24 / 0;
            // A null customerId falls back to getCustomerUUID(). A non-null value, including an
            // empty string, is used unchanged.
            if (customerId == null) {
                customerUUID = getCustomerUUID();
                exitConfirmationState = (blurThresholdState + 25) % 128;
            } else {
                exitState += 37;
                blurThresholdState = exitState % 128;
                customerUUID = customerId;
            }
        } else {
            remoteDataSource = this.remoteDataSource;
            if (customerId == null) {
                customerUUID = getCustomerUUID();
                exitConfirmationState = (blurThresholdState + 25) % 128;
            } else {
                exitState += 37;
                blurThresholdState = exitState % 128;
                customerUUID = customerId;
            }
        }
        // The caller's timestamp is forwarded unchanged, unlike the local-liveness 1:N login,
        // which stamps the current time itself.
        return remoteDataSource.loginFaceOneToOne(customerUUID, faceData, map, templateData, enabled, extra, timestamp);
    }

    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceData, String extra) {
        int step = exitConfirmationState + 79;
        blurThresholdState = step % 128;
        // For local liveness, faceData goes in the first slot and the second slot plus the map
        // stay null. The timestamp is the wall-clock time in milliseconds at the moment of this
        // call.
        Single<ResponseFaceLogin> login = step % 2 == 0 ? remoteDataSource.loginFaceOneToN(faceData, null, null, true, extra, System.currentTimeMillis()) : remoteDataSource.loginFaceOneToN(faceData, null, null, false, extra, System.currentTimeMillis());
        int nextStep = exitConfirmationState + 25;
        blurThresholdState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return login;
    }

    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String faceData, Map<String, Float> map, boolean enabled, String extra, long timestamp) {
        int step = exitConfirmationState + 37;
        blurThresholdState = step % 128;
        Single<ResponseFaceLogin> login;
        if (step % 2 == 0) {
            // For server liveness, faceData goes in the second slot and the first slot is null.
            // That slot choice is what separates this request from the local-liveness variant.
            login = remoteDataSource.loginFaceOneToN(null, faceData, map, enabled, extra, timestamp);
            int trap = 61 / 0;
        } else {
            login = remoteDataSource.loginFaceOneToN(null, faceData, map, enabled, extra, timestamp);
        }
        int nextStep = exitConfirmationState + 55;
        blurThresholdState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 64 / 0;
        }
        return login;
    }

    /**
     * Converts the interview event with toInterviewEventResult before publishing. Subscribers on
     * the interview bus therefore receive the result type, never the raw InterviewEvent.
     */
    public void onInterviewEvent(InterviewEvent interviewEvent) {
        int step = exitConfirmationState + 69;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(interviewEvent));
        int nextStep = blurThresholdState + 43;
        exitConfirmationState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }
}
