/*
 * Supplies an IUrlBlockingUseCase to Dagger by taking a config store, a regex helper and a plugin
 * registry from their providers and passing them to InstanceModule.providesIUrlBlockingUseCase.
 * The get() method resolves all three providers again on every call and hands them to the static
 * helper, which rejects a null result. The factory itself holds no built instance, so it does not
 * cache anything between calls.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;
import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Names InstanceScope only as metadata; nothing in this class caches or reuses the object it
 * returns.
 */
@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIUrlBlockingUseCaseFactory implements Factory<IUrlBlockingUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider;

  private final Provider<IRegexHelper> regexHelperProvider;

  private final Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider;

  public InstanceModule_ProvidesIUrlBlockingUseCaseFactory(InstanceModule module,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IRegexHelper> regexHelperProvider,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    this.module = module;
    this.coreWebViewConfigStoreProvider = coreWebViewConfigStoreProvider;
    this.regexHelperProvider = regexHelperProvider;
    this.pluginRegistryInternalProvider = pluginRegistryInternalProvider;
  }

  @Override
  public IUrlBlockingUseCase get() {
    // Java evaluates the arguments left to right, so the config store is resolved before the regex
    // helper, and the regex helper before the plugin registry.
    return providesIUrlBlockingUseCase(module, coreWebViewConfigStoreProvider.get(), regexHelperProvider.get(), pluginRegistryInternalProvider.get());
  }

  /**
   * Only stores the module and the providers, so no dependency is resolved until get() runs.
   */
  public static InstanceModule_ProvidesIUrlBlockingUseCaseFactory create(InstanceModule module,
      Provider<ICoreWebViewConfigStore> coreWebViewConfigStoreProvider,
      Provider<IRegexHelper> regexHelperProvider,
      Provider<ICoreWebViewPluginRegistryInternal> pluginRegistryInternalProvider) {
    return new InstanceModule_ProvidesIUrlBlockingUseCaseFactory(module, coreWebViewConfigStoreProvider, regexHelperProvider, pluginRegistryInternalProvider);
  }

  public static IUrlBlockingUseCase providesIUrlBlockingUseCase(InstanceModule instance,
      ICoreWebViewConfigStore coreWebViewConfigStore, IRegexHelper regexHelper,
      ICoreWebViewPluginRegistryInternal pluginRegistry) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails at this call.
    return Preconditions.checkNotNullFromProvides(instance.providesIUrlBlockingUseCase(coreWebViewConfigStore, regexHelper, pluginRegistry));
  }
}
