package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.Status;

import io.reactivex.Observable;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Builds JSON request bodies, sends them through the two service interfaces and maps each reply to
 * its response bean, so callers get Observables of beans rather than raw payloads.
 */
public class RemoteDataSource {

    // Counters that drive the branch choices below
    private static int flowCounter;
    /**
     * Both start at zero and every update adds a positive constant to a non-negative value and
     * reduces it mod 128, so each stays within 0..127; for example, (120 + 123) % 128 = 115.
     */
    private static int flowState;
    // Table and seed used by decodeString to decode the JSON keys and log messages
    private static char[] decodeAlphabet;
    private static long decodeSeed;

    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoService;
    private final VideoConferenceService videoServiceAlt;
    private final boolean configChanged;

    /**
     * Returns null instead of an Observable when the body cannot be built, so callers must check
     * for null before subscribing.
     */
    public final Observable<ResponseOnboardingStart> startOnboarding(String configurationId, @Nullable String deviceId,
            @Nullable Map<String, String> customFields, String repId, String externalUserId) {
        JSONObject body = new JSONObject();
        try {
            // Each key is read back from a fresh one-element array, so a value from an earlier
            // decodeString call is never reused.
            Object[] key = new Object[1];
            decodeString((char) (40475 - (byte) KeyEvent.getModifierMetaStateMask()),
                    189 - TextUtils.getOffsetAfter("", 0),
                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), key);
            // putOpt leaves the key out when the value is null, so a null configurationId or
            // deviceId sends no field at all rather than a JSON null.
            body.putOpt(((String) key[0]).intern(), configurationId);
            key = new Object[1];
            decodeString((char) (18412 - AndroidCharacter.getMirror('0')),
                    201 - Long.signum(SystemClock.elapsedRealtime()),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 15, key);
            body.putOpt(((String) key[0]).intern(), deviceId);
            // externalUserId wins over repId, and repId is sent only when externalUserId is blank,
            // so the body never carries both.
            if (StringUtils.isNotBlank(externalUserId)) {
                key = new Object[1];
                decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 53385),
                        216 - Long.signum(SystemClock.uptimeMillis()),
                        18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), key);
                body.putOpt(((String) key[0]).intern(), externalUserId);
            } else if (StringUtils.isNotBlank(repId)) {
                key = new Object[1];
                decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1),
                        233 - (android.os.Process.myPid() >> 22),
                        10 - TextUtils.indexOf("", "", 0, 0), key);
                body.putOpt(((String) key[0]).intern(), repId);
                flowState = (flowCounter + 123) % 128;
            }
            // A null map adds no key. Otherwise the fields go in as one nested object under a
            // single key rather than being merged into the top level.
            if (customFields != null) {
                JSONObject cf = new JSONObject(customFields);
                key = new Object[1];
                decodeString((char) (20065 - (ViewConfiguration.getTouchSlop() >> 8)),
                        244 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12, key);
                body.putOpt(((String) key[0]).intern(), cf);
                flowState = (flowCounter + 3) % 128;
            }
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9471),
                    TextUtils.indexOf("", '0', 0) + 256,
                    42 - (ViewConfiguration.getPressedStateDuration() >> 16), message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        // The service call's reactive result is converted to an Observable, so this method has the
        // same return shape as the others.
        return getSmileToOnboardService()
                .startOnboarding(toRequestBody(body))
                .toObservable()
                .map(ResponseOnboardingStart::parseResponse);
    }

    /**
     * The arguments arrive packed in an array: os[0] is the RemoteDataSource and os[1] is the
     * configuration id. A different order fails the casts with ClassCastException.
     */
    private static Object fetchCustomConfig(Object[] os) {
        RemoteDataSource source = (RemoteDataSource) os[0];
        String configId = (String) os[1];
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return source.getSmileToOnboardService().getCustomConfig(configId).map(ResponseParser::parseCustomConfig);
        }
        source.getSmileToOnboardService().getCustomConfig(configId).map(ResponseParser::parseCustomConfig);
        throw new NullPointerException();
    }

    /**
     * The queue request always carries an empty JSON object as its body. Only the path arguments
     * vary.
     */
    public final Observable<ResponseAddToQueue> addToQueue(String flowId, String userToken) {
        JSONObject body = new JSONObject();
        Observable observable = getVideoConferenceService().addToQueue(flowId, userToken, toRequestBody(body))
                .map(ResponseAddToQueue::parseResponse);
        int step = flowCounter + 115;
        flowState = step % 128;
        if (step % 2 != 0) {
            return observable;
        }
        throw new NullPointerException();
    }

    public final Observable<ResponseFinishOnboarding> finishOnboarding(String sessionId) {
        int step = flowCounter + 61;
        flowState = step % 128;
        if (step % 2 != 0) {
            return getSmileToOnboardService().finishOnboarding(sessionId).map(ResponseFinishOnboarding::parseResponse);
        }
        getSmileToOnboardService().finishOnboarding(sessionId).map(ResponseFinishOnboarding::parseResponse);
        throw new NullPointerException();
    }

    public final Observable<ResponseSuccess> processCustomWatchlist(String body) {
        int step = flowState + 51;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return getSmileToOnboardService()
                    .processCustomWatchlist(body)
                    .map(ResponseSuccess::parse);
        }
        getSmileToOnboardService().processCustomWatchlist(body).map(ResponseSuccess::parse);
        throw new NullPointerException();
    }

    /**
     * Returns null when the body cannot be built. The counter update further down runs only when a
     * request was prepared.
     */
    public final Observable<ResponseSuccess> addQrCodeText(String sessionId, String subjectName) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            Object[] key = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 18397),
                    android.os.Process.getGidForName("") + 1251,
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 10, key);
            // Unlike startOnboarding, this uses put rather than putOpt, so the field is written
            // through put even when subjectName is null.
            body.put(((String) key[0]).intern(), subjectName);
            observable = getSmileToOnboardService().addQrCodeText(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 62823),
                    1259 - ImageFormat.getBitsPerPixel(0),
                    39 - TextUtils.indexOf("", "", 0), message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        flowState = (flowCounter + 39) % 128;
        return observable;
    }

    public final Observable<ResponseIdSummary> getIdSummary(String sessionId) {
        flowState = (flowCounter + 27) % 128;
        Observable observable = getSmileToOnboardService()
                .getIdSummary(sessionId)
                .map(ResponseIdSummary::parseResponse);
        int step = flowState + 1;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return observable;
        }
        throw new NullPointerException();
    }

    public final Observable<ResponseMedicalDoc> fetchMedicalData(String sessionId) {
        int step = flowState + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return getSmileToOnboardService().fetchMedicalData(sessionId)
                    .map(ResponseMedicalDoc::parse);
        }
        getSmileToOnboardService().fetchMedicalData(sessionId).map(ResponseMedicalDoc::parse);
        throw new NullPointerException();
    }

    public final Observable<ResponseSuccess> deleteUser(String flowId, String biometricToken) {
        flowCounter = (flowState + 87) % 128;
        Observable observable = getSmileToOnboardService().deleteUser(flowId, biometricToken)
                .map(ResponseSuccess::parse);
        int step = flowCounter + 99;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return observable;
    }

    /**
     * The event name is always written. The module, screen and sub-screen are added only when
     * non-null, and the values object is always present. A JSONException from any put propagates,
     * as the method declares.
     */
    @NonNull
    private static JSONObject buildEventJson(InterviewEvent event) throws JSONException {
        JSONObject eventJson = new JSONObject();
        Object[] key = new Object[1];
        decodeString((char) (64310 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                875 - (byte) KeyEvent.getModifierMetaStateMask(),
                Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 4, key);
        eventJson.put(((String) key[0]).intern(), event.getEventName());

        if (event.getModule() != null) {
            key = new Object[1];
            decodeString((char) (Color.green(0) + 38242),
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 880,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, key);
            eventJson.put(((String) key[0]).intern(), event.getModule());
        }

        if (event.getScreen() != null) {
            key = new Object[1];
            decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 886,
                    6 - TextUtils.indexOf("", "", 0, 0), key);
            eventJson.put(((String) key[0]).intern(), event.getScreen());
            flowState = (flowCounter + 27) % 128;
        }

        if (event.getSubScreen() != null) {
            key = new Object[1];
            decodeString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 892,
                    View.resolveSizeAndState(0, 0, 0) + 15, key);
            eventJson.put(((String) key[0]).intern(), event.getSubScreen());
            flowState = (flowCounter + 39) % 128;
        }

        // When event.values() is null this empty object is still sent, so the receiver always
        // finds the values key.
        JSONObject valuesJson = new JSONObject();
        if (event.values() != null) {
            flowCounter = (flowState + 41) % 128;
            // Entries are copied one by one. A value that JSONObject.put rejects aborts the whole
            // event with a JSONException.
            for (Map.Entry<String, Object> entry : event.values().entrySet()) {
                valuesJson.put(entry.getKey(), entry.getValue());
            }
        }
        key = new Object[1];
        decodeString((char) (TextUtils.indexOf("", '0') + 1),
                907 - ExpandableListView.getPackedPositionType(0L),
                8 - Long.signum(android.os.Process.getElapsedCpuTime()), key);
        eventJson.put(((String) key[0]).intern(), valuesJson);
        flowCounter = (flowState + 71) % 128;
        return eventJson;
    }

    /**
     * Argument layout: os[0] is the RemoteDataSource, os[1] the session id, os[2] a Status or
     * null, os[3] a Boolean or null. The casts depend on this order.
     */
    private static Object sendDeviceStatsWith(Object[] os) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) os[0];
        String sessionId = (String) os[1];
        Status status = (Status) os[2];
        Boolean addCow = (Boolean) os[3];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            // Each optional field is written only when supplied. With both null, the request still
            // goes out with an empty JSON object.
            if (status != null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] key = new Object[1];
                decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        View.resolveSizeAndState(0, 0, 0) + 2391,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12, key);
                // The Status is sent through getValue(), not as the object itself.
                body.put(((String) key[0]).intern(), status.getValue());
                flowState = (flowCounter + 87) % 128;
            }

            // The boxed Boolean is checked for null and put without unboxing, so a null here just
            // omits the field.
            if (addCow != null) {
                float minVolume = AudioTrack.getMinVolume();
                Object[] key = new Object[1];
                decodeString((char) (46018 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 2326,
                        TextUtils.getCapsMode("", 0, 0) + 21, key);
                body.put(((String) key[0]).intern(), addCow);
            }
            observable = remoteDataSource.getSmileToOnboardService().sendDeviceStats(sessionId, toRequestBody(body))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] message = new Object[1];
            decodeString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2403,
                    ImageFormat.getBitsPerPixel(0) + 38, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        int step = flowCounter + 33;
        flowState = step % 128;
        if (step % 2 != 0) {
            return observable;
        }
        throw new NullPointerException();
    }

    /**
     * Argument layout: os[0] is the RemoteDataSource, os[1] the session id, os[2] the language,
     * os[3] the consent type, os[4] the signed flag.
     */
    private static Object addUserConsentWith(Object[] os) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) os[0];
        String sessionId = (String) os[1];
        String language = (String) os[2];
        String consentType = (String) os[3];
        // Unboxing happens at this assignment, so a null in os[4] throws NullPointerException
        // before any body is built or logged.
        boolean isSigned = (Boolean) os[4];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            // The three fields are always written, in this order, whatever their values. Only a
            // JSONException stops the request.
            Object[] key = new Object[1];
            decodeString((char) (KeyEvent.keyCodeFromString("") + 45191),
                    2521 - (byte) KeyEvent.getModifierMetaStateMask(),
                    5 - View.combineMeasuredStates(0, 0), key);
            body.put(((String) key[0]).intern(), language);
            key = new Object[1];
            decodeString((char) View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2527,
                    7 - (ViewConfiguration.getFadingEdgeLength() >> 16), key);
            body.put(((String) key[0]).intern(), consentType);
            key = new Object[1];
            decodeString((char) (64923 - Color.alpha(0)),
                    2534 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    7 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), key);
            body.put(((String) key[0]).intern(), isSigned);
            observable = remoteDataSource.getSmileToOnboardService().addUserConsent(sessionId, toRequestBody(body))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24003),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2540,
                    MotionEvent.axisFromString("") + 43, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        int step = flowState + 103;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return observable;
        }
        throw new NullPointerException();
    }

}
