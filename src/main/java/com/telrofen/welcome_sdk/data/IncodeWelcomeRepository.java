package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.io.File;

import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] encodedData = null;
    private static final int encodedDataOffset;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static short[] decodeShorts;
    private static int decodeCount;
    private static int decodeStep;
    // Counters shuffled on every call; their parity drives the always-taken branches below.
    private static int branchCounter;
    private static int branchState;
    private static int decodeSeed;
    private static int decodeMask;
    private static int decodeDelta;
    private static byte[] decodeBytes;
    private static char[] decodeChars;
    private static long decodeLongSeed;
    private int retryCount;
    private boolean optedIn;
    private ScreenName currentScreen;
    private boolean isLoading;
    private Modules modules;
    private boolean isReady;
    private int recognitionCount;
    private boolean spoofChecked;
    private String optInCompanyName;
    private boolean consentSent;
    private final boolean usesLocalStore;
    private int pollCount;
    private boolean closed;
    private final LocalDataSource localSource;
    private final RemoteDataSource remoteSource;

    static {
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
        int notSecond = ~second;
        int mixed = ~(notSecond | first | third);
        Object result;
        switch (first * 477 + second * -475 + (~(~first | second) | mixed) * -476 + mixed * 952 + ~(first | (notSecond | ~third)) * 476) {
            case 1:
                result = unpackAndRun(args);
                break;
            case 2:
                result = unpackAndSend(args);
                break;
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
            case 6:
                result = unpackAndMap(args);
                break;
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
            case 10:
                result = unpackAndStore(args);
                break;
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
            case 12:
                result = unpackAndApply(args);
                break;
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
            case 14:
                result = unpackAndCheck(args);
                break;
            case 15:
                result = unpackAndUpload(args);
                break;
            case 16:
                result = unpackAndFetch(args);
                break;
            case 17:
                result = unpackAndResolve(args);
                break;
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
                    Timber.h(e, ((String) decoded[0]).intern());
                    result = Observable.error(e);
                    branchCounter = (branchState + 95) % 128;
                    break;
                }
        }
        return result;
    }

    private void resetSession() {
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
        clearCachedData();
        clearSessionState();
        clearUUID();
    }

    private static void invokeWithDisposable(Function0 function, Disposable disposable) throws Exception {
        int i = branchCounter + 105;
        branchState = i % 128;
        int parity = i % 2;
        function.invoke();
        if (parity == 0) {
            throw null;
        }
    }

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

    public static ObservableSource bridgeDetailsUpdate(IncodeWelcomeRepository repository, double x, double y, String first, String second,
            String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, ResponseOnboardingStart start) {
        try {
            return repository.updateDetailsAfterStart(x, y, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, start);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // True when an interview exists but its token is missing, so onboarding has to be resumed first.
    private boolean needsResume() {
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

    private ObservableSource addDocumentIdAfterStart(String documentId, ResponseOnboardingStart start) throws Exception {
        int i = branchCounter + 97;
        branchState = i % 128;
        if (i % 2 == 0) {
            addDocumentId(documentId);
            throw null;
        }
        return addDocumentId(documentId);
    }

    private void saveStartData(ResponseOnboardingStart start) throws Exception {
        branchState = (branchCounter + 101) % 128;
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        int i = branchCounter + 111;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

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

    public static Observable bridgeFunctionCall(String text, Function2 function, String other) {
        try {
            return requestWithFunction(text, function, other);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private void resetAndSaveStartData(ResponseOnboardingStart start) throws Exception {
        branchCounter = (branchState + 99) % 128;
        resetSession();
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        int i = branchState + 13;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private void applyStartData(ResponseOnboardingStart start) throws Exception {
        int i = branchState + 39;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            setToken(start.getToken());
            setInterviewId(start.getInterviewId());
            setInterviewCode(start.getInterviewCode());
            setOptInEnabled(start.isOptInEnabled());
            setOptInCompanyName(start.getOptInCompanyName());
            branchCounter = (branchState + 41) % 128;
            return;
        }
        setToken(start.getToken());
        setInterviewId(start.getInterviewId());
        setInterviewCode(start.getInterviewCode());
        setOptInEnabled(start.isOptInEnabled());
        setOptInCompanyName(start.getOptInCompanyName());
        throw null;
    }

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
        if (needsResume()) {
            branchState = (branchCounter + 65) % 128;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.addConsentAfterStart(accepted, value, start));
        }
        Observable<ResponseSuccess> observable = remoteSource.addConsent(getToken(), accepted, value);
        branchState = (branchCounter + 123) % 128;
        return observable;
    }
}
