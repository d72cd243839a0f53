/*
 * Hands out the Context returned by InstanceModule.providesContext. It has no dependencies, so
 * get() just calls that method through the static helper.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceModule_ProvidesContextFactory implements Factory<Context> {
  private final InstanceModule module;

  public InstanceModule_ProvidesContextFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static InstanceModule_ProvidesContextFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(InstanceModule instance) {
    // If the module yields null, checkNotNull throws instead of giving dependents a null Context.
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
