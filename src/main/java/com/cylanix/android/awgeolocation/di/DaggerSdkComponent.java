/*
 * Wires the SDK's object graph from an SdkModule, a VelveTecModule and an EventBusModule, then
 * fills the dependencies of an AWGeolocation instance. Building the component only links providers
 * together. No store, bus, use case or client is created until inject calls get. Each binding sits
 * behind DoubleCheck, so it is built at most once per component, and every consumer, including the
 * injected instance, shares that one object. The callback store and log handler need each other,
 * so a DelegateFactory placeholder stands in for the callback store until its real provider is
 * attached. Callers use builder(), must set an SdkModule, then call build and inject.
 */
package com.cylanix.android.awgeolocation.di;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awgeolocation.AWGeolocation;
import com.cylanix.android.awgeolocation.AWGeolocation_MembersInjector;
import com.cylanix.android.awgeolocation.api.IGeolocationApiNetworkClient;
import com.cylanix.android.awgeolocation.config.AppConfig;
import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.android.awgeolocation.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.android.awgeolocation.logging.IAttributeProvider;
import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.android.awgeolocation.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.android.awgeolocation.retrofit.RetrofitWrapper;
import com.cylanix.android.awgeolocation.session.IGeolocationSessionStore;
import com.cylanix.android.awgeolocation.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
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
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker;
import com.cylanix.android.awgeolocation.utils.GeoUtilsRetryCounter;
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;
import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;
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
 * Every provider field below holds a provider, not an instance. Each provider creates its object
 * on the first get and returns that same object afterward, with DoubleCheck locking so that
 * concurrent first calls still build only one instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerSdkComponent implements SdkComponent {
  private final DaggerSdkComponent sdkComponent = this;

  private Provider<IKeyValueStoreManager> providesDefaultSharedPrefsProvider;

  private Provider<Context> providesConsumingAppContextProvider;

  private Provider<AppConfig> providesAppConfigProvider;

  private Provider<FutureEventBus> provideFutureEventBusProvider;

  private Provider<IAppStateProvider> providesAppStateProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<IGeolocationSessionStore> providesSessionStoreProvider;

  // Holds a DelegateFactory rather than a DoubleCheck, and a get on it before its delegate is set
  // throws IllegalStateException.
  private Provider<ICallbackStore> providesCallbackStoreProvider;

  private Provider<IConfigStore> providesConfigStoreProvider;

  private Provider<ILocationStore> providesLocationStoreProvider;

  private Provider<AppLifecycleObserver> providesAppLifecycleObserverProvider;

  // Three fields share the IAttributeProvider type and differ only by which module method fills
  // them; the system info one is built from the device ID and battery info ones.
  private Provider<IAttributeProvider> providesDeviceIDProvider;

  private Provider<IAttributeProvider> providesBatteryInfoProvider;

  private Provider<IAttributeProvider> providesSystemInfoProvider;

  // The log handler reads the callback, config and location stores, the lifecycle observer and
  // system info, and is passed on to most use cases and to the VelveTec API.
  private Provider<ILogHandler> providesLogHandlerProvider;

  private Provider<VelveTecFlowUseCase> providesVelveTecFlowUseCaseProvider;

  private Provider<IAuthProvider> providesAuthProvider;

  private Provider<GeoUtilsAuthStatusChecker> providesAuthStatusCheckerProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<RetrofitWrapper> providesRetrofitWrapperProvider;

  private Provider<IGeolocationApiNetworkClient> providesGeolocationApiNetworkClientProvider;

  private Provider<ILicenseStore> providesLicenseStoreProvider;

  private Provider<IRegionStore> providesIRegionStoreProvider;

  private Provider<IProductStore> providesProductStoreProvider;

  private Provider<VelveTecLicenseUseCase> providesVelveTecLicenseUseCaseProvider;

  private Provider<ILicenseNameStore> providesLicenseNameStoreProvider;

  private Provider<IGeoUtilsDateHelper> providesDateHelperProvider;

  private Provider<VelveTecLocationUseCase> providesVelveTecLocationUseCaseProvider;

  // The retry counter is one shared object, so any count it keeps lasts for the life of the
  // component and is what the threshold policy sees.
  private Provider<GeoUtilsRetryCounter> providesRetryCounterProvider;

  private Provider<IGeolocationThresholdPolicy> providesGeolocationThresholdPolicyProvider;

  private Provider<GeolocationFailureUseCase> providesGeolocationFailureUseCaseProvider;

  private Provider<StickyEventBus> providesStickyEventBusProvider;

  private Provider<VelveTecRequestQueueUseCase> providesVelveTecRequestQueueUseCaseProvider;

  private Provider<ExternalIPAddressUseCase> providesExternalIPAddressUseCaseProvider;

  private Provider<VelveTecClientStopUpdatingListener> providesVelveTecStopListenerProvider;

  private Provider<VelveTecClientListener> providesVelveTecListenerProvider;

  private Provider<VelveTecClientDeviceConfigListener> providesVelveTecDeviceListenerProvider;

  private Provider<VelveTecAPI> provideVelveTecAPIProvider;

  private Provider<IDeviceConnectivityManager> providesDeviceConnectivityManagerProvider;

  private Provider<Lifecycle> providesProcessLifecycleProvider;

  private Provider<Handler> providesMainHandlerProvider;

  private DaggerSdkComponent(SdkModule sdkModuleParam, VelveTecModule velveTecModuleParam,
      EventBusModule eventBusModuleParam) {

    // The modules are not kept as fields; only the factories created in initialize hold on to
    // them.
    initialize(sdkModuleParam, velveTecModuleParam, eventBusModuleParam);

  }

  // Order is a rule here: each create call stores the provider object it is given, so a field must
  // be assigned before it is passed on. Passing a field that is still null would make that factory
  // fail with a NullPointerException on its first get. The callback store is the one exception,
  // and it is handled with a placeholder.
  private void initialize(final SdkModule sdkModuleParam,
      final VelveTecModule velveTecModuleParam, final EventBusModule eventBusModuleParam) {

    // The app context comes first because app config needs it. Shared prefs, app state, device ID,
    // battery info, the VelveTec API and the connectivity manager all read app config.
    this.providesConsumingAppContextProvider = DoubleCheck.provider(SdkModule_ProvidesConsumingAppContextFactory.create(sdkModuleParam));

    this.providesAppConfigProvider = DoubleCheck.provider(SdkModule_ProvidesAppConfigFactory.create(sdkModuleParam, providesConsumingAppContextProvider));

    this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(SdkModule_ProvidesDefaultSharedPrefsFactory.create(sdkModuleParam, providesAppConfigProvider));

    this.provideFutureEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideFutureEventBusFactory.create(eventBusModuleParam));

    this.providesAppStateProvider = DoubleCheck.provider(SdkModule_ProvidesAppStateProviderFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, providesAppConfigProvider));

    this.provideEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(eventBusModuleParam));

    // The session store gets the plain bus, not the future bus; that same plain bus instance later
    // reaches the location, region and product stores, the Retrofit setup and the network client.
    this.providesSessionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSessionStoreFactory.create(sdkModuleParam, provideEventBusProvider));

    // A placeholder is needed because the log handler takes the callback store and the callback
    // store takes the log handler, so neither field could otherwise be assigned first.
    this.providesCallbackStoreProvider = new DelegateFactory<ICallbackStore>();

    this.providesConfigStoreProvider = DoubleCheck.provider(SdkModule_ProvidesConfigStoreFactory.create(sdkModuleParam));

    this.providesLocationStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLocationStoreFactory.create(sdkModuleParam, providesDefaultSharedPrefsProvider, provideEventBusProvider));

    this.providesAppLifecycleObserverProvider = DoubleCheck.provider(SdkModule_ProvidesAppLifecycleObserverFactory.create(sdkModuleParam, provideFutureEventBusProvider));

    this.providesDeviceIDProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDFactory.create(sdkModuleParam, providesAppConfigProvider));

    this.providesBatteryInfoProvider = DoubleCheck.provider(SdkModule_ProvidesBatteryInfoFactory.create(sdkModuleParam, providesAppConfigProvider));

    this.providesSystemInfoProvider = DoubleCheck.provider(SdkModule_ProvidesSystemInfoFactory.create(sdkModuleParam, providesDeviceIDProvider, providesBatteryInfoProvider));

    // The still-empty placeholder is passed in here; since no get runs during wiring, it only has
    // to be filled before inject resolves anything.
    this.providesLogHandlerProvider = DoubleCheck.provider(SdkModule_ProvidesLogHandlerFactory.create(sdkModuleParam, providesCallbackStoreProvider, providesConfigStoreProvider, providesLocationStoreProvider, providesAppLifecycleObserverProvider, providesSystemInfoProvider));

    // Attaches the real, memoized callback store behind the placeholder. setDelegate throws
    // IllegalStateException if the placeholder already has a delegate, so this must run exactly
    // once. The log handler and every later consumer reach the same callback store through the
    // placeholder.
    DelegateFactory.setDelegate(providesCallbackStoreProvider, DoubleCheck.provider(SdkModule_ProvidesCallbackStoreFactory.create(sdkModuleParam, providesLogHandlerProvider)));

    // The flow use case draws on the future bus, app state, session store, callback store and log
    // handler, all of them assigned above.
    this.providesVelveTecFlowUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesVelveTecFlowUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesAppStateProvider, providesSessionStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider));

    // The network chain runs in this order: an auth provider from the session and config stores,
    // then Retrofit with the plain bus, auth provider, auth status checker and config store, then
    // a wrapper around that Retrofit, then the API network client built on the wrapper.
    this.providesAuthProvider = DoubleCheck.provider(SdkModule_ProvidesAuthProviderFactory.create(sdkModuleParam, providesSessionStoreProvider, providesConfigStoreProvider));

    this.providesAuthStatusCheckerProvider = DoubleCheck.provider(SdkModule_ProvidesAuthStatusCheckerFactory.create(sdkModuleParam, provideEventBusProvider));

    this.providesRetrofitProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitFactory.create(sdkModuleParam, provideEventBusProvider, providesAuthProvider, providesAuthStatusCheckerProvider, providesConfigStoreProvider));

    // The wrapper is shared, so the network client and the injected AWGeolocation receive the same
    // RetrofitWrapper object.
    this.providesRetrofitWrapperProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitWrapperFactory.create(sdkModuleParam, providesRetrofitProvider));

    this.providesGeolocationApiNetworkClientProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationApiNetworkClientFactory.create(sdkModuleParam, provideEventBusProvider, providesRetrofitWrapperProvider));

    // The license store, license name store, date helper and config store are built from the
    // module alone, with no provider inputs.
    this.providesLicenseStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseStoreFactory.create(sdkModuleParam));

    this.providesIRegionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesIRegionStoreFactory.create(sdkModuleParam, provideEventBusProvider));

    this.providesProductStoreProvider = DoubleCheck.provider(SdkModule_ProvidesProductStoreFactory.create(sdkModuleParam, provideEventBusProvider));

    // The license use case pairs the network client with the license, session, region, product and
    // callback stores, the future bus and the log handler.
    this.providesVelveTecLicenseUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesVelveTecLicenseUseCaseFactory.create(sdkModuleParam, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesLicenseStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider));

    this.providesLicenseNameStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseNameStoreFactory.create(sdkModuleParam));

    this.providesDateHelperProvider = DoubleCheck.provider(SdkModule_ProvidesDateHelperFactory.create(sdkModuleParam));

    // The location use case takes eleven providers, and all of them are assigned above; this is
    // why it comes after the license name store and date helper.
    this.providesVelveTecLocationUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesVelveTecLocationUseCaseFactory.create(sdkModuleParam, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesDateHelperProvider, providesLocationStoreProvider, providesLicenseNameStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLicenseStoreProvider, providesLogHandlerProvider));

    this.providesRetryCounterProvider = DoubleCheck.provider(SdkModule_ProvidesRetryCounterFactory.create(sdkModuleParam));

    // The threshold policy is built on the shared retry counter. The failure use case is built on
    // that policy plus the region, product, session, callback and license stores and the future
    // bus.
    this.providesGeolocationThresholdPolicyProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationThresholdPolicyFactory.create(sdkModuleParam, providesRetryCounterProvider));

    this.providesGeolocationFailureUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationFailureUseCaseFactory.create(sdkModuleParam, provideFutureEventBusProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesSessionStoreProvider, providesGeolocationThresholdPolicyProvider, providesCallbackStoreProvider, providesLicenseStoreProvider));

    // Three distinct buses are wired. The sticky bus goes only to the request queue use case and
    // the VelveTec API. The future bus goes to the use cases, listeners and lifecycle observer.
    // The plain bus goes to stores and networking.
    this.providesStickyEventBusProvider = DoubleCheck.provider(EventBusModule_ProvidesStickyEventBusFactory.create(eventBusModuleParam));

    // The request queue use case takes only the sticky bus and the log handler.
    this.providesVelveTecRequestQueueUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesVelveTecRequestQueueUseCaseFactory.create(sdkModuleParam, providesStickyEventBusProvider, providesLogHandlerProvider));

    // The external IP use case is supplied by the VelveTecModule, not the SdkModule, yet it reuses
    // the location store, region store, network client and log handler wired from the SdkModule.
    this.providesExternalIPAddressUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesExternalIPAddressUseCaseFactory.create(velveTecModuleParam, provideFutureEventBusProvider, providesLocationStoreProvider, providesIRegionStoreProvider, providesGeolocationApiNetworkClientProvider, providesLogHandlerProvider));

    this.providesVelveTecStopListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecStopListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));

    this.providesVelveTecListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));

    this.providesVelveTecDeviceListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecDeviceListenerFactory.create(velveTecModuleParam, provideFutureEventBusProvider));

    // The three VelveTec listeners are assigned first because this binding takes all of them,
    // together with the sticky bus, callback store, app config and log handler.
    this.provideVelveTecAPIProvider = DoubleCheck.provider(VelveTecModule_ProvideVelveTecAPIFactory.create(velveTecModuleParam, providesStickyEventBusProvider, providesVelveTecStopListenerProvider, providesVelveTecListenerProvider, providesVelveTecDeviceListenerProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider));

    // The connectivity manager also comes from the VelveTecModule and needs the future bus and app
    // config.
    this.providesDeviceConnectivityManagerProvider = DoubleCheck.provider(VelveTecModule_ProvidesDeviceConnectivityManagerFactory.create(velveTecModuleParam, provideFutureEventBusProvider, providesAppConfigProvider));

    // The process Lifecycle and the main Handler have no inputs and are read only during
    // injection.
    this.providesProcessLifecycleProvider = DoubleCheck.provider(SdkModule_ProvidesProcessLifecycleFactory.create(sdkModuleParam));

    this.providesMainHandlerProvider = DoubleCheck.provider(SdkModule_ProvidesMainHandlerFactory.create(sdkModuleParam));
  }

  // This is the entry point for building a component, since the Builder constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AWGeolocation awGeolocation) {
    injectAWGeolocation(awGeolocation);
  }

  @CanIgnoreReturnValue
  private AWGeolocation injectAWGeolocation(AWGeolocation instance) {
    // The first get here builds the flow use case and, through it, the log handler, callback
    // store, session store and its other inputs. Later calls, such as the one for the log handler,
    // return those objects already built instead of new ones.
    AWGeolocation_MembersInjector.injectFlowUseCase(instance, providesVelveTecFlowUseCaseProvider.get());
    AWGeolocation_MembersInjector.injectLicenseUseCase(instance, providesVelveTecLicenseUseCaseProvider.get());
    AWGeolocation_MembersInjector.injectLicenseNameStore(instance, providesLicenseNameStoreProvider.get());
    AWGeolocation_MembersInjector.injectAppConfig(instance, providesAppConfigProvider.get());
    AWGeolocation_MembersInjector.injectLogHandler(instance, providesLogHandlerProvider.get());
    AWGeolocation_MembersInjector.injectLocationUseCase(instance, providesVelveTecLocationUseCaseProvider.get());
    AWGeolocation_MembersInjector.injectFailureUseCase(instance, providesGeolocationFailureUseCaseProvider.get());
    AWGeolocation_MembersInjector.injectRequestQueueUseCase(instance, providesVelveTecRequestQueueUseCaseProvider.get());
    AWGeolocation_MembersInjector.injectExternalIPAddressUseCase(instance, providesExternalIPAddressUseCaseProvider.get());
    // The plain EventBus goes in here, the same instance that was given to the stores, Retrofit
    // and the network client.
    AWGeolocation_MembersInjector.injectBus(instance, provideEventBusProvider.get());
    // Resolving the API on first use also builds its three listeners and the sticky bus, if they
    // do not exist yet.
    AWGeolocation_MembersInjector.injectVelveTecAPI(instance, provideVelveTecAPIProvider.get());
    AWGeolocation_MembersInjector.injectSessionStore(instance, providesSessionStoreProvider.get());
    AWGeolocation_MembersInjector.injectRetrofitWrapper(instance, providesRetrofitWrapperProvider.get());
    AWGeolocation_MembersInjector.injectCallbackStore(instance, providesCallbackStoreProvider.get());
    AWGeolocation_MembersInjector.injectRegionStore(instance, providesIRegionStoreProvider.get());
    AWGeolocation_MembersInjector.injectProductStore(instance, providesProductStoreProvider.get());
    AWGeolocation_MembersInjector.injectDeviceConnectivityManager(instance, providesDeviceConnectivityManagerProvider.get());
    AWGeolocation_MembersInjector.injectLocationStore(instance, providesLocationStoreProvider.get());
    AWGeolocation_MembersInjector.injectLicenseStore(instance, providesLicenseStoreProvider.get());
    AWGeolocation_MembersInjector.injectConfigStore(instance, providesConfigStoreProvider.get());
    AWGeolocation_MembersInjector.injectLifecycleObserver(instance, providesAppLifecycleObserverProvider.get());
    AWGeolocation_MembersInjector.injectProcessLifecycle(instance, providesProcessLifecycleProvider.get());
    AWGeolocation_MembersInjector.injectMainHandler(instance, providesMainHandlerProvider.get());
    return instance;
  }

  // Collects the three modules. Each setter can be called more than once, and the last value is
  // kept.
  public static final class Builder {
    private SdkModule sdkModule;

    private VelveTecModule velveTecModule;

    private EventBusModule eventBusModule;

    private Builder() {
    }

    public Builder sdkModule(SdkModule sdkModule) {
      // A null module is rejected here with a NullPointerException, before build runs.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Builder velveTecModule(VelveTecModule velveTecModule) {
      this.velveTecModule = Preconditions.checkNotNull(velveTecModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    /**
     * Throws IllegalStateException if sdkModule was never set. The VelveTec and event bus modules
     * are created with their no-arg constructors when absent.
     */
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // Each build that lacks these modules creates fresh module objects, so two components built
      // this way do not share module instances.
      if (velveTecModule == null) {
        this.velveTecModule = new VelveTecModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      return new DaggerSdkComponent(sdkModule, velveTecModule, eventBusModule);
    }
  }
}
