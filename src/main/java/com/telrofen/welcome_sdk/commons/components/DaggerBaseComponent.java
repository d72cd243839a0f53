/*
 * Assembles the SDK's shared object graph for dependency injection, then hands out its single
 * instances: the application, user shared preferences, two databases, the face recognition manager
 * and its observable, a barcode detector, a download progress bus, and two Retrofit clients over
 * two OkHttp clients. Callers go through builder(), supply the application and network modules,
 * and call build(), which fills in the other modules and creates BaseComponentImpl. Its
 * constructor wires every provider once, so each getter only reads a memoised provider. The face
 * detectors are the exception: they are built on every call around the shared recognition manager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor_Factory;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; only builder() is public, and it is the one way to obtain a
 * BaseComponent.
 */
@DaggerGenerated
public final class DaggerBaseComponent {

  private static int sequence = 0;

  private static int lastSequence = 1;



  private DaggerBaseComponent() {

  }



  /**
   * Returns a new, empty Builder; nothing is set until applicationModule() and networkModule() are
   * called on it.
   */
  public static Builder builder() {

    Builder builder = new Builder();

    int i = sequence + 53;

    lastSequence = i % 128;

    if (i % 2 == 0) {

      int i2 = 58 / 0;

    }

    return builder;

  }



  /**
   * Collects the modules that BaseComponentImpl is built from. Only the application and network
   * modules have setters, so the other three are created by build() with their no-argument
   * constructors.
   */
  public static final class Builder {

    private static int separatorsUtf8 = 0;

    private static int characterTable = 1;

    /**
     * Required: build() rejects a Builder on which applicationModule() was never called.
     */
    private ApplicationModule applicationModule;

    /**
     * Required in the same way as applicationModule; it supplies every network provider in
     * BaseComponentImpl.
     */
    private NetworkModule networkModule;

    /**
     * Left null until build() fills it in, because no setter exists for it or for the two module
     * fields below.
     */
    private LocalModule localModule;

    private FaceDetectorModule faceDetectorModule;

    private FaceRecogModule faceRecogModule;



    /**
     * Package-private, so outside code must obtain a Builder through
     * DaggerBaseComponent.builder().
     */
    Builder() {

    }



    /**
     * Stores the module after Preconditions.checkNotNull, so passing null fails here rather than
     * later in build(), and returns this for chaining.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {

        int i = separatorsUtf8 + 25;

        characterTable = i % 128;

        if (i % 2 == 0) {

            this.applicationModule = Preconditions.checkNotNull(applicationModule);

            throw null;

        }

        this.applicationModule = Preconditions.checkNotNull(applicationModule);

        return this;

    }



    /**
     * Validates the required modules, defaults the optional ones, and creates the component.
     * Calling it twice builds two independent graphs with separate singletons, but they share the
     * module objects held by this Builder.
     */
    public final BaseComponent build() {

        int i = characterTable + 51;

        separatorsUtf8 = i % 128;

        if (i % 2 != 0) {

            Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);

            Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);

            throw null;

        }

        // checkBuilderRequirement throws if either required module was never set. The order means
        // a missing application module is reported before a missing network module.
        Preconditions.checkBuilderRequirement(this.applicationModule, ApplicationModule.class);

        Preconditions.checkBuilderRequirement(this.networkModule, NetworkModule.class);

        // A null check rather than an unconditional assignment, so a second build() on the same
        // Builder reuses the module created by the first.
        if (this.localModule == null) {

            this.localModule = new LocalModule();

        }

        if (this.faceDetectorModule == null) {

            this.faceDetectorModule = new FaceDetectorModule();

        }

        if (this.faceRecogModule == null) {

            this.faceRecogModule = new FaceRecogModule();

            separatorsUtf8 = (characterTable + 39) % 128;

        }

