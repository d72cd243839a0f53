package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.core.api.DeprecationNetworkClient;
import com.cylanix.sportsbook.packages.PackageHelper;
import com.cylanix.sportsbook.updates.DeprecationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the deprecation check over its network client and the installed packages.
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
public final class FlavourConfigModule_ProvideDeprecationUseCaseFactory implements Factory<DeprecationUseCase> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<DeprecationNetworkClient> deprecationNetworkClientProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  public FlavourConfigModule_ProvideDeprecationUseCaseFactory(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<DeprecationNetworkClient> deprecationNetworkClientProvider, Provider<PackageHelper> packageHelperProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.deprecationNetworkClientProvider = deprecationNetworkClientProvider;
    this.packageHelperProvider = packageHelperProvider;
  }

  @Override
  public DeprecationUseCase get() {
    return provideDeprecationUseCase(module, busProvider.get(), deprecationNetworkClientProvider.get(), packageHelperProvider.get());
  }

  public static FlavourConfigModule_ProvideDeprecationUseCaseFactory create(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<DeprecationNetworkClient> deprecationNetworkClientProvider, Provider<PackageHelper> packageHelperProvider) {
    return new FlavourConfigModule_ProvideDeprecationUseCaseFactory(module, busProvider, deprecationNetworkClientProvider, packageHelperProvider);
  }

  public static DeprecationUseCase provideDeprecationUseCase(FlavourConfigModule instance, FutureEventBus bus, DeprecationNetworkClient deprecationNetworkClient, PackageHelper packageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecationUseCase(bus, deprecationNetworkClient, packageHelper));
  }
}
