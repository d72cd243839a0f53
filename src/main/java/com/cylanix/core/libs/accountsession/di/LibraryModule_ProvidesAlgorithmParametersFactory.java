/*
 * Supplies IAlgorithmParameters by calling LibraryModule.providesAlgorithmParameters, which needs
 * no dependencies. get() forwards to the static helper, and that helper rejects a null result.
 * This class keeps no instance, so reuse under the LibraryScope named in its scope metadata has to
 * happen outside it.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.IAlgorithmParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesAlgorithmParametersFactory implements Factory<IAlgorithmParameters> {
  private final LibraryModule module;

  public LibraryModule_ProvidesAlgorithmParametersFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public IAlgorithmParameters get() {
    return providesAlgorithmParameters(module);
  }

  public static LibraryModule_ProvidesAlgorithmParametersFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesAlgorithmParametersFactory(module);
  }

  public static IAlgorithmParameters providesAlgorithmParameters(LibraryModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAlgorithmParameters());
  }
}
