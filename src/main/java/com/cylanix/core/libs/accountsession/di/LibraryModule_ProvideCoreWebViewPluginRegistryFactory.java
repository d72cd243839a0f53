/*
 * Supplies the ICoreWebViewPluginRegistry built by LibraryModule.provideCoreWebViewPluginRegistry.
 * That method takes no dependencies, so only the module instance is stored.
 */
package com.cylanix.core.libs.accountsession.di;

import com.cylanix.coremodules.webview.plugins.ICoreWebViewPluginRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.core.libs.accountsession.di.LibraryScope")
@QualifierMetadata
@DaggerGenerated
public final class LibraryModule_ProvideCoreWebViewPluginRegistryFactory implements Factory<ICoreWebViewPluginRegistry> {
  private final LibraryModule module;

  public LibraryModule_ProvideCoreWebViewPluginRegistryFactory(LibraryModule module) {
    this.module = module;
  }

  /**
   * Keeps no registry between calls. Whether callers share one registry depends on what the module
   * method returns, not on this class.
   */
  @Override
  public ICoreWebViewPluginRegistry get() {
    return provideCoreWebViewPluginRegistry(module);
  }

  public static LibraryModule_ProvideCoreWebViewPluginRegistryFactory create(LibraryModule module) {
    return new LibraryModule_ProvideCoreWebViewPluginRegistryFactory(module);
  }

  public static ICoreWebViewPluginRegistry provideCoreWebViewPluginRegistry(LibraryModule instance) {
    // A null registry from the module is turned into a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreWebViewPluginRegistry());
  }
}
