/*
 * Exposes the WeakReference<Context> that InstanceModule.providesWeakContext returns. There are no
 * other dependencies, so get() just forwards the module to the static method, which rejects a null
 * reference.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class InstanceModule_ProvidesWeakContextFactory
    implements Factory<WeakReference<Context>> {
  private final InstanceModule module;

  public InstanceModule_ProvidesWeakContextFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public WeakReference<Context> get() {
    return providesWeakContext(module);
  }

  public static InstanceModule_ProvidesWeakContextFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesWeakContextFactory(module);
  }

  public static WeakReference<Context> providesWeakContext(InstanceModule instance) {
    // Only the WeakReference itself is checked; its referent may still be null once collected.
    return Preconditions.checkNotNull(
        instance.providesWeakContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
