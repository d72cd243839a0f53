/*
 * Supplies an IntentFactory from InstanceModule.providesIntentFactory, which takes no
 * dependencies, and rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.bridge.IntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIntentFactoryFactory implements Factory<IntentFactory> {
  private final InstanceModule module;

  public InstanceModule_ProvidesIntentFactoryFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    return providesIntentFactory(module);
  }

  public static InstanceModule_ProvidesIntentFactoryFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesIntentFactoryFactory(module);
  }

  public static IntentFactory providesIntentFactory(InstanceModule instance) {
    // A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesIntentFactory());
  }
}
