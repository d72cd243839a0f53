/*
 * Dagger factory that produces an IWebResourceResponseProvider straight from InstanceModule, with
 * no other dependencies. Each get() calls the module method again and checks its result for null.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.tools.IWebResourceResponseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceModule_ProvidesWebResourceResponseProviderFactory implements Factory<IWebResourceResponseProvider> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWebResourceResponseProviderFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IWebResourceResponseProvider get() {
    return providesWebResourceResponseProvider(module);
  }

  public static InstanceModule_ProvidesWebResourceResponseProviderFactory create(
      InstanceModule module) {
    return new InstanceModule_ProvidesWebResourceResponseProviderFactory(module);
  }

  public static IWebResourceResponseProvider providesWebResourceResponseProvider(
      InstanceModule instance) {
    // A null return from the module method throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesWebResourceResponseProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
