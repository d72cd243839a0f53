/*
 * Supplies a MessageBridge built by InstanceModule.providesMessageBridge from a CoreWebViewModel.
 * The get() method resolves the view model and passes it through the static helper, which rejects
 * a null bridge.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.CoreWebViewModel;
import com.cylanix.coremodules.webview.bridge.MessageBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesMessageBridgeFactory implements Factory<MessageBridge> {
  private final InstanceModule module;

  private final Provider<CoreWebViewModel> viewModelProvider;

  public InstanceModule_ProvidesMessageBridgeFactory(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MessageBridge get() {
    // The view model is resolved on every call, so the bridge receives whatever instance the
    // view-model provider returns at that moment.
    return providesMessageBridge(module, viewModelProvider.get());
  }

  public static InstanceModule_ProvidesMessageBridgeFactory create(InstanceModule module,
      Provider<CoreWebViewModel> viewModelProvider) {
    return new InstanceModule_ProvidesMessageBridgeFactory(module, viewModelProvider);
  }

  public static MessageBridge providesMessageBridge(InstanceModule instance,
      CoreWebViewModel viewModel) {
    // Throws a NullPointerException if the module method returns null, so a missing bridge fails
    // here.
    return Preconditions.checkNotNullFromProvides(instance.providesMessageBridge(viewModel));
  }
}
