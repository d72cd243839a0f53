/*
 * Supplies an ICoreWebView by calling InstanceModule.providesICoreWebView, which takes no
 * arguments. The result is null-checked.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreWebView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesICoreWebViewFactory implements Factory<ICoreWebView> {
  private final InstanceModule module;

  public InstanceModule_ProvidesICoreWebViewFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebView get() {
    // Delegates on each call with no caching, so how many instances exist depends on the module
    // method.
    return providesICoreWebView(module);
  }

  public static InstanceModule_ProvidesICoreWebViewFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesICoreWebViewFactory(module);
  }

  public static ICoreWebView providesICoreWebView(InstanceModule instance) {
    // checkNotNullFromProvides rejects a null web view with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebView());
  }
}
