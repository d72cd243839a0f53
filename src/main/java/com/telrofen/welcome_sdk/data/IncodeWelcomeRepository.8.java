package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Application-scoped entry point over the remote and local data sources. Each send routes through
 * the resumed onboarding when one is active, and otherwise calls the remote source with the
 * current token.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Branch counters updated on every call; their parity decides the trap branches below.
    private static int branchCounter;
    private static int branchSeed;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    /**
     * Final, so it is fixed once per instance and cannot change between calls.
     */
    private final boolean offlineMode;

    private ScreenName currentScreenName;

    private int cameraFacingIndex;

    private boolean enoughRamAvailableForStreaming;

    private Modules currentModule;

    private int attemptCount;

    private boolean dynamicLocalisationAvailable;
    private boolean dynamicStylingAvailable;

    /**
     * While onboarding is active, the upload waits for resumeOnboarding to emit and runs once per
     * emitted start value. Otherwise it goes straight to the remote source. The score threshold is
     * passed through unchanged on both paths.
     */
    public Observable<ResponseSuccess> sendDocumentScan(final DocumentType docType, final File file, final String imgExtension, final UploadProgressRequestBody.UploadProgressListener listener, final int customerScoreTreshhold) {
        int step = branchSeed + 87;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            isOnboardingActive();
            throw null;
        }
        // Onboarding state is read when the method is called, not when the result is subscribed
        // to, so a later change does not reroute an already built observable.
        if (isOnboardingActive()) {
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding()
                    .flatMap(start -> repository.sendDocumentScanWithStart(docType, file, imgExtension, listener, customerScoreTreshhold, start));
            int nextStep = branchSeed + 91;
            branchCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return observable;
        }
        // getToken() is evaluated here, so the returned observable keeps the token current at
        // build time.
        return remoteDataSource.uploadDocumentScan(getToken(), docType, file, imgExtension, listener, customerScoreTreshhold);
    }

    /**
     * Offline, this returns a ready response carrying an empty string and never reaches the remote
     * source.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        branchCounter = (branchSeed + 39) % 128;
        if (isOfflineMode()) {
            return Observable.just(new ResponseInterviewEventsSingle(""));
        }
        // The token is captured now; a token set after this call is not used by this observable.
        Observable<ResponseInterviewEventsSingle> observable = remoteDataSource.sendEvent(getToken(), interviewEvent);
        branchCounter = (branchSeed + 61) % 128;
        return observable;
    }

    /**
     * Offline, the batch resolves to a single ResponseSuccess(false) and completes normally
     * instead of failing.
     */
    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> interviewEvents) {
        branchCounter = (branchSeed + 71) % 128;
        if (isOfflineMode()) {
            Observable observable = Observable.just(new ResponseSuccess(false));
            int step = branchSeed + 19;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.sendEvents(getToken(), interviewEvents);
    }

    /**
     * Unlike the other senders, the token comes from withToken rather than from an eager
     * getToken() read.
     */
    public Observable<ResponseIdScan> sendFrontIdScan(final UploadIdScanRequest idScanRequest) {
        int step = branchSeed + 79;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            final IncodeWelcomeRepository repository = this;
            withToken(token -> repository.sendFrontIdScanWithToken(idScanRequest, token));
            throw null;
        }
        final IncodeWelcomeRepository repository = this;
        Observable observable = withToken(token -> repository.sendFrontIdScanWithToken(idScanRequest, token));
        int nextStep = branchCounter + 49;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The onboarding check is inverted here: the direct remote call is the first branch.
     */
    public Observable<ResponseGeolocation> sendGeolocation(double latitude, double longitude, String city, String district, String street, String number, String zip, String tax, String neighborhood, String state, String country) {
        if (!isOnboardingActive()) {
            Observable<ResponseGeolocation> observable = remoteDataSource.sendGeolocation(getToken(), latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country);
            int step = branchCounter + 109;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return observable;
        }
        int step = branchSeed + 123;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            // The mapper carries all eleven location values, so the onboarding path sends the same
            // fields as the direct call.
            resumeOnboarding().flatMap(
                    new GeolocationOnboardingMapper(this, latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country));
            throw null;
        }
        return resumeOnboarding().flatMap(
                new GeolocationOnboardingMapper(this, latitude, longitude, city, district, street, number, zip, tax, neighborhood, state, country));
    }

    /**
     * Motion status follows the same routing rule: resume onboarding first when it is active,
     * otherwise send directly with the current token.
     */
    public Observable<ResponseSuccess> sendMotionStatus(final Status status) {
        int step = branchCounter + 113;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            boolean onboardingActive = isOnboardingActive();
            int trap = 87 / 0;
            if (!onboardingActive) {
                return remoteDataSource.sendMotionStatus(getToken(), status);
            }
        } else if (!isOnboardingActive()) {
            return remoteDataSource.sendMotionStatus(getToken(), status);
        }
        final IncodeWelcomeRepository repository = this;
        Observable observable = resumeOnboarding().flatMap(start -> repository.sendMotionStatusWithStart(status, start));
        int nextStep = branchCounter + 91;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * On the onboarding path the OTP request is chained to the start value emitted by
     * resumeOnboarding.
     */
    public Observable<ResponseSuccess> sendOtp(final OtpCommunicationChannel channel) {
        int step = branchCounter + 37;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            isOnboardingActive();
            throw null;
        }
        if (isOnboardingActive()) {
            branchSeed = (branchCounter + 113) % 128;
            final IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.sendOtpWithStart(channel, start));
        }
        return remoteDataSource.sendOtp(getToken(), channel);
    }

    /**
     * The progress listener is handed on in both paths, so progress reporting does not depend on
     * onboarding state.
     */
    public Observable<ResponseSuccess> sendSignature(final File file, final UploadProgressRequestBody.UploadProgressListener listener) {
        int step = branchCounter + 55;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            isOnboardingActive();
            throw null;
        }
        if (isOnboardingActive()) {
            branchSeed = (branchCounter + 15) % 128;
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendSignatureWithStart(file, listener, start));
            branchCounter = (branchSeed + 81) % 128;
            return observable;
        }
        return remoteDataSource.uploadSignature(getToken(), file, listener);
    }

    /**
     * Leaving the labelled block with break falls through to the direct remote call below.
     * Returning from inside it uses the onboarding chain.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = branchCounter + 83;
        branchSeed = step % 128;
        remote: {
            if (step % 2 == 0) {
                boolean onboardingActive = isOnboardingActive();
                int trap = 72 / 0;
                if (!onboardingActive) {
                    break remote;
                }
            } else if (!isOnboardingActive()) {
                break remote;
            }
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendUnsafeEnvironmentWithStart(start));
            branchCounter = (branchSeed + 111) % 128;
            return observable;
        }
        // Reaches the remote call through the data source's coded dispatcher.
        Object[] args = new Object[2];
        // The dispatcher receives the data source first and the token second, plus the identity
        // hash of that same data source.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable observable = (Observable) RemoteDataSource.invokeByCode(args, 1220806795, -1220806773,
                System.identityHashCode(source));
        int nextStep = branchCounter + 69;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Direction and image are forwarded unchanged on both paths.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String direction, String base64ECGImage) {
        int step = branchCounter + 111;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            isOnboardingActive();
            throw null;
        }
        if (isOnboardingActive()) {
            final IncodeWelcomeRepository repository = this;
            Observable observable = resumeOnboarding().flatMap(start -> repository.sendZoomedFrameWithStart(direction, base64ECGImage, start));
            branchCounter = (branchSeed + 101) % 128;
            return observable;
        }
        return remoteDataSource.sendZoomedFrame(getToken(), direction, base64ECGImage);
    }

    /**
     * Setters from here on only write state; none of them issues a network call.
     */
    public void setAddress(String address) {
        branchCounter = (branchSeed + 53) % 128;
        localDataSource.setAddress(address);
        branchCounter = (branchSeed + 111) % 128;
    }

    public void setBirthDate(String birthDate) {
        int step = branchCounter + 39;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            throw null;
        }
        localDataSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        branchSeed = (branchCounter + 15) % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int step = branchSeed + 27;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 84 / 0;
        }
    }

    public void setCameraPermissionRequested(boolean cameraPermissionRequested) {
        branchSeed = (branchCounter + 7) % 128;
        // The boolean is autoboxed into the argument array, with the local data source in slot 0
        // and the value in slot 1.
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = cameraPermissionRequested;
        LocalDataSource.invokeByCode(args, 234077369, -234077364, System.identityHashCode(source));
        branchCounter = (branchSeed + 67) % 128;
    }

    public void setCity(String neighborhood) {
        int step = branchSeed + 47;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCity(neighborhood);
            throw null;
        }
        localDataSource.setCity(neighborhood);
        branchSeed = (branchCounter + 93) % 128;
    }

    public void setCurp(String curp) {
        branchSeed = (branchCounter + 49) % 128;
        localDataSource.setCurp(curp);
        int step = branchCounter + 47;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentLocation(String postcode) {
        branchCounter = (branchSeed + 33) % 128;
        localDataSource.setCurrentLocation(postcode);
        branchSeed = (branchCounter + 95) % 128;
    }

    /**
     * Kept in memory on this instance only; nothing is written to the local data source.
     */
    public void setCurrentModule(Modules currentModule) {
        int step = branchSeed + 105;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            this.currentModule = currentModule;
            int trap = 14 / 0;
        } else {
            this.currentModule = currentModule;
        }
    }

    /**
     * The counter is read before the screen name is stored, so the field write does not depend on
     * it.
     */
    public void setCurrentScreenName(ScreenName currentScreenName) {
        int counter = branchCounter;
        this.currentScreenName = currentScreenName;
        branchSeed = (counter + 33) % 128;
    }

    /**
     * Still forwards to the local data source despite being deprecated.
     */
    @Deprecated
    public void setCustomerToken(String customerToken) {
        branchSeed = (branchCounter + 51) % 128;
        localDataSource.setCustomerToken(customerToken);
        int step = branchCounter + 103;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCustomerUUID(String customerId) {
        branchSeed = (branchCounter + 39) % 128;
        localDataSource.setCustomerUUID(customerId);
        branchCounter = (branchSeed + 41) % 128;
    }

    public void setDocumentNumber(String documentNumber) {
        branchSeed = (branchCounter + 71) % 128;
        localDataSource.setDocumentNumber(documentNumber);
        int step = branchSeed + 123;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        branchCounter = (branchSeed + 13) % 128;
        localDataSource.setDocumentNumberSecondId(documentNumber);
        branchSeed = (branchCounter + 63) % 128;
    }

    /**
     * In-memory flag only, not persisted through the local data source.
     */
    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int counter = branchCounter;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        branchSeed = (counter + 37) % 128;
    }

    /**
     * Both branches store the same value, so the flag ends the same whichever parity applies.
     */
    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int step = branchCounter + 1;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
            int trap = 54 / 0;
        } else {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
        }
    }

    /**
     * The counter is assigned and read in one expression, so the next step builds on the freshly
     * reduced value.
     */
    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        int step = branchCounter = (branchSeed + 111) % 128;
        this.enoughRamAvailableForStreaming = enoughRAMAvailableForStreaming;
        int nextStep = step + 15;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public void setExpireAt(String expireAt) {
        branchCounter = (branchSeed + 77) % 128;
        localDataSource.setExpireAt(expireAt);
        int step = branchSeed + 45;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    public void setExpireAtSecondId(String expireAt) {
        branchCounter = (branchSeed + 19) % 128;
        localDataSource.setExpireAtSecondId(expireAt);
        int step = branchCounter + 43;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setExternalCustomerId(String externalCustomerId) {
        branchCounter = (branchSeed + 89) % 128;
        localDataSource.setExternalCustomerId(externalCustomerId);
        branchSeed = (branchCounter + 101) % 128;
    }

    public void setExternalId(String referenceId) {
        int step = branchCounter + 99;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setExternalId(referenceId);
            int trap = 87 / 0;
        } else {
            localDataSource.setExternalId(referenceId);
        }
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        int step = branchCounter + 85;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFaces(faceInfoList);
            throw null;
        }
        localDataSource.setFaces(faceInfoList);
    }

    public void setFirstName(String firstName) {
        branchSeed = (branchCounter + 29) % 128;
        // Same argument layout as the other dispatched setters: the data source first, then the
        // name.
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = firstName;
        LocalDataSource.invokeByCode(args, 1029006456, -1029006437, System.identityHashCode(source));
        int step = branchSeed + 21;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFullName(String fullName) {
        branchSeed = (branchCounter + 21) % 128;
        localDataSource.setFullName(fullName);
        branchSeed = (branchCounter + 77) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        int step = branchCounter + 89;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFullNameSecondId(fullName);
            int trap = 66 / 0;
        } else {
            localDataSource.setFullNameSecondId(fullName);
        }
        branchSeed = (branchCounter + 87) % 128;
    }

    public void setGender(String gender) {
        int step = branchCounter + 41;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setGender(gender);
            throw null;
        }
        localDataSource.setGender(gender);
    }

    public void setGivenNameMrz(String givenNameMrz) {
        int step = branchCounter + 95;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setGivenNameMrz(givenNameMrz);
            int trap = 86 / 0;
        } else {
            localDataSource.setGivenNameMrz(givenNameMrz);
        }
    }

    public void setHouseNumber(String city) {
        branchCounter = (branchSeed + 51) % 128;
        // The argument is passed through the dispatcher as given; no conversion happens here.
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = city;
        LocalDataSource.invokeByCode(args, 1675354527, -1675354509, System.identityHashCode(source));
        branchCounter = (branchSeed + 105) % 128;
    }

    public void setIdCic(String lastName) {
        branchSeed = (branchCounter + 53) % 128;
        localDataSource.setIdCic(lastName);
        branchCounter = (branchSeed + 63) % 128;
    }

    public void setInterviewCode(String interviewCode) {
        int step = branchCounter + 87;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            localDataSource.setInterviewCode(interviewCode);
            int trap = 54 / 0;
        } else {
            localDataSource.setInterviewCode(interviewCode);
        }
        branchSeed = (branchCounter + 87) % 128;
    }

    public void setInterviewId(String interviewId) {
        branchCounter = (branchSeed + 43) % 128;
        localDataSource.setInterviewId(interviewId);
        branchSeed = (branchCounter + 5) % 128;
    }

    /**
     * Both branches dispatch with the same code pair and the same arguments, so the stored session
     * id does not depend on parity.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        int step = branchCounter + 93;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = interviewSessionId;
            LocalDataSource.invokeByCode(args, 274644490, -274644489, System.identityHashCode(source));
            int trap = 67 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = interviewSessionId;
            LocalDataSource.invokeByCode(args, 274644490, -274644489, System.identityHashCode(source));
        }
    }

    public void setInterviewToken(String interviewToken) {
        branchCounter = (branchSeed + 99) % 128;
        localDataSource.setInterviewToken(interviewToken);
        int step = branchCounter + 123;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The country is written before the parity check in either branch, so the stored value is the
     * same whichever way it goes.
     */
    public void setIssuingCountry(String country) {
        int step = branchSeed + 69;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setIssuingCountry(country);
            throw null;
        }
        localDataSource.setIssuingCountry(country);
        int nextStep = branchSeed + 33;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }
}
