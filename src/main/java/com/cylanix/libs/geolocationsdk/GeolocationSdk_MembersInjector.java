/*
 * Sets the two dozen dependency fields of an existing GeolocationSdk from javax.inject Providers,
 * as a Dagger MembersInjector. The constructor or the static create factory captures one Provider
 * per field. Later, injectMembers calls get() on each Provider in a fixed order and hands the
 * value to a matching static setter, which assigns the field directly. The setters are public and
 * static, so callers can also set a single field without a Provider. Nothing is cached here: each
 * injectMembers call asks every Provider again, so whether two SDK instances share an object
 * depends on how each Provider is bound.
 */
package com.cylanix.libs.geolocationsdk;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only the 24 Providers and no per-instance state, so one injector can fill any number of
 * GeolocationSdk objects; it sets fields on an object that already exists and never constructs
 * one.
 */
@QualifierMetadata
@DaggerGenerated
public final class GeolocationSdk_MembersInjector implements MembersInjector<GeolocationSdk> {
  /**
   * Each field keeps the Provider itself, not a value, so nothing is resolved until injectMembers
   * calls get().
   */
  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<GeolocationFailureUseCase> failureUseCaseProvider;

  private final Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider;

  private final Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider;

  private final Provider<Geolocator> geolocatorProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<RetrofitWrapper> retrofitWrapperProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  /**
   * Supplies the observer object only; nothing in this class adds it to the Lifecycle supplied by
   * processLifecycleProvider.
   */
  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  private final Provider<Lifecycle> processLifecycleProvider;

  /**
   * The Handler is assigned as supplied; nothing here checks which Looper it runs on.
   */
  private final Provider<Handler> mainHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<DeviceID> deviceIDProvider;

  /**
   * ICoreIoC is the last dependency and, matching the order in injectMembers, the last field
   * assigned.
   */
  private final Provider<ICoreIoC> ioCProvider;

