/*
 * Hands out the WeakReference<IAWWebView> from InstanceModule.providesWebView. Several factories
 * in this package take this reference type as input, including the policy, use-case and payments
 * scheme-module factories.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IAWWebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class InstanceModule_ProvidesWebViewFactory
    implements Factory<WeakReference<IAWWebView>> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWebViewFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<IAWWebView> get() {
    return providesWebView(module);
  }

  public static InstanceModule_ProvidesWebViewFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesWebViewFactory(module);
  }

  public static WeakReference<IAWWebView> providesWebView(InstanceModule instance) {
    // Only the reference is checked for null; the web view it points to can still be collected,
    // after which get() on the reference returns null.
    return Preconditions.checkNotNull(
        instance.providesWebView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
