/*
 * Builds and holds the object graph for one AWWebView: the builder takes an InstanceModule and a
 * LibraryComponent, the constructor runs initialize to wire a provider for each binding, and
 * inject then pulls use cases, bridges, clients and the config provider from those providers into
 * the view. Most bindings come from InstanceModule or BridgeModule and are memoized with
 * DoubleCheck, so every consumer within one component shares one instance. Device wrapper, log
 * wrapper, encryption manager and secure storage are read from the LibraryComponent through small
 * adapter providers. Module methods run lazily, on the first get of a binding, not while wiring.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.cylanix.android.awencryption.IEncryptionManager;
import com.cylanix.android.awprove.ProveManager;
import com.cylanix.android.awwebview.AWWebView;
import com.cylanix.android.awwebview.AWWebViewChromeClient;
import com.cylanix.android.awwebview.AWWebViewClient;
import com.cylanix.android.awwebview.AWWebView_MembersInjector;
import com.cylanix.android.awwebview.IAWWebView;
import com.cylanix.android.awwebview.IAWWebViewUseCase;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.IIWAUseCase;
import com.cylanix.android.awwebview.ITMXUseCase;
import com.cylanix.android.awwebview.biometrics.IAWBiometricManager;
import com.cylanix.android.awwebview.biometrics.IBiometricUseCase;
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge;
import com.cylanix.android.awwebview.bridges.BiometricFromJavascriptBridge;
import com.cylanix.android.awwebview.bridges.IBiometricToJavascriptBridge;
import com.cylanix.android.awwebview.bridges.ProveJavascriptBridge;
import com.cylanix.coremodules.webview.usecases.IFileDownloadUseCase;
import com.cylanix.android.awwebview.filePicker.IFilePickerUseCase;
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase;
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock;
import com.cylanix.android.awwebview.login.ILoginFlowUseCase;
import com.cylanix.android.awwebview.policies.MultiWebViewPolicy;
import com.cylanix.android.awwebview.prove.IProveUseCase;
import com.cylanix.android.awwebview.securestorage.IAWSecureStorage;
import com.cylanix.android.awwebview.tools.IDeviceWrapper;
import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;
import com.cylanix.android.awwebview.tools.ILogWrapper;
import com.cylanix.android.awwebview.tools.IRandomNumberFactory;
import com.cylanix.android.awwebview.tools.IUserAgentFactory;
import com.cylanix.android.awwebview.trustly.ILightboxActivityPresenter;
import com.cylanix.android.awwebview.trustly.ITrustlyUseCase;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeHandler;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Provider;

/**
 * Each provider field is assigned once, in initialize, and never reassigned, so the graph is fixed
 * for the life of the component.
 */
public final class DaggerInstanceComponent implements InstanceComponent {
  /**
   * Backed by the LibraryComponent adapter, not by DoubleCheck, so caching depends on the library
   * component.
   */
  private Provider<IDeviceWrapper> provideDeviceWrapperProvider;

  private Provider<IAWSecureStorage> provideSecureStorageProvider;

  private Provider<IEncryptionManager> provideEncryptionManagerProvider;

  private Provider<ILogWrapper> provideLogWrapperProvider;

  private Provider<Context> providesContextProvider;

  private Provider<WeakReference<Context>> providesWeakContextProvider;

  /**
   * Weak reference to the view supplied by InstanceModule; most use cases and bridges take this
   * provider rather than a direct view reference.
   */
  private Provider<WeakReference<IAWWebView>> providesWebViewProvider;

  private Provider<IConfigProvider> providesConfigProvider;

  private Provider<IRandomNumberFactory> providesRandomNumberFactoryProvider;

  private Provider<IUserAgentFactory> providesUserAgentFactoryProvider;

  private Provider<IAWWebViewUseCase> providesAWWebViewUseCaseProvider;

  private Provider<IIWAUseCase> providesIWAUseCaseProvider;

