/*
 * Supplies ILogWrapper instances for Dagger by calling LibraryModule.providesLogWrapper on the
 * held module. It keeps no cache, so each get() reaches the module again.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.tools.ILogWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvidesLogWrapperFactory implements Factory<ILogWrapper> {
  private final LibraryModule module;

  public LibraryModule_ProvidesLogWrapperFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ILogWrapper get() {
    return providesLogWrapper(module);
  }

  public static LibraryModule_ProvidesLogWrapperFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesLogWrapperFactory(module);
  }

  public static ILogWrapper providesLogWrapper(LibraryModule instance) {
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.providesLogWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
