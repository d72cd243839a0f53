package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.behaviours.FlavourUpdateBehaviourAdapter;
import com.cylanix.sportsbook.core.updates.Updater;
import com.cylanix.sportsbook.core.updates.UpdatesPresenter;
import com.cylanix.sportsbook.updates.DeprecationUseCase;
import com.cylanix.sportsbook.updates.UpdatesHandleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the flavour's update behaviour. Unscoped: each activity's AppUpdateBehaviour gets its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlavourConfigModule_ProvidesFlavourUpdateBehaviourFactory implements Factory<FlavourUpdateBehaviourAdapter> {
  private final FlavourConfigModule module;

  private final Provider<FutureEventBus> busProvider;

  private final Provider<DeprecationUseCase> deprecationUseCaseProvider;

  private final Provider<UpdatesHandleUseCase> updatesUseCaseProvider;

  private final Provider<UpdatesPresenter> presenterProvider;

  private final Provider<Updater> updaterProvider;

  public FlavourConfigModule_ProvidesFlavourUpdateBehaviourFactory(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<DeprecationUseCase> deprecationUseCaseProvider, Provider<UpdatesHandleUseCase> updatesUseCaseProvider, Provider<UpdatesPresenter> presenterProvider, Provider<Updater> updaterProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.deprecationUseCaseProvider = deprecationUseCaseProvider;
    this.updatesUseCaseProvider = updatesUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public FlavourUpdateBehaviourAdapter get() {
    return providesFlavourUpdateBehaviour(module, busProvider.get(), deprecationUseCaseProvider.get(), updatesUseCaseProvider.get(), presenterProvider.get(), updaterProvider.get());
  }

  public static FlavourConfigModule_ProvidesFlavourUpdateBehaviourFactory create(FlavourConfigModule module, Provider<FutureEventBus> busProvider, Provider<DeprecationUseCase> deprecationUseCaseProvider, Provider<UpdatesHandleUseCase> updatesUseCaseProvider, Provider<UpdatesPresenter> presenterProvider, Provider<Updater> updaterProvider) {
    return new FlavourConfigModule_ProvidesFlavourUpdateBehaviourFactory(module, busProvider, deprecationUseCaseProvider, updatesUseCaseProvider, presenterProvider, updaterProvider);
  }

  public static FlavourUpdateBehaviourAdapter providesFlavourUpdateBehaviour(FlavourConfigModule instance, FutureEventBus bus, DeprecationUseCase deprecationUseCase, UpdatesHandleUseCase updatesUseCase, UpdatesPresenter presenter, Updater updater) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlavourUpdateBehaviour(bus, deprecationUseCase, updatesUseCase, presenter, updater));
  }
}
