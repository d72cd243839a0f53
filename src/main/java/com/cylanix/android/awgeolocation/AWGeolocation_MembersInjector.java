/*
 * Fills the injectable fields of an existing AWGeolocation object from Dagger providers. A
 * component builds the injector through create or the constructor, passing one Provider per field,
 * and nothing is fetched at that point. When injectMembers runs, it calls get on each provider in
 * a fixed sequence and hands each result to a matching static setter, which writes it straight
 * into the target's field. The static setters can also be called alone to set a single field, and
 * the only state kept here is the set of providers.
 */
package com.cylanix.android.awgeolocation;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.velvetec.VelveTecAPI;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.android.awgeolocation.store.ILicenseStore;
import com.cylanix.android.awgeolocation.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.android.awgeolocation.usecases.ExternalIPAddressUseCase;
import com.cylanix.android.awgeolocation.usecases.VelveTecFlowUseCase;
import com.cylanix.android.awgeolocation.usecases.VelveTecLicenseUseCase;
import com.cylanix.android.awgeolocation.usecases.VelveTecLocationUseCase;
import com.cylanix.android.awgeolocation.usecases.VelveTecRequestQueueUseCase;
import com.cylanix.android.awgeolocation.usecases.GeolocationFailureUseCase;
import com.cylanix.android.awgeolocation.utils.AppLifecycleObserver;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for AWGeolocation, so it injects fields into an
 * object that already exists rather than constructing one. The suppressions silence the unchecked,
 * raw-type and cast warnings that the Provider generics and the setters could otherwise raise.
 * Besides its final provider references the class holds no state, so one injector can be reused
 * for many targets.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AWGeolocation_MembersInjector implements MembersInjector<AWGeolocation> {
  // Each of the 23 final fields holds the supplier for exactly one field of the target. get is
  // deferred until injectMembers, so whether a call returns a shared or a fresh object is decided
  // by the binding behind the provider, not here.
  private final Provider<VelveTecFlowUseCase> flowUseCaseProvider;

  private final Provider<VelveTecLicenseUseCase> licenseUseCaseProvider;

  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<VelveTecLocationUseCase> locationUseCaseProvider;

  private final Provider<GeolocationFailureUseCase> failureUseCaseProvider;

  private final Provider<VelveTecRequestQueueUseCase> requestQueueUseCaseProvider;

  private final Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider;

  // Like every provider here, the bus provider is asked for a value only inside injectMembers, so
  // building this injector creates no bus.
  private final Provider<EventBus> busProvider;

  private final Provider<VelveTecAPI> velveTecAPIProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<RetrofitWrapper> retrofitWrapperProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ILicenseStore> licenseStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  // The last three providers supply the lifecycle observer, the process Lifecycle and a Handler.
  // They are fetched last in injectMembers, so these fields are set only after every store and use
  // case.
  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  private final Provider<Lifecycle> processLifecycleProvider;

  private final Provider<Handler> mainHandlerProvider;

  // Stores the providers without calling them or checking them for null. A null provider is
  // noticed only when injectMembers reaches its get call, which then throws NullPointerException
  // after the earlier fields were already written. Callers pass providers by position, so the
  // parameter order must match create and the field order. Each parameter has a distinct generic
  // type, so a swapped pair fails to compile instead of silently crossing two fields.
  public AWGeolocation_MembersInjector(
      Provider<VelveTecFlowUseCase> flowUseCaseProvider,
      Provider<VelveTecLicenseUseCase> licenseUseCaseProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<VelveTecLocationUseCase> locationUseCaseProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<VelveTecRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<EventBus> busProvider,
      Provider<VelveTecAPI> velveTecAPIProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ILicenseStore> licenseStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Handler> mainHandlerProvider) {
    // Plain assignments only. No provider is invoked here, so building the injector cannot fail on
    // a broken binding.
    this.flowUseCaseProvider = flowUseCaseProvider;
    this.licenseUseCaseProvider = licenseUseCaseProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.failureUseCaseProvider = failureUseCaseProvider;
    this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
    this.externalIPAddressUseCaseProvider = externalIPAddressUseCaseProvider;
    this.busProvider = busProvider;
    this.velveTecAPIProvider = velveTecAPIProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.retrofitWrapperProvider = retrofitWrapperProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.deviceConnectivityManagerProvider = deviceConnectivityManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseStoreProvider = licenseStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.mainHandlerProvider = mainHandlerProvider;
  }

  // Static factory that builds the same object the constructor does. It is typed as the
  // MembersInjector interface, so callers depend only on injectMembers.
  public static MembersInjector<AWGeolocation> create(
      Provider<VelveTecFlowUseCase> flowUseCaseProvider,
      Provider<VelveTecLicenseUseCase> licenseUseCaseProvider,
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<VelveTecLocationUseCase> locationUseCaseProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<VelveTecRequestQueueUseCase> requestQueueUseCaseProvider,
      Provider<ExternalIPAddressUseCase> externalIPAddressUseCaseProvider,
      Provider<EventBus> busProvider, Provider<VelveTecAPI> velveTecAPIProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider, Provider<ILicenseStore> licenseStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider, Provider<Handler> mainHandlerProvider) {
    return new AWGeolocation_MembersInjector(flowUseCaseProvider, licenseUseCaseProvider, licenseNameStoreProvider, appConfigProvider, logHandlerProvider, locationUseCaseProvider, failureUseCaseProvider, requestQueueUseCaseProvider, externalIPAddressUseCaseProvider, busProvider, velveTecAPIProvider, sessionStoreProvider, retrofitWrapperProvider, callbackStoreProvider, regionStoreProvider, productStoreProvider, deviceConnectivityManagerProvider, locationStoreProvider, licenseStoreProvider, configStoreProvider, lifecycleObserverProvider, processLifecycleProvider, mainHandlerProvider); 
  }

  // Calls get once per provider on each call and assigns each result at once, in the order listed.
  // If any get throws, the fields set before it stay set and the rest keep their previous values,
  // leaving a partly injected object. Calling this twice on the same object runs every provider
  // again and overwrites all 23 fields. A null instance makes the first setter throw
  // NullPointerException, but only after flowUseCaseProvider.get has already run.
  @Override
  public void injectMembers(AWGeolocation instance) {
    // Each value is fetched independently from its own provider rather than read from the target.
    // A provider therefore never sees the fields already written to the instance earlier in this
    // sequence.
    injectFlowUseCase(instance, flowUseCaseProvider.get());
    injectLicenseUseCase(instance, licenseUseCaseProvider.get());
    injectLicenseNameStore(instance, licenseNameStoreProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogHandler(instance, logHandlerProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectRequestQueueUseCase(instance, requestQueueUseCaseProvider.get());
    injectExternalIPAddressUseCase(instance, externalIPAddressUseCaseProvider.get());
    injectBus(instance, busProvider.get());
    injectVelveTecAPI(instance, velveTecAPIProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectRetrofitWrapper(instance, retrofitWrapperProvider.get());
    injectCallbackStore(instance, callbackStoreProvider.get());
    injectRegionStore(instance, regionStoreProvider.get());
    injectProductStore(instance, productStoreProvider.get());
    injectDeviceConnectivityManager(instance, deviceConnectivityManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectLicenseStore(instance, licenseStoreProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    // These two come from the last providers in the sequence. Code in the target that reads them
    // before injectMembers returns still finds them unset.
    injectProcessLifecycle(instance, processLifecycleProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
  }

  // Each static setter writes one field directly, so that field in AWGeolocation must not be
  // private and must be reachable from this package. The annotation records the fully qualified
  // name of the field the setter writes. The setter does no null check, so passing null clears the
  // field.
  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.flowUseCase")
  public static void injectFlowUseCase(AWGeolocation instance, VelveTecFlowUseCase flowUseCase) {
    instance.flowUseCase = flowUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.licenseUseCase")
  public static void injectLicenseUseCase(AWGeolocation instance,
      VelveTecLicenseUseCase licenseUseCase) {
    // Overwrites any value already in licenseUseCase, so a second injection replaces the first
    // without notice.
    instance.licenseUseCase = licenseUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.licenseNameStore")
  public static void injectLicenseNameStore(AWGeolocation instance,
      ILicenseNameStore licenseNameStore) {
    instance.licenseNameStore = licenseNameStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.appConfig")
  public static void injectAppConfig(AWGeolocation instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.logHandler")
  public static void injectLogHandler(AWGeolocation instance, ILogHandler logHandler) {
    // The log handler is stored as given. Nothing here wires it to the other injected objects; any
    // such use happens in the target.
    instance.logHandler = logHandler;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.locationUseCase")
  public static void injectLocationUseCase(AWGeolocation instance,
      VelveTecLocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.failureUseCase")
  public static void injectFailureUseCase(AWGeolocation instance,
      GeolocationFailureUseCase failureUseCase) {
    // Plain field write. The failure use case receives no reference to the target from this
    // injector.
    instance.failureUseCase = failureUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.requestQueueUseCase")
  public static void injectRequestQueueUseCase(AWGeolocation instance,
      VelveTecRequestQueueUseCase requestQueueUseCase) {
    instance.requestQueueUseCase = requestQueueUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.externalIPAddressUseCase")
  public static void injectExternalIPAddressUseCase(AWGeolocation instance,
      ExternalIPAddressUseCase externalIPAddressUseCase) {
    instance.externalIPAddressUseCase = externalIPAddressUseCase;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.bus")
  public static void injectBus(AWGeolocation instance, EventBus bus) {
    // Only stores the bus. No registration or subscription with it happens here, so any such step
    // belongs to code that runs after injection.
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.velveTecAPI")
  public static void injectVelveTecAPI(AWGeolocation instance, VelveTecAPI velveTecAPI) {
    // The API object and the Retrofit wrapper set a few lines later come from separate providers,
    // so this injector does not guarantee that one was built from the other.
    instance.velveTecAPI = velveTecAPI;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.sessionStore")
  public static void injectSessionStore(AWGeolocation instance,
      IGeolocationSessionStore sessionStore) {
    // The session store is written before the callback, region, product, location, license and
    // config stores. Only the order of assignment follows from this, not any dependency between
    // them.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.retrofitWrapper")
  public static void injectRetrofitWrapper(AWGeolocation instance,
      RetrofitWrapper retrofitWrapper) {
    instance.retrofitWrapper = retrofitWrapper;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.callbackStore")
  public static void injectCallbackStore(AWGeolocation instance, ICallbackStore callbackStore) {
    instance.callbackStore = callbackStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.regionStore")
  public static void injectRegionStore(AWGeolocation instance, IRegionStore regionStore) {
    instance.regionStore = regionStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.productStore")
  public static void injectProductStore(AWGeolocation instance, IProductStore productStore) {
    instance.productStore = productStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.deviceConnectivityManager")
  public static void injectDeviceConnectivityManager(AWGeolocation instance,
      IDeviceConnectivityManager deviceConnectivityManager) {
    // Stores the connectivity manager as given, with no check of the device's current network
    // state at injection time.
    instance.deviceConnectivityManager = deviceConnectivityManager;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.locationStore")
  public static void injectLocationStore(AWGeolocation instance, ILocationStore locationStore) {
    instance.locationStore = locationStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.licenseStore")
  public static void injectLicenseStore(AWGeolocation instance, ILicenseStore licenseStore) {
    instance.licenseStore = licenseStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.configStore")
  public static void injectConfigStore(AWGeolocation instance, IConfigStore configStore) {
    // configStore is the last of the stores to be set. Only the lifecycle observer, the process
    // Lifecycle and the Handler follow it in injectMembers.
    instance.configStore = configStore;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.lifecycleObserver")
  public static void injectLifecycleObserver(AWGeolocation instance,
      AppLifecycleObserver lifecycleObserver) {
    // Only stores the observer. It is not added to processLifecycle here, so attaching it is left
    // to code that runs after injection.
    instance.lifecycleObserver = lifecycleObserver;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.processLifecycle")
  public static void injectProcessLifecycle(AWGeolocation instance, Lifecycle processLifecycle) {
    // The Lifecycle is stored without adding or removing any observer. Reassigning it by calling
    // this again leaves observers added to the old one untouched.
    instance.processLifecycle = processLifecycle;
  }

  @InjectedFieldSignature("com.cylanix.android.awgeolocation.AWGeolocation.mainHandler")
  public static void injectMainHandler(AWGeolocation instance, Handler mainHandler) {
    // Last write in the injectMembers sequence. Because the setter is public and static, other
    // code or tests can replace just the Handler without running the whole injector.
    instance.mainHandler = mainHandler;
  }
}
