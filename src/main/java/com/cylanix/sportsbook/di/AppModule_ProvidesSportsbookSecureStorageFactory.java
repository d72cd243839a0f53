/*
 * Wraps a SecureStorageProvider into a SportsbookSecureStorage by resolving the former and passing
 * it to AppModule.providesSportsbookSecureStorage. Its input is the type the
 * EncryptionLibraryModule secure-storage factory yields, and its output is the type the biometric
 * presenter factory consumes.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.security.SecureStorageProvider;
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSportsbookSecureStorageFactory implements Factory<SportsbookSecureStorage> {
  private final AppModule module;

  /**
   * Holds a Provider of SecureStorageProvider; get must be called on it to reach the storage, and
   * it is queried once for each get call.
   */
  private final Provider<SecureStorageProvider> secureStorageProvider;

  public AppModule_ProvidesSportsbookSecureStorageFactory(AppModule module,
      Provider<SecureStorageProvider> secureStorageProvider) {
    this.module = module;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public SportsbookSecureStorage get() {
    // The underlying storage is resolved before the module runs, so a failure there means no
    // SportsbookSecureStorage is built.
    return providesSportsbookSecureStorage(module, secureStorageProvider.get());
  }

  public static AppModule_ProvidesSportsbookSecureStorageFactory create(AppModule module,
      Provider<SecureStorageProvider> secureStorageProvider) {
    // Does the same as the constructor; nothing is checked for null.
    return new AppModule_ProvidesSportsbookSecureStorageFactory(module, secureStorageProvider);
  }

  public static SportsbookSecureStorage providesSportsbookSecureStorage(AppModule module,
      SecureStorageProvider secureStorageProvider) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesSportsbookSecureStorage(secureStorageProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
