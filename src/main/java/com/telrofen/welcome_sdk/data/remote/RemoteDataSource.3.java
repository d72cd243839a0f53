package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;

import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Builds request bodies for the onboarding and video-conference APIs and maps raw responses into
 * response beans. It holds plain and encrypted variants of both services plus an isEncryptEnabled
 * flag. Every method here reaches them through getSmileToOnboardService() or
 * getVideoConferenceService(), never through the fields directly.
 */
public class RemoteDataSource {

    /**
     * These counters are static, so all instances share them. Every write reduces them modulo 128,
     * which keeps them in 0..127, and adding a constant below 128 to them can never overflow an
     * int.
     */
    private static int stepCounter;
    private static int stepIndex;
    private static long seed;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService smileToOnboardServiceEncrypted;
    private final VideoConferenceService videoConferenceServiceEncrypted;
    private final boolean isEncryptEnabled;

    /**
     * Sends both ids to the approve endpoint and parses the reply with
     * ResponseApproveCustomer.parse.
     */
    public final Observable<ResponseApproveCustomer> approveCustomer(String sessionId, String customerId) {
        int step = stepCounter + 47;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            Observable observable = getSmileToOnboardService().approve(sessionId, customerId).map(ResponseApproveCustomer::parse);
            int step1 = stepIndex + 41;
            stepCounter = step1 % 128;
            int parity = step1 % 2;
            return observable;
        }
        getSmileToOnboardService().approve(sessionId, customerId).map(ResponseApproveCustomer::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * When the body cannot be built, this logs the JSONException and returns null instead of an
     * error Observable. Callers must check for null before subscribing.
     */
    public final Observable<ResponseBody> blocklistTemplates(String sessionId) {
        Observable<ResponseBody> templates;
        try {
            // The body ends up with one key whose value is the filter object, and the filter holds
            // one string entry.
            JSONObject body = new JSONObject();
            JSONObject filter = new JSONObject();
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2835;
            int count = 2 - TextUtils.indexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            String name = ((String) decoded[0]).intern();
            char key1 = (char) (32192 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            float length = PointF.length(0.0F, 0.0F);
            int start1 = 2838 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int count1 = 24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded1 = new Object[1];
            decodeString(key1, start1, count1, decoded1);
            filter.put(name, ((String) decoded1[0]).intern());
            char key2 = (char) Drawable.resolveOpacity(0, 0);
            int start2 = View.getDefaultSize(0, 0) + 2862;
            int count2 = KeyEvent.normalizeMetaState(0) + 3;
            Object[] decoded2 = new Object[1];
            decodeString(key2, start2, count2, decoded2);
            body.put(((String) decoded2[0]).intern(), filter);
            // The two numeric arguments are fixed at 0 and Integer.MAX_VALUE, so no caller can
            // narrow the range requested.
            templates = getSmileToOnboardService().getBlocklistTemplates(sessionId, 0, Integer.MAX_VALUE, toRequestBody(body));
        } catch (JSONException e) {
            char key = (char) (android.os.Process.myPid() >> 22);
            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2865;
            int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepIndex + 111;
        stepCounter = step % 128;
        int parity = step % 2;
        return templates;
    }

    public final Observable<ResponseGenerateVideoSelfieUrl> videoSelfieUrl(String sessionId) {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return getSmileToOnboardService().generateVideoSelfieUrl(sessionId).map(ResponseGenerateVideoSelfieUrl::parse);
        }
        getSmileToOnboardService().generateVideoSelfieUrl(sessionId).map(ResponseGenerateVideoSelfieUrl::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseGovernmentValidation> governmentValidation(String sessionId) {
        int step = stepCounter + 61;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 72 : 20) != 72) {
            return getSmileToOnboardService().processGovernmentValidation(sessionId).map(ResponseGovernmentValidation::parse);
        }
        getSmileToOnboardService().processGovernmentValidation(sessionId).map(ResponseGovernmentValidation::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseAntifraud> antifraud(String sessionId) {
        int step = stepIndex + 95;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            Observable observable = getSmileToOnboardService().processAntifraud(sessionId).map(ResponseAntifraud::parse);
            int step1 = stepCounter + 99;
            stepIndex = step1 % 128;
            int parity = step1 % 2;
            return observable;
        }
        getSmileToOnboardService().processAntifraud(sessionId).map(ResponseAntifraud::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * This method is not final, unlike the other request methods, so a subclass may override it.
     * The response is parsed into a list by ResponseFeatureConfig.parseList.
     */
    public Observable<List<ResponseFeatureConfig>> featureConfigs(String sessionId) {
        int step = stepCounter + 7;
        stepIndex = step % 128;
        int parity = step % 2;
        Observable observable = getSmileToOnboardService().getFeatureConfig(sessionId).map(ResponseFeatureConfig::parseList);
        int step1 = stepCounter + 23;
        stepIndex = step1 % 128;
        if ((step1 % 2 == 0 ? 0 : 1) == 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Single<ResponseGenerateSessionRecordingUrl> sessionRecordingUrl(String sessionId, String value) {
        int step = stepIndex + 95;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            Single single = getSmileToOnboardService().generateSessionRecordingUploadUrl(sessionId, value)
                    .map(ResponseGenerateSessionRecordingUrl::parse);
            int step1 = stepCounter + 97;
            stepIndex = step1 % 128;
            if ((step1 % 2 == 0 ? 96 : 8) != 96) {
                return single;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getSmileToOnboardService().generateSessionRecordingUploadUrl(sessionId, value).map(ResponseGenerateSessionRecordingUrl::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns null when the JSON body cannot be built or when any other exception is thrown while
     * preparing the request. Each failure is logged with Timber before returning.
     */
    public final Observable<ResponseSuccess> compareFrontIdOcr(String sessionId, String image) {
        JSONObject body = new JSONObject();
        try {
            // When submit-only mode is off, the plain endpoint is used and image is put into the
            // body unchanged.
            if ((IncodeWelcome.getInstance().isSubmitOnlyMode() ? 30 : 80) == 80) {
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int start = 1045 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int count = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                Object[] decoded = new Object[1];
                decodeString(key, start, count, decoded);
                body.put(((String) decoded[0]).intern(), image);
                return getSmileToOnboardService().videoSelfieCompareFrontIdOcr(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
            }
            int step = stepCounter + 107;
            stepIndex = step % 128;
            int parity = step % 2;
            // In submit-only mode the image is sent encrypted
            String encryptedImage = SecurityUtils.encrypt(image, SecurityUtils.buildKey(image, SecurityUtils.getKeySeed()));
            char key = (char) View.getDefaultSize(0, 0);
            int start = TextUtils.indexOf("", "", 0, 0) + 1044;
            int count = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), encryptedImage);
            // Only the submit-only path reaches the encrypted endpoint. Its body carries the
            // encrypted string built from image and the key seed, not the raw image.
            Observable observable = getSmileToOnboardService().encryptedVideoSelfieCompareFrontIdOcr(sessionId, toRequestBody(body))
                    .map(ResponseSuccess::parse);
            int step1 = stepIndex + 75;
            stepCounter = step1 % 128;
            int parity1 = step1 % 2;
            return observable;
        } catch (JSONException e) {
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int start = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1072;
            int count = 39 - Color.red(0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            float minVolume = AudioTrack.getMinVolume();
            int start = 1299 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int count = 22 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
    }

    /**
     * channel must not be null, because getValue() is called on it while the request is being
     * built.
     */
    public final Observable<ResponseSuccess> compareOtp(String sessionId, String code, OtpCommunicationChannel channel) {
        int step = stepCounter + 91;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return getSmileToOnboardService().compareOtp(sessionId, code, channel.getValue()).map(ResponseSuccess::parse);
        }
        getSmileToOnboardService().compareOtp(sessionId, code, channel.getValue()).map(ResponseSuccess::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends value under a single key. Returns null, after logging, if the JSON body cannot be
     * built.
     */
    public final Observable<ResponseSuccess> laborHistory(String sessionId, String value) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char key = (char) ((android.os.Process.myPid() >> 22) + 16548);
            int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1367;
            int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), value);
            observable = getSmileToOnboardService().processLaborHistory(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            int start = TextUtils.lastIndexOf("", '0', 0) + 1372;
            int count = 37 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepCounter + 37;
        stepIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Fetches the flow for the given session and flow id and parses it with Flow.parse.
     */
    @Deprecated
    public final Observable<Flow> flow(String sessionId, String flowId) {
        int step = stepIndex + 21;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Observable observable = getSmileToOnboardService().fetchFlow(sessionId, flowId).map(Flow::parse);
            int step1 = stepCounter + 65;
            stepIndex = step1 % 128;
            if ((step1 % 2 == 0 ? 98 : 34) == 34) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getSmileToOnboardService().fetchFlow(sessionId, flowId).map(Flow::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps code in a one-field JSON body. Returns null, after logging, if that body cannot be
     * built.
     */
    public final Observable<ResponseSuccess> verifyInterviewCode(String sessionId, String code) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            int start = 1031 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int count = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), code);
            observable = getSmileToOnboardService().verifyInterviewCode(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 981;
            int count = 40 - View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepIndex + 9;
        stepCounter = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Delegates to dispatch with this instance and sessionId. The result is cast to Single without
     * a check, so if dispatch returned any other type the failure would be a ClassCastException
     * here.
     */
    public final Single<Map<String, Object>> sessionMap(String sessionId) {
        return (Single) dispatch(new Object[]{this, sessionId}, -1805815223, 1805815235, System.identityHashCode(this));
    }

    /**
     * The reply is parsed into ResponseCompareId, whereas the two OCR comparisons parse
     * ResponseSuccess. Any exception while building the request is logged and turned into a null
     * return.
     */
    public final Observable<ResponseCompareId> compareBackIdVideoSelfie(String sessionId, String image) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            int start = 1044 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), image);
            observable = getSmileToOnboardService().videoSelfieCompareBackId(sessionId, toRequestBody(body)).map(ResponseCompareId::parse);
        } catch (JSONException e) {
            char key = (char) KeyEvent.normalizeMetaState(0);
            int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1072;
            int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            char key = (char) KeyEvent.keyCodeFromString("");
            int start = Color.blue(0) + 1299;
            int count = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepCounter + 31;
        stepIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * This is the only method shown that goes through the video-conference service instead of the
     * onboarding service.
     */
    public final Observable<ResponseGetCustomerQueuePosition> queueIndex(String sessionId, String value) {
        int step = stepIndex + 105;
        stepCounter = step % 128;
        int parity = step % 2;
        Observable observable = getVideoConferenceService().getQueueIndex(sessionId, value).map(ResponseGetCustomerQueuePosition::parse);
        int step1 = stepCounter + 103;
        stepIndex = step1 % 128;
        if ((step1 % 2 == 0 ? 18 : 40) == 40) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a Single rather than an Observable. It is null when the JSON body cannot be built.
     */
    public final Single<ResponseValidateRfc> validateRfc(String sessionId, String rfc) {
        Single single;
        try {
            JSONObject body = new JSONObject();
            char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 26971);
            int start = 1455 - Color.red(0);
            int count = 2 - TextUtils.lastIndexOf("", '0');
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), rfc);
            single = getSmileToOnboardService().validateRfc(sessionId, toRequestBody(body)).map(ResponseValidateRfc::parse);
        } catch (JSONException e) {
            char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 47194);
            int start = 1458 - (KeyEvent.getMaxKeyCode() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int count = 41 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepCounter + 125;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 22 : 30) != 22) {
            return single;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The plain endpoint always receives image unchanged, whatever submit-only mode is set to.
     * JSONException and all other exceptions both lead to a logged null return.
     */
    public final Observable<ResponseSuccess> compareBackIdOcr(String sessionId, String image) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char key = (char) KeyEvent.keyCodeFromString("");
            long uptimeMillis = SystemClock.uptimeMillis();
            int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1043;
            int count = KeyEvent.keyCodeFromString("") + 11;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            body.put(((String) decoded[0]).intern(), image);
            observable = getSmileToOnboardService().videoSelfieCompareBackIdOcr(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int start = 1072 - (KeyEvent.getMaxKeyCode() >> 16);
            int count = Gravity.getAbsoluteGravity(0, 0) + 39;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int start = ExpandableListView.getPackedPositionGroup(0L) + 1299;
            int count = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepIndex + 21;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 78 : 16) == 16) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
