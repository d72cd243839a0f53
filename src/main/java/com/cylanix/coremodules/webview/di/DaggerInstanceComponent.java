/*
 * Builds the dependency graph for a CoreWebView and injects it into the view's fields. A builder
 * collects an InstanceModule and a SingletonComponent. build then creates a component whose
 * initialize step wires provider objects together, and dependencies are created only when inject
 * asks for them. On that first request each cached binding creates its object once, and the
 * component keeps it for its whole lifetime. Three bindings are not cached here: every request for
 * them goes to the SingletonComponent.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import com.cylanix.coremodules.config.contract.ICoreConfig;
import com.cylanix.coremodules.webview.CoreWebView;
import com.cylanix.coremodules.webview.CoreWebViewChromeClient;
import com.cylanix.coremodules.webview.CoreWebViewClient;
import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.CoreWebView_MembersInjector;
import com.cylanix.coremodules.webview.ICoreConfigUrlProvider;
import com.cylanix.coremodules.webview.ICoreWebView;
import com.cylanix.coremodules.webview.ICoreWebViewClientHandler;
import com.cylanix.coremodules.webview.ICoreWebViewVisibilityHandler;
import com.cylanix.coremodules.webview.IJSONCreator;
import com.cylanix.coremodules.webview.IUrlParser;
import com.cylanix.coremodules.webview.auth.IAuthUseCase;
import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.bridge.IBridgeUseCase;
import com.cylanix.coremodules.webview.bridge.IntentFactory;
import com.cylanix.coremodules.webview.bridge.MessageBridge;
import com.cylanix.coremodules.webview.bridge.ShareSheetBridge;
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;
import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;
import com.cylanix.coremodules.webview.cookies.ICookieCombinerUseCase;
import com.cylanix.coremodules.webview.cookies.ICookieManagerWrapper;
import com.cylanix.coremodules.webview.cookies.ICookieUseCase;
import com.cylanix.coremodules.webview.cookies.IDateProvider;
import com.cylanix.coremodules.webview.coreconfigprovider.ICoreConfigProvider;
import com.cylanix.coremodules.webview.injectedjs.IInjectedJavascriptUseCase;
import com.cylanix.coremodules.webview.iwaproperties.IIWAPropertiesUseCase;
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistryInternal;
import com.cylanix.coremodules.webview.plugins.IWebViewPluginFunctionCallbacks;
import com.cylanix.coremodules.webview.urlblocking.IUrlBlockingUseCase;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;
import com.cylanix.coremodules.webview.utils.IAssetReader;
import com.cylanix.coremodules.webview.utils.ICoreWebViewActivityProviderInternal;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;
import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Serves only as a holder for the static builder entry point, and its private constructor keeps it
 * from being instantiated.
 */
@DaggerGenerated
public final class DaggerInstanceComponent {
  private DaggerInstanceComponent() {
  }

  public static Builder builder() {
    // Each call returns a new builder with both inputs unset.
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both fields start null and must be set through their setters before build is called.
     */
    private InstanceModule instanceModule;

    private SingletonComponent singletonComponent;

    private Builder() {
    }

    public Builder instanceModule(InstanceModule instanceModule) {
      // A null argument fails here with NullPointerException. A setter that is never called is
      // caught later, by build.
      this.instanceModule = Preconditions.checkNotNull(instanceModule);
      return this;
    }

    public Builder singletonComponent(SingletonComponent singletonComponent) {
      this.singletonComponent = Preconditions.checkNotNull(singletonComponent);
      return this;
    }

    public InstanceComponent build() {
      // Throws IllegalStateException naming the class if either input was never set, before any
      // component is created.
      Preconditions.checkBuilderRequirement(instanceModule, InstanceModule.class);
      Preconditions.checkBuilderRequirement(singletonComponent, SingletonComponent.class);
      // Each call creates a new component with its own set of cached providers, even when the same
      // builder and inputs are reused.
      return new InstanceComponentImpl(instanceModule, singletonComponent);
    }
  }

