package com.cylanix.sportsbook.di;

import com.cylanix.android.core.EventBus;
import com.cylanix.sportsbook.core.config.ConfigProvider;
import com.cylanix.sportsbook.core.data.ProductStore;
import com.cylanix.sportsbook.flows.ProductAreaUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesProductUseCaseFactory implements Factory<ProductAreaUseCase> {
  private final AppModule module;

  private final Provider<EventBus> busProvider;

  private final Provider<ProductStore> storeProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  public AppModule_ProvidesProductUseCaseFactory(AppModule module,
      Provider<EventBus> busProvider,
      Provider<ProductStore> storeProvider,
      Provider<ConfigProvider> configProviderProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.storeProvider = storeProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public ProductAreaUseCase get() {
    return providesProductUseCase(module, busProvider.get(), storeProvider.get(), configProviderProvider.get());
  }

  public static AppModule_ProvidesProductUseCaseFactory create(AppModule module,
      Provider<EventBus> busProvider,
      Provider<ProductStore> storeProvider,
      Provider<ConfigProvider> configProviderProvider) {
    return new AppModule_ProvidesProductUseCaseFactory(module, busProvider, storeProvider, configProviderProvider);
  }

  public static ProductAreaUseCase providesProductUseCase(AppModule instance, EventBus bus, ProductStore store, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductUseCase(bus, store, configProvider));
  }
}
