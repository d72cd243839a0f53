/*
 * Adapts InstanceModule.provideProveManager into a Factory so the instance component can wrap it
 * in DoubleCheck; each get calls the module again.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awprove.ProveManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceModule_ProvideProveManagerFactory implements Factory<ProveManager> {
  private final InstanceModule module;

  public InstanceModule_ProvideProveManagerFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ProveManager get() {
    return provideProveManager(module);
  }

  public static InstanceModule_ProvideProveManagerFactory create(InstanceModule module) {
    return new InstanceModule_ProvideProveManagerFactory(module);
  }

  public static ProveManager provideProveManager(InstanceModule instance) {
    // A null from the module throws NullPointerException with this message instead of yielding a
    // null ProveManager.
    return Preconditions.checkNotNull(instance.provideProveManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
