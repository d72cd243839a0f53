package com.telrofen.welcome_sdk.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters cycling modulo 128 that steer the branches taken below.
    private static int stepCounter;
    private static int stepMirror;
    private int storedCount;
    private boolean stateFlag;
    private boolean sessionFlag;
    private boolean trackingFlag;
    private int editOcrViewsCount;
    private boolean checkFlag;
    private String storedText;
    private boolean readyFlag;
    private final boolean enabledFlag;
    private int nfcScanAttemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * There is no shouldResumeOnboarding check here, unlike addEmail or addName. The request is
     * built at once with the current token.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        stepMirror = (stepCounter + 61) % 128;
        // getToken() is read when this method runs, not when the Observable is subscribed. A token
        // set between the two is not used by this request.
        Observable<ResponseAddCurp> observable = remoteDataSource.addCurp(getToken(), curp);
        int step = stepCounter + 21;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String gender, String fatherLastName, String motherLastName, String dateOfBirth, String index) {
        stepMirror = (stepCounter + 119) % 128;
        Observable<ResponseAddCurpV2> observable = remoteDataSource.addCurpV2(getToken(), curp, gender, fatherLastName, motherLastName, dateOfBirth, index);
        int step = stepCounter + 39;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String captureDeviceUUID) {
        stepCounter = (stepMirror + 63) % 128;
        Observable<ResponseAddToQueue> observable = remoteDataSource.addCustomerToInterviewQueue(getToken(), captureDeviceUUID);
        int step = stepCounter + 21;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        // The direct path is taken only when no onboarding resume is needed. In that case the
        // document id is sent immediately with the current token.
        if (!shouldResumeOnboarding()) {
            Observable<ResponseSuccess> observable = remoteDataSource.addDocumentId(getToken(), documentId);
            stepMirror = (stepCounter + 55) % 128;
            return observable;
        }
        int step = stepCounter + 61;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            Observable observable = resumeOnboarding().flatMap(onboardingStart -> addDocumentId(documentId, onboardingStart));
            int guard = 9 / 0;
            return observable;
        }
        // The request waits for resumeOnboarding to emit. Each emitted onboarding start triggers
        // one call to the two-argument overload, so that call only runs after the resume has
        // produced a value.
        return resumeOnboarding().flatMap(onboardingStart -> addDocumentId(documentId, onboardingStart));
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean isConsent) {
        stepCounter = (stepMirror + 63) % 128;
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboardingStart -> addEmail(email, isConsent, onboardingStart));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addEmail(getToken(), email, isConsent);
        stepMirror = (stepCounter + 81) % 128;
        return observable;
    }

    /**
     * verticesList may be null, while captureType must not be.
     */
    public Observable<ResponseAddFace> addFace(String selfie, @Nullable Map<String, Float> verticesList, @NonNull CaptureType captureType) {
        stepCounter = (stepMirror + 59) % 128;
        // The dispatched call supplies two strings. The lambda forwards them, together with the
        // captured vertices and capture type, to requestAddFace.
        Observable observable = (Observable) invokeByKey(new Object[]{this, selfie,
                (Function2<String, String, Observable>) (first, second) -> requestAddFace(verticesList, captureType, first, second)},
                -867671218, 867671224, System.identityHashCode(this));
        int step = stepCounter + 101;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            int guard = 11 / 0;
        }
        return observable;
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String videoSelfie, Map<String, Float> pointsMap, boolean isSelfie) {
        int step = stepMirror + 59;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            Observable observable = (Observable) invokeByKey(new Object[]{this, videoSelfie,
                    (Function2<String, String, Observable>) (first, second) -> requestAddFaceVideoSelfie(pointsMap, isSelfie, first, second)},
                    -867671218, 867671224, System.identityHashCode(this));
            throw null;
        }
        // Unlike addFace, the values forwarded here are the points map and the isSelfie flag, and
        // they go to requestAddFaceVideoSelfie.
        return (Observable) invokeByKey(new Object[]{this, videoSelfie,
                (Function2<String, String, Observable>) (first, second) -> requestAddFaceVideoSelfie(pointsMap, isSelfie, first, second)},
                -867671218, 867671224, System.identityHashCode(this));
    }

    /**
     * The result is the raw ResponseBody in a Single, not a parsed response bean.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        int step = stepMirror + 41;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
            throw null;
        }
        return remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        stepMirror = (stepCounter + 71) % 128;
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboardingStart -> addNOM151Archive(onboardingStart));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        // The argument array has a fixed layout: the data source first, whose identity hash is
        // also passed along, then the token. Any values for the call follow after the token.
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1117849373, -1117849368,
                System.identityHashCode(source));
        stepMirror = (stepCounter + 123) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> addName(String name) {
        int step = stepMirror + 47;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            boolean resume = shouldResumeOnboarding();
            int guard = 12 / 0;
            if (!resume) {
                return remoteDataSource.addName(getToken(), name);
            }
        } else if (!shouldResumeOnboarding()) {
            return remoteDataSource.addName(getToken(), name);
        }
        int nextStep = stepCounter + 67;
        stepMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(onboardingStart -> addName(name, onboardingStart));
            throw null;
        }
        return resumeOnboarding().flatMap(onboardingStart -> addName(name, onboardingStart));
    }

    public Observable<ResponseSuccess> addNfcData(boolean isChip, NfcScanResult result) {
        stepCounter = (stepMirror + 79) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = isChip;
        args[3] = result;
        // The array holds the source, the token, the isChip flag and the scan result, in that
        // order.
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 1340077983, -1340077973,
                System.identityHashCode(source));
        int step = stepMirror + 71;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean isFrontSide) {
        int step = stepMirror + 91;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            runWithValue(value -> addOcrData(idInfoModel, isFrontSide, value));
            throw null;
        }
        // runWithValue provides the value that becomes the third argument of the addOcrData
        // overload. The model and the side flag are captured unchanged.
        Observable observable = runWithValue(value -> addOcrData(idInfoModel, isFrontSide, value));
        int nextStep = stepCounter + 91;
        stepMirror = nextStep % 128;
        if (nextStep % 2 == 0) {
            int guard = 97 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addPhone(String phone, boolean isMobile, boolean isConsent) {
        if (!shouldResumeOnboarding()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = phone;
            args[3] = isMobile;
            args[4] = isConsent;
            // The array holds the source, the token, the phone, isMobile and isConsent, in that
            // order. The resumed path below passes the same values to the overload instead.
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

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        if (shouldResumeOnboarding()) {
            stepCounter = (stepMirror + 31) % 128;
            return resumeOnboarding().flatMap(onboardingStart -> addQrCodeText(qrCodeText, onboardingStart));
        }
        Observable<ResponseSuccess> observable = remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int step = stepCounter + 79;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseSuccess> addSpeech(File voiceFile) {
        int step = stepMirror + 77;
        stepCounter = step % 128;
        Observable<ResponseSuccess> observable;
        if (step % 2 != 0) {
            observable = remoteDataSource.addSpeech(getToken(), voiceFile);
            int guard = 65 / 0;
        } else {
            observable = remoteDataSource.addSpeech(getToken(), voiceFile);
        }
        stepMirror = (stepCounter + 1) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> addUserConsent(String type, String fileBase64, boolean isVerified) {
        int step = stepMirror + 65;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (!shouldResumeOnboarding()) {
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = type;
            args[3] = fileBase64;
            args[4] = isVerified;
            return (Observable) RemoteDataSource.dispatch(args, -1238477589, 1238477596,
                    System.identityHashCode(source));
        }
        // When onboarding has to be resumed, the request goes through userConsent, not through an
        // addUserConsent overload.
        Observable observable = resumeOnboarding()
                .flatMap(onboardingStart -> userConsent(type, fileBase64, isVerified, onboardingStart));
        stepCounter = (stepMirror + 87) % 128;
        return observable;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String nonce,@NonNull float timeStart,@NonNull float timeEnd) {
        stepCounter = (stepMirror + 19) % 128;
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.addVoiceConsentFace(getToken(), nonce, timeStart, timeEnd);
        }
        // singleOrError turns the resume stream into a Single. It fails with an error if
        // resumeOnboarding completes without emitting, or if it emits more than one value.
        Single single = resumeOnboarding()
                .singleOrError()
                .flatMap(onboardingStart -> addVoiceConsentFace(nonce, timeStart, timeEnd, onboardingStart));
        stepCounter = (stepMirror + 123) % 128;
        return single;
    }

    public Observable<ResponseApproveCustomer> approve(String captureDeviceUUID) {
        stepMirror = (stepCounter + 55) % 128;
        if (!shouldResumeOnboarding()) {
            // Each approval response is paired with the result of loadApprovalData for that
            // response and combined by mergeApprovalData. persistApproval then runs for every
            // merged value before the subscriber receives it.
            return remoteDataSource.approve(getToken(), captureDeviceUUID)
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
        // The resumed path passes everything to the overload that takes the onboarding start. No
        // merge or persist step is attached here; only the direct path above adds those.
        return resumeOnboarding()
                .flatMap(onboardingStart -> approve(captureDeviceUUID, onboardingStart));
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> flows, boolean isForce) {
        int step = stepMirror + 83;
        stepCounter = step % 128;
        Observable<ResponseAttachFlow> observable;
        if (step % 2 != 0) {
            observable = remoteDataSource.attachFlow(getToken(), flows, isForce);
            int guard = 61 / 0;
        } else {
            observable = remoteDataSource.attachFlow(getToken(), flows, isForce);
        }
        stepMirror = (stepCounter + 31) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String id, String password, String captureDeviceUUID) {
        stepCounter = (stepMirror + 91) % 128;
        Observable<ResponseSuccess> observable = remoteDataSource.bankAccountLogin(getToken(), id, password, captureDeviceUUID);
        int step = stepCounter + 37;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Returns true while nfcScanAttemptCount is at most 5, so counts 0 through 5 allow another try
     * and 6 or more do not. Nothing in this method increments the count; it only reads it.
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

    public void clearEditOcrViewsCount() {
        int step = stepCounter = (stepMirror + 83) % 128;
        // This is the only place in this class that writes editOcrViewsCount. It always sets the
        // count to 0.
        editOcrViewsCount = 0;
        stepMirror = (step + 99) % 128;
    }

    public void clearIdType() {
        int step = stepCounter + 55;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int guard = 14 / 0;
        } else {
            // Both ID categories are cleared by persisting null for each. Clearing only FIRST
            // would leave a SECOND type stored.
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
        }
    }

    public void clearLocalData() {
        int step = stepMirror + 109;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            resetLocalState();
            setCustomerToken(null);
            throw null;
        }
        // This resets local state and then also clears the customer token.
        resetLocalState();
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

    public void clearUUID() {
        stepMirror = (stepCounter + 119) % 128;
        // Only the customer UUID is cleared here; the token and other local data stay as they are.
        setCustomerUUID(null);
        stepMirror = (stepCounter + 27) % 128;
    }

    public Observable<ResponseSuccess> compareOtp(String otp, OtpCommunicationChannel channel) {
        stepCounter = (stepMirror + 21) % 128;
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(onboardingStart -> compareOtp(otp, channel, onboardingStart));
        }
        // This request is built only when no resume is needed. Otherwise the overload that takes
        // the onboarding start handles the OTP and the channel.
        Observable<ResponseSuccess> observable = remoteDataSource.compareOtp(getToken(), otp, channel);
        int step = stepCounter + 23;
        stepMirror = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseCreateSession> createOpenTokSession(String type) {
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.createOpenTokSession(getToken(), type);
        }
        stepMirror = (stepCounter + 81) % 128;
        // This uses the same Single conversion as addVoiceConsentFace. The resumed request goes
        // through openTokSession, not through a createOpenTokSession overload.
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

    public Observable<ResponseDecryptedData> decrypt(String toDecrypt) {
        int step = stepMirror + 105;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.decrypt(getToken(), toDecrypt);
            throw null;
        }
        return remoteDataSource.decrypt(getToken(), toDecrypt);
    }

    public Observable<ResponseSuccess> deleteCustomer(String captureDeviceUUID) {
        stepMirror = (stepCounter + 61) % 128;
        Observable<ResponseSuccess> observable = remoteDataSource.deleteCustomer(getToken(), captureDeviceUUID);
        stepMirror = (stepCounter + 77) % 128;
        return observable;
    }

    public Observable<ResponseSuccess> deleteUser(String userId) {
        int step = stepMirror + 71;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.deleteUser(getToken(), userId);
            throw null;
        }
        return remoteDataSource.deleteUser(getToken(), userId);
    }

    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String token) {
        // This uses the token passed in as given, not getToken(), and it never checks whether
        // onboarding must be resumed.
        stepCounter = (stepMirror + 27) % 128;
        Observable<ResponseFetchAllFlows> observable = remoteDataSource.fetchAllFlows(token);
        int step = stepMirror + 49;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            int guard = 26 / 0;
        }
        return observable;
    }
}
