/*
 * Supplies the ManualRequestQueueUseCase from VelveTecModule, passing it a StickyEventBus and an
 * ILogHandler taken from their providers. The binding carries the same SdkScope metadata as the
 * SdkModule factories. Like those factories, it keeps no instance: each get() resolves both
 * providers and calls providesManualRequestQueueUseCase again.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class VelveTecModule_ProvidesManualRequestQueueUseCaseFactory implements Factory<ManualRequestQueueUseCase> {
  /**
   * Holds a VelveTecModule, not the SdkModule used by the other factories in this package; its
   * method builds the use case.
   */
  private final VelveTecModule module;

  private final Provider<StickyEventBus> stickyEventBusProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public VelveTecModule_ProvidesManualRequestQueueUseCaseFactory(VelveTecModule module,
      Provider<StickyEventBus> stickyEventBusProvider,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.stickyEventBusProvider = stickyEventBusProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ManualRequestQueueUseCase get() {
    // The bus is resolved before the log handler, so if the bus provider throws, the handler is
    // never requested.
    return providesManualRequestQueueUseCase(module, stickyEventBusProvider.get(), logHandlerProvider.get());
  }

  public static VelveTecModule_ProvidesManualRequestQueueUseCaseFactory create(
      VelveTecModule module, Provider<StickyEventBus> stickyEventBusProvider,
      Provider<ILogHandler> logHandlerProvider) {
    return new VelveTecModule_ProvidesManualRequestQueueUseCaseFactory(module, stickyEventBusProvider, logHandlerProvider);
  }

  public static ManualRequestQueueUseCase providesManualRequestQueueUseCase(VelveTecModule instance,
      StickyEventBus stickyEventBus, ILogHandler logHandler) {
    // A null use case is turned into a NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesManualRequestQueueUseCase(stickyEventBus, logHandler));
  }
}
