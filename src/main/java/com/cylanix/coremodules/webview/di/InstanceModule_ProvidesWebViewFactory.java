/*
 * Hands Dagger the ICoreWebView that InstanceModule builds, marking the binding with InstanceScope
 * through ScopeMetadata. get() keeps no cache of its own and calls the module on every call.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
public final class InstanceModule_ProvidesWebViewFactory implements Factory<ICoreWebView> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWebViewFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebView get() {
    return providesWebView(module);
  }

  public static InstanceModule_ProvidesWebViewFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesWebViewFactory(module);
  }

  public static ICoreWebView providesWebView(InstanceModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebView());
  }
}
