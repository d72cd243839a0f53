/*
 * Supplies the main CoroutineScope from CoroutineModule as a Factory. get() passes the stored
 * module to the static helper, which calls providesMainCoroutineScope() and fails on null.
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
public final class CoroutineModule_ProvidesMainCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesMainCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesMainCoroutineScope(module);
  }

  public static CoroutineModule_ProvidesMainCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesMainCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesMainCoroutineScope(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainCoroutineScope());
  }
}
