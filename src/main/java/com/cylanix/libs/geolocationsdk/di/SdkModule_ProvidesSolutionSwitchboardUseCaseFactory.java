/*
 * Builds a SolutionSwitchboardUseCase for Dagger's Factory contract. It holds one SdkModule and
 * nine providers, and each get() pulls one instance from every provider and hands them to the
 * module's providesSolutionSwitchboardUseCase. The static create method just calls the
 * constructor. The static providesSolutionSwitchboardUseCase lets callers that already hold the
 * dependencies skip the providers. Nothing is cached, so every get() builds a new use case; any
 * single instance per SdkScope has to come from whoever holds this factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the scope name as a plain string; it has no effect on what get() does.
 */
@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SdkModule_ProvidesSolutionSwitchboardUseCaseFactory implements Factory<SolutionSwitchboardUseCase> {
    // The module does the actual construction. The same module instance is reused on every get(),
    // so any state it keeps is shared by all use cases built here.
    private final SdkModule module;

    // Each provider is asked for a value on every get(), so a provider that is not itself scoped
    // hands a new dependency to each new use case.
    private final Provider<IGeolocationApiNetworkClient> apiClientProvider;

    private final Provider<FutureEventBus> futureEventBusProvider;

    private final Provider<ICallbackStore> callbackStoreProvider;

    private final Provider<ILogHandler> logHandlerProvider;

    private final Provider<ISDKStateManager> sdkStateManagerProvider;

    private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

    private final Provider<IConfigStore> configStoreProvider;

    private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

    private final Provider<IRadarManager> radarManagerProvider;

    // Arguments are stored exactly as given, with no null checks. A null provider only fails
    // later, with a NullPointerException on the first get().
    public SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(SdkModule module,
            Provider<IGeolocationApiNetworkClient> apiClientProvider,
            Provider<FutureEventBus> futureEventBusProvider,
            Provider<ICallbackStore> callbackStoreProvider,
            Provider<ILogHandler> logHandlerProvider,
            Provider<ISDKStateManager> sdkStateManagerProvider,
            Provider<ISolutionParametersStore> solutionParametersStoreProvider,
            Provider<IConfigStore> configStoreProvider,
            Provider<IFeatureFlagManager> featureFlagManagerProvider,
            Provider<IRadarManager> radarManagerProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.futureEventBusProvider = futureEventBusProvider;
        this.callbackStoreProvider = callbackStoreProvider;
        this.logHandlerProvider = logHandlerProvider;
        this.sdkStateManagerProvider = sdkStateManagerProvider;
        this.solutionParametersStoreProvider = solutionParametersStoreProvider;
        this.configStoreProvider = configStoreProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.radarManagerProvider = radarManagerProvider;
    }

    @Override
    public SolutionSwitchboardUseCase get() {
        // Java evaluates arguments left to right, so the providers are queried in this order
        // before the module runs. If one throws, the providers after it are never called and no
        // use case is built.
        return providesSolutionSwitchboardUseCase(module, apiClientProvider.get(), futureEventBusProvider.get(), callbackStoreProvider.get(), logHandlerProvider.get(), sdkStateManagerProvider.get(), solutionParametersStoreProvider.get(), configStoreProvider.get(), featureFlagManagerProvider.get(), radarManagerProvider.get());
    }

    public static SdkModule_ProvidesSolutionSwitchboardUseCaseFactory create(SdkModule module,
            Provider<IGeolocationApiNetworkClient> apiClientProvider,
            Provider<FutureEventBus> futureEventBusProvider,
            Provider<ICallbackStore> callbackStoreProvider,
            Provider<ILogHandler> logHandlerProvider,
            Provider<ISDKStateManager> sdkStateManagerProvider,
            Provider<ISolutionParametersStore> solutionParametersStoreProvider,
            Provider<IConfigStore> configStoreProvider,
            Provider<IFeatureFlagManager> featureFlagManagerProvider,
            Provider<IRadarManager> radarManagerProvider) {
        return new SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(module, apiClientProvider, futureEventBusProvider, callbackStoreProvider, logHandlerProvider, sdkStateManagerProvider, solutionParametersStoreProvider, configStoreProvider, featureFlagManagerProvider, radarManagerProvider);
    }

    // Every dependency is passed straight through in the module method's parameter order. The
    // parameter types are all different, so reordering them would break compilation rather than
    // silently mix values up.
    public static SolutionSwitchboardUseCase providesSolutionSwitchboardUseCase(SdkModule instance,
            IGeolocationApiNetworkClient apiClient, FutureEventBus futureEventBus,
            ICallbackStore callbackStore, ILogHandler logHandler, ISDKStateManager sdkStateManager,
            ISolutionParametersStore solutionParametersStore, IConfigStore configStore,
            IFeatureFlagManager featureFlagManager, IRadarManager radarManager) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException here instead of passing null to callers; otherwise the value is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.providesSolutionSwitchboardUseCase(apiClient, futureEventBus, callbackStore, logHandler, sdkStateManager, solutionParametersStore, configStore, featureFlagManager, radarManager));
    }
}