  /**
   * Holds one provider field per binding. The fields are assigned once in initialize and after
   * that only read, so every injection through this component draws from the same caches.
   */
  private static final class InstanceComponentImpl implements InstanceComponent {
    private final InstanceComponentImpl instanceComponentImpl = this;

    private Provider<ICoreWebViewActivityProviderInternal> provideActivityProvider;

    private Provider<IJSONCreator> provideJSONCreatorProvider;

    private Provider<ICoreWebViewPluginRegistryInternal> providePluginRegistryProvider;

    private Provider<IAssetReader> providesAssetReaderProvider;

    private Provider<IAuthUseCase> providesAuthUseCaseProvider;

    private Provider<ICapabilitiesUseCase> providesCapabilitiesUseCaseProvider;

    private Provider<ICookieCombinerUseCase> providesCookieCombinerUseCaseProvider;

    private Provider<ICookieManagerWrapper> providesCookieManagerWrapperProvider;

    private Provider<ICookieUseCase> providesCookieUseCaseProvider;

    private Provider<ICoreConfigProvider> providesCoreConfigProvider;

    /**
     * Despite the similar name, this supplies ICoreConfig, a different type from the
     * ICoreConfigProvider field above, and only the user agent use case depends on it.
     */
    private Provider<ICoreConfig> providesCoreConfigProvider2;

    private Provider<ICoreConfigUrlProvider> providesCoreConfigUrlProvider;

    private Provider<ICoreWebViewClientHandler> providesCoreWebViewClientHandlerProvider;

    private Provider<IExternalUrlPresenter> providesExternalUrlPresenterProvider;

    private Provider<ICoreWebViewConfigStore> providesICoreWebViewConfigStoreProvider;

    private Provider<ICoreWebView> providesICoreWebViewProvider;

    private Provider<IDateProvider> providesIDateProvider;

    private Provider<IWebViewPluginFunctionCallbacks> providesIPluginCallbacksProvider;

    private Provider<IRegexHelper> providesIRegexHelperProvider;

    private Provider<IUrlBlockingUseCase> providesIUrlBlockingUseCaseProvider;

    private Provider<IIWAPropertiesUseCase> providesIWAPropertiesUseCaseProvider;

    private Provider<IInjectedJavascriptUseCase> providesInjectedJavascriptUseCaseProvider;

    private Provider<IntentFactory> providesIntentFactoryProvider;

    private Provider<IUserAgentUseCase> providesUserAgentUseCaseProvider;

    private Provider<ICoreWebViewVisibilityHandler> providesWebViewVisibilityHandlerProvider;

    private Provider<IUrlParser> providesUrlParserProvider;

    private Provider<CoreWebViewModel> providesCoreWebViewModelProvider;

    private Provider<IFileDownloadUseCase> providesFileDownloadUseCaseProvider;

    private Provider<CoreWebViewClient> providesWebViewClientProvider;

    private Provider<CoreWebViewChromeClient> providesWebViewChromeClientProvider;

    private Provider<MessageBridge> providesMessageBridgeProvider;

    private Provider<Context> providesContextProvider;

    private Provider<CoreWebViewBridge> providesCoreWebViewBridgeProvider;

    private Provider<ShareSheetBridge> providesShareSheetBridgeProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<IBridgeUseCase> providesBridgeUseCaseProvider;

    private InstanceComponentImpl(InstanceModule instanceModuleParam,
        SingletonComponent singletonComponentParam) {
      // All wiring happens here, so a component is fully set up when build returns, though none of
      // its dependencies exist yet.
      initialize(instanceModuleParam, singletonComponentParam);
    }

