/*
 * Builds the SDK's object graph and injects it into a GeolocationSdk instance. A caller gets a
 * Builder and must supply an SdkModule. VelveTecModule and EventBusModule are optional, and
 * defaults are created when they are missing. build() returns an SdkComponent backed by
 * SdkComponentImpl, whose constructor only wires providers. Each provider is wrapped in
 * DoubleCheck, so nothing is created until the first get(), and each dependency is then created at
 * most once per component and shared by all its users. Two dependency cycles (log handler with
 * callback store, and feature flag manager with SDK state manager) are closed through
 * DelegateFactory placeholders that are filled before initialize returns.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;
import com.cylanix.coremodules.ioc.ICoreIoC;
import com.cylanix.libs.geolocationsdk.GeolocationSdk;
import com.cylanix.libs.geolocationsdk.GeolocationSdk_MembersInjector;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator;
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds only the static builder entry point; the component itself is the nested SdkComponentImpl,
 * which callers see only through the SdkComponent interface.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSdkComponent {
  // Private, so the class is never instantiated; builder() is the only way in.
  private DaggerSdkComponent() {
  }

  // Returns a fresh Builder on each call; separate builders share no state, so building from each
  // gives two independent graphs with separate single instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the three modules the component is built from. Setters return this for chaining and
  // may be called in any order; a later call to the same setter replaces the earlier module.
  public static final class Builder {
    private SdkModule sdkModule;

    private VelveTecModule velveTecModule;

    private EventBusModule eventBusModule;

    private Builder() {
    }

    /**
     * Required: build() fails without it. A null argument throws NullPointerException here, so a
     * bad module shows up at the setter call rather than at build().
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Optional; build() creates a default VelveTecModule when this is not called.
     */
    public Builder velveTecModule(VelveTecModule velveTecModule) {
      // A null argument throws NullPointerException at once instead of selecting the default; to
      // get the default, skip the call entirely.
      this.velveTecModule = Preconditions.checkNotNull(velveTecModule);
      return this;
    }

    /**
     * Optional like the VelveTec module: build() creates a default EventBusModule when this is not
     * called, and a null argument throws NullPointerException here.
     */
    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    public SdkComponent build() {
      // Throws IllegalStateException when sdkModule() was never called, because most providers
      // below are built from SdkModule and there is no default for it.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // Example: builder().sdkModule(m).build() passes both null checks below, so the component
      // gets new VelveTecModule() and new EventBusModule() alongside m.
      if (velveTecModule == null) {
        this.velveTecModule = new VelveTecModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      // Each build() call makes a new component, and the builder keeps its modules. Building twice
      // from one builder therefore gives two components that share the module objects but not the
      // instances their providers create.
      return new SdkComponentImpl(sdkModule, velveTecModule, eventBusModule);
    }
  }

  // Holds one provider per dependency the SDK needs. The providers are both the graph and its
  // cache, since a DoubleCheck provider keeps the first instance it creates and returns it on
  // every later get().
  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Every provider field is assigned exactly once, in initialize(), and never reassigned
     * afterwards; the fields cannot be final because they are set in a method, not in the
     * constructor body.
     */
    private Provider<Context> providesConsumingAppContextProvider;

    private Provider<AppConfig> providesAppConfigProvider;

    private Provider<ILogHandler> providesLogHandlerProvider;

    private Provider<ICallbackStore> providesCallbackStoreProvider;

    private Provider<IConfigStore> providesConfigStoreProvider;

    private Provider<IKeyValueStoreManager> providesDefaultSharedPrefsProvider;

    /**
     * Three fields share the IAttributeProvider type (device ID here, plus battery info and system
     * info below); they differ only by the factory that fills them, so passing the wrong one to a
     * factory would still compile.
     */
    private Provider<IAttributeProvider> providesDeviceIDAttributeProvider;

    private Provider<DeviceID> providesDeviceIDProvider;

    /**
     * One of three distinct bus types, along with FutureEventBus and StickyEventBus; each comes
     * from its own EventBusModule factory, and each consumer below is wired to a specific one.
     */
    private Provider<EventBus> provideEventBusProvider;

    private Provider<ISDKStateManager> providesSDKStateManagerProvider;

    private Provider<IFeatureFlagManager> providesFeatureFlagManagerProvider;

    private Provider<ILocationStore> providesLocationStoreProvider;

    private Provider<FutureEventBus> provideFutureEventBusProvider;

    private Provider<AppLifecycleObserver> providesAppLifecycleObserverProvider;

    private Provider<IAttributeProvider> providesBatteryInfoProvider;

    private Provider<IAttributeProvider> providesSystemInfoProvider;

    private Provider<ISolutionParametersStore> providesSolutionParametersStoreProvider;

    private Provider<IRegionStore> providesIRegionStoreProvider;

    private Provider<IProductStore> providesProductStoreProvider;

    private Provider<IGeolocationSessionStore> providesSessionStoreProvider;

    private Provider<GeoUtilsRetryCounter> providesRetryCounterProvider;

    private Provider<IGeolocationThresholdPolicy> providesGeolocationThresholdPolicyProvider;

    private Provider<GeolocationFailureUseCase> providesGeolocationFailureUseCaseProvider;

    private Provider<IAuthProvider> providesAuthProvider;

    private Provider<GeoUtilsAuthStatusChecker> providesAuthStatusCheckerProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    private Provider<RetrofitWrapper> providesRetrofitWrapperProvider;

    private Provider<IGeolocationApiNetworkClient> providesGeolocationApiNetworkClientProvider;

    private Provider<ManualIPAddressUseCase> providesManualIPAddressUseCaseProvider;

    private Provider<IRadarManager> provideRadarManagerProvider;

    private Provider<SolutionSwitchboardUseCase> providesSolutionSwitchboardUseCaseProvider;

    private Provider<IAppStateProvider> providesAppStateProvider;

    private Provider<ManualFlowUseCase> providesManualFlowUseCaseProvider;

    private Provider<VelveTecAPI> provideVelveTecAPIProvider;

    private Provider<IVelveTecApiNetworkClient> providesVelveTecApiNetworkClientProvider;

    private Provider<LegacyVelveTecLicenseUseCase> providesVelveTecLicenseUseCaseProvider;

    private Provider<IGeoUtilsDateHelper> providesDateHelperProvider;

    private Provider<LegacyVelveTecLocationUseCase> providesVelveTecLocationUseCaseProvider;

    private Provider<GeolocationUseCase> providesGeolocationUseCaseProvider;

    private Provider<ManualRequestQueueUseCase> providesManualRequestQueueUseCaseProvider;

    private Provider<StickyEventBus> providesStickyEventBusProvider;

    private Provider<VelveTecClientStopUpdatingListener> providesVelveTecStopListenerProvider;

    private Provider<VelveTecClientListener> providesVelveTecListenerProvider;

    private Provider<VelveTecClientDeviceConfigListener> providesVelveTecDeviceListenerProvider;

    private Provider<Geolocator> providesGeoLocatorProvider;

    private Provider<ILicenseNameStore> providesLicenseNameStoreProvider;

    private Provider<IDeviceConnectivityManager> providesDeviceConnectivityManagerProvider;

    private Provider<Lifecycle> providesProcessLifecycleProvider;

    private Provider<Handler> providesMainHandlerProvider;

    private Provider<ICoreIoC> providesIoCProvider;

    private SdkComponentImpl(SdkModule sdkModuleParam, VelveTecModule velveTecModuleParam,
        EventBusModule eventBusModuleParam) {

      // All wiring happens here, before the constructor returns, so both DelegateFactory cycles
      // are already closed by the time build() hands the component out.
      initialize(sdkModuleParam, velveTecModuleParam, eventBusModuleParam);

    }

    /**
     * Assigns providers in dependency order: a field is passed to a factory only after it has been
     * set, because an unassigned field would hand the factory null. Where two providers need each
     * other, a DelegateFactory placeholder is assigned first and filled in later with setDelegate.
     */
    private void initialize(final SdkModule sdkModuleParam, final VelveTecModule velveTecModuleParam,
        final EventBusModule eventBusModuleParam) {
      // The license name store has no dependencies, so it can be wired first; its only readers are
      // the VelveTec location use case, the geolocation use case and GeolocationSdk.
      this.providesLicenseNameStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseNameStoreFactory.create(sdkModuleParam));
      this.providesConsumingAppContextProvider = DoubleCheck.provider(SdkModule_ProvidesConsumingAppContextFactory.create(sdkModuleParam));
      // AppConfig is built from the consuming app's context, so the context provider must be
      // assigned on the line above. AppConfig then feeds shared prefs, device ID, battery info,
      // the radar manager, app state, connectivity and the VelveTec API.
      this.providesAppConfigProvider = DoubleCheck.provider(SdkModule_ProvidesAppConfigFactory.create(sdkModuleParam, providesConsumingAppContextProvider));
      // Placeholder for the log handler. The callback store on the next line needs the log
      // handler, while the log handler needs the callback store, so the real provider is attached
      // later with setDelegate; calling get() on this before then throws IllegalStateException.
      this.providesLogHandlerProvider = new DelegateFactory<>();
      this.providesCallbackStoreProvider = DoubleCheck.provider(SdkModule_ProvidesCallbackStoreFactory.create(sdkModuleParam, providesLogHandlerProvider));
      this.providesConfigStoreProvider = DoubleCheck.provider(SdkModule_ProvidesConfigStoreFactory.create(sdkModuleParam));
      this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(SdkModule_ProvidesDefaultSharedPrefsFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.providesDeviceIDAttributeProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDAttributeProviderFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.providesDeviceIDProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDFactory.create(sdkModuleParam, providesDeviceIDAttributeProvider));
      this.provideEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(eventBusModuleParam));
      // Second cycle: the SDK state manager needs the feature flag manager, and the feature flag
      // manager needs the state manager, so the flag manager starts as a placeholder.
      this.providesFeatureFlagManagerProvider = new DelegateFactory<>();
      this.providesSDKStateManagerProvider = DoubleCheck.provider(SdkModule_ProvidesSDKStateManagerFactory.create(sdkModuleParam, providesFeatureFlagManagerProvider));
      // Fills the feature flag placeholder. From here on, every provider that was handed the
      // placeholder, including the SDK state manager, reaches the same single feature flag manager
      // through it.
      DelegateFactory.setDelegate(providesFeatureFlagManagerProvider, DoubleCheck.provider(SdkModule_ProvidesFeatureFlagManagerFactory.create(sdkModuleParam, providesAppConfigProvider, providesDeviceIDProvider, providesSDKStateManagerProvider)));
      // The location store takes the feature flag placeholder, which is already filled on the line
      // above.
      this.providesLocationStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLocationStoreFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, provideEventBusProvider, providesFeatureFlagManagerProvider));
      this.provideFutureEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideFutureEventBusFactory.create(eventBusModuleParam));
      this.providesAppLifecycleObserverProvider = DoubleCheck.provider(SdkModule_ProvidesAppLifecycleObserverFactory.create(sdkModuleParam, provideFutureEventBusProvider));
      this.providesBatteryInfoProvider = DoubleCheck.provider(SdkModule_ProvidesBatteryInfoFactory.create(sdkModuleParam, providesAppConfigProvider));
      this.providesSystemInfoProvider = DoubleCheck.provider(SdkModule_ProvidesSystemInfoFactory.create(sdkModuleParam, providesDeviceIDAttributeProvider, providesBatteryInfoProvider));
      this.providesSolutionParametersStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSolutionParametersStoreFactory.create(sdkModuleParam));
      // Fills the log handler placeholder once all eight of its dependencies are wired. Because
      // providers are lazy, the callback store wired earlier with the empty placeholder only asks
      // for the log handler when it is first built, and that happens after initialize() has
      // finished.
      DelegateFactory.setDelegate(providesLogHandlerProvider, DoubleCheck.provider(SdkModule_ProvidesLogHandlerFactory.create(sdkModuleParam, providesCallbackStoreProvider, providesConfigStoreProvider, providesLocationStoreProvider, providesAppLifecycleObserverProvider, providesSystemInfoProvider, providesFeatureFlagManagerProvider, providesSDKStateManagerProvider, providesSolutionParametersStoreProvider)));
      this.providesIRegionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesIRegionStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesProductStoreProvider = DoubleCheck.provider(SdkModule_ProvidesProductStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesSessionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSessionStoreFactory.create(sdkModuleParam, provideEventBusProvider));
      this.providesRetryCounterProvider = DoubleCheck.provider(SdkModule_ProvidesRetryCounterFactory.create(sdkModuleParam));
      // The threshold policy comes from the VelveTec module but depends on the retry counter,
      // which SdkModule supplies.
      this.providesGeolocationThresholdPolicyProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeolocationThresholdPolicyFactory.create(velveTecModuleParam, providesRetryCounterProvider));
      // Uses the threshold policy wired just above, together with the SDK state and feature flag
      // managers; it takes ten providers in all, passed by position to the factory.
      this.providesGeolocationFailureUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationFailureUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesSessionStoreProvider, providesGeolocationThresholdPolicyProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesSDKStateManagerProvider, providesFeatureFlagManagerProvider));
      // Reads the session and config stores. The single Retrofit instance below is wired with this
      // one auth provider.
      this.providesAuthProvider = DoubleCheck.provider(SdkModule_ProvidesAuthProviderFactory.create(sdkModuleParam, providesSessionStoreProvider, providesConfigStoreProvider));
      this.providesAuthStatusCheckerProvider = DoubleCheck.provider(SdkModule_ProvidesAuthStatusCheckerFactory.create(sdkModuleParam, provideEventBusProvider));
      // One Retrofit instance per component, built from the main event bus, the auth provider, the
      // auth status checker and the config store.
      this.providesRetrofitProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitFactory.create(sdkModuleParam, provideEventBusProvider, providesAuthProvider, providesAuthStatusCheckerProvider, providesConfigStoreProvider));
      this.providesRetrofitWrapperProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitWrapperFactory.create(sdkModuleParam, providesRetrofitProvider));
      this.providesGeolocationApiNetworkClientProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationApiNetworkClientFactory.create(sdkModuleParam, provideEventBusProvider, providesRetrofitWrapperProvider));
      this.providesManualIPAddressUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesManualIPAddressUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesLocationStoreProvider, providesIRegionStoreProvider, providesGeolocationApiNetworkClientProvider, providesLogHandlerProvider));
      // The radar manager must be wired before the switchboard and geolocation use cases, because
      // both of them take it.
      this.provideRadarManagerProvider = DoubleCheck.provider(SdkModule_ProvideRadarManagerFactory.create(sdkModuleParam, providesConsumingAppContextProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesConfigStoreProvider, provideEventBusProvider, providesLogHandlerProvider));
      this.providesSolutionSwitchboardUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesSolutionSwitchboardUseCaseFactory.create(sdkModuleParam, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesSDKStateManagerProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesFeatureFlagManagerProvider, provideRadarManagerProvider));
      this.providesAppStateProvider = DoubleCheck.provider(SdkModule_ProvidesAppStateProviderFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, providesAppConfigProvider));
      // Although VelveTecModule supplies it, the manual flow use case depends only on providers
      // from SdkModule and EventBusModule.
      this.providesManualFlowUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesManualFlowUseCaseFactory.create(velveTecModuleParam, provideFutureEventBusProvider, providesAppStateProvider, providesSessionStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // Uses the same RetrofitWrapper as the geolocation API client, so both network clients sit
      // on one Retrofit instance.
      this.providesVelveTecApiNetworkClientProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecApiNetworkClientFactory.create(velveTecModuleParam, provideEventBusProvider, providesRetrofitWrapperProvider));
      this.providesVelveTecLicenseUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory.create(velveTecModuleParam, providesVelveTecApiNetworkClientProvider, provideFutureEventBusProvider, providesSolutionParametersStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesDateHelperProvider = DoubleCheck.provider(SdkModule_ProvidesDateHelperFactory.create(sdkModuleParam));
      // Needs the date helper wired just above and the VelveTec API network client, along with
      // most of the stores.
      this.providesVelveTecLocationUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecLocationUseCaseFactory.create(velveTecModuleParam, providesVelveTecApiNetworkClientProvider, provideFutureEventBusProvider, providesDateHelperProvider, providesLocationStoreProvider, providesLicenseNameStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // The geolocation use case takes the VelveTec location use case wired on the line above, so
      // these two lines keep their order.
      this.providesGeolocationUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeolocationUseCaseFactory.create(velveTecModuleParam, provideFutureEventBusProvider, providesVelveTecLocationUseCaseProvider, providesLicenseNameStoreProvider, providesFeatureFlagManagerProvider, provideRadarManagerProvider, providesSolutionParametersStoreProvider, providesCallbackStoreProvider));
      // Wired here because the manual request queue and the VelveTec API below are its only
      // consumers.
      this.providesStickyEventBusProvider = DoubleCheck.provider(EventBusModule_ProvidesStickyEventBusFactory.create(eventBusModuleParam));
      this.providesManualRequestQueueUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesManualRequestQueueUseCaseFactory.create(velveTecModuleParam, providesStickyEventBusProvider, providesLogHandlerProvider));
      this.providesVelveTecStopListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecStopListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));
      this.providesVelveTecListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));
      this.providesVelveTecDeviceListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecDeviceListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));
      // Needs the three VelveTec listeners created just above; all three publish on the
      // FutureEventBus.
      this.provideVelveTecAPIProvider = DoubleCheck.provider(VelveTecModule_ProvideVelveTecAPIFactory.create(velveTecModuleParam, providesStickyEventBusProvider, providesVelveTecStopListenerProvider, providesVelveTecListenerProvider, providesVelveTecDeviceListenerProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // The geolocator combines most use cases and the VelveTec API, so it is wired after every
      // one of them.
      this.providesGeoLocatorProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeoLocatorFactory.create(velveTecModuleParam, providesManualFlowUseCaseProvider, providesVelveTecLicenseUseCaseProvider, providesVelveTecLocationUseCaseProvider, providesGeolocationUseCaseProvider, providesManualRequestQueueUseCaseProvider, provideVelveTecAPIProvider, provideEventBusProvider));
      // This provider and the next three have no consumers among the other providers; only
      // inject() reads them.
      this.providesDeviceConnectivityManagerProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceConnectivityManagerFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesAppConfigProvider));
      this.providesProcessLifecycleProvider = DoubleCheck.provider(SdkModule_ProvidesProcessLifecycleFactory.create(sdkModuleParam));
      this.providesMainHandlerProvider = DoubleCheck.provider(SdkModule_ProvidesMainHandlerFactory.create(sdkModuleParam));
      this.providesIoCProvider = DoubleCheck.provider(SdkModule_ProvidesIoCFactory.create(sdkModuleParam));
    }

    /**
     * Fills all of the GeolocationSdk's injected fields. Calling it again, on the same or another
     * instance, hands out the same shared objects rather than new ones.
     */
    @Override
    public void inject(GeolocationSdk geolocationSdk) {
      injectGeolocationSdk(geolocationSdk);
    }

    @CanIgnoreReturnValue
    private GeolocationSdk injectGeolocationSdk(GeolocationSdk instance) {
      GeolocationSdk_MembersInjector.injectLicenseNameStore(instance, providesLicenseNameStoreProvider.get());
      GeolocationSdk_MembersInjector.injectAppConfig(instance, providesAppConfigProvider.get());
      // First resolution of the log handler through its placeholder. It builds the callback store,
      // config store, location store and the log handler's other dependencies, and the calls that
      // follow reuse those cached instances.
      GeolocationSdk_MembersInjector.injectLogHandler(instance, providesLogHandlerProvider.get());
      GeolocationSdk_MembersInjector.injectFailureUseCase(instance, providesGeolocationFailureUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectManualIPAddressUseCase(instance, providesManualIPAddressUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionSwitchboardUseCase(instance, providesSolutionSwitchboardUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectGeolocator(instance, providesGeoLocatorProvider.get());
      GeolocationSdk_MembersInjector.injectBus(instance, provideEventBusProvider.get());
      GeolocationSdk_MembersInjector.injectSessionStore(instance, providesSessionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRetrofitWrapper(instance, providesRetrofitWrapperProvider.get());
      GeolocationSdk_MembersInjector.injectCallbackStore(instance, providesCallbackStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRegionStore(instance, providesIRegionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectProductStore(instance, providesProductStoreProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceConnectivityManager(instance, providesDeviceConnectivityManagerProvider.get());
      GeolocationSdk_MembersInjector.injectLocationStore(instance, providesLocationStoreProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionParametersStore(instance, providesSolutionParametersStoreProvider.get());
      GeolocationSdk_MembersInjector.injectConfigStore(instance, providesConfigStoreProvider.get());
      GeolocationSdk_MembersInjector.injectLifecycleObserver(instance, providesAppLifecycleObserverProvider.get());
      GeolocationSdk_MembersInjector.injectProcessLifecycle(instance, providesProcessLifecycleProvider.get());
      GeolocationSdk_MembersInjector.injectMainHandler(instance, providesMainHandlerProvider.get());
      // Returns the flag manager already built while the log handler's dependencies were
      // constructed, reached through the DelegateFactory and its DoubleCheck.
      GeolocationSdk_MembersInjector.injectFeatureFlagManager(instance, providesFeatureFlagManagerProvider.get());
      GeolocationSdk_MembersInjector.injectSdkStateManager(instance, providesSDKStateManagerProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceID(instance, providesDeviceIDProvider.get());
      GeolocationSdk_MembersInjector.injectIoC(instance, providesIoCProvider.get());
      // Returns the same instance it was given; inject() ignores the result, which the annotation
      // on this method allows.
      return instance;
    }
  }
}
