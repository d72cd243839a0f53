/*
 * Provides one data gateway for an identity-onboarding flow: each public method either reads or
 * writes a value through LocalDataSource or builds an RxJava request on RemoteDataSource, passing
 * the token that getToken() reads at build time. Before most session requests, needsResume() looks
 * for a stored interview id with no token. In that case resumeOnboarding() restarts the session,
 * saveStartData() stores the new token, and a small helper re-enters the same public method, which
 * then makes the direct request. Many calls go through the static dispatch() switch or the
 * sources' dispatch methods, chosen by numeric pairs. Several file paths and map keys come from
 * decodeString() and decodeCharString().
 */
package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LongDecodeState;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.XorDecodeState;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import model.IdResultWithSummary;
import model.ResultPair;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.HttpException;
import timber.log.Timber;
import util.ValuePair;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedData = null;
    private static final int encodedDataOffset;
    /**
     * Upper bound on result polls. isFinished() and checkFinished() compare finishedCount with a
     * literal 7 rather than with this constant, so a change here has to be repeated in both
     * methods for getResults() to poll a different number of times.
     */
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    /**
     * Receives an empty array from initEncodedData(), which the static initializer calls once when
     * the class loads, before any repository instance can read it.
     */
    private static short[] decodeShorts;
    private static int decodeCount;
    private static int decodeStep;
    // Counters shuffled on every call; their parity drives the always-taken branches below.
    private static int branchCounter;
    /**
     * Static, so every repository instance and every thread shares and overwrites branchState and
     * branchCounter. Methods in several parts of this class write it, including the persist and
     * process methods that mostly step branchSeed and the needsResume() check.
     */
    private static int branchState;
    private static int decodeSeed;
    private static int decodeMask;
    private static int decodeDelta;
    private static byte[] decodeBytes;
    private static char[] decodeChars;
    private static long decodeLongSeed;
    /**
     * Set back to 0 by resetRetryCount(); it starts at the Java default of 0 for each new
     * repository.
     */
    private int retryCount;
    private boolean optedIn;
    /**
     * Kept only in memory. setCurrentScreenName() writes it and getCurrentScreenName() reads it,
     * so it is null for a new repository until the first set call and is not stored through
     * localSource.
     */
    private ScreenName currentScreen;
    private boolean isLoading;
    /**
     * Same in-memory pattern as currentScreen: written by setCurrentModule(), read by
     * getCurrentModule(), and null until the first set call.
     */
    private Modules modules;
    private boolean isReady;
    private int recognitionCount;
    private boolean spoofChecked;
    /**
     * Copied from each ResponseOnboardingStart through setOptInCompanyName() by saveStartData(),
     * applyStartData() and resetAndSaveStartData(), so it reflects the most recent start or resume
     * response.
     */
    private String optInCompanyName;
    private boolean consentSent;
    /**
     * Final, and set to false in the constructor; nothing in this class assigns it again.
     */
    private final boolean usesLocalStore;
    private int pollCount;
    private boolean closed;
    /**
     * Both sources come in through the injected constructor and are final. Every persisted value
     * (token, interview id, identity fields, ID results) and every network request in this class
     * goes through these two instances.
     */
    private final LocalDataSource localSource;
    private final RemoteDataSource remoteSource;

    static {
        // The static initializer runs once per class load. It sets the decode counters and seeds
        // and calls initEncodedData(), so decodeShorts, decodeBytes and decodeChars are non-null
        // empty arrays before any method reads them.
        encodedDataOffset = 0;
        initEncodedData();
        decodeCount = 0;
        decodeStep = 1;
        branchCounter = 0;
        branchState = 1;
        decodeSeed = 592807316;
        decodeMask = -524715952;
        decodeDelta = -1596173924;
        decodeBytes = new byte[]{};
        decodeChars = new char[]{};
        decodeLongSeed = -6893173862686631473L;
    }

    /**
     * The injector supplies both data sources. The three plain assignments give each new instance
     * pollCount 1 and closed false; every other instance field keeps its Java default (0, false or
     * null).
     */
    @Inject
    public IncodeWelcomeRepository(LocalDataSource localSource, RemoteDataSource remoteSource) {
        usesLocalStore = false;
        pollCount = 1;
        closed = false;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    // Runs the packed call picked by a selector mixed from the three int arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // mixed works out to the bitwise term ~first & second & ~third, one of the pieces the
        // switch selector below is built from.
        int notSecond = ~second;
        int mixed = ~(notSecond | first | third);
        Object result;
        // Expanding the bitwise terms, the switch value reduces to first + second and the third
        // argument cancels out, so callers may pass any hash, time or count there. Example:
        // resetSession() passes 1278813079 and -1278813065, whose sum 14 reaches clearIdResults().
        // A sum outside 1 to 17 falls into the default branch.
        switch (first * 477 + second * -475 + (~(~first | second) | mixed) * -476 + mixed * 952 + ~(first | (notSecond | ~third)) * 476) {
            // Selector 1, reached from uploadIdScan() with -227651962 + 227651963.
            // backIdScanDispatch() forwards the UploadIdScanRequest in args[1] to
            // sendBackIdScan().
            case 1:
                result = backIdScanDispatch(args);
                break;
            // Selector 2, reached from uploadFace() with -672123364 + 672123366. The array carries
            // the yaw-limit map, the first-capture flag and two strings for the video-selfie face
            // upload.
            case 2:
                result = addFaceWithArgs(args);
                break;
            // Selector 3, reached from uploadFile() with -1639525705 + 1639525708. The
            // ResponseOnboardingStart in args[3] is only cast; sendSignature() reads the token
            // that the resume step has already stored.
            case 3:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    File file = (File) args[1];
                    UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    branchCounter = (branchState + 75) % 128;
                    result = repository.sendSignature(file, listener);
                    branchState = (branchCounter + 35) % 128;
                    break;
                }
            // Selector 4, reached from channelObservable(). args[1] is handed to compareOtp() as
            // the code to check, and args[2] gives the channel it was sent over.
            case 4:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String code = (String) args[1];
                    OtpCommunicationChannel channel = (OtpCommunicationChannel) args[2];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
                    branchCounter = (branchState + 85) % 128;
                    result = repository.compareOtp(code, channel);
                    branchState = (branchCounter + 39) % 128;
                    break;
                }
            // Selector 5, reached from onCustomerApproved(). It copies the approved customer's
            // token and UUID into local storage and returns null, so callers use it only for this
            // side effect.
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseApproveCustomer customer = (ResponseApproveCustomer) args[1];
                    branchState = (branchCounter + 119) % 128;
                    repository.setCustomerToken(customer.getCustomerToken());
                    repository.setCustomerUUID(customer.getCustomerUuid());
                    branchCounter = (branchState + 39) % 128;
                    result = null;
                    break;
                }
            // Selector 6, used by addFace(), addFaceVideoSelfie() and addFaceWithToken() with
            // -867671218 + 867671224. The array carries the payload string and the Function2 that
            // later builds the request.
            case 6:
                result = runEncryptedCallFromArgs(args);
                break;
            // Selector 7, reached from uploadDocument(), which puts documentOrder in the third
            // selector slot. Because that slot cancels out, the call still lands here; args[5]
            // becomes the score-threshold argument of sendDocumentScan().
            case 7:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    DocumentType type = (DocumentType) args[1];
                    File file = (File) args[2];
                    String text = (String) args[3];
                    UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[4];
                    int intValue = ((Number) args[5]).intValue();
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[6];
                    branchCounter = (branchState + 89) % 128;
                    result = repository.sendDocumentScan(type, file, text, listener, intValue);
                    branchCounter = (branchState + 5) % 128;
                    break;
                }
            // Selector 8, reached from deviceFlagObservable(). The boolean is the isUserInitiated
            // argument of getResults(), so true starts the polling path there.
            case 8:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    branchCounter = (branchState + 31) % 128;
                    result = repository.getResults(booleanValue);
                    branchState = (branchCounter + 113) % 128;
                    break;
                }
            // Selector 9, reached from downloadImages(). It calls the one-argument getImages(),
            // which also writes each returned image to disk through saveImages().
            case 9:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ImageType[] types = (ImageType[]) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    branchState = (branchCounter + 109) % 128;
                    result = repository.getImages(types);
                    branchCounter = (branchState + 31) % 128;
                    break;
                }
            // Selector 10, reached from requestSingle(); returns the Single that
            // getCombinedConsent() builds for the two strings.
            case 10:
                result = combinedConsentDispatch(args);
                break;
            // Selector 11, reached from processOcr(). The flag picks saveOcrData() or
            // saveBasicOcrData(); either way the observable emits one SUCCESS IdProcessResult
            // wrapping the same OCR data, so subscribers cannot tell which save ran.
            case 11:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseOCRData data = (ResponseOCRData) args[2];
                    int counter = branchCounter;
                    branchState = (counter + 3) % 128;
                    if (booleanValue) {
                        counter += 99;
                        branchState = counter % 128;
                        repository.saveOcrData(data);
                    } else {
                        repository.saveBasicOcrData(data);
                    }
                    result = Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
                    break;
                }
            // Selector 12, reached from wrapObservable(); delayObservable() shifts the given
            // observable by three seconds.
            case 12:
                result = delayObservable(args);
                break;
            // Selector 13, reached from combinedConsentSingle(). The start in args[2] is only
            // cast; signCombinedConsent() reads the stored token itself.
            case 13:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    SendCombinedConsentRequest request = (SendCombinedConsentRequest) args[1];
                    ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
                    branchState = (branchCounter + 65) % 128;
                    result = repository.signCombinedConsent(request);
                    branchCounter = (branchState + 19) % 128;
                    break;
                }
            // Selector 14, reached from resetSession() and dispatchSelf(); clears the stored front
            // and back ID results.
            case 14:
                result = clearIdResults(args);
                break;
            // Selector 15, reached from processIdOnSuccess() and observeResults(); builds the
            // process-ID chain with the boolean in args[1].
            case 15:
                result = buildTokenFlow(args);
                break;
            // Selector 16, reached from dispatchTextStep(); the string becomes the method argument
            // of processLaborHistory().
            case 16:
                result = processLaborHistoryFromArgs(args);
                break;
            // Selector 17, reached from uploadIdInfo(); the fourth array element is sent as the
            // token argument of remoteSource.sendIdInfo().
            case 17:
                result = sendIdInfoFromArgs(args);
                break;
            // Any other sum, including the 0 that errorObservable() produces, ends here. args[0]
            // must then be a Throwable: it is logged with a decoded message and re-emitted through
            // Observable.error, so the failure still reaches the downstream subscriber instead of
            // being thrown.
            default:
                {
                    Throwable e = (Throwable) args[0];
                    branchCounter = (branchState + 107) % 128;
                    int seed = -1080371634 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte flag = (byte) View.MeasureSpec.getMode(0);
                    short shift = (short) (-107 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    int offset = -58 - TextUtils.indexOf("", "", 0, 0);
                    int mask = 1007878773 - TextUtils.lastIndexOf("", '0');
                    Object[] decoded = new Object[1];
                    decodeString(seed, flag, shift, offset, mask, decoded);
                    Timber.e(e, ((String) decoded[0]).intern());
                    result = Observable.error(e);
                    branchCounter = (branchState + 95) % 128;
                    break;
                }
        }
        return result;
    }

    /**
     * Returns the repository to an empty session. Token, interview id and code go first, then the
     * stored ID results through selector 14, the personal fields, the video recording status,
     * every file directly in the images directory, and finally cached data, session state and the
     * customer UUID. resetAndSaveStartData() calls this before storing a new token.
     */
    private void resetSession() {
        // Both branches of this parity test run the same clearing steps; they differ only in the
        // counter values left behind.
        int i = branchState + 73;
        branchCounter = i % 128;
        int parity = i % 2;
        int index = 0;
        File[] files;
        int length;
        if (parity != 0) {
            setToken(null);
            setInterviewId(null);
            setInterviewCode(null);
            dispatch(new Object[]{this}, 1278813079, -1278813065, System.identityHashCode(this));
            clearPersonalData();
            VideoRecordingStatus.reset();
            // listFiles() returns only the top level of the images directory. The boolean from
            // File.delete() is ignored in the loop below, so a file that cannot be removed, or a
            // non-empty subdirectory, stays behind without any error.
            files = getImagesDirectory().listFiles();
            length = files.length;
        } else {
            setToken(null);
            setInterviewId(null);
            setInterviewCode(null);
            dispatch(new Object[]{this}, 1278813079, -1278813065, System.identityHashCode(this));
            clearPersonalData();
            VideoRecordingStatus.reset();
            files = getImagesDirectory().listFiles();
            length = files.length;
        }
        for (; index < length; index++) {
            branchState = (branchCounter + 45) % 128;
            files[index].delete();
        }
        // clearUUID() at the end sets the customer UUID to null; the two calls before it finish
        // wiping cached data and session state.
        clearCachedData();
        clearSessionState();
        clearUUID();
    }

    /**
     * Matches the shape of an RxJava doOnSubscribe consumer: the Disposable is not used and the
     * function is invoked once for each subscription.
     */
    private static void invokeWithDisposable(Function0 function, Disposable disposable) throws Exception {
        int i = branchCounter + 105;
        branchState = i % 128;
        int parity = i % 2;
        function.invoke();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Resume helper for addName(). The start response is not read because resumeOnboarding()'s
     * doOnNext has already stored its token when flatMap calls this, so the repeated addName()
     * takes the direct path.
     */
    private ObservableSource addNameAfterStart(String name, ResponseOnboardingStart start) throws Exception {
        int i = branchCounter + 71;
        branchState = i % 128;
        int parity = i % 2;
        Observable<ResponseSuccess> observable = addName(name);
        if (parity == 0) {
            int ignored = 6 / 0;
        }
        branchState = (branchCounter + 121) % 128;
        return observable;
    }

    /**
     * Static bridge that forwards the two doubles, nine strings and the start response to
     * updateDetailsAfterStart(). Any Throwable, checked or not, is rethrown unchanged through
     * sneakyThrow(), so callers see the original exception type rather than a wrapper.
     */
    public static ObservableSource bridgeDetailsUpdate(IncodeWelcomeRepository repository, double x, double y, String first, String second,
            String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, ResponseOnboardingStart start) {
        try {
            return repository.updateDetailsAfterStart(x, y, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, start);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // True when an interview exists but its token is missing, so onboarding has to be resumed first.
    private boolean needsResume() {
        // Example: a stored interview id "abc" with a null token gives true; a null interview id
        // gives false even when there is no token, so a session that was never started is not
        // resumed; an id together with a token gives false.
        if (getInterviewId() == null) {
            return false;
        }
        if (getToken() == null) {
            branchState = (branchCounter + 43) % 128;
            return true;
        }
        int i = branchState + 57;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int ignored = 12 / 0;
        }
        return false;
    }

    /**
     * Resume helper for addDocumentId(). The start is unused because the resumed token has already
     * been saved by the time flatMap calls this.
     */
    private ObservableSource addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) throws Exception {
        int i = branchCounter + 97;
        branchState = i % 128;
        if (i % 2 == 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    /**
     * Copies the token, interview id, interview code and the two opt-in values from a start
     * response without clearing anything first, so captures and identity fields from before the
     * resume stay in place. resumeOnboarding() runs it in doOnNext, ahead of every flatMap stage
     * that receives the same item.
     */
    private void saveStartData(ResponseOnboardingStart start) throws Exception {
        branchState = (branchCounter + 101) % 128;
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.getOptinEnabled());
        setOptInCompanyName(start.getOptinCompanyName());
        int i = branchCounter + 111;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resume helper for processPaymentProof(); it only re-enters that method once the new token is
     * stored.
     */
    private ObservableSource processPaymentProofAfterStart(ResponseOnboardingStart start) throws Exception {
        int i = branchState + 69;
        branchCounter = i % 128;
        Observable<ResponseSuccess> observable;
        if (i % 2 != 0) {
            observable = processPaymentProof();
            int ignored = 80 / 0;
        } else {
            observable = processPaymentProof();
        }
        return observable;
    }

    /**
     * Public static entry to invokeEncrypted(). text is the payload to encrypt, other is handed to
     * the function as its first argument, and any Throwable is rethrown through sneakyThrow().
     */
    public static Observable bridgeFunctionCall(String text, Function2 function, String other) {
        try {
            return invokeEncrypted(text, function, other);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used by startOnboarding(). resetSession() has to run before the new values are written: in
     * the reverse order it would erase the token and interview id just received, and needsResume()
     * would then find no interview id at all.
     */
    private void resetAndSaveStartData(ResponseOnboardingStart start) throws Exception {
        branchCounter = (branchState + 99) % 128;
        resetSession();
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.getOptinEnabled());
        setOptInCompanyName(start.getOptinCompanyName());
        int i = branchState + 13;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the same five values as saveStartData(). resumeOnboardingSingle() runs it in
     * doOnSuccess, the Single counterpart of the doOnNext in resumeOnboarding().
     */
    private void applyStartData(ResponseOnboardingStart start) throws Exception {
        int i = branchState + 39;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.getOptinEnabled());
            setOptInCompanyName(start.getOptinCompanyName());
            branchCounter = (branchState + 41) % 128;
            return;
        }
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.getOptinEnabled());
        setOptInCompanyName(start.getOptinCompanyName());
        throw null;
    }

    /**
     * Writes null through the setters for every primary-document identity and address field and
     * for the four proof-of-address fields. The second-ID fields (full name, birth date, document
     * number and expiry of the second ID), the house number, the colony and the current location
     * are left as they were.
     */
    private void clearPersonalData() {
        branchCounter = (branchState + 5) % 128;
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);
        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);
        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
        branchCounter = (branchState + 27) % 128;
    }

    public Observable<ResponseSuccess> addConsent(boolean accepted, String value) {
        // Pattern shared by most session requests here. When needsResume() is true the request
        // waits for resumeOnboarding(): its doOnNext stores the new token, then flatMap calls
        // addConsentAfterStart(), which calls addConsent() again. That second call finds the token
        // and takes the direct path below. Without the resume the request would carry a null
        // token.
        if (needsResume()) {
            branchState = (branchCounter + 65) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentAfterStart(accepted, value, start));
        }
        // getToken() is read here, when the Observable is built rather than when it is subscribed,
        // so a token stored after this point does not reach this request.
        Observable<ResponseSuccess> observable = remoteSource.addConsent(getToken(), accepted, value);
        branchState = (branchCounter + 123) % 128;
        return observable;
    }

    // ---- from IncodeWelcomeRepository.2.java


    // Counters cycling modulo 128 that steer the branches taken below.
    private static int stepCounter;
    /**
     * Same role as branchState for this part of the class: static modulo-128 counters shared by
     * every instance and thread.
     */
    private static int stepMirror;
    private int storedCount;
    private boolean stateFlag;
    private boolean sessionFlag;
    private boolean trackingFlag;
    /**
     * Number of times the OCR edit view was shown, kept in memory only: incEditOcrViewsCount()
     * adds one, clearEditOcrViewsCount() sets 0 and getEditOcrViewsCount() reads it.
     */
    private int editOcrViewsCount;
    private boolean checkFlag;
    private String storedText;
    private boolean readyFlag;
    /**
     * NFC attempt counter kept in memory. incNfcScanAttemptCount() adds one and canRetryNfcScan()
     * allows another attempt while it is at most 5.
     */
    private int nfcScanAttemptCount;

    /**
     * Unlike the methods that check needsResume(), this call sends whatever token is stored when
     * it runs, so it expects a session that is already active.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        stepMirror = (stepCounter + 61) % 128;
        Observable<ResponseAddCurp> observable = remoteSource.addCurp(getToken(), curp);
        int step = stepCounter + 21;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The six CURP details go to the remote source in the same order they arrive; like addCurp()
     * there is no resume step.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String gender, String fatherLastName, String motherLastName, String dateOfBirth, String index) {
        stepMirror = (stepCounter + 119) % 128;
        Observable<ResponseAddCurpV2> observable = remoteSource.addCurpV2(getToken(), curp, gender, fatherLastName, motherLastName, dateOfBirth, index);
        int step = stepCounter + 39;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Queues the customer for an interview with the stored token and the capture device UUID;
     * there is no resume step.
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String captureDeviceUUID) {
        stepCounter = (stepMirror + 63) % 128;
        Observable<ResponseAddToQueue> observable = remoteSource.addToQueue(getToken(), captureDeviceUUID);
        int step = stepCounter + 21;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Inverted form of the resume pattern: when no resume is needed the request is built at once;
     * otherwise addDocumentIdAfterStart() repeats this call after the new token is saved.
     */
    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        if (!needsResume()) {
            Observable<ResponseSuccess> observable = remoteSource.addDocumentId(getToken(), documentId);
            stepMirror = (stepCounter + 55) % 128;
            return observable;
        }
        int step = stepCounter + 61;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            Observable observable = resumeOnboarding().flatMap(onboardingStart -> addDocumentIdAfterStart(documentId, onboardingStart));
            int guard = 9 / 0;
            return observable;
        }
        return resumeOnboarding().flatMap(onboardingStart -> addDocumentIdAfterStart(documentId, onboardingStart));
    }

    /**
     * On resume, the private addEmail(email, isConsent, start) overload ignores start and
     * re-enters this method once the token is stored.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean isConsent) {
        stepCounter = (stepMirror + 63) % 128;
        if (needsResume()) {
            return resumeOnboarding().flatMap(onboardingStart -> addEmail(email, isConsent, onboardingStart));
        }
        Observable<ResponseSuccess> observable = remoteSource.addEmail(getToken(), email, isConsent);
        stepMirror = (stepCounter + 81) % 128;
        return observable;
    }

    /**
     * Goes through dispatch selector 6 with the raw selfie and a Function2. The lambda's first
     * string is used as the token and the second as the image for remoteSource.addFace(), together
     * with the vertex map and capture type captured from this call.
     */
    public Observable<ResponseAddFace> addFace(String selfie, @Nullable Map<String, Float> verticesList, @NonNull CaptureType captureType) {
        stepCounter = (stepMirror + 59) % 128;
        Observable observable = (Observable) dispatch(new Object[]{this, selfie,
                (Function2<String, String, Observable>) (first, second) -> requestAddFace(verticesList, captureType, first, second)},
                -867671218, 867671224, System.identityHashCode(this));
        int step = stepCounter + 101;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            int guard = 11 / 0;
        }
        return observable;
    }

    /**
     * Same route as addFace() through selector 6, but the Function2 calls
     * requestAddFaceVideoSelfie(), so the points map and the isSelfie flag reach
     * remoteSource.addFaceVideoSelfie().
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(String videoSelfie, Map<String, Float> pointsMap, boolean isSelfie) {
        int step = stepMirror + 59;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            Observable observable = (Observable) dispatch(new Object[]{this, videoSelfie,
                    (Function2<String, String, Observable>) (first, second) -> requestAddFaceVideoSelfie(pointsMap, isSelfie, first, second)},
                    -867671218, 867671224, System.identityHashCode(this));
            throw null;
        }
        return (Observable) dispatch(new Object[]{this, videoSelfie,
                (Function2<String, String, Observable>) (first, second) -> requestAddFaceVideoSelfie(pointsMap, isSelfie, first, second)},
                -867671218, 867671224, System.identityHashCode(this));
    }

    /**
     * Returns the raw ResponseBody Single with no resume step and no parsing; the watchlist model
     * is passed on unchanged.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        int step = stepMirror + 41;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
            throw null;
        }
        return remoteSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        stepMirror = (stepCounter + 71) % 128;
        if (needsResume()) {
            return resumeOnboarding().flatMap(onboardingStart -> addNOM151Archive(onboardingStart));
        }
        // args[0] is assigned inside the cast, so the same remoteSource both travels in the array
        // and supplies the identity hash passed last. The selector pair decides which remote
        // request RemoteDataSource.dispatch builds from the token in args[1].
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1117849373, -1117849368,
                System.identityHashCode(source));
        stepMirror = (stepCounter + 123) % 128;
        return observable;
    }

    /**
     * Standard resume pattern; addNameAfterStart() re-enters this method once the resumed token is
     * saved.
     */
    public Observable<ResponseSuccess> addName(String name) {
        int step = stepMirror + 47;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            boolean resume = needsResume();
            int guard = 12 / 0;
            if (!resume) {
                return remoteSource.addName(getToken(), name);
            }
        } else if (!needsResume()) {
            return remoteSource.addName(getToken(), name);
        }
        int nextStep = stepCounter + 67;
        stepMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(onboardingStart -> addNameAfterStart(name, onboardingStart));
            throw null;
        }
        return resumeOnboarding().flatMap(onboardingStart -> addNameAfterStart(name, onboardingStart));
    }

    /**
     * Packs the source, stored token, chip flag and scan result for RemoteDataSource.dispatch.
     * There is no resume step, so the token is whatever is stored when this runs.
     */
    public Observable<ResponseSuccess> addNfcData(boolean isChip, NfcScanResult result) {
        stepCounter = (stepMirror + 79) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = isChip;
        args[3] = result;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1340077983, -1340077973,
                System.identityHashCode(source));
        int step = stepMirror + 71;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * runWithToken() supplies the token, resuming first when needed, and turns any exception
     * thrown while the request is built into Observable.error after logging it.
     */
    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean isFrontSide) {
        int step = stepMirror + 91;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            runWithToken(value -> addOcrData(idInfoModel, isFrontSide, value));
            throw null;
        }
        Observable observable = runWithToken(value -> addOcrData(idInfoModel, isFrontSide, value));
        int nextStep = stepCounter + 91;
        stepMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            int guard = 97 / 0;
        }
        return observable;
    }

    /**
     * Five-element array for RemoteDataSource.dispatch: source, token, phone, mobile flag and
     * consent flag. On resume, the private addPhone(…, start) overload calls this method again
     * after the token is saved.
     */
    public Observable<ResponseSuccess> addPhone(String phone, boolean isMobile, boolean isConsent) {
        if (!needsResume()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            args[2] = phone;
            args[3] = isMobile;
            args[4] = isConsent;
            Observable observable = (Observable) RemoteDataSource.dispatch(args, -1428945210, 1428945212,
                    System.identityHashCode(source));
            int step = stepCounter + 105;
            stepMirror = step % 128;
            if (step % 2 == 0) {
                int guard = 71 / 0;
            }
            return observable;
        }
        stepMirror = (stepCounter + 69) % 128;
        return resumeOnboarding().flatMap(onboardingStart -> addPhone(phone, isMobile, isConsent, onboardingStart));
    }

    /**
     * Resume pattern with the addQrCodeText(qrCodeText, start) overload as the re-entry helper.
     */
    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        if (needsResume()) {
            stepCounter = (stepMirror + 31) % 128;
            return resumeOnboarding().flatMap(onboardingStart -> addQrCodeText(qrCodeText, onboardingStart));
        }
        Observable<ResponseSuccess> observable = remoteSource.addQrCodeText(getToken(), qrCodeText);
        int step = stepCounter + 79;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Uploads the voice file with the stored token; there is no resume step and the File is handed
     * over as it is.
     */
    public Observable<ResponseSuccess> addSpeech(File voiceFile) {
        int step = stepMirror + 77;
        stepCounter = step % 128;
        Observable<ResponseSuccess> observable;
        if (step % 2 != 0) {
            observable = remoteSource.addSpeech(getToken(), voiceFile);
            int guard = 65 / 0;
        } else {
            observable = remoteSource.addSpeech(getToken(), voiceFile);
        }
        stepMirror = (stepCounter + 1) % 128;
        return observable;
    }

    /**
     * The direct request is built through RemoteDataSource.dispatch with type, base64 file and
     * verification flag. On resume, userConsent() calls this method again with the same three
     * values.
     */
    public Observable<ResponseSuccess> addUserConsent(String type, String fileBase64, boolean isVerified) {
        int step = stepMirror + 65;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            needsResume();
            throw null;
        }
        if (!needsResume()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            args[2] = type;
            args[3] = fileBase64;
            args[4] = isVerified;
            return (Observable) RemoteDataSource.dispatch(args, -1238477589, 1238477596,
                    System.identityHashCode(source));
        }
        Observable observable = resumeOnboarding()
                .flatMap(onboardingStart -> userConsent(type, fileBase64, isVerified, onboardingStart));
        stepCounter = (stepMirror + 87) % 128;
        return observable;
    }

    /**
     * After a resume, singleOrError() turns the start Observable into a Single: RxJava signals
     * NoSuchElementException if it completes without an item and IllegalArgumentException if it
     * emits more than one, so only a single start response lets the consent request run.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String nonce,@NonNull float timeStart,@NonNull float timeEnd) {
        stepCounter = (stepMirror + 19) % 128;
        if (!needsResume()) {
            return remoteSource.addVoiceConsentFace(getToken(), nonce, timeStart, timeEnd);
        }
        Single single = resumeOnboarding()
                .singleOrError()
                .flatMap(onboardingStart -> addVoiceConsentFace(nonce, timeStart, timeEnd, onboardingStart));
        stepCounter = (stepMirror + 123) % 128;
        return single;
    }

    /**
     * flatMap with a result selector: loadApprovalData() builds a second request for each
     * approval, mergeApprovalData() combines the approval with that result, and doOnNext then runs
     * persistApproval() on the combined value before it reaches the subscriber.
     */
    public Observable<ResponseApproveCustomer> approve(String captureDeviceUUID) {
        stepMirror = (stepCounter + 55) % 128;
        if (!needsResume()) {
            return remoteSource.approveCustomer(getToken(), captureDeviceUUID)
                    .flatMap(customer -> loadApprovalData(customer),
                            (customer, data) -> mergeApprovalData(customer, data))
                    .doOnNext(customer -> persistApproval(customer));
        }
        int step = stepMirror + 49;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            Observable observable = resumeOnboarding()
                    .flatMap(onboardingStart -> approve(captureDeviceUUID, onboardingStart));
            int guard = 89 / 0;
            return observable;
        }
        return resumeOnboarding()
                .flatMap(onboardingStart -> approve(captureDeviceUUID, onboardingStart));
    }

    /**
     * Attaches the listed flows with the stored token; isForce passes through unchanged and there
     * is no resume step.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> flows, boolean isForce) {
        int step = stepMirror + 83;
        stepCounter = step % 128;
        Observable<ResponseAttachFlow> observable;
        if (step % 2 != 0) {
            observable = remoteSource.attachFlow(getToken(), flows, isForce);
            int guard = 61 / 0;
        } else {
            observable = remoteSource.attachFlow(getToken(), flows, isForce);
        }
        stepMirror = (stepCounter + 31) % 128;
        return observable;
    }

    /**
     * Sends the bank credentials with the stored session token and the device UUID; the repository
     * keeps none of these values.
     */
    public Observable<ResponseSuccess> bankAccountLogin(String id, String password, String captureDeviceUUID) {
        stepCounter = (stepMirror + 91) % 128;
        Observable<ResponseSuccess> observable = remoteSource.bankAccountLogin(getToken(), id, password, captureDeviceUUID);
        int step = stepCounter + 37;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Example: with 5 recorded attempts this returns true; after a sixth incNfcScanAttemptCount()
     * it returns false. The count lives in memory only, so a new repository starts again at 0.
     */
    public boolean canRetryNfcScan(){
        int counter = stepCounter;
        stepMirror = (counter + 9) % 128;
        if (nfcScanAttemptCount <= 5) {
            counter += 13;
            stepMirror = counter % 128;
            return true;
        }
        return false;
    }

    /**
     * Sets the in-memory edit view counter back to 0 so getEditOcrViewsCount() counts from zero
     * again.
     */
    public void clearEditOcrViewsCount() {
        int step = stepCounter = (stepMirror + 83) % 128;
        editOcrViewsCount = 0;
        stepMirror = (step + 99) % 128;
    }

    /**
     * Stores null for both IdCategory.FIRST and IdCategory.SECOND, so no id type remains for
     * either category.
     */
    public void clearIdType() {
        int step = stepCounter + 55;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int guard = 14 / 0;
        } else {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
        }
    }

    /**
     * Clears the local session store first, then the deprecated customer token, which
     * clearLocalSession() does not touch in this class.
     */
    public void clearLocalData() {
        int step = stepMirror + 109;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            clearLocalSession();
            setCustomerToken(null);
            throw null;
        }
        clearLocalSession();
        setCustomerToken(null);
        stepCounter = (stepMirror + 5) % 128;
    }

    public void clearNfcScanAttemptCount(){
        int step = stepMirror + 113;
        int nextStep = step % 128;
        stepCounter = nextStep;
        nfcScanAttemptCount = step % 2 != 0 ? 0 : 1;
        nextStep += 119;
        stepMirror = nextStep % 128;
    }

    /**
     * Clears only the customer UUID; resetSession() calls this as its last step.
     */
    public void clearUUID() {
        stepMirror = (stepCounter + 119) % 128;
        setCustomerUUID(null);
        stepMirror = (stepCounter + 27) % 128;
    }

    /**
     * Resume pattern; the compareOtp(otp, channel, start) overload re-enters this method after the
     * token is saved.
     */
    public Observable<ResponseSuccess> compareOtp(String otp, OtpCommunicationChannel channel) {
        stepCounter = (stepMirror + 21) % 128;
        if (needsResume()) {
            return resumeOnboarding().flatMap(onboardingStart -> compareOtp(otp, channel, onboardingStart));
        }
        Observable<ResponseSuccess> observable = remoteSource.compareOtp(getToken(), otp, channel);
        int step = stepCounter + 23;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Single form of the resume pattern: singleOrError() converts the resumed start and
     * openTokSession() repeats this call with the saved token.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String type) {
        if (!needsResume()) {
            return remoteSource.createOpenTokSession(getToken(), type);
        }
        stepMirror = (stepCounter + 81) % 128;
        Single single = resumeOnboarding()
                .singleOrError()
                .flatMap(onboardingStart -> openTokSession(type, onboardingStart));
        int step = stepMirror + 63;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Sends the string to the server with the stored token; nothing is decrypted locally and there
     * is no resume step.
     */
    public Observable<ResponseDecryptedData> decrypt(String toDecrypt) {
        int step = stepMirror + 105;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteSource.decrypt(getToken(), toDecrypt);
            throw null;
        }
        return remoteSource.decrypt(getToken(), toDecrypt);
    }

    /**
     * Deletes the customer tied to the capture device UUID using the stored token; there is no
     * resume step.
     */
    public Observable<ResponseSuccess> deleteCustomer(String captureDeviceUUID) {
        stepMirror = (stepCounter + 61) % 128;
        Observable<ResponseSuccess> observable = remoteSource.deleteCustomer(getToken(), captureDeviceUUID);
        stepMirror = (stepCounter + 77) % 128;
        return observable;
    }

    /**
     * Deletes the given user id using the stored token; there is no resume step.
     */
    public Observable<ResponseSuccess> deleteUser(String userId) {
        int step = stepMirror + 71;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteSource.deleteUser(getToken(), userId);
            throw null;
        }
        return remoteSource.deleteUser(getToken(), userId);
    }

    /**
     * Sends the caller's token rather than the stored one, so this works before any session token
     * has been saved.
     */
    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String token) {
        stepCounter = (stepMirror + 27) % 128;
        Observable<ResponseFetchAllFlows> observable = remoteSource.fetchAllFlows(token);
        int step = stepMirror + 49;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int guard = 26 / 0;
        }
        return observable;
    }

    // ---- from IncodeWelcomeRepository.3.java


    private int storedIndex;
    private boolean storedFlag;
    private int storedValue;

    /**
     * Getters like this one ask localSource on every call and cache nothing, so a value written
     * through the matching setter is visible at once.
     */
    public String getBirthDate() {
        stateMarker = (stateCounter + 1) % 128;
        String birthDate = localSource.getBirthDate();
        int next = stateMarker + 117;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 67 / 0;
        }
        return birthDate;
    }

    public String getAddress() {
        int next = stateCounter + 113;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            localSource.getAddress();
            throw null;
        }
        String address = localSource.getAddress();
        int after = stateMarker + 93;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 44 / 0;
        }
        return address;
    }

    public String getCity() {
        stateCounter = (stateMarker + 31) % 128;
        Object[] args = new Object[1];
        // args[0] is assigned inside the last argument, which Java evaluates before dispatch is
        // entered, so the array already holds localSource when dispatch runs.
        String city = (String) LocalDataSource.dispatch(args, -939314329, 939314343,
                System.identityHashCode(args[0] = localSource));
        stateMarker = (stateCounter + 67) % 128;
        return city;
    }

    public String getCurp() {
        stateMarker = (stateCounter + 15) % 128;
        String curp = localSource.getCurp();
        int next = stateCounter + 39;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return curp;
    }

    /**
     * Returns the location text last stored by setCurrentLocation().
     */
    public String getCurrentLocation() {
        int next = stateCounter + 39;
        stateMarker = next % 128;
        String location;
        if (next % 2 == 0) {
            location = localSource.getCurrentLocation();
            int trap = 84 / 0;
        } else {
            location = localSource.getCurrentLocation();
        }
        int after = stateCounter + 125;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return location;
    }

    /**
     * Returns the in-memory module set by setCurrentModule(); null before the first set call.
     */
    public Modules getCurrentModule() {
        int next = stateMarker + 51;
        int value = next % 128;
        stateCounter = value;
        Modules module;
        if (next % 2 != 0) {
            module = this.modules;
            int trap = 85 / 0;
        } else {
            module = this.modules;
        }
        value += 37;
        stateMarker = value % 128;
        return module;
    }

    /**
     * The second-ID birth date is read through LocalDataSource.dispatch, with localSource both in
     * args[0] and as the identity-hash argument, in the same way as getCity().
     */
    public String getBirthDateSecondId() {
        stateCounter = (stateMarker + 71) % 128;
        Object[] args = new Object[1];
        String birthDate = (String) LocalDataSource.dispatch(args, 2040317272, -2040317252,
                System.identityHashCode(args[0] = localSource));
        int next = stateCounter + 41;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    /**
     * Rebuilds the path on each call: the images directory followed by two decoded pieces. No file
     * is created or checked here; the caller writes or reads whatever lies at this path.
     */
    public String getCroppedSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59994);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
        int size = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decodeCharString(key, offset, size, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = -1080371586 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte mask = (byte) TextUtils.indexOf("", "", 0, 0);
        short count = (short) (-85 - Color.red(0));
        int shift = Drawable.resolveOpacity(0, 0) - 58;
        int base = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1007878684;
        Object[] decodedSuffix = new Object[1];
        decodeString(seed, mask, count, shift, base, decodedSuffix);
        String path = withName.append(((String) decodedSuffix[0]).intern()).toString();
        int next = stateCounter + 87;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * The region list needs neither a session token nor a resume step.
     */
    public Observable<ResponseRegions> fetchRegions() {
        stateCounter = (stateMarker + 61) % 128;
        Observable<ResponseRegions> observable = remoteSource.getRegions();
        int next = stateCounter + 9;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Uses the caller's token rather than the stored one; state, limit and offset go straight to
     * the remote source.
     */
    public Observable<List<Workflow>> fetchWorkflows(String state, int limit, int offset, String token) {
        int next = stateCounter + 51;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteSource.fetchWorkflows(state, limit, offset, token);
            throw null;
        }
        Observable<List<Workflow>> workflows = remoteSource.fetchWorkflows(state, limit, offset, token);
        stateMarker = (stateCounter + 95) % 128;
        return workflows;
    }

    /**
     * Both ids come from the caller and no stored token is involved.
     */
    @Deprecated
    public Observable<Flow> fetchFlow(final String interviewId, final String flowId) {
        int next = stateCounter + 89;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteSource.flow(interviewId, flowId);
            throw null;
        }
        Observable<Flow> flow = remoteSource.flow(interviewId, flowId);
        stateMarker = (stateCounter + 69) % 128;
        return flow;
    }

    /**
     * Both the locale and the consent type are decoded here and handed to fetchConsent() with the
     * header language, so this request follows fetchConsent()'s resume rules.
     */
    public Observable<ResponseConsent> fetchBiometricConsent(String languageForHeader) {
        stateMarker = (stateCounter + 9) % 128;
        float length = PointF.length(0.0F, 0.0F);
        int seed = -1080371632 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        short count = (short) (115 - Color.alpha(0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 59;
        int base = 1007878763 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString(seed, mask, count, shift, base, decoded);
        String locale = ((String) decoded[0]).intern();
        int secondSeed = TextUtils.indexOf("", '0', 0, 0) - 1080371623;
        byte secondMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short secondCount = (short) (56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int secondShift = ExpandableListView.getPackedPositionChild(0L) - 57;
        int secondBase = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1007878765;
        Object[] secondDecoded = new Object[1];
        decodeString(secondSeed, secondMask, secondCount, secondShift, secondBase, secondDecoded);
        Observable<ResponseConsent> observable = fetchConsent(languageForHeader, locale,
                ((String) secondDecoded[0]).intern());
        stateMarker = (stateCounter + 79) % 128;
        return observable;
    }

    /**
     * The five-element array for RemoteDataSource.dispatch holds source, token, header language,
     * locale and consent type in that order. On resume, fetchConsentForSession() calls this method
     * again with the same three strings.
     */
    public Observable<ResponseConsent> fetchConsent(String languageForHeader, String locale, String consentType) {
        int next = stateCounter + 3;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            return resumeOnboarding().flatMap(
                    start -> fetchConsentForSession(languageForHeader, locale, consentType, start));
        }
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = languageForHeader;
        args[3] = locale;
        args[4] = consentType;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -984066035, 984066038,
                System.identityHashCode(source));
        int after = stateCounter + 25;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Inverted resume pattern for a Single: the dispatch request is built at once when no resume
     * is needed, otherwise singleOrError() and getCombinedConsentForSession() repeat the call
     * after the token is saved.
     */
    public Single<ResponseCombinedConsent> getCombinedConsent(String languageForHeader, String locale) {
        if (!needsResume()) {
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            args[2] = languageForHeader;
            args[3] = locale;
            Single single = (Single) RemoteDataSource.dispatch(args, -1065619442, 1065619442,
                    System.identityHashCode(source));
            stateMarker = (stateCounter + 99) % 128;
            return single;
        }
        int next = stateMarker + 55;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            resumeOnboarding().singleOrError().flatMap(
                    start -> getCombinedConsentForSession(languageForHeader, locale, start));
            throw null;
        }
        return resumeOnboarding().singleOrError().flatMap(
                start -> getCombinedConsentForSession(languageForHeader, locale, start));
    }

    /**
     * No resume step: the flow configuration request is built through RemoteDataSource.dispatch
     * with the stored token.
     */
    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int next = stateCounter + 53;
        stateMarker = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            return (Observable) RemoteDataSource.dispatch(args, -2143955920, 2143955931,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -2143955920, 2143955931,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * Same dispatch shape as fetchFlowConfiguration(), with its own selector pair, for the flow
     * indexes.
     */
    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int next = stateMarker + 79;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            Observable observable = (Observable) RemoteDataSource.dispatch(args, -1188699582, 1188699596,
                    System.identityHashCode(source));
            stateCounter = (stateMarker + 29) % 128;
            return observable;
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -1188699582, 1188699596,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * Resume pattern in method-reference form; finishOnboardingForSession() ignores the start and
     * calls this method again.
     */
    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        stateMarker = (stateCounter + 115) % 128;
        if (needsResume()) {
            stateMarker = (stateCounter + 35) % 128;
            return resumeOnboarding().flatMap(this::finishOnboardingForSession);
        }
        Observable<ResponseFinishOnboarding> observable = remoteSource.finishOnboarding(getToken());
        int next = stateCounter + 21;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Requests a new interview code with the stored token; no resume step.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        stateCounter = (stateMarker + 95) % 128;
        Observable<ResponseGenerateInterviewCode> observable = remoteSource.interviewCode(getToken());
        int next = stateMarker + 39;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return observable;
    }

    /**
     * Requests a video-selfie upload URL with the stored token; no resume step.
     */
    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        stateMarker = (stateCounter + 73) % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable = remoteSource.videoSelfieUrl(getToken());
        int next = stateMarker + 65;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 14 / 0;
        }
        return observable;
    }

    /**
     * Both arguments pass straight to the remote source. This call takes no token from the
     * repository and does not check needsResume().
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            @NonNull String fileName, @NonNull String contentType) {
        int next = stateMarker + 67;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            remoteSource.sessionRecordingUrl(fileName, contentType);
            throw null;
        }
        Single<ResponseGenerateSessionRecordingUrl> single =
                remoteSource.sessionRecordingUrl(fileName, contentType);
        stateCounter = (stateMarker + 111) % 128;
        return single;
    }

    /**
     * Resumes first when needed, then delegates to the one-argument getImages(), which also saves
     * each returned image under the images directory.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] images) {
        stateMarker = (stateCounter + 99) % 128;
        if (needsResume()) {
            int next = stateMarker + 27;
            stateCounter = next % 128;
            Observable observable;
            if (next % 2 != 0) {
                observable = resumeOnboarding().flatMap(start -> getImagesForSession(images, start));
                int trap = 49 / 0;
            } else {
                observable = resumeOnboarding().flatMap(start -> getImagesForSession(images, start));
            }
            return observable;
        }
        return getImages(images);
    }

    /**
     * In capture-only mode no request is made: the returned observable fails on subscription with
     * an IllegalStateException carrying a decoded message. Otherwise the caller's interview id is
     * sent with false as the second argument.
     */
    public Observable<ResponseOCRData> fetchOCRData(final String interviewId) {
        int next = stateMarker + 67;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            shouldSkipRemoteRequests();
            throw null;
        }
        if (shouldSkipRemoteRequests()) {
            char key = (char) (22142 - (android.os.Process.myPid() >> 22));
            int offset = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            int size = 45 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeCharString(key, offset, size, decoded);
            String message = ((String) decoded[0]).intern();
            return Observable.error(new IllegalStateException(message));
        }
        Observable<ResponseOCRData> ocrData = remoteSource.fetchOcrData(interviewId, false);
        stateCounter = (stateMarker + 27) % 128;
        return ocrData;
    }

    /**
     * On the direct path each summary response is mapped with the given result through
     * toIdSummary() into a ResultPair; when a resume is needed, the call continues through
     * fetchIdSummaryForSession() with the start response.
     */
    public Observable<ResultPair> fetchIdSummary(final IdProcessResult idSummaryResult) {
        stateCounter = (stateMarker + 109) % 128;
        if (!needsResume()) {
            return remoteSource.getIdSummary(getToken()).map(
                    summary -> toIdSummary(idSummaryResult, summary));
        }
        int next = stateMarker + 73;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            Observable observable = resumeOnboarding().flatMap(
                    start -> fetchIdSummaryForSession(idSummaryResult, start));
            int trap = 19 / 0;
            return observable;
        }
        return resumeOnboarding().flatMap(start -> fetchIdSummaryForSession(idSummaryResult, start));
    }

    /**
     * executeWithToken() supplies the token to the remote fetchFeatureConfig request, and
     * toFeatureFlags() turns the returned list into the feature map.
     */
    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        stateCounter = (stateMarker + 1) % 128;
        Observable observable = executeWithToken(remoteSource::fetchFeatureConfig)
                .map(list -> toFeatureFlags(list));
        stateMarker = (stateCounter + 69) % 128;
        return observable;
    }

    /**
     * Returns the custom configuration Single that RemoteDataSource.dispatch builds with the
     * stored token; no resume step.
     */
    public Single<Map<String, Object>> getCustomConfig() {
        int next = stateCounter + 103;
        stateMarker = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            return (Single) RemoteDataSource.dispatch(args, -1805815223, 1805815235,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        Single single = (Single) RemoteDataSource.dispatch(args, -1805815223, 1805815235,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * The blocklist request carries a parameter from SecurityUtils instead of the session token,
     * so it works without a started session.
     */
    public Observable<ResponseBody> getBlocklistTemplates() {
        int next = stateCounter + 81;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteSource.blocklistTemplates(SecurityUtils.getBlocklistParam());
            throw null;
        }
        return remoteSource.blocklistTemplates(SecurityUtils.getBlocklistParam());
    }

    /**
     * Reads every stored template through LocalDataSource.dispatch, with localSource as args[0]
     * and as the identity-hash argument.
     */
    public List<TemplateModel> getAllTemplates() {
        int next = stateCounter + 117;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[1];
            List list = (List) LocalDataSource.dispatch(args, 1247224778, -1247224776,
                    System.identityHashCode(args[0] = localSource));
            throw null;
        }
        Object[] args = new Object[1];
        List list = (List) LocalDataSource.dispatch(args, 1247224778, -1247224776,
                System.identityHashCode(args[0] = localSource));
        stateCounter = (stateMarker + 103) % 128;
        return list;
    }

    /**
     * In-memory value written by setCurrentScreenName(); null until the first call.
     */
    public ScreenName getCurrentScreenName() {
        int next = stateCounter + 97;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return currentScreen;
    }

    // Counters advanced on every call; the parity branches that throw are part of the control-flow obfuscation.
    private static int stateCounter;
    private static int stateMarker;

    // ---- from IncodeWelcomeRepository.4.java

    // Rolling counters updated on every call; their parity picks the branch taken.
    private static int sequence;
    private static int sequenceMark;
    private int pageOffset;
    private boolean spoofEnabled;
    private int facingIndex;

    /**
     * Returns the local Maybe unchanged. By Maybe rules it yields one list, no value or an error,
     * so a subscriber should also handle completion without a value.
     */
    public Maybe<List<FaceInfo>> getFaces() {
        int i = sequence + 7;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localSource.getFaces();
            throw null;
        }
        return localSource.getFaces();
    }

    /**
     * Local lookup keyed by the customer UUID; the Maybe is returned unchanged.
     */
    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerUUID) {
        int i = sequenceMark + 19;
        sequence = i % 128;
        if (i % 2 != 0) {
            localSource.getFacesByCustomerId(customerUUID);
            throw null;
        }
        return localSource.getFacesByCustomerId(customerUUID);
    }

    /**
     * Sends two tokens: the stored session token first and the caller's token second.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token) {
        int i = sequence + 119;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            remoteSource.queueIndex(getToken(), token);
            throw null;
        }
        return remoteSource.queueIndex(getToken(), token);
    }

    /**
     * Returns the token
     */
    @Deprecated
    public String getCustomerToken() {
        int i = sequence + 77;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localSource.getCustomerToken();
            throw null;
        }
        String customerToken = localSource.getCustomerToken();
        sequence = ((sequenceMark + 108) - 93) % 128;
        return customerToken;
    }

    public String getFirstName() {
        int i = sequence + 123;
        sequenceMark = i % 128;
        String firstName;
        if (i % 2 == 0) {
            firstName = localSource.getFirstName();
            int i1 = 44 / 0;
        } else {
            firstName = localSource.getFirstName();
        }
        int i2 = sequenceMark + 19;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return firstName;
    }

    public String getGivenNameMrz() {
        int i = sequenceMark + 31;
        sequence = i % 128;
        if (i % 2 != 0) {
            localSource.getGivenNameMrz();
            throw null;
        }
        return localSource.getGivenNameMrz();
    }

    /**
     * Read by loginFaceOneToOne() when the caller passes no customer id; set after an approval
     * through dispatch selector 5.
     */
    public String getCustomerUUID() {
        int i = sequence + 71;
        sequenceMark = i % 128;
        String customerUUID;
        if (i % 2 == 0) {
            customerUUID = localSource.getCustomerUUID();
            int i1 = 5 / 0;
        } else {
            customerUUID = localSource.getCustomerUUID();
        }
        int i2 = sequence + 89;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return customerUUID;
    }

    /**
     * Looks up in the local store the customer UUID linked to a template id; the Maybe lets the
     * lookup finish with no value.
     */
    public Maybe<String> getCustomerUUIDByTemplateId(String relatedTemplateId) {
        int i = sequenceMark + 95;
        sequence = i % 128;
        Maybe<String> customerUUID;
        if (i % 2 != 0) {
            customerUUID = localSource.getCustomerUUIDByTemplateId(relatedTemplateId);
            int i2 = 54 / 0;
        } else {
            customerUUID = localSource.getCustomerUUIDByTemplateId(relatedTemplateId);
        }
        return customerUUID;
    }

    /**
     * Read by sendDeviceInfo(), which sends it in one request with the stored token.
     */
    public DeviceFingerprint getDeviceFingerprint() {
        sequence = (sequenceMark + 87) % 128;
        DeviceFingerprint deviceFingerprint = localSource.getDeviceFingerprint();
        int i2 = sequence + 111;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 66 / 0;
        }
        return deviceFingerprint;
    }

    public String getDocumentNumber() {
        sequenceMark = (sequence + 57) % 128;
        String documentNumber = localSource.getDocumentNumber();
        sequenceMark = (sequence + 117) % 128;
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        sequenceMark = (sequence + 59) % 128;
        // Static dispatch into LocalDataSource selected by numeric keys
        Object[] os = new Object[1];
        String documentNumberSecondId = (String) LocalDataSource.dispatch(os, 1970093660, -1970093660,
                System.identityHashCode(os[0] = localSource));
        int i3 = sequenceMark + 67;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 18 / 0;
        }
        return documentNumberSecondId;
    }

    /**
     * Returns the directory object from the local source; this method neither creates nor checks
     * it.
     */
    public File getDownloadsDirectory() {
        int i = sequence + 19;
        sequenceMark = i % 128;
        File downloadsDirectory;
        if (i % 2 == 0) {
            downloadsDirectory = localSource.getDownloadsDirectory();
            int i2 = 68 / 0;
        } else {
            downloadsDirectory = localSource.getDownloadsDirectory();
        }
        int i3 = sequence + 81;
        sequenceMark = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 87 / 0;
        }
        return downloadsDirectory;
    }

    /**
     * Returns the in-memory count maintained by incEditOcrViewsCount() and
     * clearEditOcrViewsCount().
     */
    public int getEditOcrViewsCount() {
        int currentSequence = sequence;
        int count = this.editOcrViewsCount;
        sequenceMark = (currentSequence + 41) % 128;
        return count;
    }

    /**
     * Packs source, token, report text and zip file for RemoteDataSource.dispatch; there is no
     * resume step and the zip file is passed as given.
     */
    public Observable<ResponseEventReport> getEventReport(String idScanSdkEventReport, File zipFile) {
        sequenceMark = (sequence + 89) % 128;
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteSource);
        os[1] = getToken();
        os[2] = idScanSdkEventReport;
        os[3] = zipFile;
        Observable eventReport = (Observable) RemoteDataSource.dispatch(os, -1040156742, 1040156760,
                System.identityHashCode(source));
        sequenceMark = (sequence + 65) % 128;
        return eventReport;
    }

    /**
     * In capture-only mode a plain new Object() is emitted instead of a signature response, so
     * subscribers should not cast the item without a check. Otherwise the stored token goes to the
     * remote signature request.
     */
    public Observable<?> getEventsSignature() {
        sequenceMark = (sequence + 103) % 128;
        if (shouldSkipRemoteRequests()) {
            return Observable.just(new Object());
        }
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteSource);
        os[1] = getToken();
        Observable eventsSignature = (Observable) RemoteDataSource.dispatch(os, -233195932, 233195940,
                System.identityHashCode(source));
        sequenceMark = (sequence + 23) % 128;
        return eventsSignature;
    }

    public String getExpireAt() {
        sequence = (sequenceMark + 109) % 128;
        String expireAt = localSource.getExpireAt();
        sequence = (sequenceMark + 125) % 128;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = sequenceMark + 9;
        sequence = i % 128;
        String expireAtSecondId;
        if (i % 2 != 0) {
            expireAtSecondId = localSource.getExpireAtSecondId();
            int i2 = 74 / 0;
        } else {
            expireAtSecondId = localSource.getExpireAtSecondId();
        }
        return expireAtSecondId;
    }

    /**
     * Read, together with the interview id and external id, by resumeOnboarding() and
     * resumeOnboardingSingle() when the session is restarted.
     */
    public String getExternalCustomerId() {
        sequenceMark = (sequence + 121) % 128;
        String externalCustomerId = localSource.getExternalCustomerId();
        int i = sequence + 105;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return externalCustomerId;
    }

    /**
     * Passed to remoteSource.startOnboarding() by both resume methods as the second argument.
     */
    public String getExternalId() {
        sequence = (sequenceMark + 23) % 128;
        String externalId = localSource.getExternalId();
        sequenceMark = (sequence + 71) % 128;
        return externalId;
    }

    /**
     * In capture-only mode a response built with an empty string is returned without contacting
     * the server; uploadExternalScreenshot() skips its upload in the same mode.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String screen) {
        int i = sequence + 85;
        sequenceMark = i % 128;
        boolean skipUpload = shouldSkipRemoteRequests();
        if (i % 2 == 0) {
            int i1 = 97 / 0;
        }
        if (skipUpload) {
            return Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        Observable<ResponseExternalScreenGenerateUploadUrl> uploadUrl =
                remoteSource.generateExternalScreenUploadUrl(getToken(), screen);
        int i2 = sequence + 109;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return uploadUrl;
    }

    /**
     * All four values come from the caller; no session token is used, so this works outside a
     * started session.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String customerId, String image, String identityCode, String identityNumber) {
        int i = sequenceMark + 111;
        sequence = i % 128;
        Observable<ResponseFaceTemplate> faceTemplate;
        if (i % 2 != 0) {
            faceTemplate = remoteSource.getFaceTemplate(customerId, image, identityCode, identityNumber);
            int i2 = 41 / 0;
        } else {
            faceTemplate = remoteSource.getFaceTemplate(customerId, image, identityCode, identityNumber);
        }
        sequence = (sequenceMark + 79) % 128;
        return faceTemplate;
    }

    /**
     * The images directory followed by two decoded pieces, rebuilt on every call; the file may not
     * exist yet.
     */
    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59994 - MotionEvent.axisFromString(""));
        int i = ExpandableListView.getPackedPositionGroup(0L) + 85;
        int i1 = Color.blue(0) + 1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30111);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeCharString(c1, deadChar, i2, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        int i3 = sequenceMark + 47;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return path;
    }

    /**
     * Builds the second ID's face-crop path the same way: images directory plus two decoded
     * pieces, with nothing created on disk.
     */
    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (59996 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = 85 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int i1 = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        float minVolume1 = AudioTrack.getMinVolume();
        int i2 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 1080371586;
        byte keyCode = (byte) KeyEvent.keyCodeFromString("");
        short tapOffset = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 80);
        int i3 = View.MeasureSpec.getMode(0) - 58;
        int i4 = 1007878659 - View.combineMeasuredStates(0, 0);
        Object[] os1 = new Object[1];
        decodeString(i2, keyCode, tapOffset, i3, i4, os1);
        String str = builder1.append(((String) os1[0]).intern()).toString();
        int i5 = sequenceMark + 53;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Builds the full-frame selfie path from the images directory plus two decoded pieces; nothing
     * is written here.
     */
    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59996);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 85 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = View.MeasureSpec.getMode(0) + 86;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        sequence = (sequenceMark + 97) % 128;
        return path;
    }

    public String getFullName() {
        int i = sequence + 1;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localSource.getFullName();
            throw null;
        }
        String fullName = localSource.getFullName();
        int i3 = sequenceMark + 59;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return fullName;
    }

    public String getFullNameSecondId() {
        int i = sequenceMark + 121;
        sequence = i % 128;
        if (i % 2 != 0) {
            localSource.getFullNameSecondId();
            throw null;
        }
        return localSource.getFullNameSecondId();
    }

    /**
     * Gender is read through LocalDataSource.dispatch rather than a named getter; the cast expects
     * a String or null back.
     */
    public String getGender() {
        int i = sequence + 91;
        sequenceMark = i % 128;
        String gender;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            gender = (String) LocalDataSource.dispatch(os, -1296822568, 1296822598,
                    System.identityHashCode(os[0] = localSource));
            int i2 = 37 / 0;
        } else {
            Object[] os = new Object[1];
            gender = (String) LocalDataSource.dispatch(os, -1296822568, 1296822598,
                    System.identityHashCode(os[0] = localSource));
        }
        int i3 = sequence + 59;
        sequenceMark = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 32 / 0;
        }
        return gender;
    }

    /**
     * Returns the value that setHouseNumber() stored.
     */
    public String getHouseNumber() {
        int i = sequenceMark + 75;
        sequence = i % 128;
        String houseNumber;
        if (i % 2 != 0) {
            houseNumber = localSource.getHouseNumber();
            int i2 = 66 / 0;
        } else {
            houseNumber = localSource.getHouseNumber();
        }
        sequenceMark = (sequence + 57) % 128;
        return houseNumber;
    }

    @Nullable
    public IdScanResult getIdBackResult() {
        sequence = (sequenceMark + 57) % 128;
        IdScanResult idBackResult = localSource.getIdBackResult();
        int i2 = sequence + 37;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return idBackResult;
    }

    public String getIdCic() {
        int i = sequenceMark + 107;
        sequence = i % 128;
        if (i % 2 != 0) {
            localSource.getIdCic();
            throw null;
        }
        return localSource.getIdCic();
    }

    /**
     * A null front result is what fetchIdSummaryIfNeeded() and persistIdSummary() test to decide
     * whether the server summary must fill the ID results.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = sequenceMark + 107;
        sequence = i % 128;
        IdScanResult idFrontResult;
        if (i % 2 != 0) {
            idFrontResult = localSource.getIdFrontResult();
            int i2 = 16 / 0;
        } else {
            idFrontResult = localSource.getIdFrontResult();
        }
        return idFrontResult;
    }

    @Nullable
    public IdScan.IdType getIdType(IdCategory category) {
        sequenceMark = (sequence + 33) % 128;
        IdScan.IdType idType = localSource.getIdType(category);
        sequence = (sequenceMark + 75) % 128;
        return idType;
    }

    /**
     * Checks in order: capture-only mode returns an empty ResponseGetImages, a needed resume goes
     * through getImagesAfterResume(), and only otherwise is the request built with token, types
     * and flag. Unlike the one-argument getImages(), nothing is saved to disk here.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] types, boolean flag) {
        sequenceMark = (sequence + 117) % 128;
        if (shouldSkipRemoteRequests()) {
            return Observable.just(new ResponseGetImages());
        }
        if (!needsResume()) {
            Object[] os = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteSource);
            os[1] = getToken();
            os[2] = types;
            os[3] = flag;
            return (Observable) RemoteDataSource.dispatch(os, 1665108355, -1665108354,
                    System.identityHashCode(source));
        }
        int i = sequenceMark + 71;
        sequence = i % 128;
        Observable images;
        if (i % 2 != 0) {
            images = resumeOnboarding().flatMap(start -> getImagesAfterResume(types, flag, start));
            int i1 = 98 / 0;
        } else {
            images = resumeOnboarding().flatMap(start -> getImagesAfterResume(types, flag, start));
        }
        return images;
    }

    /**
     * Every path builder, saveFaceCrop(), saveImages() and resetSession() start from this
     * directory, so changing it moves all image, video and audio files together.
     */
    public File getImagesDirectory() {
        int i = sequence + 63;
        sequenceMark = i % 128;
        File imagesDirectory;
        if (i % 2 == 0) {
            imagesDirectory = localSource.getImagesDirectory();
            int i2 = 33 / 0;
        } else {
            imagesDirectory = localSource.getImagesDirectory();
        }
        sequence = (sequenceMark + 75) % 128;
        return imagesDirectory;
    }

    public File getInternalImagesDirectory() {
        int i = sequence + 5;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localSource.getInternalImagesDirectory();
            throw null;
        }
        return localSource.getInternalImagesDirectory();
    }


    // ---- from IncodeWelcomeRepository.5.java


    // Counters that are stepped on almost every call; their parity picks the branch taken.
    private static int flowCounter;

    private static int flowIndex;

    private static int auxCounter;

    private static int auxIndex;


    private boolean commonConfigFlag;

    private boolean statusFlag;


    private boolean pending;




    /**
     * Stored interview code, written from every start or resume response and cleared by
     * resetSession().
     */
    public String getInterviewCode() {
        int i = flowCounter + 71;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            localSource.getInterviewCode();
            throw null;
        }
        String interviewCode = localSource.getInterviewCode();
        flowCounter = (flowIndex + 31) % 128;
        return interviewCode;
    }

    /**
     * One of the two values needsResume() tests; read through LocalDataSource.dispatch with
     * localSource in args[0].
     */
    public String getInterviewId() {
        int i = flowIndex + 93;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 418912719, -418912704,
                    System.identityHashCode(os[0] = localSource));
            throw null;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 418912719, -418912704,
                System.identityHashCode(os[0] = localSource));
    }

    public String getInterviewSessionId() {
        int i = flowCounter + 51;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            localSource.getInterviewSessionId();
            throw null;
        }
        return localSource.getInterviewSessionId();
    }

    /**
     * Read through LocalDataSource.dispatch; setInterviewToken() writes the value through a named
     * setter.
     */
    public String getInterviewToken() {
        int i = flowIndex + 115;
        flowCounter = i % 128;
        String interviewToken;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            interviewToken = (String) LocalDataSource.dispatch(os, -529086959, 529086987,
                    System.identityHashCode(os[0] = localSource));
            int i1 = 60 / 0;
        } else {
            Object[] os = new Object[1];
            interviewToken = (String) LocalDataSource.dispatch(os, -529086959, 529086987,
                    System.identityHashCode(os[0] = localSource));
        }
        return interviewToken;
    }

    /**
     * Fetches interviewer details through RemoteDataSource.dispatch with the stored token; no
     * resume step.
     */
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        flowCounter = (flowIndex + 51) % 128;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteSource);
        os[1] = getToken();
        Observable<ResponseGetInterviewerInfo> interviewerInfo = (Observable<ResponseGetInterviewerInfo>) RemoteDataSource.dispatch(os,
                -153802172, 153802188, System.identityHashCode(source));
        int i = flowIndex + 59;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return interviewerInfo;
    }

    public String getIssuingCountry() {
        flowIndex = (flowCounter + 17) % 128;
        String issuingCountry = localSource.getIssuingCountry();
        flowIndex = (flowCounter + 39) % 128;
        return issuingCountry;
    }

    /**
     * Read through LocalDataSource.dispatch; setLastName() also writes through dispatch, with its
     * own selector pair.
     */
    public String getLastName() {
        flowCounter = (flowIndex + 93) % 128;
        Object[] os = new Object[1];
        String lastName = (String) LocalDataSource.dispatch(os, -1426904536, 1426904542,
                System.identityHashCode(os[0] = localSource));
        flowCounter = (flowIndex + 125) % 128;
        return lastName;
    }

    public String getLastNameMrz() {
        int i = flowCounter + 99;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 552013143, -552013120,
                    System.identityHashCode(os[0] = localSource));
            throw null;
        }
        Object[] os = new Object[1];
        String lastNameMrz = (String) LocalDataSource.dispatch(os, 552013143, -552013120,
                System.identityHashCode(os[0] = localSource));
        int i1 = flowCounter + 71;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return lastNameMrz;
    }

    public String getMiddleName() {
        flowIndex = (flowCounter + 5) % 128;
        String middleName = localSource.getMiddleName();
        int i = flowIndex + 29;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return middleName;
    }

    /**
     * Returns the path stored by setModelAndLibsPath().
     */
    public String getModelAndLibsPath() {
        flowCounter = (flowIndex + 9) % 128;
        String modelAndLibsPath = localSource.getModelAndLibsPath();
        flowIndex = (flowCounter + 5) % 128;
        return modelAndLibsPath;
    }

    /**
     * Returns the NFC id type written by persistNfcIdType().
     */
    public IdScan.IdType getNfcIdType() {
        flowCounter = (flowIndex + 113) % 128;
        IdScan.IdType nfcIdType = localSource.getNfcIdType();
        flowIndex = (flowCounter + 97) % 128;
        return nfcIdType;
    }

    /**
     * Raw in-memory attempt count; canRetryNfcScan() applies the limit of 5 to it.
     */
    public int getNfcScanAttemptCount() {
        int i = flowCounter + 123;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return nfcScanAttemptCount;
    }

    /**
     * Builds the path of the NFC selfie image inside the images directory.
     */
    public String getNfcSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) (59996 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i = 85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i1 = maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = ExpandableListView.getPackedPositionType(0L) - 1080371591;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61);
        int i3 = TextUtils.getOffsetBefore("", 0) - 58;
        float maxVolume2 = AudioTrack.getMaxVolume();
        int i4 = 1007878691 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeString(i2, b, s, i3, i4, os1);
        String path = builder1.append(((String) os2[0]).intern()).toString();
        flowIndex = (flowCounter + 21) % 128;
        return path;
    }

    /**
     * In-memory value from the latest start or resume response; null until one arrives.
     */
    public String getOptInCompanyName() {
        int index = flowIndex;
        String companyName = this.optInCompanyName;
        int i = index + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return companyName;
    }

    /**
     * Resume pattern; getPaymentProofInfoOnStart() calls this method again after the token is
     * saved.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        flowCounter = (flowIndex + 25) % 128;
        if (needsResume()) {
            flowCounter = (flowIndex + 69) % 128;
            IncodeWelcomeRepository repository = this;
            Observable flatMap = resumeOnboarding().flatMap(start -> repository.getPaymentProofInfoOnStart(start));
            flowCounter = (flowIndex + 1) % 128;
            return flatMap;
        }
        return remoteSource.getPaymentProofInfo(getToken());
    }

    /**
     * Returns whatever persistCommonConfig() last saved in the local source.
     */
    public CommonConfig getPersistedCommonConfig() {
        int i = flowIndex + 101;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localSource.getPersistedCommonConfig();
            throw null;
        }
        CommonConfig commonConfig = localSource.getPersistedCommonConfig();
        flowIndex = (flowCounter + 19) % 128;
        return commonConfig;
    }

    /**
     * Returns the Single from LocalDataSource.dispatch that carries the feature map
     * persistFeatureConfig() saved.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = flowCounter + 85;
        flowIndex = i % 128;
        Single<Map<String, Boolean>> featureConfig;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            featureConfig = (Single<Map<String, Boolean>>) LocalDataSource.dispatch(os, -2017407206, 2017407228,
                    System.identityHashCode(os[0] = localSource));
            int i1 = 98 / 0;
        } else {
            Object[] os = new Object[1];
            featureConfig = (Single<Map<String, Boolean>>) LocalDataSource.dispatch(os, -2017407206, 2017407228,
                    System.identityHashCode(os[0] = localSource));
        }
        int i1 = flowIndex + 115;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return featureConfig;
    }

    /**
     * Returns the start response saved by persistServerConfig().
     */
    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = flowIndex + 109;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localSource.getPersistedServerConfig();
            throw null;
        }
        ResponseOnboardingStart serverConfig = localSource.getPersistedServerConfig();
        flowIndex = (flowCounter + 9) % 128;
        return serverConfig;
    }

    /**
     * Returns the session config saved by persistSessionConfig().
     */
    public SessionConfig getPersistedSessionConfig() {
        int i = flowCounter + 55;
        flowIndex = i % 128;
        SessionConfig sessionConfig;
        if (i % 2 == 0) {
            sessionConfig = localSource.getPersistedSessionConfig();
            int i1 = 84 / 0;
        } else {
            sessionConfig = localSource.getPersistedSessionConfig();
        }
        return sessionConfig;
    }

    /**
     * Proof-of-address fields are filled only by publishOcrData() when the OCR data carries
     * statement address fields, and cleared by clearPersonalData().
     */
    public String getPoaCity() {
        flowIndex = (flowCounter + 85) % 128;
        String poaCity = localSource.getPoaCity();
        int i = flowIndex + 71;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return poaCity;
    }

    public String getPoaPostalCode() {
        flowIndex = (flowCounter + 77) % 128;
        Object[] os = new Object[1];
        String poaPostalCode = (String) LocalDataSource.dispatch(os, 1285591188, -1285591184,
                System.identityHashCode(os[0] = localSource));
        flowCounter = (flowIndex + 21) % 128;
        return poaPostalCode;
    }

    public String getPoaState() {
        flowCounter = (flowIndex + 9) % 128;
        String poaState = localSource.getPoaState();
        flowIndex = (flowCounter + 61) % 128;
        return poaState;
    }

    public String getPoaStreet() {
        int i = flowCounter + 67;
        flowIndex = i % 128;
        String poaStreet;
        if (i % 2 == 0) {
            poaStreet = localSource.getPoaStreet();
            int i1 = 21 / 0;
        } else {
            poaStreet = localSource.getPoaStreet();
        }
        return poaStreet;
    }

    public String getPostalCode() {
        int i = flowIndex + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localSource.getPostalCode();
            throw null;
        }
        String postalCode = localSource.getPostalCode();
        flowIndex = (flowCounter + 31) % 128;
        return postalCode;
    }

    /**
     * Returns the raw key body requested with the stored token; parsing is left to the caller.
     */
    public Single<ResponseBody> getPublicKeyE2EE() {
        flowCounter = (flowIndex + 101) % 128;
        Single<ResponseBody> publicKey = remoteSource.getPublicKeyE2EE(getToken());
        flowIndex = (flowCounter + 125) % 128;
        return publicKey;
    }

    /**
     * The int and the boolean are sent unchanged with the stored token; no resume step.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        flowIndex = (flowCounter + 81) % 128;
        Observable<ResponseVideoSelfieQuestions> questions = remoteSource.questionAndAnswer(getToken(), i, z);
        flowIndex = (flowCounter + 65) % 128;
        return questions;
    }

    /**
     * API call to get results
     *
     * @param isUserInitiated If true, polls the finish status before mapping it to results
     */
    public Observable<ResponseResults> getResults(boolean isUserInitiated) {
        // Three paths: a needed resume goes through resumeResults(), which calls this method
        // again; a call that is not user-initiated fetches the results once; otherwise the finish
        // status is polled first.
        flowCounter = (flowIndex + 19) % 128;
        if (needsResume()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.resumeResults(isUserInitiated, start));
        }
        if (!isUserInitiated) {
            return remoteSource.getResults(getToken());
        }
        flowCounter = (flowIndex + 27) % 128;
        IncodeWelcomeRepository repository = this;
        // Polling chain on the io scheduler: repeatWhen() re-subscribes as repeatOnboarding()
        // signals, takeUntil() completes once isStopped() is true, filter() passes a response once
        // isFinished() is true (finished, or the seventh poll), flatMap() turns it into the
        // results request, and doOnTerminate() runs clearPending() on completion or error.
        return remoteSource.isManualCorrectionFinished(getToken())
                .subscribeOn(Schedulers.io())
                .repeatWhen(observable -> repeatOnboarding(observable))
                .takeUntil(response -> {
                    return repository.isStopped(response);
                })
                .filter(response -> repository.isFinished(response))
                .flatMap(response -> repository.mapFinished(isUserInitiated, response))
                .doOnTerminate(() -> repository.clearPending());
    }

    /**
     * Returns the directory object from the local source; nothing is created here.
     */
    public File getScreenRecordingsDirectory() {
        int i = flowCounter + 105;
        flowIndex = i % 128;
        File directory;
        if (i % 2 == 0) {
            directory = localSource.getScreenRecordingsDirectory();
            int i1 = 65 / 0;
        } else {
            directory = localSource.getScreenRecordingsDirectory();
        }
        return directory;
    }

    public String getState() {
        flowCounter = (flowIndex + 53) % 128;
        String state = this.localSource.getState();
        flowIndex = (flowCounter + 121) % 128;
        return state;
    }

    public String getStreet() {
        flowIndex = (flowCounter + 3) % 128;
        String street = localSource.getStreet();
        int i = flowIndex + 89;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return street;
    }

    /**
     * Returns the template the local source holds; getAllTemplates() reads the whole list instead.
     */
    public TemplateModel getTemplate() {
        flowCounter = (flowIndex + 81) % 128;
        TemplateModel template = localSource.getTemplate();
        flowCounter = (flowIndex + 93) % 128;
        return template;
    }

    /**
     * Asks the local source on every call and keeps no copy, so setToken() takes effect for every
     * request built afterwards. needsResume() combines this value with the interview id.
     */
    public String getToken() {
        flowIndex = (flowCounter + 23) % 128;
        String token = this.localSource.getToken();
        flowCounter = (flowIndex + 3) % 128;
        return token;
    }

    /**
     * Builds the video-selfie path from the images directory plus two decoded pieces, rebuilt on
     * every call.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (Color.alpha(0) + 59995);
        int i = 85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = -1080371615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte b = (byte) Color.green(0);
        short s = (short) (63 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 58;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1007878699;
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeString(i2, b, s, i3, i4, os1);
        String path = builder1.append(((String) os2[0]).intern()).toString();
        flowIndex = (flowCounter + 121) % 128;
        return path;
    }

    /**
     * Builds the temporary video-selfie path the same way, from the images directory and two
     * decoded pieces.
     */
    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (-16717221 - Color.rgb(0, 0, 0));
        int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 85;
        int i1 = -TextUtils.lastIndexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (45817 - ExpandableListView.getPackedPositionGroup(0L));
        int i2 = 103 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i3 = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        flowIndex = (flowCounter + 45) % 128;
        return path;
    }

    /**
     * Builds the audio path from the images directory and two decoded pieces; nothing is created
     * on disk.
     */
    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59995 - KeyEvent.getDeadChar(0, 0));
        int i = 85 - (ViewConfiguration.getTouchSlop() >> 8);
        int i1 = -android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeCharString(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (35976 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i2 = KeyEvent.keyCodeFromString("") + 156;
        int i3 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os1 = new Object[1];
        decodeCharString(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = flowCounter + 35;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return path;
    }

    // ---- from IncodeWelcomeRepository.6.java


    // Counters driven by the obfuscated control flow; the division traps below are intentional.
    private static int exitConfirmationState;
    private static int blurThresholdState;
    private static int delayedOnboardingIntroState;

    /**
     * Both streaming flags are kept in memory only; isVideoStreamingAvailable() needs both to be
     * true.
     */
    private boolean enoughRamAvailable;
    private boolean videoStreamingDependencyAvailable;

    /**
     * UI availability flag set by setDynamicStylingAvailable() and read by
     * isDynamicStylingAvailable(); false until set.
     */
    private boolean dynamicStylingEnabled;

    private boolean dynamicLocalisationEnabled;

    private int buildConfigValue;

    /**
     * In-memory flag written by setSkipGlareBackId() and read by isSkipGlareBackId().
     */
    private boolean skipGlareBackId;

    /**
     * Sends only the identifier; there is no session token and no resume step.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String identifier) {
        int step = exitConfirmationState + 61;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            remoteSource.initFaceAuth(identifier);
            throw null;
        }
        Observable<ResponseInitFaceAuth> initFaceAuth = remoteSource.initFaceAuth(identifier);
        blurThresholdState = (exitConfirmationState + 91) % 128;
        return initFaceAuth;
    }

    /**
     * Fetches the workflow information with the stored token; no resume step.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        blurThresholdState = (exitConfirmationState + 49) % 128;
        Observable<ResponseWorkflowInfo> observableConfig = remoteSource.fetchWorkflowInfo(getToken());
        exitConfirmationState = (blurThresholdState + 117) % 128;
        return observableConfig;
    }

    /**
     * Fetches the workflow root node with the stored token; no resume step.
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        blurThresholdState = (exitConfirmationState + 65) % 128;
        Observable<ResponseWorkflowNode> rootNode = remoteSource.getWorkflowRootNode(getToken());
        blurThresholdState = (exitConfirmationState + 81) % 128;
        return rootNode;
    }

    /**
     * Resume pattern; finishAfterResume() re-enters this method. getResults() calls the remote
     * source directly instead of going through here.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        if (needsResume()) {
            Observable flatMap = resumeOnboarding().flatMap(responseOnboardingStart -> finishAfterResume(responseOnboardingStart));
            int step = exitConfirmationState + 61;
            blurThresholdState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        Observable<ResponseFinished> finishedStatus = remoteSource.isManualCorrectionFinished(getToken());
        exitConfirmationState = (blurThresholdState + 23) % 128;
        return finishedStatus;
    }

    /**
     * The first remote argument is SecurityUtils.getSecureValue() rather than the session token;
     * the six floats, detection data, label, optional extra and auth mode pass through unchanged.
     */
    public Observable<ResponseSuccess> insertLivenessStat(float f, float f2, float f3, float f4, float f5, float f6, FaceProcessingUtils.DetectionData detectionData, String label, @Nullable String extra, SelfieScan.FaceAuthMode faceAuthMode) {
        int step = blurThresholdState + 47;
        exitConfirmationState = step % 128;
        int parity = step % 2;
        RemoteDataSource remoteSource = this.remoteSource;
        if (parity != 0) {
            remoteSource.sendLivenessStat(SecurityUtils.getSecureValue(), f, f2, f3, f4, f5, f6, detectionData, label, extra, faceAuthMode);
            throw null;
        }
        return remoteSource.sendLivenessStat(SecurityUtils.getSecureValue(), f, f2, f3, f4, f5, f6, detectionData, label, extra, faceAuthMode);
    }

    /**
     * Images directory plus two decoded pieces, rebuilt on each call; like the other path
     * builders, nothing is created.
     */
    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // Path segments are stored encoded and decoded at runtime.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59994);
        int offset = 85 - (ViewConfiguration.getScrollBarSize() >> 8);
        int length = 1 - Color.blue(0);
        Object[] out = new Object[1];
        decodeCharString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        char nameKey = (char) (TextUtils.indexOf("", "") + 18305);
        int nameOffset = KeyEvent.keyCodeFromString("") + 145;
        int nameLength = View.getDefaultSize(0, 0) + 11;
        Object[] nameOut = new Object[1];
        decodeCharString(nameKey, nameOffset, nameLength, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = blurThresholdState + 73;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        return path;
    }

    /**
     * Builds the back-ID path from the images directory and two decoded pieces; nothing is written
     * here.
     */
    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 59995);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 85;
        int length = Color.green(0) + 1;
        Object[] out = new Object[1];
        decodeCharString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        char nameKey = (char) KeyEvent.normalizeMetaState(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int nameOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134;
        int nameLength = TextUtils.lastIndexOf("", '0', 0) + 11;
        Object[] nameOut = new Object[1];
        decodeCharString(nameKey, nameOffset, nameLength, nameOut);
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
            // the unboxing. localSource is passed as args[0], and its identity hash code also
            // goes in as the last argument.
            isCameraPermissionRequested = (Boolean) LocalDataSource.dispatch(args, 240897382, -240897371,
                    System.identityHashCode(args[0] = localSource));
            int trap = 46 / 0;
        } else {
            Object[] args = new Object[1];
            isCameraPermissionRequested = (Boolean) LocalDataSource.dispatch(args, 240897382, -240897371,
                    System.identityHashCode(args[0] = localSource));
        }
        int nextStep = blurThresholdState + 17;
        exitConfirmationState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 58 / 0;
        }
        return isCameraPermissionRequested;
    }

    /**
     * Adds one attempt; canRetryNfcScan() applies the limit to the new count.
     */
    public void incNfcScanAttemptCount() {
        int state = exitConfirmationState = (blurThresholdState + 93) % 128;
        nfcScanAttemptCount++;
        int step = state + 79;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the flag stored by persistProcessNfcData().
     */
    public boolean isProcessNfcData() {
        int step = blurThresholdState + 101;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            localSource.isProcessNfcData();
            throw null;
        }
        boolean processNfcData = localSource.isProcessNfcData();
        int nextStep = blurThresholdState + 45;
        exitConfirmationState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return processNfcData;
    }

    /**
     * The dispatch result is unboxed into a boolean, so a null from the local source would throw
     * NullPointerException here.
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        exitConfirmationState = (blurThresholdState + 77) % 128;
        Object[] args = new Object[1];
        boolean isShowNfcSymbolConfirmationScreen = (Boolean) LocalDataSource.dispatch(args, -1897896929, 1897896941,
                System.identityHashCode(args[0] = localSource));
        int step = blurThresholdState + 105;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 91 / 0;
        }
        return isShowNfcSymbolConfirmationScreen;
    }

    /**
     * Adds one to the in-memory edit view counter.
     */
    public void incEditOcrViewsCount() {
        int state = blurThresholdState = (exitConfirmationState + 123) % 128;
        editOcrViewsCount++;
        int step = state + 47;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds the voice-consent selfie path from the images directory and two decoded pieces.
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 59995);
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 85;
        int length = Gravity.getAbsoluteGravity(0, 0) + 1;
        Object[] out = new Object[1];
        decodeCharString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        int seed = -1080371583 - (ViewConfiguration.getScrollBarSize() >> 8);
        byte flag = (byte) (android.os.Process.myPid() >> 22);
        short shift = (short) (KeyEvent.keyCodeFromString("") - 34);
        int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 58;
        int mask = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878726;
        Object[] nameOut = new Object[1];
        decodeString(seed, flag, shift, start, mask, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = exitConfirmationState + 21;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Builds the front-ID path from the images directory and two decoded pieces.
     */
    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (59995 - Drawable.resolveOpacity(0, 0));
        int offset = Color.blue(0) + 85;
        int length = 1 - Color.blue(0);
        Object[] out = new Object[1];
        decodeCharString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        int seed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1080371583;
        byte flag = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 105);
        int start = (byte) KeyEvent.getModifierMetaStateMask() - 57;
        int mask = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1007878715;
        Object[] nameOut = new Object[1];
        decodeString(seed, flag, shift, start, mask, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        exitConfirmationState = (blurThresholdState + 35) % 128;
        return path;
    }

    /**
     * Wraps the event and the map in an EventResult and pushes it onto IncodeWelcome's event
     * result bus with onNext; nothing goes to the server.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> hashMap) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, hashMap));
        blurThresholdState = (exitConfirmationState + 13) % 128;
    }

    /**
     * Builds the selfie path from the images directory and two decoded pieces.
     */
    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char key = (char) (59994 - TextUtils.indexOf("", '0'));
        int offset = ExpandableListView.getPackedPositionChild(0L) + 86;
        int length = 49 - AndroidCharacter.getMirror('0');
        Object[] out = new Object[1];
        decodeCharString(key, offset, length, out);
        StringBuilder prefixed = builder.append(((String) out[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char nameKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int nameOffset = 126 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int nameLength = 8 - MotionEvent.axisFromString("");
        Object[] nameOut = new Object[1];
        decodeCharString(nameKey, nameOffset, nameLength, nameOut);
        String path = prefixed.append(((String) nameOut[0]).intern()).toString();
        int step = blurThresholdState + 53;
        exitConfirmationState = step % 128;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
        return path;
    }

    /**
     * Returns the in-memory flag written by setSkipGlareBackId(); false until set.
     */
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

    /**
     * The dispatch result is unboxed into a boolean, so the local source must return a non-null
     * Boolean for this selector pair.
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        blurThresholdState = (exitConfirmationState + 13) % 128;
        Object[] args = new Object[1];
        boolean isEnabledRotationOnRetakeScreen = (Boolean) LocalDataSource.dispatch(args, 563040356, -563040349,
                System.identityHashCode(args[0] = localSource));
        blurThresholdState = (exitConfirmationState + 11) % 128;
        return isEnabledRotationOnRetakeScreen;
    }

    /**
     * In-memory flag from the latest start or resume response; false before any arrives.
     */
    public boolean isOptInEnabled() {
        int blurState = blurThresholdState;
        boolean z = optedIn;
        exitConfirmationState = (blurState + 59) % 128;
        return z;
    }

    /**
     * Returns the flag stored by persistShowRetakeScreenForAutoCapture().
     */
    public boolean isShowRetakeScreenForAutoCapture() {
        int step = exitConfirmationState + 61;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            localSource.isShowRetakeScreenForAutoCapture();
            throw null;
        }
        boolean showRetakeScreen = localSource.isShowRetakeScreenForAutoCapture();
        blurThresholdState = (exitConfirmationState + 115) % 128;
        return showRetakeScreen;
    }

    /**
     * Returns the flag stored by persistShowRetakeScreenForManualCapture().
     */
    public boolean isShowRetakeScreenForManualCapture() {
        blurThresholdState = (exitConfirmationState + 83) % 128;
        boolean showRetakeScreen = localSource.isShowRetakeScreenForManualCapture();
        exitConfirmationState = (blurThresholdState + 17) % 128;
        return showRetakeScreen;
    }

    /**
     * Returns the in-memory flag written by setEnoughRAMAvailableForStreaming().
     */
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
        boolean isExternalTokenUsed = (Boolean) LocalDataSource.dispatch(args, 1345963143, -1345963134,
                System.identityHashCode(args[0] = localSource));
        int step = exitConfirmationState + 75;
        blurThresholdState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isExternalTokenUsed;
    }

    /**
     * Example: dependency true and RAM true gives true; either one false gives false. Both flags
     * stay false until their setters run.
     */
    public boolean isVideoStreamingAvailable() {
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

    /**
     * When customerId is null the stored customer UUID is sent in its place; the other six values
     * go straight to remoteSource.loginFaceOneToOne().
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@Nullable String customerId, @Nullable String faceData, @Nullable Map<String, Float> map, @Nullable String templateData, boolean enabled, @Nullable String extra, long timestamp) {
        int exitState = exitConfirmationState;
        int step = exitState + 121;
        blurThresholdState = step % 128;
        RemoteDataSource remoteSource;
        String customerUUID;
        if (step % 2 == 0) {
            remoteSource = this.remoteSource;
            int trap = 24 / 0;
            if (customerId == null) {
                customerUUID = getCustomerUUID();
                exitConfirmationState = (blurThresholdState + 25) % 128;
            } else {
                exitState += 37;
                blurThresholdState = exitState % 128;
                customerUUID = customerId;
            }
        } else {
            remoteSource = this.remoteSource;
            if (customerId == null) {
                customerUUID = getCustomerUUID();
                exitConfirmationState = (blurThresholdState + 25) % 128;
            } else {
                exitState += 37;
                blurThresholdState = exitState % 128;
                customerUUID = customerId;
            }
        }
        return remoteSource.loginFaceOneToOne(customerUUID, faceData, map, templateData, enabled, extra, timestamp);
    }

    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceData, String extra) {
        int step = exitConfirmationState + 79;
        blurThresholdState = step % 128;
        // For local liveness, faceData goes in the first slot and the second slot plus the map
        // stay null, and no server liveness is asked for. The timestamp is the wall-clock time in
        // milliseconds at the moment of this call.
        Single<ResponseFaceLogin> login = remoteSource.loginFaceOneToN(faceData, null, null, false, extra, System.currentTimeMillis());
        int nextStep = exitConfirmationState + 25;
        blurThresholdState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * Server-liveness variant: faceData goes in the second slot together with the map and the
     * enabled flag, and the first slot stays null, the reverse of loginFaceOneToNLocalLiveness().
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String faceData, Map<String, Float> map, boolean enabled, String extra, long timestamp) {
        int step = exitConfirmationState + 37;
        blurThresholdState = step % 128;
        Single<ResponseFaceLogin> login;
        if (step % 2 == 0) {
            login = remoteSource.loginFaceOneToN(null, faceData, map, enabled, extra, timestamp);
            int trap = 61 / 0;
        } else {
            login = remoteSource.loginFaceOneToN(null, faceData, map, enabled, extra, timestamp);
        }
        int nextStep = exitConfirmationState + 55;
        blurThresholdState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 64 / 0;
        }
        return login;
    }

    /**
     * Converts the event with toInterviewEventResult() and pushes it onto IncodeWelcome's
     * interview event bus; nothing is sent to the server.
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

    // ---- from IncodeWelcomeRepository.7.java

    // Counters that drive the branch selection in the methods below
    private static int branchSeed;
    private static byte[] decodeTable;
    private static long decodeSeed_7;
    private int stepCount;
    private boolean configReady;
    private boolean screenShown;
    private int attemptCount;
    private boolean skipStep;
    private boolean sessionResumed;
    private int selectedIndex;


    /**
     * Saves through the local source; getPersistedCommonConfig() returns it later.
     */
    public void persistCommonConfig(CommonConfig config) {
        int i = branchSeed + 107;
        branchState = i % 128;
        if (i % 2 == 0) {
            localSource.saveCommonConfig(config);
            throw null;
        }
        localSource.saveCommonConfig(config);
    }

    /**
     * Hands localSource and the flag in one array to LocalDataSource.dispatch;
     * isEnabledRotationOnRetakeScreen() reads the value back through dispatch with another
     * selector pair.
     */
    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        int i = branchSeed + 49;
        branchState = i % 128;
        if (i % 2 != 0) {
            Object[] args = {localSource, enabled};
            LocalDataSource.dispatch(args, -548695181, 548695206, System.identityHashCode(localSource));
            return;
        }
        Object[] args = {localSource, enabled};
        LocalDataSource.dispatch(args, -548695181, 548695206, System.identityHashCode(localSource));
        throw null;
    }

    public void persistExternalTokenUsage(boolean used) {
        int i = branchSeed + 67;
        branchState = i % 128;
        if (i % 2 == 0) {
            localSource.saveExternalTokenUsage(used);
            int trap = 7 / 0;
        } else {
            localSource.saveExternalTokenUsage(used);
        }
    }

    /**
     * Stores the feature map that getPersistedFeatureConfig() returns later; fetchFeatureConfig()
     * produces such a map but does not call this itself.
     */
    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = branchSeed + 95;
        branchState = i % 128;
        if (i % 2 == 0) {
            localSource.saveFeatureConfig(map);
            throw null;
        }
        localSource.saveFeatureConfig(map);
        int next = branchSeed + 87;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null argument leaves no back result stored, which clearIdResults() relies on.
     */
    public void persistIdBackResult(IdScanResult result) {
        branchState = (branchSeed + 89) % 128;
        localSource.saveIdBackResult(result);
        int i = branchSeed + 111;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null argument clears the front result. persistIdSummary() stores one with scanStatus -1
     * when the server summary is missing.
     */
    public void persistIdFrontResult(IdScanResult result) {
        branchState = (branchSeed + 87) % 128;
        localSource.saveIdFrontResult(result);
        branchSeed = (branchState + 25) % 128;
    }

    /**
     * Stores an id type per category; clearIdType() writes null for both categories.
     */
    public void persistIdType(IdScan.IdType type, IdCategory category) {
        int i = branchState + 57;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            localSource.saveIdType(type, category);
            throw null;
        }
        localSource.saveIdType(type, category);
    }

    /**
     * Writes the NFC id type through LocalDataSource.dispatch; getNfcIdType() reads it back
     * through a named getter.
     */
    public void persistNfcIdType(IdScan.IdType type) {
        branchState = (branchSeed + 39) % 128;
        Object[] args = {localSource, type};
        LocalDataSource.dispatch(args, -140853537, 140853547, System.identityHashCode(localSource));
        branchState = (branchSeed + 71) % 128;
    }

    public void persistProcessNfcData(boolean process) {
        branchState = (branchSeed + 121) % 128;
        localSource.saveProcessNfcData(process);
        branchSeed = (branchState + 87) % 128;
    }

    /**
     * Saves the start response through LocalDataSource.dispatch; getPersistedServerConfig() reads
     * it back.
     */
    public void persistServerConfig(ResponseOnboardingStart start) {
        branchSeed = (branchState + 69) % 128;
        Object[] args = {localSource, start};
        LocalDataSource.dispatch(args, -1088773830, 1088773847, System.identityHashCode(localSource));
        branchState = (branchSeed + 93) % 128;
    }

    public void persistSessionConfig(SessionConfig config) {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            localSource.saveSessionConfig(config);
            throw null;
        }
        localSource.saveSessionConfig(config);
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        int i = branchSeed + 1;
        branchState = i % 128;
        if (i % 2 == 0) {
            localSource.saveShowNfcSymbolConfirmationScreen(show);
            throw null;
        }
        localSource.saveShowNfcSymbolConfirmationScreen(show);
        int next = branchState + 51;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        branchState = (branchSeed + 65) % 128;
        Object[] args = {localSource, show};
        LocalDataSource.dispatch(args, 258159438, -258159417, System.identityHashCode(localSource));
        branchState = (branchSeed + 65) % 128;
    }

    public void persistShowRetakeScreenForManualCapture(boolean show) {
        branchSeed = (branchState + 5) % 128;
        localSource.saveShowRetakeScreenForManualCapture(show);
        int i = branchState + 35;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * Empty or null input returns null and writes nothing. Otherwise the base64 image is decoded,
     * passed to BitmapUtils.decodeByteArray() with 600 and 600, and saved in the images directory
     * under one of two decoded file names chosen by isIdentityMlb; the saved file's absolute path
     * is returned.
     */
    public String saveFaceCrop(String faceImage, boolean isIdentityMlb) {
        branchSeed = (branchState + 15) % 128;
        String path = null;
        if (!TextUtils.isEmpty(faceImage)) {
            // android.util.Base64.decode throws IllegalArgumentException on malformed input, and
            // this method does not catch it.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceImage, Base64.DEFAULT),
                    600, 600);
            final File myDir = getImagesDirectory();
            String fileName;
            if (!isIdentityMlb) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) (30112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                int length = 17 - ImageFormat.getBitsPerPixel(0);
                Object[] out = new Object[1];
                decodeCharString(key, offset, length, out);
                fileName = ((String) out[0]).intern();
            } else {
                int first = -1080371586 - Drawable.resolveOpacity(0, 0);
                byte second = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                short third = (short) (TextUtils.indexOf("", '0', 0) - 79);
                int fourth = -58 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int fifth = 1007878659 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decodeString(first, second, third, fourth, fifth, out);
                fileName = ((String) out[0]).intern();
            }

            File file = BitmapUtils.saveBitmapToFile(bitmap, myDir, fileName);
            path = file.getAbsolutePath();
            int i = branchState + 79;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                int trap = 64 / 0;
            }
        }
        return path;
    }

    /**
     * Resume pattern with uploadDeviceStats() as the re-entry helper; the direct request packs
     * source, token, status and flag for RemoteDataSource.dispatch.
     */
    public Observable<ResponseSuccess> sendDeviceStats(Status status, boolean isIdentity) {
        branchSeed = (branchState + 89) % 128;
        if (needsResume()) {
            int i = branchState + 53;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                resumeOnboarding().flatMap(start -> uploadDeviceStats(status, isIdentity, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> uploadDeviceStats(status, isIdentity, start));
        }
        Object[] args = {remoteSource, getToken(), status, isIdentity};
        return (Observable) RemoteDataSource.dispatch(args, -490932121, 490932142,
                System.identityHashCode(remoteSource));
    }

    // Antifraud

    public Observable<ResponseAntifraud> processAntifraud() {
        // Inverted resume pattern; sendAntifraud() ignores the start and calls this method again
        // after the token is saved.
        if (!needsResume()) {
            Observable<ResponseAntifraud> observable = remoteSource.antifraud(getToken());
            int i = branchState + 41;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                int trap = 47 / 0;
            }
            return observable;
        }
        int i = branchSeed + 67;
        branchState = i % 128;
        if (i % 2 == 0) {
            Observable observable = resumeOnboarding().flatMap(start -> sendAntifraud(start));
            int trap = 14 / 0;
            return observable;
        }
        return resumeOnboarding().flatMap(start -> sendAntifraud(start));
    }

    // CUSTOM_WATCHLIST

    public Observable<ResponseSuccess> processCustomWatchlist() {
        // Sent with the stored token; there is no resume step.
        int i = branchSeed + 41;
        branchState = i % 128;
        if (i % 2 == 0) {
            remoteSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteSource.processCustomWatchlist(getToken());
    }

    // GOVERNMENT_VALIDATION
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        // Resume pattern with processGovernmentValidationOnStart() as the re-entry helper.
        if (needsResume()) {
            int i = branchSeed + 59;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(start -> processGovernmentValidationOnStart(start));
                throw null;
            }
            Observable observable = resumeOnboarding().flatMap(start -> processGovernmentValidationOnStart(start));
            int next = branchSeed + 53;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteSource.governmentValidation(getToken());
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        // In capture-only mode an empty ResponseMedicalDoc is emitted without a request; otherwise
        // the stored token fetches the medical data.
        branchState = (branchSeed + 125) % 128;
        if (shouldSkipRemoteRequests()) {
            Observable observable = Observable.just(new ResponseMedicalDoc());
            int i = branchSeed + 85;
            branchState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteSource.fetchMedicalData(getToken());
    }

    // LABOR_HISTORY

    public Observable<ResponseSuccess> processLaborHistory(String method) {
        // Resume pattern; sendLaborHistory() hands method back into this method.
        if (needsResume()) {
            branchState = (branchSeed + 89) % 128;
            Observable observable = resumeOnboarding().flatMap(start -> sendLaborHistory(method, start));
            branchSeed = (branchState + 113) % 128;
            return observable;
        }
        return remoteSource.laborHistory(getToken(), method);
    }

    // WORKFLOW_NODE

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        // Sent with the stored token; there is no resume step.
        branchSeed = (branchState + 69) % 128;
        Observable<ResponseWorkflowNode> observable = remoteSource.processWorkflowNode(getToken());
        branchState = (branchSeed + 25) % 128;
        return observable;
    }

    // ADDRESS_STATEMENT

    public Observable<ResponseSuccess> processAddressStatement() {
        // Each success response is passed to onAddressStatementProcessed(), and the observable it
        // returns replaces the response downstream.
        int i = branchState + 71;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            remoteSource.processAddressStatement(getToken())
                    .flatMap(success -> onAddressStatementProcessed(success));
            throw null;
        }
        Observable observable = remoteSource.processAddressStatement(getToken())
                .flatMap(success -> onAddressStatementProcessed(success));
        branchSeed = (branchState + 53) % 128;
        return observable;
    }

    // PAYMENT_PROOF

    public Observable<ResponseSuccess> processPaymentProof() {
        // Resume pattern; processPaymentProofAfterStart() is the re-entry helper.
        if (needsResume()) {
            int i = branchSeed + 67;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(start -> processPaymentProofAfterStart(start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> processPaymentProofAfterStart(start));
        }
        Observable<ResponseSuccess> observable = remoteSource.processPaymentProof(getToken());
        branchState = (branchSeed + 85) % 128;
        return observable;
    }

    // Face

    public Observable<ResponseProcessFace> processFace(boolean isActive) {
        // Fixes the match type to ID_SELFIE and converts the Single from processFace(type, flag)
        // into an Observable, so the resume and request logic lives in that overload.
        int i = branchState + 49;
        branchSeed = i % 128;
        Observable<ResponseProcessFace> observable;
        if (i % 2 != 0) {
            observable = processFace(FaceMatch.MatchType.ID_SELFIE, isActive).toObservable();
            int trap = 32 / 0;
        } else {
            observable = processFace(FaceMatch.MatchType.ID_SELFIE, isActive).toObservable();
        }
        return observable;
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isActive) {
        // Resume pattern; sendFaceVideoSelfie() re-enters this method after the token is saved.
        int i = branchSeed + 33;
        branchState = i % 128;
        if (i % 2 == 0) {
            boolean resume = needsResume();
            int trap = 80 / 0;
            if (!resume) {
                return remoteSource.processFaceVideoSelfie(getToken(), isActive);
            }
        } else if (!needsResume()) {
            return remoteSource.processFaceVideoSelfie(getToken(), isActive);
        }

        Observable observable = resumeOnboarding().flatMap(start -> sendFaceVideoSelfie(isActive, start));
        int next = branchState + 35;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    // Id Scan

    public Observable<ResultPair> processId(boolean isActive) {
        // No resume step. The queue name is read from IncodeWelcome's internal config when this
        // method runs; each success goes to fetchIdResult(), and its result becomes a ResultPair
        // through toResultPair().
        branchSeed = (branchState + 65) % 128;
        Observable observable = remoteSource.processId(
                getToken(),
                IncodeWelcome.getInstance().getInternalConfig().queueName,
                isActive)
                .flatMap(success -> fetchIdResult(isActive, success))
                .map(result -> toResultPair(result));
        branchSeed = (branchState + 79) % 128;
        return observable;
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest request) {
        // Inverted resume pattern; uploadBackIdScan() repeats this call after the token is saved.
        branchSeed = (branchState + 79) % 128;
        if (!needsResume()) {
            return remoteSource.uploadIdScan(getToken(), request);
        }
        int i = branchState + 111;
        branchSeed = i % 128;
        Observable observable;
        if (i % 2 != 0) {
            observable = resumeOnboarding().flatMap(start -> uploadBackIdScan(request, start));
            int trap = 39 / 0;
        } else {
            observable = resumeOnboarding().flatMap(start -> uploadBackIdScan(request, start));
        }
        return observable;
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo() {
        // The stored token and the stored device fingerprint are both read now and sent in one
        // request.
        branchSeed = (branchState + 17) % 128;
        Observable<ResponseDeviceFingerprint> observable =
                remoteSource.sendDeviceInfo(getToken(), getDeviceFingerprint());
        int i = branchSeed + 25;
        branchState = i % 128;
        if (i % 2 == 0) {
            int trap = 16 / 0;
        }
        return observable;
    }

    // Onboarding
    @NonNull
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm form) {
        // runWithToken() supplies the token, resuming first when needed; processEkycForm() builds
        // the request from the form and that token.
        branchSeed = (branchState + 9) % 128;
        Observable observable = runWithToken(s -> processEkycForm(form, s));
        int i = branchSeed + 83;
        branchState = i % 128;
        if (i % 2 == 0) {
            int trap = 27 / 0;
        }
        return observable;
    }

    // Onboarding EKYB

    @NonNull
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm form) {
        // Same shape as processEKYCChecks(), with processEkybForm() building the EKYB request.
        branchState = (branchSeed + 43) % 128;
        Observable observable = runWithToken(s -> processEkybForm(form, s));
        int i = branchState + 5;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        // Restarts the session for the stored interview id, external id and external customer id,
        // all read when this method runs. doOnNext runs saveStartData() for each start before any
        // downstream flatMap stage sees it, which is why the re-entered request methods find the
        // new token.
        int i = branchSeed + 113;
        branchState = i % 128;
        if (i % 2 == 0) {
            remoteSource.startOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable()
                    .doOnNext(start -> saveStartData(start));
            throw null;
        }
        Observable<ResponseOnboardingStart> observable = remoteSource.startOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).toObservable()
                .doOnNext(start -> saveStartData(start));
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
        return observable;
    }

    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        // Single counterpart used by processFace(type, flag); applyStartData() stores the same
        // values in doOnSuccess.
        branchSeed = (branchState + 25) % 128;
        Single<ResponseOnboardingStart> single = remoteSource.startOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId())
                .doOnSuccess(start -> applyStartData(start));
        branchSeed = (branchState + 31) % 128;
        return single;
    }

    public void removeFace(String screenId) {
        // Removes the stored face entry for the given screen id from the local store; nothing is
        // sent to the server.
        int i = branchSeed + 109;
        branchState = i % 128;
        if (i % 2 == 0) {
            localSource.removeFace(screenId);
            throw null;
        }
        localSource.removeFace(screenId);
    }

    // ---- from IncodeWelcomeRepository.8.java


    // Branch counters updated on every call; their parity decides the trap branches below.




    private int cameraFacingIndex;





    public Observable<ResponseSuccess> sendDocumentScan(final DocumentType docType, final File file, final String imgExtension, final UploadProgressRequestBody.UploadProgressListener listener, final int customerScoreTreshhold) {
        // Resume pattern with sendDocumentScanWithStart(); the direct path hands token, document
        // type, file, extension, listener and score threshold to remoteSource.uploadDocument().
        int step = branchSeed + 87;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding()
                    .flatMap(start -> repository.sendDocumentScanWithStart(docType, file, imgExtension, listener, customerScoreTreshhold, start));
            int nextStep = branchSeed + 91;
            branchCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return observable;
        }
        return remoteSource.uploadDocument(getToken(), docType, file, imgExtension, listener, customerScoreTreshhold);
    }

    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        // In capture-only mode a response built with an empty string is emitted instead of sending
        // the event.
        branchCounter = (branchSeed + 39) % 128;
        if (shouldSkipRemoteRequests()) {
            return Observable.just(new ResponseInterviewEventsSingle(""));
        }
        Observable<ResponseInterviewEventsSingle> observable = remoteSource.addInterviewEvent(getToken(), interviewEvent);
        branchCounter = (branchSeed + 61) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> interviewEvents) {
        // In capture-only mode ResponseSuccess(false) is emitted with no request; otherwise the
        // whole list goes out in one call with the stored token.
        branchCounter = (branchSeed + 71) % 128;
        if (shouldSkipRemoteRequests()) {
            Observable observable = Observable.just(new ResponseSuccess(false));
            int step = branchSeed + 19;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return observable;
        }
        return remoteSource.addInterviewEvents(getToken(), interviewEvents);
    }

    public Observable<ResponseIdScan> sendFrontIdScan(final UploadIdScanRequest idScanRequest) {
        // runWithToken() handles the token and any resume; sendFrontIdScanWithToken() builds the
        // upload from the request and that token.
        int step = branchSeed + 79;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            final IncodeWelcomeRepository repository = this;
            runWithToken(token -> repository.sendFrontIdScanWithToken(idScanRequest, token));
            throw null;
        }
        final IncodeWelcomeRepository repository = this;
        Observable observable = runWithToken(token -> repository.sendFrontIdScanWithToken(idScanRequest, token));
        int nextStep = branchCounter + 49;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String city, String district, String street, String number, String zip, String tax, String neighborhood, String state, String country) {
        // The eleven location values go to the remote call in order. On resume,
        // GeolocationOnboardingMapper receives this repository and the same values for the
        // follow-up request.
        if (!needsResume()) {
            Observable<ResponseGeolocation> observable = remoteSource.sendGeolocation(getToken(), latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country);
            int step = branchCounter + 109;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return observable;
        }
        int step = branchSeed + 123;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            resumeOnboarding().flatMap(
                    new GeolocationOnboardingMapper(this, latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country));
            throw null;
        }
        return resumeOnboarding().flatMap(
                new GeolocationOnboardingMapper(this, latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country));
    }

    public Observable<ResponseSuccess> sendMotionStatus(final Status status) {
        // Resume pattern; sendMotionStatusWithStart() re-enters this method after the token is
        // saved.
        int step = branchCounter + 113;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            boolean onboardingActive = needsResume();
            int trap = 87 / 0;
            if (!onboardingActive) {
                return remoteSource.updateStatus(getToken(), status);
            }
        } else if (!needsResume()) {
            return remoteSource.updateStatus(getToken(), status);
        }
        final IncodeWelcomeRepository repository = this;
        Observable observable = resumeOnboarding().flatMap(start -> repository.sendMotionStatusWithStart(status, start));
        int nextStep = branchCounter + 91;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> sendOtp(final OtpCommunicationChannel channel) {
        // Resume pattern; sendOtpWithStart() re-enters this method after the token is saved.
        int step = branchCounter + 37;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            branchSeed = (branchCounter + 113) % 128;
            final IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendOtpWithStart(channel, start));
        }
        return remoteSource.sendOtp(getToken(), channel);
    }

    public Observable<ResponseSuccess> sendSignature(final File file, final UploadProgressRequestBody.UploadProgressListener listener) {
        // Resume pattern; sendSignatureWithStart() re-enters. The listener is handed to the upload
        // so it can report progress.
        int step = branchCounter + 55;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            branchSeed = (branchCounter + 15) % 128;
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendSignatureWithStart(file, listener, start));
            branchCounter = (branchSeed + 81) % 128;
            return observable;
        }
        return remoteSource.sendSignature(getToken(), file, listener);
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = branchCounter + 83;
        branchSeed = step % 128;
        // The labelled block exits to the direct request below when no resume is needed; otherwise
        // it returns the resume chain built inside it.
        remote: {
            if (step % 2 == 0) {
                boolean onboardingActive = needsResume();
                int trap = 72 / 0;
                if (!onboardingActive) {
                    break remote;
                }
            } else if (!needsResume()) {
                break remote;
            }
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendUnsafeEnvironmentWithStart(start));
            branchCounter = (branchSeed + 111) % 128;
            return observable;
        }
        // Reaches the remote call through the data source's coded dispatcher.
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.invokeByCode(args, 1220806795, -1220806773,
                System.identityHashCode(source));
        int nextStep = branchCounter + 69;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String direction, String base64ECGImage) {
        // Resume pattern; sendZoomedFrameWithStart() re-enters with the same direction and image.
        int step = branchCounter + 111;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendZoomedFrameWithStart(direction, base64ECGImage, start));
            branchCounter = (branchSeed + 101) % 128;
            return observable;
        }
        return remoteSource.sendZoomedFrame(getToken(), direction, base64ECGImage);
    }

    public void setAddress(String address) {
        // Setters of this kind write through to the local source at once; clearPersonalData()
        // calls this group with null.
        branchCounter = (branchSeed + 53) % 128;
        localSource.setAddress(address);
        branchCounter = (branchSeed + 111) % 128;
    }

    public void setBirthDate(String birthDate) {
        int step = branchCounter + 39;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setBirthDate(birthDate);
            throw null;
        }
        localSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        branchSeed = (branchCounter + 15) % 128;
        localSource.setBirthDateSecondId(birthDate);
        int step = branchSeed + 27;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 84 / 0;
        }
    }

    public void setCameraPermissionRequested(boolean cameraPermissionRequested) {
        // Writes through LocalDataSource.dispatch; isCameraPermissionRequested() reads it back
        // through another selector pair.
        branchSeed = (branchCounter + 7) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localSource);
        args[1] = cameraPermissionRequested;
        LocalDataSource.dispatch(args, 234077369, -234077364, System.identityHashCode(source));
        branchCounter = (branchSeed + 67) % 128;
    }

    public void setCity(String neighborhood) {
        // The argument goes to localSource.setCity() unchanged; populateOcrFields() and
        // clearPersonalData() call this setter.
        int step = branchSeed + 47;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            localSource.setCity(neighborhood);
            throw null;
        }
        localSource.setCity(neighborhood);
        branchSeed = (branchCounter + 93) % 128;
    }

    public void setCurp(String curp) {
        branchSeed = (branchCounter + 49) % 128;
        localSource.setCurp(curp);
        int step = branchCounter + 47;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentLocation(String postcode) {
        branchCounter = (branchSeed + 33) % 128;
        localSource.setCurrentLocation(postcode);
        branchSeed = (branchCounter + 95) % 128;
    }

    public void setCurrentModule(Modules modules) {
        // Stored in memory only; getCurrentModule() reads it.
        int step = branchSeed + 105;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            this.modules = modules;
            int trap = 14 / 0;
        } else {
            this.modules = modules;
        }
    }

    public void setCurrentScreenName(ScreenName currentScreen) {
        // Stored in memory only; getCurrentScreenName() reads it.
        int counter = branchCounter;
        this.currentScreen = currentScreen;
        branchSeed = (counter + 33) % 128;
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        // Also cleared by clearLocalData() and written by dispatch selector 5 after a customer
        // approval.
        branchSeed = (branchCounter + 51) % 128;
        localSource.setCustomerToken(customerToken);
        int step = branchCounter + 103;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCustomerUUID(String customerId) {
        // Written after a customer approval through selector 5 and cleared by clearUUID().
        branchSeed = (branchCounter + 39) % 128;
        localSource.setCustomerUUID(customerId);
        branchCounter = (branchSeed + 41) % 128;
    }

    public void setDocumentNumber(String documentNumber) {
        branchSeed = (branchCounter + 71) % 128;
        localSource.setDocumentNumber(documentNumber);
        int step = branchSeed + 123;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        branchCounter = (branchSeed + 13) % 128;
        localSource.setDocumentNumberSecondId(documentNumber);
        branchSeed = (branchCounter + 63) % 128;
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationEnabled) {
        int counter = branchCounter;
        this.dynamicLocalisationEnabled = dynamicLocalisationEnabled;
        branchSeed = (counter + 37) % 128;
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingEnabled) {
        int step = branchCounter + 1;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            this.dynamicStylingEnabled = dynamicStylingEnabled;
            int trap = 54 / 0;
        } else {
            this.dynamicStylingEnabled = dynamicStylingEnabled;
        }
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        // Stored in memory; isVideoStreamingAvailable() combines it with
        // videoStreamingDependencyAvailable.
        int step = branchCounter = (branchSeed + 111) % 128;
        this.enoughRamAvailable = enoughRAMAvailableForStreaming;
        int nextStep = step + 15;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public void setExpireAt(String expireAt) {
        branchCounter = (branchSeed + 77) % 128;
        localSource.setExpireAt(expireAt);
        int step = branchSeed + 45;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    public void setExpireAtSecondId(String expireAt) {
        branchCounter = (branchSeed + 19) % 128;
        localSource.setExpireAtSecondId(expireAt);
        int step = branchCounter + 43;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setExternalCustomerId(String externalCustomerId) {
        branchCounter = (branchSeed + 89) % 128;
        localSource.setExternalCustomerId(externalCustomerId);
        branchSeed = (branchCounter + 101) % 128;
    }

    public void setExternalId(String referenceId) {
        int step = branchCounter + 99;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setExternalId(referenceId);
            int trap = 87 / 0;
        } else {
            localSource.setExternalId(referenceId);
        }
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        // Hands the whole list to localSource.setFaces(); getFaces() reads the stored list back.
        int step = branchCounter + 85;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setFaces(faceInfoList);
            throw null;
        }
        localSource.setFaces(faceInfoList);
    }

    public void setFirstName(String firstName) {
        // Writes the first name through LocalDataSource.dispatch; fillNames(), populateOcrFields()
        // and clearPersonalData() go through this setter.
        branchSeed = (branchCounter + 29) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localSource);
        args[1] = firstName;
        LocalDataSource.dispatch(args, 1029006456, -1029006437, System.identityHashCode(source));
        int step = branchSeed + 21;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFullName(String fullName) {
        branchSeed = (branchCounter + 21) % 128;
        localSource.setFullName(fullName);
        branchSeed = (branchCounter + 77) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        int step = branchCounter + 89;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setFullNameSecondId(fullName);
            int trap = 66 / 0;
        } else {
            localSource.setFullNameSecondId(fullName);
        }
        branchSeed = (branchCounter + 87) % 128;
    }

    public void setGender(String gender) {
        int step = branchCounter + 41;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setGender(gender);
            throw null;
        }
        localSource.setGender(gender);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int step = branchCounter + 95;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setGivenNameMrz(givenNameMrz);
            int trap = 86 / 0;
        } else {
            localSource.setGivenNameMrz(givenNameMrz);
        }
    }

    public void setHouseNumber(String city) {
        // Writes through LocalDataSource.dispatch; getHouseNumber() reads the value back through a
        // named getter.
        branchCounter = (branchSeed + 51) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localSource);
        args[1] = city;
        LocalDataSource.dispatch(args, 1675354527, -1675354509, System.identityHashCode(source));
        branchCounter = (branchSeed + 105) % 128;
    }

    public void setIdCic(String lastName) {
        branchSeed = (branchCounter + 53) % 128;
        localSource.setIdCic(lastName);
        branchCounter = (branchSeed + 63) % 128;
    }

    public void setInterviewCode(String interviewCode) {
        // Written from every start or resume response and cleared by resetSession().
        int step = branchCounter + 87;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localSource.setInterviewCode(interviewCode);
            int trap = 54 / 0;
        } else {
            localSource.setInterviewCode(interviewCode);
        }
        branchSeed = (branchCounter + 87) % 128;
    }

    public void setInterviewId(String interviewId) {
        // Together with the token this decides needsResume(): an id stored without a token
        // triggers a resume on the next session request.
        branchCounter = (branchSeed + 43) % 128;
        localSource.setInterviewId(interviewId);
        branchSeed = (branchCounter + 5) % 128;
    }

    public void setInterviewSessionId(String interviewSessionId) {
        // Writes through LocalDataSource.dispatch; getInterviewSessionId() reads it back.
        int step = branchCounter + 93;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localSource);
            args[1] = interviewSessionId;
            LocalDataSource.dispatch(args, 274644490, -274644489, System.identityHashCode(source));
            int trap = 67 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localSource);
            args[1] = interviewSessionId;
            LocalDataSource.dispatch(args, 274644490, -274644489, System.identityHashCode(source));
        }
    }

    public void setInterviewToken(String interviewToken) {
        branchCounter = (branchSeed + 99) % 128;
        localSource.setInterviewToken(interviewToken);
        int step = branchCounter + 123;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setIssuingCountry(String country) {
        int step = branchSeed + 69;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            localSource.setIssuingCountry(country);
            throw null;
        }
        localSource.setIssuingCountry(country);
        int nextStep = branchSeed + 33;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    // ---- from IncodeWelcomeRepository.9.java


    private static short[] decodeTable_9;

    // Counters stepped by every call below
    private static int flowCounterA;
    private static int flowCounterB;

    private static int decodeKey;



    private int thresholdValue;




    private int cameraFacingValue;



    public void setLastName(String lastName) {
        // Writes the last name through LocalDataSource.dispatch; fillNames(), populateOcrFields()
        // and clearPersonalData() use this setter.
        int counter = flowCounterA + 65;
        flowCounterB = counter % 128;
        if (counter % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource dataSource = (LocalDataSource) (args[0] = localSource);
            args[1] = lastName;
            LocalDataSource.dispatch(args, -1422853062, 1422853078, System.identityHashCode(dataSource));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localSource);
        args[1] = lastName;
        LocalDataSource.dispatch(args, -1422853062, 1422853078, System.identityHashCode(dataSource));
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int counter = flowCounterB + 97;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localSource.setLastNameMrz(lastNameMrz);
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isManualCheckNeeded) {
        // Flags the session for manual ID review with the stored token; there is no resume step.
        flowCounterB = (flowCounterA + 61) % 128;
        Observable<ResponseSuccess> responseSuccessObservable = remoteSource.setManualIdCheckNeeded(getToken(), isManualCheckNeeded);
        int counter = flowCounterA + 119;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isManualCheckNeeded) {
        // Flags the session for manual selfie review with the stored token; there is no resume
        // step.
        int counter = flowCounterA + 17;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            remoteSource.setManualSelfieCheckNeeded(getToken(), isManualCheckNeeded);
            throw null;
        }
        Observable<ResponseSuccess> responseSuccessObservable = remoteSource.setManualSelfieCheckNeeded(getToken(), isManualCheckNeeded);
        flowCounterA = (flowCounterB + 117) % 128;
        return responseSuccessObservable;
    }

    public void setMiddleName(String middleName) {
        int counter = flowCounterB + 59;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localSource.setMiddleName(middleName);
            throw null;
        }
        localSource.setMiddleName(middleName);
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        flowCounterB = (flowCounterA + 15) % 128;
        // Stored through localSource so later model and library loading can read the path from
        // there.
        localSource.setModelAndLibsPath(modelAndLibsPath);
        int counter = flowCounterA + 45;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 99 / 0;
        }
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int counterSnapshot = flowCounterA;
        // Kept only in this field, unlike the name and address setters, which write through to
        // localSource.
        this.optInCompanyName = optInCompanyName;
        int counter = counterSnapshot + 73;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 66 / 0;
        }
    }

    public void setOptInEnabled(boolean optedIn) {
        int counterSnapshot = flowCounterA;
        // In-memory flag only; it is not persisted through localSource.
        this.optedIn = optedIn;
        int counter = counterSnapshot + 95;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 23 / 0;
        }
    }

    public void setPoaCity(String poaCity) {
        // The proof-of-address setters are filled by publishOcrData() and cleared by
        // clearPersonalData().
        int counter = flowCounterA + 117;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            localSource.setPoaCity(poaCity);
            throw null;
        }
        localSource.setPoaCity(poaCity);
        int next = flowCounterA + 47;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String poaPostalCode) {
        flowCounterB = (flowCounterA + 39) % 128;
        localSource.setPoaPostalCode(poaPostalCode);
        flowCounterA = (flowCounterB + 117) % 128;
    }

    public void setPoaState(String poaState) {
        flowCounterA = (flowCounterB + 69) % 128;
        localSource.setPoaState(poaState);
        int counter = flowCounterB + 21;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public void setPoaStreet(String poaStreet) {
        flowCounterB = (flowCounterA + 97) % 128;
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localSource);
        args[1] = poaStreet;
        LocalDataSource.dispatch(args, -1524159137, 1524159164, System.identityHashCode(dataSource));
        flowCounterA = (flowCounterB + 9) % 128;
    }

    public void setPostalCode(String postalCode) {
        flowCounterB = (flowCounterA + 5) % 128;
        localSource.setPostalCode(postalCode);
        flowCounterB = (flowCounterA + 37) % 128;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int counterSnapshot = flowCounterB;
        // In-memory flag only; it is not persisted through localSource.
        this.skipGlareBackId = skipGlareBackId;
        int counter = counterSnapshot + 23;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public void setState(String state) {
        int counter = flowCounterB + 29;
        flowCounterA = counter % 128;
        if (counter % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource dataSource = (LocalDataSource) (args[0] = localSource);
            args[1] = state;
            LocalDataSource.dispatch(args, 956392194, -956392191, System.identityHashCode(dataSource));
            flowCounterA = (flowCounterB + 13) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localSource);
        args[1] = state;
        LocalDataSource.dispatch(args, 956392194, -956392191, System.identityHashCode(dataSource));
        throw null;
    }

    public void setStreet(String street) {
        int counter = flowCounterB + 63;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localSource.setStreet(street);
            int trap = 81 / 0;
        } else {
            localSource.setStreet(street);
        }
    }

    /**
     * Stored through localSource. Requests built before this call keep the token they were
     * given.
     */
    public void setToken(String token) {
        int counter = flowCounterB + 67;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localSource.setToken(token);
            int trap = 64 / 0;
        } else {
            localSource.setToken(token);
        }
        flowCounterB = (flowCounterA + 105) % 128;
    }

    public void setVideoStreamingDependencyAvailable(boolean sdkVideoStreamingDependencyAvailable) {
        // Stored in memory; isVideoStreamingAvailable() needs it together with the RAM flag.
        int counter = flowCounterB + 117;
        int next = counter % 128;
        flowCounterA = next;
        if (counter % 2 != 0) {
            this.videoStreamingDependencyAvailable = sdkVideoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingDependencyAvailable = sdkVideoStreamingDependencyAvailable;
        next += 49;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Single<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest userConsentRequest) {
        // Resume pattern for a Single; signConsentAfterResume() re-enters this method after the
        // token is saved.
        if (needsResume()) {
            flowCounterB = (flowCounterA + 79) % 128;
            IncodeWelcomeRepository repository = this;
            Single single = resumeOnboarding().singleOrError().flatMap(start -> repository.signConsentAfterResume(userConsentRequest, start));
            int counter = flowCounterB + 29;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return single;
        }
        return remoteSource.signCombinedConsent(getToken(), userConsentRequest);
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String token,
                                                               String accessKey,
                                                               Map<String, String> serviceHeaders,
                                                               String clientReferenceId,
                                                               String extraValue) {

        // Starts a new session: each start response first wipes the old one through
        // resetAndSaveStartData() and then stores its token, interview id, code and opt-in values.
        // The credentials, headers and reference values are passed on and not stored by this
        // method.
        int counter = flowCounterB + 123;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            remoteSource.startOnboarding(token, accessKey, serviceHeaders, clientReferenceId, extraValue)
                    .doOnNext(start -> repository.resetAndSaveStartData(start));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        Observable<ResponseOnboardingStart> doOnNext = remoteSource.startOnboarding(token, accessKey, serviceHeaders, clientReferenceId, extraValue)
                .doOnNext(start -> repository.resetAndSaveStartData(start));
        int next = flowCounterB + 83;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
        return doOnNext;
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String videoStreamName, String videoStreamArchiveId, String previewImageName) {
        // Resume pattern for a Single; the direct path packs token, stream name, archive id and
        // preview image name for RemoteDataSource.dispatch.
        int counter = flowCounterB + 119;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            needsResume();
            throw null;
        }
        if (needsResume()) {
            flowCounterB = (flowCounterA + 75) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().singleOrError().flatMap(start -> repository.startStreamRecordingAfterResume(videoStreamName, videoStreamArchiveId, previewImageName, start));
        }
        Object[] args = new Object[5];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = videoStreamName;
        args[3] = videoStreamArchiveId;
        args[4] = previewImageName;
        return (Single) RemoteDataSource.dispatch(args, -1215801431, 1215801446, System.identityHashCode(dataSource));
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(final String videoStreamIdentifier,
                                                              final Function0<Unit> onSuccessCallback) {
        // The callback runs through doOnSubscribe, so it fires when the Single is subscribed,
        // before the stop request finishes, and fires again on every new subscription.
        flowCounterA = (flowCounterB + 7) % 128;
        if (needsResume()) {
            flowCounterB = (flowCounterA + 7) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().singleOrError().flatMap(start -> repository.stopStreamRecordingAfterResume(videoStreamIdentifier, onSuccessCallback, start));
        }
        Object[] args = new Object[3];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = videoStreamIdentifier;
        return ((Single) RemoteDataSource.dispatch(args, -1096695998, 1096696007, System.identityHashCode(dataSource)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(onSuccessCallback, disposable));
    }

    public Single<ResponseSuccess> submitDynamicForm(String customData, String stage) {
        // Sends the stored interview id along with token, custom data and stage; there is no
        // resume step.
        int counter = flowCounterB + 125;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteSource.submitDynamicForm(getToken(), customData, stage, getInterviewId());
            throw null;
        }
        Single<ResponseSuccess> requestObservable = remoteSource.submitDynamicForm(getToken(), customData, stage, getInterviewId());
        int next = flowCounterB + 25;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return requestObservable;
    }

    public Single<ResponseSuccess> updateLivenessStat(String interviewId, float totalMovement, float headPitch, float headYaw, float rightEyeOpenProbability, FaceProcessingUtils.DetectionData actionRequired, String details, boolean actionPassed, float processingTime, SelfieScan.FaceAuthMode mode) {
        // The first remote argument is SecurityUtils.getSecurityToken() and the interview id comes
        // from the caller, so this call does not depend on the stored session token.
        int counter = flowCounterA + 71;
        flowCounterB = counter % 128;
        Single<ResponseSuccess> single;
        if (counter % 2 == 0) {
            single = remoteSource.updateLivenessStat(SecurityUtils.getSecurityToken(), interviewId, totalMovement, headPitch, headYaw, rightEyeOpenProbability, actionRequired, details, actionPassed, processingTime, mode);
            int trap = 19 / 0;
        } else {
            single = remoteSource.updateLivenessStat(SecurityUtils.getSecurityToken(), interviewId, totalMovement, headPitch, headYaw, rightEyeOpenProbability, actionRequired, details, actionPassed, processingTime, mode);
        }
        int next = flowCounterA + 57;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 30 / 0;
        }
        return single;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String url, File file) {
        // The file goes to the URL the caller supplies; the stored session token is not used.
        flowCounterB = (flowCounterA + 81) % 128;
        if (!shouldSkipRemoteRequests()) {
            return remoteSource.uploadScreenshot(url, file);
        }
        // Nothing is uploaded; an empty body is emitted instead
        Observable observable = Observable.just(ResponseBody.create(new byte[0], null));
        flowCounterA = (flowCounterB + 37) % 128;
        return observable;
    }

    public Single<ResponseBody> uploadVideo(String url, File file) {
        // The URL and file go to RemoteDataSource.dispatch without a session token; the result is
        // the raw ResponseBody.
        int counter = flowCounterA + 123;
        flowCounterB = counter % 128;
        if (counter % 2 != 0) {
            Object[] args = new Object[3];
            RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = url;
            args[2] = file;
            Single single = (Single) RemoteDataSource.dispatch(args, 736591702, -736591696,
                    System.identityHashCode(dataSource));
            int next = flowCounterB + 59;
            flowCounterA = next % 128;
            if (next % 2 != 0) {
                int trap = 83 / 0;
            }
            return single;
        }
        Object[] args = new Object[3];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = url;
        args[2] = file;
        Single single = (Single) RemoteDataSource.dispatch(args, 736591702, -736591696,
                System.identityHashCode(dataSource));
        throw null;
    }

    public Single<ResponseValidateRfc> validateRfc(String customRequestData) {
        // Validates the custom request data with the stored token; there is no resume step.
        int counter = flowCounterB + 117;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteSource.validateRfc(getToken(), customRequestData);
            throw null;
        }
        return remoteSource.validateRfc(getToken(), customRequestData);
    }

    public Observable<ResponseVerifyFace> verifyFace(final String requestData) {
        // Resume pattern. On the direct path an exception while building the request is logged and
        // turned into Observable.error, so the subscriber gets the failure instead of the caller.
        if (needsResume()) {
            flowCounterA = (flowCounterB + 29) % 128;
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.verifyFaceAfterResume(requestData, start));
            int counter = flowCounterB + 7;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                int trap = 85 / 0;
            }
            return observable;
        }
        try {
            Object[] args = new Object[4];
            RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            args[2] = requestData;
            args[3] = getInterviewId();
            return (Observable) RemoteDataSource.dispatch(args, -1895828685, 1895828702,
                    System.identityHashCode(dataSource));
        } catch (Exception e) {
            char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int countArg = 63 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offsetArg = Color.blue(0) + 22;
            Object[] decoded = new Object[1];
            decodeCharString(keyChar, countArg, offsetArg, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
    }

    public Observable<ResponseSuccess> verifyInterviewCode(final String sessionLocale) {
        // The locale goes with the stored token; there is no resume step.
        int counter = flowCounterB + 67;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteSource.verifyInterviewCode(getToken(), sessionLocale);
            throw null;
        }
        Observable<ResponseSuccess> interviewCodeObservable = remoteSource.verifyInterviewCode(getToken(), sessionLocale);
        flowCounterB = (flowCounterA + 27) % 128;
        return interviewCodeObservable;
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String idTypeValue) {
        // Inverted resume pattern; compareBackIdAfterResume() repeats the call after the token is
        // saved.
        flowCounterB = (flowCounterA + 27) % 128;
        if (!needsResume()) {
            return remoteSource.compareBackIdVideoSelfie(getToken(), idTypeValue);
        }
        IncodeWelcomeRepository repository = this;
        Observable observable = resumeOnboarding().flatMap(start -> repository.compareBackIdAfterResume(idTypeValue, start));
        int counter = flowCounterB + 9;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String idTypeCode) {
        // Resume pattern; compareBackIdOcrAfterResume() repeats the call after the token is saved.
        flowCounterB = (flowCounterA + 123) % 128;
        if (needsResume()) {
            flowCounterB = (flowCounterA + 123) % 128;
            IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.compareBackIdOcrAfterResume(idTypeCode, start));
            int counter = flowCounterA + 67;
            flowCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteSource.compareBackIdOcr(getToken(), idTypeCode);
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(final String idFrontValue) {
        // Resume pattern; compareFrontIdAfterResume() repeats the call after the token is saved.
        flowCounterB = (flowCounterA + 83) % 128;
        if (needsResume()) {
            int counter = flowCounterA + 91;
            flowCounterB = counter % 128;
            if (counter % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding()
                        .flatMap(start -> repository.compareFrontIdAfterResume(idFrontValue, start));
                int trap = 9 / 0;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdAfterResume(idFrontValue, start));
        }
        return remoteSource.compareVideoSelfieFrontId(getToken(), idFrontValue);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String idTypeId) {
        // Resume pattern; compareFrontIdOcrAfterResume() repeats the call after the token is
        // saved.
        if (needsResume()) {
            int counter = flowCounterB + 15;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding().flatMap(start -> repository.compareFrontIdOcrAfterResume(idTypeId, start));
                int trap = 99 / 0;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.compareFrontIdOcrAfterResume(idTypeId, start));
        }
        Observable<ResponseSuccess> frontIdOcr = remoteSource.compareFrontIdOcr(getToken(), idTypeId);
        int counter = flowCounterB + 85;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 8 / 0;
        }
        return frontIdOcr;
    }

    private ObservableSource sendOtpAfterResume(OtpCommunicationChannel otpCommunicationChannel, ResponseOnboardingStart start)
            throws Exception {
        // Resume helper that calls sendOtp() again with the same channel.
        int counter = flowCounterB + 95;
        flowCounterA = counter % 128;
        int parity = counter % 2;
        Observable<ResponseSuccess> sendOtp = sendOtp(otpCommunicationChannel);
        if (parity != 0) {
            int trap = 87 / 0;
        }
        flowCounterA = (flowCounterB + 11) % 128;
        return sendOtp;
    }

    // ---- from IncodeWelcomeRepository.10.java



    private int position;
    private boolean modeFlag;
    private boolean optionFlag;
    private int cursor;

    /**
     * Static inputs of the two decode methods: decodeString(int, byte, short, int, int, Object[])
     * reads encodedBytes or encodedShorts, decodeCharString() reads encodedChars.
     */
    private static short[] encodedShorts;
    private static char[] encodedChars;
    private static byte[] encodedBytes;
    /**
     * Mixed into every value decodeCharString() produces, together with the entry index and the
     * key argument.
     */
    private static long keyMask;
    private static int keySeedAlt;
    private static final byte[] decryptKeys = null;
    private static int keySeed;
    private static int keyOffset;
    // Branch counters driving the opaque predicates below
    private static int tempIndex;
    private static int flowCounterAlt;
    private static int tempIndexAlt;
    private static final int decryptOffset = 0;

    private ObservableSource archiveOnboarding(ResponseOnboardingStart data) throws Exception {
        // Resume helper for addNOM151Archive(); the start response is not read.
        flowCounter = (flowCounterAlt + 81) % 128;
        Observable<ResponseAddNOM151Archive> observable = addNOM151Archive();
        int step = flowCounterAlt + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int dead = 14 / 0;
        }
        return observable;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(int offset, byte xorKey, short keyStep, int marker, int startPos, Object[] result) {
        // Works in stages, each using a static method found by reflection and cached in
        // CommonConfigBuilder.methodCache under an integer key: first a character count,
        // optionally rebuilt from the byte or short table, then the first character, then the rest
        // in a loop. Any failure leaves the labelled block with its Throwable.
        try {
            XorDecodeState state = new XorDecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = keySeed;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = marker;
                    Map cache = CommonConfigBuilder.methodCache;
                    // The first lookup for a key resolves the class and method and stores the
                    // Method in the shared cache; later calls with the same key reuse it without
                    // calling lookupClass() or getMethod().
                    Object methodObj = cache.get(-1293342587);
                    if (methodObj == null) {
                        Class type = (Class) CommonConfigBuilder.lookupClass(39 - View.MeasureSpec.getMode(0),
                                (char) (Color.rgb(0, 0, 0) + 16794736), Color.blue(0) + 1993);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        String methodName = decodeString(b1, b2, (byte) b2);
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        methodObj = type.getMethod(methodName, paramTypes);
                        cache.put(-1293342587, methodObj);
                    }
                    count = (Integer) ((Method) methodObj).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break decode;
                }
                int useTable;
                // A count of -1 switches to the table path, where the count is read back from
                // encodedBytes (each byte mapped first) or from encodedShorts when there is no
                // byte table.
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    tempIndex = (tempIndexAlt + 101) % 128;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] mapped = new byte[length];
                        for (int i = 0; i < length; i++) {
                            tempIndex = (tempIndexAlt + 101) % 128;
                            byte value = bytes[i];
                            byte mappedValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = CommonConfigBuilder.methodCache;
                                Object methodObj = cache.get(-987807742);
                                if (methodObj == null) {
                                    Class type = (Class) CommonConfigBuilder.lookupClass(78
                                            - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (11005 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            1579 - Gravity.getAbsoluteGravity(0, 0));
                                    byte b2 = (byte) decryptKeys[1];
                                    byte b3 = (byte) 0;
                                    methodObj = type.getMethod(decodeString(b2, b3, (byte) b3), int.class);
                                    cache.put(-987807742, methodObj);
                                }
                                mappedValue = (Byte) ((Method) methodObj).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break decode;
                            }
                            mapped[i] = mappedValue;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int tableOffset = keyOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableOffset;
                            args[0] = startPos;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object methodObj = cache.get(-1293342587);
                            if (methodObj == null) {
                                Class type = (Class) CommonConfigBuilder.lookupClass(Color.blue(0) + 39,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17520),
                                        AndroidCharacter.getMirror('0') + 1945);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String methodName = decodeString(b1, b2, (byte) b2);
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                methodObj = type.getMethod(methodName, paramTypes);
                                cache.put(-1293342587, methodObj);
                            }
                            tableIndex = (Integer) ((Method) methodObj).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x8c09094e0b97869L)
                                + (int) (keySeed ^ 0x8c09094e0b97869L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[startPos
                                + (int) (keyOffset ^ 0x8c09094e0b97869L)]
                                ^ 0x8c09094e0b97869L)
                                + (int) (keySeed ^ 0x8c09094e0b97869L));
                    }
                }
                // A count of 0 or less skips character building, so the result is an empty string.
                if (count > 0) {
                    int step = tempIndex + 21;
                    tempIndexAlt = step % 128;
                    int start;
                    int adjust;
                    if (step % 2 == 0) {
                        start = (startPos >>> count) % 4
                                / (int) (keyOffset / 630662916931680361L);
                        if (useTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = startPos + count - 2
                                + (int) (keyOffset ^ 0x8c09094e0b97869L);
                        if (useTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // state.position marks where the backward walk through the table begins.
                    state.position = start + adjust;
                    int seedAlt = keySeedAlt;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedAlt;
                        args[1] = offset;
                        args[0] = state;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object methodObj = cache.get(1823500468);
                        if (methodObj == null) {
                            Class type = (Class) CommonConfigBuilder.lookupClass(32
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) TextUtils.indexOf("", ""),
                                    TextUtils.getTrimmedLength("") + 2157);
                            byte b1 = (byte) decryptKeys.length;
                            byte b2 = (byte) (b1 - 4);
                            String methodName = decodeString(b1, b2, (byte) b2);
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            methodObj = type.getMethod(methodName, paramTypes);
                            cache.put(1823500468, methodObj);
                        }
                        appended = ((Method) methodObj).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.ch);
                    state.prevCh = state.ch;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] newBytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            newBytes[i] = (byte) (int) (bytes[i] ^ 0x8c09094e0b97869L);
                        }
                        bytes = newBytes;
                    }
                    // useShorts is 1 only when no byte table exists, so the loop then reads
                    // encodedShorts.
                    int useShorts = bytes != null ? 0 : 1;
                    state.index = 1;
                    // Each further character is the previous one plus ((table value + keyStep) ^
                    // xorKey), read backwards from state.position. Example: a previous char of 100
                    // and a mixed step of 5 give 105.
                    while (state.index < count) {
                        int next = tempIndexAlt + 111;
                        int nextMod = next % 128;
                        tempIndex = nextMod;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        if (useShorts == 0) {
                            byte value = (byte) (int) (encodedBytes[state.position--]
                                    ^ 0x8c09094e0b97869L);
                            state.ch = (char) (state.prevCh + ((byte) (value + keyStep) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x8c09094e0b97869L);
                            state.ch = (char) (state.prevCh + ((short) (value + keyStep) ^ xorKey));
                            nextMod += 119;
                            tempIndexAlt = nextMod % 128;
                        }
                        builder.append(state.ch);
                        state.prevCh = state.ch;
                        state.index++;
                    }
                }
                String built = builder.toString();
                int step = tempIndex + 69;
                tempIndexAlt = step % 128;
                if (step % 2 == 0) {
                    int dead = 97 / 0;
                    result[0] = built;
                    return;
                }
                result[0] = built;
                return;
            }
            // Method.invoke wraps a failure in InvocationTargetException; throwing its cause
            // surfaces the original exception, while a Throwable without a cause is thrown as it
            // is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the packed char table and stores it in result[0].
    private static void decodeCharString(char key, int offset, int length, Object[] result) {
        // Two passes over length entries. The first maps each packed char from encodedChars
        // through a cached reflective helper to a long and mixes it with the index, keyMask and
        // key; the second narrows each long to a char. state.index is not incremented here, so
        // both loops advance only because the helper invoked with (state, state) moves it.
        try {
            LongDecodeState state = new LongDecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int position = state.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    tempIndexAlt = (tempIndex + 75) % 128;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int step = tempIndexAlt + 81;
                        tempIndex = step % 128;
                        if (step % 2 != 0) {
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = CommonConfigBuilder.methodCache;
                                Object methodObj = cache.get(-889968282);
                                if (methodObj == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) CommonConfigBuilder.lookupClass(39
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 17520),
                                            1993 - (android.os.Process.myTid() >> 22));
                                    byte b = (byte) (decryptOffset + 1);
                                    byte b1 = (byte) 0;
                                    methodObj = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(-889968282, methodObj);
                                }
                                ((Method) methodObj).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break;
                            }
                            int dead = 38 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object methodObj = cache.get(-889968282);
                            if (methodObj == null) {
                                Class type = (Class) CommonConfigBuilder.lookupClass(39
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (char) (17520 - TextUtils.indexOf("", "")), Color.blue(0) + 1993);
                                byte b = (byte) (decryptOffset + 1);
                                byte b1 = (byte) 0;
                                methodObj = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(-889968282, methodObj);
                            }
                            ((Method) methodObj).invoke(null, args);
                        } catch (Throwable ex) {
                            error = ex;
                            break;
                        }
                    }
                    break;
                }
                // Reads forward from offset, so offset + length must stay within encodedChars.
                char packed = encodedChars[offset + position];
                Map cache;
                Long value;
                try {
                    Object[] args = {(int) packed};
                    cache = CommonConfigBuilder.methodCache;
                    Object methodObj = cache.get(276083759);
                    if (methodObj == null) {
                        Class type = (Class) CommonConfigBuilder.lookupClass(AndroidCharacter.getMirror('0'),
                                (char) KeyEvent.getDeadChar(0, 0), 2532 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte b = (byte) (decryptOffset - 2);
                        byte b1 = (byte) 0;
                        methodObj = type.getMethod(decodeString(b, b1, (byte) b1), int.class);
                        cache.put(276083759, methodObj);
                    }
                    value = (Long) ((Method) methodObj).invoke(null, args);
                    value.longValue();
                } catch (Throwable ex) {
                    error = ex;
                    break;
                }
                long stepIndex = state.index;
                long mask = keyMask;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = stepIndex;
                    args[0] = value;
                    Object methodObj = cache.get(-408333954);
                    if (methodObj == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class type = (Class) CommonConfigBuilder.lookupClass(51
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) View.getDefaultSize(0, 0), 3216 - ExpandableListView.getPackedPositionChild(0L));
                        byte b = (byte) decryptOffset;
                        byte b1 = (byte) 0;
                        String methodName = decodeString(b, b1, (byte) b1);
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = int.class;
                        methodObj = type.getMethod(methodName, paramTypes);
                        cache.put(-408333954, methodObj);
                    }
                    mixed = (Long) ((Method) methodObj).invoke(null, args);
                } catch (Throwable ex) {
                    error = ex;
                    break;
                }
                decoded[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object methodObj = cache.get(-889968282);
                    if (methodObj == null) {
                        int first = 87 - AndroidCharacter.getMirror('0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) CommonConfigBuilder.lookupClass(first,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17519),
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                + 1993);
                        byte b = (byte) (decryptOffset + 1);
                        byte b1 = (byte) 0;
                        methodObj = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                        cache.put(-889968282, methodObj);
                    }
                    ((Method) methodObj).invoke(null, args);
                    continue;
                } catch (Throwable ex) {
                    error = ex;
                }
                break;
            }
            // Same unwrapping as in decodeString(): the cause of a reflective failure is thrown
            // when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object buildTokenFlow(Object[] args) {
        // Selector 15 target: remoteSource.processId() with the stored token, then
        // processSuccess() for each success, then processIdResult() for each IdProcessResult.
        IncodeWelcomeRepository repo = (IncodeWelcomeRepository) args[0];
        boolean useAlt = (Boolean) args[1];
        int step = flowCounter + 37;
        flowCounterAlt = step % 128;
        Observable flow;
        if (step % 2 == 0) {
            flow = repo.remoteSource.processId(repo.getToken(), useAlt)
                    .flatMap(resp -> repo.processSuccess(useAlt, (ResponseSuccess) resp))
                    .flatMap(idResult -> repo.processIdResult((IdProcessResult) idResult));
            int dead = 29 / 0;
        } else {
            flow = repo.remoteSource.processId(repo.getToken(), useAlt)
                    .flatMap(resp -> repo.processSuccess(useAlt, (ResponseSuccess) resp))
                    .flatMap(idResult -> repo.processIdResult((IdProcessResult) idResult));
        }
        flowCounterAlt = (flowCounter + 43) % 128;
        return flow;
    }

    private static Object clearIdResults(Object[] args) {
        // Clears both stored ID results by persisting null and returns null, because only the side
        // effect matters; resetSession() reaches it through selector 14.
        IncodeWelcomeRepository repo = (IncodeWelcomeRepository) args[0];

        flowCounter = (flowCounterAlt + 107) % 128;
        repo.persistIdFrontResult(null);
        repo.persistIdBackResult(null);

        int step = flowCounter + 13;
        flowCounterAlt = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    public void addFace(FaceInfo data) {
        // Adds a face entry to the local store only; nothing goes to the server.
        int step = flowCounterAlt + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            localSource.addFace(data);
            int dead = 80 / 0;
        } else {
            localSource.addFace(data);
        }
        int next = flowCounter + 119;
        flowCounterAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType type, boolean flag) {
        // Resume uses resumeOnboardingSingle() and then matchFace(); otherwise
        // RemoteDataSource.dispatch builds a Single from token, match type and flag.
        // faceMatchSingle() uses the same selector pair with the same four elements.
        flowCounterAlt = (flowCounter + 21) % 128;

        {
            if (needsResume()) {
                var ref = this;
                return ((Single<ResponseOnboardingStart>) ref.resumeOnboardingSingle()).flatMap(
                        onboardStart -> ref.matchFace(type, flag, onboardStart)
                );
            }
        }

        Object[] args = new Object[4];
        args[0] = remoteSource;
        args[1] = getToken();
        args[2] = type;
        args[3] = flag;
        Object rs = RemoteDataSource.dispatch(
                args,
                1994523375,
                -1994523356,
                System.identityHashCode(remoteSource)
        );

        int step = flowCounterAlt + 57;
        flowCounter = step % 128;

        { if (step % 2 != 0) {
            int dead = 97 / 0;
        } }

        return (Single) rs;
    }

    // ---- from IncodeWelcomeRepository.11.java

    private static int previousState;
    /**
     * Static modulo-128 counters for this part of the class, shared by every instance and thread.
     */
    private static int currentState;
    private boolean cachedFlag;
    private boolean maskEnabled;
    private int recognitionLevel;
    private String exitMessage;
    private int cameraFacingMode;

    private ObservableSource addEmailOnStart(String email, boolean flag, ResponseOnboardingStart start) throws Exception {
        // Resume helper for addEmail(); the start response is not read.
        currentState = (previousState + 33) % 128;
        Observable<ResponseSuccess> observable = addEmail(email, flag);
        int i = currentState + 85;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private void clearCache() {
        // Deletes cache files through FileUtils, passing this repository.
        int i = previousState + 115;
        currentState = i % 128;
        if (i % 2 == 0) {
            FileUtils.deleteCacheFiles(this);
            int crash = 25 / 0;
        } else {
            FileUtils.deleteCacheFiles(this);
        }
        currentState = (previousState + 57) % 128;
    }

    private Observable uploadIdScanRequest(UploadIdScanRequest request, String token) throws Exception {
        // Uploads with the given token; errors go through mapIdScanError(), whose observable
        // replaces the failure downstream.
        currentState = (previousState + 121) % 128;
        Observable<ResponseIdScan> observable = remoteSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
            return mapIdScanError(e);
        });
        previousState = (currentState + 17) % 128;
        return observable;
    }

    private static void onOcrDataError(Throwable e) throws Exception {
        // Pushes an empty OCRData onto the bus before logging, so bus subscribers receive a value
        // even when the fetch fails; loadOcrData() uses this as its error handler.
        previousState = (currentState + 17) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.e(e);
        previousState = (currentState + 85) % 128;
    }

    /**
     * When shouldSkipRemoteRequests() is true, this returns ResponseSuccess(false) without any network
     * call. Otherwise the events go to the remote source with the given token.
     */
    public Observable<ResponseSuccess> sendEvents(
            @NonNull String token,
            @NonNull List<InterviewEvent> interviewEvents
    ) {
        int i = previousState + 79;
        currentState = i % 128;
        sendRemote: {
            if (i % 2 == 0) {
                boolean skipEvents = shouldSkipRemoteRequests();
                int crash = 55 / 0;
                if (!skipEvents) {
                    break sendRemote;
                }
            } else if (!shouldSkipRemoteRequests()) {
                break sendRemote;
            }
            return Observable.just(new ResponseSuccess(false));
        }
        // Unlike sendEvents(list), the token here comes from the caller rather than from
        // getToken().
        Observable<ResponseSuccess> response = remoteSource.addInterviewEvents(token, interviewEvents);
        int next = previousState + 59;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    private static boolean isSubmitOnly() {
        // Reads IncodeWelcome's submit-only flag on every call; loadOcrData(), getImages(types)
        // and processIdOnSuccess() branch on it.
        int i = previousState + 29;
        currentState = i % 128;
        if (i % 2 == 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            throw null;
        }
        boolean submitMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int next = currentState + 71;
        previousState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return submitMode;
    }

    private ObservableSource processIdOnSuccess(boolean flag, ResponseSuccess success) throws Exception {
        currentState = (previousState + 39) % 128;
        if (isSubmitOnly()) {
            // Submit-only journeys skip processing and report an empty OCR result.
            Observable observable = Observable.just(new IdResultWithSummary(new IdProcessResult(ResultCode.SUCCESS,
                    IncodeWelcome.OCRData.createEmpty()), null));
            currentState = (previousState + 41) % 128;
            return observable;
        }
        // Outside submit-only mode, dispatch selector 15 (-235103881 + 235103896) builds the
        // process-ID chain through buildTokenFlow() with the flag.
        return (Observable) dispatch(new Object[]{this, Boolean.valueOf(flag)}, -235103881, 235103896,
                System.identityHashCode(this));
    }

    private ObservableSource dispatchTextStep(String text, ResponseOnboardingStart start) throws Exception {
        // Selector 16 (-2012261107 + 2012261123) hands text to processLaborHistory().
        return (ObservableSource) dispatch(new Object[]{this, text, start}, -2012261107, 2012261123,
                System.identityHashCode(this));
    }

    public Observable<ResponseGetImages> getImages(ImageType[] types) {
        // Submit-only mode returns an empty response. Otherwise the request goes out with false as
        // its flag, and saveImages() writes each returned image to disk before passing the
        // response on unchanged.
        int i = previousState + 5;
        currentState = i % 128;
        if (i % 2 == 0) {
            isSubmitOnly();
            throw null;
        }
        if (isSubmitOnly()) {
            return Observable.just(new ResponseGetImages());
        }
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = types;
        args[3] = Boolean.FALSE;
        IncodeWelcomeRepository repository = this;
        Observable observable = ((Observable) RemoteDataSource.remoteDispatch(args, 1665108355, -1665108354,
                System.identityHashCode(source)))
                .map((Function<ResponseGetImages, ResponseGetImages>) images -> repository.saveImages(types, images));
        int next = currentState + 21;
        previousState = next % 128;
        if (next % 2 != 0) {
            int crash = 49 / 0;
        }
        return observable;
    }

    @SuppressLint("CheckResult")
    private void loadOcrData() {
        // Fire-and-forget: nothing keeps the Disposable returned by subscribe(). In submit-only
        // mode an empty OCRData goes onto the bus instead of a request.
        int i = previousState + 11;
        currentState = i % 128;
        if (i % 2 == 0) {
            isSubmitOnly();
            throw null;
        }
        if (isSubmitOnly()) {
            previousState = (currentState + 89) % 128;
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            previousState = (currentState + 17) % 128;
            return;
        }
        IncodeWelcomeRepository repository = this;
        remoteSource.fetchOcrData(getToken(), false)
                .subscribe(data -> repository.onOcrDataFetched(data), e -> onOcrDataError(e));
    }

    private static Object processLaborHistoryFromArgs(Object[] args) {
        // Selector 16 target; the start in args[2] is cast but not used.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String laborHistory = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int i = previousState + 49;
        currentState = i % 128;
        if (i % 2 == 0) {
            repository.processLaborHistory(laborHistory);
            throw null;
        }
        Observable<ResponseSuccess> observable = repository.processLaborHistory(laborHistory);
        currentState = (previousState + 69) % 128;
        return observable;
    }

    private ObservableSource compareFrontIdOnStart(String videoSelfie, ResponseOnboardingStart start) throws Exception {
        // Resume helper for videoSelfieCompareFrontId().
        int i = previousState + 9;
        currentState = i % 128;
        if (i % 2 == 0) {
            videoSelfieCompareFrontId(videoSelfie);
            throw null;
        }
        return videoSelfieCompareFrontId(videoSelfie);
    }

    private SingleSource createOpenTokSessionOnStart(String sessionName, ResponseOnboardingStart start) throws Exception {
        // Resume helper for createOpenTokSession().
        currentState = (previousState + 79) % 128;
        Single<ResponseCreateSession> single = createOpenTokSession(sessionName);
        currentState = (previousState + 17) % 128;
        return single;
    }

    private void dispatchSelf() {
        // Selector 14, the same clearing of stored ID results that resetSession() runs.
        dispatch(new Object[]{this}, 1278813079, -1278813065, System.identityHashCode(this));
    }

    private ObservableSource getPaymentProofInfoOnStart(ResponseOnboardingStart start) throws Exception {
        // Resume helper for getPaymentProofInfo().
        int i = previousState + 45;
        currentState = i % 128;
        if (i % 2 == 0) {
            getPaymentProofInfo();
            throw null;
        }
        Observable<ResponsePaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        currentState = (previousState + 91) % 128;
        return paymentProofInfo;
    }

    private void clearLocalSession() {
        // Asks the local source to clear its session; clearLocalData() runs this before clearing
        // the customer token.
        previousState = (currentState + 93) % 128;
        localSource.clearSession();
        int i = currentState + 79;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private ObservableSource processGovernmentValidationOnStart(ResponseOnboardingStart start) throws Exception {
        // Resume helper for processGovernmentValidation().
        previousState = (currentState + 13) % 128;
        Observable<ResponseGovernmentValidation> observable = processGovernmentValidation();
        int i = previousState + 33;
        currentState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource processFaceVideoSelfieOnStart(boolean flag, ResponseOnboardingStart start) throws Exception {
        int i = previousState + 109;
        currentState = i % 128;
        if (i % 2 == 0) {
            processFaceVideoSelfie(flag);
            throw null;
        }
        Observable<ResponseProcessFace> observable = processFaceVideoSelfie(flag);
        currentState = (previousState + 123) % 128;
        return observable;
    }

    private ObservableSource addQrCodeTextOnStart(String qrCodeText, ResponseOnboardingStart start) throws Exception {
        int i = previousState + 25;
        currentState = i % 128;
        if (i % 2 == 0) {
            addQrCodeText(qrCodeText);
            throw null;
        }
        return addQrCodeText(qrCodeText);
    }

    private ObservableSource compareFrontIdOcrOnStart(String videoSelfie, ResponseOnboardingStart start) throws Exception {
        int i = currentState + 43;
        previousState = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareFrontIdOcr(videoSelfie);
            throw null;
        }
        Observable<ResponseSuccess> observable = videoSelfieCompareFrontIdOcr(videoSelfie);
        currentState = (previousState + 35) % 128;
        return observable;
    }

    private static Object sendIdInfoFromArgs(Object[] args) {
        // The fourth element goes to remoteSource.sendIdInfo() as the token; uploadIdInfo() fills
        // it from its ocrJson parameter.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdInfoModel model = (IdInfoModel) args[1];
        boolean booleanValue = (Boolean) args[2];
        String token = (String) args[3];
        currentState = (previousState + 37) % 128;
        Observable<ResponseSuccess> observable = repository.remoteSource.sendIdInfo(token, model, booleanValue);
        int i = currentState + 31;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private static IdResultWithSummary combineResultWithSummary(IdProcessResult result, ResponseIdSummary summary) throws Exception {
        // Pairs an ID result with its summary, for use as a combiner.
        IdResultWithSummary holder = new IdResultWithSummary(result, summary);
        int i = currentState + 113;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return holder;
    }

    private void resetRetryCount() throws Exception {
        // Sets retryCount back to 0.
        int i = previousState = (currentState + 9) % 128;
        retryCount = 0;
        int next = i + 23;
        currentState = next % 128;
        if (next % 2 == 0) {
            int crash = 29 / 0;
        }
    }

    private ObservableSource sendGeolocationOnStart(double latitude, double longitude, String address, String street,
            String colony, String postalCode, String city, String state, String country, String countryCode,
            String timezone, ResponseOnboardingStart start) throws Exception {
        // Resume helper for sendGeolocation() with the eleven values in order.
        previousState = (currentState + 29) % 128;
        Observable<ResponseGeolocation> observable = sendGeolocation(latitude, longitude, address, street, colony,
                postalCode, city, state, country, countryCode, timezone);
        int i = currentState + 55;
        previousState = i % 128;
        if (i % 2 != 0) {
            int crash = 5 / 0;
        }
        return observable;
    }

    private static Object delayObservable(Object[] args) {
        // Selector 12 target: shifts every emission of the given observable by three seconds;
        // RxJava's delay(long, TimeUnit) runs on the computation scheduler.
        Observable observable = (Observable) args[0];
        int i = currentState + 89;
        previousState = i % 128;
        Observable delayed;
        if (i % 2 != 0) {
            delayed = observable.delay(3L, TimeUnit.SECONDS);
            int crash = 4 / 0;
        } else {
            delayed = observable.delay(3L, TimeUnit.SECONDS);
        }
        return delayed;
    }

    private static Object runEncryptedCallFromArgs(Object[] args) {
        // Selector 6 target: wraps payload and function in an EncryptedCall and returns what
        // executeEncryptedCall() gives back.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String payload = (String) args[1];
        Function2 function = (Function2) args[2];
        int i = previousState + 45;
        currentState = i % 128;
        if (i % 2 == 0) {
            repository.executeEncryptedCall(new EncryptedCall(payload, function));
            throw null;
        }
        return repository.executeEncryptedCall(new EncryptedCall(payload, function));
    }

    private ObservableSource fetchOcrDataForCustomer(ResponseApproveCustomer customer) throws Exception {
        // Passes the approved customer's token to fetchOCRData() as its only argument.
        int i = previousState + 103;
        currentState = i % 128;
        int parity = i % 2;
        Observable<ResponseOCRData> observable = fetchOCRData(customer.getToken());
        if (parity == 0) {
            int crash = 21 / 0;
        }
        int next = currentState + 107;
        previousState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private static Observable invokeEncrypted(String payload, Function2 function, String token) throws Exception {
        // The key is built from the payload itself and SecurityUtils.getKeySeed(); the function
        // receives the token first and the encrypted payload second. A failure while encrypting or
        // building the request is logged and returned as Observable.error rather than thrown.
        previousState = (currentState + 89) % 128;
        Observable observable;
        try {
            // The payload is encrypted before it is handed to the call.
            observable = (Observable) function.invoke(token,
                    SecurityUtils.encrypt(payload, SecurityUtils.buildKey(payload, SecurityUtils.getKeySeed())));
        } catch (Exception e) {
            char seed = (char) Color.blue(0);
            int offset = 63 - (android.os.Process.myTid() >> 22);
            int length = TextUtils.indexOf("", "") + 22;
            Object[] decoded = new Object[1];
            decodeCharString(seed, offset, length, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
        previousState = (currentState + 51) % 128;
        return observable;
    }

    private void applyOcrData(ResponseOCRData data) {
        // Copies OCR results into the local source: names, gender, address and MRZ names go to the
        // primary fields, while birth date, document number and expiry go to the second-ID fields.
        // Street, colony, city and postal code come from getAddressFields(), which therefore has
        // to be non-null.
        previousState = (currentState + 89) % 128;
        localSource.setFullName(data.getFullName());
        Object[] firstNameArgs = new Object[2];
        LocalDataSource source = (LocalDataSource) (firstNameArgs[0] = localSource);
        firstNameArgs[1] = data.getFirstName();
        LocalDataSource.dispatch(firstNameArgs, 2091308945, -2091308937, System.identityHashCode(source));
        localSource.setMiddleName(data.getMiddleName());
        localSource.setLastName(data.getLastName());
        localSource.setGender(data.getGender());
        Object[] addressArgs = new Object[2];
        LocalDataSource addressSource = (LocalDataSource) (addressArgs[0] = localSource);
        addressArgs[1] = data.getAddress();
        LocalDataSource.dispatch(addressArgs, 1094047154, -1094047130, System.identityHashCode(addressSource));
        localSource.setGivenNameMrz(data.getGivenNameMrz());
        localSource.setLastNameMrz(data.getLastNameMrz());
        Object[] addressFieldArgs = new Object[1];
        ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
        addressFieldArgs[0] = addressFields;
        localSource.setStreet(addressFields.getStreet());
        localSource.setColony(addressFields.getColony());
        localSource.setCity(addressFields.getCity());
        localSource.setPostalCode((String) ResponseOCRData.ResponseAddressFields.addressDispatch(addressFieldArgs,
                1851309359, -1851309359, System.identityHashCode(addressFields)));
        setBirthDateSecondId(data.getBirthDate());
        localSource.setIssuingCountry(data.getIssuingCountry());
        localSource.setCurp(data.getCurp());
        localSource.setIdCic(data.getCic());

        Map<String, Object> extendedData = data.getExtendedOcrJsonData();
        float minVolume = AudioTrack.getMinVolume();
        int keyIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1080371601;
        byte keyByte = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short keyLength = (short) (View.combineMeasuredStates(0, 0) + 26);
        int keyOffset = -59 - TextUtils.indexOf("", '0', 0);
        int keySeed = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878749;
        Object[] decodedKey;
        Object[] keyHolder = decodedKey = new Object[1];
        decodeString(keyIndex, keyByte, keyLength, keyOffset, keySeed, decodedKey);
        // The document number is read from the extended OCR map under a decoded key. Example: if
        // the map has no entry and the CIC is "A1", "A1" is stored; if the CIC is null or empty,
        // "" is stored.
        Object documentNumber = extendedData.get(((String) keyHolder[0]).intern());
        if (documentNumber == null) {
            int step = previousState + 11;
            currentState = step % 128;
            String cic;
            if (step % 2 == 0) {
                cic = data.getCic();
                boolean empty = TextUtils.isEmpty(cic);
                int crash = 23 / 0;
                if (!empty) {
                    currentState = (previousState + 67) % 128;
                } else {
                    currentState = (previousState + 21) % 128;
                    cic = "";
                }
            } else {
                cic = data.getCic();
                if (!TextUtils.isEmpty(cic)) {
                    currentState = (previousState + 67) % 128;
                } else {
                    currentState = (previousState + 21) % 128;
                    cic = "";
                }
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(documentNumber.toString());
            currentState = (previousState + 1) % 128;
        }
        char seed = (char) (19425 - TextUtils.lastIndexOf("", '0', 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 165 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        Object[] secondKey = new Object[1];
        decodeCharString(seed, offset, length, secondKey);
        // The expiry is read from the same map under a second decoded key; a missing entry stores
        // "".
        Object expireAt = extendedData.get(((String) secondKey[0]).intern());
        if (expireAt == null) {
            setExpireAtSecondId("");
            return;
        }
        setExpireAtSecondId(expireAt.toString());
    }

    // ---- from IncodeWelcomeRepository.12.java

    private static int lastPhase;
    private static int phase;

    /**
     * Incremented by isFinished(); both finish checks compare it with 7.
     */
    private int finishedCount;
    private int mode;

    private SingleSource openTokRecordingSingle(String imageType, String base64Image, String sessionId,
            ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for startOpenTokStreamRecording().
        int i = phase + 81;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            startOpenTokStreamRecording(imageType, base64Image, sessionId);
            throw null;
        }
        return startOpenTokStreamRecording(imageType, base64Image, sessionId);
    }

    private SingleSource faceMatchSingle(FaceMatch.MatchType matchType, boolean cameraFacing,
            ResponseOnboardingStart onboarding) throws Exception {
        // Same request as the direct path of processFace(type, flag), with the token read after
        // the resume stored it.
        phase = (lastPhase + 15) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = matchType;
        args[3] = cameraFacing;
        Single single = (Single) RemoteDataSource.dispatch(args, 1994523375, -1994523356,
                System.identityHashCode(source));
        lastPhase = (phase + 57) % 128;
        return single;
    }

    private ObservableSource backIdOcrObservable(String messageId, ResponseOnboardingStart onboarding)
            throws Exception {
        // Resume helper for videoSelfieCompareBackIdOcr().
        int i = phase + 29;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareBackIdOcr(messageId);
            throw null;
        }
        return videoSelfieCompareBackIdOcr(messageId);
    }

    private ObservableSource imagesObservable(ImageType[] imageTypes, boolean redactImages,
            ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for getImages(types, flag); nothing is saved to disk.
        lastPhase = (phase + 19) % 128;
        Observable<ResponseGetImages> images = getImages(imageTypes, redactImages);
        phase = (lastPhase + 93) % 128;
        return images;
    }

    private SingleSource subscribeWithCallback(String messageId, Function0 callback, ResponseOnboardingStart onboarding)
            throws Exception {
        // Same as the direct path of stopOpenTokStreamRecording(): the callback runs on each
        // subscription, not after the response.
        int i = lastPhase + 93;
        phase = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
            args[1] = getToken();
            args[2] = messageId;
            Single single = ((Single) RemoteDataSource.dispatch(args, -1096695998, 1096696007,
                    System.identityHashCode(source)))
                    .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(callback, disposable));
            int i1 = lastPhase + 13;
            phase = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 72 / 0;
            }
            return single;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteSource);
        args[1] = getToken();
        args[2] = messageId;
        ((Single) RemoteDataSource.dispatch(args, -1096695998, 1096696007, System.identityHashCode(source)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(callback, disposable));
        throw null;
    }

    // Counts each poll; polling stops once finished or after the seventh attempt.
    private boolean isFinished(ResponseFinished finished) throws Exception {
        // Trace: unfinished responses 1 to 6 return false and are filtered out; a finished
        // response returns true at once; on the seventh unfinished poll finishedCount reaches 7
        // and true is returned anyway, so getResults() moves on to fetching results.
        lastPhase = (phase + 23) % 128;
        finishedCount++;
        if (!finished.isFinished()) {
            int i = (lastPhase + 69) % 128;
            phase = i;
            if (finishedCount != 7) {
                i += 91;
                lastPhase = i % 128;
                return false;
            }
        }
        return true;
    }

    private ObservableSource zoomedFrameObservable(String imageType, String base64Image,
            ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for sendZoomedFrame().
        phase = (lastPhase + 73) % 128;
        Observable<ResponseSuccess> observable = sendZoomedFrame(imageType, base64Image);
        phase = (lastPhase + 69) % 128;
        return observable;
    }

    private ObservableSource idSummaryObservable(IdProcessResult summaryResult, ResponseOnboardingStart onboarding)
            throws Exception {
        // Resume helper for fetchIdSummary().
        lastPhase = (phase + 125) % 128;
        Observable<ValuePair> observable = fetchIdSummary(summaryResult);
        lastPhase = (phase + 51) % 128;
        return observable;
    }

    // Maps a 400 response carrying error code 4019 to ScanFacesNotFoundServerError; otherwise rethrows the cause.
    private static ObservableSource mapHttpError(Throwable e) throws Exception {
        int i = phase + 7;
        lastPhase = i % 128;
        l1: {
            if (i % 2 != 0) {
                boolean isHttpError = e instanceof HttpException;
                int i1 = 77 / 0;
                if (!isHttpError) {
                    break l1;
                }
            } else if (!(e instanceof HttpException)) {
                break l1;
            }
            HttpException httpException = (HttpException) e;
            // Only HTTP 400 bodies are parsed. optInt() returns 0 when the decoded field is
            // missing, so such bodies fall through to the cause handling below; a value of 4019
            // yields ScanFacesNotFoundServerError, built by the supplier when the error observable
            // is subscribed.
            if (httpException.code() == 400) {
                Exception error;
                l2: {
                    try {
                        JSONObject body = new JSONObject(httpException.response().errorBody().string());
                        int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1080371586;
                        byte b = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        short s = (short) (120 - TextUtils.getOffsetBefore("", 0));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 58;
                        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1007878796;
                        Object[] out;
                        Object[] decoded = out = new Object[1];
                        decodeString(i1, b, s, i2, i3, out);
                        if (body.optInt(((String) decoded[0]).intern()) != 4019) {
                            break l1;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        break l2;
                    }
                    lastPhase = (phase + 27) % 128;
                    try {
                        return Observable.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
                // Reached when reading or parsing the error body throws: the failure is logged,
                // then the method goes on to the cause handling.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371635;
                byte b = (byte) TextUtils.indexOf("", "", 0, 0);
                short s = (short) (Color.red(0) + 101);
                int i2 = -58 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i3 = 1007878803 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] out;
                Object[] decoded = out = new Object[1];
                decodeString(i1, b, s, i2, i3, out);
                Timber.e(error, ((String) decoded[0]).intern());
            }
        }
        // For every other error the cause, when present, is emitted instead of the wrapper;
        // otherwise the original throwable is.
        if (e.getCause() != null) {
            Observable observable = Observable.error(e.getCause());
            lastPhase = (phase + 49) % 128;
            return observable;
        }
        return Observable.error(e);
    }

    private ObservableSource approveObservable(String messageId, ResponseOnboardingStart onboarding)
            throws Exception {
        // Resume helper for approve().
        lastPhase = (phase + 41) % 128;
        Observable<ResponseApproveCustomer> observable = approve(messageId);
        int i = phase + 59;
        lastPhase = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource resultsObservable(boolean autoProcessing, ResponseFinished finished) throws Exception {
        // Ignores both arguments and fetches the results with the stored token read at this
        // moment.
        phase = (lastPhase + 3) % 128;
        Observable<ResponseResults> observable = remoteSource.getResults(getToken());
        lastPhase = (phase + 111) % 128;
        return observable;
    }

    private ResponseApproveCustomer applyOcrData(ResponseApproveCustomer approveCustomer, ResponseOCRData ocrData)
            throws Exception {
        // Combiner step: stores the OCR names through fillNames() and returns the approval
        // unchanged.
        phase = (lastPhase + 25) % 128;
        fillNames(ocrData);
        phase = (lastPhase + 43) % 128;
        return approveCustomer;
    }

    private ObservableSource manualCorrectionObservable(ResponseOnboardingStart onboarding) throws Exception {
        int i = lastPhase + 43;
        phase = i % 128;
        if (i % 2 == 0) {
            isManualCorrectionFinished();
            throw null;
        }
        return isManualCorrectionFinished();
    }

    private static void invokeOnSubscribe(Function0 callback, Disposable disposable) throws Exception {
        // Runs the callback and ignores the Disposable.
        phase = (lastPhase + 63) % 128;
        callback.invoke();
        int i = lastPhase + 119;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void fillNames(ResponseOCRData ocrData) {
        // Writes only five name fields; middle name, address and the rest keep their values.
        phase = (lastPhase + 21) % 128;
        setFullName(ocrData.getFullName());
        setFirstName(ocrData.getFirstName());
        setLastName(ocrData.getLastName());
        setGivenNameMrz(ocrData.getGivenNameMrz());
        setLastNameMrz(ocrData.getLastNameMrz());
        lastPhase = (phase + 51) % 128;
    }

    private ObservableSource phoneObservable(String phone, boolean withAntiFraud, boolean withExistingUser,
            ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for addPhone().
        lastPhase = (phase + 67) % 128;
        Observable<ResponseSuccess> observable = addPhone(phone, withAntiFraud, withExistingUser);
        phase = (lastPhase + 73) % 128;
        return observable;
    }

    private ObservableSource antifraudObservable(ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for processAntifraud().
        int i = phase + 101;
        lastPhase = i % 128;
        Observable<ResponseAntifraud> observable;
        if (i % 2 != 0) {
            observable = processAntifraud();
            int i1 = 91 / 0;
        } else {
            observable = processAntifraud();
        }
        return observable;
    }

    private static Object backIdScanDispatch(Object[] args) {
        // Selector 1 target; the start in args[2] is cast but not used.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        UploadIdScanRequest request = (UploadIdScanRequest) args[1];
        ResponseOnboardingStart onboarding = (ResponseOnboardingStart) args[2];
        int i = lastPhase + 23;
        phase = i % 128;
        if (i % 2 == 0) {
            repository.sendBackIdScan(request);
            throw null;
        }
        Observable<ResponseIdScan> observable = repository.sendBackIdScan(request);
        int i1 = phase + 69;
        lastPhase = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 44 / 0;
        }
        return observable;
    }

    private ObservableSource channelObservable(String channel, OtpCommunicationChannel otpChannel,
            ResponseOnboardingStart onboarding) throws Exception {
        // Selector 4 (548893034 - 548893030) reaches compareOtp() with channel as the code.
        return (ObservableSource) dispatch(new Object[]{this, channel, otpChannel, onboarding}, 548893034, -548893030,
                System.identityHashCode(this));
    }

    // Fetches the ID summary only when no front result is stored and delayed mode is off.
    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) throws Exception {
        // Example: a stored front result, or delayed mode, gives a pair of the result and null
        // with no request; only when neither applies is the summary fetched.
        lastPhase = (phase + 57) % 128;
        if (getIdFrontResult() == null) {
            phase = (lastPhase + 29) % 128;
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                int i = phase + 91;
                lastPhase = i % 128;
                if (i % 2 != 0) {
                    fetchIdSummary(result);
                    throw null;
                }
                return fetchIdSummary(result);
            }
        }
        return Observable.just(new ValuePair(result, null));
    }

    private ObservableSource deviceFlagObservable(boolean enabled, ResponseOnboardingStart onboarding)
            throws Exception {
        // Selector 8 (1098932531 - 1098932523) reaches getResults() with enabled.
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(enabled), onboarding}, 1098932531,
                -1098932523, System.identityHashCode(this));
    }

    private static ObservableSource wrapObservable(Observable origin) throws Exception {
        // Selector 12; the int from currentTimeMillis fills the third slot, which the selector
        // ignores.
        return (ObservableSource) dispatch(new Object[]{origin}, -1597364038, 1597364050,
                (int) System.currentTimeMillis());
    }

    private SingleSource combinedConsentSingle(SendCombinedConsentRequest request, ResponseOnboardingStart onboarding)
            throws Exception {
        // Selector 13 (1181176393 - 1181176380) reaches signCombinedConsent().
        return (SingleSource) dispatch(new Object[]{this, request, onboarding}, 1181176393, -1181176380,
                System.identityHashCode(this));
    }

    private static Object combinedConsentDispatch(Object[] args) {
        // Selector 10 target; both strings go to getCombinedConsent().
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String firstId = (String) args[1];
        String secondId = (String) args[2];
        ResponseOnboardingStart onboarding = (ResponseOnboardingStart) args[3];
        int i = lastPhase + 93;
        phase = i % 128;
        if (i % 2 == 0) {
            repository.getCombinedConsent(firstId, secondId);
            throw null;
        }
        Single<ResponseCombinedConsent> combinedConsent = repository.getCombinedConsent(firstId, secondId);
        phase = (lastPhase + 3) % 128;
        return combinedConsent;
    }

    // Runs the request with the current token, resuming the onboarding session first when required.
    @NonNull
    private <T> Observable<T> runWithToken(Function<String, Observable<T>> execute) {
        // When a resume is needed, applyWithToken() applies the function to the token the resume
        // just stored.
        if (needsResume()) {
            int i = phase + 5;
            lastPhase = i % 128;
            if (i % 2 != 0) {
                IncodeWelcomeRepository repository = this;
                Observable observable = resumeOnboarding().flatMap(start -> repository.applyWithToken(execute, start));
                int i1 = 16 / 0;
                return observable;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.applyWithToken(execute, start));
        }
        Observable<T> result;
        // An exception while building the request is logged with a decoded message and returned as
        // Observable.error, so it reaches the subscriber rather than the caller.
        try {
            result = execute.apply(getToken());
        } catch (Exception e) {
            char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 34657);
            int i = 171 - TextUtils.indexOf("", '0', 0);
            int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
            Object[] decoded = new Object[1];
            decodeCharString(c, i, i1, decoded);
            Timber.e(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
        int i = lastPhase + 81;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    private ObservableSource successObservable(ResponseSuccess success) throws Exception {
        // Runs handleSuccess() when this stage is reached and re-emits the same success object.
        phase = (lastPhase + 119) % 128;
        handleSuccess();
        Observable observable = Observable.just(success);
        lastPhase = (phase + 73) % 128;
        return observable;
    }

    // Stores the front and back ID results from the summary when no front result is stored yet.
    private ValuePair persistIdSummary(ValuePair pair) throws Exception {
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary summary = (ResponseIdSummary) pair.second;
        // Trace: with no stored front result and a null summary, a new IdScanResult with
        // scanStatus -1 is stored. With a summary, the front result comes from getFrontResult(),
        // the back one from the dispatch result only for two-sided documents, and each non-null
        // result is persisted. An existing front result leaves storage untouched.
        if (idFrontResult == null) {
            int i = (phase + 101) % 128;
            lastPhase = i;
            if (summary != null) {
                i += 125;
                phase = i % 128;
                AddResult frontResult = summary.getFrontResult();
                AddResult backResult = (AddResult) ResponseIdSummary.dispatch(new Object[]{summary}, -1128345408,
                        1128345408, System.identityHashCode(summary));
                IdScanResult idBackResult = null;
                if (frontResult != null) {
                    int i1 = phase + 85;
                    lastPhase = i1 % 128;
                    if (i1 % 2 != 0) {
                        IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult, summary.isSingleSided());
                        throw null;
                    }
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(frontResult,
                            summary.isSingleSided());
                }
                if (!summary.isSingleSided() && backResult != null) {
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backResult,
                            summary.isSingleSided());
                }
                if (idFrontResult != null) {
                    int i1 = lastPhase + 119;
                    phase = i1 % 128;
                    if (i1 % 2 == 0) {
                        persistIdFrontResult(idFrontResult);
                        int i2 = 69 / 0;
                    } else {
                        persistIdFrontResult(idFrontResult);
                    }
                }
                if (idBackResult != null) {
                    persistIdBackResult(idBackResult);
                }
            } else {
                IdScanResult result = new IdScanResult();
                result.scanStatus = -1;
                persistIdFrontResult(result);
            }
        }
        return new ValuePair((IdProcessResult) pair.first, summary);
    }

    private ObservableSource sendUnsafeObservable(ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for sendUnsafeEnvironment().
        lastPhase = (phase + 109) % 128;
        Observable<ResponseSuccess> observable = sendUnsafeEnvironment();
        int i = lastPhase + 3;
        phase = i % 128;
        if (i % 2 == 0) {
            int i1 = 91 / 0;
        }
        return observable;
    }

    private ObservableSource deviceStatsObservable(Status status, boolean statsEnabled,
            ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for sendDeviceStats().
        phase = (lastPhase + 125) % 128;
        Observable<ResponseSuccess> observable = sendDeviceStats(status, statsEnabled);
        lastPhase = (phase + 37) % 128;
        return observable;
    }

    private ObservableSource verifyFaceObservable(String selfieImage, ResponseOnboardingStart onboarding)
            throws Exception {
        // Resume helper for verifyFace().
        int i = lastPhase + 3;
        phase = i % 128;
        int i1 = i % 2;
        Observable<ResponseVerifyFace> observable = verifyFace(selfieImage);
        if (i1 == 0) {
            int i2 = 55 / 0;
        }
        return observable;
    }

    private static ObservableSource errorObservable(Throwable error) throws Exception {
        // Selector 0 reaches the default branch of dispatch(), which logs and re-emits the error.
        return (ObservableSource) dispatch(new Object[]{error}, -1667140902, 1667140902,
                (int) System.currentTimeMillis());
    }

    // Same check as isFinished, without counting the attempt.
    private boolean checkFinished(ResponseFinished finished) throws Exception {
        // Trace: unfinished with a count of 3 returns false; a finished response, or a count of
        // exactly 7, returns true. The count is not changed here.
        lastPhase = (phase + 25) % 128;
        if (!finished.isFinished() && finishedCount != 7) {
            int i = lastPhase + 93;
            phase = i % 128;
            if (i % 2 == 0) {
                int i1 = 24 / 0;
            }
            return false;
        }
        return true;
    }

    private Observable<ResponseAddFace> addFaceWithToken(String selfieImage,
            Function2<String, String, Observable<ResponseAddFace>> execute) {
        // Selector 6 (-867671218 + 867671224) reaches runEncryptedCallFromArgs().
        return (Observable) dispatch(new Object[]{this, selfieImage, execute}, -867671218, 867671224,
                System.identityHashCode(this));
    }

    // ---- from IncodeWelcomeRepository.13.java


    // Byte table and seed used to decode obfuscated strings.
    private static final byte[] stringTable;
    private static final int stringSeed;
    // Counters driving the inserted control-flow branches.

    private void populateOcrFields(ResponseOCRData responseOCRData) {
        // Fills the primary-document fields through the repository setters. Document number and
        // expiry come from the extended OCR map with the CIC and "" fallbacks, as in
        // applyOcrData(ResponseOCRData), which writes those two values to the second-ID fields
        // instead.
        setFullName(responseOCRData.getFullName());
        setFirstName(responseOCRData.getFirstName());
        setMiddleName(responseOCRData.getMiddleName());
        setLastName(responseOCRData.getLastName());
        setGender(responseOCRData.getGender());
        setAddress(responseOCRData.getAddress());

        setGivenNameMrz(responseOCRData.getGivenNameMrz());
        setLastNameMrz(responseOCRData.getLastNameMrz());
        Object[] addressArgs = new Object[1];
        ResponseOCRData.ResponseAddressFields addressFields = responseOCRData.getAddressFields();
        addressArgs[0] = addressFields;
        // getAddressFields() must be non-null here; its state, city, street and postal code are
        // copied.
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, 1851309359, -1851309359,
                System.identityHashCode(addressFields)));
        setBirthDate(responseOCRData.getBirthDate());

        setIssuingCountry(responseOCRData.getIssuingCountry());
        setCurp(responseOCRData.getCurp());
        setIdCic(responseOCRData.getCic());
        Map<String, Object> extendedOcrJsonData = responseOCRData.getExtendedOcrJsonData();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1080371602;
        byte keyFlag = (byte) Color.argb(0, 0, 0, 0);
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short keyOffset = (short) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 26);
        int keyShift = -58 - KeyEvent.getDeadChar(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        int keySeed = 1007878749 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] firstKey = new Object[1];
        decodeString(keyStart, keyFlag, keyOffset, keyShift, keySeed, firstKey);
        Object documentNumber = extendedOcrJsonData.get(((String) firstKey[0]).intern());
        if (documentNumber == null) {
            int step = branchSeed + 55;
            branchState = step % 128;
            String cic;
            if (step % 2 != 0) {
                cic = responseOCRData.getCic();
                boolean empty = TextUtils.isEmpty(cic);
                int guard = 96 / 0;
                if (empty) {
                    branchState = (branchSeed + 51) % 128;
                    cic = "";
                }
            } else {
                cic = responseOCRData.getCic();
                if (TextUtils.isEmpty(cic)) {
                    branchState = (branchSeed + 51) % 128;
                    cic = "";
                }
            }
            setDocumentNumber(cic);
        } else {
            setDocumentNumber(documentNumber.toString());
        }
        char keyChar = (char) (TextUtils.indexOf("", '0') + 19427);
        int keyIndex = 163 - TextUtils.lastIndexOf("", '0', 0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int keyLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9;
        Object[] secondKey = new Object[1];
        decodeCharString(keyChar, keyIndex, keyLength, secondKey);
        Object expiryAt = extendedOcrJsonData.get(((String) secondKey[0]).intern());
        if (expiryAt == null) {
            setExpireAt("");
            return;
        }
        setExpireAt(expiryAt.toString());
        int step = branchSeed + 85;
        branchState = step % 128;
        if (step % 2 != 0) {
            int guard = 76 / 0;
        }
    }

    private ObservableSource userConsent(final String userId, final String consentText, final boolean isForDownload,
            final ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for addUserConsent().
        int step = branchSeed + 37;
        branchState = step % 128;
        if (step % 2 != 0) {
            addUserConsent(userId, consentText, isForDownload);
            throw null;
        }
        return addUserConsent(userId, consentText, isForDownload);
    }

    private ObservableSource consent(final boolean isForDownload, final String consentId, final ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for addConsent().
        branchSeed = (branchState + 11) % 128;
        Observable<ResponseSuccess> observable = addConsent(isForDownload, consentId);
        branchState = (branchSeed + 61) % 128;
        return observable;
    }

    private SingleSource voiceConsentFace(final String faceId, final float lossFactor, final float stabilizationFactor, final ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for addVoiceConsentFace().
        int step = branchState + 69;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            addVoiceConsentFace(faceId, lossFactor, stabilizationFactor);
            throw null;
        }
        Single<ResponseSuccess> single = addVoiceConsentFace(faceId, lossFactor, stabilizationFactor);
        int next = branchSeed + 47;
        branchState = next % 128;
        if (next % 2 != 0) {
            int guard = 58 / 0;
        }
        return single;
    }

    private Observable<ResultPair> observeResults(final boolean waitForOcrData) {
        // Selector 15 (-235103881 + 235103896) reaches buildTokenFlow().
        return (Observable) dispatch(new Object[]{this, Boolean.valueOf(waitForOcrData)}, -235103881, 235103896,
                System.identityHashCode(this));
    }

    private void publishOcrData(final ResponseOCRData ocrData) throws Exception {
        // Proof-of-address fields are written only when statement address fields exist; the OCR
        // data goes onto the bus in both cases.
        branchSeed = (branchState + 121) % 128;
        if (ocrData.getAddressFieldsFromStatement() != null) {
            int step = branchSeed + 61;
            branchState = step % 128;
            if (step % 2 != 0) {
                setPoaState(ocrData.getAddressFieldsFromStatement().getState());
                setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
                Object[] addressArgs = new Object[1];
                setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, 1851309359,
                        -1851309359, System.identityHashCode(addressArgs[0] = ocrData.getAddressFieldsFromStatement())));
                setPoaStreet(ocrData.getAddressFieldsFromStatement().getStreet());
                throw null;
            }
            setPoaState(ocrData.getAddressFieldsFromStatement().getState());
            setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
            Object[] addressArgs = new Object[1];
            setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, 1851309359,
                    -1851309359, System.identityHashCode(addressArgs[0] = ocrData.getAddressFieldsFromStatement())));
            setPoaStreet(ocrData.getAddressFieldsFromStatement().getStreet());
        }
        IncodeWelcome.getInstance()
            .getOcrDataBus()
            .onNext(new IncodeWelcome.OCRData(ocrData));
    }

    private Observable fetchEkyb(final EKYBForm model, final String token) throws Exception {
        // Builds the EKYB request with the token handed in rather than the stored one.
        branchSeed = (branchState + 105) % 128;
        Observable<ResponseEKYB> observable = remoteSource.processEkyb(token, model);
        branchSeed = (branchState + 113) % 128;
        return observable;
    }

    private Observable fetchEkyc(final EKYCForm model, final String token) throws Exception {
        // Builds the EKYC request with the token handed in rather than the stored one.
        int step = branchSeed + 73;
        branchState = step % 128;
        Observable<ResponseEKYC> ekycResponse;
        if (step % 2 != 0) {
            ekycResponse = remoteSource.processEkyc(token, model);
            int guard = 12 / 0;
        } else {
            ekycResponse = remoteSource.processEkyc(token, model);
        }
        return ekycResponse;
    }

    private Observable addFace(final Map yawLimits, final CaptureType type, final String previousImageUrl, final String faceUrl) {
        // Errors go through recoverAddFace(), and its observable replaces the failure downstream.
        branchSeed = (branchState + 39) % 128;
        Observable<ResponseAddFace> observable = remoteSource.addFace(previousImageUrl, faceUrl, yawLimits, type)
            .onErrorResumeNext(
                throwable -> {
                    return recoverAddFace(throwable);
                });
        int step = branchState + 105;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            int guard = 92 / 0;
        }
        return observable;
    }

    private static Map toFeatureMap(final List<ResponseFeatureConfig> items) throws Exception {
        // Example: entries ("a", true) then ("a", false) give {"a"=false}, since a later duplicate
        // overwrites; an empty list gives an empty map.
        Map featureMap = new HashMap<>();
        Iterator<ResponseFeatureConfig> iterator = items.iterator();
        while (iterator.hasNext()) {
            int step = branchSeed + 113;
            branchState = step % 128;
            if (step % 2 != 0) {
                ResponseFeatureConfig item = iterator.next();
                featureMap.put(item.getFeature(), item.getEnabled());
                throw null;
            }
            ResponseFeatureConfig item = iterator.next();
            featureMap.put(item.getFeature(), item.getEnabled());
        }
        branchState = (branchSeed + 95) % 128;
        return featureMap;
    }

    private static Object addFaceWithArgs(Object[] args) {
        // Selector 2 target; captureName and activeCaptureType become the first two arguments of
        // addFaceVideoSelfie().
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Map yawLimits = (Map) args[1];
        boolean isFirstCapture = (Boolean) args[2];
        String captureName = (String) args[3];
        String activeCaptureType = (String) args[4];
        branchSeed = (branchState + 37) % 128;
        Observable<ResponseAddFace> observable = repository.remoteSource.addFaceVideoSelfie(captureName, activeCaptureType,
                yawLimits, isFirstCapture);
        int step = branchState + 57;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private ObservableSource compareIdBack(final String imageUrl, final ResponseOnboardingStart onboarding) throws Exception {
        branchSeed = (branchState + 61) % 128;
        Observable<ResponseCompareId> observable = videoSelfieCompareBackId(imageUrl);
        branchSeed = (branchState + 85) % 128;
        return observable;
    }

    private ObservableSource sendMotion(final Status motionStatus, final ResponseOnboardingStart onboarding) throws Exception {
        branchSeed = (branchState + 21) % 128;
        Observable<ResponseSuccess> observable = sendMotionStatus(motionStatus);
        branchSeed = (branchState + 113) % 128;
        return observable;
    }

    private ResponseGetImages saveImages(ImageType[] imageTypes, ResponseGetImages responseGetImages) throws Exception {
        // Types with no image in the response, or no file name from ImageType.getImagePath(), are
        // skipped; the rest are decoded with BitmapUtils.decodeByteArray(…, 600, 600) and saved in
        // the images directory. The response is returned unchanged so map() passes it on.
        branchSeed = (branchState + 11) % 128;
        for (int i = 0; i < imageTypes.length; i++) {
            branchSeed = (branchState + 91) % 128;
            String bitmapString = responseGetImages.getImage(imageTypes[i]);
            String filename = ImageType.getImagePath(imageTypes[i]);
            if (bitmapString != null) {
                branchState = (branchSeed + 89) % 128;
                if (filename != null) {
                    BitmapUtils.saveBitmapToFile(BitmapUtils.decodeByteArray(Base64.decode(bitmapString, Base64.DEFAULT), 600, 600),
                            getImagesDirectory(), filename);
                }
            }
        }
        return responseGetImages;
    }

    private ObservableSource uploadIdScan(final UploadIdScanRequest uploadIdScanRequest, final ResponseOnboardingStart onboarding) throws Exception {
        // Selector 1 (-227651962 + 227651963) reaches backIdScanDispatch().
        return (ObservableSource) dispatch(new Object[]{this, uploadIdScanRequest, onboarding}, -227651962, 227651963,
                System.identityHashCode(this));
    }

    private ObservableSource processOcr(final boolean uploadedImages, final ResponseOCRData idScan) throws Exception {
        // Selector 11 (1619914176 - 1619914165) reaches the OCR save case.
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(uploadedImages), idScan}, 1619914176, -1619914165,
                System.identityHashCode(this));
    }

    private Observable uploadFace(Map yawLimits, boolean isFirstCapture, String captureName, String activeCaptureType) {
        // Selector 2 (-672123364 + 672123366) reaches addFaceWithArgs().
        return (Observable) dispatch(new Object[]{this, yawLimits, Boolean.valueOf(isFirstCapture), captureName, activeCaptureType},
                -672123364, 672123366, System.identityHashCode(this));
    }

    private ObservableSource downloadImages(ImageType[] imageTypes, final ResponseOnboardingStart onboarding) throws Exception {
        // Selector 9 (-324066370 + 324066379) reaches the one-argument getImages().
        return (ObservableSource) dispatch(new Object[]{this, imageTypes, onboarding}, -324066370, 324066379,
                System.identityHashCode(this));
    }

    private ObservableSource uploadFile(final File file, UploadProgressRequestBody.UploadProgressListener listener,
            final ResponseOnboardingStart onboarding) throws Exception {
        // Selector 3 (-1639525705 + 1639525708) reaches sendSignature().
        return (ObservableSource) dispatch(new Object[]{this, file, listener, onboarding}, -1639525705, 1639525708,
                System.identityHashCode(this));
    }

    private static boolean isCaptureOnly() {
        // Static form of the capture-only check in shouldSkipRemoteRequests().
        int step = branchSeed + 59;
        branchState = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isCaptureOnlyMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int next = (branchSeed = (branchState + 43) % 128) + 83;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    private ObservableSource finishOnboardingAsync(final ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for finishOnboarding().
        int step = branchState + 27;
        branchSeed = step % 128;
        Observable<ResponseFinishOnboarding> observable;
        if (step % 2 == 0) {
            observable = finishOnboarding();
            int guard = 97 / 0;
        } else {
            observable = finishOnboarding();
        }
        return observable;
    }

    private ObservableSource fetchConsentAsync(final String language, final String name, final String type, final ResponseOnboardingStart onboarding) throws Exception {
        // Resume helper for fetchConsent().
        int step = branchState + 125;
        branchSeed = step % 128;
        int parity = step % 2;
        Observable<ResponseConsent> observable = fetchConsent(language, name, type);
        if (parity == 0) {
            int guard = 6 / 0;
        }
        return observable;
    }

    private ObservableSource applyWithToken(Function function, final ResponseOnboardingStart onboarding) throws Exception {
        // Called inside flatMap after doOnNext has stored the resumed token, so getToken() here
        // returns the new token.
        branchState = (branchSeed + 15) % 128;
        ObservableSource source = (ObservableSource) function.apply(getToken());
        branchSeed = (branchState + 9) % 128;
        return source;
    }

    private Observable uploadIdInfo(final IdInfoModel idInfoModel, boolean isDocumentUploaded, String ocrJson) throws Exception {
        // Selector 17 (1931364960 - 1931364943) reaches sendIdInfoFromArgs().
        return (Observable) dispatch(new Object[]{this, idInfoModel, Boolean.valueOf(isDocumentUploaded), ocrJson}, 1931364960,
                -1931364943, System.identityHashCode(this));
    }

    private ObservableSource uploadDocument(final DocumentType documentType, final File frontImage, final String ocrText,
            UploadProgressRequestBody.UploadProgressListener listener, int documentOrder, final ResponseOnboardingStart onboarding)
            throws Exception {
        // Selector 7 (-1958638038 + 1958638045); documentOrder fills the ignored third slot.
        return (ObservableSource) dispatch(new Object[]{this, documentType, frontImage, ocrText, listener,
                Integer.valueOf(documentOrder), onboarding}, -1958638038, 1958638045, documentOrder);
    }

    private void onCustomerApproved(ResponseApproveCustomer customer) throws Exception {
        // Selector 5 (672836996 - 672836991) stores the customer token and UUID.
        dispatch(new Object[]{this, customer}, 672836996, -672836991, System.identityHashCode(this));
    }

    private SingleSource requestSingle(String first, String second, final ResponseOnboardingStart onboarding) throws Exception {
        // Selector 10 (-952869278 + 952869288) reaches combinedConsentDispatch().
        return (SingleSource) dispatch(new Object[]{this, first, second, onboarding}, -952869278, 952869288,
                System.identityHashCode(this));
    }

    // Decodes an obfuscated string from the byte table.
    private static String decodeString(short start, int index, byte length) {
        // Example: index 1 and length 2 start at table position 6 and produce 7 bytes; each byte
        // after the first adds the next table byte to a running sum that starts at start + 67. new
        // String(bytes, 0) puts each byte in the low half of a char whose high byte is 0.
        int position = index * 2 + 4;
        int last = length * 3;
        byte[] table = stringTable;
        int value = start + 67;
        byte[] decoded = new byte[last + 1];
        int count;
        if (table == null) {
            value = position + last;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            decoded[count] = (byte) value;
            int next = count + 1;
            if (count == last) {
                return new String(decoded, 0);
            }
            value += table[position];
            position++;
            count = next;
        }
    }

    static {
        // stringTable starts empty and stringSeed is 32.
        stringTable = new byte[]{};
        stringSeed = 32;
    }

    /**
     * The unchecked cast to T lets any throwable leave without a checked-exception declaration;
     * callers write throw sneakyThrow(e), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Helpers that the methods above call.

    // Capture-only mode keeps the captures on the device and sends nothing.
    private boolean shouldSkipRemoteRequests() {
        // Read on every call, so a mode change applies to requests built afterwards.
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    // The class's encoded table, which is empty.
    private static void initEncodedData() {
        decodeShorts = new short[]{};
    }

    // The requests that wait for a resumed session run again once its token is stored.
    private ObservableSource sendAntifraud(ResponseOnboardingStart start) {
        return processAntifraud();
    }

    private ObservableSource sendLaborHistory(String method, ResponseOnboardingStart start) {
        return processLaborHistory(method);
    }

    private ObservableSource sendFaceVideoSelfie(boolean isActive, ResponseOnboardingStart start) {
        return processFaceVideoSelfie(isActive);
    }

    private ObservableSource finishAfterResume(ResponseOnboardingStart start) {
        return isManualCorrectionFinished();
    }

    private ObservableSource finishOnboardingForSession(ResponseOnboardingStart start) {
        return finishOnboarding();
    }

    private SingleSource openTokSession(String type, ResponseOnboardingStart start) {
        return createOpenTokSession(type);
    }

    private SingleSource getCombinedConsentForSession(String languageForHeader, String locale, ResponseOnboardingStart start) {
        return getCombinedConsent(languageForHeader, locale);
    }

    // The encrypted face uploads: invokeEncrypted hands over the token and the encrypted image.
    private Observable requestAddFace(Map<String, Float> verticesList, CaptureType captureType, String token, String image) {
        // Token first, encrypted image second, followed by the vertex map and capture type.
        return remoteSource.addFace(token, image, verticesList, captureType);
    }

    private Observable requestAddFaceVideoSelfie(Map<String, Float> pointsMap, boolean isSelfie, String token, String image) {
        return remoteSource.addFaceVideoSelfie(token, image, pointsMap, isSelfie);
    }

    // The requests that wait for a resumed session run again once its token is stored.
    private Observable<ResponseSuccess> addEmail(String email, boolean isConsent, ResponseOnboardingStart start) {
        return addEmail(email, isConsent);
    }

    private Observable<ResponseAddNOM151Archive> addNOM151Archive(ResponseOnboardingStart start) {
        return addNOM151Archive();
    }

    private Observable<ResponseSuccess> addPhone(String phone, boolean isMobile, boolean isConsent, ResponseOnboardingStart start) {
        return addPhone(phone, isMobile, isConsent);
    }

    private Observable<ResponseSuccess> addQrCodeText(String qrCodeText, ResponseOnboardingStart start) {
        return addQrCodeText(qrCodeText);
    }

    private Single<ResponseSuccess> addVoiceConsentFace(@NonNull String nonce,@NonNull float timeStart,@NonNull float timeEnd, ResponseOnboardingStart start) {
        return addVoiceConsentFace(nonce, timeStart, timeEnd);
    }

    private Observable<ResponseApproveCustomer> approve(String captureDeviceUUID, ResponseOnboardingStart start) {
        return approve(captureDeviceUUID);
    }

    private Observable<ResponseSuccess> compareOtp(String otp, OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return compareOtp(otp, channel);
    }

    private Observable<ResponseGetImages> getImagesForSession(ImageType[] images, ResponseOnboardingStart start) {
        // Re-enters getAndSaveImages() rather than getImages(), so images are saved to disk after
        // a resume as well.
        return getAndSaveImages(images);
    }

    private Observable<ResponseGetImages> getImagesAfterResume(ImageType[] types, boolean flag, ResponseOnboardingStart start) {
        return getImages(types, flag);
    }

    private Observable<ResponseSuccess> uploadDeviceStats(Status status, boolean isIdentity, ResponseOnboardingStart start) {
        return sendDeviceStats(status, isIdentity);
    }

    private Observable<ResponseIdScan> uploadBackIdScan(UploadIdScanRequest request, ResponseOnboardingStart start) {
        return sendBackIdScan(request);
    }

    private Observable<ResponseCompareId> compareFrontIdAfterResume(String idFrontValue, ResponseOnboardingStart start) {
        return videoSelfieCompareFrontId(idFrontValue);
    }

    private Observable<ResponseSuccess> compareFrontIdOcrAfterResume(String idTypeId, ResponseOnboardingStart start) {
        return videoSelfieCompareFrontIdOcr(idTypeId);
    }

    private Observable<ResponseSuccess> addConsentAfterStart(boolean accepted, String value, ResponseOnboardingStart start) {
        return addConsent(accepted, value);
    }

    private Observable<ResponseConsent> fetchConsentForSession(String languageForHeader, String locale, String consentType, ResponseOnboardingStart start) {
        return fetchConsent(languageForHeader, locale, consentType);
    }


    private Observable<ResponseResults> resumeResults(boolean isUserInitiated, ResponseOnboardingStart start) {
        // Re-enters getResults() with the same flag once the token is stored.
        return getResults(isUserInitiated);
    }

    private Observable<ResponseSuccess> sendDocumentScanWithStart(DocumentType docType, File file, String imgExtension, UploadProgressRequestBody.UploadProgressListener listener, int customerScoreTreshhold, ResponseOnboardingStart start) {
        return sendDocumentScan(docType, file, imgExtension, listener, customerScoreTreshhold);
    }

    private Observable<ResponseSuccess> sendMotionStatusWithStart(Status status, ResponseOnboardingStart start) {
        return sendMotionStatus(status);
    }

    private Observable<ResponseSuccess> sendOtpWithStart(OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return sendOtp(channel);
    }

    private Observable<ResponseSuccess> sendSignatureWithStart(File file, UploadProgressRequestBody.UploadProgressListener listener, ResponseOnboardingStart start) {
        return sendSignature(file, listener);
    }

    private Observable<ResponseSuccess> sendUnsafeEnvironmentWithStart(ResponseOnboardingStart start) {
        return sendUnsafeEnvironment();
    }

    private Observable<ResponseSuccess> sendZoomedFrameWithStart(String direction, String base64ECGImage, ResponseOnboardingStart start) {
        return sendZoomedFrame(direction, base64ECGImage);
    }

    private Single<ResponseSuccess> signConsentAfterResume(SendCombinedConsentRequest userConsentRequest, ResponseOnboardingStart start) {
        return signCombinedConsent(userConsentRequest);
    }

    private Single<ResponseSuccess> startStreamRecordingAfterResume(String videoStreamName, String videoStreamArchiveId, String previewImageName, ResponseOnboardingStart start) {
        return startOpenTokStreamRecording(videoStreamName, videoStreamArchiveId, previewImageName);
    }

    private Single<ResponseSuccess> stopStreamRecordingAfterResume(String videoStreamIdentifier, Function0<Unit> onSuccessCallback, ResponseOnboardingStart start) {
        return stopOpenTokStreamRecording(videoStreamIdentifier, onSuccessCallback);
    }

    private Observable<ResponseVerifyFace> verifyFaceAfterResume(String requestData, ResponseOnboardingStart start) {
        return verifyFace(requestData);
    }

    private Observable<ResponseCompareId> compareBackIdAfterResume(String idTypeValue, ResponseOnboardingStart start) {
        return videoSelfieCompareBackId(idTypeValue);
    }

    private Observable<ResponseSuccess> compareBackIdOcrAfterResume(String idTypeCode, ResponseOnboardingStart start) {
        return videoSelfieCompareBackIdOcr(idTypeCode);
    }
}
