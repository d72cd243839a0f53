/*
 * Supplies an AlgorithmParameters instance through Dagger's Factory interface by asking
 * EncryptionLibraryModule for one on every get call and refusing a null result.
 */
package com.cylanix.security.di;

import com.cylanix.security.AlgorithmParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncryptionLibraryModule_ProvideAlgorithmParametersFactory implements Factory<AlgorithmParameters> {
  private final EncryptionLibraryModule module;

  public EncryptionLibraryModule_ProvideAlgorithmParametersFactory(EncryptionLibraryModule module) {
    this.module = module;
  }

  @Override
  public AlgorithmParameters get() {
    // Nothing is cached here, so each call runs the module method again; any sharing of one
    // instance has to come from the module or from whoever holds the factory.
    return provideAlgorithmParameters(module);
  }

  public static EncryptionLibraryModule_ProvideAlgorithmParametersFactory create(
      EncryptionLibraryModule module) {
    return new EncryptionLibraryModule_ProvideAlgorithmParametersFactory(module);
  }

  public static AlgorithmParameters provideAlgorithmParameters(EncryptionLibraryModule module) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so get never hands out null.
    return Preconditions.checkNotNull(module.provideAlgorithmParameters(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
