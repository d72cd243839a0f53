package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.connectivity.NetworkUtil;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesConnectivityFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  public AppModule_ProvidesConnectivityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtil get() {
    return providesConnectivity(module);
  }

  public static AppModule_ProvidesConnectivityFactory create(AppModule module) {
    return new AppModule_ProvidesConnectivityFactory(module);
  }

  public static NetworkUtil providesConnectivity(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivity());
  }
}
