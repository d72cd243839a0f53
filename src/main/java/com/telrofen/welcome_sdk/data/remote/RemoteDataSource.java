/*
 * Builds remote requests: public methods put their arguments into a JSON object or a file body,
 * send it through a SmileToOnboardService or VideoConferenceService instance, and map the reply
 * into a typed result with that result class's parse, fromBody or fromResponse method.
 * selectService and selectVideoService choose between the two injected instances of a service on
 * every call, using NetworkUtils.hasToUseSecuredNetwork(). JSON keys, media types and log texts
 * are read at runtime with decodeString from the static decodeBuffer table, which the static
 * initializer must fill before the first request. Many public methods pack their arguments into an
 * Object[] and pass it to the static dispatch method, which picks a private handler from the sum
 * of its first two integer keys. When building a JSON body fails, most builders log the error
 * through Timber and return null rather than an error stream, so callers have to handle a null
 * result.
 */
package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function6;
import mapping.Mapper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Provides services to make network requests.
 */
public class RemoteDataSource {
    /**
     * Service returned by selectService while NetworkUtils.hasToUseSecuredNetwork() is true;
     * processEkyb also calls it directly, bypassing that check.
     */
    private final SmileToOnboardService smileService;
    /**
     * Conference service returned by selectVideoService while hasToUseSecuredNetwork() is true;
     * getInterviewerInfo, queueIndex and addToQueue reach it through that selector.
     */
    private final VideoConferenceService conferenceService;
    /**
     * Second SmileToOnboardService instance, returned by selectService while
     * hasToUseSecuredNetwork() is false.
     */
    private final SmileToOnboardService backupSmileService;
    /**
     * Second VideoConferenceService instance, returned by selectVideoService while
     * hasToUseSecuredNetwork() is false.
     */
    private final VideoConferenceService backupConferenceService;
    /**
     * Copied from the constructor's overrideExtraApiPath argument and handed unchanged to each
     * UploadProgressRequestBody that wrapUploadBody creates; nothing else in the class reads it.
     */
    private final boolean usesBackup;

	static {
		// Runs once, when the class is first initialized. initDecodeTable has to run before
		// decodeBytes is used, and decodeBuffer and decodeKey have to be set before the first
		// decodeString call, because the JSON keys, media types and log texts of every request are
		// read through them.
		try {
			initDecodeTable();
			dispatchStateA = 0;
			dispatchStateB = 1;
			decodeIndex = 0;
			decodeStep = 1;
			// Load the encoded character table used to decode the class's strings.
			char[] decodeChars = new char[3409];
			// The text is turned into bytes as ISO-8859-1, one byte per char, and asCharBuffer
			// joins the bytes in big-endian pairs into chars. get() throws
			// BufferUnderflowException unless those bytes supply at least 3409 chars, which is
			// 6818 bytes.
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(decodeChars, 0, 3409);
			decodeBuffer = decodeChars;
			// decodeKey is fed to the second reflective helper in decodeString for each character,
			// together with that character's position and the caller's key.
			decodeKey = -2406747218517369771L;
		} catch (Throwable t) {
			// sneakyThrow rethrows the failure without wrapping it. The JVM then reports that the
			// class failed to initialize, and later attempts to use RemoteDataSource throw
			// NoClassDefFoundError.
			throw sneakyThrow(t);
		}
	}

	/**
	 * Set to 0 and 1 by the static initializer.
	 */
	private static int dispatchStateA;
	private static int dispatchStateB;
	/**
	 * decodeIndex starts at 0; processEkyc, processEkyb, uploadScreenshot, addCurp and getRegions
	 * later rewrite it as (decode + a constant) % 128, which keeps it in 0..127.
	 */
	private static int decodeIndex;
	private static int decodeStep;
	/**
	 * Source characters for decodeString. A call with offset o and length n reads decodeBuffer[o]
	 * through decodeBuffer[o + n - 1], so an offset and length pair has to stay inside the 3409
	 * entries.
	 */
	private static char[] decodeBuffer;
	private static long decodeKey;
	private static final byte[] emptyBytes = null;
	private static final int keyOffset = 0;


    // ---- from RemoteDataSource.2.java

