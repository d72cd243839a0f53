/*
 * Exposes the ICoreConfig held by InstanceModule as an instance-scoped binding with no inputs.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.config.contract.ICoreConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesCoreConfigFactory implements Factory<ICoreConfig> {
  private final InstanceModule module;

  public InstanceModule_ProvidesCoreConfigFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public ICoreConfig get() {
    return providesCoreConfig(module);
  }

  public static InstanceModule_ProvidesCoreConfigFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesCoreConfigFactory(module);
  }

  public static ICoreConfig providesCoreConfig(InstanceModule instance) {
    // Unlike the other factories here, this one returns the module's value without
    // Preconditions.checkNotNullFromProvides, so a null from the module reaches whoever requested
    // it.
    return instance.providesCoreConfig();
  }
}
