package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.ICipherProvider;
import com.cylanix.android.awencryption.IKeyGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the biometric-bound ICipherProvider from a IKeyGenerator. No instance is kept here; each
 * get() builds through the module again.
 */
public final class EncryptionLibraryModule_ProvideBioBoundCipherFactory implements Factory<ICipherProvider> {
  private final EncryptionLibraryModule module;

  private final Provider<IKeyGenerator> keyGeneratorProvider;

  public EncryptionLibraryModule_ProvideBioBoundCipherFactory(EncryptionLibraryModule module,
      Provider<IKeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public ICipherProvider get() {
    // The IKeyGenerator is requested on every get(), so that provider's scope decides whether
    // ciphers share a generator.
    return provideBioBoundCipher(module, keyGeneratorProvider.get());
  }

  public static EncryptionLibraryModule_ProvideBioBoundCipherFactory create(
      EncryptionLibraryModule module, Provider<IKeyGenerator> keyGeneratorProvider) {
    return new EncryptionLibraryModule_ProvideBioBoundCipherFactory(module, keyGeneratorProvider);
  }

  public static ICipherProvider provideBioBoundCipher(EncryptionLibraryModule module,
      IKeyGenerator keyGenerator) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBioBoundCipher(keyGenerator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
