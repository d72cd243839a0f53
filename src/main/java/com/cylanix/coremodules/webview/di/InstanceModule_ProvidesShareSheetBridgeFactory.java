/*
 * Supplies a ShareSheetBridge by resolving an Android Context and an IntentFactory and passing
 * them to InstanceModule.providesShareSheetBridge. Each get() resolves both providers again and
 * goes through the static helper, which rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import com.cylanix.coremodules.webview.bridge.IntentFactory;
import com.cylanix.coremodules.webview.bridge.ShareSheetBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesShareSheetBridgeFactory implements Factory<ShareSheetBridge> {
  private final InstanceModule module;

  /**
   * Which Context this provider yields (application or activity) is decided where the provider is
   * bound, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public InstanceModule_ProvidesShareSheetBridgeFactory(InstanceModule module,
      Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public ShareSheetBridge get() {
    // The Context is resolved before the IntentFactory, and a new module call is made on every
    // get().
    return providesShareSheetBridge(module, contextProvider.get(), intentFactoryProvider.get());
  }

  public static InstanceModule_ProvidesShareSheetBridgeFactory create(InstanceModule module,
      Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new InstanceModule_ProvidesShareSheetBridgeFactory(module, contextProvider, intentFactoryProvider);
  }

  public static ShareSheetBridge providesShareSheetBridge(InstanceModule instance,
      Context context, IntentFactory intentFactory) {
    // A null ShareSheetBridge from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesShareSheetBridge(context, intentFactory));
  }
}
