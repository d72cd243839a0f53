/*
 * Supplies a SportsbookBiometricManager by resolving a FutureEventBus and passing it to
 * AppModule.providesSportsbookBiometricManager. The same manager type is one of the inputs the
 * biometric presenter factory in this package requires.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.biometric.SportsbookBiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSportsbookBiometricManagerFactory implements Factory<SportsbookBiometricManager> {
  private final AppModule module;

  /**
   * Resolved once for each get call, so each manager request also looks up the bus.
   */
  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvidesSportsbookBiometricManagerFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public SportsbookBiometricManager get() {
    // No manager is cached here, so two get calls run the module method twice.
    return providesSportsbookBiometricManager(module, busProvider.get());
  }

  public static AppModule_ProvidesSportsbookBiometricManagerFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    // Does the same as the constructor, with no argument checks.
    return new AppModule_ProvidesSportsbookBiometricManagerFactory(module, busProvider);
  }

  public static SportsbookBiometricManager providesSportsbookBiometricManager(AppModule module,
      FutureEventBus bus) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providesSportsbookBiometricManager(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