        // Passes the five modules positionally. BaseComponentImpl keeps only the face detector
        // module; the rest are used once during provider wiring.
        return new BaseComponentImpl(this.applicationModule, this.networkModule, this.localModule, this.faceDetectorModule, this.faceRecogModule);

    }



    /**
     * Same contract as applicationModule(): null is rejected immediately, and the Builder is
     * returned for chaining.
     */
    public final Builder networkModule(NetworkModule networkModule) {

        int i = separatorsUtf8 + 83;

        characterTable = i % 128;

        if (i % 2 == 0) {

            this.networkModule = Preconditions.checkNotNull(networkModule);

            throw null;

        }

        this.networkModule = Preconditions.checkNotNull(networkModule);

        separatorsUtf8 = (characterTable + 5) % 128;

        return this;

    }

  }



  /**
   * Implements BaseComponent. Each provider field is assigned exactly once, in initialize(), and
   * wrapped in DoubleCheck, so the first get() creates the object and later calls return that same
   * instance.
   */
  static final class BaseComponentImpl implements BaseComponent {

    private static int separatorsUtf8 = 1;

    private static int characterTable = 0;

    private final BaseComponentImpl baseComponentImpl = this;

    /**
     * Root of the graph: the preferences, both databases, the recognition manager, the barcode
     * detector and the connectivity interceptor all read the application through this provider.
     */
    private Provider<Application> providesApplicationProvider;

    private Provider<SharedPreferences> providesUserSharedPreferencesProvider;

    private Provider<WelcomeDatabase> providesWelcomeDatabaseProvider;

    private Provider<DelayedOnboardingDatabase> providesDelayedOnboardingDatabaseProvider;

    private Provider<Observable<RecogManager>> providesRecogKitManagerObservableProvider;

    private Provider<RecogManager> providesRecogKitManagerProvider;

    private Provider<BarcodeDetector> createBarcodeDetectorProvider;

    private Provider<PublishSubject<ProgressState>> providesDownloadProgressBusProvider;

    private Provider<DownloadProgressInterceptor> providesDownloadProgressInterceptorProvider;

    private Provider<E2EEInterceptor> e2EEInterceptorProvider;

    private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    private Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

    private Provider<IncodeWelcome.SSLConfig> providesSSLConfigProvider;

    private Provider<SSLPinningErrorInterceptor> sSLPinningErrorInterceptorProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<Retrofit> providesRetrofitApiProvider;

    private Provider<OkHttpClient> providesOkHttpClientUnsecuredProvider;

    private Provider<Retrofit> providesRetrofitApiUnsecuredProvider;

    /**
     * Kept as a field, unlike the other modules, because the face detector getters call into it on
     * every request instead of through a cached provider.
     */
    private final FaceDetectorModule faceDetectorModule;



    /**
     * Stores the face detector module before initialize() runs; the remaining modules are passed
     * straight through and are not retained.
     */
    BaseComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceDetectorModule faceDetectorModule2, FaceRecogModule faceRecogModule) {

        this.faceDetectorModule = faceDetectorModule2;

        initialize(applicationModule, networkModule, localModule, faceRecogModule);

    }



    /**
     * Creates the providers in dependency order. Each factory receives the provider fields it
     * needs, so a provider must be assigned before any line that passes it on. Moving, for
     * example, the application provider lower would hand null to the factories that depend on it.
     */
    private void initialize(ApplicationModule applicationModule, NetworkModule networkModule, LocalModule localModule, FaceRecogModule faceRecogModule) {

        characterTable = (separatorsUtf8 + 99) % 128;

        this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModule));

        // Preferences and both databases each receive the same cached application provider, so
        // they all see one Application instance.
        this.providesUserSharedPreferencesProvider = DoubleCheck.provider(LocalModule_ProvidesUserSharedPreferencesFactory.create(localModule, this.providesApplicationProvider));

        this.providesWelcomeDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesWelcomeDatabaseFactory.create(localModule, this.providesApplicationProvider));

        this.providesDelayedOnboardingDatabaseProvider = DoubleCheck.provider(LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModule, this.providesApplicationProvider));

        // The recognition manager depends on both the application and the user preferences, so it
        // must follow them. Its observable, on the next line, wraps this same provider and
        // therefore emits the same cached manager.
        this.providesRecogKitManagerProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModule, this.providesApplicationProvider, this.providesUserSharedPreferencesProvider));

        this.providesRecogKitManagerObservableProvider = DoubleCheck.provider(FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModule, this.providesRecogKitManagerProvider));

        this.createBarcodeDetectorProvider = DoubleCheck.provider(LocalModule_CreateBarcodeDetectorFactory.create(localModule, this.providesApplicationProvider));

        // The progress bus gets its own cached provider because both the download interceptor and
        // getDownloadProgressBus() read it; that shared subject is how download progress reaches
        // outside subscribers.
        this.providesDownloadProgressBusProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModule));

        this.providesDownloadProgressInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModule, this.providesDownloadProgressBusProvider));

        this.e2EEInterceptorProvider = DoubleCheck.provider(E2EEInterceptor_Factory.create());

        this.providesLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModule));

        this.authenticationInterceptorProvider = DoubleCheck.provider(AuthenticationInterceptor_Factory.create());

        this.connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptor_Factory.create(this.providesApplicationProvider));

        this.providesSSLConfigProvider = DoubleCheck.provider(NetworkModule_ProvidesSSLConfigFactory.create(networkModule));

        this.sSLPinningErrorInterceptorProvider = DoubleCheck.provider(SSLPinningErrorInterceptor_Factory.create());

        // The main HTTP client combines seven cached collaborators: the download progress, E2EE,
        // logging, authentication, connectivity and SSL pinning error interceptors, plus the SSL
        // config. Any change to its dependencies must also keep the unsecured client's argument
        // list in step.
        this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModule, this.providesDownloadProgressInterceptorProvider, this.e2EEInterceptorProvider, this.providesLoggingInterceptorProvider, this.authenticationInterceptorProvider, this.connectivityInterceptorProvider, this.providesSSLConfigProvider, this.sSLPinningErrorInterceptorProvider));

        this.providesRetrofitApiProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiFactory.create(networkModule, this.providesOkHttpClientProvider));

        // The unsecured client receives the same seven providers, so both clients share the same
        // interceptor and SSL config instances; any difference between the two clients comes from
        // the network module's two factory methods.
        this.providesOkHttpClientUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModule, this.providesDownloadProgressInterceptorProvider, this.e2EEInterceptorProvider, this.providesLoggingInterceptorProvider, this.authenticationInterceptorProvider, this.connectivityInterceptorProvider, this.providesSSLConfigProvider, this.sSLPinningErrorInterceptorProvider));

        // Each Retrofit provider is tied to its own OkHttp provider, so getRetrofitApi() and
        // getRetrofitApiUnsecure() never share a client.
        this.providesRetrofitApiUnsecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModule, this.providesOkHttpClientUnsecuredProvider));

        separatorsUtf8 = (characterTable + 13) % 128;

    }



    /**
     * Expects objArr[0] to be the BaseComponentImpl. It returns the cached unsecured Retrofit,
     * typed as Object so that dispatch() can return either branch.
     */
    private static Object getUnsecuredRetrofit(Object[] objArr) {

        BaseComponentImpl impl = (BaseComponentImpl) objArr[0];

        int i = characterTable + 7;

        separatorsUtf8 = i % 128;

        int i1 = i % 2;

        // Reading through the provider means the first call builds the unsecured client chain, and
        // later calls return the same Retrofit.
        Retrofit retrofit = impl.providesRetrofitApiUnsecuredProvider.get();

        if (i1 == 0) {

            throw null;

        }

        int i2 = characterTable + 21;

        separatorsUtf8 = i2 % 128;

        if (i2 % 2 == 0) {

            throw null;

        }

        return retrofit;

    }



    /**
     * Counterpart of getUnsecuredRetrofit for the cached user SharedPreferences, with the same
     * objArr[0] requirement.
     */
    private static Object loadPreferences(Object[] objArr) {

        BaseComponentImpl impl = (BaseComponentImpl) objArr[0];

        int i = separatorsUtf8 + 31;

        characterTable = i % 128;

        int i1 = i % 2;

        SharedPreferences sharedPreferences = impl.providesUserSharedPreferencesProvider.get();

        if (i1 != 0) {

            int i2 = 8 / 0;

        }

        separatorsUtf8 = (characterTable + 33) % 128;

        return sharedPreferences;

    }



    // Picks the unsecured Retrofit or the shared preferences lookup from the given arguments.

    public static Object dispatch(Object[] objArr, int length, int i, int i2) {

        // Precomputes complements of the first and third arguments and the term length & ~i, used
        // by the expression below.
        int i3 = ~length;

        int i4 = ~i2;

        int i5 = ~(i3 | i);

        // Combines the three ints with fixed multipliers of 398, -396, -397 and 397, and compares
        // the total with 1. A result other than 1 returns the unsecured Retrofit, and exactly 1
        // returns the preferences. Each public caller passes its own fixed pair of constants, with
        // the object's identity hash as i2.
        return length * 398 + i * -396 + (~(i4 | i) | (~(i3 | i4) | i5)) * -397 + i5 * -397

                + (~(length | ~i) | (i2 | i5)) * 397 != 1 ? getUnsecuredRetrofit(objArr) : loadPreferences(objArr);

    }



    /**
     * Returns the one subject also used by the download progress interceptor, so subscribers see
     * the progress of requests made through either OkHttp client.
     */
    @Override

    public final PublishSubject<ProgressState> getDownloadProgressBus() {

        characterTable = (separatorsUtf8 + 81) % 128;

        PublishSubject<ProgressState> publishSubject = this.providesDownloadProgressBusProvider.get();

        characterTable = (separatorsUtf8 + 95) % 128;

        return publishSubject;

    }



    /**
     * Returns the cached WelcomeDatabase; the first call on a component creates it from the
     * application.
     */
    @Override

    public final WelcomeDatabase getDatabase() {

        characterTable = (separatorsUtf8 + 33) % 128;

        WelcomeDatabase welcomeDatabase = this.providesWelcomeDatabaseProvider.get();

        separatorsUtf8 = (characterTable + 19) % 128;

        return welcomeDatabase;

    }



    /**
     * Cached separately from WelcomeDatabase, so the two databases are distinct objects with
     * independent lifetimes inside this component.
     */
    @Override

    public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {

        characterTable = (separatorsUtf8 + 55) % 128;

        DelayedOnboardingDatabase delayedOnboardingDatabase = this.providesDelayedOnboardingDatabaseProvider.get();

        int i = separatorsUtf8 + 119;

        characterTable = i % 128;

        if (i % 2 != 0) {

            throw null;

        }

        return delayedOnboardingDatabase;

    }



    /**
     * Returns the same manager that the face detectors and getObservableRecogManager() wrap.
     */
    @Override

    public final RecogManager getRecogManager() {

        separatorsUtf8 = (characterTable + 11) % 128;

        RecogManager recogManager = this.providesRecogKitManagerProvider.get();

        int i = separatorsUtf8 + 67;

        characterTable = i % 128;

        if (i % 2 != 0) {

            throw null;

        }

        return recogManager;

    }



    /**
     * Returns the Retrofit built on the main OkHttp client; its first call also builds that client
     * and all of its interceptors.
     */
    @Override

    public final Retrofit getRetrofitApi() {

        Retrofit retrofit;

        int i = characterTable + 35;

        separatorsUtf8 = i % 128;

        if (i % 2 == 0) {

            retrofit = this.providesRetrofitApiProvider.get();

            int i1 = 92 / 0;

        } else {

            retrofit = this.providesRetrofitApiProvider.get();

        }

        separatorsUtf8 = (characterTable + 27) % 128;

        return retrofit;

    }



    /**
     * Routes through dispatch() rather than reading the provider directly. The cast to Retrofit
     * requires these constants to select the getUnsecuredRetrofit branch.
     */
    @Override

    public final Retrofit getRetrofitApiUnsecure() {

        int i = System.identityHashCode(this);

        return (Retrofit) dispatch(new Object[]{this}, 1684275290, -1684275290, i);

    }



    /**
     * Not cached: each call asks the module for a new ID face detector, passing the shared
     * recognition manager.
     */
    @Override

    public final IncodeIdFaceDetector getIdFaceDetector() {

        characterTable = (separatorsUtf8 + 91) % 128;

        // providesRecogKitManagerProvider.get() runs first, so the first detector request on a
        // component also creates the recognition manager and the preferences it depends on.
        IncodeIdFaceDetector provideIdFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(this.faceDetectorModule, this.providesRecogKitManagerProvider.get());

        characterTable = (separatorsUtf8 + 55) % 128;

        return provideIdFaceDetector;

    }



    /**
     * Builds a new selfie face detector on each call, around the same cached recognition manager
     * as the ID detector.
     */
    @Override

    public final IncodeSelfieFaceDetector getSelfieFaceDetector() {

        int i = characterTable + 109;

        separatorsUtf8 = i % 128;

        if (i % 2 == 0) {

            FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.providesRecogKitManagerProvider.get());

            throw null;

        }

        IncodeSelfieFaceDetector provideSelfieFaceDetector = FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(this.faceDetectorModule, this.providesRecogKitManagerProvider.get());

        int i1 = characterTable + 85;

        separatorsUtf8 = i1 % 128;

        if (i1 % 2 == 0) {

            throw null;

        }

        return provideSelfieFaceDetector;

    }



    /**
     * The barcode detector is cached, so all callers share one instance, created from the
     * application on first use.
     */
    @Override

    public final BarcodeDetector getBarcodeDetector() {

        BarcodeDetector barcodeDetector;

        int i = characterTable + 85;

        separatorsUtf8 = i % 128;

        if (i % 2 == 0) {

            barcodeDetector = this.createBarcodeDetectorProvider.get();

            int i1 = 40 / 0;

        } else {

            barcodeDetector = this.createBarcodeDetectorProvider.get();

        }

        int i2 = separatorsUtf8 + 33;

        characterTable = i2 % 128;

        if (i2 % 2 != 0) {

            throw null;

        }

        return barcodeDetector;

    }



    /**
     * Returns the cached observable built around the recognition manager provider.
     */
    @Override

    public final Observable<RecogManager> getObservableRecogManager() {

        Observable<RecogManager> observable;

        int i = separatorsUtf8 + 19;

        characterTable = i % 128;

        if (i % 2 != 0) {

            observable = this.providesRecogKitManagerObservableProvider.get();

            int i1 = 51 / 0;

        } else {

            observable = this.providesRecogKitManagerObservableProvider.get();

        }

        return observable;

    }



    /**
     * Returns the application the ApplicationModule provided, cached on first use.
     */
    @Override

    public final Application getApplication() {

        int i = separatorsUtf8 + 33;

        characterTable = i % 128;

        if (i % 2 != 0) {

            Application application = this.providesApplicationProvider.get();

            throw null;

        }

        Application application = this.providesApplicationProvider.get();

        separatorsUtf8 = (characterTable + 35) % 128;

        return application;

    }



    /**
     * Uses the same dispatch() route as getRetrofitApiUnsecure(), with different constants. The
     * SharedPreferences cast requires them to select the loadPreferences branch.
     */
    @Override

    public final SharedPreferences getSharedPreferences() {

        int i = System.identityHashCode(this);

        return (SharedPreferences) dispatch(new Object[]{this}, -475810613, 475810614, i);

    }

  }

}
