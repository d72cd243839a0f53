/*
 * Supplies IAWSecureStorage instances for Dagger. It resolves an ISecureStorageProvider and hands
 * it to LibraryModule.providesAWSecureStorage. Nothing is cached here, so each get() asks
 * storageProvider again and calls the module again.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awencryption.ISecureStorageProvider;
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvidesAWSecureStorageFactory implements Factory<IAWSecureStorage> {
  private final LibraryModule module;

  private final Provider<ISecureStorageProvider> storageProvider;

  public LibraryModule_ProvidesAWSecureStorageFactory(LibraryModule module,
      Provider<ISecureStorageProvider> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public IAWSecureStorage get() {
    // The storage provider is resolved on every call, so its own scoping decides whether the
    // underlying provider is shared.
    return providesAWSecureStorage(module, storageProvider.get());
  }

  public static LibraryModule_ProvidesAWSecureStorageFactory create(LibraryModule module,
      Provider<ISecureStorageProvider> storageProvider) {
    return new LibraryModule_ProvidesAWSecureStorageFactory(module, storageProvider);
  }

  public static IAWSecureStorage providesAWSecureStorage(LibraryModule instance,
      ISecureStorageProvider storageProvider) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so get() never hands null to callers.
    return Preconditions.checkNotNull(instance.providesAWSecureStorage(storageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