  /**
   * All 24 parameter types differ, so a Provider passed in the wrong position is a compile error
   * rather than a silent miswiring.
   */
  public GeolocationSdk_MembersInjector(
      Provider<ILicenseNameStore> licenseNameStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider,
      Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider,
      Provider<Geolocator> geolocatorProvider, Provider<EventBus> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider, Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ICoreIoC> ioCProvider) {
    // Providers are stored without null checks; a null Provider is only noticed as a
    // NullPointerException when injectMembers reaches its get() call.
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.failureUseCaseProvider = failureUseCaseProvider;
    this.manualIPAddressUseCaseProvider = manualIPAddressUseCaseProvider;
    this.solutionSwitchboardUseCaseProvider = solutionSwitchboardUseCaseProvider;
    this.geolocatorProvider = geolocatorProvider;
    // Each assignment copies a reference into a final field, so the set of Providers is fixed for
    // this injector's lifetime.
    this.busProvider = busProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.retrofitWrapperProvider = retrofitWrapperProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.deviceConnectivityManagerProvider = deviceConnectivityManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.ioCProvider = ioCProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor and
   * returns the injector typed as MembersInjector<GeolocationSdk>.
   */
  public static MembersInjector<GeolocationSdk> create(
      Provider<ILicenseNameStore> licenseNameStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider,
      Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider,
      Provider<Geolocator> geolocatorProvider, Provider<EventBus> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider, Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider, Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider, Provider<DeviceID> deviceIDProvider,
      Provider<ICoreIoC> ioCProvider) {
    return new GeolocationSdk_MembersInjector(licenseNameStoreProvider, appConfigProvider, logHandlerProvider, failureUseCaseProvider, manualIPAddressUseCaseProvider, solutionSwitchboardUseCaseProvider, geolocatorProvider, busProvider, sessionStoreProvider, retrofitWrapperProvider, callbackStoreProvider, regionStoreProvider, productStoreProvider, deviceConnectivityManagerProvider, locationStoreProvider, solutionParametersStoreProvider, configStoreProvider, lifecycleObserverProvider, processLifecycleProvider, mainHandlerProvider, featureFlagManagerProvider, sdkStateManagerProvider, deviceIDProvider, ioCProvider);
  }

  /**
   * Runs the 24 assignments one after another on the calling thread. A null instance does not fail
   * at once: licenseNameStoreProvider.get() is evaluated as an argument first, and the
   * NullPointerException comes from the field write inside injectLicenseNameStore.
   */
  @Override
  public void injectMembers(GeolocationSdk instance) {
    // Order matters for failures: if a get() throws, say the tenth one for RetrofitWrapper, the
    // nine fields above it are already set and the fourteen below keep their previous values,
    // leaving the instance partly injected.
    injectLicenseNameStore(instance, licenseNameStoreProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogHandler(instance, logHandlerProvider.get());
    // The three use-case fields are resolved back to back, each through its own Provider with no
    // shared call between them.
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectManualIPAddressUseCase(instance, manualIPAddressUseCaseProvider.get());
    injectSolutionSwitchboardUseCase(instance, solutionSwitchboardUseCaseProvider.get());
    injectGeolocator(instance, geolocatorProvider.get());
    // get() is called once per injection, so a Provider that returns a new object each time gives
    // each GeolocationSdk its own EventBus, while a singleton binding gives them all the same one.
    injectBus(instance, busProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectRetrofitWrapper(instance, retrofitWrapperProvider.get());
    injectCallbackStore(instance, callbackStoreProvider.get());
    injectRegionStore(instance, regionStoreProvider.get());
    injectProductStore(instance, productStoreProvider.get());
    // Connectivity and location stores come mid-sequence; a failure in either leaves the config
    // and lifecycle fields below unchanged.
    injectDeviceConnectivityManager(instance, deviceConnectivityManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectSolutionParametersStore(instance, solutionParametersStoreProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
    // The observer and the process Lifecycle are assigned in separate consecutive steps; neither
    // setter registers the observer.
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    injectProcessLifecycle(instance, processLifecycleProvider.get());
    // The value from get() is stored as is; no null or Looper check happens here.
    injectMainHandler(instance, mainHandlerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectSdkStateManager(instance, sdkStateManagerProvider.get());
    injectDeviceID(instance, deviceIDProvider.get());
    // Last assignment; once it returns without an exception, every field above holds the value its
    // Provider returned during this call.
    injectIoC(instance, ioCProvider.get());
  }

  /**
   * Writes the field directly, so GeolocationSdk.licenseNameStore must be non-private and visible
   * from this package; the annotation records the full field name this setter targets. Like every
   * setter below, it can be called alone to set one field and overwrites any earlier value without
   * a check.
   */
  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.licenseNameStore")
  public static void injectLicenseNameStore(GeolocationSdk instance,
      ILicenseNameStore licenseNameStore) {
    instance.licenseNameStore = licenseNameStore;
  }

  /**
   * Replaces appConfig on every call; calling injectMembers twice overwrites all fields with fresh
   * get() results.
   */
  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.appConfig")
  public static void injectAppConfig(GeolocationSdk instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.logHandler")
  public static void injectLogHandler(GeolocationSdk instance, ILogHandler logHandler) {
    instance.logHandler = logHandler;
  }

  /**
   * failureUseCase receives the object as is; the setter returns nothing and does no further
   * wiring.
   */
  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.failureUseCase")
  public static void injectFailureUseCase(GeolocationSdk instance,
      GeolocationFailureUseCase failureUseCase) {
    instance.failureUseCase = failureUseCase;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.manualIPAddressUseCase")
  public static void injectManualIPAddressUseCase(GeolocationSdk instance,
      ManualIPAddressUseCase manualIPAddressUseCase) {
    instance.manualIPAddressUseCase = manualIPAddressUseCase;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.solutionSwitchboardUseCase")
  public static void injectSolutionSwitchboardUseCase(GeolocationSdk instance,
      SolutionSwitchboardUseCase solutionSwitchboardUseCase) {
    instance.solutionSwitchboardUseCase = solutionSwitchboardUseCase;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.geolocator")
  public static void injectGeolocator(GeolocationSdk instance, Geolocator geolocator) {
    // A null geolocator argument is stored as given, since no setter here validates its input.
    instance.geolocator = geolocator;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.bus")
  public static void injectBus(GeolocationSdk instance, EventBus bus) {
    instance.bus = bus;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.sessionStore")
  public static void injectSessionStore(GeolocationSdk instance,
      IGeolocationSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.retrofitWrapper")
  public static void injectRetrofitWrapper(GeolocationSdk instance,
      RetrofitWrapper retrofitWrapper) {
    instance.retrofitWrapper = retrofitWrapper;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.callbackStore")
  public static void injectCallbackStore(GeolocationSdk instance, ICallbackStore callbackStore) {
    // callbackStore, like the other stores, is set by reference, so GeolocationSdk shares whatever
    // object the Provider handed out.
    instance.callbackStore = callbackStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.regionStore")
  public static void injectRegionStore(GeolocationSdk instance, IRegionStore regionStore) {
    instance.regionStore = regionStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.productStore")
  public static void injectProductStore(GeolocationSdk instance, IProductStore productStore) {
    instance.productStore = productStore;
  }

  /**
   * The annotation holds the full field name for this setter; the body is the same single
   * reference assignment used by every setter.
   */
  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.deviceConnectivityManager")
  public static void injectDeviceConnectivityManager(GeolocationSdk instance,
      IDeviceConnectivityManager deviceConnectivityManager) {
    instance.deviceConnectivityManager = deviceConnectivityManager;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.locationStore")
  public static void injectLocationStore(GeolocationSdk instance, ILocationStore locationStore) {
    instance.locationStore = locationStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.solutionParametersStore")
  public static void injectSolutionParametersStore(GeolocationSdk instance,
      ISolutionParametersStore solutionParametersStore) {
    instance.solutionParametersStore = solutionParametersStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.configStore")
  public static void injectConfigStore(GeolocationSdk instance, IConfigStore configStore) {
    instance.configStore = configStore;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.lifecycleObserver")
  public static void injectLifecycleObserver(GeolocationSdk instance,
      AppLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.processLifecycle")
  public static void injectProcessLifecycle(GeolocationSdk instance, Lifecycle processLifecycle) {
    // Only stores the Lifecycle reference; observing it is not started here.
    instance.processLifecycle = processLifecycle;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.mainHandler")
  public static void injectMainHandler(GeolocationSdk instance, Handler mainHandler) {
    // The Handler reference is kept as given; no message is posted during injection.
    instance.mainHandler = mainHandler;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.featureFlagManager")
  public static void injectFeatureFlagManager(GeolocationSdk instance,
      IFeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.sdkStateManager")
  public static void injectSdkStateManager(GeolocationSdk instance,
      ISDKStateManager sdkStateManager) {
    // sdkStateManager is filled in the second-to-last step of injectMembers, after
    // featureFlagManager and before deviceID.
    instance.sdkStateManager = sdkStateManager;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.deviceID")
  public static void injectDeviceID(GeolocationSdk instance, DeviceID deviceID) {
    // deviceID is set as a plain object reference; no identifier is computed or read at this
    // point.
    instance.deviceID = deviceID;
  }

  @InjectedFieldSignature("com.cylanix.libs.geolocationsdk.GeolocationSdk.ioC")
  public static void injectIoC(GeolocationSdk instance, ICoreIoC ioC) {
    // Final setter; like the others it returns nothing and leaves the remaining fields of instance
    // untouched.
    instance.ioC = ioC;
  }
}
