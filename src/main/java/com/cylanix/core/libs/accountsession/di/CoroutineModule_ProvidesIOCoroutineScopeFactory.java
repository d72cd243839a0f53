/*
 * Supplies the IO CoroutineScope from CoroutineModule as a Factory. get() delegates to the static
 * helper, which asks the module for the scope and rejects a null result.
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
public final class CoroutineModule_ProvidesIOCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineModule module;

  public CoroutineModule_ProvidesIOCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesIOCoroutineScope(module);
  }

  public static CoroutineModule_ProvidesIOCoroutineScopeFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIOCoroutineScopeFactory(module);
  }

  /**
   * Static, so a caller that holds the module can get the scope without a factory object.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static CoroutineScope providesIOCoroutineScope(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIOCoroutineScope());
  }
}
