/*
 * Supplies an ICoreConfigUrlProvider through Dagger's Factory interface by handing a core config
 * provider to InstanceModule.providesCoreConfigUrlProvider. The constructor and create() only
 * store the module and the dependency Provider, so nothing is resolved until get() runs.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.ICoreConfigUrlProvider;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesCoreConfigUrlProviderFactory implements Factory<ICoreConfigUrlProvider> {
  private final InstanceModule module;

  private final Provider<ICoreConfigProvider> coreConfigProvider;

  public InstanceModule_ProvidesCoreConfigUrlProviderFactory(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public ICoreConfigUrlProvider get() {
    // Resolves the config provider on every call and keeps nothing between calls, so each get()
    // runs the module method again.
    return providesCoreConfigUrlProvider(module, coreConfigProvider.get());
  }

  public static InstanceModule_ProvidesCoreConfigUrlProviderFactory create(InstanceModule module,
      Provider<ICoreConfigProvider> coreConfigProvider) {
    return new InstanceModule_ProvidesCoreConfigUrlProviderFactory(module, coreConfigProvider);
  }

  public static ICoreConfigUrlProvider providesCoreConfigUrlProvider(InstanceModule instance,
      ICoreConfigProvider coreConfigProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreConfigUrlProvider(coreConfigProvider));
  }
}
