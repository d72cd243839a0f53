/*
 * Supplies the wallet bridge object to Dagger by asking the event bus provider for a bus on each
 * get() and passing it to the module's provider method. The factory keeps no instance of its own,
 * so each get() call runs the module method again, and a null result from that method is turned
 * into an exception.
 */
package com.cylanix.sportsbook.di;

import com.cylanix.android.core.FutureEventBus;
import com.cylanix.sportsbook.webview.bridge.AccountWalletWrapperInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAccountWalletWrapperInterfaceFactory implements Factory<AccountWalletWrapperInterface> {
  private final AppModule module;

  private final Provider<FutureEventBus> busProvider;

  public AppModule_ProvideAccountWalletWrapperInterfaceFactory(AppModule module,
      Provider<FutureEventBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public AccountWalletWrapperInterface get() {
    return provideAccountWalletWrapperInterface(module, busProvider.get());
  }

  public static AppModule_ProvideAccountWalletWrapperInterfaceFactory create(AppModule module,
      Provider<FutureEventBus> busProvider) {
    return new AppModule_ProvideAccountWalletWrapperInterfaceFactory(module, busProvider);
  }

  public static AccountWalletWrapperInterface provideAccountWalletWrapperInterface(
      AppModule instance, FutureEventBus bus) {
    // Throws NullPointerException if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountWalletWrapperInterface(bus));
  }
}
