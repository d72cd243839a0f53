package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Repository that serves stored session data from the local source and session requests from the
 * remote source. Remote calls are given the token from getToken(). Both counters are static, so
 * every instance shares them, and almost every accessor advances them.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Rolling counters updated on every call; their parity picks the branch taken.
    private static int sequence;
    /**
     * Each write takes a non-negative sum modulo 128, so both counters stay in 0..127. The largest
     * step added is 125, so a sum never goes past 252 and cannot overflow an int.
     */
    private static int sequenceMark;
    private final boolean enabled;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private int pageOffset;
    private boolean spoofEnabled;
    private int facingIndex;
    private int ocrViewsCount;

    public Maybe<List<FaceInfo>> getFaces() {
        int i = sequence + 7;
        // The result wraps at 128. For example, sequence 121 gives 121 + 7 = 128, so sequenceMark
        // becomes 0.
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFaces();
            throw null;
        }
        return localDataSource.getFaces();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerUUID) {
        int i = sequenceMark + 19;
        sequence = i % 128;
        if (i % 2 != 0) {
            localDataSource.getFacesByCustomerId(customerUUID);
            throw null;
        }
        return localDataSource.getFacesByCustomerId(customerUUID);
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token) {
        int i = sequence + 119;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getCustomerInterviewPosition(getToken(), token);
            throw null;
        }
        return remoteDataSource.getCustomerInterviewPosition(getToken(), token);
    }

    /**
     * Returns the token
     */
    @Deprecated
    public String getCustomerToken() {
        int i = sequence + 77;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localDataSource.getCustomerToken();
            throw null;
        }
        String customerToken = localDataSource.getCustomerToken();
        // This reduces to (sequenceMark + 15) % 128. For example, sequenceMark 120 gives 228 - 93
        // = 135, which wraps to 7.
        sequence = ((sequenceMark + 108) - 93) % 128;
        return customerToken;
    }

    public String getFirstName() {
        int i = sequence + 123;
        sequenceMark = i % 128;
        String firstName;
        if (i % 2 == 0) {
            firstName = localDataSource.getFirstName();
            int i1 = 44 / 0;
        } else {
            firstName = localDataSource.getFirstName();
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
            localDataSource.getGivenNameMrz();
            throw null;
        }
        return localDataSource.getGivenNameMrz();
    }

    public String getCustomerUUID() {
        int i = sequence + 71;
        sequenceMark = i % 128;
        String customerUUID;
        if (i % 2 == 0) {
            customerUUID = localDataSource.getCustomerUUID();
            int i1 = 5 / 0;
        } else {
            customerUUID = localDataSource.getCustomerUUID();
        }
        int i2 = sequence + 89;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
        return customerUUID;
    }

    public Maybe<String> getCustomerUUIDByTemplateId(String relatedTemplateId) {
        int i = sequenceMark + 95;
        sequence = i % 128;
        Maybe<String> customerUUID;
        if (i % 2 != 0) {
            customerUUID = localDataSource.getCustomerUUIDByTemplateId(relatedTemplateId);
            int i2 = 54 / 0;
        } else {
            customerUUID = localDataSource.getCustomerUUIDByTemplateId(relatedTemplateId);
        }
        return customerUUID;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        sequence = (sequenceMark + 87) % 128;
        DeviceFingerprint deviceFingerprint = localDataSource.getDeviceFingerprint();
        int i2 = sequence + 111;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 66 / 0;
        }
        return deviceFingerprint;
    }

    public String getDocumentNumber() {
        sequenceMark = (sequence + 57) % 128;
        String documentNumber = localDataSource.getDocumentNumber();
        sequenceMark = (sequence + 117) % 128;
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        sequenceMark = (sequence + 59) % 128;
        // Static dispatch into LocalDataSource selected by numeric keys
        Object[] os = new Object[1];
        // Java evaluates arguments before the call, so os[0] is assigned inside the
        // identityHashCode argument before dispatch runs. Dispatch therefore sees the data source
        // in slot 0.
        String documentNumberSecondId = (String) LocalDataSource.dispatch(os, 1970093660, -1970093660,
                System.identityHashCode(os[0] = localDataSource));
        int i3 = sequenceMark + 67;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 18 / 0;
        }
        return documentNumberSecondId;
    }

    public File getDownloadsDirectory() {
        int i = sequence + 19;
        sequenceMark = i % 128;
        File downloadsDirectory;
        if (i % 2 == 0) {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
            int i2 = 68 / 0;
        } else {
            downloadsDirectory = localDataSource.getDownloadsDirectory();
        }
        int i3 = sequence + 81;
        sequenceMark = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 87 / 0;
        }
        return downloadsDirectory;
    }

    public int getEditOcrViewsCount() {
        int currentSequence = sequence;
        // The field is copied into a local before the counter update, and the method has no other
        // side effect.
        int count = this.ocrViewsCount;
        sequenceMark = (currentSequence + 41) % 128;
        return count;
    }

    public Observable<ResponseEventReport> getEventReport(String idScanSdkEventReport, File zipFile) {
        sequenceMark = (sequence + 89) % 128;
        // Dispatch reads its arguments by position. Slot 0 is the receiver, then the token, the
        // report and the zip file. Reordering these slots changes what the remote call receives.
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = idScanSdkEventReport;
        os[3] = zipFile;
        Observable eventReport = (Observable) RemoteDataSource.dispatch(os, -1040156742, 1040156760,
                System.identityHashCode(source));
        sequenceMark = (sequence + 65) % 128;
        return eventReport;
    }

    public Observable<?> getEventsSignature() {
        sequenceMark = (sequence + 103) % 128;
        // The skip check runs before getToken(), so no token is read and no request is made.
        // Subscribers get a single placeholder object in place of a signature.
        if (shouldSkipRemoteRequests()) {
            return Observable.just(new Object());
        }
        // The slots are positional, with the receiver first and then the token.
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        Observable eventsSignature = (Observable) RemoteDataSource.dispatch(os, -233195932, 233195940,
                System.identityHashCode(source));
        sequenceMark = (sequence + 23) % 128;
        return eventsSignature;
    }

    public String getExpireAt() {
        sequence = (sequenceMark + 109) % 128;
        String expireAt = localDataSource.getExpireAt();
        sequence = (sequenceMark + 125) % 128;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = sequenceMark + 9;
        sequence = i % 128;
        String expireAtSecondId;
        if (i % 2 != 0) {
            expireAtSecondId = localDataSource.getExpireAtSecondId();
            int i2 = 74 / 0;
        } else {
            expireAtSecondId = localDataSource.getExpireAtSecondId();
        }
        return expireAtSecondId;
    }

    public String getExternalCustomerId() {
        sequenceMark = (sequence + 121) % 128;
        String externalCustomerId = localDataSource.getExternalCustomerId();
        int i = sequence + 105;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return externalCustomerId;
    }

    public String getExternalId() {
        sequence = (sequenceMark + 23) % 128;
        String externalId = localDataSource.getExternalId();
        sequenceMark = (sequence + 71) % 128;
        return externalId;
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String screen) {
        int i = sequence + 85;
        sequenceMark = i % 128;
        // The skip flag is read before the parity branch. When it is set, the caller gets a
        // response built locally and the remote source is not contacted.
        boolean skipUpload = shouldSkipScreenshotUpload();
        if (i % 2 == 0) {
            int i1 = 97 / 0;
        }
        if (skipUpload) {
            return Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        // The token is fetched at call time, so each request carries whatever token is current.
        Observable<ResponseExternalScreenGenerateUploadUrl> uploadUrl =
                remoteDataSource.getExternalScreenshotUploadUrl(getToken(), screen);
        int i2 = sequence + 109;
        sequenceMark = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return uploadUrl;
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String customerId, String image, String identityCode, String identityNumber) {
        int i = sequenceMark + 111;
        sequence = i % 128;
        Observable<ResponseFaceTemplate> faceTemplate;
        if (i % 2 != 0) {
            faceTemplate = remoteDataSource.getFaceTemplate(customerId, image, identityCode, identityNumber);
            int i2 = 41 / 0;
        } else {
            faceTemplate = remoteDataSource.getFaceTemplate(customerId, image, identityCode, identityNumber);
        }
        sequence = (sequenceMark + 79) % 128;
        return faceTemplate;
    }

    public String getFrontIdFaceCropPath() {
        // The path is the images directory followed by two decoded segments, appended in call
        // order. Swapping the two decodeChars calls changes the resulting path.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) (59994 - MotionEvent.axisFromString(""));
        int i = ExpandableListView.getPackedPositionGroup(0L) + 85;
        int i1 = Color.blue(0) + 1;
        Object[] os = new Object[1];
        // decodeChars returns its result through the single slot of the out array, not as a return
        // value.
        decodeChars(c, i, i1, os);
        // intern() returns the canonical String instance for this content, so repeated calls share
        // one object.
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30111);
        int deadChar = KeyEvent.getDeadChar(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i2 = 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decodeChars(c1, deadChar, i2, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        int i3 = sequenceMark + 47;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 26 / 0;
        }
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        // The path is built the same way as the front face crop path: the directory first, then
        // the segment from decodeChars, then the segment from decodeString.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (59996 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i = 85 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int i1 = 1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        float minVolume1 = AudioTrack.getMinVolume();
        int i2 = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) - 1080371586;
        byte keyCode = (byte) KeyEvent.keyCodeFromString("");
        short tapOffset = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 80);
        int i3 = View.MeasureSpec.getMode(0) - 58;
        int i4 = 1007878659 - View.combineMeasuredStates(0, 0);
        Object[] os1 = new Object[1];
        // decodeString takes five numeric inputs and writes its result into os1[0].
        decodeString(i2, keyCode, tapOffset, i3, i4, os1);
        String str = builder1.append(((String) os1[0]).intern()).toString();
        int i5 = sequenceMark + 53;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getFullFrameSelfiePath() {
        // The path is the images directory followed by two decoded segments, appended in order.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59996);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i = 85 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i1 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
        Object[] os = new Object[1];
        decodeChars(c, i, i1, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int i2 = View.MeasureSpec.getMode(0) + 86;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] os1 = new Object[1];
        decodeChars(c1, i2, i3, os1);
        String path = builder1.append(((String) os1[0]).intern()).toString();
        // Only the counter is updated after the path is built. No branch can end this method
        // early.
        sequence = (sequenceMark + 97) % 128;
        return path;
    }

    public String getFullName() {
        int i = sequence + 1;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFullName();
            throw null;
        }
        String fullName = localDataSource.getFullName();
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
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = sequence + 91;
        sequenceMark = i % 128;
        String gender;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            // Both branches make the same dispatch call, with the data source placed in slot 0 as
            // in getDocumentNumberSecondId.
            gender = (String) LocalDataSource.dispatch(os, -1296822568, 1296822598,
                    System.identityHashCode(os[0] = localDataSource));
            int i2 = 37 / 0;
        } else {
            Object[] os = new Object[1];
            gender = (String) LocalDataSource.dispatch(os, -1296822568, 1296822598,
                    System.identityHashCode(os[0] = localDataSource));
        }
        int i3 = sequence + 59;
        sequenceMark = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 32 / 0;
        }
        return gender;
    }

    public String getHouseNumber() {
        int i = sequenceMark + 75;
        sequence = i % 128;
        String houseNumber;
        if (i % 2 != 0) {
            houseNumber = localDataSource.getHouseNumber();
            int i2 = 66 / 0;
        } else {
            houseNumber = localDataSource.getHouseNumber();
        }
        sequenceMark = (sequence + 57) % 128;
        return houseNumber;
    }

    /**
     * This may be null, so callers must check before reading the back-side scan result.
     */
    @Nullable
    public IdScanResult getIdBackResult() {
        sequence = (sequenceMark + 57) % 128;
        IdScanResult idBackResult = localDataSource.getIdBackResult();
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
            localDataSource.getIdCic();
            throw null;
        }
        return localDataSource.getIdCic();
    }

    /**
     * This may be null, so callers must check before reading the front-side scan result.
     */
    @Nullable
    public IdScanResult getIdFrontResult() {
        int i = sequenceMark + 107;
        sequence = i % 128;
        IdScanResult idFrontResult;
        if (i % 2 != 0) {
            idFrontResult = localDataSource.getIdFrontResult();
            int i2 = 16 / 0;
        } else {
            idFrontResult = localDataSource.getIdFrontResult();
        }
        return idFrontResult;
    }

    /**
     * The type is looked up per category and may be null.
     */
    @Nullable
    public IdScan.IdType getIdType(IdCategory category) {
        sequenceMark = (sequence + 33) % 128;
        IdScan.IdType idType = localDataSource.getIdType(category);
        sequence = (sequenceMark + 75) % 128;
        return idType;
    }

    public Observable<ResponseGetImages> getImages(ImageType[] types, boolean flag) {
        sequenceMark = (sequence + 117) % 128;
        // A skip returns an empty ResponseGetImages at once. Neither the resume check nor the
        // token read happens.
        if (shouldSkipRemoteRequests()) {
            return Observable.just(new ResponseGetImages());
        }
        // When onboarding does not need resuming, images are requested directly. The slots are the
        // receiver, the token, the requested types and the flag, which is boxed into a Boolean.
        if (!shouldResumeOnboarding()) {
            Object[] os = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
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
            // When resuming, the image request is built only after resumeOnboarding() emits. Its
            // value is passed on as start, so images are never fetched ahead of the resume step.
            // The lambda captures types and flag unchanged.
            images = resumeOnboarding().flatMap(start -> getImagesAfterResume(types, flag, start));
            int i1 = 98 / 0;
        } else {
            images = resumeOnboarding().flatMap(start -> getImagesAfterResume(types, flag, start));
        }
        return images;
    }

    /**
     * The face crop and selfie path builders use this directory as their prefix, so changing it
     * moves all of those paths.
     */
    public File getImagesDirectory() {
        int i = sequence + 63;
        sequenceMark = i % 128;
        File imagesDirectory;
        if (i % 2 == 0) {
            imagesDirectory = localDataSource.getImagesDirectory();
            int i2 = 33 / 0;
        } else {
            imagesDirectory = localDataSource.getImagesDirectory();
        }
        sequence = (sequenceMark + 75) % 128;
        return imagesDirectory;
    }

    public File getInternalImagesDirectory() {
        int i = sequence + 5;
        sequenceMark = i % 128;
        if (i % 2 == 0) {
            localDataSource.getInternalImagesDirectory();
            throw null;
        }
        return localDataSource.getInternalImagesDirectory();
    }

}
