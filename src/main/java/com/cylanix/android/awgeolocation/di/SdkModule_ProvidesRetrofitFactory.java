/*
 * Supplies a Retrofit instance by resolving an EventBus, an IAuthProvider, a
 * GeoUtilsAuthStatusChecker and an IConfigStore and handing them to the SdkModule provides method.
 * get resolves all four providers in argument order on every call and passes them straight
 * through. The static method throws NullPointerException if the module returns null.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.android.awgeolocation.utils.GeoUtilsAuthStatusChecker;
import com.cylanix.android.awsdkutils.eventbus.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class SdkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final SdkModule module;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Despite the name, this holds a Provider of IAuthProvider, which get calls to obtain the auth
   * provider instance.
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

  /**
   * Every call builds its inputs afresh and asks the module for a Retrofit, so any sharing of a
   * single client depends on the providers and the module, not on this class.
   */
  @Override
  public Retrofit get() {
    return providesRetrofit(module, eventBusProvider.get(), authProvider.get(), authStatusCheckerProvider.get(), configStoreProvider.get());
  }

  public static SdkModule_ProvidesRetrofitFactory create(SdkModule module,
      Provider<EventBus> eventBusProvider, Provider<IAuthProvider> authProvider,
      Provider<GeoUtilsAuthStatusChecker> authStatusCheckerProvider,
      Provider<IConfigStore> configStoreProvider) {
    return new SdkModule_ProvidesRetrofitFactory(module, eventBusProvider, authProvider, authStatusCheckerProvider, configStoreProvider);
  }

  /**
   * The module method receives the arguments in this order: event bus, auth provider, status
   * checker, config store.
   */
  public static Retrofit providesRetrofit(SdkModule instance, EventBus eventBus,
      IAuthProvider authProvider, GeoUtilsAuthStatusChecker authStatusChecker,
      IConfigStore configStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(eventBus, authProvider, authStatusChecker, configStore));
  }
}
