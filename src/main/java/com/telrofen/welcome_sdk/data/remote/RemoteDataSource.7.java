package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Thin layer over the onboarding and video-conference services: each public method builds a
 * request, calls getOnboardService() and maps the raw response through the matching response
 * bean's parser. Methods that build a JSON body return null instead of an Observable or Single
 * when building it throws JSONException, so callers must check for null.
 */
public class RemoteDataSource {

    // Counters driving the opaque branch predicates
    private static int controlFlowCounter;
    /**
     * Every update stores a sum modulo 128. The stored values start at zero and the added
     * constants are positive, so both counters stay in 0..127 and only their parity picks a
     * branch.
     */
    private static int controlFlowSeed;

    private final SmileToOnboardService onboardService;
    private final SmileToOnboardService secondaryOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final boolean backupServicesEnabled;

    /**
     * Body holds the given list under one key. When z is true, a second key holding a one-element
     * list is added. The JSONArray wraps the list at this point, so later changes to the caller's
     * list do not reach the request.
     */
    public final Observable<ResponseAttachFlow> attachFlow(String str, List<String> list, boolean z) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            // The platform calls in these arguments return fixed values for the inputs passed, for
            // example MeasureSpec.getSize(0) is 0 so the offset is 297. Each key therefore comes
            // out the same on every call. decodeString hands its result back through objArr[0].
            char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int i = View.MeasureSpec.getSize(0) + 297;
            float minVolume = AudioTrack.getMinVolume();
            int i1 = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            // putOpt skips the entry when the list is null, so a null list sends a body without
            // this key.
            jSONObject.putOpt(((String) objArr[0]).intern(), new JSONArray(list));
            if (z) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char c1 = (char) (42475
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                int i2 = KeyEvent.keyCodeFromString("") + 303;
                int i3 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14;
                Object[] objArr1 = new Object[1];
                decodeString(c1, i2, i3, objArr1);
                String str1 = ((String) objArr1[0]).intern();
                char c2 = (char) (TextUtils.getOffsetAfter("", 0) + 8384);
                int i4 = 317 - ExpandableListView.getPackedPositionGroup(0L);
                int i5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 22;
                Object[] objArr2 = new Object[1];
                decodeString(c2, i4, i5, objArr2);
                List<String> list1 = Collections.singletonList(((String) objArr2[0]).intern());
                jSONObject.putOpt(str1, new JSONArray(list1));
                int i6 = controlFlowSeed + 79;
                controlFlowCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            // The Observable is cold: no request happens until it is subscribed.
            observable = getOnboardService().attachFlow(str, toRequestBody(jSONObject)).map(ResponseAttachFlow::parse);
        } catch (JSONException e) {
            char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 40760);
            int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 339;
            int i1 = 35 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            // The exception is logged rather than rethrown, so a bad body ends as a null return,
            // not an error in the stream.
            Timber.h(e, ((String) objArr[0]).intern());
            return null;
        }
        int i = controlFlowCounter + 87;
        controlFlowSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 14 / 0;
        }
        return observable;
    }

    /**
     * The file is streamed as the request body with a fixed media type. No JSON is built, so this
     * method has no null-returning path.
     */
    public final Observable<ResponseSuccess> addSpeech(String str, File file) {
        int i = controlFlowCounter + 75;
        controlFlowSeed = i % 128;
        int i1 = i % 2;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 62459);
        int i2 = 1021 - android.os.Process.getGidForName("");
        int i3 = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] objArr = new Object[1];
        decodeString(c, i2, i3, objArr);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(((String) objArr[0]).intern()));
        Observable observable = getOnboardService().addSpeech(str, requestBody).map(ResponseSuccess::parse);
        int i4 = controlFlowCounter + 101;
        controlFlowSeed = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    /**
     * Passes the request's string and file to the parser along with the response body, so the
     * parsed report can refer back to what was sent.
     */
    private static ResponseEventReport reportEvent(String str, File file, ResponseBody responseBody) throws Exception {
        int i = controlFlowSeed + 111;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            return ResponseEventReport.parseResponse(responseBody, str, file);
        }
        ResponseEventReport.parseResponse(responseBody, str, file);
        throw null;
    }

    public final Observable<ResponseVideoSelfieQuestions> questionAndAnswer(String str, int i, boolean z) {
        int i1 = controlFlowCounter + 43;
        controlFlowSeed = i1 % 128;
        int i2 = i1 % 2;
        Observable observable = getOnboardService().getQuestionAndAnswer(str, i, z)
                .map(ResponseVideoSelfieQuestions::parseResponse);
        int i3 = controlFlowCounter + 27;
        controlFlowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
        return observable;
    }

    public final Observable<ResponseGenerateInterviewCode> interviewCode(String str) {
        int i = controlFlowCounter + 99;
        controlFlowSeed = i % 128;
        int i1 = i % 2;
        Observable observable = getOnboardService().generateInterviewCode(str)
                .map(ResponseGenerateInterviewCode::parseResponse);
        int i2 = controlFlowCounter + 49;
        controlFlowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Returns null for a null file and for any failure while signing. Otherwise the image is
     * Base64 encoded and returned with its signature attached by SecurityUtils. The signature is
     * computed over the Base64 text, not the raw file bytes.
     */
    private static String encodeImage(File file) {
        int i = controlFlowSeed + 99;
        controlFlowCounter = i % 128;
        int i1 = i % 2;
        if (file != null) {
            String base64FromBitmap = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
            String str;
            try {
                str = SecurityUtils.attachSignature(base64FromBitmap,
                        SecurityUtils.sign(base64FromBitmap, SecurityUtils.getKey()));
            } catch (Exception e) {
                char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                int i2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1298;
                int i3 = Color.green(0) + 22;
                Object[] objArr = new Object[1];
                decodeString(c, i2, i3, objArr);
                // Catches Exception, not just JSONException, because key lookup and signing can
                // fail in several ways; all of them collapse to null.
                Timber.h(e, ((String) objArr[0]).intern());
                return null;
            }
            int i2 = controlFlowCounter + 121;
            controlFlowSeed = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        return null;
    }

    /**
     * Three string fields go into the body under fixed keys. putOpt leaves out any argument that
     * is null instead of sending a JSON null.
     */
    public final Single<ResponseOnboardingStart> startOnboarding(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        Single single;
        try {
            float minVolume = AudioTrack.getMinVolume();
            char c = (char) (40476 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 188;
            int i2 = 10 - TextUtils.lastIndexOf("", '0');
            Object[] objArr = new Object[1];
            decodeString(c, i1, i2, objArr);
            // With str null, this key is absent from the request.
            jSONObject.putOpt(((String) objArr[0]).intern(), str);
            char c1 = (char) ExpandableListView.getPackedPositionGroup(0L);
            int i3 = 233 - ExpandableListView.getPackedPositionGroup(0L);
            int i4 = 10 - TextUtils.getOffsetBefore("", 0);
            Object[] objArr1 = new Object[1];
            decodeString(c1, i3, i4, objArr1);
            jSONObject.putOpt(((String) objArr1[0]).intern(), str2);
            char c2 = (char) (53384 - android.os.Process.getGidForName(""));
            int i5 = 215 - TextUtils.getOffsetBefore("", 0);
            int i6 = ExpandableListView.getPackedPositionType(0L) + 18;
            Object[] objArr2 = new Object[1];
            decodeString(c2, i5, i6, objArr2);
            jSONObject.putOpt(((String) objArr2[0]).intern(), str3);
            single = getOnboardService().startOnboarding(toRequestBody(jSONObject))
                    .map(ResponseOnboardingStart::parseResponse);
        } catch (JSONException e) {
            char c = (char) (28728 - KeyEvent.normalizeMetaState(0));
            int i1 = 374 - android.os.Process.getGidForName("");
            int i2 = 42 - ImageFormat.getBitsPerPixel(0);
            Object[] objArr = new Object[1];
            decodeString(c, i1, i2, objArr);
            Timber.h(e, ((String) objArr[0]).intern());
            return null;
        }
        int i = controlFlowSeed + 49;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            return single;
        }
        throw null;
    }

    /**
     * str goes into the request path or header, not the body. The other three values go into the
     * body. Unlike the putOpt calls elsewhere, put with a null value removes the key, so a null
     * argument also leaves its field out.
     */
    public final Observable<ResponseSuccess> bankAccountLogin(String str, String str2, String str3, String str4) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int i = 1167 - KeyEvent.keyCodeFromString("");
            int i1 = Color.green(0) + 14;
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            jSONObject.put(((String) objArr[0]).intern(), str2);
            char c1 = (char) Color.argb(0, 0, 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1181;
            int i3 = ExpandableListView.getPackedPositionChild(0L) + 9;
            Object[] objArr1 = new Object[1];
            decodeString(c1, i2, i3, objArr1);
            jSONObject.put(((String) objArr1[0]).intern(), str3);
            char c2 = (char) (27497 - Color.red(0));
            int i4 = 1189 - ExpandableListView.getPackedPositionType(0L);
            int i5 = 8 - KeyEvent.normalizeMetaState(0);
            Object[] objArr2 = new Object[1];
            decodeString(c2, i4, i5, objArr2);
            jSONObject.put(((String) objArr2[0]).intern(), str4);
            observable = getOnboardService().bankAccountLogin(str, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char c = (char) (42880 - (android.os.Process.myPid() >> 22));
            int i = (ViewConfiguration.getEdgeSlop() >> 16) + 666;
            int i1 = 42 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            Timber.h(e, ((String) objArr[0]).intern());
            return null;
        }
        int i = controlFlowSeed + 119;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The whole body comes from interviewEventToJson. A JSONException there is logged and turns
     * into a null return.
     */
    public final Observable<ResponseInterviewEventsSingle> addInterviewEvent(String str, InterviewEvent interviewEvent) {
        int i = controlFlowSeed + 101;
        controlFlowCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        Observable observable;
        try {
            observable = getOnboardService().addInterviewEvent(str, toRequestBody(interviewEventToJson(interviewEvent)))
                    .map(ResponseInterviewEventsSingle::parseResponse);
        } catch (JSONException e) {
            char c = (char) (37273 - View.MeasureSpec.getMode(0));
            int i2 = 789 - (android.os.Process.myTid() >> 22);
            int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 43;
            Object[] objArr = new Object[1];
            decodeString(c, i2, i3, objArr);
            Timber.h(e, ((String) objArr[0]).intern());
            return null;
        }
        if (i1 == 0) {
            int i2 = 36 / 0;
        }
        return observable;
    }

    /**
     * str2 is the only body field. z picks which of two decoded strings is passed to processId as
     * its first argument, and str is passed after it.
     */
    public final Observable<ResponseSuccess> processId(String str, String str2, boolean z) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            char c = (char) Color.blue(0);
            int i = (ViewConfiguration.getScrollBarSize() >> 8) + 1321;
            int i1 = View.MeasureSpec.getMode(0) + 9;
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            jSONObject.put(((String) objArr[0]).intern(), str2);
            SmileToOnboardService service = getOnboardService();
            String str3;
            if (!z) {
                char c1 = (char) (Color.blue(0) + 26642);
                int i2 = TextUtils.indexOf("", "") + 1352;
                int i3 = 14 - TextUtils.indexOf("", '0');
                Object[] objArr1 = new Object[1];
                decodeString(c1, i2, i3, objArr1);
                str3 = (String) objArr1[0];
            } else {
                int i2 = controlFlowCounter + 47;
                controlFlowSeed = i2 % 128;
                int i3 = i2 % 2;
                char c1 = (char) (View.getDefaultSize(0, 0) + 17538);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i4 = 1330 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int i5 = AndroidCharacter.getMirror('0') - 26;
                Object[] objArr1 = new Object[1];
                decodeString(c1, i4, i5, objArr1);
                str3 = (String) objArr1[0];
            }
            // The chosen string is interned only here, once, whichever branch produced it.
            observable = service.processId(str3.intern(), str, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 14454);
            float length = PointF.length(0.0F, 0.0F);
            int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1215;
            int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35;
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            Timber.h(e, ((String) objArr[0]).intern());
            return null;
        }
        int i = controlFlowSeed + 73;
        controlFlowCounter = i % 128;
        int i1 = i % 2;
        return observable;
    }

    /**
     * The channel is sent as its getValue() result. A null channel throws NullPointerException
     * before any request is built.
     */
    public final Observable<ResponseSuccess> sendOtp(String str, OtpCommunicationChannel otpCommunicationChannel) {
        int i = controlFlowCounter + 85;
        controlFlowSeed = i % 128;
        Observable observable = getOnboardService().sendOtp(str, otpCommunicationChannel.getValue())
                .map(ResponseSuccess::parse);
        if (i % 2 == 0) {
            int i3 = 96 / 0;
        }
        int i1 = controlFlowCounter + 73;
        controlFlowSeed = i1 % 128;
        int i2 = i1 % 2;
        return observable;
    }

    /**
     * Does not call the service directly. The instance, Boolean.FALSE, the token and the request
     * are passed to dispatch, and its result is cast to the Observable returned here.
     */
    public final Observable<ResponseIdScan> uploadIdScan(String str, UploadIdScanRequest uploadIdScanRequest) {
        int i = controlFlowCounter + 9;
        controlFlowSeed = i % 128;
        int i1 = i % 2;
        Observable observable = (Observable) dispatch(new Object[]{this, Boolean.FALSE, str, uploadIdScanRequest},
                386236066, -386236062, System.identityHashCode(this));
        int i2 = controlFlowSeed + 123;
        controlFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return observable;
        }
        throw null;
    }
}
