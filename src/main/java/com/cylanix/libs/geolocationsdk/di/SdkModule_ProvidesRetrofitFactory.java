/*
 * Builds the Retrofit instance by resolving an event bus, auth provider, auth status checker and
 * config store, then passing them to SdkModule.providesRetrofit. Construction only stores the
 * providers. Each get resolves all four and builds a new Retrofit, and the shared static method
 * rejects a null result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBus;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final SdkModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Despite the name lacking a Provider suffix, this holds a Provider of IAuthProvider, and get
   * calls it to obtain the instance.
   */
  private final Provider<IAuthProvider> authProvider;

  private final Provider<GeoUtilsAuthStatusChecker> authStatusCheckerProvider;

  private final Provider<IConfigStore> configStoreProvider;

  public SdkModule_ProvidesRetrofitFactory(SdkModule module, Provider<EventBus> eventBusProvider,
      Provider<IAuthProvider> authProvider,
      Provider<GeoUtilsAuthStatusChecker> authStatusCheckerProvider,
      Provider<IConfigStore> configStoreProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.authProvider = authProvider;
    this.authStatusCheckerProvider = authStatusCheckerProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public Retrofit get() {
    // The four dependencies are resolved in argument order on every call, so a new Retrofit is
    // built each time unless an outer scoped wrapper caches it.
    return providesRetrofit(module, eventBusProvider.get(), authProvider.get(), authStatusCheckerProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesRetrofitFactory create(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<IAuthProvider> authProvider,
      Provider<GeoUtilsAuthStatusChecker> authStatusCheckerProvider,
      Provider<IConfigStore> configStoreProvider) {
    return new SdkModule_ProvidesRetrofitFactory(module, eventBusProvider, authProvider, authStatusCheckerProvider, configStoreProvider);
  }

  public static Retrofit providesRetrofit(SdkModule instance, EventBus eventBus,
      IAuthProvider authProvider, GeoUtilsAuthStatusChecker authStatusChecker,
      IConfigStore configStore) {
    // A null Retrofit from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(eventBus, authProvider, authStatusChecker, configStore));
  }
}
