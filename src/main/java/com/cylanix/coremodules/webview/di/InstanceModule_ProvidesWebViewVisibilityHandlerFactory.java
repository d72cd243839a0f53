/*
 * Supplies an ICoreWebViewVisibilityHandler from InstanceModule.providesWebViewVisibilityHandler,
 * which takes no dependencies. The result is routed through a static helper that rejects null.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesWebViewVisibilityHandlerFactory implements Factory<ICoreWebViewVisibilityHandler> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWebViewVisibilityHandlerFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewVisibilityHandler get() {
    // Calls the module method on every get(), because this class keeps no instance of its own.
    return providesWebViewVisibilityHandler(module);
  }

  public static InstanceModule_ProvidesWebViewVisibilityHandlerFactory create(
      InstanceModule module) {
    return new InstanceModule_ProvidesWebViewVisibilityHandlerFactory(module);
  }

  public static ICoreWebViewVisibilityHandler providesWebViewVisibilityHandler(
      InstanceModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewVisibilityHandler());
  }
}
