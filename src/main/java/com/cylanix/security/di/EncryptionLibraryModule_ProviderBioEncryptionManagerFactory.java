/*
 * Builds an EncryptionManager by resolving a CipherProvider and a SecureStorageProvider, each from
 * its own Provider, and passing both to EncryptionLibraryModule.providerBioEncryptionManager. Both
 * inputs are fetched anew on every get call, and a null manager from the module is rejected with a
 * NullPointerException.
 */
package com.cylanix.security.di;

import com.cylanix.security.CipherProvider;
import com.cylanix.security.EncryptionManager;
import com.cylanix.security.SecureStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProviderBioEncryptionManagerFactory implements Factory<EncryptionManager> {
  private final EncryptionLibraryModule module;

  /**
   * Despite its name, this field is a Provider of CipherProvider, not a CipherProvider itself; get
   * must be called on it to obtain the cipher.
   */
  private final Provider<CipherProvider> cipherProvider;

  /**
   * Resolved on each get call, after the cipher provider.
   */
  private final Provider<SecureStorageProvider> storageProvider;

  public EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(EncryptionLibraryModule module,
      Provider<CipherProvider> cipherProvider, Provider<SecureStorageProvider> storageProvider) {
    this.module = module;
    this.cipherProvider = cipherProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public EncryptionManager get() {
    // Java evaluates the arguments left to right, so the cipher is resolved before storage; if
    // resolving the cipher throws, the storage provider is never asked.
    return providerBioEncryptionManager(module, cipherProvider.get(), storageProvider.get());
  }

  public static EncryptionLibraryModule_ProviderBioEncryptionManagerFactory create(
      EncryptionLibraryModule module, Provider<CipherProvider> cipherProvider,
      Provider<SecureStorageProvider> storageProvider) {
    return new EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(module, cipherProvider, storageProvider);
  }

  public static EncryptionManager providerBioEncryptionManager(EncryptionLibraryModule module,
      CipherProvider cipherProvider, SecureStorageProvider storageProvider) {
    // Usable directly with ready-made inputs; the module call and its non-null check are the same
    // as through get.
    return Preconditions.checkNotNull(module.providerBioEncryptionManager(cipherProvider, storageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
