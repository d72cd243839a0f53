/*
 * Supplies the general CoroutineScope from CoroutineModule as a dependency-graph Factory. get()
 * goes through the static helper, which calls providesCoroutineScope() on the module and throws
 * instead of returning null.
 */
package com.cylanix.core.libs.accountsession.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoroutineModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * Module whose method builds the scope. Every get() calls that method again, so this factory
   * keeps no scope between calls.
   */
  private final CoroutineModule module;

  public CoroutineModule_ProvidesCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(module);
  }

  public static CoroutineModule_ProvidesCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCoroutineScope(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineScope());
  }
}
