package com.cylanix.sportsbook.di;

import com.cylanix.sportsbook.webview.bridge.AccountWalletWrapperInterface;
import java.util.Map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the JavaScript objects the presenter adds to the page, keyed by their names.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UIModule_ProvidesJSInterfacesFactory implements Factory<Map<String, Object>> {
  private final UIModule module;

  private final Provider<AccountWalletWrapperInterface> accountWalletProvider;

  public UIModule_ProvidesJSInterfacesFactory(UIModule module, Provider<AccountWalletWrapperInterface> accountWalletProvider) {
    this.module = module;
    this.accountWalletProvider = accountWalletProvider;
  }

  @Override
  public Map<String, Object> get() {
    return providesJSInterfaces(module, accountWalletProvider.get());
  }

  public static UIModule_ProvidesJSInterfacesFactory create(UIModule module, Provider<AccountWalletWrapperInterface> accountWalletProvider) {
    return new UIModule_ProvidesJSInterfacesFactory(module, accountWalletProvider);
  }

  public static Map<String, Object> providesJSInterfaces(UIModule instance, AccountWalletWrapperInterface accountWallet) {
    return Preconditions.checkNotNullFromProvides(instance.providesJSInterfaces(accountWallet));
  }
}
