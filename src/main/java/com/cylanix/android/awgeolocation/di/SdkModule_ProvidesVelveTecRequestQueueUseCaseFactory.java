/*
 * Builds VelveTecRequestQueueUseCase by giving SdkModule a StickyEventBus and a log handler, both
 * read from providers when get() runs. With only two inputs it is the narrowest use-case binding
 * in this package. Like the others, it reruns the module on every get().
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.usecases.VelveTecRequestQueueUseCase;
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VelveTecRequestQueueUseCase. It takes a StickyEventBus, while the flow, license and
 * location use cases take a FutureEventBus, so the two bus types cannot be swapped here.
 */
@DaggerGenerated
public final class SdkModule_ProvidesVelveTecRequestQueueUseCaseFactory implements Factory<VelveTecRequestQueueUseCase> {
  private final SdkModule module;

  private final Provider<StickyEventBus> stickyEventBusProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesVelveTecRequestQueueUseCaseFactory(SdkModule module,
      Provider<StickyEventBus> stickyEventBusProvider, Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.stickyEventBusProvider = stickyEventBusProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public VelveTecRequestQueueUseCase get() {
    // The sticky bus is fetched before the log handler; if either provider throws, the module is
    // never called.
    return providesVelveTecRequestQueueUseCase(module, stickyEventBusProvider.get(), logHandlerProvider.get());
  }

  public static SdkModule_ProvidesVelveTecRequestQueueUseCaseFactory create(SdkModule module,
      Provider<StickyEventBus> stickyEventBusProvider, Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesVelveTecRequestQueueUseCaseFactory(module, stickyEventBusProvider, logHandlerProvider);
  }

  /**
   * A null from the module throws NullPointerException, so callers of this static path also
   * receive a non-null use case.
   */
  public static VelveTecRequestQueueUseCase providesVelveTecRequestQueueUseCase(SdkModule instance,
      StickyEventBus stickyEventBus, ILogHandler logHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesVelveTecRequestQueueUseCase(stickyEventBus, logHandler));
  }
}
