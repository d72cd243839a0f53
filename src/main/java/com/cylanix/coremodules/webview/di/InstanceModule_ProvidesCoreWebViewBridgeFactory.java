/*
 * Supplies a CoreWebViewBridge by passing a capabilities use case to
 * InstanceModule.providesCoreWebViewBridge. The capabilities use case is resolved only when get()
 * is called. The static helper can also be called directly by code that already holds the module
 * and a resolved use case.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.bridge.CoreWebViewBridge;
import com.cylanix.coremodules.webview.capabilities.ICapabilitiesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesCoreWebViewBridgeFactory implements Factory<CoreWebViewBridge> {
  private final InstanceModule module;

  private final Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider;

  public InstanceModule_ProvidesCoreWebViewBridgeFactory(InstanceModule module,
      Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider) {
    this.module = module;
    this.capabilitiesUseCaseProvider = capabilitiesUseCaseProvider;
  }

  @Override
  public CoreWebViewBridge get() {
    // Each call fetches a capabilities use case and invokes the module method anew, because this
    // factory stores no previous result.
    return providesCoreWebViewBridge(module, capabilitiesUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesCoreWebViewBridgeFactory create(InstanceModule module,
      Provider<ICapabilitiesUseCase> capabilitiesUseCaseProvider) {
    return new InstanceModule_ProvidesCoreWebViewBridgeFactory(module, capabilitiesUseCaseProvider);
  }

  public static CoreWebViewBridge providesCoreWebViewBridge(InstanceModule instance,
      ICapabilitiesUseCase capabilitiesUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // reach the bridge's users.
    return Preconditions.checkNotNullFromProvides(instance.providesCoreWebViewBridge(capabilitiesUseCase));
  }
}
