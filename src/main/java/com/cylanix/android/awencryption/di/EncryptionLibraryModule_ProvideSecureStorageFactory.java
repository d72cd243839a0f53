package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.ISecureStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ISecureStorageProvider with no dependencies. No caching: each get() calls the module
 * method again.
 */
public final class EncryptionLibraryModule_ProvideSecureStorageFactory implements Factory<ISecureStorageProvider> {
  private final EncryptionLibraryModule module;

  public EncryptionLibraryModule_ProvideSecureStorageFactory(EncryptionLibraryModule module) {
    this.module = module;
  }

  @Override
  public ISecureStorageProvider get() {
    return provideSecureStorage(module);
  }

  public static EncryptionLibraryModule_ProvideSecureStorageFactory create(
      EncryptionLibraryModule module) {
    return new EncryptionLibraryModule_ProvideSecureStorageFactory(module);
  }

  public static ISecureStorageProvider provideSecureStorage(EncryptionLibraryModule module) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSecureStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
