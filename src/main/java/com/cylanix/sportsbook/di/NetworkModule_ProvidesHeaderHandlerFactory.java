/*
 * Dagger factory that builds a HeaderHandler. get() takes a PXFDManager from its provider and
 * passes it to NetworkModule.providesHeaderHandler, and a null result from that module method
 * throws.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.core.api.HeaderHandler;
import com.cylanix.sportsbook.core.api.evreren.PXFDManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkModule_ProvidesHeaderHandlerFactory implements Factory<HeaderHandler> {
  private final NetworkModule module;

  private final Provider<PXFDManager> pxManagerProvider;

  public NetworkModule_ProvidesHeaderHandlerFactory(NetworkModule module,
      Provider<PXFDManager> pxManagerProvider) {
    this.module = module;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public HeaderHandler get() {
    // The manager is fetched on each get() rather than once in the constructor, so the provider's
    // scoping decides whether handlers share one manager.
    return providesHeaderHandler(module, pxManagerProvider.get());
  }

  public static NetworkModule_ProvidesHeaderHandlerFactory create(NetworkModule module,
      Provider<PXFDManager> pxManagerProvider) {
    return new NetworkModule_ProvidesHeaderHandlerFactory(module, pxManagerProvider);
  }

  public static HeaderHandler providesHeaderHandler(NetworkModule instance, PXFDManager pxManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesHeaderHandler(pxManager));
  }
}
