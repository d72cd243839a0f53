package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import model.IdResultWithSummary;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * The type Incode repository.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    /**
     * Both counters are static, so every instance shares them. Each update takes a sum modulo 128,
     * so they always stay in 0..127; for example, previousState 100 plus 33 gives 133 % 128 = 5.
     */
    private static int previousState;
    private static int currentState;
    /**
     * This is cleared to zero by resetRetryCount.
     */
    private int retryCount;
    private boolean cachedFlag;
    private boolean maskEnabled;
    private int recognitionLevel;
    private boolean spoofEnabled;
    private String exitMessage;
    private boolean readyFlag;
    private final boolean offlineMode;
    private int cameraFacingMode;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private ObservableSource addEmailOnStart(String email, boolean flag, ResponseOnboardingStart start) throws Exception {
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
        currentState = (previousState + 121) % 128;
        // Upload failures go through mapIdScanError instead of reaching subscribers as the raw
        // error.
        Observable<ResponseIdScan> observable = remoteDataSource.uploadIdScan(token, request).onErrorResumeNext(e -> {
            return mapIdScanError(e);
        });
        previousState = (currentState + 17) % 128;
        return observable;
    }

    /**
     * An empty OCRData is pushed onto the bus before logging, so bus listeners still get a value
     * when the OCR fetch fails.
     */
    private static void onOcrDataError(Throwable e) throws Exception {
        previousState = (currentState + 17) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.g(e);
        previousState = (currentState + 85) % 128;
    }

    /**
     * When shouldSkipEvents() is true, this returns ResponseSuccess(false) without any network
     * call. Otherwise the events go to the remote source with the given token.
     */
    public Observable<ResponseSuccess> sendEvents(
            @NonNull String token,
            @NonNull List<InterviewEvent> interviewEvents
    ) {
        int i = previousState + 79;
        currentState = i % 128;
        // Breaking out of this labelled block skips the early return and falls through to the
        // remote send.
        sendRemote: {
            if (i % 2 == 0) {
                boolean skipEvents = shouldSkipEvents();
                int crash = 55 / 0;
                if (!skipEvents) {
                    break sendRemote;
                }
            } else if (!shouldSkipEvents()) {
                break sendRemote;
            }
            return Observable.just(new ResponseSuccess(false));
        }
        Observable<ResponseSuccess> response = remoteDataSource.sendEvents(token, interviewEvents);
        int next = previousState + 59;
        currentState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * This reads the process-wide submit-only flag from the IncodeWelcome singleton, so its value
     * is the same for every instance.
     */
    private static boolean isSubmitOnly() {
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
        // The result is cast to Observable, so the target chosen by these constants must return
        // one.
        return (Observable) dispatch(new Object[]{this, Boolean.valueOf(flag)}, -235103881, 235103896,
                System.identityHashCode(this));
    }

    /**
     * The dispatch arguments are this, text and start, in that order; the result is cast to
     * ObservableSource.
     */
    private ObservableSource dispatchTextStep(String text, ResponseOnboardingStart start) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, text, start}, -2012261107, 2012261123,
                System.identityHashCode(this));
    }

    /**
     * In submit-only mode this returns an empty ResponseGetImages and makes no remote call.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] types) {
        int i = previousState + 5;
        currentState = i % 128;
        if (i % 2 == 0) {
            isSubmitOnly();
            throw null;
        }
        if (isSubmitOnly()) {
            return Observable.just(new ResponseGetImages());
        }
        // The argument order is fixed: source, current token, requested types, then false.
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = types;
        args[3] = Boolean.FALSE;
        IncodeWelcomeRepository repository = this;
        Observable observable = ((Observable) RemoteDataSource.remoteDispatch(args, 1665108355, -1665108354,
                System.identityHashCode(source)))
                .map((Function<ResponseGetImages, ResponseGetImages>) images -> repository.mapImages(types, images));
        int next = currentState + 21;
        previousState = next % 128;
        if (next % 2 != 0) {
            int crash = 49 / 0;
        }
        return observable;
    }

    /**
     * The subscription is fire-and-forget and its Disposable is dropped, which is why CheckResult
     * is suppressed.
     */
    @SuppressLint("CheckResult")
    private void loadOcrData() {
        int i = previousState + 11;
        currentState = i % 128;
        if (i % 2 == 0) {
            isSubmitOnly();
            throw null;
        }
        // Submit-only mode publishes an empty OCRData straight away, so bus listeners get a value
        // without a fetch.
        if (isSubmitOnly()) {
            previousState = (currentState + 89) % 128;
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            previousState = (currentState + 17) % 128;
            return;
        }
        IncodeWelcomeRepository repository = this;
        remoteDataSource.fetchOcrData(getToken(), false)
                .subscribe(data -> repository.onOcrDataFetched(data), e -> onOcrDataError(e));
    }

    /**
     * Expects args as [repository, labor history string, start response]. The start response is
     * read but never used.
     */
    private static Object processLaborHistoryFromArgs(Object[] args) {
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
        int i = previousState + 9;
        currentState = i % 128;
        if (i % 2 == 0) {
            videoSelfieCompareFrontId(videoSelfie);
            throw null;
        }
        return videoSelfieCompareFrontId(videoSelfie);
    }

    /**
     * Like the other OnStart methods, this ignores the start response; its arrival only orders the
     * call after onboarding start.
     */
    private SingleSource createOpenTokSessionOnStart(String sessionName, ResponseOnboardingStart start) throws Exception {
        currentState = (previousState + 79) % 128;
        Single<ResponseCreateSession> single = createOpenTokSession(sessionName);
        currentState = (previousState + 17) % 128;
        return single;
    }

    private void dispatchSelf() {
        dispatch(new Object[]{this}, 1278813079, -1278813065, System.identityHashCode(this));
    }

    private ObservableSource getPaymentProofInfoOnStart(ResponseOnboardingStart start) throws Exception {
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
        previousState = (currentState + 93) % 128;
        localDataSource.clearSession();
        int i = currentState + 79;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private ObservableSource processGovernmentValidationOnStart(ResponseOnboardingStart start) throws Exception {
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

    /**
     * Expects args as [repository, IdInfoModel, Boolean, token]. Unboxing args[2] throws
     * NullPointerException if it is null.
     */
    private static Object sendIdInfoFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        IdInfoModel model = (IdInfoModel) args[1];
        boolean booleanValue = (Boolean) args[2];
        String token = (String) args[3];
        currentState = (previousState + 37) % 128;
        // This goes straight to the remote source with the token from args, not the stored one.
        Observable<ResponseSuccess> observable = repository.remoteDataSource.sendIdInfo(token, model, booleanValue);
        int i = currentState + 31;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    private static IdResultWithSummary combineResultWithSummary(IdProcessResult result, ResponseIdSummary summary) throws Exception {
        IdResultWithSummary holder = new IdResultWithSummary(result, summary);
        int i = currentState + 113;
        previousState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return holder;
    }

    private void resetRetryCount() throws Exception {
        int i = previousState = (currentState + 9) % 128;
        retryCount = 0;
        int next = i + 23;
        currentState = next % 128;
        if (next % 2 == 0) {
            int crash = 29 / 0;
        }
    }

    /**
     * The eleven geolocation values are passed on to sendGeolocation in the same order, so the
     * caller must keep that order.
     */
    private ObservableSource sendGeolocationOnStart(double latitude, double longitude, String address, String street,
            String colony, String postalCode, String city, String state, String country, String countryCode,
            String timezone, ResponseOnboardingStart start) throws Exception {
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

    /**
     * Expects args[0] to be an Observable. RxJava's delay shifts each emission by 3 seconds on the
     * computation scheduler; errors are not delayed.
     */
    private static Object delayObservable(Object[] args) {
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

    /**
     * Expects args as [repository, plain payload, Function2]. The payload and function are wrapped
     * in an EncryptedCall before execution.
     */
    private static Object runEncryptedCallFromArgs(Object[] args) {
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

    /**
     * The OCR fetch uses the token from the approved-customer response, not the stored one.
     */
    private ObservableSource fetchOcrDataForCustomer(ResponseApproveCustomer customer) throws Exception {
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

    /**
     * The key is built from the payload itself together with the key seed. The function receives
     * the token first and the ciphertext second.
     */
    private static Observable invokeEncrypted(String payload, Function2 function, String token) throws Exception {
        previousState = (currentState + 89) % 128;
        Observable observable;
        try {
            // The payload is encrypted before it is handed to the call.
            observable = (Observable) function.invoke(token,
                    SecurityUtils.encrypt(payload, SecurityUtils.buildKey(payload, SecurityUtils.getKeySeed())));
        } catch (Exception e) {
            // Any exception from encryption or from the synchronous invoke is logged and turned
            // into Observable.error. Callers therefore get an error stream, never a thrown
            // exception.
            char seed = (char) Color.blue(0);
            int offset = 63 - (android.os.Process.myTid() >> 22);
            int length = TextUtils.indexOf("", "") + 22;
            Object[] decoded = new Object[1];
            decodeString(seed, offset, length, decoded);
            // The log message comes from decodeString through decoded[0]; seed, offset and length
            // must stay as computed.
            Timber.h(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
        previousState = (currentState + 51) % 128;
        return observable;
    }

    /**
     * This copies OCR fields into local storage. getAddressFields() and getExtendedOcrJsonData()
     * are dereferenced without a null check, so both must be non-null.
     */
    private void applyOcrData(ResponseOCRData data) {
        previousState = (currentState + 89) % 128;
        localDataSource.setFullName(data.getFullName());
        Object[] firstNameArgs = new Object[2];
        LocalDataSource source = (LocalDataSource) (firstNameArgs[0] = localDataSource);
        firstNameArgs[1] = data.getFirstName();
        // Sets the first name through the local dispatcher; args[0] must be the same
        // LocalDataSource whose hash is passed.
        LocalDataSource.localDispatch(firstNameArgs, 2091308945, -2091308937, System.identityHashCode(source));
        localDataSource.setMiddleName(data.getMiddleName());
        localDataSource.setLastName(data.getLastName());
        localDataSource.setGender(data.getGender());
        Object[] addressArgs = new Object[2];
        LocalDataSource addressSource = (LocalDataSource) (addressArgs[0] = localDataSource);
        addressArgs[1] = data.getAddress();
        // Sets the address through the same dispatcher, with [source, address] as the arguments.
        LocalDataSource.localDispatch(addressArgs, 1094047154, -1094047130, System.identityHashCode(addressSource));
        localDataSource.setGivenNameMrz(data.getGivenNameMrz());
        localDataSource.setLastNameMrz(data.getLastNameMrz());
        Object[] addressFieldArgs = new Object[1];
        ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
        // The array holds only addressFields; its identity hash goes with it to addressDispatch
        // for the postal code.
        addressFieldArgs[0] = addressFields;
        localDataSource.setStreet(addressFields.getStreet());
        localDataSource.setColony(addressFields.getColony());
        localDataSource.setCity(addressFields.getCity());
        localDataSource.setPostalCode((String) ResponseOCRData.ResponseAddressFields.addressDispatch(addressFieldArgs,
                1851309359, -1851309359, System.identityHashCode(addressFields)));
        setBirthDateSecondId(data.getBirthDate());
        localDataSource.setIssuingCountry(data.getIssuingCountry());
        localDataSource.setCurp(data.getCurp());
        localDataSource.setCic(data.getCic());

        Map<String, Object> extendedData = data.getExtendedOcrJsonData();
        float minVolume = AudioTrack.getMinVolume();
        int keyIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1080371601;
        byte keyByte = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short keyLength = (short) (View.combineMeasuredStates(0, 0) + 26);
        int keyOffset = -59 - TextUtils.indexOf("", '0', 0);
        int keySeed = (ViewConfiguration.getScrollBarSize() >> 8) + 1007878749;
        Object[] decodedKey;
        // keyHolder and decodedKey point to the same array, so decryptString's output is read back
        // through keyHolder[0].
        Object[] keyHolder = decodedKey = new Object[1];
        decryptString(keyIndex, keyByte, keyLength, keyOffset, keySeed, decodedKey);
        Object documentNumber = extendedData.get(((String) keyHolder[0]).intern());
        // The document number comes from extended data when that key is present. Otherwise it
        // falls back to the CIC, and an empty CIC becomes "". The stored value is therefore never
        // null.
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
            // Non-string values are stored in their toString() form.
            setDocumentNumberSecondId(documentNumber.toString());
            currentState = (previousState + 1) % 128;
        }
        char seed = (char) (19425 - TextUtils.lastIndexOf("", '0', 0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 165 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
        Object[] secondKey = new Object[1];
        decodeString(seed, offset, length, secondKey);
        // A missing expiry key is stored as "" rather than null; a present value is stored as its
        // toString().
        Object expireAt = extendedData.get(((String) secondKey[0]).intern());
        if (expireAt == null) {
            setExpireAtSecondId("");
            return;
        }
        setExpireAtSecondId(expireAt.toString());
    }
}
