/*
 * Supplies an ICallbackStore built by SdkModule.providesCallbackStore from an ILogHandler that a
 * provider hands over at get() time.
 */
package com.cylanix.android.awgeolocation.di;

import com.cylanix.android.awgeolocation.logging.ILogHandler;
import com.cylanix.android.awgeolocation.store.ICallbackStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkModule_ProvidesCallbackStoreFactory implements Factory<ICallbackStore> {
  private final SdkModule module;

  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesCallbackStoreFactory(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ICallbackStore get() {
    // Each call resolves the log handler and asks the module for a store again; this class holds
    // no result.
    return providesCallbackStore(module, logHandlerProvider.get());
  }

  public static SdkModule_ProvidesCallbackStoreFactory create(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesCallbackStoreFactory(module, logHandlerProvider);
  }

  public static ICallbackStore providesCallbackStore(SdkModule instance, ILogHandler logHandler) {
    // Throws NullPointerException when the module returns null, so injection sites never see a
    // null store.
    return Preconditions.checkNotNullFromProvides(instance.providesCallbackStore(logHandler));
  }
}
