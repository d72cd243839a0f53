/*
 * Builds the ISessionDataSource binding from LibraryModule using four collaborators: the core IoC
 * container, a cryptographer, a key provider and a cipher provider. get() resolves them in that
 * order and hands them to the static providesPersistentSessionStore. That method forwards them to
 * the module and throws if the module returns null. Each get() asks the module again, and nothing
 * is stored here.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.ICryptographer;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
import com.cylanix.core.libs.accountsession.store.datasource.ISessionDataSource;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibraryModule_ProvidesPersistentSessionStoreFactory implements Factory<ISessionDataSource> {
  private final LibraryModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<ICryptographer> cryptographerProvider;

  // This field is named keyProvider but holds the Provider<IKeyProvider> itself. Calling
  // keyProvider.get() inside get() is what yields the IKeyProvider.
  private final Provider<IKeyProvider> keyProvider;

  private final Provider<CipherProvider> cipherProvider;

  public LibraryModule_ProvidesPersistentSessionStoreFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProvider, Provider<CipherProvider> cipherProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.cryptographerProvider = cryptographerProvider;
    this.keyProvider = keyProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public ISessionDataSource get() {
    // The four collaborator types are all different, so passing them in the wrong order would fail
    // to compile rather than wire the wrong value.
    return providesPersistentSessionStore(module, coreIoCProvider.get(), cryptographerProvider.get(), keyProvider.get(), cipherProvider.get());
  }

  public static LibraryModule_ProvidesPersistentSessionStoreFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProvider, Provider<CipherProvider> cipherProvider) {
    return new LibraryModule_ProvidesPersistentSessionStoreFactory(module, coreIoCProvider, cryptographerProvider, keyProvider, cipherProvider);
  }

  // Can be called directly with ready values. The result goes through
  // Preconditions.checkNotNullFromProvides, which throws a NullPointerException on a null return.
  public static ISessionDataSource providesPersistentSessionStore(LibraryModule module,
      ICoreIoC coreIoC, ICryptographer cryptographer, IKeyProvider keyProvider,
      CipherProvider cipherProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesPersistentSessionStore(coreIoC, cryptographer, keyProvider, cipherProvider));
  }
}
