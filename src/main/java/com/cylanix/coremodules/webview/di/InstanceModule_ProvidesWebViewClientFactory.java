/*
 * Supplies a CoreWebViewClient by resolving an ICoreWebViewClientHandler and passing it to
 * InstanceModule.providesWebViewClient. The get() method resolves the handler on every call and
 * goes through the static helper, which rejects a null client.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewClient;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesWebViewClientFactory implements Factory<CoreWebViewClient> {
  private final InstanceModule module;

  /**
   * Holds the provider rather than a handler, so the handler is not created until get() is called.
   */
  private final Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider;

  public InstanceModule_ProvidesWebViewClientFactory(InstanceModule module,
      Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider) {
    this.module = module;
    this.coreWebViewClientHandlerProvider = coreWebViewClientHandlerProvider;
  }

  @Override
  public CoreWebViewClient get() {
    // Each call resolves the handler and calls the module again, so two calls to get() give two
    // calls to the module method.
    return providesWebViewClient(module, coreWebViewClientHandlerProvider.get());
  }

  public static InstanceModule_ProvidesWebViewClientFactory create(InstanceModule module,
      Provider<ICoreWebViewClientHandler> coreWebViewClientHandlerProvider) {
    return new InstanceModule_ProvidesWebViewClientFactory(module, coreWebViewClientHandlerProvider);
  }

  public static CoreWebViewClient providesWebViewClient(InstanceModule instance,
      ICoreWebViewClientHandler coreWebViewClientHandler) {
    // A null CoreWebViewClient from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewClient(coreWebViewClientHandler));
  }
}
