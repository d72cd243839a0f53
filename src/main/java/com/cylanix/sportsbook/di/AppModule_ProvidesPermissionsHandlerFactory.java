package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.config.AppStateProvider;
import com.cylanix.sportsbook.permissions.PermissionsHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesPermissionsHandlerFactory implements Factory<PermissionsHandler> {
  private final AppModule module;

  private final Provider<AppStateProvider> appStateProviderProvider;

  public AppModule_ProvidesPermissionsHandlerFactory(AppModule module,
      Provider<AppStateProvider> appStateProviderProvider) {
    this.module = module;
    this.appStateProviderProvider = appStateProviderProvider;
  }

  @Override
  public PermissionsHandler get() {
    return providesPermissionsHandler(module, appStateProviderProvider.get());
  }

  public static AppModule_ProvidesPermissionsHandlerFactory create(AppModule module,
      Provider<AppStateProvider> appStateProviderProvider) {
    return new AppModule_ProvidesPermissionsHandlerFactory(module, appStateProviderProvider);
  }

  public static PermissionsHandler providesPermissionsHandler(AppModule instance, AppStateProvider appStateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionsHandler(appStateProvider));
  }
}
