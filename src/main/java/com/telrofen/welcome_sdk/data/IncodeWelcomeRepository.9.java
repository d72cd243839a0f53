package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * One instance per application scope. Setters store values through localDataSource or in fields
 * here, and request methods go to remoteDataSource, resuming onboarding first wherever
 * shouldResumeOnboarding() says so.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private static short[] decodeTable;

    // Counters stepped by every call below
    private static int flowCounterA;
    /**
     * Every step takes the sum modulo 128, so both counters stay in 0..127. For example, with
     * flowCounterA at 100, setPostalCode sets flowCounterB to (100+5)%128 = 105 and then to
     * (100+37)%128 = 9.
     */
    private static int flowCounterB;

    private static int decodeKey;
    private static int decodeSeed;

    private int retryCount;

    private boolean optInEnabled;

    private int thresholdValue;

    private String optInCompanyName;

    private boolean videoStreamingAvailable;

    /**
     * Final, so it is fixed for the life of this repository.
     */
    private final boolean offlineMode;

    private int cameraFacingValue;

    private boolean skipGlareBackId;

    /**
     * Name, address, token and path setters write through this source. The opt-in, glare and
     * streaming flags stay only in fields of this class.
     */
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public void setLastName(String lastName) {
        int counter = flowCounterA + 65;
        flowCounterB = counter % 128;
        if (counter % 2 != 0) {
            // Slot 0 is the local source, whose identity hash is passed with the call, and slot 1
            // is the last name.
            Object[] args = new Object[2];
            LocalDataSource dataSource = (LocalDataSource) (args[0] = localDataSource);
            args[1] = lastName;
            LocalDataSource.dispatch(args, -1422853062, 1422853078, System.identityHashCode(dataSource));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localDataSource);
        args[1] = lastName;
        LocalDataSource.dispatch(args, -1422853062, 1422853078, System.identityHashCode(dataSource));
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int counter = flowCounterB + 97;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isManualCheckNeeded) {
        flowCounterB = (flowCounterA + 61) % 128;
        // The token is read when this method runs, not when the Observable is subscribed.
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.setManualIdCheckNeeded(getToken(), isManualCheckNeeded);
        int counter = flowCounterA + 119;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isManualCheckNeeded) {
        int counter = flowCounterA + 17;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            remoteDataSource.setManualSelfieCheckNeeded(getToken(), isManualCheckNeeded);
            throw null;
        }
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.setManualSelfieCheckNeeded(getToken(), isManualCheckNeeded);
        flowCounterA = (flowCounterB + 117) % 128;
        return responseSuccessObservable;
    }

    public void setMiddleName(String middleName) {
        int counter = flowCounterB + 59;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localDataSource.setMiddleName(middleName);
            throw null;
        }
        localDataSource.setMiddleName(middleName);
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        flowCounterB = (flowCounterA + 15) % 128;
        // Stored through localDataSource so later model and library loading can read the path from
        // there.
        localDataSource.setModelAndLibsPath(modelAndLibsPath);
        int counter = flowCounterA + 45;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 99 / 0;
        }
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int counterSnapshot = flowCounterA;
        // Kept only in this field, unlike the name and address setters, which write through to
        // localDataSource.
        this.optInCompanyName = optInCompanyName;
        int counter = counterSnapshot + 73;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 66 / 0;
        }
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int counterSnapshot = flowCounterA;
        // In-memory flag only; it is not persisted through localDataSource.
        this.optInEnabled = optInEnabled;
        int counter = counterSnapshot + 95;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 23 / 0;
        }
    }

    public void setPoaCity(String poaCity) {
        int counter = flowCounterA + 117;
        flowCounterB = counter % 128;
        if (counter % 2 == 0) {
            localDataSource.setPoaCity(poaCity);
            throw null;
        }
        localDataSource.setPoaCity(poaCity);
        int next = flowCounterA + 47;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String poaPostalCode) {
        flowCounterB = (flowCounterA + 39) % 128;
        localDataSource.setPoaPostalCode(poaPostalCode);
        flowCounterA = (flowCounterB + 117) % 128;
    }

    public void setPoaState(String poaState) {
        flowCounterA = (flowCounterB + 69) % 128;
        localDataSource.setPoaState(poaState);
        int counter = flowCounterB + 21;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public void setPoaStreet(String poaStreet) {
        flowCounterB = (flowCounterA + 97) % 128;
        // Slot 0 is the local source and slot 1 the street for the proof-of-address record.
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localDataSource);
        args[1] = poaStreet;
        LocalDataSource.dispatch(args, -1524159137, 1524159164, System.identityHashCode(dataSource));
        flowCounterA = (flowCounterB + 9) % 128;
    }

    public void setPostalCode(String postalCode) {
        flowCounterB = (flowCounterA + 5) % 128;
        localDataSource.setPostalCode(postalCode);
        flowCounterB = (flowCounterA + 37) % 128;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int counterSnapshot = flowCounterB;
        // In-memory flag only; it is not persisted through localDataSource.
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
            // Slot 0 is the local source and slot 1 the state. Both branches send the same
            // arguments.
            Object[] args = new Object[2];
            LocalDataSource dataSource = (LocalDataSource) (args[0] = localDataSource);
            args[1] = state;
            LocalDataSource.dispatch(args, 956392194, -956392191, System.identityHashCode(dataSource));
            flowCounterA = (flowCounterB + 13) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource dataSource = (LocalDataSource) (args[0] = localDataSource);
        args[1] = state;
        LocalDataSource.dispatch(args, 956392194, -956392191, System.identityHashCode(dataSource));
        throw null;
    }

    public void setStreet(String street) {
        int counter = flowCounterB + 63;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localDataSource.setStreet(street);
            int trap = 81 / 0;
        } else {
            localDataSource.setStreet(street);
        }
    }

    /**
     * Stored through localDataSource. Requests built before this call keep the token they were
     * given.
     */
    public void setToken(String token) {
        int counter = flowCounterB + 67;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            localDataSource.setToken(token);
            int trap = 64 / 0;
        } else {
            localDataSource.setToken(token);
        }
        flowCounterB = (flowCounterA + 105) % 128;
    }

    public void setVideoStreamingDependencyAvailable(boolean sdkVideoStreamingDependencyAvailable) {
        int counter = flowCounterB + 117;
        int next = counter % 128;
        flowCounterA = next;
        if (counter % 2 != 0) {
            // Records whether the streaming dependency is present. It is held only in this field.
            this.videoStreamingAvailable = sdkVideoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingAvailable = sdkVideoStreamingDependencyAvailable;
        next += 49;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Single<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest userConsentRequest) {
        if (shouldResumeOnboarding()) {
            flowCounterB = (flowCounterA + 79) % 128;
            IncodeWelcomeRepository repository = this;
            // singleOrError fails the Single if resuming emits no start or more than one. Consent
            // is then signed with the start that resuming returned.
            Single single = resumeOnboarding().singleOrError().flatMap(start -> repository.signConsentAfterResume(userConsentRequest, start));
            int counter = flowCounterB + 29;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return single;
        }
        // With no resume pending, the consent is signed directly with the current token.
        return remoteDataSource.signCombinedConsent(getToken(), userConsentRequest);
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String token,
                                                               String accessKey,
                                                               Map<String, String> serviceHeaders,
                                                               String clientReferenceId,
                                                               String extraValue) {

        int counter = flowCounterB + 123;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            remoteDataSource.startOnboarding(token, accessKey, serviceHeaders, clientReferenceId, extraValue)
                    .doOnNext(start -> repository.handleOnboardingStart(start));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        // handleOnboardingStart runs for each emitted start, and only once the returned Observable
        // is subscribed. Building it alone sends nothing.
        Observable<ResponseOnboardingStart> doOnNext = remoteDataSource.startOnboarding(token, accessKey, serviceHeaders, clientReferenceId, extraValue)
                .doOnNext(start -> repository.handleOnboardingStart(start));
        int next = flowCounterB + 83;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 21 / 0;
        }
        return doOnNext;
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String videoStreamName, String videoStreamArchiveId, String previewImageName) {
        int counter = flowCounterB + 119;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        // Like the stop call, recording starts only after onboarding has been resumed whenever a
        // resume is pending.
        if (shouldResumeOnboarding()) {
            flowCounterB = (flowCounterA + 75) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().singleOrError().flatMap(start -> repository.startStreamRecordingAfterResume(videoStreamName, videoStreamArchiveId, previewImageName, start));
        }
        // Slot 0 holds the remote source, and its identity hash is passed with the call. The other
        // slots must keep this order: token, stream name, archive id, preview image name.
        Object[] args = new Object[5];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = videoStreamName;
        args[3] = videoStreamArchiveId;
        args[4] = previewImageName;
        return (Single) RemoteDataSource.dispatch(args, -1215801431, 1215801446, System.identityHashCode(dataSource));
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(final String videoStreamIdentifier,
                                                              final Function0<Unit> onSuccessCallback) {
        flowCounterA = (flowCounterB + 7) % 128;
        if (shouldResumeOnboarding()) {
            flowCounterB = (flowCounterA + 7) % 128;
            IncodeWelcomeRepository repository = this;
            // On the resume path the callback goes to stopStreamRecordingAfterResume instead of
            // being attached through doOnSubscribe.
            return resumeOnboarding().singleOrError().flatMap(start -> repository.stopStreamRecordingAfterResume(videoStreamIdentifier, onSuccessCallback, start));
        }
        // Slot order is remote source, token, stream identifier.
        Object[] args = new Object[3];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = videoStreamIdentifier;
        // doOnSubscribe runs invokeOnSubscribe as soon as the Single is subscribed, before any
        // response arrives. The callback therefore does not wait for the stop request to succeed.
        return ((Single) RemoteDataSource.dispatch(args, -1096695998, 1096696007, System.identityHashCode(dataSource)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(onSuccessCallback, disposable));
    }

    public Single<ResponseSuccess> submitDynamicForm(String customData, String stage) {
        int counter = flowCounterB + 125;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteDataSource.submitDynamicForm(getToken(), customData, stage, getInterviewId());
            throw null;
        }
        // The token and interview id are read now, when the request is built. A later setToken
        // does not change a request that already exists.
        Single<ResponseSuccess> requestObservable = remoteDataSource.submitDynamicForm(getToken(), customData, stage, getInterviewId());
        int next = flowCounterB + 25;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return requestObservable;
    }

    public Single<ResponseSuccess> updateLivenessStat(String interviewId, float totalMovement, float headPitch, float headYaw, float rightEyeOpenProbability, FaceProcessingUtils.DetectionData actionRequired, String details, boolean actionPassed, float processingTime, SelfieScan.FaceAuthMode mode) {
        int counter = flowCounterA + 71;
        flowCounterB = counter % 128;
        Single<ResponseSuccess> single;
        if (counter % 2 == 0) {
            // The token here comes from SecurityUtils.getSecurityToken() rather than getToken(),
            // and the interview id is the caller's own, not getInterviewId().
            single = remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityToken(), interviewId, totalMovement, headPitch, headYaw, rightEyeOpenProbability, actionRequired, details, actionPassed, processingTime, mode);
            int trap = 19 / 0;
        } else {
            single = remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityToken(), interviewId, totalMovement, headPitch, headYaw, rightEyeOpenProbability, actionRequired, details, actionPassed, processingTime, mode);
        }
        int next = flowCounterA + 57;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 30 / 0;
        }
        return single;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String url, File file) {
        flowCounterB = (flowCounterA + 81) % 128;
        // In offline mode the network is skipped, and url and file go unused.
        if (!isOfflineMode()) {
            return remoteDataSource.uploadExternalScreenshot(url, file);
        }
        // Nothing is uploaded; an empty body is emitted instead
        Observable observable = Observable.just(ResponseBody.create(new byte[0], null));
        flowCounterA = (flowCounterB + 37) % 128;
        return observable;
    }

    public Single<ResponseBody> uploadVideo(String url, File file) {
        int counter = flowCounterA + 123;
        flowCounterB = counter % 128;
        if (counter % 2 != 0) {
            Object[] args = new Object[3];
            RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = url;
            // The url and file are passed unchanged to the remote source.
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
        // Slot order is remote source, url, file, the same as in the other branch.
        Object[] args = new Object[3];
        RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = url;
        args[2] = file;
        Single single = (Single) RemoteDataSource.dispatch(args, 736591702, -736591696,
                System.identityHashCode(dataSource));
        throw null;
    }

    public Single<ResponseValidateRfc> validateRfc(String customRequestData) {
        int counter = flowCounterB + 117;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteDataSource.validateRfc(getToken(), customRequestData);
            throw null;
        }
        return remoteDataSource.validateRfc(getToken(), customRequestData);
    }

    public Observable<ResponseVerifyFace> verifyFace(final String requestData) {
        if (shouldResumeOnboarding()) {
            flowCounterA = (flowCounterB + 29) % 128;
            IncodeWelcomeRepository repository = this;
            // This path uses flatMap on the resume stream rather than singleOrError, so each start
            // it emits triggers its own verification.
            Observable observable = resumeOnboarding().flatMap(start -> repository.verifyFaceAfterResume(requestData, start));
            int counter = flowCounterB + 7;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                int trap = 85 / 0;
            }
            return observable;
        }
        // Any exception thrown while building the request is caught here and returned as
        // Observable.error, so callers get a failing stream instead of a thrown exception.
        try {
            // Slot order is remote source, token, request data, interview id.
            Object[] args = new Object[4];
            RemoteDataSource dataSource = (RemoteDataSource) (args[0] = remoteDataSource);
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
            // decodeChars puts its result in decoded[0]. That string is interned and then logged
            // together with the exception.
            Object[] decoded = new Object[1];
            decodeChars(keyChar, countArg, offsetArg, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
    }

    public Observable<ResponseSuccess> verifyInterviewCode(final String sessionLocale) {
        int counter = flowCounterB + 67;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            remoteDataSource.verifyInterviewCode(getToken(), sessionLocale);
            throw null;
        }
        Observable<ResponseSuccess> interviewCodeObservable = remoteDataSource.verifyInterviewCode(getToken(), sessionLocale);
        flowCounterB = (flowCounterA + 27) % 128;
        return interviewCodeObservable;
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String idTypeValue) {
        flowCounterB = (flowCounterA + 27) % 128;
        // With no resume pending, the comparison goes straight out with the current token.
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.videoSelfieCompareBackId(getToken(), idTypeValue);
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
        flowCounterB = (flowCounterA + 123) % 128;
        // If a resume is pending, the comparison runs inside flatMap on each start that resuming
        // emits.
        if (shouldResumeOnboarding()) {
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
        return remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), idTypeCode);
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(final String idFrontValue) {
        flowCounterB = (flowCounterA + 83) % 128;
        // If a resume is pending, the comparison waits for resuming and then uses the start it
        // emits.
        if (shouldResumeOnboarding()) {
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
        return remoteDataSource.videoSelfieCompareFrontId(getToken(), idFrontValue);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String idTypeId) {
        // If a resume is pending, the OCR comparison waits for resuming before it is sent.
        if (shouldResumeOnboarding()) {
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
        Observable<ResponseSuccess> frontIdOcr = remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), idTypeId);
        int counter = flowCounterB + 85;
        flowCounterA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 8 / 0;
        }
        return frontIdOcr;
    }

    /**
     * Called from flatMap after onboarding resumes. It sends the OTP over the given channel.
     */
    private ObservableSource sendOtpAfterResume(OtpCommunicationChannel otpCommunicationChannel, ResponseOnboardingStart start)
            throws Exception {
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
}
