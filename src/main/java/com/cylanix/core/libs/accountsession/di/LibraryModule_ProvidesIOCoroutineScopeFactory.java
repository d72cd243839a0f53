/*
 * Exposes the module's providesIOCoroutineScope result as an l0_2 binding. Both get() and the
 * static providesIOCoroutineScope forward to the module with no arguments and no caching, and they
 * throw if the module returns null.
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
public final class LibraryModule_ProvidesIOCoroutineScopeFactory implements Factory<l0_2> {
  private final LibraryModule module;

  public LibraryModule_ProvidesIOCoroutineScopeFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public l0_2 get() {
    return providesIOCoroutineScope(module);
  }

  public static LibraryModule_ProvidesIOCoroutineScopeFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesIOCoroutineScopeFactory(module);
  }

  // The module method called here is the only difference from
  // LibraryModule_ProvidesCoroutineScopeFactory, since both factories yield the same l0_2 type.
  public static l0_2 providesIOCoroutineScope(LibraryModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesIOCoroutineScope());
  }
}
