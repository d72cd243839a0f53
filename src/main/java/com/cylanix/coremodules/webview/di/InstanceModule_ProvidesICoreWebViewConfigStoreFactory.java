/*
 * Supplies an ICoreWebViewConfigStore through InstanceModule.providesICoreWebViewConfigStore,
 * which needs no inputs. This interface type is also one of the inputs that
 * InstanceModule_ProvidesCoreWebViewModelFactory takes.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.config.ICoreWebViewConfigStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesICoreWebViewConfigStoreFactory implements Factory<ICoreWebViewConfigStore> {
  private final InstanceModule module;

  public InstanceModule_ProvidesICoreWebViewConfigStoreFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreWebViewConfigStore get() {
    // Every call invokes the module method again; no instance is stored in this factory.
    return providesICoreWebViewConfigStore(module);
  }

  public static InstanceModule_ProvidesICoreWebViewConfigStoreFactory create(
      InstanceModule module) {
    return new InstanceModule_ProvidesICoreWebViewConfigStoreFactory(module);
  }

  public static ICoreWebViewConfigStore providesICoreWebViewConfigStore(InstanceModule instance) {
    // Throws a NullPointerException if the module method returns null, so callers never see a null
    // store.
    return Preconditions.checkNotNullFromProvides(instance.providesICoreWebViewConfigStore());
  }
}
