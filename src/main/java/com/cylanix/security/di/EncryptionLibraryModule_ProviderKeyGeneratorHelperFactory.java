/*
 * Supplies a KeyGeneratorHelper by resolving an AlgorithmParameters and passing it to
 * EncryptionLibraryModule.providerKeyGeneratorHelper. Its input type is the one the
 * algorithm-parameters factory in this package yields, and its output type is the one the
 * key-generator factory consumes.
 */
package com.cylanix.security.di;

import com.cylanix.security.AlgorithmParameters;
import com.cylanix.security.KeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory implements Factory<KeyGeneratorHelper> {
  private final EncryptionLibraryModule module;

  /**
   * Queried once for each get call, so a fresh lookup of the parameters happens each time a helper
   * is requested.
   */
  private final Provider<AlgorithmParameters> algorithmParametersProvider;

  public EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(EncryptionLibraryModule module,
      Provider<AlgorithmParameters> algorithmParametersProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
  }

  @Override
  public KeyGeneratorHelper get() {
    // The parameters are resolved before the module method is called, so a failure there stops the
    // helper from being built.
    return providerKeyGeneratorHelper(module, algorithmParametersProvider.get());
  }

  public static EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory create(
      EncryptionLibraryModule module, Provider<AlgorithmParameters> algorithmParametersProvider) {
    // Does the same as the constructor; it performs no null checks on its arguments.
    return new EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(module, algorithmParametersProvider);
  }

  public static KeyGeneratorHelper providerKeyGeneratorHelper(EncryptionLibraryModule module,
      AlgorithmParameters algorithmParameters) {
    // A null from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerKeyGeneratorHelper(algorithmParameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
