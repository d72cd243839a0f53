package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RemoteDataSource {

    /**
     * index and offset are static. Every instance and every method here reads and writes the same
     * pair.
     */
    private static int index;
    private static int offset;
    /**
     * Services come in pairs, a primary and a secondary for each of the two APIs. All of them are
     * fixed once the object is built.
     */
    private final SmileToOnboardService smileApiPrimary;
    private final VideoConferenceService videoApiPrimary;
    private final SmileToOnboardService smileApiSecondary;
    private final VideoConferenceService videoApiSecondary;
    private final boolean enabledFlag;

    public final Single<ResponseCombinedConsent> fetchCombinedConsent(String sessionId, String appLanguage, String audioLanguage) {
        // Arguments are packed in call order with this first. Primitive flags are boxed with
        // valueOf so they fit the Object array.
        return (Single<ResponseCombinedConsent>) dispatch(new Object[]{this, sessionId, appLanguage, audioLanguage}, -1065619442, 1065619442, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> submitConsent(String sessionId, String semanticType, String consentVersion, boolean granted) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, semanticType, consentVersion, Boolean.valueOf(granted)}, -1238477589, 1238477596, System.identityHashCode(this));
    }

    public final Single<ResponseBody> downloadFile(String url, File destination) {
        return (Single<ResponseBody>) dispatch(new Object[]{this, url, destination}, 736591702, -736591696, System.identityHashCode(this));
    }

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
            // The body holds exactly one key, mapped to fileContentType. A null fileContentType
            // makes JSONObject.put remove the key, leaving "{}".
            observable = smileToOnboard().generateExternalScreenUploadUrl(externalScreenId, toRequestBody(payload)).map(ResponseExternalScreenGenerateUploadUrl::parse);
        } catch (JSONException e) {
            char c = (char) TextUtils.getTrimmedLength("");
            int start = View.combineMeasuredStates(0, 0) + 921;
            int length = 43 - TextUtils.getOffsetBefore("", 0);
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.h(e, ((String) out[0]).intern());
            // Returns null rather than an Observable when the single key cannot be added. Callers
            // must handle null.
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

    private Observable<ResponseIdScan> scanIdDocument(boolean useFrontCamera, @NonNull String nfcToken, @NonNull UploadIdScanRequest authHeaders) {
        return (Observable<ResponseIdScan>) dispatch(new Object[]{this, Boolean.valueOf(useFrontCamera), nfcToken, authHeaders}, 386236066, -386236062, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> sendLivenessStat(String sessionId, float confidenceThreshold, float frameDelay, float faceScore, float tiltX, float tiltY, float tiltZ, FaceProcessingUtils.DetectionData detectionData, String imageBase64, @Nullable String pdfData, SelfieScan.FaceAuthMode livenessMode) {
        JSONObject json = buildLivenessPayload(tiltY, tiltZ, detectionData, imageBase64, confidenceThreshold, faceScore, tiltX, livenessMode);
        // When the payload builder yields null, this method returns null instead of an Observable.
        // Callers must check for null before subscribing.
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
            // Float values are widened to double by JSONObject.put. A NaN or infinite frameDelay
            // throws JSONException, so the method then returns null.
            json.put(((String) out[0]).intern(), frameDelay);
            char c1 = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 36565);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int start1 = 2714 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int length1 = TextUtils.getTrimmedLength("") + 11;
            Object[] out1 = new Object[1];
            decodeString(c1, start1, length1, out1);
            // The image sent is re-encoded from detectionData.bitmap. imageBase64 reaches only the
            // payload builder and is not put here directly.
            json.put(((String) out1[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
            // pdfData is optional. When null, its key is left out of the JSON entirely rather than
            // being sent with a null value.
            if (pdfData != null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                char c2 = (char) (883 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int start2 = TextUtils.indexOf("", "", 0, 0) + 2783;
                int length2 = TextUtils.indexOf("", '0', 0) + 7;
                Object[] out2 = new Object[1];
                decodeString(c2, start2, length2, out2);
                json.put(((String) out2[0]).intern(), pdfData);
            }
            return smileToOnboard().insertLivenessStat(sessionId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e2) {
            char c = (char) Gravity.getAbsoluteGravity(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int start = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2789;
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.h(e2, ((String) out[0]).intern());
            // Any JSONException while adding keys ends here. It is logged, and the caller gets
            // null, not an error Observable.
            return null;
        }
    }

    public final Observable<ResponseFlowIndexes> fetchFlowIndexes(String sessionId) {
        return (Observable<ResponseFlowIndexes>) dispatch(new Object[]{this, sessionId}, -1188699582, 1188699596, System.identityHashCode(this));
    }

    public final Single<ResponseSuccess> updateLivenessStat(String sessionId, String livenessId, float confidenceThreshold, float frameDelay, float faceScore, float tiltX, FaceProcessingUtils.DetectionData detectionData, String nfcToken, boolean includeDetails, float detectionTimeout, SelfieScan.FaceAuthMode livenessMode) {
        // -1.0F is passed in the slot filled by a caller value in sendLivenessStat. This update
        // path never supplies that value itself.
        JSONObject json = buildLivenessPayload(faceScore, tiltX, detectionData, nfcToken, -1.0F, confidenceThreshold, frameDelay, livenessMode);
        if (json != null) {
            // The labelled block lets the JSONException handler skip the rest of the detail keys
            // while still reaching the update call below.
            details: {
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
                        // detectionTimeout is widened to double like the other floats. A NaN or
                        // infinite value sends control to the handler below.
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
                        Timber.h(e2, ((String) out[0]).intern());
                        // If either put fails, the error is logged and the request still goes out
                        // with the base payload. The detail keys may then be only partly present:
                        // the timeout key can be set while the image key is not.
                        break details;
                    }
                    int idx3 = index + 9;
                    offset = idx3 % 128;
                    int idx4 = idx3 % 2;
                }
            }
            return smileToOnboard().updateLivenessStat(sessionId, livenessId, toRequestBody(json)).map(ResponseSuccess::parse);
        }
        int idx5 = offset + 119;
        index = idx5 % 128;
        int idx6 = idx5 % 2;
        return null;
    }

    public final Observable<ResponseGetImages> getImages(String sessionId, ImageType[] imageTypes, boolean sendFace) {
        return (Observable<ResponseGetImages>) dispatch(new Object[]{this, sessionId, imageTypes, Boolean.valueOf(sendFace)}, 1665108355, -1665108354, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> submitWithFlags(String sessionId, String token, boolean skipValidation, boolean bypassCheck) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, token, Boolean.valueOf(skipValidation), Boolean.valueOf(bypassCheck)}, -1428945210, 1428945212, System.identityHashCode(this));
    }

    @Deprecated
    public final Observable<ResponseFetchAllFlows> fetchAllFlows(final String sessionId) {
        int idx1 = index + 59;
        offset = idx1 % 128;
        if (idx1 % 2 != 0) {
            // The raw service response is turned into the bean by parse before it reaches
            // subscribers.
            Observable<ResponseFetchAllFlows> observable = smileToOnboard().fetchAllFlows(sessionId).map(ResponseFetchAllFlows::parse);
            int idx2 = index + 27;
            offset = idx2 % 128;
            int idx3 = idx2 % 2;
            return observable;
        }
        smileToOnboard().fetchAllFlows(sessionId).map(ResponseFetchAllFlows::parse);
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
            // A null documentType yields an Observable that emits ResponseSuccess(false). No error
            // signal and no network call happen in that case.
            if (documentType == null) {
                return Observable.just(new ResponseSuccess(false));
            }
            // facing serves two roles. It is parsed as the media type of the file body, and it
            // selects the document subtype below. OkHttp's MediaType.parse returns null for a
            // string it cannot parse, which leaves the body without a content type.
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
                        json.put(((String) out[0]).intern(), buildFilePart(imageFile));
                    } catch (JSONException e2) {
                        char c = (char) (MotionEvent.axisFromString("") + 1);
                        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1299;
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                        Object[] out = new Object[1];
                        decodeString(c, start, length, out);
                        Timber.h(e2, ((String) out[0]).intern());
                        // On failure the JSON object stays empty, so the encrypted upload still
                        // goes out with the body "{}" instead of failing.
                        break filePart;
                    }
                    int idx2 = index + 105;
                    offset = idx2 % 128;
                    int idx3 = idx2 % 2;
                }
                // In submit-only mode the JSON wrapper is what gets uploaded, through
                // addEncryptedDocument. fileBody is sent only on the addDocument path below.
                RequestBody jsonBody = toRequestBody(json);
                // The document type string and the subtype derived from facing are passed the same
                // way on both upload paths. Only the service method and the body differ.
                return smileToOnboard().addEncryptedDocument(sessionId, documentType.getDocumentTypeString(),
                        documentType.getSubtypeString(facing), null, buildPart(jsonBody, uploadListener),
                        mimeType).map(ResponseSuccess::parse);
            }
            return smileToOnboard().addDocument(sessionId, documentType.getDocumentTypeString(),
                    documentType.getSubtypeString(facing), null, buildPart(fileBody, uploadListener), mimeType).map(ResponseSuccess::parse);
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static RequestBody toRequestBody(JSONObject json) {
        int idx1 = index + 117;
        offset = idx1 % 128;
        int branch = idx1 % 2 == 0 ? 42 : 41;
        // The whole JSON object is serialized to a string before the request body is made. Later
        // changes to json do not affect the body.
        String str = json.toString();
        if (branch != 42) {
            RequestBody requestBody = createRequestBody(str);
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
        createRequestBody(str);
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
        // The result is a plain concatenation, so segment order is fixed. It runs: prefix, then
        // one of two segments picked by useEncryptionFlag, then an optional segment for
        // addWmsPolicy, then a segment that is always added, then an optional segment for
        // addFaceData.
        StringBuilder sb = new StringBuilder(prefix);
        // Exactly one of the two branches appends, so the second segment is always present in some
        // form.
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
        // This segment is appended on every call, between the optional policy segment and the
        // optional face segment.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41428);
        int start1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3396;
        int length1 = 3 - (android.os.Process.myPid() >> 22);
        Object[] out1 = new Object[1];
        decodeString(c1, start1, length1, out1);
        sb.append(((String) out1[0]).intern());
        // The face segment, when requested, is always the last part of the string.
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
        // With all three flags false, the result is the prefix, the non-encryption segment and the
        // fixed segment, in that order.
        return sb.toString();
    }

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
            // The three keys are consentVersion, confidence and imageWidth. The two floats are
            // widened to double, and a NaN or infinite value throws JSONException.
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
            // The Single is created only after all three keys were added successfully.
            single = smileToOnboard().addVoiceConsentFace(sessionId, toRequestBody(json)).map(ResponseSuccess::parse);
        } catch (JSONException e2) {
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int start = 3044 - TextUtils.indexOf("", '0', 0, 0);
            int length = View.resolveSize(0, 0) + 48;
            Object[] out = new Object[1];
            decodeString(c, start, length, out);
            Timber.h(e2, ((String) out[0]).intern());
            // A failure to build the JSON returns null instead of a failing Single, so callers
            // must check for null.
            return null;
        }
        int idx1 = offset + 61;
        index = idx1 % 128;
        int idx2 = idx1 % 2;
        return single;
    }

    private static RequestBody arrayToRequestBody(JSONArray jsonArray) {
        // This call has no instance, so unlike the instance methods no this is placed first in the
        // argument array.
        return (RequestBody) dispatch(new Object[]{jsonArray}, -48739100, 48739113, (int) System.currentTimeMillis());
    }

    public final Observable<ResponseFlowConfiguration> fetchFlowConfiguration(String sessionId) {
        return (Observable<ResponseFlowConfiguration>) dispatch(new Object[]{this, sessionId}, -2143955920, 2143955931, System.identityHashCode(this));
    }

    public final Observable<ResponseEventReport> reportEvent(String sessionId, String eventName, File metadataFile) {
        return (Observable<ResponseEventReport>) dispatch(new Object[]{this, sessionId, eventName, metadataFile}, -1040156742, 1040156760, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> submitNfcResult(String sessionId, boolean value, NfcScanResult result) {
        return (Observable<ResponseSuccess>) dispatch(new Object[]{this, sessionId, Boolean.valueOf(value), result}, 1340077983, -1340077973, System.identityHashCode(this));
    }

    public final Observable<ResponseVerifyFace> verifyFace(String sessionId, String referenceImage, String probeImage) {
        return (Observable<ResponseVerifyFace>) dispatch(new Object[]{this, sessionId, referenceImage, probeImage}, -1895828685, 1895828702, System.identityHashCode(this));
    }

    public final Observable<ResponseSignature> fetchSignature(String sessionId) {
        return (Observable<ResponseSignature>) dispatch(new Object[]{this, sessionId}, -233195932, 233195940, System.identityHashCode(this));
    }
}
