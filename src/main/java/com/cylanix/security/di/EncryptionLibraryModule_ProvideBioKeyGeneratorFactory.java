/*
 * Supplies a KeyGenerator by resolving a KeyGeneratorHelper and handing it to
 * EncryptionLibraryModule.provideBioKeyGenerator. The KeyGenerator type produced here is the same
 * type the bound-cipher factory in this package consumes.
 */
package com.cylanix.security.di;

import com.cylanix.security.KeyGenerator;
import com.cylanix.security.KeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProvideBioKeyGeneratorFactory implements Factory<KeyGenerator> {
  private final EncryptionLibraryModule module;

  /**
   * Queried once for each get call, so the helper comes from whatever binding backs this Provider
   * at that moment.
   */
  private final Provider<KeyGeneratorHelper> keyGeneratorHelperProvider;

  public EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(EncryptionLibraryModule module,
      Provider<KeyGeneratorHelper> keyGeneratorHelperProvider) {
    this.module = module;
    this.keyGeneratorHelperProvider = keyGeneratorHelperProvider;
  }

  @Override
  public KeyGenerator get() {
    // The helper is resolved first and passed on as is; this factory never inspects or keeps it.
    return provideBioKeyGenerator(module, keyGeneratorHelperProvider.get());
  }

  public static EncryptionLibraryModule_ProvideBioKeyGeneratorFactory create(
      EncryptionLibraryModule module, Provider<KeyGeneratorHelper> keyGeneratorHelperProvider) {
    // Does the same as the constructor; neither checks module or the provider for null, so a null
    // one only fails when get is called.
    return new EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(module, keyGeneratorHelperProvider);
  }

  public static KeyGenerator provideBioKeyGenerator(EncryptionLibraryModule module,
      KeyGeneratorHelper keyGeneratorHelper) {
    // A null return from the module becomes a NullPointerException with this message, not a null
    // KeyGenerator.
    return Preconditions.checkNotNull(module.provideBioKeyGenerator(keyGeneratorHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
