/*
 * Builds a BiometricPresenter from five dependencies (an event bus, secure storage, an encryption
 * manager, a biometric manager and an app-state source) by resolving each from its Provider and
 * passing them to AppModule.providesBiometricLoginPresenter. Every get call resolves all five
 * again and calls the module once. The EncryptionManager it needs is the type the bio encryption
 * manager factory builds, and the SportsbookSecureStorage is the type the secure-storage factory
 * in this package builds. A null presenter from the module is rejected with a
 * NullPointerException.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.security.EncryptionManager;
import com.cylanix.sportsbook.biometric.SportsbookBiometricManager;
import com.cylanix.sportsbook.core.biometric.BiometricPresenter;
import com.cylanix.sportsbook.core.biometric.SportsbookSecureStorage;
import com.cylanix.sportsbook.core.config.AppStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBiometricLoginPresenterFactory implements Factory<BiometricPresenter> {
  private final AppModule module;

  /**
   * Each Provider field below is queried exactly once for each get call, in the order the
   * arguments appear in the call.
   */
  private final Provider<FutureEventBus> busProvider;

  private final Provider<SportsbookSecureStorage> secureStorageProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  private final Provider<SportsbookBiometricManager> sportsbookBiometricManagerProvider;

  /**
   * Unlike the other fields, this name drops the word Provider, but it still holds a Provider of
   * AppStateProvider, not the state source itself.
   */
  private final Provider<AppStateProvider> appStateProvider;

  public AppModule_ProvidesBiometricLoginPresenterFactory(AppModule module,
      Provider<FutureEventBus> busProvider, Provider<SportsbookSecureStorage> secureStorageProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<SportsbookBiometricManager> sportsbookBiometricManagerProvider,
      Provider<AppStateProvider> appStateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.sportsbookBiometricManagerProvider = sportsbookBiometricManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public BiometricPresenter get() {
    // Java evaluates the arguments left to right: bus, then secure storage, encryption manager,
    // biometric manager and app state. If any lookup throws, the ones after it are never made and
    // the presenter is not built. This order matters if resolving one dependency has side effects
    // that another depends on.
    return providesBiometricLoginPresenter(module, busProvider.get(), secureStorageProvider.get(), encryptionManagerProvider.get(), sportsbookBiometricManagerProvider.get(), appStateProvider.get());
  }

  public static AppModule_ProvidesBiometricLoginPresenterFactory create(AppModule module,
      Provider<FutureEventBus> busProvider,
      Provider<SportsbookSecureStorage> secureStorageProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<SportsbookBiometricManager> sportsbookBiometricManagerProvider,
      Provider<AppStateProvider> appStateProvider) {
    // Does the same as the constructor; it does not check any of its six arguments for null.
    return new AppModule_ProvidesBiometricLoginPresenterFactory(module, busProvider, secureStorageProvider, encryptionManagerProvider, sportsbookBiometricManagerProvider, appStateProvider);
  }

  public static BiometricPresenter providesBiometricLoginPresenter(AppModule module,
      FutureEventBus bus, SportsbookSecureStorage secureStorage,
      EncryptionManager encryptionManager, SportsbookBiometricManager sportsbookBiometricManager,
      AppStateProvider appStateProvider) {
    // Callers can use this directly with instances already built, bypassing all five providers;
    // the argument order must match the module method.
    return Preconditions.checkNotNull(module.providesBiometricLoginPresenter(bus, secureStorage, encryptionManager, sportsbookBiometricManager, appStateProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
