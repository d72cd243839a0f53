/*
 * Exposes LibraryModule.providesCryptographer as a Factory<ICryptographer>. get delegates to the
 * static providesCryptographer, which other code can also call without constructing the factory.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.ICryptographer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesCryptographerFactory implements Factory<ICryptographer> {
  private final LibraryModule module;

  public LibraryModule_ProvidesCryptographerFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public ICryptographer get() {
    // Nothing is cached in this class: each get invokes the module method again.
    return providesCryptographer(module);
  }

  public static LibraryModule_ProvidesCryptographerFactory create(LibraryModule module) {
    return new LibraryModule_ProvidesCryptographerFactory(module);
  }

  public static ICryptographer providesCryptographer(LibraryModule instance) {
    // A null result from the module fails fast here with NullPointerException instead of reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesCryptographer());
  }
}
