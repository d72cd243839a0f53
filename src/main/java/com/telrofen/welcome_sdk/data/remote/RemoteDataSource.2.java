package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class RemoteDataSource {
    private static byte[] encodedBytes;
    private static int byteSeed;
    private static int controlFlowIndex;
    private static int controlFlowState;
    private static char[] charTable;
    private static long charKey;

    private final SmileToOnboardService secureService;
    private final VideoConferenceService secureVideoService;
    private final SmileToOnboardService primaryService;
    private final VideoConferenceService videoService;

    private final boolean secured;

    // Rebuilds a string from the encoded byte table by running differences.
    private static String decodeBytes(byte offset, byte lengthKey, short base) {
        byte[] source = encodedBytes;
        int value = base + 97;
        int accumulator = 1 - lengthKey * 2;
        int index = offset * 3 + 4;
        byte[] result = new byte[accumulator];
        decode: {
            int delta;
            int position;
            int end;
            if (source == null) {
                delta = value;
                position = 0;
                end = accumulator;
            } else {
                int start = 0;
                position = start + 1;
                result[start] = (byte) value;
                if (position == accumulator) {
                    break decode;
                }
                delta = source[index];
                end = accumulator;
                accumulator = value;
            }
            while (true) {
                index++;
                int current = position;
                accumulator += -delta;
                position = current + 1;
                result[current] = (byte) accumulator;
                if (position == end) {
                    break;
                }
                delta = source[index];
            }
        }
        return new String(result, 0);
    }

    public RemoteDataSource(SmileToOnboardService secureService, VideoConferenceService secureVideoService, SmileToOnboardService primaryService, VideoConferenceService videoService, boolean overrideExtraApiPath) {
        this.secureService = secureService;
        this.secureVideoService = secureVideoService;
        this.primaryService = primaryService;
        this.videoService = videoService;
        this.secured = overrideExtraApiPath;
    }

    private VideoConferenceService selectVideoService() {
        if ((NetworkUtils.hasToUseSecuredNetwork() ? 77 : 89) != 89) {
            VideoConferenceService service = this.secureVideoService;
            int step = controlFlowIndex + 107;
            controlFlowState = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                return service;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        VideoConferenceService service = this.videoService;
        int step = controlFlowState + 19;
        controlFlowIndex = step % 128;
        int parity = step % 2;
        return service;
    }

    private RequestBody wrapUploadBody(RequestBody requestBody, UploadProgressRequestBody.UploadProgressListener uploadProgressBodyListener) {
        UploadProgressRequestBody body = new UploadProgressRequestBody(requestBody, uploadProgressBodyListener, secured);
        int step = controlFlowIndex + 23;
        controlFlowState = step % 128;
        int parity = step % 2;
        return body;
    }

    // Routes a packed call to its handler by an opcode computed from the three keys.
    public static Object dispatch(Object[] args, int left, int right, int extra) {
        int leftOnly = ~(~left | right);
        int notRight = ~right;
        int rightOnly = ~(notRight | left);
        boolean ok = true;
        Object result;
        switch (left * 399 + right * 399 + (leftOnly | rightOnly | ~(notRight | extra)) * 398 + (left | right) * -1194 + (~(~extra | notRight) | leftOnly | rightOnly) * 398) {
            case 1:
                result = runOpcode1(args);
                break;
            case 2:
                result = runOpcode2(args);
                break;
            case 3:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String url = (String) args[1];
                    String screenName = (String) args[2];
                    String locale = (String) args[3];
                    String baseUrl = (String) args[4];
                    int step = controlFlowState + 121;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    result = source.selectService().getConsent(url, screenName, locale, baseUrl).map(ResponseConsent::fromJson);
                    int next = controlFlowState + 93;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 4:
                result = runOpcode4(args);
                break;
            case 5:
                result = runOpcode5(args);
                break;
            case 6:
                result = runOpcode6(args);
                break;
            case 7:
                result = runOpcode7(args);
                break;
            case 8:
                result = requestEventsSignature(args);
                break;
            case 9:
                result = requestStopRecording(args);
                break;
            case 10:
                result = runOpcode10(args);
                break;
            case 11:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String flowStep = (String) args[1];
                    int step = controlFlowState + 17;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    result = source.selectService().fetchFlowConfiguration(flowStep).map(ResponseFlowConfiguration::fromJson);
                    int next = controlFlowState + 37;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 12:
                result = runOpcode12(args);
                break;
            case 13:
                {
                    JSONArray array = (JSONArray) args[0];
                    int step = controlFlowState + 123;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    result = jsonRequestBody(array.toString());
                    int next = controlFlowState + 41;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 14:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String flowStep = (String) args[1];
                    int step = controlFlowState + 59;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    result = source.selectService().fetchFlowIndexes(flowStep).map(ResponseFlowIndexes::fromJson);
                    int next = controlFlowState + 79;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 15:
                result = requestStartRecording(args);
                break;
            case 16:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String url = (String) args[1];
                    int step = controlFlowState + 71;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    result = source.selectVideoService().getInterviewerInfo(url).map(ResponseGetInterviewerInfo::fromJson);
                    int next = controlFlowState + 43;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 17:
                result = requestVerifyFace(args);
                break;
            case 18:
                result = requestEventReport(args);
                break;
            case 19:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String jsonBase64Image = (String) args[1];
                    FaceMatch.MatchType matchType = (FaceMatch.MatchType) args[2];
                    boolean compareImageToFace = (Boolean) args[3];
                    int step = controlFlowIndex + 69;
                    controlFlowState = step % 128;
                    int parity = step % 2;
                    SmileToOnboardService service = source.selectService();
                    String endpoint;
                    if ((compareImageToFace ? 1 : 0) != 1) {
                        char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int offset = TextUtils.indexOf("", '0', 0, 0) + 2471;
                        int length = 17 - (android.os.Process.myPid() >> 22);
                        Object[] decoded = new Object[1];
                        decodeString(key, offset, length, decoded);
                        endpoint = ((String) decoded[0]).intern();
                        int next = controlFlowState + 75;
                        controlFlowIndex = next % 128;
                        int nextParity = next % 2;
                    } else {
                        char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2439;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
                        Object[] decoded = new Object[1];
                        decodeString(key, offset, length, decoded);
                        endpoint = ((String) decoded[0]).intern();
                    }
                    result = service.processFace(endpoint, matchType.apiName, jsonBase64Image).map(ResponseProcessFace::fromJson);
                    break;
                }
            case 20:
                {
                    boolean success = ((Response<?>) args[0]).code() != 200 ? false : ok;
                    result = new ResponseSuccess(success);
                    break;
                }
            case 21:
                result = runOpcode21(args);
                break;
            case 22:
                result = runOpcode22(args);
                break;
            default:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String flowStep = (String) args[1];
                    String screenName = (String) args[2];
                    String language = (String) args[3];
                    int step = controlFlowIndex + 15;
                    controlFlowState = step % 128;
                    int parity = step % 2;
                    result = source.selectService().getCombinedConsent(flowStep, screenName, language).map(ResponseCombinedConsent::parse);
                    int next = controlFlowState + 93;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
        }
        return result;
    }

    private static RequestBody jsonRequestBody(String jsonBody) {
        int step = controlFlowIndex + 3;
        controlFlowState = step % 128;
        int parity = step % 2;
        MediaType.Companion companion = MediaType.Companion;
        char key = (char) (56831 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int offset = 3354 - TextUtils.lastIndexOf("", '0', 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(key, offset, length, decoded);
        RequestBody body = RequestBody.create(jsonBody, companion.get(((String) decoded[0]).intern()));
        int next = controlFlowIndex + 21;
        controlFlowState = next % 128;
        int nextParity = next % 2;
        return body;
    }

    private static Object requestEventReport(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String url = (String) args[1];
        String reportName = (String) args[2];
        File reportFile = (File) args[3];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 47335);
            int offset = 973 - TextUtils.indexOf("", '0');
            int length = (KeyEvent.getMaxKeyCode() >> 16) + 8;
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            body.put(((String) decoded[0]).intern(), reportName);
            observable = source.selectService().getEventReport(url, toRequestBody(body)).map(responseBody -> parseEventReport(reportName, reportFile, responseBody));
        } catch (JSONException e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 982;
            int length = 40 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowState + 97;
        controlFlowIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    private static Object requestStartRecording(Object[] args) {
        int zero = 0;
        RemoteDataSource source = (RemoteDataSource) args[0];
        String url = (String) args[1];
        String stepName = (String) args[2];
        String useCaseKey = (String) args[3];
        String token = (String) args[4];
        JSONObject body = new JSONObject();
        Single single;
        try {
            char stepNameChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9008);
            int stepNameOffset = 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int stepNameLength = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] stepNameKey = new Object[1];
            decodeString(stepNameChar, stepNameOffset, stepNameLength, stepNameKey);
            body.put(((String) stepNameKey[0]).intern(), stepName);
            char useCaseChar = (char) (13217 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int useCaseOffset = 68 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int useCaseLength = ExpandableListView.getPackedPositionChild(0L) + 11;
            Object[] useCaseName = new Object[1];
            decodeString(useCaseChar, useCaseOffset, useCaseLength, useCaseName);
            body.put(((String) useCaseName[0]).intern(), useCaseKey);
            char tokenChar = (char) (27813 - (ViewConfiguration.getTouchSlop() >> 8));
            int tokenOffset = TextUtils.indexOf("", '0', 0) + 1;
            int tokenLength = 4 - View.resolveSizeAndState(0, 0, 0);
            Object[] tokenKey = new Object[1];
            decodeString(tokenChar, tokenOffset, tokenLength, tokenKey);
            body.put(((String) tokenKey[0]).intern(), token);
            single = source.selectService().openTokStartRecording(url, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            int offset = 78 - TextUtils.getTrimmedLength("");
            int length = TextUtils.indexOf("", '0') + 57;
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowState + 99;
        controlFlowIndex = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 0) {
            return single;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object requestEventsSignature(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String eventsReportUrl = (String) args[1];
        int step = controlFlowIndex + 15;
        controlFlowState = step % 128;
        Observable observable;
        if ((step % 2 == 0 ? 93 : 6) != 6) {
            observable = source.selectService().getEventsSignature(eventsReportUrl).map(ResponseSignature::parse);
            try {
                int trap = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            observable = source.selectService().getEventsSignature(eventsReportUrl).map(ResponseSignature::parse);
        }
        return observable;
    }

    static void initDecodeTable() {
        encodedBytes = new byte[]{};
        byteSeed = 136;
    }

    private static Object requestVerifyFace(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String url = (String) args[1];
        String selfieFaceId = (String) args[2];
        String documentFaceId = (String) args[3];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char selfieKeyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int selfieKeyOffset = KeyEvent.getDeadChar(0, 0) + 1044;
            int selfieKeyLength = (byte) KeyEvent.getModifierMetaStateMask() + 12;
            Object[] selfieKey = new Object[1];
            decodeString(selfieKeyChar, selfieKeyOffset, selfieKeyLength, selfieKey);
            body.put(((String) selfieKey[0]).intern(), selfieFaceId);
            char documentKeyChar = (char) (40476 - Color.alpha(0));
            int documentKeyOffset = (ViewConfiguration.getTapTimeout() >> 16) + 189;
            int documentKeyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
            Object[] documentKey = new Object[1];
            decodeString(documentKeyChar, documentKeyOffset, documentKeyLength, documentKey);
            body.put(((String) documentKey[0]).intern(), documentFaceId);
            char extraKeyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int extraKeyOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1054;
            int extraKeyLength = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] extraKeyDecoded = new Object[1];
            decodeString(extraKeyChar, extraKeyOffset, extraKeyLength, extraKeyDecoded);
            String extraKey = ((String) extraKeyDecoded[0]).intern();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char extraValueChar = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int extraValueOffset = 1066 - (ViewConfiguration.getEdgeSlop() >> 16);
            int extraValueLength = View.MeasureSpec.getMode(0) + 6;
            Object[] extraValue = new Object[1];
            decodeString(extraValueChar, extraValueOffset, extraValueLength, extraValue);
            body.put(extraKey, ((String) extraValue[0]).intern());
            observable = source.selectService().verifyFace(url, toRequestBody(body)).map(ResponseVerifyFace::parse);
        } catch (JSONException e) {
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int offset = 1071 - TextUtils.indexOf("", '0');
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 40;
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowIndex + 29;
        controlFlowState = step % 128;
        int parity = step % 2;
        return observable;
    }

    private static Object requestStopRecording(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String url = (String) args[1];
        String stepName = (String) args[2];
        JSONObject body = new JSONObject();
        Single single;
        try {
            char key = (char) (9008 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int offset = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = 16 - Color.alpha(0);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            body.put(((String) decoded[0]).intern(), stepName);
            single = source.selectService().openTokStopRecording(url, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (52947 - View.MeasureSpec.getMode(0));
            int offset = KeyEvent.normalizeMetaState(0) + 134;
            int length = 55 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowState + 21;
        controlFlowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return single;
        }
        try {
            int trap = 75 / 0;
            return single;
        } catch (Throwable e) {
            throw e;
        }
    }

    private SmileToOnboardService selectService() {
        if ((NetworkUtils.hasToUseSecuredNetwork() ? 1 : 0) != 0) {
            int step = controlFlowState + 73;
            controlFlowIndex = step % 128;
            if (step % 2 == 0) {
                return secureService;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        SmileToOnboardService service = primaryService;
        int step = controlFlowState + 121;
        controlFlowIndex = step % 128;
        if ((step % 2 != 0 ? 65 : 3) == 3) {
            return service;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseWorkflowInfo> fetchWorkflowInfo(String url) {
        int step = controlFlowIndex + 83;
        controlFlowState = step % 128;
        int parity = step % 2;
        Observable observable = selectService().getWorkflowInfo(url).map(ResponseWorkflowInfo::parse);
        int next = controlFlowState + 93;
        controlFlowIndex = next % 128;
        int nextParity = next % 2;
        return observable;
    }

    public final Single<ResponseBody> fetchPublicKey(String url) {
        int step = controlFlowIndex + 63;
        controlFlowState = step % 128;
        int parity = step % 2;
        Single<ResponseBody> publicKey = selectService().getPublicKey(url);
        int next = controlFlowIndex + 15;
        controlFlowState = next % 128;
        int nextParity = next % 2;
        return publicKey;
    }
}
