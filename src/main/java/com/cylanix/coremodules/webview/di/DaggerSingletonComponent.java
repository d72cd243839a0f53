/*
 * Assembles the web view module's application-wide object graph with Dagger. The Builder takes an
 * optional SingletonModule, substituting a new one if none is given, and build() hands it to
 * SingletonComponentImpl, whose initialize() wires one provider per binding. Every binding except
 * the plugin set is wrapped in DoubleCheck, so it is created on first request and then reused for
 * the life of the component. The plugin registry is fed a set built from the config plugin and the
 * internal navigation plugin, and the three public accessors just read from these cached
 * providers.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerSingletonComponent {
  /**
   * Private so callers must go through builder(); there is no other way to obtain a component.
   */
  private DaggerSingletonComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SingletonComponentImpl implements SingletonComponent {
    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<IJSONCreator> providesJSONCreatorProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<ICoreWebViewPlugin> providesCoreConfigPluginProvider;

    private Provider<ICoreWebViewPlugin> providesInternalNavigationPluginProvider;

    private Provider<ICoreWebViewPluginRegistryInternal> providesICoreWebViewPluginRegistryInternalProvider;

    private Provider<ICoreWebViewActivityProviderInternal> providesICoreWebViewActivityProviderInternalProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() assembles the set again from the two plugin
     * providers; those providers are cached, so the elements themselves are the same instances
     * each time.
     */
    private Provider<Set<ICoreWebViewPlugin>> setOfICoreWebViewPluginProvider;

    private SingletonComponentImpl(SingletonModule singletonModuleParam) {
      initialize(singletonModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SingletonModule singletonModuleParam) {
      this.providesJSONCreatorProvider = DoubleCheck.provider(SingletonModule_ProvidesJSONCreatorFactory.create(singletonModuleParam));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(SingletonModule_ProvidesCoroutineScopeFactory.create(singletonModuleParam));
      // Receives the JSON creator and coroutine scope providers rather than their values, so
      // neither is built until the config plugin is first requested.
      this.providesCoreConfigPluginProvider = DoubleCheck.provider(SingletonModule_ProvidesCoreConfigPluginFactory.create(singletonModuleParam, providesJSONCreatorProvider, providesCoroutineScopeProvider));
      this.providesInternalNavigationPluginProvider = DoubleCheck.provider(SingletonModule_ProvidesInternalNavigationPluginFactory.create(singletonModuleParam));
      // The builder is sized for two single-item contributions and no collection contributions,
      // which matches the two addProvider calls that follow.
      this.setOfICoreWebViewPluginProvider = SetFactory.<ICoreWebViewPlugin>builder(2, 0).addProvider(providesCoreConfigPluginProvider).addProvider(providesInternalNavigationPluginProvider).build();
      // The registry depends on the plugin set, so the set must be built first; because the
      // registry is cached, the set is read only when the registry is first created.
      this.providesICoreWebViewPluginRegistryInternalProvider = DoubleCheck.provider(SingletonModule_ProvidesICoreWebViewPluginRegistryInternalFactory.create(singletonModuleParam, setOfICoreWebViewPluginProvider));
      this.providesICoreWebViewActivityProviderInternalProvider = DoubleCheck.provider(SingletonModule_ProvidesICoreWebViewActivityProviderInternalFactory.create(singletonModuleParam));
    }

    @Override
    public ICoreWebViewActivityProviderInternal provideActivityProvider() {
      // The first call builds the activity provider through the module and caches it; later calls
      // return that same instance.
      return providesICoreWebViewActivityProviderInternalProvider.get();
    }

    @Override
    public IJSONCreator provideJSONCreator() {
      return providesJSONCreatorProvider.get();
    }

    @Override
    public ICoreWebViewPluginRegistryInternal providePluginRegistry() {
      return providesICoreWebViewPluginRegistryInternalProvider.get();
    }
  }

  public static final class Builder {
    private SingletonModule singletonModule;

    private Builder() {
    }

    public Builder singletonModule(SingletonModule singletonModule) {
      // Passing null throws immediately; to fall back to the default module, leave this method
      // uncalled instead.
      this.singletonModule = Preconditions.checkNotNull(singletonModule);
      return this;
    }

    public SingletonComponent build() {
      // With no module supplied, a default SingletonModule is created so that build() never passes
      // null to the component.
      if (singletonModule == null) {
        this.singletonModule = new SingletonModule();
      }
      return new SingletonComponentImpl(singletonModule);
    }
  }
}