  private Provider<IExternalUrlPresenter> providesExternalUrlPresenterProvider;

  private Provider<IFilePickerUseCase> providesFilePickerUseCaseProvider;

  private Provider<IFileDownloadUseCase> providesFileDownloadUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck; its only reader is the memoized URL scheme handler, which reads it
   * when it is first built.
   */
  private Provider<Set<IUrlSchemeModule>> setOfIUrlSchemeModuleProvider;

  private Provider<IUrlSchemeModule> providesPaymentsUrlSchemeModuleProvider;

  private Provider<IUrlSchemeHandler> providesUrlSchemeHandlerProvider;

  private Provider<MultiWebViewPolicy> providesMultiWebViewPolicyProvider;

  private Provider<BiometricManager> providesBiometricManagerProvider;

  private Provider<IAWBiometricManager> providesAWBiometricManagerProvider;

  private Provider<IBiometricToJavascriptBridge> providesBiometricToJavascriptBridgeProvider;

  private Provider<ILoginFlowCompleteLock> providesLoginFlowCompleteLockProvider;

  private Provider<IBiometricUseCase> providesBiometricUseCaseProvider;

  private Provider<BiometricFromJavascriptBridge> providesBiometricFromJSBridgeProvider;

  private Provider<ITMXUseCase> providesTmxUseCaseProvider;

  private Provider<IAWIxsafenUseCase> providesIxsafenUseCaseProvider;

  private Provider<ILoginFlowUseCase> providesLoginFlowUseCaseProvider;

  private Provider<AWFromJavascriptBridge> providesAWJSBridgeProvider;

  private Provider<ProveManager> provideProveManagerProvider;

  private Provider<IProveUseCase> provideProvePrefillUseCaseProvider;

  private Provider<ProveJavascriptBridge> provideProveJavascriptBridgeProvider;

  private Provider<ILightboxActivityPresenter> providesLightboxActivityPresenterProvider;

  private Provider<ITrustlyUseCase> providesTrustlyUseCaseProvider;

  private Provider<AWWebViewClient> providesWebViewClientProvider;

