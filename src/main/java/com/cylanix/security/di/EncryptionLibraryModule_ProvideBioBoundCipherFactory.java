/*
 * Supplies a CipherProvider by first resolving a KeyGenerator from its Provider and then passing
 * it to EncryptionLibraryModule.provideBioBoundCipher. A null result from the module is rejected
 * with a NullPointerException.
 */
package com.cylanix.security.di;

import com.cylanix.security.CipherProvider;
import com.cylanix.security.KeyGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProvideBioBoundCipherFactory implements Factory<CipherProvider> {
  private final EncryptionLibraryModule module;

  /**
   * Stored as a Provider so that the KeyGenerator is resolved lazily, once for each get call, and
   * not when the factory is built.
   */
  private final Provider<KeyGenerator> keyGeneratorProvider;

  public EncryptionLibraryModule_ProvideBioBoundCipherFactory(EncryptionLibraryModule module,
      Provider<KeyGenerator> keyGeneratorProvider) {
    this.module = module;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public CipherProvider get() {
    // The KeyGenerator is fetched before the module method runs, so a failure while resolving it
    // surfaces here and no cipher is built.
    return provideBioBoundCipher(module, keyGeneratorProvider.get());
  }

  public static EncryptionLibraryModule_ProvideBioBoundCipherFactory create(
      EncryptionLibraryModule module, Provider<KeyGenerator> keyGeneratorProvider) {
    return new EncryptionLibraryModule_ProvideBioBoundCipherFactory(module, keyGeneratorProvider);
  }

  public static CipherProvider provideBioBoundCipher(EncryptionLibraryModule module,
      KeyGenerator keyGenerator) {
    // Callers can use this directly with a KeyGenerator they already have, bypassing the provider,
    // and the non-null check still applies.
    return Preconditions.checkNotNull(module.provideBioBoundCipher(keyGenerator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
