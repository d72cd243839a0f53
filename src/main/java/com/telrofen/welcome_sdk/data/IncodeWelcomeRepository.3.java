package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import model.ResultPair;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Application-scoped repository that hands reads to LocalDataSource and network calls to
 * RemoteDataSource. Calls tied to an onboarding session first check shouldResumeOnboarding(). When
 * it is true they chain onto resumeOnboarding(), so the request runs against the session start
 * value it emits.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private ScreenName currentScreenName;
    private int storedCount;
    private Modules currentModule;
    private int storedIndex;
    private boolean storedFlag;
    private final boolean configFlag;
    private int storedValue;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public String getBirthDate() {
        stateMarker = (stateCounter + 1) % 128;
        String birthDate = localDataSource.getBirthDate();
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
            localDataSource.getAddress();
            throw null;
        }
        String address = localDataSource.getAddress();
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
        // entered, so the array already holds localDataSource when dispatch runs.
        String city = (String) LocalDataSource.dispatch(args, -939314329, 939314343,
                System.identityHashCode(args[0] = localDataSource));
        stateMarker = (stateCounter + 67) % 128;
        return city;
    }

    public String getCurp() {
        stateMarker = (stateCounter + 15) % 128;
        String curp = localDataSource.getCurp();
        int next = stateCounter + 39;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return curp;
    }

    public String getCurrentLocation() {
        int next = stateCounter + 39;
        stateMarker = next % 128;
        String location;
        if (next % 2 == 0) {
            location = localDataSource.getCurrentLocation();
            int trap = 84 / 0;
        } else {
            location = localDataSource.getCurrentLocation();
        }
        int after = stateCounter + 125;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return location;
    }

    public Modules getCurrentModule() {
        int next = stateMarker + 51;
        int value = next % 128;
        stateCounter = value;
        Modules module;
        if (next % 2 != 0) {
            module = this.currentModule;
            int trap = 85 / 0;
        } else {
            module = this.currentModule;
        }
        value += 37;
        stateMarker = value % 128;
        return module;
    }

    public String getBirthDateSecondId() {
        stateCounter = (stateMarker + 71) % 128;
        Object[] args = new Object[1];
        String birthDate = (String) LocalDataSource.dispatch(args, 2040317272, -2040317252,
                System.identityHashCode(args[0] = localDataSource));
        int next = stateCounter + 41;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    public String getCroppedSelfiePath() {
        // The path is the images directory followed by two decoded parts, appended in this order.
        // Reordering the appends changes the resulting path.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The signum of elapsedRealtime is added, so key depends only on whether the clock reading
        // is negative, zero or positive.
        char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59994);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 86;
        // Shifting right by 16 gives 0 for any timeout below 65536, which leaves size at 1.
        int size = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decryptCharString(key, offset, size, decoded);
        // intern() returns the pooled instance of the decoded text; the characters appended are
        // the same either way.
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        // A complex value of 0 converts to 0.0f, so the signum term below is 0 and seed keeps its
        // constant.
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = -1080371586 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        byte mask = (byte) TextUtils.indexOf("", "", 0, 0);
        // Color.red(0) is 0, so count is -85.
        short count = (short) (-85 - Color.red(0));
        int shift = Drawable.resolveOpacity(0, 0) - 58;
        int base = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1007878684;
        Object[] decodedSuffix = new Object[1];
        decryptString(seed, mask, count, shift, base, decodedSuffix);
        String path = withName.append(((String) decodedSuffix[0]).intern()).toString();
        int next = stateCounter + 87;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    public Observable<ResponseRegions> fetchRegions() {
        stateCounter = (stateMarker + 61) % 128;
        Observable<ResponseRegions> observable = remoteDataSource.fetchRegions();
        int next = stateCounter + 9;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * All four arguments go to the remote source unchanged; this method applies no bounds to limit
     * or offset.
     */
    public Observable<List<Workflow>> fetchWorkflows(String state, int limit, int offset, String token) {
        int next = stateCounter + 51;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.fetchWorkflows(state, limit, offset, token);
            throw null;
        }
        Observable<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(state, limit, offset, token);
        stateMarker = (stateCounter + 95) % 128;
        return workflows;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(final String interviewId, final String flowId) {
        int next = stateCounter + 89;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.fetchFlow(interviewId, flowId);
            throw null;
        }
        Observable<Flow> flow = remoteDataSource.fetchFlow(interviewId, flowId);
        stateMarker = (stateCounter + 69) % 128;
        return flow;
    }

    public Observable<ResponseConsent> fetchBiometricConsent(String languageForHeader) {
        stateMarker = (stateCounter + 9) % 128;
        // PointF.length(0, 0) is 0, so the signum term drops out and seed is -1080371632.
        float length = PointF.length(0.0F, 0.0F);
        int seed = -1080371632 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        // Color.alpha(0) is 0, so count is 115.
        short count = (short) (115 - Color.alpha(0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 59;
        int base = 1007878763 + (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decryptString(seed, mask, count, shift, base, decoded);
        // The first decoded value becomes the locale argument of fetchConsent and the second
        // becomes the consent type; languageForHeader passes through unchanged.
        String locale = ((String) decoded[0]).intern();
        int secondSeed = TextUtils.indexOf("", '0', 0, 0) - 1080371623;
        byte secondMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        short secondCount = (short) (56 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        // A packed position of 0 is a group position, whose child index is -1, so secondShift is
        // -58.
        int secondShift = ExpandableListView.getPackedPositionChild(0L) - 57;
        int secondBase = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1007878765;
        Object[] secondDecoded = new Object[1];
        decryptString(secondSeed, secondMask, secondCount, secondShift, secondBase, secondDecoded);
        Observable<ResponseConsent> observable = fetchConsent(languageForHeader, locale,
                ((String) secondDecoded[0]).intern());
        stateMarker = (stateCounter + 79) % 128;
        return observable;
    }

    /**
     * With a resumable session, the consent request waits for resumeOnboarding() and runs once per
     * start value it emits. Otherwise it goes straight to the remote source with the stored token.
     */
    public Observable<ResponseConsent> fetchConsent(String languageForHeader, String locale, String consentType) {
        int next = stateCounter + 3;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(
                    start -> fetchConsentForSession(languageForHeader, locale, consentType, start));
        }
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        // getToken() is read here, when the Observable is built, not when it is subscribed. A
        // token stored after this call is not seen by the returned Observable.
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

    public Single<ResponseCombinedConsent> getCombinedConsent(String languageForHeader, String locale) {
        if (!shouldResumeOnboarding()) {
            Object[] args = new Object[4];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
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
        // singleOrError makes the result fail with NoSuchElementException when resumeOnboarding()
        // completes without an item, and with IllegalArgumentException when it emits more than
        // one.
        return resumeOnboarding().singleOrError().flatMap(
                start -> getCombinedConsentForSession(languageForHeader, locale, start));
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int next = stateCounter + 53;
        stateMarker = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (Observable) RemoteDataSource.dispatch(args, -2143955920, 2143955931,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -2143955920, 2143955931,
                System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int next = stateMarker + 79;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            Observable observable = (Observable) RemoteDataSource.dispatch(args, -1188699582, 1188699596,
                    System.identityHashCode(source));
            stateCounter = (stateMarker + 29) % 128;
            return observable;
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -1188699582, 1188699596,
                System.identityHashCode(source));
        throw null;
    }

    /**
     * In resume mode, finishing runs through finishOnboardingForSession once per emitted session
     * start. Otherwise it uses the stored token.
     */
    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        stateMarker = (stateCounter + 115) % 128;
        if (shouldResumeOnboarding()) {
            stateMarker = (stateCounter + 35) % 128;
            return resumeOnboarding().flatMap(this::finishOnboardingForSession);
        }
        Observable<ResponseFinishOnboarding> observable = remoteDataSource.finishOnboarding(getToken());
        int next = stateCounter + 21;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        stateCounter = (stateMarker + 95) % 128;
        Observable<ResponseGenerateInterviewCode> observable = remoteDataSource.generateInterviewCode(getToken());
        int next = stateMarker + 39;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return observable;
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        stateMarker = (stateCounter + 73) % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable = remoteDataSource.generateVideoSelfieUrl(getToken());
        int next = stateMarker + 65;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 14 / 0;
        }
        return observable;
    }

    /**
     * Both arguments pass straight to the remote source. This call takes no token from the
     * repository and does not check shouldResumeOnboarding().
     */
    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            @NonNull String fileName, @NonNull String contentType) {
        int next = stateMarker + 67;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            remoteDataSource.generateSessionRecordingUploadUrl(fileName, contentType);
            throw null;
        }
        Single<ResponseGenerateSessionRecordingUrl> single =
                remoteDataSource.generateSessionRecordingUploadUrl(fileName, contentType);
        stateCounter = (stateMarker + 111) % 128;
        return single;
    }

    /**
     * In resume mode the images are requested per session start. Otherwise getImages handles the
     * whole array in one call.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] images) {
        stateMarker = (stateCounter + 99) % 128;
        if (shouldResumeOnboarding()) {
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

    public Observable<ResponseOCRData> fetchOCRData(final String interviewId) {
        int next = stateMarker + 67;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            isOcrDataBlocked();
            throw null;
        }
        // While OCR data is blocked, the failure is returned as Observable.error rather than
        // thrown. Callers receive the IllegalStateException in onError, and no fetchOcrData
        // request is built.
        if (isOcrDataBlocked()) {
            char key = (char) (22142 - (android.os.Process.myPid() >> 22));
            int offset = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            int size = 45 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptCharString(key, offset, size, decoded);
            String message = ((String) decoded[0]).intern();
            return Observable.error(new IllegalStateException(message));
        }
        // This method always passes false as the second argument.
        Observable<ResponseOCRData> ocrData = remoteDataSource.fetchOcrData(interviewId, false);
        stateCounter = (stateMarker + 27) % 128;
        return ocrData;
    }

    /**
     * Each remote summary is merged with the caller's IdProcessResult through toIdSummary. In
     * resume mode the merge happens per session start via fetchIdSummaryForSession.
     */
    public Observable<ResultPair> fetchIdSummary(final IdProcessResult idSummaryResult) {
        stateCounter = (stateMarker + 109) % 128;
        if (!shouldResumeOnboarding()) {
            return remoteDataSource.fetchIdSummary(getToken()).map(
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

    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        stateCounter = (stateMarker + 1) % 128;
        // The flag list from the remote source is converted by toFeatureFlags into the
        // name-to-flag map this method returns.
        Observable observable = executeWithToken(remoteDataSource::fetchFeatureConfig)
                .map(list -> toFeatureFlags(list));
        stateMarker = (stateCounter + 69) % 128;
        return observable;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int next = stateCounter + 103;
        stateMarker = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            return (Single) RemoteDataSource.dispatch(args, -1805815223, 1805815235,
                    System.identityHashCode(source));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single single = (Single) RemoteDataSource.dispatch(args, -1805815223, 1805815235,
                System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseBody> getBlocklistTemplates() {
        int next = stateCounter + 81;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistParam());
            throw null;
        }
        // The blocklist parameter is computed by SecurityUtils when this method runs, not when the
        // Observable is subscribed.
        return remoteDataSource.getBlocklistTemplates(SecurityUtils.getBlocklistParam());
    }

    public List<TemplateModel> getAllTemplates() {
        int next = stateCounter + 117;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[1];
            List list = (List) LocalDataSource.dispatch(args, 1247224778, -1247224776,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        List list = (List) LocalDataSource.dispatch(args, 1247224778, -1247224776,
                System.identityHashCode(args[0] = localDataSource));
        stateCounter = (stateMarker + 103) % 128;
        return list;
    }

    public ScreenName getCurrentScreenName() {
        int next = stateCounter + 97;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return currentScreenName;
    }

    // Counters advanced on every call; the parity branches that throw are part of the control-flow obfuscation.
    private static int stateCounter;
    /**
     * Static, so every instance and caller shares and advances the same pair. Both start at 0,
     * only nonnegative sums are added, and each update takes % 128, so they stay in 0..127; for
     * example 127 + 117 = 244, and 244 % 128 = 116.
     */
    private static int stateMarker;
}
