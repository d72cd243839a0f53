/*
 * Supplies an IRandomNumberFactory from InstanceModule.providesRandomNumberFactory, which takes no
 * arguments. get() and the static method therefore differ only in where the module comes from.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.tools.IRandomNumberFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceModule_ProvidesRandomNumberFactoryFactory
    implements Factory<IRandomNumberFactory> {
  private final InstanceModule module;

  public InstanceModule_ProvidesRandomNumberFactoryFactory(
      InstanceModule module) {
    this.module = module;
  }

  @Override
  public IRandomNumberFactory get() {
    return providesRandomNumberFactory(module);
  }

  public static InstanceModule_ProvidesRandomNumberFactoryFactory create(
      InstanceModule module) {
    return new InstanceModule_ProvidesRandomNumberFactoryFactory(module);
  }

  public static IRandomNumberFactory providesRandomNumberFactory(
      InstanceModule instance) {
    // Each call reaches the module again; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesRandomNumberFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