    // Each provider is built once, after the providers it depends on, and shared by all its users.
    @SuppressWarnings("unchecked")
    private void initialize(final InstanceModule instanceModuleParam,
        final SingletonComponent singletonComponentParam) {
      // The config store comes first because seven bindings take it: the core config provider,
      // auth, bridge use case, view model, URL blocking, injected script and capabilities.
      this.providesICoreWebViewConfigStoreProvider = DoubleCheck.provider(InstanceModule_ProvidesICoreWebViewConfigStoreFactory.create(instanceModuleParam));
      // These lines form a chain: config store, then core config provider, then URL provider, then
      // URL parser. Each needs the field set by the line before it, so swapping two of them would
      // hand a factory a null provider.
      this.providesCoreConfigProvider = DoubleCheck.provider(InstanceModule_ProvidesCoreConfigProviderFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider));
      this.providesCoreConfigUrlProvider = DoubleCheck.provider(InstanceModule_ProvidesCoreConfigUrlProviderFactory.create(instanceModuleParam, providesCoreConfigProvider));
      this.providesUrlParserProvider = DoubleCheck.provider(InstanceModule_ProvidesUrlParserFactory.create(instanceModuleParam, providesCoreConfigUrlProvider));
      this.providesCookieManagerWrapperProvider = DoubleCheck.provider(InstanceModule_ProvidesCookieManagerWrapperFactory.create(instanceModuleParam));
      this.providesIDateProvider = DoubleCheck.provider(InstanceModule_ProvidesIDateProviderFactory.create(instanceModuleParam));
      // The cookie use case needs the core config provider and the two providers just above it.
      // The combiner, auth, IWA properties and view model bindings all take it and reach the same
      // cached instance.
      this.providesCookieUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesCookieUseCaseFactory.create(instanceModuleParam, providesCoreConfigProvider, providesCookieManagerWrapperProvider, providesIDateProvider));
      // Not wrapped in DoubleCheck: every get asks the SingletonComponent again, so whether the
      // six consumers below share one registry depends on that component.
      this.providePluginRegistryProvider = new ProvidePluginRegistryProvider(singletonComponentParam);
      this.providesCookieCombinerUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesCookieCombinerUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider, providePluginRegistryProvider));
      this.providesAuthUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesAuthUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider, providesCoreConfigProvider, providesICoreWebViewConfigStoreProvider));
      // Built from the module alone, with no link to the config store chain above.
      this.providesCoreConfigProvider2 = DoubleCheck.provider(InstanceModule_ProvidesCoreConfigFactory.create(instanceModuleParam));
      this.providesUserAgentUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesUserAgentUseCaseFactory.create(instanceModuleParam, providesCoreConfigProvider2));
      // Forwarded to the SingletonComponent like the plugin registry. Its only consumer here is
      // the IWA properties use case.
      this.provideJSONCreatorProvider = new ProvideJSONCreatorProvider(singletonComponentParam);
      this.providesIWAPropertiesUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesIWAPropertiesUseCaseFactory.create(instanceModuleParam, providesCookieUseCaseProvider, provideJSONCreatorProvider));
      this.providesIPluginCallbacksProvider = DoubleCheck.provider(InstanceModule_ProvidesIPluginCallbacksFactory.create(instanceModuleParam, providePluginRegistryProvider));
      this.providesICoreWebViewProvider = DoubleCheck.provider(InstanceModule_ProvidesICoreWebViewFactory.create(instanceModuleParam));
      // The context has to be assigned before the asset reader that uses it, and the share sheet
      // bridge later reuses the same cached context.
      this.providesContextProvider = DoubleCheck.provider(InstanceModule_ProvidesContextFactory.create(instanceModuleParam));
      this.providesAssetReaderProvider = DoubleCheck.provider(InstanceModule_ProvidesAssetReaderFactory.create(instanceModuleParam, providesContextProvider));
      // The bridge use case is built before the view model because the view model takes it. The
      // client handler and the view's bridgeUseCase field later receive this same cached instance.
      this.providesBridgeUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesBridgeUseCaseFactory.create(instanceModuleParam, providePluginRegistryProvider, providesICoreWebViewConfigStoreProvider, providesICoreWebViewProvider, providesAssetReaderProvider));
      // The view model takes nine providers besides the module, so every one of them must already
      // be assigned. The client handler, message bridge and coroutine scope bindings take this
      // provider, so they all end up with the one view model that inject also stores in the view.
      this.providesCoreWebViewModelProvider = DoubleCheck.provider(InstanceModule_ProvidesCoreWebViewModelFactory.create(instanceModuleParam, providesUrlParserProvider, providesCookieCombinerUseCaseProvider, providesAuthUseCaseProvider, providesUserAgentUseCaseProvider, providesIWAPropertiesUseCaseProvider, providesICoreWebViewConfigStoreProvider, providesIPluginCallbacksProvider, providesCookieUseCaseProvider, providesBridgeUseCaseProvider));
      this.providesExternalUrlPresenterProvider = DoubleCheck.provider(InstanceModule_ProvidesExternalUrlPresenterFactory.create(instanceModuleParam));
      // The file download use case depends only on the external URL presenter assigned just above.
      this.providesFileDownloadUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesFileDownloadUseCaseFactory.create(instanceModuleParam, providesExternalUrlPresenterProvider));
      this.providesIRegexHelperProvider = DoubleCheck.provider(InstanceModule_ProvidesIRegexHelperFactory.create(instanceModuleParam));
      // URL blocking takes the config store, the regex helper assigned just above, and the plugin
      // registry.
      this.providesIUrlBlockingUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesIUrlBlockingUseCaseFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider, providesIRegexHelperProvider, providePluginRegistryProvider));
      this.providesInjectedJavascriptUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesInjectedJavascriptUseCaseFactory.create(instanceModuleParam, providesICoreWebViewConfigStoreProvider, providePluginRegistryProvider));
      // The client handler combines the view model, URL blocking, bridge and injected script use
      // cases. The web view client below wraps only this handler.
      this.providesCoreWebViewClientHandlerProvider = DoubleCheck.provider(InstanceModule_ProvidesCoreWebViewClientHandlerFactory.create(instanceModuleParam, providesCoreWebViewModelProvider, providesIUrlBlockingUseCaseProvider, providesBridgeUseCaseProvider, providesInjectedJavascriptUseCaseProvider));
      this.providesWebViewClientProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewClientFactory.create(instanceModuleParam, providesCoreWebViewClientHandlerProvider));
      // Another pass-through to the SingletonComponent, and only the chrome client below uses it.
      this.provideActivityProvider = new ProvideActivityProviderProvider(singletonComponentParam);
      this.providesWebViewVisibilityHandlerProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewVisibilityHandlerFactory.create(instanceModuleParam));
      this.providesMessageBridgeProvider = DoubleCheck.provider(InstanceModule_ProvidesMessageBridgeFactory.create(instanceModuleParam, providesCoreWebViewModelProvider));
      // The chrome client takes the activity provider, visibility handler, message bridge and core
      // web view, all of which are assigned above, and the core web view is also used by the
      // bridge use case.
      this.providesWebViewChromeClientProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewChromeClientFactory.create(instanceModuleParam, provideActivityProvider, providesWebViewVisibilityHandlerProvider, providesMessageBridgeProvider, providesICoreWebViewProvider));
      this.providesCapabilitiesUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesCapabilitiesUseCaseFactory.create(instanceModuleParam, providePluginRegistryProvider, providesICoreWebViewConfigStoreProvider));
      // The core web view bridge is the only consumer of the capabilities use case assigned on the
      // line above.
      this.providesCoreWebViewBridgeProvider = DoubleCheck.provider(InstanceModule_ProvidesCoreWebViewBridgeFactory.create(instanceModuleParam, providesCapabilitiesUseCaseProvider));
      this.providesIntentFactoryProvider = DoubleCheck.provider(InstanceModule_ProvidesIntentFactoryFactory.create(instanceModuleParam));
      // The share sheet bridge reuses the cached context from the asset reader's chain, together
      // with the intent factory.
      this.providesShareSheetBridgeProvider = DoubleCheck.provider(InstanceModule_ProvidesShareSheetBridgeFactory.create(instanceModuleParam, providesContextProvider, providesIntentFactoryProvider));
      // Last because no other binding here depends on the scope.
      this.providesCoroutineScopeProvider = DoubleCheck.provider(InstanceModule_ProvidesCoroutineScopeFactory.create(instanceModuleParam, providesCoreWebViewModelProvider));
    }

    /**
     * Requests each binding with get and stores the result in the view. All nine bindings are
     * cached, so injecting a second view through this component gives it the same objects as the
     * first, not new ones. A view that needs its own instances needs a newly built component.
     */
    private CoreWebView injectCoreWebView(CoreWebView instance) {
      // The first get of the view model builds its whole chain: URL parser, cookies, auth, user
      // agent, IWA properties, plugin callbacks and bridge use case.
      CoreWebView_MembersInjector.injectViewModel(instance, providesCoreWebViewModelProvider.get());
      CoreWebView_MembersInjector.injectFileDownloadUseCase(instance, providesFileDownloadUseCaseProvider.get());
      // Creating the web view client brings in the client handler, URL blocking and injected
      // script bindings for the first time, because none of the earlier fields needed them.
      CoreWebView_MembersInjector.injectWebViewClient(instance, providesWebViewClientProvider.get());
      CoreWebView_MembersInjector.injectWebViewChromeClient(instance, providesWebViewChromeClientProvider.get());
      CoreWebView_MembersInjector.injectMessageBridge(instance, providesMessageBridgeProvider.get());
      CoreWebView_MembersInjector.injectCoreWebViewBridge(instance, providesCoreWebViewBridgeProvider.get());
      CoreWebView_MembersInjector.injectShareSheetBridge(instance, providesShareSheetBridgeProvider.get());
      CoreWebView_MembersInjector.injectCoroutineScope(instance, providesCoroutineScopeProvider.get());
      CoreWebView_MembersInjector.injectBridgeUseCase(instance, providesBridgeUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(CoreWebView coreWebView) {
      injectCoreWebView(coreWebView);
    }

    /**
     * Adapts a SingletonComponent method to a Provider so it can be handed to factories the same
     * way as the cached bindings, but it keeps no cache of its own.
     */
    private static final class ProvideActivityProviderProvider implements Provider<ICoreWebViewActivityProviderInternal> {
      private final SingletonComponent singletonComponent;

      ProvideActivityProviderProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
      }

      @Override
      public ICoreWebViewActivityProviderInternal get() {
        // Throws NullPointerException when the SingletonComponent method returns null, so a
        // consumer never receives a null activity provider.
        return Preconditions.checkNotNullFromComponent(singletonComponent.provideActivityProvider());
      }
    }

    /**
     * Same pass-through pattern, for the JSON creator.
     */
    private static final class ProvideJSONCreatorProvider implements Provider<IJSONCreator> {
      private final SingletonComponent singletonComponent;

      ProvideJSONCreatorProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
      }

      @Override
      public IJSONCreator get() {
        return Preconditions.checkNotNullFromComponent(singletonComponent.provideJSONCreator());
      }
    }

    /**
     * Same pass-through pattern, for the plugin registry. It has the most consumers of the three,
     * so it gets the most requests sent on to the SingletonComponent.
     */
    private static final class ProvidePluginRegistryProvider implements Provider<ICoreWebViewPluginRegistryInternal> {
      private final SingletonComponent singletonComponent;

      ProvidePluginRegistryProvider(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
      }

      @Override
      public ICoreWebViewPluginRegistryInternal get() {
        return Preconditions.checkNotNullFromComponent(singletonComponent.providePluginRegistry());
      }
    }
  }
}
