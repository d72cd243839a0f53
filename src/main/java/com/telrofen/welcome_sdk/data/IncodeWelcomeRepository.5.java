package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Application-scoped repository that reads persisted values from LocalDataSource and sends network
 * requests through RemoteDataSource. Remote requests here carry the token from getToken().
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that are stepped on almost every call; their parity picks the branch taken.
    private static int flowCounter;

    /**
     * flowCounter and flowIndex are only ever written as a sum modulo 128, so both stay in 0..127.
     * Sums stay far below int overflow (at most 127 + 125).
     */
    private static int flowIndex;

    private static int auxCounter;

    private static int auxIndex;

    private int retryCount;

    private boolean commonConfigFlag;

    private boolean statusFlag;

    private String optInCompanyName;

    private boolean pending;

    private int nfcScanAttemptCount;

    private final LocalDataSource localDataSource;

    private final RemoteDataSource remoteDataSource;

    public String getInterviewCode() {
        int i = flowCounter + 71;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewCode();
            throw null;
        }
        String interviewCode = localDataSource.getInterviewCode();
        flowCounter = (flowIndex + 31) % 128;
        return interviewCode;
    }

    public String getInterviewId() {
        int i = flowIndex + 93;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            // The receiver is stored in os[0] inside the argument expression. The slot is
            // therefore filled before dispatch runs, and the identity hash comes from the same
            // object.
            String s = (String) LocalDataSource.dispatch(os, 418912719, -418912704,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        return (String) LocalDataSource.dispatch(os, 418912719, -418912704,
                System.identityHashCode(os[0] = localDataSource));
    }

    public String getInterviewSessionId() {
        int i = flowCounter + 51;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInterviewSessionId();
            throw null;
        }
        return localDataSource.getInterviewSessionId();
    }

    public String getInterviewToken() {
        int i = flowIndex + 115;
        flowCounter = i % 128;
        String interviewToken;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            interviewToken = (String) LocalDataSource.dispatch(os, -529086959, 529086987,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 60 / 0;
        } else {
            Object[] os = new Object[1];
            interviewToken = (String) LocalDataSource.dispatch(os, -529086959, 529086987,
                    System.identityHashCode(os[0] = localDataSource));
        }
        return interviewToken;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        flowCounter = (flowIndex + 51) % 128;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        // getToken() runs before dispatch, so the token is fixed at call time. A token stored
        // later is not seen by this Observable.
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
        String issuingCountry = localDataSource.getIssuingCountry();
        flowIndex = (flowCounter + 39) % 128;
        return issuingCountry;
    }

    public String getLastName() {
        flowCounter = (flowIndex + 93) % 128;
        Object[] os = new Object[1];
        String lastName = (String) LocalDataSource.dispatch(os, -1426904536, 1426904542,
                System.identityHashCode(os[0] = localDataSource));
        flowCounter = (flowIndex + 125) % 128;
        return lastName;
    }

    public String getLastNameMrz() {
        int i = flowCounter + 99;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.dispatch(os, 552013143, -552013120,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String lastNameMrz = (String) LocalDataSource.dispatch(os, 552013143, -552013120,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = flowCounter + 71;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return lastNameMrz;
    }

    public String getMiddleName() {
        flowIndex = (flowCounter + 5) % 128;
        String middleName = localDataSource.getMiddleName();
        int i = flowIndex + 29;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return middleName;
    }

    public String getModelAndLibsPath() {
        flowCounter = (flowIndex + 9) % 128;
        String modelAndLibsPath = localDataSource.getModelAndLibsPath();
        flowIndex = (flowCounter + 5) % 128;
        return modelAndLibsPath;
    }

    public IdScan.IdType getNfcIdType() {
        flowCounter = (flowIndex + 113) % 128;
        IdScan.IdType nfcIdType = localDataSource.getNfcIdType();
        flowIndex = (flowCounter + 97) % 128;
        return nfcIdType;
    }

    public int getNfcScanAttemptCount() {
        int i = flowCounter + 123;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Returns the stored count as is. This getter does not change it.
        return nfcScanAttemptCount;
    }

    /**
     * Builds the path of the NFC selfie image inside the images directory.
     */
    public String getNfcSelfiePath() {
        // The path is the images directory plus two decoded segments, rebuilt on every call. A
        // change to the images directory therefore shows up in the next result.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0f, so the sign term is 1 and c is 59995.
        // getVideoSelfiePath and getVideoSelfieTempPath pass the same c.
        char c = (char) (59996 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // Any key repeat timeout under 65536 ms shifts to 0, giving 85.
        int i = 85 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float maxVolume1 = AudioTrack.getMaxVolume();
        // Same sign test as above, so i1 is 1.
        int i1 = maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        // getPackedPositionType(0L) is 0 (group type), so i2 is -1080371591.
        int i2 = ExpandableListView.getPackedPositionType(0L) - 1080371591;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild(0, 0) is negative because the child flag sets the top bit. The
        // sign is -1, so b is 0.
        byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61);
        int i3 = TextUtils.getOffsetBefore("", 0) - 58;
        float maxVolume2 = AudioTrack.getMaxVolume();
        int i4 = 1007878691 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decryptText(i2, b, s, i3, i4, os1);
        String path = builder1.append(((String) os2[0]).intern()).toString();
        flowIndex = (flowCounter + 21) % 128;
        return path;
    }

    public String getOptInCompanyName() {
        // The field is read before the counters step. It is null until it has been assigned.
        int index = flowIndex;
        String companyName = this.optInCompanyName;
        int i = index + 79;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return companyName;
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        flowCounter = (flowIndex + 25) % 128;
        if (shouldResumeOnboarding()) {
            flowCounter = (flowIndex + 69) % 128;
            IncodeWelcomeRepository repository = this;
            // The payment proof request is made only after the resumed onboarding start emits, and
            // it receives that start response. The alias lets the lambda reach this instance.
            Observable flatMap = resumeOnboarding().flatMap(start -> repository.paymentProofInfoAfterStart(start));
            flowCounter = (flowIndex + 1) % 128;
            return flatMap;
        }
        // The token is read here, when the Observable is built, not when it is subscribed.
        return remoteDataSource.getPaymentProofInfo(getToken());
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = flowIndex + 101;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedCommonConfig();
            throw null;
        }
        CommonConfig commonConfig = localDataSource.getPersistedCommonConfig();
        flowIndex = (flowCounter + 19) % 128;
        return commonConfig;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = flowCounter + 85;
        flowIndex = i % 128;
        Single<Map<String, Boolean>> featureConfig;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            featureConfig = (Single<Map<String, Boolean>>) LocalDataSource.dispatch(os, -2017407206, 2017407228,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 98 / 0;
        } else {
            Object[] os = new Object[1];
            featureConfig = (Single<Map<String, Boolean>>) LocalDataSource.dispatch(os, -2017407206, 2017407228,
                    System.identityHashCode(os[0] = localDataSource));
        }
        int i1 = flowIndex + 115;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return featureConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = flowIndex + 109;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPersistedServerConfig();
            throw null;
        }
        ResponseOnboardingStart serverConfig = localDataSource.getPersistedServerConfig();
        flowIndex = (flowCounter + 9) % 128;
        return serverConfig;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = flowCounter + 55;
        flowIndex = i % 128;
        SessionConfig sessionConfig;
        if (i % 2 == 0) {
            sessionConfig = localDataSource.getPersistedSessionConfig();
            int i1 = 84 / 0;
        } else {
            sessionConfig = localDataSource.getPersistedSessionConfig();
        }
        return sessionConfig;
    }

    public String getPoaCity() {
        flowIndex = (flowCounter + 85) % 128;
        String poaCity = localDataSource.getPoaCity();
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
                System.identityHashCode(os[0] = localDataSource));
        flowCounter = (flowIndex + 21) % 128;
        return poaPostalCode;
    }

    public String getPoaState() {
        flowCounter = (flowIndex + 9) % 128;
        String poaState = localDataSource.getPoaState();
        flowIndex = (flowCounter + 61) % 128;
        return poaState;
    }

    public String getPoaStreet() {
        int i = flowCounter + 67;
        flowIndex = i % 128;
        String poaStreet;
        if (i % 2 == 0) {
            poaStreet = localDataSource.getPoaStreet();
            int i1 = 21 / 0;
        } else {
            poaStreet = localDataSource.getPoaStreet();
        }
        return poaStreet;
    }

    public String getPostalCode() {
        int i = flowIndex + 123;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getPostalCode();
            throw null;
        }
        String postalCode = localDataSource.getPostalCode();
        flowIndex = (flowCounter + 31) % 128;
        return postalCode;
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        flowCounter = (flowIndex + 101) % 128;
        // The public key request is made with the token current at call time.
        Single<ResponseBody> publicKey = remoteDataSource.getPublicKeyE2EE(getToken());
        flowIndex = (flowCounter + 125) % 128;
        return publicKey;
    }

    /**
     * Both arguments are passed through unchanged, alongside the current token.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        flowIndex = (flowCounter + 81) % 128;
        Observable<ResponseVideoSelfieQuestions> questions = remoteDataSource.getQuestionAndAnswer(getToken(), i, z);
        flowIndex = (flowCounter + 65) % 128;
        return questions;
    }

    /**
     * API call to get results
     *
     * @param isUserInitiated If true, polls the finish status before mapping it to results
     */
    public Observable<ResponseResults> getResults(boolean isUserInitiated) {
        flowCounter = (flowIndex + 19) % 128;
        // A session that needs resuming is restarted first. Its start response and isUserInitiated
        // are passed to resumeResults, so neither branch below runs in that case.
        if (shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.resumeResults(isUserInitiated, start));
        }
        // Callers that did not start this themselves get a single results request with no polling.
        if (!isUserInitiated) {
            return remoteDataSource.getResults(getToken());
        }
        flowCounter = (flowIndex + 27) % 128;
        IncodeWelcomeRepository repository = this;
        // Each pass re-subscribes to the finish-status request on the io scheduler, and repeatWhen
        // decides through repeatOnboarding when to poll again. takeUntil emits the response that
        // satisfies isStopped and then completes, so polling ends on the first stopped response.
        // That response still goes through the filter below.
        return remoteDataSource.getFinishStatus(getToken())
                .subscribeOn(Schedulers.io())
                .repeatWhen(observable -> repeatOnboarding(observable))
                .takeUntil(response -> {
                    return repository.isStopped(response);
                })
                .filter(response -> repository.isFinished(response))
                .flatMap(response -> repository.mapFinished(isUserInitiated, response))
                .doOnTerminate(() -> repository.clearPending());
    }

    public File getScreenRecordingsDirectory() {
        int i = flowCounter + 105;
        flowIndex = i % 128;
        File directory;
        if (i % 2 == 0) {
            directory = localDataSource.getScreenRecordingsDirectory();
            int i1 = 65 / 0;
        } else {
            directory = localDataSource.getScreenRecordingsDirectory();
        }
        return directory;
    }

    public String getState() {
        flowCounter = (flowIndex + 53) % 128;
        String state = this.localDataSource.getState();
        flowIndex = (flowCounter + 121) % 128;
        return state;
    }

    public String getStreet() {
        flowIndex = (flowCounter + 3) % 128;
        String street = localDataSource.getStreet();
        int i = flowIndex + 89;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return street;
    }

    public TemplateModel getTemplate() {
        flowCounter = (flowIndex + 81) % 128;
        TemplateModel template = localDataSource.getTemplate();
        flowCounter = (flowIndex + 93) % 128;
        return template;
    }

    /**
     * The token is read from local storage on every call. Nothing is cached in this class, so a
     * newly stored token is picked up by the next request.
     */
    public String getToken() {
        flowIndex = (flowCounter + 23) % 128;
        String token = this.localDataSource.getToken();
        flowCounter = (flowIndex + 3) % 128;
        return token;
    }

    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // Color.alpha(0) is 0, so c is 59995. That matches the first segment of getNfcSelfiePath.
        char c = (char) (Color.alpha(0) + 59995);
        int i = 85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0f, so i1 is 0 + 1 = 1. The first decoded segment uses the same
        // arguments as in getNfcSelfiePath.
        int i1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i2 = -1080371615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // Color.green(0) is 0, so b is 0, as in getNfcSelfiePath. The other arguments differ, so
        // the second segment is decoded from different input.
        byte b = (byte) Color.green(0);
        short s = (short) (63 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 58;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1007878699;
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decryptText(i2, b, s, i3, i4, os1);
        String path = builder1.append(((String) os2[0]).intern()).toString();
        flowIndex = (flowCounter + 121) % 128;
        return path;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. So c is -16717221 + 16777216 =
        // 59995, the same leading character value as the other path getters.
        char c = (char) (-16717221 - Color.rgb(0, 0, 0));
        int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 85;
        int i1 = -TextUtils.lastIndexOf("", '0', 0);
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        // getPackedPositionGroup(0L) is 0, so c1 is 45817. This second segment uses decodeChars
        // rather than decryptText.
        char c1 = (char) (45817 - ExpandableListView.getPackedPositionGroup(0L));
        int i2 = 103 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i3 = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] os1 = new Object[1];
        decodeChars(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        flowIndex = (flowCounter + 45) % 128;
        return path;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        // The first segment is decoded like those of the other path getters, from the images
        // directory prefix onward.
        char c = (char) (59995 - KeyEvent.getDeadChar(0, 0));
        int i = 85 - (ViewConfiguration.getTouchSlop() >> 8);
        int i1 = -android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (35976 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i2 = KeyEvent.keyCodeFromString("") + 156;
        int i3 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] os1 = new Object[1];
        decodeChars(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        int i4 = flowCounter + 35;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return path;
    }
}
