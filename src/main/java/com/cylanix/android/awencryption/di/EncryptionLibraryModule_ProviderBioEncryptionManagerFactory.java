package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.ICipherProvider;
import com.cylanix.android.awencryption.IEncryptionManager;
import com.cylanix.android.awencryption.ISecureStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the biometric IEncryptionManager from a ICipherProvider and a ISecureStorageProvider. The
 * constructor only stores the providers, so neither dependency is resolved until get().
 */
public final class EncryptionLibraryModule_ProviderBioEncryptionManagerFactory implements Factory<IEncryptionManager> {
  private final EncryptionLibraryModule module;

  private final Provider<ICipherProvider> cipherProvider;

  private final Provider<ISecureStorageProvider> storageProvider;

  public EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(EncryptionLibraryModule module,
      Provider<ICipherProvider> cipherProvider, Provider<ISecureStorageProvider> storageProvider) {
    this.module = module;
    this.cipherProvider = cipherProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IEncryptionManager get() {
    // Java evaluates arguments left to right, so the cipher is resolved before storage. Both are
    // requested anew on every call.
    return providerBioEncryptionManager(module, cipherProvider.get(), storageProvider.get());
  }

  public static EncryptionLibraryModule_ProviderBioEncryptionManagerFactory create(
      EncryptionLibraryModule module, Provider<ICipherProvider> cipherProvider,
      Provider<ISecureStorageProvider> storageProvider) {
    return new EncryptionLibraryModule_ProviderBioEncryptionManagerFactory(module, cipherProvider, storageProvider);
  }

  public static IEncryptionManager providerBioEncryptionManager(EncryptionLibraryModule module,
      ICipherProvider cipherProvider, ISecureStorageProvider storageProvider) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerBioEncryptionManager(cipherProvider, storageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
