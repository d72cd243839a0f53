/*
 * Provides an ISessionDataSource by handing IOModule an ICoreIoC together with the cryptographer,
 * key provider and cipher provider. get() resolves all four providers. The static helper then
 * calls providesPersistentSessionStore on the module and rejects a null store.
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
public final class IOModule_ProvidesPersistentSessionStoreFactory implements Factory<ISessionDataSource> {
  private final IOModule module;

  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<ICryptographer> cryptographerProvider;

  /**
   * Despite its name, this field holds a Provider, not an IKeyProvider. It must be resolved with
   * get() before use.
   */
  private final Provider<IKeyProvider> keyProvider;

  private final Provider<CipherProvider> cipherProvider;

  public IOModule_ProvidesPersistentSessionStoreFactory(IOModule module,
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
    // Each call fetches the four collaborators anew from their providers and keeps no reference to
    // the returned data source. Whether one store is reused therefore depends on how the component
    // holds this factory.
    return providesPersistentSessionStore(module, coreIoCProvider.get(), cryptographerProvider.get(), keyProvider.get(), cipherProvider.get());
  }

  public static IOModule_ProvidesPersistentSessionStoreFactory create(IOModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProvider, Provider<CipherProvider> cipherProvider) {
    return new IOModule_ProvidesPersistentSessionStoreFactory(module, coreIoCProvider, cryptographerProvider, keyProvider, cipherProvider);
  }

  /**
   * Static form of the same wiring for callers already holding the collaborators. Argument order
   * must match the module method's, and a null return throws.
   */
  public static ISessionDataSource providesPersistentSessionStore(IOModule instance,
      ICoreIoC coreIoC, ICryptographer cryptographer, IKeyProvider keyProvider,
      CipherProvider cipherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesPersistentSessionStore(coreIoC, cryptographer, keyProvider, cipherProvider));
  }
}
