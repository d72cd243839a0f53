package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.navigator.INavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesNavigatorFactory implements Factory<INavigator> {
  private final AppModule module;

  public AppModule_ProvidesNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public INavigator get() {
    return providesNavigator(module);
  }

  public static AppModule_ProvidesNavigatorFactory create(AppModule module) {
    return new AppModule_ProvidesNavigatorFactory(module);
  }

  public static INavigator providesNavigator(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator());
  }
}
