/*
 * Supplies the library-level services that instance components read. Log wrapper, device wrapper
 * and AW secure storage are wired in initialize and memoized with DoubleCheck, so each is created
 * once per component. The encryption manager is instead assembled on every call from
 * EncryptionLibraryModule through a chain of private helpers: algorithm parameters feed the key
 * generator helper, which feeds the key generator, which feeds the cipher provider. The builder
 * requires both a LibraryModule and an EncryptionLibraryModule.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awencryption.ICipherProvider;
import com.cylanix.android.awencryption.IEncryptionManager;
import com.cylanix.android.awencryption.IKeyGenerator;
import com.cylanix.android.awencryption.IKeyGeneratorHelper;
import com.cylanix.android.awencryption.ISecureStorageProvider;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideAlgorithmParametersFactory;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideBioBoundCipherFactory;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideBioKeyGeneratorFactory;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProvideSecureStorageFactory;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProviderBioEncryptionManagerFactory;
import com.cylanix.android.awencryption.di.EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory;
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage;
import com.cylanix.android.awwebview.tools.IDeviceWrapper;
import com.cylanix.android.awwebview.tools.ILogWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryComponent implements LibraryComponent {
  /**
   * Kept as a field because provideEncryptionManager and its helpers use the module at call time,
   * after initialize has returned.
   */
  private final EncryptionLibraryModule encryptionLibraryModule;

  private Provider<ILogWrapper> providesLogWrapperProvider;

  private Provider<IDeviceWrapper> providesDeviceWrapperProvider;

  private Provider<ISecureStorageProvider> provideSecureStorageProvider;

  private Provider<IAWSecureStorage> providesAWSecureStorageProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds new algorithm parameters and a new helper on each call; nothing in this chain is
   * cached.
   */
  private IKeyGeneratorHelper getIKeyGeneratorHelper() {
    return EncryptionLibraryModule_ProviderKeyGeneratorHelperFactory.providerKeyGeneratorHelper(encryptionLibraryModule, EncryptionLibraryModule_ProvideAlgorithmParametersFactory.provideAlgorithmParameters(encryptionLibraryModule));
  }

  /**
   * Each call builds its own key generator, which in turn builds its own helper.
   */
  private ICipherProvider getNamedICipherProvider() {
    return EncryptionLibraryModule_ProvideBioBoundCipherFactory.provideBioBoundCipher(encryptionLibraryModule, getNamedIKeyGenerator());
  }

  private IKeyGenerator getNamedIKeyGenerator() {
    return EncryptionLibraryModule_ProvideBioKeyGeneratorFactory.provideBioKeyGenerator(encryptionLibraryModule, getIKeyGeneratorHelper());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LibraryModule libraryModuleParam,
      final EncryptionLibraryModule encryptionLibraryModuleParam) {
    this.providesLogWrapperProvider = DoubleCheck.provider(LibraryModule_ProvidesLogWrapperFactory.create(libraryModuleParam));
    this.providesDeviceWrapperProvider = DoubleCheck.provider(LibraryModule_ProvidesDeviceWrapperFactory.create(libraryModuleParam));
    // Not wrapped in DoubleCheck; its only reader is the memoized AW secure storage provider on
    // the next line.
    this.provideSecureStorageProvider = EncryptionLibraryModule_ProvideSecureStorageFactory.create(encryptionLibraryModuleParam);
    this.providesAWSecureStorageProvider = DoubleCheck.provider(LibraryModule_ProvidesAWSecureStorageFactory.create(libraryModuleParam, provideSecureStorageProvider));
  }

  @Override
  public ILogWrapper provideLogWrapper() {
    return providesLogWrapperProvider.get();
  }

  @Override
  public IDeviceWrapper provideDeviceWrapper() {
    return providesDeviceWrapperProvider.get();
  }

  @Override
  public IEncryptionManager provideEncryptionManager() {
    // Builds a new encryption manager on each call, including a new cipher provider and key
    // generator. Secure storage comes from a direct call to the module's provideSecureStorage
    // rather than through provideSecureStorageProvider.
    return EncryptionLibraryModule_ProviderBioEncryptionManagerFactory.providerBioEncryptionManager(encryptionLibraryModule, getNamedICipherProvider(), EncryptionLibraryModule_ProvideSecureStorageFactory.provideSecureStorage(encryptionLibraryModule));
  }

  @Override
  public IAWSecureStorage provideSecureStorage() {
    return providesAWSecureStorageProvider.get();
  }

  private DaggerLibraryComponent(LibraryModule libraryModuleParam,
      EncryptionLibraryModule encryptionLibraryModuleParam) {
    this.encryptionLibraryModule = encryptionLibraryModuleParam;
    initialize(libraryModuleParam, encryptionLibraryModuleParam);
  }

  public static final class Builder {
    private LibraryModule libraryModule;

    private EncryptionLibraryModule encryptionLibraryModule;

    private Builder() {
    }

    public Builder encryptionLibraryModule(EncryptionLibraryModule encryptionLibraryModule) {
      this.encryptionLibraryModule = Preconditions.checkNotNull(encryptionLibraryModule);
      return this;
    }

    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    /**
     * Both modules are required; a missing one throws IllegalStateException before any wiring
     * happens.
     */
    public LibraryComponent build() {
      Preconditions.checkBuilderRequirement(libraryModule, LibraryModule.class);
      Preconditions.checkBuilderRequirement(encryptionLibraryModule, EncryptionLibraryModule.class);
      return new DaggerLibraryComponent(libraryModule, encryptionLibraryModule);
    }
  }
}
