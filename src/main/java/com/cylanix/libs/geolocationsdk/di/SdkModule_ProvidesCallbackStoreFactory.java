/*
 * Creates the ICallbackStore by handing the ILogHandler from its provider to the module's
 * providesCallbackStore, resolving the handler and calling the module again on every get().
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.libs.geolocationsdk.di.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesCallbackStoreFactory implements Factory<ICallbackStore> {
  private final SdkModule module;

  /**
   * The only dependency of the callback store; it is resolved lazily inside get().
   */
  private final Provider<ILogHandler> logHandlerProvider;

  public SdkModule_ProvidesCallbackStoreFactory(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    this.module = module;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ICallbackStore get() {
    return providesCallbackStore(module, logHandlerProvider.get());
  }

  public static SdkModule_ProvidesCallbackStoreFactory create(SdkModule module,
      Provider<ILogHandler> logHandlerProvider) {
    return new SdkModule_ProvidesCallbackStoreFactory(module, logHandlerProvider);
  }

  public static ICallbackStore providesCallbackStore(SdkModule instance, ILogHandler logHandler) {
    // A null from providesCallbackStore becomes a NullPointerException, so a missing store shows
    // up at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesCallbackStore(logHandler));
  }
}
