package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.permissions.PermissionsUseCase;
import com.cylanix.sportsbook.core.config.AppStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the permissions use case, which answers the permission checks the presenter posts.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PermissionsModule_ProvidesPermissionUseCaseFactory implements Factory<PermissionsUseCase> {
  private final PermissionsModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<AppStateProvider> appStateProvider;

  public PermissionsModule_ProvidesPermissionUseCaseFactory(PermissionsModule module, Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public PermissionsUseCase get() {
    return providesPermissionUseCase(module, busProvider.get(), appStateProvider.get());
  }

  public static PermissionsModule_ProvidesPermissionUseCaseFactory create(PermissionsModule module, Provider<FutureEventBus> busProvider, Provider<AppStateProvider> appStateProvider) {
    return new PermissionsModule_ProvidesPermissionUseCaseFactory(module, busProvider, appStateProvider);
  }

  public static PermissionsUseCase providesPermissionUseCase(PermissionsModule instance, FutureEventBus bus, AppStateProvider appState) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionUseCase(bus, appState));
  }
}
