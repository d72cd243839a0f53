/*
 * Exposes the Context held by InstanceModule as an injectable binding for the instance scope, and
 * other factories, such as the asset reader's, consume it through its Provider.
 */
package com.cylanix.coremodules.webview.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstanceModule_ProvidesContextFactory implements Factory<Context> {
  private final InstanceModule module;

  public InstanceModule_ProvidesContextFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // This factory has no dependencies, so each call simply asks the module again.
    return providesContext(module);
  }

  public static InstanceModule_ProvidesContextFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(InstanceModule instance) {
    // Rejects a null context at the point of provision, so dependants never receive one.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
