package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import model.ResultPair;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;

/**
 * Combines locally persisted settings with remote onboarding calls. Remote calls that need a live
 * session first call resumeOnboarding when shouldResumeOnboarding() is true, then chain the real
 * request on the returned start response. The other calls use the stored token directly.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters that drive the branch selection in the methods below
    private static int branchSeed;
    private static int branchState;
    private static byte[] decodeTable;
    private static long decodeSeed;
    private int stepCount;
    private boolean configReady;
    private ScreenName currentScreen;
    private boolean screenShown;
    private int attemptCount;
    private boolean skipStep;
    private boolean sessionResumed;
    private final boolean featureEnabled;
    private int selectedIndex;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public void persistCommonConfig(CommonConfig config) {
        int i = branchSeed + 107;
        branchState = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveCommonConfig(config);
            throw null;
        }
        localDataSource.saveCommonConfig(config);
    }

    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        int i = branchSeed + 49;
        branchState = i % 128;
        if (i % 2 != 0) {
            Object[] args = {localDataSource, enabled};
            LocalDataSource.dispatch(args, -548695181, 548695206, System.identityHashCode(localDataSource));
            return;
        }
        Object[] args = {localDataSource, enabled};
        LocalDataSource.dispatch(args, -548695181, 548695206, System.identityHashCode(localDataSource));
        throw null;
    }

    public void persistExternalTokenUsage(boolean used) {
        int i = branchSeed + 67;
        branchState = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveExternalTokenUsage(used);
            int trap = 7 / 0;
        } else {
            localDataSource.saveExternalTokenUsage(used);
        }
    }

    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = branchSeed + 95;
        branchState = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveFeatureConfig(map);
            throw null;
        }
        localDataSource.saveFeatureConfig(map);
        int next = branchSeed + 87;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void persistIdBackResult(IdScanResult result) {
        branchState = (branchSeed + 89) % 128;
        localDataSource.saveIdBackResult(result);
        int i = branchSeed + 111;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void persistIdFrontResult(IdScanResult result) {
        branchState = (branchSeed + 87) % 128;
        localDataSource.saveIdFrontResult(result);
        branchSeed = (branchState + 25) % 128;
    }

    public void persistIdType(IdScan.IdType type, IdCategory category) {
        int i = branchState + 57;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveIdType(type, category);
            throw null;
        }
        localDataSource.saveIdType(type, category);
    }

    public void persistNfcIdType(IdScan.IdType type) {
        branchState = (branchSeed + 39) % 128;
        Object[] args = {localDataSource, type};
        LocalDataSource.dispatch(args, -140853537, 140853547, System.identityHashCode(localDataSource));
        branchState = (branchSeed + 71) % 128;
    }

    public void persistProcessNfcData(boolean process) {
        branchState = (branchSeed + 121) % 128;
        localDataSource.saveProcessNfcData(process);
        branchSeed = (branchState + 87) % 128;
    }

    public void persistServerConfig(ResponseOnboardingStart start) {
        branchSeed = (branchState + 69) % 128;
        Object[] args = {localDataSource, start};
        LocalDataSource.dispatch(args, -1088773830, 1088773847, System.identityHashCode(localDataSource));
        branchState = (branchSeed + 93) % 128;
    }

    public void persistSessionConfig(SessionConfig config) {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveSessionConfig(config);
            throw null;
        }
        localDataSource.saveSessionConfig(config);
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        int i = branchSeed + 1;
        branchState = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveShowNfcSymbolConfirmationScreen(show);
            throw null;
        }
        localDataSource.saveShowNfcSymbolConfirmationScreen(show);
        int next = branchState + 51;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        branchState = (branchSeed + 65) % 128;
        Object[] args = {localDataSource, show};
        LocalDataSource.dispatch(args, 258159438, -258159417, System.identityHashCode(localDataSource));
        branchState = (branchSeed + 65) % 128;
    }

    public void persistShowRetakeScreenForManualCapture(boolean show) {
        branchSeed = (branchState + 5) % 128;
        localDataSource.saveShowRetakeScreenForManualCapture(show);
        int i = branchState + 35;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * Returns the saved file path, or null when there is no image to save.
     */
    public String saveFaceCrop(String faceImage, boolean isIdentityMlb) {
        branchSeed = (branchState + 15) % 128;
        String path = null;
        // A null or empty faceImage skips decoding and writing and returns null, so callers must
        // handle a null path.
        if (!TextUtils.isEmpty(faceImage)) {
            // Base64.decode throws IllegalArgumentException on malformed input. That exception
            // reaches the caller before anything is written to the images directory.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceImage, Base64.DEFAULT),
                    600, 600);
            final File myDir = getImagesDirectory();
            String fileName;
            // The file name depends only on isIdentityMlb and never on the image content.
            if (!isIdentityMlb) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) (30112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                int length = 17 - ImageFormat.getBitsPerPixel(0);
                Object[] out = new Object[1];
                decodeString(key, offset, length, out);
                fileName = ((String) out[0]).intern();
            } else {
                int first = -1080371586 - Drawable.resolveOpacity(0, 0);
                byte second = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                short third = (short) (TextUtils.indexOf("", '0', 0) - 79);
                int fourth = -58 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int fifth = 1007878659 - KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decryptString(first, second, third, fourth, fifth, out);
                fileName = ((String) out[0]).intern();
            }

            // The returned value is the absolute path of the file that BitmapUtils wrote into the
            // images directory.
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
     * Sends device stats for the given status. The isIdentity flag is forwarded unchanged on both
     * paths.
     */
    public Observable<ResponseSuccess> sendDeviceStats(Status status, boolean isIdentity) {
        branchSeed = (branchState + 89) % 128;
        if (shouldResumeOnboarding()) {
            int i = branchState + 53;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                resumeOnboarding().flatMap(start -> uploadDeviceStats(status, isIdentity, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> uploadDeviceStats(status, isIdentity, start));
        }
        // getToken() is read when this method is called, not when the returned stream is
        // subscribed. On the resume path above, the upload instead receives the fresh start
        // response inside flatMap, after the session has been resumed.
        Object[] args = {remoteDataSource, getToken(), status, isIdentity};
        return (Observable) RemoteDataSource.dispatch(args, -490932121, 490932142,
                System.identityHashCode(remoteDataSource));
    }

    // Antifraud

    public Observable<ResponseAntifraud> processAntifraud() {
        // Without a pending resume, antifraud goes straight to the remote source with the stored
        // token. Otherwise sendAntifraud is chained on the resumed start response.
        if (!shouldResumeOnboarding()) {
            Observable<ResponseAntifraud> observable = remoteDataSource.processAntifraud(getToken());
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
        // Unlike most process methods here, the custom watchlist call never resumes onboarding
        // first and always uses the stored token.
        int i = branchSeed + 41;
        branchState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    // GOVERNMENT_VALIDATION
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        // With a pending resume, the government validation is sent only after resumeOnboarding
        // emits. If resuming fails, the validation request is never made.
        if (shouldResumeOnboarding()) {
            int i = branchSeed + 59;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(start -> sendGovernmentValidation(start));
                throw null;
            }
            Observable observable = resumeOnboarding().flatMap(start -> sendGovernmentValidation(start));
            int next = branchSeed + 53;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        branchState = (branchSeed + 125) % 128;
        // When the medical document step is skipped, an empty ResponseMedicalDoc is emitted with
        // no remote call, so consumers must accept a response with default field values.
        if (shouldSkipMedicalDoc()) {
            Observable observable = Observable.just(new ResponseMedicalDoc());
            int i = branchSeed + 85;
            branchState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.processMedicalDoc(getToken());
    }

    // LABOR_HISTORY

    public Observable<ResponseSuccess> processLaborHistory(String method) {
        // The method argument is captured by the lambda and forwarded unchanged to
        // sendLaborHistory once the session is resumed.
        if (shouldResumeOnboarding()) {
            branchState = (branchSeed + 89) % 128;
            Observable observable = resumeOnboarding().flatMap(start -> sendLaborHistory(method, start));
            branchSeed = (branchState + 113) % 128;
            return observable;
        }
        return remoteDataSource.processLaborHistory(getToken(), method);
    }

    // WORKFLOW_NODE

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        // The workflow node request never resumes onboarding first and always uses the stored
        // token.
        branchSeed = (branchState + 69) % 128;
        Observable<ResponseWorkflowNode> observable = remoteDataSource.processWorkflowNode(getToken());
        branchState = (branchSeed + 25) % 128;
        return observable;
    }

    // ADDRESS_STATEMENT

    public Observable<ResponseSuccess> processAddressStatement() {
        // The address statement request never resumes onboarding. Each success is passed to
        // onAddressStatementProcessed, and the stream that call returns is what the caller
        // receives.
        int i = branchState + 71;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.processAddressStatement(getToken())
                    .flatMap(success -> onAddressStatementProcessed(success));
            throw null;
        }
        Observable observable = remoteDataSource.processAddressStatement(getToken())
                .flatMap(success -> onAddressStatementProcessed(success));
        branchSeed = (branchState + 53) % 128;
        return observable;
    }

    // PAYMENT_PROOF

    public Observable<ResponseSuccess> processPaymentProof() {
        // Payment proof follows the same resume-then-send order as the other onboarding steps.
        if (shouldResumeOnboarding()) {
            int i = branchSeed + 67;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(start -> sendPaymentProof(start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> sendPaymentProof(start));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.processPaymentProof(getToken());
        branchState = (branchSeed + 85) % 128;
        return observable;
    }

    // Face

    public Observable<ResponseProcessFace> processFace(boolean isActive) {
        int i = branchState + 49;
        branchSeed = i % 128;
        Observable<ResponseProcessFace> observable;
        if (i % 2 != 0) {
            // The match type is always ID_SELFIE here. The result is converted to an Observable to
            // match the other process methods.
            observable = processFace(FaceMatch.MatchType.ID_SELFIE, isActive).toObservable();
            int trap = 32 / 0;
        } else {
            observable = processFace(FaceMatch.MatchType.ID_SELFIE, isActive).toObservable();
        }
        return observable;
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isActive) {
        // Video selfie uses the remote source directly only when no resume is pending. Otherwise
        // sendFaceVideoSelfie is chained on the resumed start response, with isActive passed
        // through.
        int i = branchSeed + 33;
        branchState = i % 128;
        if (i % 2 == 0) {
            boolean resume = shouldResumeOnboarding();
            int trap = 80 / 0;
            if (!resume) {
                return remoteDataSource.processFaceVideoSelfie(getToken(), isActive);
            }
        } else if (!shouldResumeOnboarding()) {
            return remoteDataSource.processFaceVideoSelfie(getToken(), isActive);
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
        branchSeed = (branchState + 65) % 128;
        // The token and queue name are read from the current IncodeWelcome internal config when
        // processId is called, so later config changes do not affect this stream. fetchIdResult
        // runs only after processId emits, and its result is converted to a ResultPair for the
        // caller.
        Observable observable = remoteDataSource.processId(
                getToken(),
                IncodeWelcome.getInstance().getInternalConfig().queueName,
                isActive)
                .flatMap(success -> fetchIdResult(isActive, success))
                .map(result -> toResultPair(result));
        branchSeed = (branchState + 79) % 128;
        return observable;
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest request) {
        branchSeed = (branchState + 79) % 128;
        // The same request object is used on both paths. On the resume path it is handed to
        // uploadBackIdScan only after the start response arrives.
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.sendBackIdScan(getToken(), request);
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
        branchSeed = (branchState + 17) % 128;
        // The device fingerprint and token are both computed when sendDeviceInfo is called, not at
        // subscription.
        Observable<ResponseDeviceFingerprint> observable =
                remoteDataSource.sendDeviceInfo(getToken(), getDeviceFingerprint());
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
        branchSeed = (branchState + 9) % 128;
        // The EKYC form is processed through chainWithSession, which supplies the session value
        // passed to processEkycForm.
        Observable observable = chainWithSession(s -> processEkycForm(form, s));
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
        branchState = (branchSeed + 43) % 128;
        // The EKYB form is processed through chainWithSession in the same way as the EKYC form.
        Observable observable = chainWithSession(s -> processEkybForm(form, s));
        int i = branchState + 5;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        int i = branchSeed + 113;
        branchState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable()
                    .doOnNext(start -> handleResumedOnboarding(start));
            throw null;
        }
        // doOnNext runs handleResumedOnboarding before the start response reaches any downstream
        // flatMap, so whatever it records is in place before chained senders such as sendAntifraud
        // or uploadBackIdScan run. The interview id and external ids are read when this method is
        // called.
        Observable<ResponseOnboardingStart> observable = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).toObservable()
                .doOnNext(start -> handleResumedOnboarding(start));
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
        return observable;
    }

    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        branchSeed = (branchState + 25) % 128;
        // Single variant of resumeOnboarding for callers that expect exactly one result. Here
        // handleResumedOnboardingSingle runs in doOnSuccess, again before any downstream operator
        // sees the value.
        Single<ResponseOnboardingStart> single = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId())
                .doOnSuccess(start -> handleResumedOnboardingSingle(start));
        branchSeed = (branchState + 31) % 128;
        return single;
    }

    /**
     * Removes the locally stored face for the given screen id.
     */
    public void removeFace(String screenId) {
        int i = branchSeed + 109;
        branchState = i % 128;
        if (i % 2 == 0) {
            localDataSource.removeFace(screenId);
            throw null;
        }
        localDataSource.removeFace(screenId);
    }
}
