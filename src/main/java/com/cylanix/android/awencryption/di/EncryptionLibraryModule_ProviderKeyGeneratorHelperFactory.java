package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IAlgorithmParameters;
import com.cylanix.android.awencryption.IKeyGeneratorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the IKeyGeneratorHelper from IAlgorithmParameters. Nothing is cached, so each get() yields
 * whatever the module returns for a newly requested parameters object.
 */
public final class EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory implements Factory<IKeyGeneratorHelper> {
  private final EncryptionLibraryModule module;

  private final Provider<IAlgorithmParameters> algorithmParametersProvider;

  public EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(EncryptionLibraryModule module,
      Provider<IAlgorithmParameters> algorithmParametersProvider) {
    this.module = module;
    this.algorithmParametersProvider = algorithmParametersProvider;
  }

  @Override
  public IKeyGeneratorHelper get() {
    // The parameters are requested on each call, not captured at construction.
    return providerKeyGeneratorHelper(module, algorithmParametersProvider.get());
  }

  public static EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory create(
      EncryptionLibraryModule module, Provider<IAlgorithmParameters> algorithmParametersProvider) {
    return new EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory(module, algorithmParametersProvider);
  }

  public static IKeyGeneratorHelper providerKeyGeneratorHelper(EncryptionLibraryModule module,
      IAlgorithmParameters algorithmParameters) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providerKeyGeneratorHelper(algorithmParameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
