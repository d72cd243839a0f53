package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Each call builds a JSON body, sends it through smileToOnboardService() and maps the raw response
 * with a parse method. When building the body throws JSONException, the error is logged with
 * Timber and null is returned, so callers must check for a null stream.
 */
public class RemoteDataSource {

    // Branch state shared by the opaque predicates throughout the class.
    private static int opaqueSeed;

    /**
     * Every write is (counter + constant) % 128 starting from non-negative values, so opaqueSeed
     * and opaqueState always stay in 0..127. Their parity picks between branches below.
     */
    private static int opaqueState;

    private final SmileToOnboardService smileService;

    private final VideoConferenceService conferenceService;

    private final SmileToOnboardService fallbackSmileService;

    private final VideoConferenceService fallbackConferenceService;

    private final boolean enabled;

    public final Observable<ResponseAddFace> addFace(String interviewId, String image, @Nullable Map<String, Float> map, @NonNull CaptureType captureType) {
        try {
            JSONObject json = new JSONObject();
            Object[] imageKey = new Object[1];
            // decodeString puts its result into element 0 of the one-element array. Each argument
            // comes from a platform call with fixed inputs, for example View.resolveSize(0, 0) +
            // 11 gives 11.
            decodeString((char) Gravity.getAbsoluteGravity(0, 0), 1043 - (byte) KeyEvent.getModifierMetaStateMask(), View.resolveSize(0, 0) + 11, imageKey);
            json.put(((String) imageKey[0]).intern(), image);
            // With no score map the scores key is left out entirely rather than sent as an empty
            // object.
            if (map != null) {
                JSONObject scores = new JSONObject(map);
                Object[] scoresKey = new Object[1];
                decodeString((char) Color.alpha(0), Gravity.getAbsoluteGravity(0, 0) + 2260, Long.signum(SystemClock.elapsedRealtimeNanos()) + 14, scoresKey);
                json.putOpt(((String) scoresKey[0]).intern(), scores);
                int counter = opaqueSeed + 53;
                opaqueState = counter % 128;
            }
            return smileToOnboardService().addFace(interviewId, toRequestBody(json), captureType).map(ResponseAddFace::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (-1 - TextUtils.indexOf("", '0')), Long.signum(SystemClock.elapsedRealtimeNanos()) + 1071, ExpandableListView.getPackedPositionGroup(0L) + 39, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * Only code goes into the JSON body; title is passed to the service separately. A successful
     * build returns early, so the lines after the catch blocks run only after a logged exception,
     * and the method then returns null.
     */
    public final Observable<ResponseSuccess> sendZoomedFrame(String interviewId, String title, String code) {
        JSONObject json = new JSONObject();
        try {
            Object[] codeKey = new Object[1];
            decodeString((char) View.combineMeasuredStates(0, 0), Long.signum(SystemClock.elapsedRealtime()) + 1043, 11 - (KeyEvent.getMaxKeyCode() >> 16), codeKey);
            json.put(((String) codeKey[0]).intern(), code);
            return smileToOnboardService().sendZoomedFrame(interviewId, title, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // With the usual positive scroll friction the sign term is 1, so seed is 36853 and
            // length is 41.
            char seed = (char) (36854 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int offset = 2286 - View.resolveSize(0, 0);
            float frictionForLength = ViewConfiguration.getScrollFriction();
            int length = 42 - (frictionForLength > 0.0F ? 1 : frictionForLength == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(seed, offset, length, message);
            Timber.h(e, ((String) message[0]).intern());
        } catch (Exception e) {
            Object[] message = new Object[1];
            decodeString((char) (android.os.Process.getGidForName("") + 1), 1299 - (ViewConfiguration.getTouchSlop() >> 8), 22 - TextUtils.indexOf("", ""), message);
            Timber.h(e, ((String) message[0]).intern());
        }
        int counter = opaqueSeed + 67;
        opaqueState = counter % 128;
        if (counter % 2 == 0) {
            // Throws ArithmeticException on this branch.
            int trap = 50 / 0;
        }
        return null;
    }

    /**
     * The file is sent as is, with no JSON wrapping. Only the decoded media type is attached, and
     * the body is wrapped so uploadProgressListener gets progress. This method has no catch, so
     * exceptions from building the body reach the caller.
     */
    public final Observable<ResponseSuccess> sendSignature(String interviewId, File file, UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        int counter = opaqueSeed + 25;
        opaqueState = counter % 128;
        Object[] mediaType = new Object[1];
        decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), TextUtils.getTrimmedLength("") + 964, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 11, mediaType);
        RequestBody body = RequestBody.create(file, MediaType.parse(((String) mediaType[0]).intern()));
        Observable<ResponseSuccess> observable = smileToOnboardService().sendSignature(interviewId, withUploadProgress(body, uploadProgressListener)).map(ResponseSuccess::parse);
        // This only advances opaqueSeed; the returned observable does not depend on it.
        int next = opaqueState + 77;
        opaqueSeed = next % 128;
        return observable;
    }

    public final Observable<ResponseSuccess> setManualSelfieCheckNeeded(String interviewId, boolean needed) {
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            Object[] neededKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 39912), 2193 - Color.red(0), Color.blue(0) + 23, neededKey);
            json.put(((String) neededKey[0]).intern(), needed);
            observable = smileToOnboardService().setManualSelfieCheckNeeded(interviewId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (61444 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1992 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), 39 - TextUtils.indexOf("", '0', 0, 0), message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        int counter = opaqueSeed + 27;
        opaqueState = counter % 128;
        if (counter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    public final Observable<ResponseAddFace> addFaceVideoSelfie(String interviewId, String image, Map<String, Float> map, boolean flag) {
        try {
            JSONObject json = new JSONObject();
            Object[] imageKey = new Object[1];
            decodeString((char) (ViewConfiguration.getEdgeSlop() >> 16), View.resolveSizeAndState(0, 0, 0) + 1044, 12 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), imageKey);
            json.put(((String) imageKey[0]).intern(), image);
            if (map != null) {
                JSONObject scores = new JSONObject(map);
                Object[] scoresKey = new Object[1];
                decodeString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2260, 14 - ExpandableListView.getPackedPositionChild(0L), scoresKey);
                json.putOpt(((String) scoresKey[0]).intern(), scores);
            }
            SmileToOnboardService service = smileToOnboardService();
            RequestBody body = toRequestBody(json);
            CaptureType captureType = CaptureType.AUTO;
            String label;
            if (!flag) {
                Object[] labelHolder = new Object[1];
                decodeString((char) Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 2275, 10 - ExpandableListView.getPackedPositionChild(0L), labelHolder);
                label = ((String) labelHolder[0]).intern();
                int counter = opaqueSeed + 95;
                opaqueState = counter % 128;
            } else {
                int counter = opaqueState + 47;
                opaqueSeed = counter % 128;
                Object[] labelHolder = new Object[1];
                // When flag is set, the parity of the new counter chooses between two different
                // decoded labels, so the label can vary between calls.
                if (counter % 2 != 0) {
                    decodeString((char) View.combineMeasuredStates(1, 1), 32650 >> (ViewConfiguration.getMinimumFlingVelocity() >> 26), 25 - TextUtils.indexOf("", "", 0, 1), labelHolder);
                } else {
                    decodeString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1066, 6 - TextUtils.indexOf("", "", 0, 0), labelHolder);
                }
                label = ((String) labelHolder[0]).intern();
            }
            return service.addFaceVideoSelfie(interviewId, body, captureType, label).map(ResponseAddFace::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1072, TextUtils.lastIndexOf("", '0', 0, 0) + 40, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * Events are added in iteration order, one JSON element per event, and an empty list sends an
     * empty array. Only JSONException is caught, so a null list fails with NullPointerException at
     * the caller.
     */
    public final Observable<ResponseSuccess> addInterviewEvents(String interviewId, List<InterviewEvent> events) {
        JSONArray array = new JSONArray();
        try {
            Iterator<InterviewEvent> iterator = events.iterator();
            int counter = opaqueSeed + 3;
            opaqueState = counter % 128;
            while (iterator.hasNext()) {
                int step = opaqueSeed + 51;
                opaqueState = step % 128;
                array.put(toJson(iterator.next()));
                if (step % 2 == 0) {
                    // Throws ArithmeticException on this branch.
                    int trap = 70 / 0;
                }
            }
            // The array is handed to dispatch, and its result is cast to RequestBody before it is
            // sent. The response is then parsed by parseInterviewEventsResponse instead of
            // ResponseSuccess::parse.
            Observable<ResponseSuccess> observable = smileToOnboardService()
                    .addInterviewEvents(interviewId,
                            (RequestBody) dispatch(new Object[]{array}, -48739100, 48739113,
                                    (int) System.currentTimeMillis()))
                    .map(response -> parseInterviewEventsResponse(response));
            int result = opaqueSeed + 69;
            opaqueState = result % 128;
            if (result % 2 != 0) {
                return observable;
            }
            throw null;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) TextUtils.getTrimmedLength(""), View.getDefaultSize(0, 0) + 832, (ViewConfiguration.getWindowTouchSlop() >> 8) + 44, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * The body has formValue and fieldValue at the top level, plus one nested object that holds
     * only nestedValue. With org.json, putting a null value removes the key, so null arguments are
     * left out instead of being sent as null.
     */
    public final Single<ResponseSuccess> sendSigningFeedback(String interviewId, String fieldValue, String nestedValue, String formValue) {
        JSONObject json = new JSONObject();
        JSONObject nested = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] formKey = new Object[1];
            decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40475), (ViewConfiguration.getFadingEdgeLength() >> 16) + 189, (ViewConfiguration.getFadingEdgeLength() >> 16) + 11, formKey);
            json.put(((String) formKey[0]).intern(), formValue);
            Object[] fieldKey = new Object[1];
            decodeString((char) TextUtils.getCapsMode("", 0, 0), 2946 - KeyEvent.normalizeMetaState(0), ImageFormat.getBitsPerPixel(0) + 11, fieldKey);
            json.put(((String) fieldKey[0]).intern(), fieldValue);
            // PointF.length(0, 0) is 0, so the sign term below is 0 and the seed is 0.
            float length = PointF.length(0.0F, 0.0F);
            Object[] nestedValueKey = new Object[1];
            decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 2956 - ExpandableListView.getPackedPositionType(0L), 13 - Long.signum(SystemClock.uptimeMillis()), nestedValueKey);
            nested.put(((String) nestedValueKey[0]).intern(), nestedValue);
            Object[] nestedKey = new Object[1];
            decodeString((char) (51948 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 2968, ImageFormat.getBitsPerPixel(0) + 14, nestedKey);
            json.put(((String) nestedKey[0]).intern(), nested);
            // The signing feedback is sent through the dynamic form endpoint.
            single = smileToOnboardService().submitDynamicForm(interviewId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 7315), 2981 - Color.blue(0), (ViewConfiguration.getEdgeSlop() >> 16) + 45, message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
        int counter = opaqueState + 97;
        opaqueSeed = counter % 128;
        if (counter % 2 == 0) {
            return single;
        }
        // Throws ArithmeticException on this branch.
        int trap = 2 / 0;
        return single;
    }

    /**
     * A non-null templateId takes priority: the face object then holds only the template, and
     * image and scores are ignored. Without a template, the image and the optional scores are sent
     * instead.
     */
    public final Single<ResponseFaceLogin> loginFaceOneToN(@Nullable String templateId, @Nullable String image, @Nullable Map<String, Float> map, boolean flag, @Nullable String contextValue, long requestId) {
        JSONObject json = new JSONObject();
        try {
            Object[] contextKey = new Object[1];
            decodeString((char) (18363 - TextUtils.indexOf("", '0', 0)), 200 - KeyEvent.getDeadChar(0, 0), 15 - Color.red(0), contextKey);
            // putOpt skips a null contextValue, so the context key is sent only when a value is
            // given.
            json.putOpt(((String) contextKey[0]).intern(), contextValue);
            JSONObject face = new JSONObject();
            if (templateId == null) {
                Object[] imageKey = new Object[1];
                decodeString((char) TextUtils.indexOf("", "", 0), 1044 - View.MeasureSpec.getMode(0), 11 - (ViewConfiguration.getTouchSlop() >> 8), imageKey);
                face.putOpt(((String) imageKey[0]).intern(), image);
                if (map != null) {
                    JSONObject scores = new JSONObject(map);
                    Object[] scoresKey = new Object[1];
                    decodeString((char) Color.green(0), Color.red(0) + 2260, 15 - Color.red(0), scoresKey);
                    face.putOpt(((String) scoresKey[0]).intern(), scores);
                }
            } else {
                int counter = opaqueSeed + 41;
                opaqueState = counter % 128;
                Object[] templateKey = new Object[1];
                decodeString((char) (60733 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), Long.signum(SystemClock.elapsedRealtimeNanos()) + 2499, 8 - TextUtils.indexOf("", "", 0), templateKey);
                face.putOpt(((String) templateKey[0]).intern(), templateId);
                int next = opaqueSeed + 21;
                opaqueState = next % 128;
            }
            Object[] faceKey = new Object[1];
            decodeString((char) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), Long.signum(android.os.Process.getElapsedCpuTime()) + 1065, 6 - TextUtils.getCapsMode("", 0, 0), faceKey);
            json.put(((String) faceKey[0]).intern(), face);
            // The flag key is only ever sent as true. When flag is false the key is left out
            // rather than sent as false.
            if (flag) {
                Object[] flagKey = new Object[1];
                decodeString((char) ExpandableListView.getPackedPositionType(0L), 2508 - Drawable.resolveOpacity(0, 0), 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), flagKey);
                json.put(((String) flagKey[0]).intern(), true);
            }
            // requestId goes to the service as its own argument, not in the JSON body, and the
            // response is parsed with ResponseParser.parseFaceLogin.
            return smileToOnboardService().loginFaceOneToN(requestId, toRequestBody(json)).map(ResponseParser::parseFaceLogin);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decodeString((char) Color.blue(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1071, 40 - Long.signum(SystemClock.uptimeMillis()), message);
            Timber.h(e, ((String) message[0]).intern());
            return null;
        }
    }
}
