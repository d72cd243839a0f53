package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.usecase.GetAsyncValue;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesGetRemoteConfigValueFactory implements Factory<GetAsyncValue> {
  private final AppModule module;

  public AppModule_ProvidesGetRemoteConfigValueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GetAsyncValue get() {
    return providesGetRemoteConfigValue(module);
  }

  public static AppModule_ProvidesGetRemoteConfigValueFactory create(AppModule module) {
    return new AppModule_ProvidesGetRemoteConfigValueFactory(module);
  }

  public static GetAsyncValue providesGetRemoteConfigValue(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetRemoteConfigValue());
  }
}
