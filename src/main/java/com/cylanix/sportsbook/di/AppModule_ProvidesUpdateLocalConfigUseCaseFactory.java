/*
 * Adapts the AppModule method that builds an UpdateLocalConfigUseCase from a GetAsyncValue and a
 * DeviceInfo to the Factory interface a Dagger component calls. Each get() takes both dependencies
 * from their providers at that moment and passes them, with the held AppModule, to the static
 * helper. That helper rejects a null result.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.DeviceInfo;
import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here; get() keeps no instance, so reusing one
 * result depends on caching done around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppModule_ProvidesUpdateLocalConfigUseCaseFactory implements Factory<UpdateLocalConfigUseCase> {
  private final AppModule module;

  private final Provider<GetAsyncValue> configProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public AppModule_ProvidesUpdateLocalConfigUseCaseFactory(AppModule module,
      Provider<GetAsyncValue> configProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UpdateLocalConfigUseCase get() {
    // Both providers are queried on every call, config before deviceInfo, never once at
    // construction.
    return providesUpdateLocalConfigUseCase(module, configProvider.get(), deviceInfoProvider.get());
  }

  public static AppModule_ProvidesUpdateLocalConfigUseCaseFactory create(AppModule module,
      Provider<GetAsyncValue> configProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new AppModule_ProvidesUpdateLocalConfigUseCaseFactory(module, configProvider, deviceInfoProvider);
  }

  public static UpdateLocalConfigUseCase providesUpdateLocalConfigUseCase(AppModule instance,
      GetAsyncValue config, DeviceInfo deviceInfo) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLocalConfigUseCase(config, deviceInfo));
  }
}
