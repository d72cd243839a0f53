package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;

import mapping.Mapper;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function6;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Wraps the onboarding and video conference services. Each call builds its JSON body through
 * toRequestBody and maps the raw response into a bean. JSON field names and log messages are not
 * written inline: decode fills out[0] with the string, and the result is interned before use.
 */
public class RemoteDataSource {
    /**
     * Every write to these two counters is a non-negative sum reduced mod 128, so both stay within
     * 0..127.
     */
    private static int stateCounter;
    private static int stateOffset;

    private final boolean enabled;
    private final SmileToOnboardService smileToOnboardService;
    private final SmileToOnboardService smileToOnboardServiceAlt;
    private final VideoConferenceService videoConferenceService;
    private final VideoConferenceService videoConferenceServiceAlt;

    /**
     * The body nests one object: filter gets two entries, then payload holds filter under one
     * decoded key. With org.json, a null filterValue drops that entry rather than sending a null.
     */
    public final Observable<List<Workflow>> fetchWorkflows(String token, int offset, int limit, String filterValue) {
        JSONObject payload = new JSONObject();
        JSONObject filter = new JSONObject();
        Observable<List<Workflow>> observable;
        try {
            char key = (char) (android.os.Process.getGidForName("") + 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int start = 1111 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int length = 6 - ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decode(key, start, length, out);
            filter.put(((String) out[0]).intern(), filterValue);
            char key2 = (char) (View.resolveSize(0, 0) + 61117);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int start2 = 1116 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float minVolume = AudioTrack.getMinVolume();
            int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
            Object[] out2 = new Object[1];
            decode(key2, start2, length2, out2);
            String filterKey = ((String) out2[0]).intern();
            char key3 = (char) ExpandableListView.getPackedPositionType(0L);
            int start3 = 1124 - MotionEvent.axisFromString("");
            int length3 = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out3 = new Object[1];
            decode(key3, start3, length3, out3);
            filter.put(filterKey, ((String) out3[0]).intern());
            char key4 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 37616);
            int start4 = ExpandableListView.getPackedPositionType(0L) + 525;
            int length4 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out4 = new Object[1];
            decode(key4, start4, length4, out4);
            payload.put(((String) out4[0]).intern(), filter);
            // The request is only built here. The JSON work above has to finish first, because a
            // failure must be caught before any service call is made.
            observable = getOnboardService().fetchWorkflows(token, offset, limit, toRequestBody(payload)).map(Workflow::parse);
        } catch (JSONException e) {
            // A JSONException is logged and the method returns null instead of an Observable, so
            // callers must check for null.
            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 57671);
            int start = 1125 - (byte) KeyEvent.getModifierMetaStateMask();
            int length = 41 - View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decode(key, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateCounter + 37;
        stateOffset = step % 128;
        if ((step % 2 == 0 ? 66 : 99) != 66) {
            return observable;
        }
        try {
            int trap = 78 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        // Delegates through dispatch with the argument array {this, token}. The result is cast
        // unchecked to Observable, so a mismatched return type surfaces at the caller.
        return (Observable) dispatch(new Object[]{this, token}, -153802172, 153802188, System.identityHashCode(this));
    }

    public final Observable<ResponseFinished> isManualCorrectionFinished(String token) {
        int step = stateOffset + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        // A fresh service call is made on each invocation, and the body is mapped through
        // ResponseFinished.fromResponse.
        Observable<ResponseFinished> observable = getOnboardService().isManualCorrectionFinished(token).map(ResponseFinished::fromResponse);
        int step2 = stateOffset + 25;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) == 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseSuccess> processPaymentProof(String token) {
        int step = stateOffset + 39;
        stateCounter = step % 128;
        int parity = step % 2;
        // This takes no request body, only the token, so there is no JSON failure path and the
        // method never returns null.
        Observable<ResponseSuccess> observable = getOnboardService().processPaymentProof(token).map(ResponseSuccess::parse);
        int step2 = stateCounter + 51;
        stateOffset = step2 % 128;
        int parity2 = step2 % 2;
        return observable;
    }

    /**
     * The body has one field carrying curp. A null curp leaves the body empty, because org.json
     * removes null mappings.
     */
    public final Observable<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject payload = new JSONObject();
        Observable<ResponseAddCurp> observable;
        try {
            char key = (char) (16547 - android.os.Process.getGidForName(""));
            int start = 1366 - ImageFormat.getBitsPerPixel(0);
            int length = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decode(key, start, length, out);
            payload.put(((String) out[0]).intern(), curp);
            observable = getOnboardService().addCurp(token, toRequestBody(payload)).map(ResponseAddCurp::parse);
        } catch (JSONException e) {
            char key = (char) (14454 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 1215;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateCounter + 77;
        stateOffset = step % 128;
        int parity = step % 2;
        return observable;
    }

    public final Observable<ResponsePaymentProofInfo> getPaymentProofInfo(String token) {
        int step = stateCounter + 121;
        stateOffset = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            // The response is mapped through ResponsePaymentProofInfo.fromResponse and not parse,
            // unlike processPaymentProof.
            return getOnboardService().getPaymentProofInfo(token).map(ResponsePaymentProofInfo::fromResponse);
        }
        getOnboardService().getPaymentProofInfo(token).map(ResponsePaymentProofInfo::fromResponse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The same input goes to one of two endpoints depending on submit-only mode. In that mode data
     * is encrypted first, with a key derived from data itself plus the key material from
     * SecurityUtils.
     */
    public final Observable<ResponseCompareId> compareVideoSelfieFrontId(String token, String data) {
        JSONObject payload = new JSONObject();
        Observable<ResponseCompareId> observable;
        compared: {
            try {
                // Submit-only mode sends the value encrypted to the encrypted endpoint.
                if ((IncodeWelcome.getInstance().isSubmitOnlyMode() ? 81 : 64) != 64) {
                    // Encryption runs before any JSON is built. If it throws, the broad Exception
                    // handler below catches it, and no request is made.
                    String encrypted = SecurityUtils.encrypt(data, SecurityUtils.deriveKey(data, SecurityUtils.getKeyMaterial()));
                    char key = (char) (android.os.Process.myTid() >> 22);
                    int start = MotionEvent.axisFromString("") + 1045;
                    int length = View.MeasureSpec.getSize(0) + 11;
                    Object[] out = new Object[1];
                    decode(key, start, length, out);
                    payload.put(((String) out[0]).intern(), encrypted);
                    // Breaking out of the labeled block skips the failure tail below. The plain
                    // branch returns directly instead.
                    observable = getOnboardService().encryptedVideoSelfieCompareFrontId(token, toRequestBody(payload))
                            .map(ResponseCompareId::fromResponse);
                    break compared;
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1043;
                int length = 11 - View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                payload.put(((String) out[0]).intern(), data);
                // In plain mode, data is sent unencrypted in a single-field body to the
                // non-encrypted endpoint.
                return getOnboardService().videoSelfieCompareFrontId(token, toRequestBody(payload)).map(ResponseCompareId::fromResponse);
            } catch (JSONException e) {
                // Both handlers only log and then fall through to the null-returning tail. A
                // failed build therefore yields null, never Observable.error.
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                int start = 1072 - ExpandableListView.getPackedPositionGroup(0L);
                int length = 39 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                Timber.h(e, ((String) out[0]).intern());
            } catch (Exception e) {
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                int start = 1299 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                Timber.h(e, ((String) out[0]).intern());
            }
            int step = stateCounter + 59;
            stateOffset = step % 128;
            if ((step % 2 == 0 ? 53 : 57) == 57) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step = stateCounter + 35;
        stateOffset = step % 128;
        if (step % 2 != 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The body carries two fields: the email string and the boolean flag, which org.json stores as
     * a JSON boolean. A null email drops only that field.
     */
    public final Observable<ResponseSuccess> addEmail(String token, String email, boolean flag) {
        JSONObject payload = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            char key = (char) (Color.rgb(0, 0, 0) + 16777216);
            int start = 485 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float pointLength = PointF.length(0.0F, 0.0F);
            int length = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            payload.put(((String) out[0]).intern(), email);
            char key2 = (char) (47139 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int start2 = 423 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int length2 = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out2 = new Object[1];
            decode(key2, start2, length2, out2);
            payload.put(((String) out2[0]).intern(), flag);
            observable = getOnboardService().addEmail(token, toRequestBody(payload)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (56263 - TextUtils.indexOf("", '0', 0, 0));
            int start = 490 - TextUtils.indexOf("", "", 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateOffset + 29;
        stateCounter = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Expects args as [RemoteDataSource, String token]. Wrong order or types fail with
     * ClassCastException at the casts.
     */
    private static Object sendDeviceStats(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        int one = 1;
        String token = (String) args[1];
        JSONObject payload = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            char key = (char) (46018 - (KeyEvent.getMaxKeyCode() >> 16));
            int start = (android.os.Process.myPid() >> 22) + 2327;
            int length = 21 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decode(key, start, length, out);
            // The body always carries a single field set to true. No caller-supplied values go
            // into it.
            payload.put(((String) out[0]).intern(), true);
            observable = source.getOnboardService().sendDeviceStats(token, toRequestBody(payload)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (Color.argb(0, 0, 0, 0) + 7023);
            int start = View.MeasureSpec.getMode(0) + 2348;
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateCounter + 77;
        stateOffset = step % 128;
        if ((step % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 16 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    public final Observable<ResponseSuccess> processAddressStatement(String token) {
        int step = stateCounter + 77;
        stateOffset = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = getOnboardService().processAddressStatement(token).map(ResponseSuccess::parse);
        int step2 = stateCounter + 99;
        stateOffset = step2 % 128;
        int parity2 = step2 % 2;
        return observable;
    }

    public final Observable<ResponseResults> getResults(String token) {
        int step = stateCounter + 53;
        stateOffset = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            // The service call and mapping are built only on this path. The response is mapped
            // with ResponseResults.fromResponse.
            Observable<ResponseResults> observable = getOnboardService().getResults(token).map(ResponseResults::fromResponse);
            int step2 = stateOffset + 25;
            stateCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : zero) == 0) {
                return observable;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        getOnboardService().getResults(token).map(ResponseResults::fromResponse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseAddNOM151Archive> getNom151Archive(String token) {
        // Delegates through dispatch with {this, token}, like getInterviewerInfo.
        return (Observable) dispatch(new Object[]{this, token}, 1117849373, -1117849368, System.identityHashCode(this));
    }

    /**
     * Expects args as [RemoteDataSource, Boolean isFront, String token, UploadIdScanRequest]. A
     * null isFront throws NullPointerException on unboxing.
     */
    private static Object sendIdScan(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        boolean isFront = (Boolean) args[1];
        String token = (String) args[2];
        UploadIdScanRequest request = (UploadIdScanRequest) args[3];
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        SmileToOnboardService service = source.getOnboardService();
        // All four upload endpoints share one Function6 shape: scan type, token, image index,
        // capture type, attempt number, body. That is why a single invoke at the end serves every
        // combination of mode and side.
        Function6 function;
        // Submit-only mode uses the encrypted upload endpoints.
        if ((submitOnlyMode ? 0 : 1) != 1) {
            int counter = RemoteDataSource.stateCounter;
            int step = counter + 39;
            stateOffset = step % 128;
            int parity = step % 2;
            if ((isFront ? 1 : 0) != 1) {
                function = (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendEncryptedBackIdScan;
            } else {
                counter += 75;
                stateOffset = counter % 128;
                if (counter % 2 == 0) {
                    Function6 unusedFunction = (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendEncryptedFrontIdScan;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                function = (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendEncryptedFrontIdScan;
            }
        } else {
            // Outside submit-only mode, the side selects between the plain front and back
            // endpoints.
            function = (isFront ? 65 : 70) != 65
                    ? (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendBackIdScan
                    : (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendFrontIdScan;
        }
        // The scan type depends on the mode and side as well as the request's idType, so it is
        // resolved after both are known.
        String scanType = resolveIdScanType(submitOnlyMode, isFront, request.idType);
        RequestBody body;
        // The body format follows the mode. Submit-only mode sends a JSON object holding the
        // encoded file; otherwise the raw file is sent with a decoded media type.
        if (submitOnlyMode) {
            try {
                JSONObject payload = new JSONObject();
                char key = (char) KeyEvent.keyCodeFromString("");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1045;
                int length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                payload.put(((String) out[0]).intern(), encodeFile(request.getFile()));
                // Both branches wrap the body in withProgress, so the request's progress listener
                // sees upload progress in either mode.
                body = source.withProgress(toRequestBody(payload), request.getProgressListener());
            } catch (JSONException e) {
                char key = (char) (android.os.Process.myTid() >> 22);
                int start = TextUtils.lastIndexOf("", '0', 0) + 1073;
                int length = 39 - View.getDefaultSize(0, 0);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                Timber.h(e, ((String) out[0]).intern());
                return Observable.error(e);
            } catch (Exception e) {
                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int start = KeyEvent.keyCodeFromString("") + 1299;
                int length = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] out = new Object[1];
                decode(key, start, length, out);
                Timber.h(e, ((String) out[0]).intern());
                return Observable.error(e);
            }
        } else {
            File file = request.getFile();
            char key = (char) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 963;
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            // RequestBody.create streams the File when the request is written, so a missing or
            // unreadable file fails then, not here.
            body = source.withProgress(RequestBody.create(file, MediaType.parse(((String) out[0]).intern())),
                    request.getProgressListener());
        }
        // The response is mapped through ResponseIdScan.fromResponse regardless of which endpoint
        // was chosen.
        return ((Observable) function.invoke(scanType, token, request.getImageIndex(), request.getCaptureType(),
                request.getAttemptNumber(), body))
                .map((Mapper<ResponseBody, ResponseIdScan>) ResponseIdScan::fromResponse);
    }

    /**
     * Sends data in a single-field body and maps the reply into ResponseDecryptedData. A null data
     * leaves the body empty.
     */
    public final Observable<ResponseDecryptedData> decrypt(String token, String data) {
        JSONObject payload = new JSONObject();
        int zero = 0;
        Observable<ResponseDecryptedData> observable;
        try {
            char key = (char) ExpandableListView.getPackedPositionType(0L);
            int start = (ViewConfiguration.getLongPressTimeout() >> 16) + 657;
            int length = 9 - View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decode(key, start, length, out);
            payload.put(((String) out[0]).intern(), data);
            observable = getOnboardService().decrypt(token, toRequestBody(payload)).map(ResponseDecryptedData::fromResponse);
        } catch (JSONException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42880);
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = 666 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int length = TextUtils.indexOf("", '0', 0, 0) + 43;
            Object[] out = new Object[1];
            decode(key, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateCounter + 97;
        stateOffset = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 1) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
