/*
 * Builds a DeviceMarkersDataSource from LibraryModule by combining four dependencies drawn from
 * injected Providers: the core IoC container, a cryptographer, a key provider and a cipher
 * provider. The factory holds the providers rather than their values, so each get resolves the
 * dependencies at call time and then hands them to the module method. The static
 * providesDeviceMarkersDataSource takes values that are already resolved, so callers that hold
 * them can skip the providers.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.core.libs.accountsession.keychain.CipherProvider;
import com.cylanix.core.libs.accountsession.keychain.ICryptographer;
import com.cylanix.core.libs.accountsession.keychain.IKeyProvider;
import com.cylanix.core.libs.accountsession.store.datasource.DeviceMarkersDataSource;
import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvidesDeviceMarkersDataSourceFactory implements Factory<DeviceMarkersDataSource> {
  private final LibraryModule module;

  /**
   * Resolved lazily: none of the four providers is called until get runs.
   */
  private final Provider<ICoreIoC> coreIoCProvider;

  private final Provider<ICryptographer> cryptographerProvider;

  private final Provider<IKeyProvider> keyProvider;

  private final Provider<CipherProvider> cipherProvider;

  public LibraryModule_ProvidesDeviceMarkersDataSourceFactory(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProvider, Provider<CipherProvider> cipherProvider) {
    this.module = module;
    this.coreIoCProvider = coreIoCProvider;
    this.cryptographerProvider = cryptographerProvider;
    this.keyProvider = keyProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public DeviceMarkersDataSource get() {
    // Java evaluates arguments left to right, so the providers are queried in the order coreIoC,
    // cryptographer, key, cipher. If one of them throws, the later ones are not called and no data
    // source is built.
    return providesDeviceMarkersDataSource(module, coreIoCProvider.get(), cryptographerProvider.get(), keyProvider.get(), cipherProvider.get());
  }

  public static LibraryModule_ProvidesDeviceMarkersDataSourceFactory create(LibraryModule module,
      Provider<ICoreIoC> coreIoCProvider, Provider<ICryptographer> cryptographerProvider,
      Provider<IKeyProvider> keyProvider, Provider<CipherProvider> cipherProvider) {
    return new LibraryModule_ProvidesDeviceMarkersDataSourceFactory(module, coreIoCProvider, cryptographerProvider, keyProvider, cipherProvider);
  }

  public static DeviceMarkersDataSource providesDeviceMarkersDataSource(LibraryModule instance,
      ICoreIoC coreIoC, ICryptographer cryptographer, IKeyProvider keyProvider, CipherProvider cipherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceMarkersDataSource(coreIoC, cryptographer, keyProvider, cipherProvider));
  }
}
