/*
 * Supplies an IRegexHelper by calling InstanceModule.providesIRegexHelper, which takes no
 * arguments. The result is checked for null.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.utils.IRegexHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesIRegexHelperFactory implements Factory<IRegexHelper> {
  private final InstanceModule module;

  public InstanceModule_ProvidesIRegexHelperFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IRegexHelper get() {
    // No dependencies are resolved; each call forwards to the module method, and this factory
    // stores nothing.
    return providesIRegexHelper(module);
  }

  public static InstanceModule_ProvidesIRegexHelperFactory create(InstanceModule module) {
    return new InstanceModule_ProvidesIRegexHelperFactory(module);
  }

  public static IRegexHelper providesIRegexHelper(InstanceModule instance) {
    // A null helper from the module method causes a NullPointerException here rather than later at
    // a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesIRegexHelper());
  }
}
