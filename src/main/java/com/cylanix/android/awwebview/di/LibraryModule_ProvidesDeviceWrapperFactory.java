/*
 * Supplies IDeviceWrapper instances for Dagger by calling LibraryModule.providesDeviceWrapper on
 * the held module. It has no dependencies and no caching, so each get() reaches the module again.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.tools.IDeviceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvidesDeviceWrapperFactory implements Factory<IDeviceWrapper> {
  private final LibraryModule module;

  public LibraryModule_ProvidesDeviceWrapperFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IDeviceWrapper get() {
    return providesDeviceWrapper(module);
  }

  public static LibraryModule_ProvidesDeviceWrapperFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesDeviceWrapperFactory(module);
  }

  public static IDeviceWrapper providesDeviceWrapper(LibraryModule instance) {
    // A null return from the module fails with a NullPointerException carrying this message
    // instead of reaching callers.
    return Preconditions.checkNotNull(instance.providesDeviceWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