    private static byte[] encodedBytes;
    private static int byteSeed;
    /**
     * controlFlowIndex and controlFlowState are rolling values kept in 0..127. The methods in this
     * part store one of them as (the other + a constant) % 128 and test the parity of that sum.
     */
    private static int controlFlowIndex;
    private static int controlFlowState;
    private static char[] charTable;
    private static long charKey;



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
                // A one-byte result is finished after the first byte. This is the case that reads
                // nothing from encodedBytes.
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
                // Subtracting the stored difference turns the running value into the next byte.
                // The cast to byte keeps only the low 8 bits, so the int arithmetic may wrap
                // without changing the outcome.
                accumulator += -delta;
                position = current + 1;
                result[current] = (byte) accumulator;
                if (position == end) {
                    break;
                }
                delta = source[index];
            }
        }
        // The deprecated String(byte[], int hibyte) constructor with hibyte 0 makes each char
        // equal to the unsigned value of its byte, so no charset takes part in the conversion.
        return new String(result, 0);
    }

    /**
     * Stores both service pairs as given and makes no network call. Null arguments are not checked
     * here; a null service shows up as a NullPointerException once a request method calls through
     * it.
     */
    public RemoteDataSource(SmileToOnboardService smileService, VideoConferenceService conferenceService, SmileToOnboardService backupSmileService, VideoConferenceService backupConferenceService, boolean overrideExtraApiPath) {
        this.smileService = smileService;
        this.conferenceService = conferenceService;
        this.backupSmileService = backupSmileService;
        this.backupConferenceService = backupConferenceService;
        this.usesBackup = overrideExtraApiPath;
    }

    /**
     * hasToUseSecuredNetwork() true gives 77, which is not 89, so conferenceService is returned;
     * false gives 89, and backupConferenceService is returned. The flag is read again on each
     * call, so a change in the network setting takes effect on the next request.
     */
    private VideoConferenceService selectVideoService() {
        if ((NetworkUtils.hasToUseSecuredNetwork() ? 77 : 89) != 89) {
            VideoConferenceService service = this.conferenceService;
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
        VideoConferenceService service = this.backupConferenceService;
        int step = controlFlowState + 19;
        controlFlowIndex = step % 128;
        int parity = step % 2;
        return service;
    }

    /**
     * Wraps the body so that the listener hears about upload progress. sendSignature and
     * uploadDocument use it; the usesBackup flag from the constructor travels along with it.
     */
    private RequestBody wrapUploadBody(RequestBody requestBody, UploadProgressRequestBody.UploadProgressListener uploadProgressBodyListener) {
        UploadProgressRequestBody body = new UploadProgressRequestBody(requestBody, uploadProgressBodyListener, usesBackup);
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
        // The expression equals left + right whatever extra is. The two 398 terms add up to 398 *
        // (2 * (left ^ right) + (left & right)), and with the 399 and -1194 terms the sum is (left
        // ^ right) + 2 * (left & right), which is left + right. Int arithmetic wraps, so this
        // still holds when the products overflow. For example, sessionMap passes -1805815223 and
        // 1805815235, giving 12, the fetchCustomConfig case. Sums outside 1..22, including 0,
        // reach the default combined-consent handler.
        switch (left * 399 + right * 399 + (leftOnly | rightOnly | ~(notRight | extra)) * 398 + (left | right) * -1194 + (~(~extra | notRight) | leftOnly | rightOnly) * 398) {
            case 1:
                result = requestImages(args);
                break;
            case 2:
                result = addPhoneImpl(args);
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
                    // The four strings reach getConsent in the order that the public getConsent
                    // received them, and ResponseConsent::fromJson builds the result from the
                    // reply.
                    result = source.selectService().getConsent(url, screenName, locale, baseUrl).map(ResponseConsent::fromJson);
                    int next = controlFlowState + 93;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 4:
                result = sendIdScan(args);
                break;
            case 5:
                result = requestNom151Archive(args);
                break;
            case 6:
                result = uploadVideo(args);
                break;
            case 7:
                result = addUserConsentWith(args);
                break;
            case 8:
                result = requestEventsSignature(args);
                break;
            case 9:
                result = requestStopRecording(args);
                break;
            case 10:
                result = addNfcDataImpl(args);
                break;
            case 11:
                {
                    RemoteDataSource source = (RemoteDataSource) args[0];
                    String flowStep = (String) args[1];
                    int step = controlFlowState + 17;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    // Opcode 11, reached by fetchFlowConfiguration. Its session argument is passed
                    // through, and the reply is parsed with ResponseFlowConfiguration::parse.
                    result = source.selectService().fetchFlowConfiguration(flowStep).map(ResponseFlowConfiguration::parse);
                    int next = controlFlowState + 37;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 12:
                result = fetchCustomConfig(args);
                break;
            case 13:
                {
                    JSONArray array = (JSONArray) args[0];
                    int step = controlFlowState + 123;
                    controlFlowIndex = step % 128;
                    int parity = step % 2;
                    // Opcode 13 serializes the array to text and builds the JSON body through
                    // jsonRequestBody; addInterviewEvents and arrayToRequestBody rely on it for
                    // their array payloads.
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
                    // Opcode 14, reached by the public fetchFlowIndexes. Only the session argument
                    // is read.
                    result = source.selectService().fetchFlowIndexes(flowStep).map(ResponseFlowIndexes::parse);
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
                    // Unlike the other instance handlers, this one goes through
                    // selectVideoService, so the interviewer lookup uses the conference service
                    // pair.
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
                    // compareImageToFace false picks one decoded endpoint string and true picks
                    // another. The chosen string, the match type's apiName and the image are then
                    // passed to processFace, and a null matchType throws NullPointerException at
                    // matchType.apiName.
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
                    // ResponseProcessFace::parse builds the result from whichever endpoint
                    // answered; the endpoint choice does not change the parser.
                    result = service.processFace(endpoint, matchType.apiName, jsonBase64Image).map(ResponseProcessFace::parse);
                    break;
                }
            case 20:
                {
                    // Only HTTP status 200 yields true. Any other code, including other 2xx codes
                    // such as 201 or 204, gives a ResponseSuccess of false. ok starts as true and
                    // is not reassigned.
                    boolean success = ((Response<?>) args[0]).code() != 200 ? false : ok;
                    result = new ResponseSuccess(success);
                    break;
                }
            case 21:
                result = sendDeviceStatsWith(args);
                break;
            case 22:
                result = sendDeviceStats(args);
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
                    // Reached by fetchCombinedConsent, whose keys add up to 0. The three strings
                    // pass to getCombinedConsent unchanged, and ResponseCombinedConsent::parse
                    // builds the result.
                    result = source.selectService().getCombinedConsent(flowStep, screenName, language).map(ResponseCombinedConsent::parse);
                    int next = controlFlowState + 93;
                    controlFlowIndex = next % 128;
                    int nextParity = next % 2;
                    break;
                }
        }
        return result;
    }

    /**
     * toRequestBody and dispatch case 13 both end here, so all JSON bodies in the class get this
     * one decoded media type. TextUtils.lastIndexOf on an empty string returns -1, so offset works
     * out to 3354 - (-1) = 3355. MediaType.Companion.get throws IllegalArgumentException if the
     * decoded text is not a well-formed media type.
     */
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
        // okhttp encodes the text as UTF-8 unless the media type names another charset.
        RequestBody body = RequestBody.create(jsonBody, companion.get(((String) decoded[0]).intern()));
        int next = controlFlowIndex + 21;
        controlFlowState = next % 128;
        int nextParity = next % 2;
        return body;
    }

    /**
     * Handler for reportEvent (opcode 18). The body holds reportName under one decoded key. The
     * lambda captures reportName and reportFile and hands them to reportEvent, together with the
     * response body, when the reply is mapped. On a JSONException it logs and returns null instead
     * of an Observable.
     */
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
            // The body is sent to url through getEventReport; reportFile travels only inside the
            // mapping lambda.
            observable = source.selectService().getEventReport(url, toRequestBody(body)).map(responseBody -> reportEvent(reportName, reportFile, responseBody));
        } catch (JSONException e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            int offset = ExpandableListView.getPackedPositionGroup(0L) + 982;
            int length = 40 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowState + 97;
        controlFlowIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Handler for requestSuccessWithDetails (opcode 15). It puts stepName, useCaseKey and token
     * under three decoded keys, in that order, and posts them to the start-recording endpoint at
     * url. A JSONException is logged and the handler returns null.
     */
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
            // The stepName key is read from the same table start, 52, that requestStopRecording
            // uses for its single key.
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
            // TextUtils.indexOf on an empty string returns -1, so tokenOffset is 0, and
            // tokenLength is 4 - View.resolveSizeAndState(0, 0, 0) = 4. The token key is therefore
            // decodeBuffer[0..3].
            int tokenOffset = TextUtils.indexOf("", '0', 0) + 1;
            int tokenLength = 4 - View.resolveSizeAndState(0, 0, 0);
            Object[] tokenKey = new Object[1];
            decodeString(tokenChar, tokenOffset, tokenLength, tokenKey);
            body.put(((String) tokenKey[0]).intern(), token);
            // ResponseSuccess::parse builds the result, so a successful recording start is
            // reported the same way as the other simple calls here.
            single = source.selectService().openTokStartRecording(url, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            int offset = 78 - TextUtils.getTrimmedLength("");
            int length = TextUtils.indexOf("", '0') + 57;
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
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

    /**
     * Handler for fetchSignature (opcode 8). It asks for the events signature at eventsReportUrl
     * and parses the reply with ResponseSignature::parse; no body is built.
     */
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

    /**
     * Sets the table that decodeBytes reads. It runs first in the static initializer, because
     * decodeString builds the names of its reflective helpers with decodeBytes.
     */
    static void initDecodeTable() {
        encodedBytes = new byte[]{};
        byteSeed = 136;
    }

    /**
     * Handler for verifyFace (opcode 17). The public verifyFace passes sessionId as url,
     * referenceImage as selfieFaceId and probeImage as documentFaceId. The body also carries a
     * third pair whose key and value both come from the table. A JSONException is logged and null
     * returned.
     */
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
            // Color.alpha(0) is 0, so this key char is 40476.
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
            // The third entry's value is a decoded constant, not a caller argument, so every
            // verifyFace body has the same fixed field besides the two ids.
            body.put(extraKey, ((String) extraValue[0]).intern());
            observable = source.selectService().verifyFace(url, toRequestBody(body)).map(ResponseVerifyFace::parse);
        } catch (JSONException e) {
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int offset = 1071 - TextUtils.indexOf("", '0');
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 40;
            Object[] decoded = new Object[1];
            decodeString(key, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = controlFlowIndex + 29;
        controlFlowState = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Handler for requestSuccess (opcode 9). requestSuccess's token and value arrive here as url
     * and stepName. stepName goes under one decoded key to the stop-recording endpoint, and a
     * JSONException is logged with null returned.
     */
    private static Object requestStopRecording(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String url = (String) args[1];
        String stepName = (String) args[2];
        JSONObject body = new JSONObject();
        Single single;
        try {
            char key = (char) (9008 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int offset = 52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            // Color.alpha(0) is 0, so length is 16.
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
            Timber.e(e, ((String) decoded[0]).intern());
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

    /**
     * hasToUseSecuredNetwork() true selects smileService and false selects backupSmileService.
     * SmileToOnboardService requests go through here, except processEkyb, which calls smileService
     * directly. The flag is read again on each call.
     */
    private SmileToOnboardService selectService() {
        if ((NetworkUtils.hasToUseSecuredNetwork() ? 1 : 0) != 0) {
            int step = controlFlowState + 73;
            controlFlowIndex = step % 128;
            if (step % 2 == 0) {
                return smileService;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        SmileToOnboardService service = backupSmileService;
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

    /**
     * Asks for the workflow description at url and parses it with ResponseWorkflowInfo::parse; no
     * body is sent.
     */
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

    /**
     * Returns the raw ResponseBody without parsing. The subscriber must read and close it, as
     * okhttp requires for each response body.
     */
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

    // ---- from RemoteDataSource.3.java


    private static int stepCounter;
    /**
     * stepCounter and stepIndex are the rolling pair for this part: each update stores (the other
     * + a constant) % 128, so both stay in 0..127.
     */
    private static int stepIndex;
    private static long seed;

    /**
     * Sends approval of customerId within sessionId; neither value goes into a JSON body. The
     * reply is parsed with ResponseApproveCustomer::parse.
     */
    public final Observable<ResponseApproveCustomer> approveCustomer(String sessionId, String customerId) {
        int step = stepCounter + 47;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            Observable observable = selectService().approve(sessionId, customerId).map(ResponseApproveCustomer::parse);
            int step1 = stepIndex + 41;
            stepCounter = step1 % 128;
            int parity = step1 % 2;
            return observable;
        }
        selectService().approve(sessionId, customerId).map(ResponseApproveCustomer::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a body of the form {k3: {k1: v1}}, where the three keys and the value are decoded,
     * and asks for offset 0 with limit Integer.MAX_VALUE so the whole list comes back in one page.
     * The raw ResponseBody is returned unparsed. A JSONException returns null.
     */
    public final Observable<ResponseBody> blocklistTemplates(String sessionId) {
        Observable<ResponseBody> templates;
        try {
            JSONObject body = new JSONObject();
            JSONObject filter = new JSONObject();
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2835;
            // TextUtils.indexOf on an empty string returns -1, so count is 2 - (-1) = 3
            // characters, read from the table start 2835 adjusted by the complexToFraction sign.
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
            templates = selectService().getBlocklistTemplates(sessionId, 0, Integer.MAX_VALUE, toRequestBody(body));
        } catch (JSONException e) {
            char key = (char) (android.os.Process.myPid() >> 22);
            int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2865;
            int count = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepIndex + 111;
        stepCounter = step % 128;
        int parity = step % 2;
        return templates;
    }

    /**
     * Asks for an upload URL for a video selfie in sessionId and parses it with
     * ResponseGenerateVideoSelfieUrl::parse.
     */
    public final Observable<ResponseGenerateVideoSelfieUrl> videoSelfieUrl(String sessionId) {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            return selectService().generateVideoSelfieUrl(sessionId).map(ResponseGenerateVideoSelfieUrl::parse);
        }
        selectService().generateVideoSelfieUrl(sessionId).map(ResponseGenerateVideoSelfieUrl::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Triggers the government validation step for sessionId.
     * ResponseGovernmentValidation::fromBody turns the reply into the result.
     */
    public final Observable<ResponseGovernmentValidation> governmentValidation(String sessionId) {
        int step = stepCounter + 61;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 72 : 20) != 72) {
            return selectService().processGovernmentValidation(sessionId).map(ResponseGovernmentValidation::fromBody);
        }
        selectService().processGovernmentValidation(sessionId).map(ResponseGovernmentValidation::fromBody);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Triggers the antifraud step for sessionId and parses the reply with
     * ResponseAntifraud::parse.
     */
    public final Observable<ResponseAntifraud> antifraud(String sessionId) {
        int step = stepIndex + 95;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            Observable observable = selectService().processAntifraud(sessionId).map(ResponseAntifraud::parse);
            int step1 = stepCounter + 99;
            stepIndex = step1 % 128;
            int parity = step1 % 2;
            return observable;
        }
        selectService().processAntifraud(sessionId).map(ResponseAntifraud::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ResponseFeatureConfig::parse has to return the list named in the signature. The Observable
     * is declared without type arguments, so the compiler does not check that match.
     */
    public Observable<List<ResponseFeatureConfig>> featureConfigs(String sessionId) {
        int step = stepCounter + 7;
        stepIndex = step % 128;
        int parity = step % 2;
        Observable observable = selectService().getFeatureConfig(sessionId).map(ResponseFeatureConfig::parse);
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

    /**
     * sessionId and value pass straight to the service.
     * ResponseGenerateSessionRecordingUrl::fromBody builds the result.
     */
    public final Single<ResponseGenerateSessionRecordingUrl> sessionRecordingUrl(String sessionId, String value) {
        int step = stepIndex + 95;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            Single single = selectService().generateSessionRecordingUploadUrl(sessionId, value)
                    .map(ResponseGenerateSessionRecordingUrl::fromBody);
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
        selectService().generateSessionRecordingUploadUrl(sessionId, value).map(ResponseGenerateSessionRecordingUrl::fromBody);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Observable<ResponseSuccess> compareFrontIdOcr(String sessionId, String image) {
        JSONObject body = new JSONObject();
        try {
            // isSubmitOnlyMode() false gives 80, so the image goes unchanged to the plain
            // endpoint. True gives 30, and the encrypted branch below runs. A JSONException, or
            // any other Exception, including one raised while encrypting, is logged and null is
            // returned.
            if ((IncodeWelcome.getInstance().isSubmitOnlyMode() ? 30 : 80) == 80) {
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int start = 1045 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                int count = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
                Object[] decoded = new Object[1];
                decodeString(key, start, count, decoded);
                body.put(((String) decoded[0]).intern(), image);
                return selectService().videoSelfieCompareFrontIdOcr(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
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
            Observable observable = selectService().encryptedVideoSelfieCompareFrontIdOcr(sessionId, toRequestBody(body))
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
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            float minVolume = AudioTrack.getMinVolume();
            int start = 1299 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int count = 22 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
    }

    /**
     * The channel travels as its getValue() string, so a null channel throws NullPointerException
     * before any request is made.
     */
    public final Observable<ResponseSuccess> compareOtp(String sessionId, String code, OtpCommunicationChannel channel) {
        int step = stepCounter + 91;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return selectService().compareOtp(sessionId, code, channel.getValue()).map(ResponseSuccess::parse);
        }
        selectService().compareOtp(sessionId, code, channel.getValue()).map(ResponseSuccess::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts value under one decoded key for sessionId. If the JSON step fails, null is returned
     * instead of an Observable.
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
            observable = selectService().processLaborHistory(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            // TextUtils.getCapsMode on an empty string returns 0, so the log text key char is 0.
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            int start = TextUtils.lastIndexOf("", '0', 0) + 1372;
            int count = 37 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepCounter + 37;
        stepIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Reads a single flow by flowId for sessionId and parses it with Flow::parse; no body is sent.
     */
    @Deprecated
    public final Observable<Flow> flow(String sessionId, String flowId) {
        int step = stepIndex + 21;
        stepCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            Observable observable = selectService().fetchFlow(sessionId, flowId).map(Flow::parse);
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
        selectService().fetchFlow(sessionId, flowId).map(Flow::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts the interview code under one decoded key and parses the reply with
     * ResponseSuccess::parse. A JSONException gives null.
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
            observable = selectService().verifyInterviewCode(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 981;
            int count = 40 - View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepIndex + 9;
        stepCounter = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * The keys add up to 12, so the call reaches fetchCustomConfig. That handler uses sessionId as
     * the config id for getCustomConfig and turns the reply into a map with
     * ResponseParser::parseMap.
     */
    public final Single<Map<String, Object>> sessionMap(String sessionId) {
        return (Single) dispatch(new Object[]{this, sessionId}, -1805815223, 1805815235, System.identityHashCode(this));
    }

    /**
     * Posts the image under one decoded key to the back-id comparison endpoint. A JSONException,
     * or any other Exception, is logged and null is returned.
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
            observable = selectService().videoSelfieCompareBackId(sessionId, toRequestBody(body)).map(ResponseCompareId::parse);
        } catch (JSONException e) {
            char key = (char) KeyEvent.normalizeMetaState(0);
            int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 1072;
            int count = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 39;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            char key = (char) KeyEvent.keyCodeFromString("");
            int start = Color.blue(0) + 1299;
            int count = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = stepCounter + 31;
        stepIndex = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Uses selectVideoService, so the queue position comes from the conference service pair rather
     * than from SmileToOnboardService.
     */
    public final Observable<ResponseGetCustomerQueuePosition> queueIndex(String sessionId, String value) {
        int step = stepIndex + 105;
        stepCounter = step % 128;
        int parity = step % 2;
        Observable observable = selectVideoService().getQueueIndex(sessionId, value).map(ResponseGetCustomerQueuePosition::parse);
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
     * A Single-based builder, unlike the Observable builders around it. The value goes under one
     * decoded key, and ResponseValidateRfc::fromResponse maps the reply. TextUtils.lastIndexOf on
     * an empty string returns -1, so the key has 2 - (-1) = 3 characters.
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
            single = selectService().validateRfc(sessionId, toRequestBody(body)).map(ResponseValidateRfc::fromResponse);
        } catch (JSONException e) {
            char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 47194);
            int start = 1458 - (KeyEvent.getMaxKeyCode() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int count = 41 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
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
     * Posts the image under one decoded key to the back-id OCR comparison endpoint.
     * KeyEvent.keyCodeFromString("") yields KEYCODE_UNKNOWN, 0, so the key char is 0 and the key
     * length is 11.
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
            observable = selectService().videoSelfieCompareBackIdOcr(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int start = 1072 - (KeyEvent.getMaxKeyCode() >> 16);
            int count = Gravity.getAbsoluteGravity(0, 0) + 39;
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        } catch (Exception e) {
            char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int start = ExpandableListView.getPackedPositionGroup(0L) + 1299;
            int count = 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decodeString(key, start, count, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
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

    // ---- from RemoteDataSource.4.java

    // Rolling counters updated as calls pass through the methods below.
    private static int decodeCounterA;
    /**
     * decodeCounterA and decodeCounterB are rewritten inside decodeString's loops; callCounterA
     * and callCounterB belong to the request methods that follow.
     */
    private static int decodeCounterB;
    private static int callCounterA;
    private static int callCounterB;
    // Encoded character table and key used by decodeString.

    // Decodes length characters of the encoded table, starting at offset, into out[0].
    private static void decodeString(char key, int offset, int length, Object[] out) {
        // Characters come out of two passes. The first fills decoded[] with one long per source
        // character, and the second narrows each long to a char. For example, length 3 and offset
        // 100 read decodeBuffer[100], [101] and [102].
        try {
            CharCursor cursor = new CharCursor();
            long[] decoded = new long[length];
            cursor.position = 0;
            int counter = decodeCounterB + 69;
            Throwable failure;
            while (true) {
                decodeCounterA = counter % 128;
                int parity = counter % 2;
                int index = cursor.position;
                // With length 0 no character is read and out[0] becomes the empty string. offset +
                // length must stay within decodeBuffer, or the read throws
                // ArrayIndexOutOfBoundsException.
                if (index < length) {
                    char encoded = decodeBuffer[offset + index];
                    Map methodCache;
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // The three reflective helpers are resolved once and kept in
                        // CommonConfigBuilder.methodCache under fixed int ids, so later calls skip
                        // resolveClass and getMethod. Concurrent decodeString calls share that
                        // map.
                        methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(276083759);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0, 0) + 48,
                                    (char) (Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2532);
                            method = target.getMethod(decodeBytes((byte) 0, (byte) 0, (byte) 0), int.class);
                            methodCache.put(276083759, method);
                        }
                        // The first helper turns the raw table char, passed as an int, into a
                        // long. The second call then combines that long with the position,
                        // decodeKey and the caller's key.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = cursor.position;
                    long mixKey = RemoteDataSource.decodeKey;
                    long result;
                    try {
                        Object[] args = {mixed, position, mixKey, (int) key};
                        Object method = methodCache.get(-408333954);
                        if (method == null) {
                            int classId = 50 - TextUtils.indexOf("", "", 0);
                            char classKey = (char) (AndroidCharacter.getMirror('0') - 48);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class target = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3217);
                            method = target.getMethod(decodeBytes((byte) 0, (byte) 0, (byte) 2),
                                    long.class, long.class, long.class, int.class);
                            methodCache.put(-408333954, method);
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // decoded[index] holds the value for position index. The third helper, called
                    // with the cursor as both arguments, is what moves the loop forward: nothing
                    // else in this loop changes cursor.position, and the loop stops only when that
                    // position reaches length.
                    decoded[index] = result;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 39,
                                    (char) (Color.argb(0, 0, 0, 0) + 17520),
                                    1993 - View.resolveSizeAndState(0, 0, 0));
                            method = target.getMethod(decodeBytes((byte) 0, (byte) 0, (byte) 3), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    counter = decodeCounterB + 93;
                    continue;
                }
                // The second pass casts each long to char, which keeps its low 16 bits. It again
                // depends on the cursor helper to advance cursor.position.
                char[] chars = new char[length];
                cursor.position = 0;
                while (true) {
                    int charIndex = cursor.position;
                    if (charIndex >= length) {
                        out[0] = new String(chars);
                        return;
                    }
                    int innerCounter = decodeCounterA + 99;
                    decodeCounterB = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    chars[charIndex] = (char) (int) decoded[charIndex];
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-889968282);
                        if (method == null) {
                            Class target = (Class) CommonConfigBuilder.resolveClass(Color.rgb(0, 0, 0) + 16777255,
                                    (char) (17520 - View.MeasureSpec.getMode(0)),
                                    View.combineMeasuredStates(0, 0) + 1993);
                            method = target.getMethod(decodeBytes((byte) 0, (byte) 0, (byte) 3), Object.class, Object.class);
                            methodCache.put(-889968282, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // A failure inside a reflective call arrives wrapped as InvocationTargetException. Its
            // cause, the helper's own exception, is rethrown, or the failure itself when it has no
            // cause, and sneakyThrow lets a checked exception escape without a throws clause.
            // out[0] is left unset on this path.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts value under a decoded key to the session-creation endpoint for token and parses the
     * reply with ResponseCreateSession::parse. MotionEvent.axisFromString("") returns -1 for an
     * unknown name, so the key char is 27812 + 1 = 27813. A JSONException is logged and null
     * returned.
     */
    public final Single<ResponseCreateSession> createOpenTokSession(String token, String value) {
        JSONObject json = new JSONObject();
        Single<ResponseCreateSession> single;
        try {
            Object[] decoded = new Object[1];
            decodeString((char) (27812 - MotionEvent.axisFromString("")), ViewConfiguration.getKeyRepeatDelay() >> 16,
                    Long.signum(SystemClock.elapsedRealtime()) + 3, decoded);
            json.put(((String) decoded[0]).intern(), value);
            single = selectService().openTokCreateSession(token, toRequestBody(json)).map(ResponseCreateSession::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (45675 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    47 - (byte) KeyEvent.getModifierMetaStateMask(), decodedMessage);
            Timber.e(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 1;
        callCounterA = counter % 128;
        if (counter % 2 == 0) {
            return single;
        }
        throw null;
    }

    /**
     * token and customerId go to deleteCustomer as call arguments; no JSON body is built.
     */
    public final Observable<ResponseSuccess> deleteCustomer(String token, String customerId) {
        int counter = callCounterA + 5;
        callCounterB = counter % 128;
        int parity = counter % 2;
        Observable<ResponseSuccess> observable = selectService().deleteCustomer(token, customerId).map(ResponseSuccess::parse);
        int nextCounter = callCounterA + 11;
        callCounterB = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Sends value in a one-entry JSON body and maps the reply with
     * ResponseParser::parseInitFaceAuth. Its failure path logs only the decoded message, not the
     * exception, so the stack trace is lost.
     */
    public final Observable<ResponseInitFaceAuth> initFaceAuth(String value) {
        Observable<ResponseInitFaceAuth> observable;
        try {
            JSONObject json = new JSONObject();
            Object[] decoded = new Object[1];
            decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), 2908 - Color.alpha(0), 11 - TextUtils.getOffsetBefore("", 0), decoded);
            json.put(((String) decoded[0]).intern(), value);
            observable = selectService().initFaceAuth(toRequestBody(json)).map(ResponseParser::parseInitFaceAuth);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 50307), 2919 - (android.os.Process.myTid() >> 22),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27, decodedMessage);
            Timber.e(((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 73;
        callCounterA = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * Posts name under one decoded key. TextUtils.getTrimmedLength("") is 0, so the key char is
     * 37616. The log text on failure uses char Color.red(0), which is 0.
     */
    public final Observable<ResponseSuccess> addName(String token, String name) {
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            Object[] decoded = new Object[1];
            decodeString((char) (37616 - TextUtils.getTrimmedLength("")), 525 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), decoded);
            json.put(((String) decoded[0]).intern(), name);
            observable = selectService().addName(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) Color.red(0), TextUtils.indexOf("", "", 0, 0) + 529, 33 - TextUtils.indexOf("", '0', 0, 0), decodedMessage);
            Timber.e(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 23;
        callCounterA = counter % 128;
        if (counter % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Asks for the root node of the workflow bound to token and parses it with
     * ResponseWorkflowNode::parse.
     */
    public final Observable<ResponseWorkflowNode> getWorkflowRootNode(String token) {
        int counter = callCounterA + 113;
        callCounterB = counter % 128;
        if (counter % 2 != 0) {
            return selectService().getWorkflowRootNode(token).map(ResponseWorkflowNode::parse);
        }

        selectService().getWorkflowRootNode(token).map(ResponseWorkflowNode::parse);
        throw null;
    }

    /**
     * Advances the workflow for token and parses the next node with ResponseWorkflowNode::parse.
     */
    public final Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        int counter = callCounterB + 43;
        callCounterA = counter % 128;
        Observable<ResponseWorkflowNode> observable;
        if (counter % 2 == 0) {
            observable = selectService().processWorkflowNode(token).map(ResponseWorkflowNode::parse);
        } else {
            observable = selectService().processWorkflowNode(token).map(ResponseWorkflowNode::parse);
            int crash = 43 / 0;
        }
        return observable;
    }

    /**
     * Handler for submitNfcResult (opcode 10). The body holds the flag, then getDg1Json and
     * getDg1EncodedData, then getDg2Json and getDg2EncodedData, then getSodEncodedData, each under
     * its own decoded key. A null nfcScanResult throws NullPointerException at the first getter,
     * which the JSONException handler does not catch.
     */
    private static Object addNfcDataImpl(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        boolean flag = (Boolean) args[2];
        NfcScanResult nfcScanResult = (NfcScanResult) args[3];
        Observable<ResponseSuccess> observable;
        try {
            JSONObject json = new JSONObject();
            float minVolume = AudioTrack.getMinVolume();
            Object[] decodedFlagKey = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1498,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14, decodedFlagKey);
            json.put(((String) decodedFlagKey[0]).intern(), flag);
            Object[] decodedDg1JsonKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11254), TextUtils.lastIndexOf("", '0', 0) + 1513,
                    2 - TextUtils.lastIndexOf("", '0', 0, 0), decodedDg1JsonKey);
            // JSONObject.put with a null value removes the key, so a getter that returns null
            // leaves its field out of the body instead of sending null.
            json.put(((String) decodedDg1JsonKey[0]).intern(), nfcScanResult.getDg1Json());
            Object[] decodedDg1DataKey = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), MotionEvent.axisFromString("") + 1516, Color.alpha(0) + 6, decodedDg1DataKey);
            json.put(((String) decodedDg1DataKey[0]).intern(), nfcScanResult.getDg1EncodedData());
            Object[] decodedDg2JsonKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 1521,
                    3 - View.MeasureSpec.getSize(0), decodedDg2JsonKey);
            json.put(((String) decodedDg2JsonKey[0]).intern(), nfcScanResult.getDg2Json());
            Object[] decodedDg2DataKey = new Object[1];
            decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 1524 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 6, decodedDg2DataKey);
            json.put(((String) decodedDg2DataKey[0]).intern(), nfcScanResult.getDg2EncodedData());
            float sodMinVolume = AudioTrack.getMinVolume();
            Object[] decodedSodKey = new Object[1];
            decodeString((char) (AndroidCharacter.getMirror('0') - 48), 1530 - (sodMinVolume > 0.0F ? 1 : sodMinVolume == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", '0', 0, 0) + 4, decodedSodKey);
            json.put(((String) decodedSodKey[0]).intern(), nfcScanResult.getSodEncodedData());
            observable = source.selectService().addNfcData(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float length = PointF.length(0.0F, 0.0F);
            Object[] decodedMessage = new Object[1];
            decodeString((char) KeyEvent.normalizeMetaState(0), Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 1532,
                    36 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), decodedMessage);
            Timber.e(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterA + 97;
        callCounterB = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * Posts documentId under one decoded key. A JSONException is logged and null returned.
     */
    public final Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        Observable<ResponseSuccess> observable;
        try {
            JSONObject json = new JSONObject();
            float minVolume = AudioTrack.getMinVolume();
            Object[] decoded = new Object[1];
            decodeString((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1182), 1196 - android.os.Process.getGidForName(""),
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18, decoded);
            json.put(((String) decoded[0]).intern(), documentId);
            observable = selectService().addDocumentId(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (14453 - MotionEvent.axisFromString("")), Gravity.getAbsoluteGravity(0, 0) + 1215,
                    34 - android.os.Process.getGidForName(""), decodedMessage);
            Timber.e(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterB + 99;
        callCounterA = counter % 128;
        int parity = counter % 2;
        return observable;
    }

    /**
     * Handler for submitWithFlags (opcode 2). submitWithFlags passes sessionId as token, token as
     * phone, skipValidation as phoneFlag and bypassCheck as extraFlag. The body puts phone, then
     * extraFlag, then phoneFlag under decoded keys.
     */
    private static Object addPhoneImpl(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String phone = (String) args[2];
        boolean phoneFlag = (Boolean) args[3];
        boolean extraFlag = (Boolean) args[4];
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] decodedPhoneKey = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 51952),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 417,
                    5 - (ViewConfiguration.getTapTimeout() >> 16), decodedPhoneKey);
            json.put(((String) decodedPhoneKey[0]).intern(), phone);
            Object[] decodedExtraKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47139), (ViewConfiguration.getScrollBarSize() >> 8) + 423,
                    TextUtils.indexOf("", "", 0) + 15, decodedExtraKey);
            json.put(((String) decodedExtraKey[0]).intern(), extraFlag);
            char flagKey = (char) (Long.signum(android.os.Process.getElapsedCpuTime()) + 14707);
            // TextUtils.indexOf on an empty string returns -1, so flagOffset is 438.
            int flagOffset = TextUtils.indexOf("", '0', 0) + 439;
            float minVolume = AudioTrack.getMinVolume();
            Object[] decodedFlagKey = new Object[1];
            decodeString(flagKey, flagOffset, 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decodedFlagKey);
            json.put(((String) decodedFlagKey[0]).intern(), phoneFlag);
            observable = source.selectService().addPhone(token, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] decodedMessage = new Object[1];
            decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", "", 0, 0) + 450,
                    35 - (KeyEvent.getMaxKeyCode() >> 16), decodedMessage);
            Timber.e(e, ((String) decodedMessage[0]).intern());
            return null;
        }
        int counter = callCounterA + 67;
        callCounterB = counter % 128;
        if (counter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The keys add up to 22, so the call reaches sendDeviceStats, which posts a body holding a
     * single true flag for token.
     */
    public final Observable<ResponseSuccess> dispatchSuccessRequest(String token) {
        return (Observable) dispatch(new Object[]{this, token}, 1220806795, -1220806773, System.identityHashCode(this));
    }

    // ---- from RemoteDataSource.5.java


    // Counters that drive the branch choices below
    private static int flowCounter;
    /**
     * flowCounter and flowState are also shared by buildDetectionJson, updateStatus,
     * getFaceTemplate, uploadVideo, processFaceVideoSelfie, sendGeolocation and the later consent
     * and login builders; each write keeps them in 0..127.
     */
    private static int flowState;
    // Table and seed used by decodeString to decode the JSON keys and log messages
    private static char[] decodeAlphabet;
    private static long decodeSeed;


    /**
     * putOpt leaves out an entry whose value is null, so a null deviceId or configurationId is
     * omitted rather than sent as null. externalUserId takes priority over repId: when both pass
     * StringUtils.isNotBlank, only externalUserId is sent. customFields, when given, becomes a
     * nested object. The service's Single is turned into an Observable before parsing.
     */
    public final Observable<ResponseOnboardingStart> startOnboarding(String configurationId, @Nullable String deviceId,
            @Nullable Map<String, String> customFields, String repId, String externalUserId) {
        JSONObject body = new JSONObject();
        try {
            Object[] key = new Object[1];
            decodeString((char) (40475 - (byte) KeyEvent.getModifierMetaStateMask()),
                    189 - TextUtils.getOffsetAfter("", 0),
                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), key);
            body.putOpt(((String) key[0]).intern(), configurationId);
            key = new Object[1];
            decodeString((char) (18412 - AndroidCharacter.getMirror('0')),
                    201 - Long.signum(SystemClock.elapsedRealtime()),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 15, key);
            body.putOpt(((String) key[0]).intern(), deviceId);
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
            if (customFields != null) {
                // new JSONObject(Map) copies the entries. In the platform's org.json a null key
                // throws NullPointerException, which the JSONException handler here does not
                // catch.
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
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        return selectService()
                .startOnboarding(toRequestBody(body))
                .toObservable()
                .map(ResponseOnboardingStart::fromResponseBody);
    }

    /**
     * Handler for sessionMap (opcode 12). It fetches the configuration for configId and converts
     * the reply to a map with ResponseParser::parseMap.
     */
    private static Object fetchCustomConfig(Object[] os) {
        RemoteDataSource source = (RemoteDataSource) os[0];
        String configId = (String) os[1];
        int step = flowState + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return source.selectService().getCustomConfig(configId).map(ResponseParser::parseMap);
        }
        source.selectService().getCustomConfig(configId).map(ResponseParser::parseMap);
        throw new NullPointerException();
    }

    /**
     * Sends an empty JSON object as the body; flowId and userToken travel as call arguments. The
     * request goes to the conference service chosen by selectVideoService.
     */
    public final Observable<ResponseAddToQueue> addToQueue(String flowId, String userToken) {
        JSONObject body = new JSONObject();
        Observable observable = selectVideoService().addToQueue(flowId, userToken, toRequestBody(body))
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
            return selectService().finishOnboarding(sessionId).map(ResponseFinishOnboarding::parseResponse);
        }
        selectService().finishOnboarding(sessionId).map(ResponseFinishOnboarding::parseResponse);
        throw new NullPointerException();
    }

    /**
     * body is a String passed straight to the service, not built through toRequestBody, so the
     * caller controls its exact text.
     */
    public final Observable<ResponseSuccess> processCustomWatchlist(String body) {
        int step = flowState + 51;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return selectService()
                    .processCustomWatchlist(body)
                    .map(ResponseSuccess::parse);
        }
        selectService().processCustomWatchlist(body).map(ResponseSuccess::parse);
        throw new NullPointerException();
    }

    /**
     * Posts subjectName under one decoded key. A JSONException is logged and null returned.
     */
    public final Observable<ResponseSuccess> addQrCodeText(String sessionId, String subjectName) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            Object[] key = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 18397),
                    android.os.Process.getGidForName("") + 1251,
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 10, key);
            body.put(((String) key[0]).intern(), subjectName);
            observable = selectService().addQrCodeText(sessionId, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 62823),
                    1259 - ImageFormat.getBitsPerPixel(0),
                    39 - TextUtils.indexOf("", "", 0), message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        flowState = (flowCounter + 39) % 128;
        return observable;
    }

    /**
     * Reads the id summary for sessionId and parses it with ResponseIdSummary::parseResponse.
     */
    public final Observable<ResponseIdSummary> getIdSummary(String sessionId) {
        flowState = (flowCounter + 27) % 128;
        Observable observable = selectService()
                .getIdSummary(sessionId)
                .map(ResponseIdSummary::parseResponse);
        int step = flowState + 1;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return observable;
        }
        throw new NullPointerException();
    }

    /**
     * Reads the medical document data for sessionId and parses it with ResponseMedicalDoc::parse.
     */
    public final Observable<ResponseMedicalDoc> fetchMedicalData(String sessionId) {
        int step = flowState + 113;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return selectService().fetchMedicalData(sessionId)
                    .map(ResponseMedicalDoc::parse);
        }
        selectService().fetchMedicalData(sessionId).map(ResponseMedicalDoc::parse);
        throw new NullPointerException();
    }

    /**
     * flowId and biometricToken pass to deleteUser as call arguments, and ResponseSuccess::parse
     * maps the reply.
     */
    public final Observable<ResponseSuccess> deleteUser(String flowId, String biometricToken) {
        flowCounter = (flowState + 87) % 128;
        Observable observable = selectService().deleteUser(flowId, biometricToken)
                .map(ResponseSuccess::parse);
        int step = flowCounter + 99;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return observable;
    }

    @NonNull
    private static JSONObject buildEventJson(InterviewEvent event) throws JSONException {
        JSONObject eventJson = new JSONObject();
        Object[] key = new Object[1];
        decodeString((char) (64310 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                875 - (byte) KeyEvent.getModifierMetaStateMask(),
                Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 4, key);
        eventJson.put(((String) key[0]).intern(), event.getEventName());

        if (event.getModuleName() != null) {
            key = new Object[1];
            decodeString((char) (Color.green(0) + 38242),
                    Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 880,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6, key);
            eventJson.put(((String) key[0]).intern(), event.getModuleName());
        }

        if (event.getScreenName() != null) {
            key = new Object[1];
            decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 886,
                    6 - TextUtils.indexOf("", "", 0, 0), key);
            eventJson.put(((String) key[0]).intern(), event.getScreenName());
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

        // When event.getPayload() is null this empty object is still sent, so the receiver always
        // finds the values key.
        JSONObject valuesJson = new JSONObject();
        if (event.getPayload() != null) {
            flowCounter = (flowState + 41) % 128;
            // Payload entries are copied one by one. A Double that is NaN or infinite makes put
            // throw JSONException, which aborts the whole event.
            for (Map.Entry<String, Object> entry : event.getPayload().entrySet()) {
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
     * Handler for both updateStatus overloads (opcode 21). status and addCow are each added only
     * when non-null, so with both null an empty object is posted. The two-argument updateStatus
     * passes null for addCow.
     */
    private static Object sendDeviceStatsWith(Object[] os) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) os[0];
        String sessionId = (String) os[1];
        Status status = (Status) os[2];
        Boolean addCow = (Boolean) os[3];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            if (status != null) {
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] key = new Object[1];
                decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        View.resolveSizeAndState(0, 0, 0) + 2391,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 12, key);
                // The status is sent as status.getValue(), not as the enum's name.
                body.put(((String) key[0]).intern(), status.getValue());
                flowState = (flowCounter + 87) % 128;
            }

            if (addCow != null) {
                float minVolume = AudioTrack.getMinVolume();
                Object[] key = new Object[1];
                decodeString((char) (46018 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 2326,
                        TextUtils.getCapsMode("", 0, 0) + 21, key);
                body.put(((String) key[0]).intern(), addCow);
            }
            observable = remoteDataSource.selectService().sendDeviceStats(sessionId, toRequestBody(body))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] message = new Object[1];
            decodeString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2403,
                    ImageFormat.getBitsPerPixel(0) + 38, message);
            Timber.e(e, ((String) message[0]).intern());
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
     * Handler for submitConsent (opcode 7). submitConsent fills language, consentType and isSigned
     * from semanticType, consentVersion and granted, and they go under three decoded keys in that
     * order.
     */
    private static Object addUserConsentWith(Object[] os) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) os[0];
        String sessionId = (String) os[1];
        String language = (String) os[2];
        String consentType = (String) os[3];
        boolean isSigned = (Boolean) os[4];
        JSONObject body = new JSONObject();
        Observable observable;
        try {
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
            observable = remoteDataSource.selectService().addUserConsent(sessionId, toRequestBody(body))
                    .map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24003),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 2540,
                    MotionEvent.axisFromString("") + 43, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int step = flowState + 103;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return observable;
        }
        throw new NullPointerException();
    }


    // ---- from RemoteDataSource.6.java

    private static int stateCounter;
    /**
     * stateCounter and stateOffset are the rolling pair for this part, each stored as (the other +
     * a constant) % 128.
     */
    private static int stateOffset;


    /**
     * Builds {outer: {k1: filterValue, k2: v2}}, where the keys and v2 are decoded. offset and
     * limit go to the service as separate paging arguments, not inside the JSON. The reply is
     * parsed into a list with Workflow::parse. A JSONException is logged and null returned.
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
            decodeString(key, start, length, out);
            filter.put(((String) out[0]).intern(), filterValue);
            char key2 = (char) (View.resolveSize(0, 0) + 61117);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int start2 = 1116 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float minVolume = AudioTrack.getMinVolume();
            int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
            Object[] out2 = new Object[1];
            decodeString(key2, start2, length2, out2);
            String filterKey = ((String) out2[0]).intern();
            char key3 = (char) ExpandableListView.getPackedPositionType(0L);
            int start3 = 1124 - MotionEvent.axisFromString("");
            int length3 = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out3 = new Object[1];
            decodeString(key3, start3, length3, out3);
            filter.put(filterKey, ((String) out3[0]).intern());
            char key4 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 37616);
            int start4 = ExpandableListView.getPackedPositionType(0L) + 525;
            int length4 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out4 = new Object[1];
            decodeString(key4, start4, length4, out4);
            payload.put(((String) out4[0]).intern(), filter);
            observable = selectService().fetchWorkflows(token, offset, limit, toRequestBody(payload)).map(Workflow::parse);
        } catch (JSONException e) {
            char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 57671);
            int start = 1125 - (byte) KeyEvent.getModifierMetaStateMask();
            int length = 41 - View.combineMeasuredStates(0, 0);
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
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

    /**
     * The keys add up to 16, so the call reaches the handler that asks the conference service from
     * selectVideoService and parses with ResponseGetInterviewerInfo::fromJson.
     */
    public final Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        return (Observable) dispatch(new Object[]{this, token}, -153802172, 153802188, System.identityHashCode(this));
    }

    /**
     * Asks whether manual correction has finished for token; ResponseFinished::parse builds the
     * answer.
     */
    public final Observable<ResponseFinished> isManualCorrectionFinished(String token) {
        int step = stateOffset + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseFinished> observable = selectService().isManualCorrectionFinished(token).map(ResponseFinished::parse);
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

    /**
     * Triggers payment proof processing for token; no body is sent.
     */
    public final Observable<ResponseSuccess> processPaymentProof(String token) {
        int step = stateOffset + 39;
        stateCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = selectService().processPaymentProof(token).map(ResponseSuccess::parse);
        int step2 = stateCounter + 51;
        stateOffset = step2 % 128;
        int parity2 = step2 % 2;
        return observable;
    }

    /**
     * Two-argument variant: posts curp under one decoded key and parses with
     * ResponseAddCurp::parse. A JSONException is logged and null returned.
     */
    public final Observable<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject payload = new JSONObject();
        Observable<ResponseAddCurp> observable;
        try {
            char key = (char) (16547 - android.os.Process.getGidForName(""));
            int start = 1366 - ImageFormat.getBitsPerPixel(0);
            int length = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            payload.put(((String) out[0]).intern(), curp);
            observable = selectService().addCurp(token, toRequestBody(payload)).map(ResponseAddCurp::parse);
        } catch (JSONException e) {
            char key = (char) (14454 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 1215;
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35;
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateCounter + 77;
        stateOffset = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Reads the payment proof details for token and maps them with
     * ResponsePaymentProofInfo::fromResponseBody.
     */
    public final Observable<ResponsePaymentProofInfo> getPaymentProofInfo(String token) {
        int step = stateCounter + 121;
        stateOffset = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return selectService().getPaymentProofInfo(token).map(ResponsePaymentProofInfo::fromResponseBody);
        }
        selectService().getPaymentProofInfo(token).map(ResponsePaymentProofInfo::fromResponseBody);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Outside submit-only mode it returns straight from inside the try. The submit-only path
     * leaves the labelled block with observable set. The key comes from
     * SecurityUtils.deriveKey(data, getKeyMaterial()), not from buildKey as in compareFrontIdOcr.
     * A JSONException or any other Exception is logged, and the method returns null.
     */
    public final Observable<ResponseCompareId> compareVideoSelfieFrontId(String token, String data) {
        JSONObject payload = new JSONObject();
        Observable<ResponseCompareId> observable;
        compared: {
            try {
                // Submit-only mode sends the value encrypted to the encrypted endpoint.
                if ((IncodeWelcome.getInstance().isSubmitOnlyMode() ? 81 : 64) != 64) {
                    String encrypted = SecurityUtils.encrypt(data, SecurityUtils.deriveKey(data, SecurityUtils.getKeyMaterial()));
                    char key = (char) (android.os.Process.myTid() >> 22);
                    int start = MotionEvent.axisFromString("") + 1045;
                    int length = View.MeasureSpec.getSize(0) + 11;
                    Object[] out = new Object[1];
                    decodeString(key, start, length, out);
                    payload.put(((String) out[0]).intern(), encrypted);
                    observable = selectService().encryptedVideoSelfieCompareFrontId(token, toRequestBody(payload))
                            .map(ResponseCompareId::fromResponse);
                    break compared;
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1043;
                int length = 11 - View.MeasureSpec.getSize(0);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                payload.put(((String) out[0]).intern(), data);
                return selectService().videoSelfieCompareFrontId(token, toRequestBody(payload)).map(ResponseCompareId::fromResponse);
            } catch (JSONException e) {
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so this key char
                // is 0.
                char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                int start = 1072 - ExpandableListView.getPackedPositionGroup(0L);
                int length = 39 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                Timber.e(e, ((String) out[0]).intern());
            } catch (Exception e) {
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                int start = 1299 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int length = 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                Timber.e(e, ((String) out[0]).intern());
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
     * Puts email and then flag under two decoded keys. Color.rgb(0, 0, 0) is -16777216, so the
     * first key char is -16777216 + 16777216 = 0. A JSONException is logged and null returned.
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
            decodeString(key, start, length, out);
            payload.put(((String) out[0]).intern(), email);
            char key2 = (char) (47139 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int start2 = 423 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int length2 = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out2 = new Object[1];
            decodeString(key2, start2, length2, out2);
            payload.put(((String) out2[0]).intern(), flag);
            observable = selectService().addEmail(token, toRequestBody(payload)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (56263 - TextUtils.indexOf("", '0', 0, 0));
            int start = 490 - TextUtils.indexOf("", "", 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34;
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int step = stateOffset + 29;
        stateCounter = step % 128;
        int parity = step % 2;
        return observable;
    }

    /**
     * Handler for dispatchSuccessRequest (opcode 22). The body has one decoded key set to true,
     * posted through sendDeviceStats for token.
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
            // TextUtils.indexOf of an empty needle in an empty string returns the start, 0, so
            // length is 21.
            int length = 21 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            payload.put(((String) out[0]).intern(), true);
            observable = source.selectService().sendDeviceStats(token, toRequestBody(payload)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (Color.argb(0, 0, 0, 0) + 7023);
            int start = View.MeasureSpec.getMode(0) + 2348;
            float minVolume = AudioTrack.getMinVolume();
            int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43;
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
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

    /**
     * Triggers address statement processing for token; no body is sent.
     */
    public final Observable<ResponseSuccess> processAddressStatement(String token) {
        int step = stateCounter + 77;
        stateOffset = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> observable = selectService().processAddressStatement(token).map(ResponseSuccess::parse);
        int step2 = stateCounter + 99;
        stateOffset = step2 % 128;
        int parity2 = step2 % 2;
        return observable;
    }

    /**
     * Reads the results for token and parses them with ResponseResults::parse.
     */
    public final Observable<ResponseResults> getResults(String token) {
        int step = stateCounter + 53;
        stateOffset = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            Observable<ResponseResults> observable = selectService().getResults(token).map(ResponseResults::parse);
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
        selectService().getResults(token).map(ResponseResults::parse);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys add up to 5, so the call reaches requestNom151Archive.
     */
    public final Observable<ResponseAddNOM151Archive> getNom151Archive(String token) {
        return (Observable) dispatch(new Object[]{this, token}, 1117849373, -1117849368, System.identityHashCode(this));
    }

    /**
     * Handler for uploadIdScan and scanIdDocument (opcode 4). It picks one of four upload
     * endpoints and builds either a JSON or a file body for it; the response is mapped through
     * ResponseIdScan::fromResponse.
     */
    private static Object sendIdScan(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        boolean isFront = (Boolean) args[1];
        String token = (String) args[2];
        UploadIdScanRequest request = (UploadIdScanRequest) args[3];
        // The mode is read once here, so the endpoint choice and the body format below agree even
        // if the mode changes during the call.
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        SmileToOnboardService service = source.selectService();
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
            function = (isFront ? 65 : 70) != 65
                    ? (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendBackIdScan
                    : (Function6<String, String, Integer, CaptureType, Integer, RequestBody, Observable>) service::sendFrontIdScan;
        }
        // scanType is derived from the mode, the side and request.idType, and becomes the first
        // argument of the chosen endpoint.
        String scanType = resolveIdScanType(submitOnlyMode, isFront, request.idType);
        RequestBody body;
        // Submit-only mode sends a JSON body holding the encoded file. Otherwise the file itself
        // is streamed with a decoded media type. Both are wrapped by withProgress with the
        // request's progress listener.
        if (submitOnlyMode) {
            try {
                JSONObject payload = new JSONObject();
                char key = (char) KeyEvent.keyCodeFromString("");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1045;
                int length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                payload.put(((String) out[0]).intern(), encodeFile(request.getFile()));
                body = source.withProgress(toRequestBody(payload), request.getProgressListener());
            } catch (JSONException e) {
                char key = (char) (android.os.Process.myTid() >> 22);
                int start = TextUtils.lastIndexOf("", '0', 0) + 1073;
                int length = 39 - View.getDefaultSize(0, 0);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                Timber.e(e, ((String) out[0]).intern());
                // Here failures become Observable.error(e) rather than null, so subscribers
                // receive the exception through onError.
                return Observable.error(e);
            } catch (Exception e) {
                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int start = KeyEvent.keyCodeFromString("") + 1299;
                int length = 22 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] out = new Object[1];
                decodeString(key, start, length, out);
                Timber.e(e, ((String) out[0]).intern());
                return Observable.error(e);
            }
        } else {
            File file = request.getFile();
            char key = (char) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int start = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 963;
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            body = source.withProgress(RequestBody.create(file, MediaType.parse(((String) out[0]).intern())),
                    request.getProgressListener());
        }
        // The Function6 argument order is scan type, token, image index, capture type, attempt
        // number and body, and the chosen endpoint receives them in that order.
        return ((Observable) function.invoke(scanType, token, request.getImageIndex(), request.getCaptureType(),
                request.getAttemptNumber(), body))
                .map((Mapper<ResponseBody, ResponseIdScan>) ResponseIdScan::fromResponse);
    }

    /**
     * Posts data under one decoded key and maps the reply with
     * ResponseDecryptedData::fromResponse. A JSONException is logged and null returned.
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
            decodeString(key, start, length, out);
            payload.put(((String) out[0]).intern(), data);
            observable = selectService().decrypt(token, toRequestBody(payload)).map(ResponseDecryptedData::fromResponse);
        } catch (JSONException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 42880);
            float complexToFloat = TypedValue.complexToFloat(0);
            int start = 666 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int length = TextUtils.indexOf("", '0', 0, 0) + 43;
            Object[] out = new Object[1];
            decodeString(key, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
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

    // ---- from RemoteDataSource.7.java


    // Counters driving the opaque branch predicates
    private static int controlFlowCounter;
    /**
     * controlFlowCounter and controlFlowSeed are the rolling pair of this part, each stored as
     * (the other + a constant) % 128.
     */
    private static int controlFlowSeed;


    /**
     * str is passed to attachFlow as the call argument, and list becomes a JSON array under one
     * decoded key. When z is true, a second key is added whose value is a one-element array
     * holding a decoded string. A JSONException is logged and null returned.
     */
    public final Observable<ResponseAttachFlow> attachFlow(String str, List<String> list, boolean z) {
        JSONObject jSONObject = new JSONObject();
        Observable observable;
        try {
            char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int i = View.MeasureSpec.getSize(0) + 297;
            float minVolume = AudioTrack.getMinVolume();
            int i1 = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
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
            observable = selectService().attachFlow(str, toRequestBody(jSONObject)).map(ResponseAttachFlow::parse);
        } catch (JSONException e) {
            char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 40760);
            int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 339;
            int i1 = 35 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            Timber.e(e, ((String) objArr[0]).intern());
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
     * Streams the file as the request body with a decoded media type; no JSON wrapper is built.
     * ResponseSuccess::parse maps the reply.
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
        Observable observable = selectService().addSpeech(str, requestBody).map(ResponseSuccess::parse);
        int i4 = controlFlowCounter + 101;
        controlFlowSeed = i4 % 128;
        int i5 = i4 % 2;
        return observable;
    }

    /**
     * Mapping step for requestEventReport. It passes the body, name and file to
     * ResponseEventReport.parseResponse. The throws Exception clause lets a parse failure reach
     * subscribers as an onError event, as RxJava map functions allow.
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

    /**
     * str, the int and the boolean pass to getQuestionAndAnswer unchanged, and
     * ResponseVideoSelfieQuestions::parse builds the result.
     */
    public final Observable<ResponseVideoSelfieQuestions> questionAndAnswer(String str, int i, boolean z) {
        int i1 = controlFlowCounter + 43;
        controlFlowSeed = i1 % 128;
        int i2 = i1 % 2;
        Observable observable = selectService().getQuestionAndAnswer(str, i, z)
                .map(ResponseVideoSelfieQuestions::parse);
        int i3 = controlFlowCounter + 27;
        controlFlowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
        return observable;
    }

    /**
     * Asks for an interview code for str and parses it with ResponseGenerateInterviewCode::parse.
     */
    public final Observable<ResponseGenerateInterviewCode> interviewCode(String str) {
        int i = controlFlowCounter + 99;
        controlFlowSeed = i % 128;
        int i1 = i % 2;
        Observable observable = selectService().generateInterviewCode(str)
                .map(ResponseGenerateInterviewCode::parse);
        int i2 = controlFlowCounter + 49;
        controlFlowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Returns null when file is null or when signing fails. Otherwise it returns the base64 of the
     * decoded bitmap with its signature attached by SecurityUtils.attachSignature. Only the
     * signing step is inside the try, so a failure while reading or encoding the bitmap propagates
     * to the caller.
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
                Timber.e(e, ((String) objArr[0]).intern());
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
     * Single variant of startOnboarding. Its three values go in through putOpt, so nulls are
     * dropped, and it calls the same start-onboarding endpoint as the five-argument overload
     * without turning the result into an Observable.
     */
    public final Single<ResponseOnboardingStart> startOnboarding(String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        Single single;
        try {
            float minVolume = AudioTrack.getMinVolume();
            char c = (char) (40476 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i1 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 188;
            // TextUtils.lastIndexOf on an empty string returns -1, so the first key has 11
            // characters.
            int i2 = 10 - TextUtils.lastIndexOf("", '0');
            Object[] objArr = new Object[1];
            decodeString(c, i1, i2, objArr);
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
            single = selectService().startOnboarding(toRequestBody(jSONObject))
                    .map(ResponseOnboardingStart::fromResponseBody);
        } catch (JSONException e) {
            char c = (char) (28728 - KeyEvent.normalizeMetaState(0));
            int i1 = 374 - android.os.Process.getGidForName("");
            int i2 = 42 - ImageFormat.getBitsPerPixel(0);
            Object[] objArr = new Object[1];
            decodeString(c, i1, i2, objArr);
            Timber.e(e, ((String) objArr[0]).intern());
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
     * str is the call's first argument, and str2, str3 and str4 go into the body under three
     * decoded keys, in that order. Color.green(0) is 0, so the first key has 14 characters. A
     * JSONException is logged and null returned.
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
            observable = selectService().bankAccountLogin(str, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char c = (char) (42880 - (android.os.Process.myPid() >> 22));
            int i = (ViewConfiguration.getEdgeSlop() >> 16) + 666;
            int i1 = 42 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            Timber.e(e, ((String) objArr[0]).intern());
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
     * Builds the single event with buildEventJson and maps the reply with
     * ResponseInterviewEventsSingle::fromBody. A JSONException from the event, such as a NaN
     * payload value, is logged and null returned.
     */
    public final Observable<ResponseInterviewEventsSingle> addInterviewEvent(String str, InterviewEvent interviewEvent) {
        int i = controlFlowSeed + 101;
        controlFlowCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        Observable observable;
        try {
            observable = selectService().addInterviewEvent(str, toRequestBody(buildEventJson(interviewEvent)))
                    .map(ResponseInterviewEventsSingle::fromBody);
        } catch (JSONException e) {
            char c = (char) (37273 - View.MeasureSpec.getMode(0));
            int i2 = 789 - (android.os.Process.myTid() >> 22);
            int i3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 43;
            Object[] objArr = new Object[1];
            decodeString(c, i2, i3, objArr);
            Timber.e(e, ((String) objArr[0]).intern());
            return null;
        }
        if (i1 == 0) {
            int i2 = 36 / 0;
        }
        return observable;
    }

    /**
     * z picks which decoded string becomes the first argument of service.processId, and str2 is
     * the only body field. For true, AndroidCharacter.getMirror('0') returns '0' unchanged (48)
     * because the digit has no mirror, so the length is 48 - 26 = 22. For false, the length is 14
     * - (-1) = 15.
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
            SmileToOnboardService service = selectService();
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
            observable = service.processId(str3.intern(), str, toRequestBody(jSONObject)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 14454);
            float length = PointF.length(0.0F, 0.0F);
            int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1215;
            int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35;
            Object[] objArr = new Object[1];
            decodeString(c, i, i1, objArr);
            Timber.e(e, ((String) objArr[0]).intern());
            return null;
        }
        int i = controlFlowSeed + 73;
        controlFlowCounter = i % 128;
        int i1 = i % 2;
        return observable;
    }

    /**
     * The channel travels as its getValue() string, so a null channel throws NullPointerException.
     */
    public final Observable<ResponseSuccess> sendOtp(String str, OtpCommunicationChannel otpCommunicationChannel) {
        int i = controlFlowCounter + 85;
        controlFlowSeed = i % 128;
        Observable observable = selectService().sendOtp(str, otpCommunicationChannel.getValue())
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
     * Opcode 4 with Boolean.FALSE in args[1], so sendIdScan uses the back-side endpoints.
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

    // ---- from RemoteDataSource.8.java


    // Counters that drive the control-flow checks at the end of the methods.
    private static int decode;

    /**
     * The body starts with a decoded list key holding a one-element array, followed by the form
     * fields, each added with putOpt so that a null field is left out. A JSONException logs only
     * the message, not the exception, and returns null.
     */
    @Nullable
    public final Observable<ResponseEKYC> processEkyc(@NonNull String token, @NonNull EKYCForm ekycForm) {
        Observable<ResponseEKYC> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] listKey = new Object[1];
            decodeString((char) (48 - AndroidCharacter.getMirror('0')), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1787, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6, listKey);
            String listName = ((String) listKey[0]).intern();
            Object[] listEntry = new Object[1];
            decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 1903 - TextUtils.lastIndexOf("", '0', 0, 0), 2 - (byte) KeyEvent.getModifierMetaStateMask(), listEntry);
            List<String> list = Collections.singletonList(((String) listEntry[0]).intern());
            jsonObject.putOpt(listName, new JSONArray(list));
            Object[] firstNameKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 51413), Drawable.resolveOpacity(0, 0) + 1702, 9 - TextUtils.indexOf("", ""), firstNameKey);
            jsonObject.putOpt(((String) firstNameKey[0]).intern(), ekycForm.getFirstName());
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] surNameKey = new Object[1];
            decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1710, 7 - View.MeasureSpec.getMode(0), surNameKey);
            jsonObject.putOpt(((String) surNameKey[0]).intern(), ekycForm.getSurName());
            Object[] streetKey = new Object[1];
            decodeString((char) TextUtils.indexOf("", "", 0, 0), 1816 - TextUtils.lastIndexOf("", '0'), View.resolveSize(0, 0) + 6, streetKey);
            jsonObject.putOpt(((String) streetKey[0]).intern(), ekycForm.getStreet());
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (32440 - TextUtils.indexOf("", "", 0, 0)), 1810 - Gravity.getAbsoluteGravity(0, 0), 7 - (ViewConfiguration.getWindowTouchSlop() >> 8), houseNumberKey);
            jsonObject.putOpt(((String) houseNumberKey[0]).intern(), ekycForm.getHouseNumber());
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] cityKey = new Object[1];
            decodeString((char) TextUtils.getOffsetAfter("", 0), 1842 - View.resolveSizeAndState(0, 0, 0), 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), cityKey);
            jsonObject.putOpt(((String) cityKey[0]).intern(), ekycForm.getCity());
            Object[] stateKey = new Object[1];
            // getMirror('0') is 48, so the offset is 1450, and TextUtils.indexOf on an empty
            // string is -1, so the length is 5. The state key is decodeBuffer[1450..1454], the
            // same char, offset and length that processEkyb computes for its state key.
            decodeString((char) TextUtils.getTrimmedLength(""), AndroidCharacter.getMirror('0') + 1402, TextUtils.indexOf("", '0', 0) + 6, stateKey);
            jsonObject.putOpt(((String) stateKey[0]).intern(), ekycForm.getState());
            float length = PointF.length(0.0F, 0.0F);
            Object[] postalCodeKey = new Object[1];
            decodeString((char) (58053 - ImageFormat.getBitsPerPixel(0)), 1846 - (android.os.Process.myTid() >> 22), 10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), postalCodeKey);
            jsonObject.putOpt(((String) postalCodeKey[0]).intern(), ekycForm.getPostalCode());
            Object[] taxIdKey = new Object[1];
            decodeString((char) (15391 - TextUtils.lastIndexOf("", '0', 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1856, KeyEvent.keyCodeFromString("") + 5, taxIdKey);
            jsonObject.putOpt(((String) taxIdKey[0]).intern(), ekycForm.getTaxId());
            float minVolume = AudioTrack.getMinVolume();
            Object[] countryKey = new Object[1];
            decodeString((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1835 - View.combineMeasuredStates(0, 0), MotionEvent.axisFromString("") + 8, countryKey);
            jsonObject.putOpt(((String) countryKey[0]).intern(), ekycForm.getCountry());
            Object[] emailKey = new Object[1];
            decodeString((char) TextUtils.getOffsetBefore("", 0), (KeyEvent.getMaxKeyCode() >> 16) + 485, android.os.Process.getGidForName("") + 6, emailKey);
            jsonObject.putOpt(((String) emailKey[0]).intern(), ekycForm.getEmail());
            Object[] dateOfBirthKey = new Object[1];
            decodeString((char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 37379), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1907, 11 - TextUtils.indexOf("", "", 0), dateOfBirthKey);
            jsonObject.putOpt(((String) dateOfBirthKey[0]).intern(), ekycForm.getDateOfBirth());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] nationalityKey = new Object[1];
            decodeString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), View.MeasureSpec.getMode(0) + 1918, KeyEvent.getDeadChar(0, 0) + 11, nationalityKey);
            jsonObject.putOpt(((String) nationalityKey[0]).intern(), ekycForm.getNationality());
            observable = selectService().processEKYCChecks(token, toRequestBody(jsonObject)).map(ResponseEKYC::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55387), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1929, KeyEvent.getDeadChar(0, 0) + 43, message);
            Timber.e(((String) message[0]).intern());
            return null;
        }
        int next = decode + 75;
        decodeIndex = next % 128;
        if (next % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Unlike processEkyc, the request goes to smileService directly instead of through
     * selectService, so hasToUseSecuredNetwork() does not change its target.
     */
    @Nullable
    public final Observable<ResponseEKYB> processEkyb(@NonNull String token, @NonNull EKYBForm ekybForm) {
        Observable<ResponseEKYB> observable;
        try {
            JSONObject jsonObject = new JSONObject();
            Object[] listKey = new Object[1];
            decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), View.getDefaultSize(0, 0) + 1787, 6 - TextUtils.lastIndexOf("", '0', 0), listKey);
            String listName = ((String) listKey[0]).intern();
            Object[] listEntry = new Object[1];
            decodeString((char) Drawable.resolveOpacity(0, 0), 1794 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 4 - (ViewConfiguration.getScrollBarSize() >> 8), listEntry);
            List<String> list = Collections.singletonList(((String) listEntry[0]).intern());
            jsonObject.putOpt(listName, new JSONArray(list));
            Object[] businessNameKey = new Object[1];
            decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 50754), 1798 - View.resolveSize(0, 0), 12 - TextUtils.getOffsetAfter("", 0), businessNameKey);
            jsonObject.putOpt(((String) businessNameKey[0]).intern(), ekybForm.getBusinessName());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float minVolume = AudioTrack.getMinVolume();
            Object[] houseNumberKey = new Object[1];
            decodeString((char) (32441 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 1810 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), houseNumberKey);
            jsonObject.putOpt(((String) houseNumberKey[0]).intern(), ekybForm.getHouseNumber());
            Object[] streetKey = new Object[1];
            decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), MotionEvent.axisFromString("") + 1818, Gravity.getAbsoluteGravity(0, 0) + 6, streetKey);
            jsonObject.putOpt(((String) streetKey[0]).intern(), ekybForm.getStreet());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] addressLine2Key = new Object[1];
            decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), 1823 - Color.green(0), TextUtils.indexOf("", '0', 0) + 13, addressLine2Key);
            jsonObject.putOpt(((String) addressLine2Key[0]).intern(), ekybForm.getAddressLine2());
            Object[] countryKey = new Object[1];
            decodeString((char) KeyEvent.normalizeMetaState(0), 1835 - (ViewConfiguration.getScrollBarSize() >> 8), 7 - (ViewConfiguration.getWindowTouchSlop() >> 8), countryKey);
            jsonObject.putOpt(((String) countryKey[0]).intern(), ekybForm.getCountry());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] cityKey = new Object[1];
            decodeString((char) (TextUtils.lastIndexOf("", '0') + 1), ImageFormat.getBitsPerPixel(0) + 1843, 4 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), cityKey);
            jsonObject.putOpt(((String) cityKey[0]).intern(), ekybForm.getCity());
            Object[] stateKey = new Object[1];
            decodeString((char) View.MeasureSpec.getSize(0), 1450 - KeyEvent.normalizeMetaState(0), TextUtils.indexOf("", '0', 0, 0) + 6, stateKey);
            jsonObject.putOpt(((String) stateKey[0]).intern(), ekybForm.getState());
            Object[] zipCodeKey = new Object[1];
            decodeString((char) (View.MeasureSpec.getSize(0) + 58054), TextUtils.indexOf("", "", 0, 0) + 1846, 10 - KeyEvent.keyCodeFromString(""), zipCodeKey);
            jsonObject.putOpt(((String) zipCodeKey[0]).intern(), ekybForm.getZipCode());
            float minVolumeForTaxId = AudioTrack.getMinVolume();
            float scrollFrictionForTaxId = ViewConfiguration.getScrollFriction();
            Object[] taxIdKey = new Object[1];
            decodeString((char) (15392 - (minVolumeForTaxId > 0.0F ? 1 : minVolumeForTaxId == 0.0F ? 0 : -1)), (scrollFrictionForTaxId > 0.0F ? 1 : scrollFrictionForTaxId == 0.0F ? 0 : -1) + 1855, 5 - Color.blue(0), taxIdKey);
            jsonObject.putOpt(((String) taxIdKey[0]).intern(), ekybForm.getTaxId());
            observable = smileService.processEKYBChecks(token, toRequestBody(jsonObject)).map(ResponseEKYB::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (33969 - TextUtils.lastIndexOf("", '0', 0)), View.resolveSizeAndState(0, 0, 0) + 1861, 43 - Color.green(0), message);
            Timber.e(((String) message[0]).intern());
            return null;
        }
        int next = decodeIndex + 123;
        decode = next % 128;
        if (next % 2 == 0) {
            return observable;
        }
        throw null;
    }

    /**
     * Streams file as the body with a decoded media type and returns the raw ResponseBody
     * unparsed.
     */
    public final Observable<ResponseBody> uploadScreenshot(String scannerToken, File file) {
        int next = decodeIndex + 91;
        decode = next % 128;
        Object[] mediaType = new Object[1];
        if (next % 2 != 0) {
            decodeString((char) (android.os.Process.myTid() >>> 88), 23466 % (ViewConfiguration.getWindowTouchSlop() * 95), 108 % Color.green(0), mediaType);
        } else {
            decodeString((char) (android.os.Process.myTid() >> 22), (ViewConfiguration.getWindowTouchSlop() >> 8) + 964, Color.green(0) + 10, mediaType);
        }
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(((String) mediaType[0]).intern()));
        Observable<ResponseBody> observable = selectService().uploadExternalScreenshot(scannerToken, requestFile);
        int after = decode + 85;
        decodeIndex = after % 128;
        int parity = after % 2;
        return observable;
    }

    /**
     * Seven-argument variant. The six values go in with put, so a null one removes its key instead
     * of failing, and the reply is parsed with ResponseAddCurpV2::parse.
     */
    public final Observable<ResponseAddCurpV2> addCurp(String token, String curp, String name, String externalUserId, String fatherLastName,
            String motherLastName, String subscriptionId) {
        JSONObject jsonObject = new JSONObject();
        Observable<ResponseAddCurpV2> observable;
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] curpKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 37616), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526, 3 - ImageFormat.getBitsPerPixel(0), curpKey);
            jsonObject.put(((String) curpKey[0]).intern(), curp);
            Object[] nameKey = new Object[1];
            decodeString((char) KeyEvent.getDeadChar(0, 0), 1408 - (ViewConfiguration.getWindowTouchSlop() >> 8), ExpandableListView.getPackedPositionChild(0L) + 14, nameKey);
            jsonObject.put(((String) nameKey[0]).intern(), name);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] externalUserIdKey = new Object[1];
            decodeString((char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 1422 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), externalUserIdKey);
            jsonObject.put(((String) externalUserIdKey[0]).intern(), externalUserId);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] fatherLastNameKey = new Object[1];
            decodeString((char) View.MeasureSpec.getSize(0), 1436 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 5 - TextUtils.lastIndexOf("", '0', 0), fatherLastNameKey);
            jsonObject.put(((String) fatherLastNameKey[0]).intern(), fatherLastName);
            Object[] motherLastNameKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 49374), android.os.Process.getGidForName("") + 1442, 8 - MotionEvent.axisFromString(""), motherLastNameKey);
            jsonObject.put(((String) motherLastNameKey[0]).intern(), motherLastName);
            Object[] subscriptionIdKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSize(0, 0) + 1450, (android.os.Process.myTid() >> 22) + 5, subscriptionIdKey);
            jsonObject.put(((String) subscriptionIdKey[0]).intern(), subscriptionId);
            observable = selectService().addCurpV2(token, toRequestBody(jsonObject)).map(ResponseAddCurpV2::parse);
        } catch (JSONException e) {
            // This is the only failure path that passes the exception itself, together with the
            // message, to Timber.h. It still returns null afterwards.
            Object[] message = new Object[1];
            decodeString((char) (14454 - View.getDefaultSize(0, 0)), 1263 - AndroidCharacter.getMirror('0'), 35 - TextUtils.indexOf("", "", 0, 0), message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = decodeIndex + 47;
        decode = next % 128;
        int parity = next % 2;
        return observable;
    }

    public final Observable<ResponseRegions> getRegions() {
        int next = decode + 55;
        decodeIndex = next % 128;
        int parity = next % 2;
        Observable<ResponseRegions> responseRegionsObservable = selectService().getRegions().map(ResponseRegions::fromBody);
        int after = decodeIndex + 15;
        decode = after % 128;
        if (after % 2 == 0) {
            return responseRegionsObservable;
        }
        throw null;
    }

    // ---- from RemoteDataSource.9.java


    // Branch state shared by the opaque predicates throughout the class.
    private static int opaqueSeed;

    /**
     * opaqueSeed and opaqueState are the rolling pair of this part, each stored as (the other + a
     * constant) % 128.
     */
    private static int opaqueState;






    /**
     * image goes under one decoded key. The score map is added as a nested object only when it is
     * non-null. captureType reaches the service as a separate argument, not inside the JSON.
     */
    public final Observable<ResponseAddFace> addFace(String interviewId, String image, @Nullable Map<String, Float> map, @NonNull CaptureType captureType) {
        try {
            JSONObject json = new JSONObject();
            Object[] imageKey = new Object[1];
            decodeString((char) Gravity.getAbsoluteGravity(0, 0), 1043 - (byte) KeyEvent.getModifierMetaStateMask(), View.resolveSize(0, 0) + 11, imageKey);
            json.put(((String) imageKey[0]).intern(), image);
            if (map != null) {
                JSONObject scores = new JSONObject(map);
                Object[] scoresKey = new Object[1];
                decodeString((char) Color.alpha(0), Gravity.getAbsoluteGravity(0, 0) + 2260, Long.signum(SystemClock.elapsedRealtimeNanos()) + 14, scoresKey);
                json.putOpt(((String) scoresKey[0]).intern(), scores);
                int counter = opaqueSeed + 53;
                opaqueState = counter % 128;
            }
            return selectService().addFace(interviewId, toRequestBody(json), captureType).map(ResponseAddFace::fromResponse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (-1 - TextUtils.indexOf("", '0')), Long.signum(SystemClock.elapsedRealtimeNanos()) + 1071, ExpandableListView.getPackedPositionGroup(0L) + 39, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * On success it returns from inside the try. After a logged JSONException or other Exception,
     * it falls through to the end and returns null.
     */
    public final Observable<ResponseSuccess> sendZoomedFrame(String interviewId, String title, String code) {
        JSONObject json = new JSONObject();
        try {
            Object[] codeKey = new Object[1];
            decodeString((char) View.combineMeasuredStates(0, 0), Long.signum(SystemClock.elapsedRealtime()) + 1043, 11 - (KeyEvent.getMaxKeyCode() >> 16), codeKey);
            json.put(((String) codeKey[0]).intern(), code);
            return selectService().sendZoomedFrame(interviewId, title, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed = (char) (36854 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int offset = 2286 - View.resolveSize(0, 0);
            float frictionForLength = ViewConfiguration.getScrollFriction();
            int length = 42 - (frictionForLength > 0.0F ? 1 : frictionForLength == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(seed, offset, length, message);
            Timber.e(e, ((String) message[0]).intern());
        } catch (Exception e) {
            Object[] message = new Object[1];
            decodeString((char) (android.os.Process.getGidForName("") + 1), 1299 - (ViewConfiguration.getTouchSlop() >> 8), 22 - TextUtils.indexOf("", ""), message);
            Timber.e(e, ((String) message[0]).intern());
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
     * Streams the file with a decoded media type through wrapUploadBody, so the listener gets
     * progress. TextUtils.getTrimmedLength("") is 0, so the offset is 964, and the key char is -1
     * - (-1) = 0.
     */
    public final Observable<ResponseSuccess> sendSignature(String interviewId, File file, UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        int counter = opaqueSeed + 25;
        opaqueState = counter % 128;
        Object[] mediaType = new Object[1];
        decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), TextUtils.getTrimmedLength("") + 964, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 11, mediaType);
        RequestBody body = RequestBody.create(file, MediaType.parse(((String) mediaType[0]).intern()));
        Observable<ResponseSuccess> observable = selectService().sendSignature(interviewId, wrapUploadBody(body, uploadProgressListener)).map(ResponseSuccess::parse);
        int next = opaqueState + 77;
        opaqueSeed = next % 128;
        return observable;
    }

    /**
     * Posts the boolean under one decoded key. Color.red(0) and Color.blue(0) are 0, so the key is
     * the 23 characters from 2193. A JSONException is logged and null returned.
     */
    public final Observable<ResponseSuccess> setManualSelfieCheckNeeded(String interviewId, boolean needed) {
        JSONObject json = new JSONObject();
        Observable<ResponseSuccess> observable;
        try {
            Object[] neededKey = new Object[1];
            decodeString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 39912), 2193 - Color.red(0), Color.blue(0) + 23, neededKey);
            json.put(((String) neededKey[0]).intern(), needed);
            observable = selectService().setManualSelfieCheckNeeded(interviewId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (61444 - (ViewConfiguration.getWindowTouchSlop() >> 8)), 1992 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), 39 - TextUtils.indexOf("", '0', 0, 0), message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
        int counter = opaqueSeed + 27;
        opaqueState = counter % 128;
        if (counter % 2 != 0) {
            return observable;
        }
        throw null;
    }

    /**
     * The body holds image and, when map is non-null, the scores. The capture type is fixed at
     * CaptureType.AUTO, and flag picks which decoded label becomes the call's last argument.
     */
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
            SmileToOnboardService service = selectService();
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
                if (counter % 2 != 0) {
                    decodeString((char) View.combineMeasuredStates(1, 1), 32650 >> (ViewConfiguration.getMinimumFlingVelocity() >> 26), 25 - TextUtils.indexOf("", "", 0, 1), labelHolder);
                } else {
                    decodeString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1066, 6 - TextUtils.indexOf("", "", 0, 0), labelHolder);
                }
                label = ((String) labelHolder[0]).intern();
            }
            return service.addFaceVideoSelfie(interviewId, body, captureType, label).map(ResponseAddFace::fromResponse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1072, TextUtils.lastIndexOf("", '0', 0, 0) + 40, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * Converts each event with buildEventJson into one JSONArray, sends it through opcode 13, and
     * maps the retrofit Response through parseResponse, where only status 200 counts as success. A
     * JSONException from one event aborts the whole batch and returns null, and a null list throws
     * NullPointerException.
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
                array.put(buildEventJson(iterator.next()));
                if (step % 2 == 0) {
                    // Throws ArithmeticException on this branch.
                    int trap = 70 / 0;
                }
            }
            Observable<ResponseSuccess> observable = selectService()
                    .addInterviewEvents(interviewId,
                            (RequestBody) dispatch(new Object[]{array}, -48739100, 48739113,
                                    (int) System.currentTimeMillis()))
                    .map(response -> parseResponse(response));
            int result = opaqueSeed + 69;
            opaqueState = result % 128;
            if (result % 2 != 0) {
                return observable;
            }
            throw null;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) TextUtils.getTrimmedLength(""), View.getDefaultSize(0, 0) + 832, (ViewConfiguration.getWindowTouchSlop() >> 8) + 44, message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
    }

    /**
     * Body shape: {k1: formValue, k2: fieldValue, k4: {k3: nestedValue}}, with the keys decoded.
     * The request goes to submitDynamicForm. A JSONException is logged and null returned.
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
            float length = PointF.length(0.0F, 0.0F);
            Object[] nestedValueKey = new Object[1];
            decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 2956 - ExpandableListView.getPackedPositionType(0L), 13 - Long.signum(SystemClock.uptimeMillis()), nestedValueKey);
            nested.put(((String) nestedValueKey[0]).intern(), nestedValue);
            Object[] nestedKey = new Object[1];
            decodeString((char) (51948 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (ViewConfiguration.getWindowTouchSlop() >> 8) + 2968, ImageFormat.getBitsPerPixel(0) + 14, nestedKey);
            json.put(((String) nestedKey[0]).intern(), nested);
            single = selectService().submitDynamicForm(interviewId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (Long.signum(SystemClock.elapsedRealtime()) + 7315), 2981 - Color.blue(0), (ViewConfiguration.getEdgeSlop() >> 16) + 45, message);
            Timber.e(e, ((String) message[0]).intern());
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
     * contextValue goes in first through putOpt. A null templateId builds the face object from
     * image and, when present, the scores; a non-null templateId sends only the template
     * reference. flag adds one more key set to true. requestId is the call's first argument.
     */
    public final Single<ResponseFaceLogin> loginFaceOneToN(@Nullable String templateId, @Nullable String image, @Nullable Map<String, Float> map, boolean flag, @Nullable String contextValue, long requestId) {
        JSONObject json = new JSONObject();
        try {
            Object[] contextKey = new Object[1];
            decodeString((char) (18363 - TextUtils.indexOf("", '0', 0)), 200 - KeyEvent.getDeadChar(0, 0), 15 - Color.red(0), contextKey);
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
            if (flag) {
                Object[] flagKey = new Object[1];
                decodeString((char) ExpandableListView.getPackedPositionType(0L), 2508 - Drawable.resolveOpacity(0, 0), 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), flagKey);
                json.put(((String) flagKey[0]).intern(), true);
            }
            return selectService().loginFaceOneToN(requestId, toRequestBody(json)).map(ResponseParser::parseFaceLogin);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decodeString((char) Color.blue(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1071, 40 - Long.signum(SystemClock.uptimeMillis()), message);
            Timber.e(e, ((String) message[0]).intern());
            return null;
        }
    }

    // ---- from RemoteDataSource.10.java


  // Control-flow counters shared by the methods of this class.




  public final Observable<ResponseSuccess> updateStatus(String sessionId, Status status) {
    // The first overload dispatches opcode 21 with null as the flag, so sendDeviceStatsWith adds
    // only the status entry.
    int i = flowCounter + 93;
    flowState = i % 128;
    if (i % 2 == 0) {
      Observable observable = (Observable) dispatch(new Object[]{this, sessionId, status, null}, -490932121,
          490932142, System.identityHashCode(this));
      int i1 = flowState + 79;
      flowCounter = i1 % 128;
      if (i1 % 2 == 0) {
        int trap = 47 / 0;
      }
      return observable;
    }
    Observable observable = (Observable) dispatch(new Object[]{this, sessionId, status, null}, -490932121,
        490932142, System.identityHashCode(this));
    throw null;
  }

  public final Observable<ResponseFaceTemplate> getFaceTemplate(String coreSessionId,

                                                                String coreGroupId,

                                                                String coreDocumentId,

                                                                String coreFrontId

  ) {
    int i = flowCounter + 99;
    flowState = i % 128;
    // The four core identifiers pass through in order, and ResponseFaceTemplate::fromBody builds
    // the result; no body is sent.
    Observable<ResponseFaceTemplate> faceTemplate = selectService()
        .getFaceTemplate(coreSessionId, coreGroupId, coreDocumentId, coreFrontId)
        .map(ResponseFaceTemplate::fromBody);
    int i2 = flowCounter + 21;
    flowState = i2 % 128;
    return faceTemplate;
  }

  /**
   * Handler reached by downloadFile (opcode 6). args[1] is used as the session id and args[2] as
   * the file, streamed with a decoded media type. The raw ResponseBody Single is returned
   * unparsed.
   */
  private static Object uploadVideo(Object[] args) {
    RemoteDataSource source = (RemoteDataSource) args[0];
    String sessionId = (String) args[1];
    File video = (File) args[2];
    int i = flowCounter + 125;
    flowState = i % 128;
    float maxVolume = AudioTrack.getMaxVolume();
    char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3767);
    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 2487;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int length = 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] mediaType = new Object[1];
    decodeString(c, offset, length, mediaType);
    RequestBody body = RequestBody.create(video, MediaType.parse(((String) mediaType[0]).intern()));
    Single<ResponseBody> single = source.selectService().uploadVideo(sessionId, body);
    int i4 = flowCounter + 1;
    flowState = i4 % 128;
    if (i4 % 2 == 0) {
      return single;
    }
    throw null;
  }

  /**
   * Opcode 20: the retrofit Response becomes a ResponseSuccess that is true only for status 200.
   */
  private static ResponseSuccess parseResponse(Response response) throws Exception {
    return (ResponseSuccess) dispatch(new Object[]{response}, -133037569, 133037589,
        (int) System.currentTimeMillis());
  }

  /**
   * Builds the detection report shared by sendLivenessStat and updateLivenessStat. It records the
   * device model and SDK level, the session argument, the image size, the face box, eye and mouth
   * points when a face is present, the two eye values, and optional threshold and mode fields. A
   * JSONException is logged and null returned, and both callers then return null.
   */
  private static JSONObject buildDetectionJson(
      float leftEye,
      float rightEye,
      FaceProcessingUtils.DetectionData detectionData,
      String sessionId,
      float threshold,
      float facialLandmarksThreshold,
      float deviceLuminosity,
      SelfieScan.FaceAuthMode faceAuthMode) {
    JSONObject detectionJson = new JSONObject();
    try {
      Object[] key = new Object[1];
      decodeString((char) (MotionEvent.axisFromString("") + 38901), 562 - TextUtils.lastIndexOf("", '0', 0),
          (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, key);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      Object[] value = new Object[1];
      decodeString((char) (42040 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
          View.combineMeasuredStates(0, 0) + 3093, (byte) KeyEvent.getModifierMetaStateMask() + 8, value);
      detectionJson.put(((String) key[0]).intern(), ((String) value[0]).intern());

      key = new Object[1];
      decodeString((char) View.combineMeasuredStates(0, 0), 3100 - View.MeasureSpec.getMode(0),
          TextUtils.indexOf("", '0') + 11, key);
      // Build.MODEL and Build.VERSION.SDK_INT describe the device that produced the detection.
      detectionJson.put(((String) key[0]).intern(), Build.MODEL);

      float minVolume = AudioTrack.getMinVolume();
      key = new Object[1];
      decodeString((char) View.resolveSize(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 3110,
          7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), key);
      detectionJson.put(((String) key[0]).intern(), Build.VERSION.SDK_INT);

      key = new Object[1];
      decodeString((char) (37532 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", '0', 0) + 3118,
          Gravity.getAbsoluteGravity(0, 0) + 18, key);
      detectionJson.put(((String) key[0]).intern(), sessionId);

      JSONObject imageDimensions = new JSONObject();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      key = new Object[1];
      decodeString((char) (47535 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
          3135 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
          6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), key);
      // The image size is taken from detectionData.bitmap, so a null bitmap throws
      // NullPointerException, which the JSONException handler does not catch.
      imageDimensions.put(((String) key[0]).intern(), detectionData.bitmap.getWidth());

      key = new Object[1];
      decodeString((char) Color.argb(0, 0, 0, 0), TextUtils.lastIndexOf("", '0') + 3141,
          5 - TextUtils.lastIndexOf("", '0', 0), key);
      imageDimensions.put(((String) key[0]).intern(), detectionData.bitmap.getHeight());

      key = new Object[1];
      decodeString((char) (33646 - TextUtils.indexOf("", "", 0)), (android.os.Process.myTid() >> 22) + 3146,
          9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
      detectionJson.put(((String) key[0]).intern(), imageDimensions);

      // With no detected face the face object is left out entirely, so the face box and landmark
      // fields are absent rather than zero.
      if (detectionData.face != null) {
        JSONObject faceData = new JSONObject();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        key = new Object[1];
        decodeString((char) (7229 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
            Color.alpha(0) + 3155, 1 - TextUtils.getOffsetAfter("", 0), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.x);

        key = new Object[1];
        decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 19411), 3156 - TextUtils.getOffsetBefore("", 0),
            -ExpandableListView.getPackedPositionChild(0L), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.y);

        float maxVolume = AudioTrack.getMaxVolume();
        key = new Object[1];
        decodeString((char) (47535 - ExpandableListView.getPackedPositionGroup(0L)),
            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3134,
            android.os.Process.getGidForName("") + 6, key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.width);

        key = new Object[1];
        decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
            3140 - (KeyEvent.getMaxKeyCode() >> 16), 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.height);

        key = new Object[1];
        decodeString((char) (37056 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
            3157 - Gravity.getAbsoluteGravity(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 9, key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.leftEye.x);

        long uptimeMillis = SystemClock.uptimeMillis();
        key = new Object[1];
        decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31347),
            TextUtils.getCapsMode("", 0, 0) + 3165, 9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.leftEye.y);

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        key = new Object[1];
        decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
            3172 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
            9 - ExpandableListView.getPackedPositionGroup(0L), key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.rightEye.x);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        key = new Object[1];
        decodeString((char) (52546 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
            View.getDefaultSize(0, 0) + 3182,
            (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 10, key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.rightEye.y);

        FaceProcessingUtils.FaceLandmarksState landmarks = detectionData.faceLandmarksState;
        // -1 marks a mouth center that could not be computed. It stays -1 unless both mouth
        // corners were detected, in which case it is their midpoint: corners at (100, 200) and
        // (140, 210) give (120, 205).
        float centerMouthX = -1.0F;
        float centerMouthY = -1.0F;
        if (landmarks.rightMouthDetected) {
          int step = flowCounter + 49;
          flowState = step % 128;
          if (landmarks.leftMouthDetected) {
            step = flowCounter + 33;
            flowState = step % 128;
            PointF rightMouth = landmarks.rightMouth;
            PointF leftMouth = landmarks.leftMouth;
            centerMouthX = (rightMouth.x + leftMouth.x) / 2.0F;
            centerMouthY = (rightMouth.y + leftMouth.y) / 2.0F;
            step = flowCounter + 117;
            flowState = step % 128;
          }
        }

        float maxVolume1 = AudioTrack.getMaxVolume();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        key = new Object[1];
        decodeString((char) (10757 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),
            (byte) KeyEvent.getModifierMetaStateMask() + 3192,
            (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 5, key);
        faceData.put(((String) key[0]).intern(), centerMouthX);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = new Object[1];
        decodeString((char) View.MeasureSpec.getMode(0),
            3198 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            6 - TextUtils.indexOf("", "", 0, 0), key);
        faceData.put(((String) key[0]).intern(), centerMouthY);

        key = new Object[1];
        decodeString((char) TextUtils.indexOf("", "", 0), 3203 - Gravity.getAbsoluteGravity(0, 0),
            ExpandableListView.getPackedPositionGroup(0L) + 11, key);
        detectionJson.put(((String) key[0]).intern(), faceData);
      }

      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      key = new Object[1];
      decodeString((char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1),
          3214 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
          (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 10, key);
      detectionJson.put(((String) key[0]).intern(), leftEye);

      key = new Object[1];
      decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14408),
          3224 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, key);
      detectionJson.put(((String) key[0]).intern(), rightEye);

      // A threshold of -1 or below is left out. updateLivenessStat passes -1.0F, so its report
      // never carries this field.
      if (threshold > -1.0F) {
        key = new Object[1];
        decodeString((char) (3787 - (KeyEvent.getMaxKeyCode() >> 16)), KeyEvent.normalizeMetaState(0) + 3234,
            AndroidCharacter.getMirror('0') - 27, key);
        detectionJson.put(((String) key[0]).intern(), threshold);
        int step = flowCounter + 35;
        flowState = step % 128;
      }

      // Without a mode the report ends here, with no mode, landmark threshold or luminosity
      // entries.
      if (faceAuthMode == null) {
        return detectionJson;
      }

      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      key = new Object[1];
      decodeString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
          3256 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
          19 - TextUtils.lastIndexOf("", '0'), key);
      // The mode is sent as its toString() in lower case.
      detectionJson.put(((String) key[0]).intern(), faceAuthMode.toString().toLowerCase());
      // Only LOCAL mode adds the landmark threshold and the device luminosity.
      if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
        key = new Object[1];
        decodeString((char) (21628 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3275,
            26 - (android.os.Process.myPid() >> 22), key);
        detectionJson.put(((String) key[0]).intern(), facialLandmarksThreshold);

        key = new Object[1];
        decodeString((char) (android.os.Process.myTid() >> 22), (KeyEvent.getMaxKeyCode() >> 16) + 3301,
            23 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
        detectionJson.put(((String) key[0]).intern(), deviceLuminosity);
      }
      return detectionJson;
    } catch (JSONException error) {
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      float complexToFloat = TypedValue.complexToFloat(0);
      Object[] message = new Object[1];
      decodeString((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 62362),
          ExpandableListView.getPackedPositionChild(0L) + 3325,
          (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31, message);
      Timber.e(error, ((String) message[0]).intern());
      return null;
    }
  }

  /**
   * isUsingServer picks which decoded string is passed with the session id.
   * ResponseProcessFace::parse builds the result.
   */
  public final Observable<ResponseProcessFace> processFaceVideoSelfie(
      String frontOCRCoreSessionId, boolean isUsingServer) {
    SmileToOnboardService service = selectService();
    String key;
    if (!isUsingServer) {
      Object[] decoded = new Object[1];
      decodeString((char) TextUtils.getOffsetBefore("", 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 2275,
          10 - ImageFormat.getBitsPerPixel(0), decoded);
      key = ((String) decoded[0]).intern();
      int step = flowState + 23;
      flowCounter = step % 128;
    } else {
      Object[] decoded = new Object[1];
      decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), 1066 - Color.argb(0, 0, 0, 0),
          (KeyEvent.getMaxKeyCode() >> 16) + 6, decoded);
      key = ((String) decoded[0]).intern();
    }
    Observable<ResponseProcessFace> processFace = service
        .processFaceVideoSelfie(frontOCRCoreSessionId, key)
        .map(ResponseProcessFace::parse);
    int step = flowCounter + 119;
    flowState = step % 128;
    if (step % 2 == 0) {
      return processFace;
    }
    throw null;
  }

    // ---- from RemoteDataSource.11.java


    private static int index;
    /**
     * index and offset are the rolling pair of this part, each stored as (the other + a constant)
     * % 128.
     */
    private static int offset;

    /**
     * The keys add up to 0, which is not a numbered case, so dispatch runs its default
     * combined-consent handler with the three strings.
     */
    public final Single<ResponseCombinedConsent> fetchCombinedConsent(String sessionId, String appLanguage, String audioLanguage) {
        return (Single<ResponseCombinedConsent>) dispatch(new Object[]{this, sessionId, appLanguage, audioLanguage}, -1065619442, 1065619442, System.identityHashCode(this));
    }

    /**
     * The keys add up to 7, so the call reaches addUserConsentWith with semanticType,
     * consentVersion and granted in the language, consent type and signed slots.
     */
    public final Observable<ResponseSuccess> submitConsent(String sessionId, String semanticType, String consentVersion, boolean granted) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, semanticType, consentVersion, Boolean.valueOf(granted)}, -1238477589, 1238477596, System.identityHashCode(this));
    }

    /**
     * The keys add up to 6, so the call reaches uploadVideo with url in the session slot and
     * destination as the file sent in the body.
     */
    public final Single<ResponseBody> downloadFile(String url, File destination) {
        return (Single<ResponseBody>) dispatch(new Object[]{this, url, destination}, 736591702, -736591696, System.identityHashCode(this));
    }

    /**
     * Posts fileContentType under one decoded key for externalScreenId.
     * View.combineMeasuredStates(0, 0) and View.MeasureSpec.getSize(0) are 0, so the key is the 7
     * characters from 914. A JSONException is logged and null returned.
     */
    public final Observable<ResponseExternalScreenGenerateUploadUrl> generateExternalScreenUploadUrl(String externalScreenId, String fileContentType) {
        JSONObject payload = new JSONObject();
        Observable<ResponseExternalScreenGenerateUploadUrl> observable;
        try {
            char c = (char) (18577 - TextUtils.getOffsetBefore("", 0));
            int start = 914 - View.combineMeasuredStates(0, 0);
            int length = 7 - View.MeasureSpec.getSize(0);
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            payload.put(((String) out[0]).intern(), fileContentType);
            observable = selectService().generateExternalScreenUploadUrl(externalScreenId, toRequestBody(payload)).map(ResponseExternalScreenGenerateUploadUrl::parse);
        } catch (JSONException e) {
            char c = (char) TextUtils.getTrimmedLength("");
            int start = View.combineMeasuredStates(0, 0) + 921;
            int length = 43 - TextUtils.getOffsetBefore("", 0);
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.e(e, ((String) out[0]).intern());
            return null;
        }
        int idx1 = offset + 77;
        index = idx1 % 128;
        if (idx1 % 2 == 0) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The keys add up to 4, so the call reaches sendIdScan with useFrontCamera as the side,
     * nfcToken as the token and authHeaders as the UploadIdScanRequest.
     */
    private Observable<ResponseIdScan> scanIdDocument(boolean useFrontCamera, @NonNull String nfcToken, @NonNull UploadIdScanRequest authHeaders) {
        return (Observable<ResponseIdScan>) dispatch(new Object[]{this, Boolean.valueOf(useFrontCamera), nfcToken, authHeaders}, 386236066, -386236062, System.identityHashCode(this));
    }

    /**
     * buildDetectionJson receives tiltY and tiltZ in its eye slots, imageBase64 as its session
     * argument, confidenceThreshold as the threshold, faceScore as the landmark threshold and
     * tiltX as the luminosity. frameDelay, the bitmap's base64 and, when non-null, pdfData are
     * then added. A null report or a JSONException gives null.
     */
    public final Observable<ResponseSuccess> sendLivenessStat(String sessionId, float confidenceThreshold, float frameDelay, float faceScore, float tiltX, float tiltY, float tiltZ, FaceProcessingUtils.DetectionData detectionData, String imageBase64, @Nullable String pdfData, SelfieScan.FaceAuthMode livenessMode) {
        JSONObject json = buildDetectionJson(tiltY, tiltZ, detectionData, imageBase64, confidenceThreshold, faceScore, tiltX, livenessMode);
        if (json == null) {
            int idx1 = index + 29;
            int idx2 = offset = idx1 % 128;
            if (idx1 % 2 == 0) {
                try {
                    int i1 = 93 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int idx3 = idx2 + 73;
            index = idx3 % 128;
            if (idx3 % 2 == 0) {
                return null;
            }
            try {
                int i2 = 57 / 0;
                return null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        try {
            char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50744);
            int start = 2695 - Color.alpha(0);
            int length = View.getDefaultSize(0, 0) + 18;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            json.put(((String) out[0]).intern(), frameDelay);
            char c1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 36565);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int start1 = 2714 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int length1 = TextUtils.getTrimmedLength("") + 11;
            Object[] out1 = new Object[1];
            decodeString(c1, start1, length1, out1);
            json.put(((String) out1[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
            // pdfData is optional; without it the key is simply absent.
            if (pdfData != null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                char c2 = (char) (883 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int start2 = TextUtils.indexOf("", "", 0, 0) + 2783;
                int length2 = TextUtils.indexOf("", '0', 0) + 7;
                Object[] out2 = new Object[1];
                decodeString(c2, start2, length2, out2);
                json.put(((String) out2[0]).intern(), pdfData);
            }
            return selectService().insertLivenessStat(sessionId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e2) {
            char c = (char) Gravity.getAbsoluteGravity(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2789;
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.e(e2, ((String) out[0]).intern());
            return null;
        }
    }

    /**
     * The keys add up to 14, so the call reaches the flow-indexes handler with sessionId.
     */
    public final Observable<ResponseFlowIndexes> fetchFlowIndexes(String sessionId) {
        return (Observable<ResponseFlowIndexes>) dispatch(new Object[]{this, sessionId}, -1188699582, 1188699596, System.identityHashCode(this));
    }

    /**
     * buildDetectionJson receives faceScore and tiltX in its eye slots, nfcToken as its session
     * argument, -1.0F as the threshold so that field is dropped, confidenceThreshold as the
     * landmark threshold and frameDelay as the luminosity. A null report returns null.
     */
    public final Single<ResponseSuccess> updateLivenessStat(String sessionId, String livenessId, float confidenceThreshold, float frameDelay, float faceScore, float tiltX, FaceProcessingUtils.DetectionData detectionData, String nfcToken, boolean includeDetails, float detectionTimeout, SelfieScan.FaceAuthMode livenessMode) {
        JSONObject json = buildDetectionJson(faceScore, tiltX, detectionData, nfcToken, -1.0F, confidenceThreshold, frameDelay, livenessMode);
        if (json != null) {
            details: {
                // includeDetails adds detectionTimeout and the bitmap's base64. If that fails, the
                // break leaves the details out, but the report built so far is still sent.
                if (includeDetails) {
                    int idx1 = offset + 49;
                    index = idx1 % 128;
                    int idx2 = idx1 % 2;
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 50743);
                        int start = ExpandableListView.getPackedPositionGroup(0L) + 2695;
                        int length = 18 - TextUtils.indexOf("", "", 0);
                        Object[] out = new Object[1];
                        decodeString(c, start, length, out);
                        json.put(((String) out[0]).intern(), detectionTimeout);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char c1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36565);
                        int start1 = 2713 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int length1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
                        Object[] out1 = new Object[1];
                        decodeString(c1, start1, length1, out1);
                        json.put(((String) out1[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
                    } catch (JSONException e2) {
                        char c = (char) (27502 - TextUtils.indexOf("", ""));
                        int start = 2724 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float minVolume = AudioTrack.getMinVolume();
                        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 59;
                        Object[] out = new Object[1];
                        decodeString(c, start, length, out);
                        Timber.e(e2, ((String) out[0]).intern());
                        break details;
                    }
                    int idx3 = index + 9;
                    offset = idx3 % 128;
                    int idx4 = idx3 % 2;
                }
            }
            return selectService().updateLivenessStat(sessionId, livenessId, toRequestBody(json)).map(ResponseSuccess::parse);
        }
        int idx5 = offset + 119;
        index = idx5 % 128;
        int idx6 = idx5 % 2;
        return null;
    }

    /**
     * The keys add up to 1, so the call reaches requestImages, which answers with an error
     * Observable.
     */
    public final Observable<ResponseGetImages> getImages(String sessionId, ImageType[] imageTypes, boolean sendFace) {
        return (Observable<ResponseGetImages>) dispatch(new Object[]{this, sessionId, imageTypes, Boolean.valueOf(sendFace)}, 1665108355, -1665108354, System.identityHashCode(this));
    }

    /**
     * The keys add up to 2, so the call reaches addPhoneImpl with the four values in its token,
     * phone, phoneFlag and extraFlag slots.
     */
    public final Observable<ResponseSuccess> submitWithFlags(String sessionId, String token, boolean skipValidation, boolean bypassCheck) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, token, Boolean.valueOf(skipValidation), Boolean.valueOf(bypassCheck)}, -1428945210, 1428945212, System.identityHashCode(this));
    }

    /**
     * Reads every flow for sessionId and parses them with ResponseFetchAllFlows::parse; no body is
     * sent.
     */
    @Deprecated
    public final Observable<ResponseFetchAllFlows> fetchAllFlows(final String sessionId) {
        int idx1 = index + 59;
        offset = idx1 % 128;
        if (idx1 % 2 != 0) {
            Observable<ResponseFetchAllFlows> observable = selectService().fetchAllFlows(sessionId).map(ResponseFetchAllFlows::parse);
            int idx2 = index + 27;
            offset = idx2 % 128;
            int idx3 = idx2 % 2;
            return observable;
        }
        selectService().fetchAllFlows(sessionId).map(ResponseFetchAllFlows::parse);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final Observable<ResponseSuccess> uploadDocument(String sessionId, DocumentType documentType, File imageFile, String facing, UploadProgressRequestBody.UploadProgressListener uploadListener, int mimeType) {
        int idx1 = offset + 9;
        index = idx1 % 128;
        if (idx1 % 2 == 0) {
            // A null documentType yields an immediate ResponseSuccess of false, without a request.
            if (documentType == null) {
                return Observable.just(new ResponseSuccess(false));
            }
            // facing serves both as the media type text for the file body and as the argument to
            // getSubtypeString. MediaType.parse returns null for text it cannot parse, and the
            // body is then sent without a content type.
            RequestBody fileBody = RequestBody.create(imageFile, MediaType.parse(facing));
            if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                JSONObject json = new JSONObject();
                filePart: {
                    try {
                        char c = (char) TextUtils.getTrimmedLength("");
                        int start = View.getDefaultSize(0, 0) + 1044;
                        int length = 11 - TextUtils.getOffsetAfter("", 0);
                        Object[] out = new Object[1];
                        decodeString(c, start, length, out);
                        // encodeImage returns null for a null file or a signing failure, and put
                        // with null removes the key, so the encrypted request then goes out
                        // without the image field.
                        json.put(((String) out[0]).intern(), encodeImage(imageFile));
                    } catch (JSONException e2) {
                        char c = (char) (MotionEvent.axisFromString("") + 1);
                        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1299;
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                        Object[] out = new Object[1];
                        decodeString(c, start, length, out);
                        Timber.e(e2, ((String) out[0]).intern());
                        break filePart;
                    }
                    int idx2 = index + 105;
                    offset = idx2 % 128;
                    int idx3 = idx2 % 2;
                }
                RequestBody jsonBody = toRequestBody(json);
                // The submit-only path sends the JSON through wrapUploadBody, so progress is
                // reported for it as for the plain file upload.
                return selectService().addEncryptedDocument(sessionId, documentType.getDocumentTypeString(),
                        documentType.getSubtypeString(facing), null, wrapUploadBody(jsonBody, uploadListener),
                        mimeType).map(ResponseSuccess::parse);
            }
            return selectService().addDocument(sessionId, documentType.getDocumentTypeString(),
                    documentType.getSubtypeString(facing), null, wrapUploadBody(fileBody, uploadListener), mimeType).map(ResponseSuccess::parse);
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Serializes json with toString() and passes the text to jsonRequestBody, so the builders that
     * call it share one media type.
     */
    private static RequestBody toRequestBody(JSONObject json) {
        int idx1 = index + 117;
        offset = idx1 % 128;
        int branch = idx1 % 2 == 0 ? 42 : 41;
        String str = json.toString();
        if (branch != 42) {
            RequestBody requestBody = jsonRequestBody(str);
            int idx2 = index + 41;
            offset = idx2 % 128;
            if (idx2 % 2 != 0) {
                return requestBody;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        jsonRequestBody(str);
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    // Assembles a string from encoded segments chosen by the three flags.
    private static String buildKey(boolean addFaceData, boolean useEncryptionFlag, boolean addWmsPolicy) {
        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int start = 3370 - TextUtils.indexOf("", '0', 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
        Object[] out = new Object[1];
        decodeString(c, start, length, out);
        String prefix = ((String) out[0]).intern();
        StringBuilder sb = new StringBuilder(prefix);
        if (!useEncryptionFlag) {
            char c1 = (char) (6726 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int start1 = TextUtils.indexOf("", '0', 0) + 3386;
            int length1 = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
            Object[] out1 = new Object[1];
            decodeString(c1, start1, length1, out1);
            sb.append(((String) out1[0]).intern());
        } else {
            int idx1 = offset + 53;
            index = idx1 % 128;
            int idx2 = idx1 % 2;
            char c1 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 26168);
            int start1 = Drawable.resolveOpacity(0, 0) + 3380;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4;
            Object[] out1 = new Object[1];
            decodeString(c1, start1, length1, out1);
            sb.append(((String) out1[0]).intern());
        }
        if (addWmsPolicy) {
            int idx3 = offset + 93;
            index = idx3 % 128;
            Object decoded;
            if (idx3 % 2 != 0) {
                char c1 = (char) (22122 >>> ViewConfiguration.getPressedStateDuration() % 44);
                int start1 = Color.argb(0, 0, 1, 0) + 23693;
                int length1 = 97 >>> ViewConfiguration.getMaximumDrawingCacheSize() / 23;
                Object[] out1 = new Object[1];
                decodeString(c1, start1, length1, out1);
                decoded = out1[0];
            } else {
                char c1 = (char) (5322 - (ViewConfiguration.getPressedStateDuration() >> 16));
                int start1 = 3389 - Color.argb(0, 0, 0, 0);
                int length1 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                Object[] out1 = new Object[1];
                decodeString(c1, start1, length1, out1);
                decoded = out1[0];
            }
            sb.append(((String) decoded).intern());
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41428);
        int start1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3396;
        int length1 = 3 - (android.os.Process.myPid() >> 22);
        Object[] out1 = new Object[1];
        decodeString(c1, start1, length1, out1);
        sb.append(((String) out1[0]).intern());
        if (addFaceData) {
            char c2 = (char) (-1 - MotionEvent.axisFromString(""));
            int start2 = 3399 - KeyEvent.normalizeMetaState(0);
            int length2 = View.resolveSizeAndState(0, 0, 0) + 10;
            Object[] out2 = new Object[1];
            decodeString(c2, start2, length2, out2);
            sb.append(((String) out2[0]).intern());
            int idx4 = offset + 97;
            index = idx4 % 128;
            int idx5 = idx4 % 2;
        }
        return sb.toString();
    }

    /**
     * Posts consentVersion, confidence and imageWidth under three decoded keys. Color.blue(0) and
     * Color.red(0) are 0, so the first key is the 11 characters from 1044. A JSONException is
     * logged and null returned.
     */
    public final Single<ResponseSuccess> addVoiceConsentFace(@NonNull String sessionId, @NonNull String consentVersion, float confidence, float imageWidth) {
        JSONObject json = new JSONObject();
        Single<ResponseSuccess> single;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int start = 1044 - Color.blue(0);
            int length = Color.red(0) + 11;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            json.put(((String) out[0]).intern(), consentVersion);
            char c1 = (char) (Color.alpha(0) + 17881);
            int start1 = TextUtils.lastIndexOf("", '0') + 3027;
            int length1 = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out1 = new Object[1];
            decodeString(c1, start1, length1, out1);
            json.put(((String) out1[0]).intern(), confidence);
            char c2 = (char) (11821 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int start2 = 3035 - ExpandableListView.getPackedPositionChild(0L);
            int length2 = 8 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out2 = new Object[1];
            decodeString(c2, start2, length2, out2);
            json.put(((String) out2[0]).intern(), imageWidth);
            single = selectService().addVoiceConsentFace(sessionId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e2) {
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int start = 3044 - TextUtils.indexOf("", '0', 0, 0);
            int length = View.resolveSize(0, 0) + 48;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.e(e2, ((String) out[0]).intern());
            return null;
        }
        int idx1 = offset + 61;
        index = idx1 % 128;
        int idx2 = idx1 % 2;
        return single;
    }

    private static RequestBody arrayToRequestBody(JSONArray jsonArray) {
        return (RequestBody) dispatch(new Object[]{jsonArray}, -48739100, 48739113, (int) System.currentTimeMillis());
    }

    /**
     * The keys add up to 11, so the call reaches the flow-configuration handler.
     */
    public final Observable<ResponseFlowConfiguration> fetchFlowConfiguration(String sessionId) {
        return (Observable<ResponseFlowConfiguration>) dispatch(new Object[]{this, sessionId}, -2143955920, 2143955931, System.identityHashCode(this));
    }

    /**
     * The keys add up to 18, so the call reaches requestEventReport with sessionId as the url,
     * eventName as the report name and metadataFile as the file.
     */
    public final Observable<ResponseEventReport> reportEvent(String sessionId, String eventName, File metadataFile) {
        return (Observable<ResponseEventReport>) dispatch(new Object[]{this, sessionId, eventName, metadataFile}, -1040156742, 1040156760, System.identityHashCode(this));
    }

    /**
     * The keys add up to 10, so the call reaches addNfcDataImpl.
     */
    public final Observable<ResponseSuccess> submitNfcResult(String sessionId, boolean value, NfcScanResult result) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, Boolean.valueOf(value), result}, 1340077983, -1340077973, System.identityHashCode(this));
    }

    /**
     * The keys add up to 17, so the call reaches requestVerifyFace.
     */
    public final Observable<ResponseVerifyFace> verifyFace(String sessionId, String referenceImage, String probeImage) {
        return (Observable<ResponseVerifyFace>) dispatch(new Object[]{this, sessionId, referenceImage, probeImage}, -1895828685, 1895828702, System.identityHashCode(this));
    }

    /**
     * The keys add up to 8, so the call reaches requestEventsSignature with sessionId as the url.
     */
    public final Observable<ResponseSignature> fetchSignature(String sessionId) {
        return (Observable<ResponseSignature>) dispatch(new Object[]{this, sessionId}, -233195932, 233195940, System.identityHashCode(this));
    }

    // ---- from RemoteDataSource.12.java



    public final Single<ResponseSuccess> requestSuccess(String token, String value) {
        // The keys add up to 9, so the call reaches requestStopRecording with token as the url and
        // value as the step name.
        return (Single) dispatch(new Object[]{this, token, value}, -1096695998, 1096696007, System.identityHashCode(this));
    }

    /**
     * The keys add up to 15, so the call reaches requestStartRecording with token as the url and
     * the three values as step name, use case key and body token.
     */
    public final Single<ResponseSuccess> requestSuccessWithDetails(String token, String firstValue, String secondValue,
            String thirdValue) {
        return (Single) dispatch(new Object[]{this, token, firstValue, secondValue, thirdValue}, -1215801431, 1215801446,
                System.identityHashCode(this));
    }

    /**
     * latitude and longitude are put first, then the nine location fields in parameter order, each
     * under its own decoded key. A null field removes its key. A non-finite latitude or longitude
     * makes put throw JSONException, which is logged, and null is returned.
     */
    public final Observable<ResponseGeolocation> sendGeolocation(String token, double latitude, double longitude,
            String locationField1, String locationField2, String locationField3, String locationField4,
            String locationField5, String locationField6, String locationField7, String locationField8,
            String locationField9) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            char seed = (char) (34684 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int offset = MotionEvent.axisFromString("") + 2032;
            int length = Gravity.getAbsoluteGravity(0, 0) + 8;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            body.put(((String) decoded[0]).intern(), latitude);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char seed1 = (char) (48591 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int offset1 = (ViewConfiguration.getEdgeSlop() >> 16) + 2039;
            int length1 = TextUtils.indexOf("", '0', 0) + 10;
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            body.put(((String) decoded1[0]).intern(), longitude);
            char seed2 = (char) (MotionEvent.axisFromString("") + 23815);
            int offset2 = View.combineMeasuredStates(0, 0) + 2048;
            int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
            Object[] decoded2 = new Object[1];
            decodeString(seed2, offset2, length2, decoded2);
            body.put(((String) decoded2[0]).intern(), locationField1);
            char seed3 = (char) (TextUtils.getCapsMode("", 0, 0) + 58304);
            int offset3 = 2061 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length3 = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] decoded3 = new Object[1];
            decodeString(seed3, offset3, length3, decoded3);
            body.put(((String) decoded3[0]).intern(), locationField2);
            char seed4 = (char) (View.MeasureSpec.getSize(0) + 39608);
            int offset4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2077;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length4 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8;
            Object[] decoded4 = new Object[1];
            decodeString(seed4, offset4, length4, decoded4);
            body.put(((String) decoded4[0]).intern(), locationField3);
            char seed5 = (char) (61389 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int offset5 = TextUtils.indexOf("", '0', 0) + 2087;
            int length5 = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded5 = new Object[1];
            decodeString(seed5, offset5, length5, decoded5);
            body.put(((String) decoded5[0]).intern(), locationField4);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed6 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int offset6 = Color.red(0) + 2098;
            int length6 = View.getDefaultSize(0, 0) + 10;
            Object[] decoded6 = new Object[1];
            decodeString(seed6, offset6, length6, decoded6);
            body.put(((String) decoded6[0]).intern(), locationField5);
            char seed7 = (char) (-1 - MotionEvent.axisFromString(""));
            int offset7 = (ViewConfiguration.getScrollBarSize() >> 8) + 2108;
            int length7 = TextUtils.getOffsetAfter("", 0) + 13;
            Object[] decoded7 = new Object[1];
            decodeString(seed7, offset7, length7, decoded7);
            body.put(((String) decoded7[0]).intern(), locationField6);
            char seed8 = (char) (ViewConfiguration.getTapTimeout() >> 16);
            int offset8 = 2121 - ExpandableListView.getPackedPositionGroup(0L);
            int length8 = 11 - View.MeasureSpec.getMode(0);
            Object[] decoded8 = new Object[1];
            decodeString(seed8, offset8, length8, decoded8);
            body.put(((String) decoded8[0]).intern(), locationField7);
            char seed9 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55962);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2131;
            // Color.rgb(0, 0, 0) is -16777216, so length9 is -16777204 + 16777216 = 12.
            int length9 = -16777204 - Color.rgb(0, 0, 0);
            Object[] decoded9 = new Object[1];
            decodeString(seed9, offset9, length9, decoded9);
            body.put(((String) decoded9[0]).intern(), locationField8);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed10 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int offset10 = TextUtils.getCapsMode("", 0, 0) + 2144;
            float complexToFloat = TypedValue.complexToFloat(0);
            int length10 = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] decoded10 = new Object[1];
            decodeString(seed10, offset10, length10, decoded10);
            body.put(((String) decoded10[0]).intern(), locationField9);
            observable = selectService().sendGeolocation(token, toRequestBody(body))
                    .map(ResponseGeolocation::parse);
        } catch (JSONException e) {
            char seed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 49920);
            int offset = Color.green(0) + 2156;
            int length = 85 - AndroidCharacter.getMirror('0');
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // The exception and the decoded text are passed to Timber.h. The method then returns null
            // instead of an Observable, so subscribers never see this error and callers must check
            // for null.
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = flowState + 75;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 36 : 75) != 36) {
            return observable;
        }
        try {
            int crash = 57 / 0;
            return observable;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The keys add up to 19, so the call reaches the processFace handler, where flag picks the
     * endpoint string.
     */
    public final Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType matchType, boolean flag) {
        return (Single) dispatch(new Object[]{this, token, matchType, Boolean.valueOf(flag)}, 1994523375, -1994523356,
                System.identityHashCode(this));
    }

    /**
     * The keys add up to 21, so the call reaches sendDeviceStatsWith, which adds the flag only
     * when it is non-null.
     */
    public final Observable<ResponseSuccess> updateStatus(String token, Status status, Boolean flag) {
        return (Observable) dispatch(new Object[]{this, token, status, flag}, -490932121, 490932142,
                System.identityHashCode(this));
    }

    /**
     * Body shape: optionalValue through putOpt, identifier, a nested object, and, when flag is
     * true, one key set to true. The nested object takes faceValue plus scores when faceValue is
     * non-null, otherwise fallbackValue when that is non-null, and otherwise stays empty.
     * loginValue is the call's first argument. A JSONException is logged and null returned.
     */
    public final Single<ResponseFaceLogin> loginFaceOneToOne(String identifier, String faceValue,
            @Nullable Map<String, Float> scores, @Nullable String fallbackValue, boolean flag,
            @Nullable String optionalValue, long loginValue) {
        JSONObject body = new JSONObject();
        JSONException e;
        failed: {
            JSONObject nested;
            nestedDone: {
                int marker;
                hasFaceValue: {
                    try {
                        char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 18364);
                        int offset = 200 - KeyEvent.keyCodeFromString("");
                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        body.putOpt(((String) decoded[0]).intern(), optionalValue);
                        char seed1 = (char) (32682 - Color.alpha(0));
                        int offset1 = 2496 - (android.os.Process.myTid() >> 22);
                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                        marker = 4;
                        Object[] decoded1 = new Object[1];
                        decodeString(seed1, offset1, 4 - packedPositionType, decoded1);
                        body.put(((String) decoded1[0]).intern(), identifier);
                        nested = new JSONObject();
                        // faceValue takes priority: when it is set, fallbackValue is not sent.
                        if (faceValue != null) {
                            break hasFaceValue;
                        }
                        if (fallbackValue == null) {
                            break nestedDone;
                        }
                    } catch (JSONException jsonException) {
                        e = jsonException;
                        break failed;
                    }
                    int step = flowCounter + 97;
                    flowState = step % 128;
                    int parity = step % 2;
                    try {
                        char seed = (char) (60732 - TextUtils.indexOf("", '0'));
                        int offset = 2500 - ExpandableListView.getPackedPositionType(0L);
                        int length = 8 - TextUtils.indexOf("", "", 0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), fallbackValue);
                        break nestedDone;
                    } catch (JSONException jsonException) {
                        e = jsonException;
                        break failed;
                    }
                }
                int step = flowCounter + 83;
                flowState = step % 128;
                int parity = step % 2;
                try {
                    if ((parity != 0 ? 53 : marker) != 53) {
                        char seed = (char) View.resolveSizeAndState(1, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 992;
                        int length = 121 << ViewConfiguration.getKeyRepeatDelay() / 86;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), faceValue);
                        if (scores == null) {
                            break nestedDone;
                        }
                    } else {
                        char seed = (char) View.resolveSizeAndState(0, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int offset = 1044 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        nested.put(((String) decoded[0]).intern(), faceValue);
                        if (scores == null) {
                            break nestedDone;
                        }
                    }
                    JSONObject scoreObject = new JSONObject(scores);
                    char seed = (char) ExpandableListView.getPackedPositionType(0L);
                    int offset = 2260 - KeyEvent.normalizeMetaState(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int length = 15 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(seed, offset, length, decoded);
                    nested.putOpt(((String) decoded[0]).intern(), scoreObject);
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
            }
            flagDone: {
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int offset = TextUtils.indexOf("", '0', 0, 0) + 1067;
                    int length = 5 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(seed, offset, length, decoded);
                    // The nested object is attached even when it is empty, so the receiver finds
                    // the key in every request.
                    body.put(((String) decoded[0]).intern(), nested);
                    if ((flag ? 42 : 99) == 99) {
                        break flagDone;
                    }
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
                int step = flowCounter + 109;
                flowState = step % 128;
                int parity = step % 2;
                try {
                    String flagKey;
                    if (parity == 0) {
                        char seed = (char) (0 % TextUtils.indexOf("", 'M', 1));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 0);
                        int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) * 28839;
                        int length = android.os.Process.getGidForName("") * 114;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        flagKey = ((String) decoded[0]).intern();
                    } else {
                        char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2509;
                        int length = android.os.Process.getGidForName("") + 15;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, length, decoded);
                        flagKey = ((String) decoded[0]).intern();
                    }
                    body.put(flagKey, true);
                } catch (JSONException jsonException) {
                    e = jsonException;
                    break failed;
                }
                int nextStep = flowCounter + 35;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            try {
                // Keeps the JSONException handler reachable for the compiler.
                if (false) {
                    throw (JSONException) null;
                }
                return selectService().loginFaceOneToOne(loginValue, toRequestBody(body))
                        .map(ResponseParser::parseFaceLogin);
            } catch (JSONException jsonException) {
                e = jsonException;
            }
        }
        char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1071;
        int length = ExpandableListView.getPackedPositionChild(0L) + 40;
        Object[] decoded = new Object[1];
        decodeString(seed, offset, length, decoded);
        // The exception and the decoded text are passed to Timber.h, and then null is returned rather
        // than a Single, so callers must check for null.
        Timber.e(e, ((String) decoded[0]).intern());
        return null;
    }

    /**
     * Body shape: {k3: [{k1: accepted, k2: consentValue}]}, a one-element array of consent
     * entries. Color.rgb(0, 0, 0) is -16777216, so the outer key char is 0.
     */
    public final Observable<ResponseSuccess> addConsent(String token, boolean accepted, String consentValue) {
        JSONObject body = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        Observable observable;
        try {
            char seed = (char) (11607 - Drawable.resolveOpacity(0, 0));
            int offset = 2582 - TextUtils.indexOf("", "", 0);
            int length = TextUtils.getOffsetBefore("", 0) + 8;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            consent.put(((String) decoded[0]).intern(), accepted);
            char seed1 = (char) View.MeasureSpec.getMode(0);
            int offset1 = 2590 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length1 = 2 - KeyEvent.keyCodeFromString("");
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            consent.put(((String) decoded1[0]).intern(), consentValue);
            consents.put(consent);
            char seed2 = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset2 = 2592 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 8;
            Object[] decoded2 = new Object[1];
            decodeString(seed2, offset2, length2, decoded2);
            body.put(((String) decoded2[0]).intern(), consents);
            observable = selectService().addConsent(token, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2600;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 36;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // As in the other builders, the exception goes to Timber.h and the method returns null
            // rather than an Observable.
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = flowCounter + 3;
        flowState = step % 128;
        if ((step % 2 == 0 ? 90 : 38) == 38) {
            return observable;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sends request.getConsentPayload() under one decoded key, plus a map obtained through
     * SendCombinedConsentRequest.dispatch and copied into a nested object with putOpt. A
     * JSONException is logged and null returned.
     */
    public final Single<ResponseSuccess> signCombinedConsent(String token, SendCombinedConsentRequest request) {
        JSONObject body = new JSONObject();
        Single single;
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int offset = 2637 - TextUtils.getCapsMode("", 0, 0);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 17;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            body.put(((String) decoded[0]).intern(), request.getConsentPayload());
            char seed1 = (char) (39132 - (android.os.Process.myPid() >> 22));
            int offset1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2654;
            int length1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
            Object[] decoded1 = new Object[1];
            decodeString(seed1, offset1, length1, decoded1);
            body.putOpt(((String) decoded1[0]).intern(),
                    new JSONObject((Map) SendCombinedConsentRequest.dispatch(new Object[]{request}, 897827936,
                            -897827936, System.identityHashCode(request))));
            single = selectService().signCombinedConsent(token, toRequestBody(body)).map(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2663;
            int length = 31 - TextUtils.indexOf("", "", 0, 0);
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return null;
        }
        int step = flowState + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * The keys add up to 3, so the call reaches the consent handler with the four strings in
     * order.
     */
    public final Observable<ResponseConsent> getConsent(String userId, String organizationId, String consentId,
            String personalKey) {
        return (Observable) dispatch(new Object[]{this, userId, organizationId, consentId, personalKey}, -984066035,
                984066038, System.identityHashCode(this));
    }

    // The handler of getNom151Archive's packed call: [0] the source, [1] the session token.
    private static Object requestNom151Archive(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        // No body is sent. ResponseAddNOM151Archive::fromResponse builds the result.
        return source.selectService().addNOM151Archive(token).map(ResponseAddNOM151Archive::fromResponse);
    }

    // The handler of getImages' packed call. Its request path and body keys are among the class's
    // hidden strings, which this build does not decode, so the call fails as the other decoded
    // requests do.
    private static Object requestImages(Object[] args) {
        return Observable.error(new IllegalStateException("getImages: the request path is a hidden string"));
    }

    // Throws the given throwable without requiring a checked-exception declaration.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the same throwable leaves at runtime. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) to end a path.
        throw (T) t;
    }
}
