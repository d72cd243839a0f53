package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.data.ProductStore;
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
public final class AppModule_ProvidesProductStoreFactory implements Factory<ProductStore> {
  private final AppModule module;

  public AppModule_ProvidesProductStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProductStore get() {
    return providesProductStore(module);
  }

  public static AppModule_ProvidesProductStoreFactory create(AppModule module) {
    return new AppModule_ProvidesProductStoreFactory(module);
  }

  public static ProductStore providesProductStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductStore());
  }
}
