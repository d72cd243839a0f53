package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IKeyGenerator;
import com.cylanix.android.awencryption.IKeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the biometric IKeyGenerator, built from a IKeyGeneratorHelper. No instance is held, so
 * repeated get() calls reach the module each time.
 */
public final class EncryptionLibraryModule_ProvideBioKeyGeneratorFactory implements Factory<IKeyGenerator> {
  private final EncryptionLibraryModule module;

  private final Provider<IKeyGeneratorHelper> keyGeneratorHelperProvider;

  public EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(EncryptionLibraryModule module,
      Provider<IKeyGeneratorHelper> keyGeneratorHelperProvider) {
    this.module = module;
    this.keyGeneratorHelperProvider = keyGeneratorHelperProvider;
  }

  @Override
  public IKeyGenerator get() {
    // The helper is requested from its provider on each call, not once at construction.
    return provideBioKeyGenerator(module, keyGeneratorHelperProvider.get());
  }

  public static EncryptionLibraryModule_ProvideBioKeyGeneratorFactory create(
      EncryptionLibraryModule module, Provider<IKeyGeneratorHelper> keyGeneratorHelperProvider) {
    return new EncryptionLibraryModule_ProvideBioKeyGeneratorFactory(module, keyGeneratorHelperProvider);
  }

  public static IKeyGenerator provideBioKeyGenerator(EncryptionLibraryModule module,
      IKeyGeneratorHelper keyGeneratorHelper) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBioKeyGenerator(keyGeneratorHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
