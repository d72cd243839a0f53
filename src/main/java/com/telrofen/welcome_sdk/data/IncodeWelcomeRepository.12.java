package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;

import util.ValuePair;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Application-scoped repository over a local and a remote data source. Remote calls here take the
 * session token from getToken().
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    /**
     * Both counters start at 0, and every assignment shown sets a non-negative sum taken modulo
     * 128, so they stay within 0..127. For example, 100 + 81 = 181 becomes 53.
     */
    private static int lastPhase;
    private static int phase;

    /**
     * Raised once per isFinished call. checkFinished reads it but never raises it.
     */
    private int finishedCount;
    private final boolean enabled;
    private int mode;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private SingleSource openTokRecordingSingle(String imageType, String base64Image, String sessionId,
            ResponseOnboardingStart onboarding) throws Exception {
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
        phase = (lastPhase + 15) % 128;
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = matchType;
        args[3] = cameraFacing;
        // dispatch takes its arguments by position, with the data source first, so the order of
        // args must stay as built.
        Single single = (Single) RemoteDataSource.dispatch(args, 1994523375, -1994523356,
                System.identityHashCode(source));
        lastPhase = (phase + 57) % 128;
        return single;
    }

    private ObservableSource backIdOcrObservable(String messageId, ResponseOnboardingStart onboarding)
            throws Exception {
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
        lastPhase = (phase + 19) % 128;
        // Both arguments go to getImages unchanged, and the result is returned without further
        // mapping.
        Observable<ResponseGetImages> images = getImages(imageTypes, redactImages);
        phase = (lastPhase + 93) % 128;
        return images;
    }

    /**
     * The callback runs every time the returned Single is subscribed, so a retry or second
     * subscriber invokes it again.
     */
    private SingleSource subscribeWithCallback(String messageId, Function0 callback, ResponseOnboardingStart onboarding)
            throws Exception {
        int i = lastPhase + 93;
        phase = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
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
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = messageId;
        ((Single) RemoteDataSource.dispatch(args, -1096695998, 1096696007, System.identityHashCode(source)))
                .doOnSubscribe((Consumer<Disposable>) disposable -> invokeOnSubscribe(callback, disposable));
        throw null;
    }

    // Counts each poll; polling stops once finished or after the seventh attempt.
    private boolean isFinished(ResponseFinished finished) throws Exception {
        lastPhase = (phase + 23) % 128;
        finishedCount++;
        if (!finished.isFinished()) {
            int i = (lastPhase + 69) % 128;
            phase = i;
            // This is an exact match on 7, so an unfinished response at count 8 or later gives
            // false again. Callers have to stop at the first true.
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
        phase = (lastPhase + 73) % 128;
        Observable<ResponseSuccess> observable = sendZoomedFrame(imageType, base64Image);
        phase = (lastPhase + 69) % 128;
        return observable;
    }

    private ObservableSource idSummaryObservable(IdProcessResult summaryResult, ResponseOnboardingStart onboarding)
            throws Exception {
        lastPhase = (phase + 125) % 128;
        // The emitted pair holds the process result and the fetched summary, which
        // persistIdSummary unpacks.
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
            // Only a 400 status is inspected. Any other HTTP code goes straight to the
            // cause-or-self rethrow below.
            if (httpException.code() == 400) {
                Exception error;
                l2: {
                    try {
                        // errorBody() can be null, and the resulting exception is caught below.
                        // string() consumes the body, so later handlers cannot read it again.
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
                        // optInt gives 0 when the key is missing or not numeric, so such bodies
                        // fall through to the rethrow rather than mapping to
                        // ScanFacesNotFoundServerError.
                        if (body.optInt(((String) decoded[0]).intern()) != 4019) {
                            break l1;
                        }
                    } catch (Exception caught) {
                        error = caught;
                        break l2;
                    }
                    lastPhase = (phase + 27) % 128;
                    try {
                        // The supplier form builds a new error instance for each subscriber
                        // instead of sharing one.
                        return Observable.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception caught) {
                        error = caught;
                    }
                }
                // This is reached only when parsing the body or building the mapped error failed.
                // The failure is logged, and the original error is then rethrown below.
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
                Timber.h(error, ((String) decoded[0]).intern());
            }
        }
        // A wrapped error is unwrapped one level so subscribers see the underlying cause. Without
        // a cause, e itself is emitted.
        if (e.getCause() != null) {
            Observable observable = Observable.error(e.getCause());
            lastPhase = (phase + 49) % 128;
            return observable;
        }
        return Observable.error(e);
    }

    private ObservableSource approveObservable(String messageId, ResponseOnboardingStart onboarding)
            throws Exception {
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
        phase = (lastPhase + 3) % 128;
        Observable<ResponseResults> observable = remoteDataSource.getResults(getToken());
        lastPhase = (phase + 111) % 128;
        return observable;
    }

    private ResponseApproveCustomer applyOcrData(ResponseApproveCustomer approveCustomer, ResponseOCRData ocrData)
            throws Exception {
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

    /**
     * The callback runs when the request is subscribed, before any result arrives. The Disposable
     * is not used.
     */
    private static void invokeOnSubscribe(Function0 callback, Disposable disposable) throws Exception {
        phase = (lastPhase + 63) % 128;
        callback.invoke();
        int i = lastPhase + 119;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Copies all five OCR name fields in this order. applyOcrData returns the approval response
     * unchanged after this side effect.
     */
    private void fillNames(ResponseOCRData ocrData) {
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
        lastPhase = (phase + 67) % 128;
        Observable<ResponseSuccess> observable = addPhone(phone, withAntiFraud, withExistingUser);
        phase = (lastPhase + 73) % 128;
        return observable;
    }

    private ObservableSource antifraudObservable(ResponseOnboardingStart onboarding) throws Exception {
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

    /**
     * The array is read by position as repository, request, onboarding. A different order fails
     * with ClassCastException.
     */
    private static Object backIdScanDispatch(Object[] args) {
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
        // The array order this, channel, otpChannel, onboarding is what the dispatch target reads.
        // Keep it fixed.
        return (ObservableSource) dispatch(new Object[]{this, channel, otpChannel, onboarding}, 548893034, -548893030,
                System.identityHashCode(this));
    }

    // Fetches the ID summary only when no front result is stored and delayed mode is off.
    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) throws Exception {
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
        // A stored front result or delayed mode skips the network call. The pair keeps its shape,
        // with a null summary.
        return Observable.just(new ValuePair(result, null));
    }

    private ObservableSource deviceFlagObservable(boolean enabled, ResponseOnboardingStart onboarding)
            throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(enabled), onboarding}, 1098932531,
                -1098932523, System.identityHashCode(this));
    }

    private static ObservableSource wrapObservable(Observable origin) throws Exception {
        return (ObservableSource) dispatch(new Object[]{origin}, -1597364038, 1597364050,
                (int) System.currentTimeMillis());
    }

    private SingleSource combinedConsentSingle(SendCombinedConsentRequest request, ResponseOnboardingStart onboarding)
            throws Exception {
        return (SingleSource) dispatch(new Object[]{this, request, onboarding}, 1181176393, -1181176380,
                System.identityHashCode(this));
    }

    /**
     * The array is read by position as repository, firstId, secondId, onboarding. The two ids go
     * to getCombinedConsent in that order.
     */
    private static Object combinedConsentDispatch(Object[] args) {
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
        // When a resume is required, the request waits for resumeOnboarding to emit and then runs
        // with the token through applyWithToken.
        if (needsOnboardingResume()) {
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
        try {
            // execute may throw while building the Observable. The catch turns that into a logged
            // Observable.error, so the caller sees the failure in the stream and not as a thrown
            // exception.
            result = execute.apply(getToken());
        } catch (Exception e) {
            char c = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 34657);
            int i = 171 - TextUtils.indexOf("", '0', 0);
            int i1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 37;
            Object[] decoded = new Object[1];
            decodeChars(c, i, i1, decoded);
            Timber.h(e, ((String) decoded[0]).intern());
            return Observable.error(e);
        }
        int i = lastPhase + 81;
        phase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * handleSuccess runs when this mapping function is called, not when the returned Observable is
     * later subscribed.
     */
    private ObservableSource successObservable(ResponseSuccess success) throws Exception {
        phase = (lastPhase + 119) % 128;
        handleSuccess();
        Observable observable = Observable.just(success);
        lastPhase = (phase + 73) % 128;
        return observable;
    }

    // Stores the front and back ID results from the summary when no front result is stored yet.
    private ValuePair persistIdSummary(ValuePair pair) throws Exception {
        // The summary is applied only when no front result is stored yet, so an existing front
        // result is never overwritten here.
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary summary = (ResponseIdSummary) pair.second;
        if (idFrontResult == null) {
            int i = (phase + 101) % 128;
            lastPhase = i;
            if (summary != null) {
                i += 125;
                phase = i % 128;
                AddResult frontResult = summary.getFrontResult();
                // The back result is taken from the summary through dispatch, with the summary as
                // the only argument.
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
                // A back result is stored only for double-sided documents. It is dropped for
                // single-sided ones even when the summary contains it.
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
                // A missing summary still stores a front result, marked with scanStatus -1,
                // instead of leaving it empty.
                IdScanResult result = new IdScanResult();
                result.scanStatus = -1;
                persistIdFrontResult(result);
            }
        }
        // pair.first must be an IdProcessResult, or this cast throws. The summary is passed on
        // unchanged, possibly null.
        return new ValuePair((IdProcessResult) pair.first, summary);
    }

    private ObservableSource sendUnsafeObservable(ResponseOnboardingStart onboarding) throws Exception {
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
        phase = (lastPhase + 125) % 128;
        Observable<ResponseSuccess> observable = sendDeviceStats(status, statsEnabled);
        lastPhase = (phase + 37) % 128;
        return observable;
    }

    private ObservableSource verifyFaceObservable(String selfieImage, ResponseOnboardingStart onboarding)
            throws Exception {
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
        return (ObservableSource) dispatch(new Object[]{error}, -1667140902, 1667140902,
                (int) System.currentTimeMillis());
    }

    // Same check as isFinished, without counting the attempt.
    private boolean checkFinished(ResponseFinished finished) throws Exception {
        lastPhase = (phase + 25) % 128;
        // This returns true at exactly seven counted attempts, even when the response is still
        // unfinished.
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
        // The execute function receives two strings and builds the add-face request. The array
        // order this, selfieImage, execute must stay fixed.
        return (Observable) dispatch(new Object[]{this, selfieImage, execute}, -867671218, 867671224,
                System.identityHashCode(this));
    }
}
