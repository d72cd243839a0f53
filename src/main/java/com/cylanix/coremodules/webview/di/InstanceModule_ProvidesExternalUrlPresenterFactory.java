/*
 * Supplies an IExternalUrlPresenter by calling InstanceModule.providesExternalUrlPresenter, which
 * takes no arguments. The factory holds only the module instance.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.webview.utils.IExternalUrlPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesExternalUrlPresenterFactory implements Factory<IExternalUrlPresenter> {
  private final InstanceModule module;

  public InstanceModule_ProvidesExternalUrlPresenterFactory(InstanceModule module) {
    this.module = module;
  }

  @Override
  public IExternalUrlPresenter get() {
    // No dependencies are resolved; every call goes straight to the module method and nothing is
    // cached here.
    return providesExternalUrlPresenter(module);
  }

  public static InstanceModule_ProvidesExternalUrlPresenterFactory create(
      InstanceModule module) {
    return new InstanceModule_ProvidesExternalUrlPresenterFactory(module);
  }

  public static IExternalUrlPresenter providesExternalUrlPresenter(InstanceModule instance) {
    // A null return from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesExternalUrlPresenter());
  }
}
