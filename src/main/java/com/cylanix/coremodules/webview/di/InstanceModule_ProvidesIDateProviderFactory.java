/*
 * Supplies an IDateProvider by calling InstanceModule.providesIDateProvider without arguments. The
 * factory keeps only the module instance.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.cookies.IDateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIDateProviderFactory implements Factory<IDateProvider> {
  private final InstanceModule module;

  public InstanceModule_ProvidesIDateProviderFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IDateProvider get() {
    // Each call runs the module method afresh; the factory keeps no earlier date provider.
    return providesIDateProvider(module);
  }

  public static InstanceModule_ProvidesIDateProviderFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesIDateProviderFactory(module);
  }

  public static IDateProvider providesIDateProvider(InstanceModule instance) {
    // A null result from the module method raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesIDateProvider());
  }
}
