package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import common.ResultPair;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Byte table and seed used to decode obfuscated strings.
    private static final byte[] stringTable;
    private static final int stringSeed;
    // Counters driving the inserted control-flow branches.
    private static int branchState;
    private static int branchSeed;
    private int retryCount;
    private final boolean enabled;
    private int sequence;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private void populateOcrFields(ResponseOCRData responseOCRData) {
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
        decodeKey(keyStart, keyFlag, keyOffset, keyShift, keySeed, firstKey);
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
        decodeChars(keyChar, keyIndex, keyLength, secondKey);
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
        int step = branchSeed + 37;
        branchState = step % 128;
        if (step % 2 != 0) {
            addUserConsent(userId, consentText, isForDownload);
            throw null;
        }
        return addUserConsent(userId, consentText, isForDownload);
    }

    private ObservableSource consent(final boolean isForDownload, final String consentId, final ResponseOnboardingStart onboarding) throws Exception {
        branchSeed = (branchState + 11) % 128;
        Observable<ResponseSuccess> observable = addConsent(isForDownload, consentId);
        branchState = (branchSeed + 61) % 128;
        return observable;
    }

    private SingleSource voiceConsentFace(final String faceId, final float lossFactor, final float stabilizationFactor, final ResponseOnboardingStart onboarding) throws Exception {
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
        return (Observable) dispatchCall(new Object[]{this, Boolean.valueOf(waitForOcrData)}, -235103881, 235103896,
                System.identityHashCode(this));
    }

    private void publishOcrData(final ResponseOCRData ocrData) throws Exception {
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
        branchSeed = (branchState + 105) % 128;
        Observable<ResponseEKYB> observable = remoteDataSource.fetchEkyb(token, model);
        branchSeed = (branchState + 113) % 128;
        return observable;
    }

    private Observable fetchEkyc(final EKYCForm model, final String token) throws Exception {
        int step = branchSeed + 73;
        branchState = step % 128;
        Observable<ResponseEKYC> ekycResponse;
        if (step % 2 != 0) {
            ekycResponse = remoteDataSource.fetchEkyc(token, model);
            int guard = 12 / 0;
        } else {
            ekycResponse = remoteDataSource.fetchEkyc(token, model);
        }
        return ekycResponse;
    }

    private Observable addFace(final Map yawLimits, final CaptureType type, final String previousImageUrl, final String faceUrl) {
        branchSeed = (branchState + 39) % 128;
        Observable<ResponseAddFace> observable = remoteDataSource.addFace(previousImageUrl, faceUrl, yawLimits, type)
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
        Map featureMap = new HashMap<>();
        Iterator<ResponseFeatureConfig> iterator = items.iterator();
        while (iterator.hasNext()) {
            int step = branchSeed + 113;
            branchState = step % 128;
            if (step % 2 != 0) {
                ResponseFeatureConfig item = iterator.next();
                featureMap.put(item.getKey(), item.getValue());
                throw null;
            }
            ResponseFeatureConfig item = iterator.next();
            featureMap.put(item.getKey(), item.getValue());
        }
        branchState = (branchSeed + 95) % 128;
        return featureMap;
    }

    private static Object addFaceWithArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Map yawLimits = (Map) args[1];
        boolean isFirstCapture = (Boolean) args[2];
        String captureName = (String) args[3];
        String activeCaptureType = (String) args[4];
        branchSeed = (branchState + 37) % 128;
        Observable<ResponseAddFace> observable = repository.remoteDataSource.addFaceWithFlag(captureName, activeCaptureType,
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
        return (ObservableSource) dispatchCall(new Object[]{this, uploadIdScanRequest, onboarding}, -227651962, 227651963,
                System.identityHashCode(this));
    }

    private ObservableSource processOcr(final boolean uploadedImages, final ResponseOCRData idScan) throws Exception {
        return (ObservableSource) dispatchCall(new Object[]{this, Boolean.valueOf(uploadedImages), idScan}, 1619914176, -1619914165,
                System.identityHashCode(this));
    }

    private Observable uploadFace(Map yawLimits, boolean isFirstCapture, String captureName, String activeCaptureType) {
        return (Observable) dispatchCall(new Object[]{this, yawLimits, Boolean.valueOf(isFirstCapture), captureName, activeCaptureType},
                -672123364, 672123366, System.identityHashCode(this));
    }

    private ObservableSource downloadImages(ImageType[] imageTypes, final ResponseOnboardingStart onboarding) throws Exception {
        return (ObservableSource) dispatchCall(new Object[]{this, imageTypes, onboarding}, -324066370, 324066379,
                System.identityHashCode(this));
    }

    private ObservableSource uploadFile(final File file, UploadProgressRequestBody.UploadProgressListener listener,
            final ResponseOnboardingStart onboarding) throws Exception {
        return (ObservableSource) dispatchCall(new Object[]{this, file, listener, onboarding}, -1639525705, 1639525708,
                System.identityHashCode(this));
    }

    private static boolean isCaptureOnly() {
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
        branchState = (branchSeed + 15) % 128;
        ObservableSource source = (ObservableSource) function.apply(getToken());
        branchSeed = (branchState + 9) % 128;
        return source;
    }

    private Observable uploadIdInfo(final IdInfoModel idInfoModel, boolean isDocumentUploaded, String ocrJson) throws Exception {
        return (Observable) dispatchCall(new Object[]{this, idInfoModel, Boolean.valueOf(isDocumentUploaded), ocrJson}, 1931364960,
                -1931364943, System.identityHashCode(this));
    }

    private ObservableSource uploadDocument(final DocumentType documentType, final File frontImage, final String ocrText,
            UploadProgressRequestBody.UploadProgressListener listener, int documentOrder, final ResponseOnboardingStart onboarding)
            throws Exception {
        return (ObservableSource) dispatchCall(new Object[]{this, documentType, frontImage, ocrText, listener,
                Integer.valueOf(documentOrder), onboarding}, -1958638038, 1958638045, documentOrder);
    }

    private void onCustomerApproved(ResponseApproveCustomer customer) throws Exception {
        dispatchCall(new Object[]{this, customer}, 672836996, -672836991, System.identityHashCode(this));
    }

    private SingleSource requestSingle(String first, String second, final ResponseOnboardingStart onboarding) throws Exception {
        return (SingleSource) dispatchCall(new Object[]{this, first, second, onboarding}, -952869278, 952869288,
                System.identityHashCode(this));
    }

    // Decodes an obfuscated string from the byte table.
    private static String decodeString(short start, int index, byte length) {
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
        stringTable = new byte[]{};
        stringSeed = 32;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