  private Provider<AWWebViewChromeClient> providesWebViewChromeClientProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects passed to it, so every provider
   * must be assigned before it is passed on. Moving a line above its dependencies would hand a
   * null provider to the factory; for example, the user agent factory needs the context, config
   * and random number providers assigned just before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final InstanceModule instanceModuleParam,
      final BridgeModule bridgeModuleParam, final LibraryComponent libraryComponent) {
    // Only wiring happens here: DoubleCheck calls the module factory on the first get and caches
    // the result for this component.
    this.providesWebViewProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewFactory.create(instanceModuleParam));
    this.providesConfigProvider = DoubleCheck.provider(InstanceModule_ProvidesConfigProviderFactory.create(instanceModuleParam));
    this.providesContextProvider = DoubleCheck.provider(InstanceModule_ProvidesContextFactory.create(instanceModuleParam));
    this.providesRandomNumberFactoryProvider = DoubleCheck.provider(InstanceModule_ProvidesRandomNumberFactoryFactory.create(instanceModuleParam));
    this.providesUserAgentFactoryProvider = DoubleCheck.provider(InstanceModule_ProvidesUserAgentFactoryFactory.create(instanceModuleParam, providesContextProvider, providesConfigProvider, providesRandomNumberFactoryProvider));
    this.providesAWWebViewUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesAWWebViewUseCaseFactory.create(instanceModuleParam, providesWebViewProvider, providesConfigProvider, providesUserAgentFactoryProvider));
    this.providesIWAUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesIWAUseCaseFactory.create(instanceModuleParam, providesWebViewProvider));
    // Left unwrapped, so each get calls the LibraryComponent again; whether that yields a shared
    // object is up to the library component.
    this.provideDeviceWrapperProvider = new com_cylanix_android_awwebview_di_LibraryComponent_provideDeviceWrapper(libraryComponent);
    this.providesFilePickerUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesFilePickerUseCaseFactory.create(instanceModuleParam, providesContextProvider, providesWebViewProvider, provideDeviceWrapperProvider));
    this.providesExternalUrlPresenterProvider = DoubleCheck.provider(InstanceModule_ProvidesExternalUrlPresenterFactory.create(instanceModuleParam, providesContextProvider));
    this.providesFileDownloadUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesFileDownloadUseCaseFactory.create(instanceModuleParam, providesExternalUrlPresenterProvider));
    this.provideLogWrapperProvider = new com_cylanix_android_awwebview_di_LibraryComponent_provideLogWrapper(libraryComponent);
    this.providesBiometricManagerProvider = DoubleCheck.provider(InstanceModule_ProvidesBiometricManagerFactory.create(instanceModuleParam, providesContextProvider));
    // Only the memoized AW biometric manager below takes this provider.
    this.provideEncryptionManagerProvider = new com_cylanix_android_awwebview_di_LibraryComponent_provideEncryptionManager(libraryComponent);
    this.provideSecureStorageProvider = new com_cylanix_android_awwebview_di_LibraryComponent_provideSecureStorage(libraryComponent);
    this.providesAWBiometricManagerProvider = DoubleCheck.provider(InstanceModule_ProvidesAWBiometricManagerFactory.create(instanceModuleParam, providesBiometricManagerProvider, providesConfigProvider, providesContextProvider, provideEncryptionManagerProvider, provideSecureStorageProvider, providesWebViewProvider));
    // Bridge bindings come from BridgeModule, which the builder always creates itself.
    this.providesBiometricToJavascriptBridgeProvider = DoubleCheck.provider(BridgeModule_ProvidesBiometricToJavascriptBridgeFactory.create(bridgeModuleParam, providesWebViewProvider));
    this.providesLoginFlowCompleteLockProvider = DoubleCheck.provider(InstanceModule_ProvidesLoginFlowCompleteLockFactory.create(instanceModuleParam, providesWebViewProvider));
    this.providesBiometricUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesBiometricUseCaseFactory.create(instanceModuleParam, providesAWBiometricManagerProvider, providesBiometricToJavascriptBridgeProvider, provideSecureStorageProvider, provideDeviceWrapperProvider, providesLoginFlowCompleteLockProvider));
    this.providesBiometricFromJSBridgeProvider = DoubleCheck.provider(BridgeModule_ProvidesBiometricFromJSBridgeFactory.create(bridgeModuleParam, provideLogWrapperProvider, providesBiometricUseCaseProvider, providesConfigProvider));
    this.providesTmxUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesTmxUseCaseFactory.create(instanceModuleParam, providesWebViewProvider, providesContextProvider, providesConfigProvider));
    this.providesIxsafenUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesIxsafenUseCaseFactory.create(instanceModuleParam, providesContextProvider, providesWebViewProvider, providesConfigProvider));
    this.providesLoginFlowUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesLoginFlowUseCaseFactory.create(instanceModuleParam, providesLoginFlowCompleteLockProvider, providesConfigProvider));
    this.providesAWJSBridgeProvider = DoubleCheck.provider(BridgeModule_ProvidesAWJSBridgeFactory.create(bridgeModuleParam, providesTmxUseCaseProvider, providesIxsafenUseCaseProvider, providesIWAUseCaseProvider, providesLoginFlowUseCaseProvider));
    // A separate weak context binding, consumed only by the prove prefill use case.
    this.providesWeakContextProvider = DoubleCheck.provider(InstanceModule_ProvidesWeakContextFactory.create(instanceModuleParam));
    this.provideProveManagerProvider = DoubleCheck.provider(InstanceModule_ProvideProveManagerFactory.create(instanceModuleParam));
    this.provideProvePrefillUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvideProvePrefillUseCaseFactory.create(instanceModuleParam, providesWeakContextProvider, provideProveManagerProvider, providesConfigProvider));
    this.provideProveJavascriptBridgeProvider = DoubleCheck.provider(BridgeModule_ProvideProveJavascriptBridgeFactory.create(bridgeModuleParam, provideProvePrefillUseCaseProvider, providesWebViewProvider));
    this.providesLightboxActivityPresenterProvider = DoubleCheck.provider(InstanceModule_ProvidesLightboxActivityPresenterFactory.create(instanceModuleParam, providesContextProvider, providesWebViewProvider));
    this.providesTrustlyUseCaseProvider = DoubleCheck.provider(InstanceModule_ProvidesTrustlyUseCaseFactory.create(instanceModuleParam, providesConfigProvider, providesLightboxActivityPresenterProvider, providesWebViewProvider));
    this.providesPaymentsUrlSchemeModuleProvider = DoubleCheck.provider(InstanceModule_ProvidesPaymentsUrlSchemeModuleFactory.create(instanceModuleParam, providesTrustlyUseCaseProvider, providesWebViewProvider));
    // builder(1, 0) sizes the set for one individual provider and no collection providers. The
    // payments module is the only contribution, so the handler receives a one-element set. Adding
    // a scheme module needs another addProvider call and a matching size.
    this.setOfIUrlSchemeModuleProvider = SetFactory.<IUrlSchemeModule>builder(1, 0).addProvider(providesPaymentsUrlSchemeModuleProvider).build();
    this.providesUrlSchemeHandlerProvider = DoubleCheck.provider(InstanceModule_ProvidesUrlSchemeHandlerFactory.create(instanceModuleParam, setOfIUrlSchemeModuleProvider));
    // Collects seven providers, including the URL scheme handler. Both the web view client and the
    // chrome client below take this same memoized provider, so they share one policy instance.
    this.providesMultiWebViewPolicyProvider = DoubleCheck.provider(InstanceModule_ProvidesMultiWebViewPolicyFactory.create(instanceModuleParam, providesWebViewProvider, providesAWWebViewUseCaseProvider, providesFilePickerUseCaseProvider, providesLoginFlowUseCaseProvider, providesExternalUrlPresenterProvider, providesConfigProvider, providesUrlSchemeHandlerProvider));
    this.providesWebViewClientProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewClientFactory.create(instanceModuleParam, providesMultiWebViewPolicyProvider));
    this.providesWebViewChromeClientProvider = DoubleCheck.provider(InstanceModule_ProvidesWebViewChromeClientFactory.create(instanceModuleParam, providesMultiWebViewPolicyProvider));
  }

  /**
   * Each get on a memoized provider returns this component's single instance, so injecting a
   * second AWWebView with the same component gives it the same use cases, bridges and clients. The
   * first get here also triggers module calls along the whole dependency chain: the AWWebView use
   * case get first builds the weak view, config, context, random number factory and user agent
   * factory.
   */
  private AWWebView injectAWWebView(AWWebView instance) {
    AWWebView_MembersInjector.injectAwWebViewUseCase(instance, providesAWWebViewUseCaseProvider.get());
    AWWebView_MembersInjector.injectIwaUseCase(instance, providesIWAUseCaseProvider.get());
    AWWebView_MembersInjector.injectFilePickerUseCase(instance, providesFilePickerUseCaseProvider.get());
    AWWebView_MembersInjector.injectFileDownloadUseCase(instance, providesFileDownloadUseCaseProvider.get());
    AWWebView_MembersInjector.injectBiometricFromJavascriptBridge(instance, providesBiometricFromJSBridgeProvider.get());
    AWWebView_MembersInjector.injectAwFromJavascriptBridge(instance, providesAWJSBridgeProvider.get());
    AWWebView_MembersInjector.injectProveJavascriptBridge(instance, provideProveJavascriptBridgeProvider.get());
    // Client and chrome client are built from one shared multi-web-view policy.
    AWWebView_MembersInjector.injectWebViewClient(instance, providesWebViewClientProvider.get());
    AWWebView_MembersInjector.injectWebViewChromeClient(instance, providesWebViewChromeClientProvider.get());
    // Same config instance that the use cases and bridges above were built with.
    AWWebView_MembersInjector.injectConfigProvider(instance, providesConfigProvider.get());
    return instance;
  }

  @Override
  public void inject(AWWebView awWebView) {
    // The view is filled in place; nothing is returned to the caller.
    injectAWWebView(awWebView);
  }

  /**
   * Reachable only through Builder.build, which guarantees both parameters are non-null.
   */
  private DaggerInstanceComponent(InstanceModule instanceModuleParam,
      BridgeModule bridgeModuleParam, LibraryComponent libraryComponent) {
    initialize(instanceModuleParam, bridgeModuleParam, libraryComponent);
  }

  /**
   * instanceModule and libraryComponent must be set before build. bridgeModule has no setter, so
   * build always supplies a new BridgeModule.
   */
  public static final class Builder {
    private LibraryComponent libraryComponent;

    private InstanceModule instanceModule;

    private BridgeModule bridgeModule;

    private Builder() {
    }

    public Builder instanceModule(InstanceModule instanceModule) {
      // checkNotNull throws NullPointerException on a null argument, so a bad value fails at the
      // setter rather than at build.
      this.instanceModule = Preconditions.checkNotNull(instanceModule);
      return this;
    }

    public Builder libraryComponent(LibraryComponent libraryComponent) {
      this.libraryComponent = Preconditions.checkNotNull(libraryComponent);
      return this;
    }

    public InstanceComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the setter was
      // never called.
      Preconditions.checkBuilderRequirement(instanceModule, InstanceModule.class);
      // Always true in the shown code because no setter assigns bridgeModule; the no-argument
      // BridgeModule is used.
      if (bridgeModule == null) {
        this.bridgeModule = new BridgeModule();
      }
      Preconditions.checkBuilderRequirement(libraryComponent, LibraryComponent.class);
      return new DaggerInstanceComponent(instanceModule, bridgeModule, libraryComponent);
    }
  }

  /**
   * Turns one LibraryComponent method into a Provider. It keeps the component and calls it on
   * every get, with no caching of its own. The three adapters below have the same shape.
   */
  private static class com_cylanix_android_awwebview_di_LibraryComponent_provideDeviceWrapper implements Provider<IDeviceWrapper> {
    private final LibraryComponent libraryComponent;

    com_cylanix_android_awwebview_di_LibraryComponent_provideDeviceWrapper(
        LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public IDeviceWrapper get() {
      // A null from the library component throws NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(libraryComponent.provideDeviceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_cylanix_android_awwebview_di_LibraryComponent_provideEncryptionManager implements Provider<IEncryptionManager> {
    private final LibraryComponent libraryComponent;

    com_cylanix_android_awwebview_di_LibraryComponent_provideEncryptionManager(
        LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public IEncryptionManager get() {
      // If the library component is a DaggerLibraryComponent, each call assembles a new encryption
      // manager there.
      return Preconditions.checkNotNull(libraryComponent.provideEncryptionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_cylanix_android_awwebview_di_LibraryComponent_provideLogWrapper implements Provider<ILogWrapper> {
    private final LibraryComponent libraryComponent;

    com_cylanix_android_awwebview_di_LibraryComponent_provideLogWrapper(
        LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public ILogWrapper get() {
      return Preconditions.checkNotNull(libraryComponent.provideLogWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_cylanix_android_awwebview_di_LibraryComponent_provideSecureStorage implements Provider<IAWSecureStorage> {
    private final LibraryComponent libraryComponent;

    com_cylanix_android_awwebview_di_LibraryComponent_provideSecureStorage(
        LibraryComponent libraryComponent) {
      this.libraryComponent = libraryComponent;
    }

    @Override
    public IAWSecureStorage get() {
      return Preconditions.checkNotNull(libraryComponent.provideSecureStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
