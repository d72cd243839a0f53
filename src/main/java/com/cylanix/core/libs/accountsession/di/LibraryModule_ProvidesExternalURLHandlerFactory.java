/*
 * Supplies an IExternalURLHandler by passing the ICoreIoC obtained from an injected Provider into
 * LibraryModule.providesExternalURLHandler. get resolves the provider and forwards to the static
 * method, which also serves callers that already hold an ICoreIoC.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesExternalURLHandlerFactory implements Factory<IExternalURLHandler> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  public LibraryModule_ProvidesExternalURLHandlerFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
  }

  @Override
  public IExternalURLHandler get() {
    // The ICoreIoC is fetched on every get, so the handler is built with whatever instance the
    // provider yields at that moment.
    return providesExternalURLHandler(module, coreIoCProvider.get());
  }

  public static LibraryModule_ProvidesExternalURLHandlerFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider) {
    return new LibraryModule_ProvidesExternalURLHandlerFactory(module, coreIoCProvider);
  }

  public static IExternalURLHandler providesExternalURLHandler(LibraryModule instance,
      ICoreIoC coreIoC) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesExternalURLHandler(coreIoC));
  }
}
