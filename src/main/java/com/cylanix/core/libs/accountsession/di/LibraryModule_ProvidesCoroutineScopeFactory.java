/*
 * Exposes the module's providesCoroutineScope result as an l0_2 binding. Both get() and the static
 * providesCoroutineScope forward to the module with no arguments and no caching, and they throw if
 * the module returns null.
 */
package com.cylanix.core.libs.accountsession.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.l0_2;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryModule_ProvidesCoroutineScopeFactory implements Factory<l0_2> {
  private final LibraryModule module;

  public LibraryModule_ProvidesCoroutineScopeFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public l0_2 get() {
    return providesCoroutineScope(module);
  }

  public static LibraryModule_ProvidesCoroutineScopeFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesCoroutineScopeFactory(module);
  }

  // This factory differs from LibraryModule_ProvidesIOCoroutineScopeFactory only in which module
  // method it calls. Both produce l0_2, so only that method choice tells them apart.
  public static l0_2 providesCoroutineScope(LibraryModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesCoroutineScope());
  }
}
