package com.cylanix.android.awencryption.di;

import com.cylanix.android.awencryption.IAlgorithmParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IAlgorithmParameters from the module. Nothing is cached here, so every get() calls the
 * module method again.
 */
public final class EncryptionLibraryModule_ProvideAlgorithmParametersFactory implements Factory<IAlgorithmParameters> {
  private final EncryptionLibraryModule module;

  public EncryptionLibraryModule_ProvideAlgorithmParametersFactory(EncryptionLibraryModule module) {
    this.module = module;
  }

  @Override
  public IAlgorithmParameters get() {
    return provideAlgorithmParameters(module);
  }

  public static EncryptionLibraryModule_ProvideAlgorithmParametersFactory create(
      EncryptionLibraryModule module) {
    return new EncryptionLibraryModule_ProvideAlgorithmParametersFactory(module);
  }

  public static IAlgorithmParameters provideAlgorithmParameters(EncryptionLibraryModule module) {
    // If the module returns null, this throws NullPointerException with the message, so dependents
    // never receive null.
    return Preconditions.checkNotNull(module.provideAlgorithmParameters(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
