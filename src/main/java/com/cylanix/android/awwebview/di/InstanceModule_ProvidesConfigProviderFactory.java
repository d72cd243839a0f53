/*
 * Supplies the IConfigProvider, which needs no inputs, so the factory holds only the module and
 * get() simply delegates to InstanceModule.providesConfigProvider through the static helper.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceModule_ProvidesConfigProviderFactory implements Factory<IConfigProvider> {
  private final InstanceModule module;

  public InstanceModule_ProvidesConfigProviderFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IConfigProvider get() {
    return providesConfigProvider(module);
  }

  public static InstanceModule_ProvidesConfigProviderFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesConfigProviderFactory(module);
  }

  public static IConfigProvider providesConfigProvider(InstanceModule instance) {
    // If the module returns null for the config provider, this throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.providesConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
